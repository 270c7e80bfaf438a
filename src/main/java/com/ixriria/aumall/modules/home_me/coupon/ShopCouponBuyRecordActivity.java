/*
 * Shows a paged list of coupon purchase records. onCreate connects the list, its adapter and the
 * refresh layout through SmartRefreshLayoutHelper and hands over getData as the load callback.
 * getData asks the presenter for the page number that the helper reports, and the presenter
 * answers through the BuyShopCouponRecordView callbacks. After a delete, a receipt confirmation or
 * a refund succeeds, getData runs again, so the list is reloaded from the server instead of being
 * edited locally.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home_me.coupon.adapter.ShopCouponBuyRecordAdapter;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponLogistic;
import com.ixriria.aumall.modules.home_me.coupon.m.ShoppingOrderListModel;
import com.ixriria.aumall.modules.home_me.coupon.p.ShopCouponRecordPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.BuyShopCouponRecordView;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponBuyRecordActivity extends BaseActivity<ShopCouponRecordPresenter>
        implements BuyShopCouponRecordView {
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, ShopCouponBuyRecordActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The adapter is built on this list and the success callback clears it, so it must stay the
     * same list instance for the life of the activity.
     */
    List<ShoppingOrderListModel> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("购买记录", false);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ShopCouponBuyRecordAdapter adapter = new ShopCouponBuyRecordAdapter(data, presenter);
        // The helper calls this lambda whenever it wants data. getData reads the page back from
        // the same layout, so page counting lives only in the helper.
        SmartRefreshLayoutHelper.assemble(smartRefreshLayout, recyclerView, adapter, () -> {
            ShopCouponBuyRecordActivity.this.getData();
        });
    }

    private void getData() {
        presenter.getShoppingCouponList(SmartRefreshLayoutHelper.getPage(smartRefreshLayout));
    }

    @Override
    protected ShopCouponRecordPresenter createPresenter() {
        return new ShopCouponRecordPresenter(this);
    }

    @Override
    public void getShoppingOrderListSuccess(BaseModel<BasePageModel<ShoppingOrderListModel>> responseModel) {
        List<ShoppingOrderListModel> temp = responseModel.getData().getList();
        // The first callback empties the shared list and the helper decides when to run it. The
        // second callback does nothing. The new rows in temp are passed on unchanged.
        SmartRefreshLayoutHelper.onSuccess(smartRefreshLayout, temp, () -> {
            ShopCouponBuyRecordActivity.this.data.clear();
        }, () -> {});
    }

    @Override
    public void deleteCouponSuccess(BaseModel<String> responseModel) {
        // Reloads the page the helper currently reports, rather than removing or updating the
        // affected row by hand.
        getData();
    }

    @Override
    public void confrimReceiveCouponSuccess(BaseModel<String> responseModel) {
        getData();
    }

    @Override
    public void refondCouponSuccess(BaseModel<String> responseModel) {
        getData();
    }

    @Override
    public void checkDeliverSuccess(BaseModel<ShopCouponLogistic> responseModel) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopcoupon_record;
    }
}
