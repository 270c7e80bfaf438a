/*
 * Lets the user pick which goods of an order to return and keeps that selection on the server. The
 * list loads by the orderId extra, and the response supplies returnNo and type, which every later
 * selection call needs. Each row tap or select-all toggle sends chooceGoods, and the reply
 * replaces goodsModelList wholesale and resyncs the select-all icon. Proceeding opens
 * ReturnGoodsTypeActivity with returnNo, and the screen closes itself when an
 * "apply_tuihuo_success" event arrives.
 */
package com.ixriria.aumall.modules.order.apply_return_goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.order.apply_return_goods.adapter.ApplyReturnGoodsAdapter;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyForReturnGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyReturnGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.p.ApplyReturnGoodsPresenter;
import com.ixriria.aumall.modules.order.apply_return_goods.v.ApplyReturnGoodsView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.NumberButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请退货
 */
public class ApplyReturnGoodsActivity extends BaseActivity<ApplyReturnGoodsPresenter> implements ApplyReturnGoodsView {

    /**
     * The id is stored under the "orderId" key, which getData reads back, even though callers pass
     * an order-goods id.
     */
    public static void launchActivity(Context context, int orderGoodsId) {
        Intent intent = new Intent(context, ApplyReturnGoodsActivity.class);
        intent.putExtra("orderId", orderGoodsId);
        context.startActivity(intent);
    }
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.tv_apply_return)
    TextView textApplyReturn;
    @BindView(R.id.text_order_no)
    TextView textOrderNo;
    @BindView(R.id.text_after_desc)
    TextView textAfterDesc;

    ApplyReturnGoodsAdapter goodsAdapter;
   /**
    * Both values come from the list response. Until it arrives, returnNo is null and type is -1,
    * so item taps are ignored and the description keeps the money wording.
    */
   String returnNo;
    int type=-1;

    /**
     * The adapter holds this same list: each response clears and refills it, then
     * notifyDataSetChanged redraws the rows.
     */
    List<ApplyReturnGoodsModel> goodsModelList = new ArrayList<>();

    @OnClick({R.id.tv_check_all,R.id.tv_apply_return})
    public void clickView(View view) {
        int id = view.getId();
        if (id == R.id.tv_check_all) {
            // all is flipped before the request is sent, and setALLButtonUi later resets it from
            // the adapter after a response. The bulk call sends goods id 0 and a null quantity,
            // with 1 to select all and 0 to clear.
            if(!all){
                all=true;
                presenter.chooceGoods(0,returnNo, null,1);
            }else{
                all=false;
                presenter.chooceGoods(0,returnNo, null,0);
            }
        } else if (id == R.id.tv_apply_return) {
            //跳转申请退货类型
            if(goodsAdapter.isEmpty()){
                ToastUtils.showMsg(R.string.please_choose_goods);
                return;
            }
            // The next screen receives only returnNo, because the selection already lives on the
            // server from the chooceGoods calls.
            ReturnGoodsTypeActivity.launchActivity(activity, returnNo);
        }
    }

    @Override
    protected ApplyReturnGoodsPresenter createPresenter() {
        return new ApplyReturnGoodsPresenter(this);
    }

    @Override
    protected boolean isEventBusEnabled() {return true;
    }

    /**
     * ApplyReturnSuccessActivity.back posts this event, so leaving the success screen also
     * finishes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(String event) {
        if ("apply_tuihuo_success".equals(event)) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.order_return_goods);
        baseRightText.setVisibility(View.GONE);

        goodsAdapter = new ApplyReturnGoodsAdapter(goodsModelList, presenter);

        // Paging is off, so pull-to-refresh reloads the whole list through getData.
        smartRefreshLayout.setEnableLoadMore(false);
        goodsAdapter.bindToRecyclerView(recyclerView);
        smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            getData();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(goodsAdapter);
        getData();

        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Ignores taps until the list response has supplied returnNo, since every selection
            // request needs it.
            if(TextUtils.isEmpty(returnNo))return;
          ApplyReturnGoodsAdapter adapter1=(ApplyReturnGoodsAdapter)adapter;
            CheckBox viewByPosition = (CheckBox) adapter1.getViewByPosition(recyclerView, position, R.id.checkbox);
            Integer num =null;
           // The quantity is read only for type 2; for any other type num stays null.
           if(type==2){
               NumberButton numberButton=(NumberButton) adapter1.getViewByPosition(position,R.id.number_button);
                num=numberButton.getNumber();
            }
            Integer checked = 0;
            // The tap toggles the row: a checked box sends 0 with a null quantity, and an
            // unchecked one sends 1. Example: for type 2, an unchecked row whose NumberButton
            // shows 3 sends chooceGoods(orderGoodsId, returnNo, 3, 1).
            if(viewByPosition.isChecked()){
                checked=0;
                num = null;
            }else{
                checked=1;
            }
         ApplyReturnGoodsModel returnGoodsModel=adapter1.getData().get(position);
            Log.d(TAG, "onCreate: "+num);
            presenter.chooceGoods(returnGoodsModel.getOrderGoodsId(),returnNo,num,checked);
        });

    }

    boolean all=false;
    /**
     * Sets both the all flag and the icon from the adapter's isAllSelect, so after each response
     * the next toggle starts from the list's real state.
     */
    private void setALLButtonUi() {
        if(goodsAdapter.isAllSelect()){
            all=true;
            Drawable drawable= getResources().getDrawable(R.mipmap.check_icon);
            tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(drawable, null,null, null);
        }else {
            all=false;
            Drawable drawable= getResources().getDrawable(R.mipmap.uncheck_icon);
            tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(drawable, null,null, null);
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Stops the refresh spinner on failure, which otherwise only the list response would do.
        // The null check covers an error that arrives after the views have been unbound.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void getData() {
        // Falls back to -1 when the extra is missing, and the request is still sent with that
        // value.
        Integer orderId = getIntent().getIntExtra("orderId", -1);
        presenter.getReturnGoodsList(orderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_return_goods;
    }

    @Override
    public void getReturnGoodsMsgSuccess(BaseModel<ApplyForReturnGoodsModel> baseModel) {

    }

    @Override
    public void getReturnGoodsSaleReasonSuccess(BaseModel<List<String>> model) {

    }

    @Override
    public void getApplyReturnGoodsListSuccess(BaseModel<ApplyForReturnGoodsModel> applyReturnModel) {
        smartRefreshLayout.finishRefresh();
        ApplyForReturnGoodsModel applyForReturnGoodsModel=applyReturnModel.getData();
        if(applyForReturnGoodsModel ==null) return;

        // returnNo and type are stored before handleAfterDesc, which reads type. They are also
        // handed to the adapter before notifyDataSetChanged, so the rows bind with them.
        returnNo= applyForReturnGoodsModel.getReturnNo();
        type= applyForReturnGoodsModel.getType();
        textOrderNo.setText(getString(R.string.order_id)+applyForReturnGoodsModel.getOrderNo());
        CommonUtils.setTextFonts(textOrderNo,activity);
        handleAfterDesc();
        goodsModelList.clear();
        goodsAdapter.setType(type);
        goodsAdapter.setReturnNo(returnNo);
        goodsModelList.addAll(applyForReturnGoodsModel.getGoodsList());
        goodsAdapter.notifyDataSetChanged();

        setALLButtonUi();
    }

    private void handleAfterDesc() {
        String  moneyDescstr=getString(R.string.after_money_goods);
        // Type 2 selects the goods wording; every other value, including the initial -1, keeps the
        // money wording.
        if(type==2){
            moneyDescstr=getString(R.string.after_goods_goods);
        }
        textAfterDesc.setText(moneyDescstr);
    }

    @Override
    public void chooceGoodsSuccess(BaseModel<ApplyForReturnGoodsModel> returnGoodsListModelBaseModel) {
        Log.e(TAG,returnGoodsListModelBaseModel.toString());
        ApplyForReturnGoodsModel applyForReturnGoodsModel=returnGoodsListModelBaseModel.getData();
        if(applyForReturnGoodsModel ==null) return;
        goodsModelList.clear();
        goodsModelList.addAll(applyForReturnGoodsModel.getGoodsList());
        goodsAdapter.notifyDataSetChanged();
        setALLButtonUi();

    }

    @Override
    public void commitExchangeGoodsInfoSuccess(BaseModel<Map<String, Object>> baseModel) {

    }

    @Override
    public void saveReturnInfoSuccess(BaseModel<Map<String, Object>> baseModel) {

    }
}
