/*
 * Shows the coupons that can be applied to one order, lets the user pick one, and returns the
 * picked coupon's name to the caller. The order number arrives as the "orderId" extra. Both
 * onCreate and pull-to-refresh call getCanCouponList, which asks CanCouponPresenter for the list;
 * the presenter then calls getCanCouponListData to refill couponModelList. Tapping a checkable
 * item stores it in pendingCouponModel and asks the presenter to apply it. Only when
 * selectedClickSuccess sees code 0 does that item become couponCenterModel and the list reload.
 * The title back action, the hardware back key and the confirm button all leave through
 * returnUpPage.
 */
package com.ixriria.aumall.modules.order.sure_orders.can_coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home.goods_detail.adapter.TicketListAdapter;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.order.sure_orders.can_coupon.p.CanCouponPresenter;
import com.ixriria.aumall.modules.order.sure_orders.can_coupon.v.CanCouponView;
import com.ixriria.aumall.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CanCouponActivity extends BaseActivity<CanCouponPresenter> implements CanCouponView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    TicketListAdapter couponAdapter;

    /**
     * Backing list handed to couponAdapter; it is cleared and refilled in place, so the adapter
     * always keeps this same list instance.
     */
    List<CouponCenterModel> couponModelList=new ArrayList<>();

    //选中的优惠券
    CouponCenterModel couponCenterModel;

    //正在提交的优惠券
    CouponCenterModel pendingCouponModel;

    /**
     * Puts the amount under "money" and starts the screen without asking for a result, so no
     * "ticketName" comes back to the caller this way.
     */
    public static void launchActivity(Activity activity, BigDecimal money) {
        Intent intent = new Intent(activity, CanCouponActivity.class);
        intent.putExtra("money",money);
        activity.startActivity(intent);
    }

    /**
     * Starts the screen for a result with request code 28. The caller gets RESULT_OK and a
     * "ticketName" extra only if the server accepted a selection before the user left.
     */
    public static void launchActivity(Activity activity, String orderNo) {
        Intent intent = new Intent(activity, CanCouponActivity.class);
        intent.putExtra("orderId",orderNo);
        activity.startActivityForResult(intent, 28);
    }

    @Override
    public void back() {
        returnUpPage();
    };

    /**
     * Sets RESULT_OK with the chosen coupon's name only when a selection succeeded. Otherwise
     * finish() leaves Android's default result of RESULT_CANCELED.
     */
    private void returnUpPage(){
        //页面结束
        if (couponCenterModel!=null){
            Intent intent = new Intent();
            intent.putExtra("ticketName",couponCenterModel.getName());
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key through returnUpPage so the chosen coupon is returned just as with
        // the confirm button. Returning true keeps the key from reaching the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)){
            //返回按钮
            returnUpPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.text_sure_choice)
    public void clickView(View view) {
        //点击确定选择按钮
        if(view.getId()==R.id.text_sure_choice)returnUpPage();
    }

    @Override
    protected CanCouponPresenter createPresenter() {
        return new CanCouponPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("选择优惠券");
        baseRightText.setVisibility(View.GONE);
        // Load more is off because getCanCouponList fetches the whole list by order number, with
        // no page argument; refresh reloads everything.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> getCanCouponList());

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        couponAdapter = new TicketListAdapter(couponModelList);
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        getCanCouponList();

        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The order number is re-read from the intent on each tap, so it is null when the
            // screen was started with only an amount.
            String orderNo = getIntent().getStringExtra("orderId");
            //点击item
            CouponCenterModel model = couponModelList.get(position);
            if (model ==null)return;
            //优惠券是否可以使用
            if (model.getIsCanCheck()==null || model.getIsCanCheck()!=1)return;
            // The tapped coupon stays pending until the server accepts it in selectedClickSuccess;
            // a second tap before that reply replaces it.
            pendingCouponModel = model;

            presenter.selectedClick(String.valueOf(model.getTicketExtraId()), orderNo);
        });
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {
        // Stops the refresh spinner on failure as well, so it does not keep spinning. The null
        // check covers the field having been cleared by the binding's unbind.
        super.onErrorCode(baseModel);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void getCanCouponList() {
        // Skips the request when there is no order number, so the list stays empty and the empty
        // view shows.
        String orderNo = getIntent().getStringExtra("orderId");
        if (!TextUtils.isEmpty(orderNo))
            presenter.getCanCouponList(orderNo);
    }

    /**
     * 接口回调：获取可用优惠券列表
     */
    @Override
    public void getCanCouponListData(BaseModel<List<CouponCenterModel>> listData) {
        // Replaces the contents rather than appending, so a reload after a selection shows only
        // the server's latest list.
        smartRefreshLayout.finishRefresh();
        couponModelList.clear();
        couponModelList.addAll(listData.getData());
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * 接口回调：选择优惠券返回
     */
    @Override
    public void selectedClickSuccess(BaseModel<String> itemData) {

        if(itemData.getCode()==0){
            // On code 0 the pending coupon becomes the chosen one and the list is fetched again.
            // Any other code shows the server's message and keeps the previous choice.
            couponCenterModel = pendingCouponModel;
            //请求列表接口
            getCanCouponList();
        }else{
            ToastUtils.showMsg(itemData.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_can_coupon;
    }
}
