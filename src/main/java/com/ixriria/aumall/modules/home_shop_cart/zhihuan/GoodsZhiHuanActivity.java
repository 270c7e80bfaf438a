/*
 * Goods-exchange screen. It lists the old goods, and a footer inside that list holds the
 * replacement goods. On start it asks the presenter for prices with no ids. updateZhiHuanPrice
 * then refills both lists, stores the remaining balance, and chooses between a price bar and a
 * confirm button. Both order paths end in presenter.createZhiHuanOrder. The submit button first
 * confirms through a dialog, and text_zhihuan calls it directly. A successful order either closes
 * the screen or opens the payment screen, and a "pay_success" event closes it as well.
 */
package com.ixriria.aumall.modules.home_shop_cart.zhihuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.adapter.ZhiHuanGoodsAdapter;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.adapter.ZhiHuanOldAdapter;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.m.CreateZhiHuanOrderModel;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.m.ZhiHuanModel;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.p.ZhiHuanPresenter;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.v.ZhiHuanView;
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 商品置换页面
 */
public class GoodsZhiHuanActivity extends BaseActivity<ZhiHuanPresenter> implements ZhiHuanView {

    @BindView(R.id.recycler_old)
    RecyclerView recyclerViewOld;
    RecyclerView recyclerViewZhihuan;
    @BindView(R.id.layout_zhihaun)
    LinearLayout layoutZhihuan;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.button_submit)
    Button buttonSubmit;

    @BindView(R.id.layout_rooter)
    LinearLayout layoutRooterView;

    /**
     * Shared by reference with zhiHuanGoodsAdapter, so it is refilled with clear and addAll rather
     * than replaced.
     */
    List<ZhiHuanModel.ZhiHuanModelList> allGoodsList = new ArrayList<>();
    List<ZhiHuanModel.ZhiHuanModelList> oldGoodsList = new ArrayList<>();
    ZhiHuanOldAdapter oldAdapter;
    ZhiHuanGoodsAdapter zhiHuanGoodsAdapter;
    ZhiHuanModel huanModel;
    /**
     * Balance left after the exchange, taken from each price response. It decides which
     * confirmation dialog the submit button opens.
     */
    private BigDecimal beforeAfterDifPrice;

    @OnClick({R.id.text_zhihuan, R.id.button_submit})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.text_zhihuan:
                createZhiHuan();
                break;
            case R.id.button_submit:
                // A null or zero balance opens the plain dialog; any other value opens the dialog
                // that warns about the balance.
                if (beforeAfterDifPrice == null || beforeAfterDifPrice.compareTo(new BigDecimal("0")) == 0) {
                    showDialog();
                } else {
                    showDialogBalance();
                }
                break;
        }
    }

    /**
     * Opens only when at least one replacement item has status 1; otherwise it shows a toast.
     */
    private void showDialogBalance() {
        if (getSelectNum() > 0) {
            // Inflated against layoutRooterView without attaching it, so the view gets layout
            // params that can be resized below.
            View layoutView = LayoutInflater.from(activity).inflate(R.layout.center_dialog_balance, layoutRooterView, false);
            TextView tv_dialog_content = layoutView.findViewById(R.id.tv_dialog_content);

            // The balance is rounded half-up to two places, so 3.456 is shown as 3.46.
            tv_dialog_content.setText("当前选择置换商品仍有余额" + beforeAfterDifPrice.setScale(2, BigDecimal.ROUND_HALF_UP) + "元，余额部分将不能退还，是否继续置换？");
            ViewGroup.LayoutParams layoutParams = layoutView.getLayoutParams();
            // Sets the width to 85% of the screen, so a 1080-pixel screen gives 918.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.85);
            layoutView.setLayoutParams(layoutParams);
            // Touching outside or pressing back cannot close this dialog. Yes creates the order,
            // and no only dismisses.
            AnyLayer.dialog(this)
                    .contentView(layoutView)
                    .backgroundColorRes(R.color.dialog_bg)//背景颜色
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .onClickToDismiss(new Layer.OnClickListener() {
                        @Override
                        public void onClick(Layer layer, View v) {
                            createZhiHuan();
                        }
                    }, R.id.tv_dialog_yes)
                    .onClickToDismiss(R.id.fl_dialog_no)
                    .show();
        } else {
            ToastUtils.showMsg("未选择置换商品");
        }
    }

    /**
     * Same selection check and buttons as the balance dialog, but it uses the fixed center_dialog
     * layout.
     */
    private void showDialog() {
        if (getSelectNum() > 0) {
            AnyLayer.dialog(this)
                    .contentView(R.layout.center_dialog)
                    .backgroundColorRes(R.color.dialog_bg)//背景颜色
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .onClickToDismiss(new Layer.OnClickListener() {
                        @Override
                        public void onClick(Layer layer, View v) {
                            createZhiHuan();
                        }
                    }, R.id.tv_dialog_yes)
                    .onClickToDismiss(R.id.fl_dialog_no)
                    .show();
        } else {
            ToastUtils.showMsg("未选择置换商品");
        }
    }

    /**
     * EventBus delivers this on the main thread. It only arrives because isEventBusEnabled returns
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUi(String msg) {
        if ("pay_success".equals(msg)) {
            finish();
        }
    }


    private void createZhiHuan() {
        presenter.createZhiHuanOrder();
    }

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, GoodsZhiHuanActivity.class);
        context.startActivity(intent);
    }


    /**
     * All three arguments are null on the first load from getData.
     */
    private void updateZhiHuanData(Integer memberGoodsId, Integer goodsId, Integer num) {
        presenter.getZhiHuanPrice(memberGoodsId, goodsId, num);
    }

    @Override
    protected ZhiHuanPresenter createPresenter() {
        return new ZhiHuanPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_zhi_huan;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("商品置换");
        baseRightText.setVisibility(View.GONE);

        // The old-goods adapter has to exist before addFooterView, which attaches the footer to
        // it.
        oldAdapter = new ZhiHuanOldAdapter(oldGoodsList);
        recyclerViewOld.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewOld.setAdapter(oldAdapter);
        addFooterView();
        getData();
    }

    private void addFooterView() {
        View footerView = LayoutInflater.from(activity).inflate(R.layout.footer_goods_zhihuan, null);
        recyclerViewZhihuan = footerView.findViewById(R.id.recycler_zhihuan);
        zhiHuanGoodsAdapter = new ZhiHuanGoodsAdapter(allGoodsList, presenter);
        recyclerViewZhihuan.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewZhihuan.setAdapter(zhiHuanGoodsAdapter);
        oldAdapter.addFooterView(footerView);
    }

    private void getData() {
        updateZhiHuanData(null, null, null);
    }

    /**
     * Reads huanModel, so updateZhiHuanPrice must assign huanModel before calling this.
     */
    private void setZhiHuanOldData(List<ZhiHuanModel.ZhiHuanModelList> oldList) {
        oldGoodsList.clear();
        oldGoodsList.addAll(oldList);
        oldAdapter.notifyDataSetChanged();
        List<ZhiHuanModel.ZhiHuanModelList> replacList = huanModel.getGoodsReplacList();
        allGoodsList.clear();
        allGoodsList.addAll(replacList);
        zhiHuanGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * Counts the replacement items whose status is 1.
     */
    private int getSelectNum() {
        int i = 0;
        for (ZhiHuanModel.ZhiHuanModelList list : allGoodsList) {
            if (1 == list.getStatus()) {
                i++;
            }
        }
        return i;
    }

    @Override
    public void updateZhiHuanPrice(BaseModel<ZhiHuanModel> zhiHuanModel) {
        ZhiHuanModel zhiHuanModelData = zhiHuanModel.getData();
        huanModel = zhiHuanModelData;
        zhiHuanGoodsAdapter.setHuanModel(huanModel);
        beforeAfterDifPrice = zhiHuanModelData.getBeforeAfterDifPrice();
        setZhiHuanOldData(zhiHuanModel.getData().getGoodsOldList());
        BigDecimal priceDifAll = zhiHuanModelData.getPriceDifAll();
        if (priceDifAll == null) {
            priceDifAll = new BigDecimal("0.00");
        }
        // Rounds half-down to two places, so 2.345 becomes 2.34 and 2.346 becomes 2.35.
        priceDifAll = priceDifAll.setScale(2, BigDecimal.ROUND_HALF_DOWN);
        // A positive amount shows the price bar and hides submit. Zero or a negative amount shows
        // submit labelled "确定置换".
        if (priceDifAll.compareTo(new BigDecimal("0")) > 0) {
            buttonSubmit.setVisibility(View.GONE);
            layoutZhihuan.setVisibility(View.VISIBLE);


            textPrice.setText("¥ " + priceDifAll);
        } else {
            layoutZhihuan.setVisibility(View.GONE);
            buttonSubmit.setVisibility(View.VISIBLE);
            buttonSubmit.setText("确定置换");
        }

        Log.e("goodsZhiHuanActivity", zhiHuanModel.getData().toString());
        // Refills the replacement list a second time from the same getGoodsReplacList that
        // setZhiHuanOldData already used.
        allGoodsList.clear();
        allGoodsList.addAll(zhiHuanModelData.getGoodsReplacList());
        zhiHuanGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void createZhiHuanOrderSuccess(BaseModel<CreateZhiHuanOrderModel> createZhiHuanOrderModel) {
        CreateZhiHuanOrderModel modelData = createZhiHuanOrderModel.getData();
        // A response without data does nothing, not even a toast.
        if (modelData != null) {
            ToastUtils.showMsg(createZhiHuanOrderModel.getMsg());
            BigDecimal priceDif = modelData.getPriceDif();
            // A null, zero or negative difference closes the screen. A positive one opens the
            // payment screen with the amount, the order number and "zhihuan".
            if (priceDif == null || priceDif.compareTo(new BigDecimal("0")) <= 0) {
                finish();
            } else {
                ChoicePayWayActivity.launchActivity(activity, priceDif, modelData.getOrderNo(), "zhihuan");
            }
        }
    }
}
