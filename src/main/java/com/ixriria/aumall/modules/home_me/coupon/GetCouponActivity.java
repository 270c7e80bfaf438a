/*
 * Shows one coupon, picked by the "id" intent extra, as a header card above a list of goods, and
 * lets the user claim it. onCreate sets up pull-to-refresh, the goods adapter and the header
 * views, and getData asks the presenter for the coupon detail. The view callbacks answer that
 * request: getUserCouponListSuccess fills the header, keeps ticketId and ticketStatus for the
 * claim button and refills goodsAll, and both it and onErrorCode end the refresh. A successful
 * claim (getTicketSuccess) shows the server message and loads the detail again.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsDetailLikeAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponModel;
import com.ixriria.aumall.modules.home_me.coupon.m.GetCouponModel;
import com.ixriria.aumall.modules.home_me.coupon.p.GetCouponPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.GetCouponView;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GetCouponActivity extends BaseActivity<GetCouponPresenter> implements GetCouponView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private String ticketId;
    private String ticketStatus;
    ImageView imageFlag;
    TextView textMoneyFlag;
    TextView textMoney;
    TextView textMoneyUserNorm;
    TextView textCouponTime;
    TextView textCouponType;
    Button buttonSure;


    /**
     * The id stored here is the only source of the coupon id, because getData reads it back from
     * the intent on every load, refreshes included.
     */
    public static void launchActivity(Context context, String id) {
        Intent intent = new Intent(context, GetCouponActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected GetCouponPresenter createPresenter() {
        return new GetCouponPresenter(this);
    }

    /**
     * Backing list for likeAdapter; item clicks index into it, and the success callback clears and
     * refills this same object rather than assigning a new list.
     */
    private List<SysAuGoods> goodsAll = new ArrayList<>();

    GoodsDetailLikeAdapter likeAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("领取优惠券");
        baseRightText.setVisibility(View.GONE);
        // Load-more is off because each detail response carries the whole goods list, so refresh
        // is the only reload path.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        likeAdapter = new GoodsDetailLikeAdapter(goodsAll);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(likeAdapter);
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailNewsActivity.launchActivity(activity,goodsAll.get(position).getId());
            }
        });
        getData();

        //添加头部
        View headerView = LayoutInflater.from(activity).inflate(R.layout.view_get_coupon,null);
        // The header views are kept in fields because the success callback fills them later, after
        // onCreate has returned.
        imageFlag = headerView.findViewById(R.id.image_flag);
        textMoneyFlag = headerView.findViewById(R.id.text_money_flag);
        textMoney = headerView.findViewById(R.id.text_money);
        textMoneyUserNorm = headerView.findViewById(R.id.text_money_user_norm);
        textCouponTime = headerView.findViewById(R.id.text_coupon_time);
        textCouponType = headerView.findViewById(R.id.text_coupon_type);
        buttonSure = headerView.findViewById(R.id.button_sure);
        // The coupon card becomes a header row of the goods adapter, so it scrolls together with
        // the goods.
        likeAdapter.addHeaderView(headerView);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // A null or empty id sends no request at all.
        String id = getIntent().getStringExtra("id");
        Log.e("Tocket","id==="+id);
        if (!TextUtils.isEmpty(id)){
            presenter.getGetCouponDetailData(id);
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Passing false marks the refresh as failed, so the refresh indicator still stops when the
        // request returns an error.
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void getUserCouponListSuccess(BaseModel<GetCouponModel> baseModel) {
        // The refresh is ended first, so the indicator stops even when data or ticket is null and
        // nothing else changes.
        smartRefreshLayout.finishRefresh(true);
        GetCouponModel data = baseModel.getData();
        if (data!=null){
            CouponModel ticket = data.getTicket();
            if (ticket!=null){
                // Stored in fields because the claim button's listener reads them at click time;
                // each reload overwrites them.
                ticketId = String.valueOf(ticket.getId());
                ticketStatus = ticket.getStatus();
                String moreFullMsg = getString(R.string.full_more_used);
                String value = ticket.getValue();
                String money = ticket.getMoney();

                // formatStart ends up in textMoney and formatEnd in the threshold text; both stay
                // 0 unless value and money are both non-empty, so textMoney then shows "0" and the
                // threshold text keeps what it had.
                int formatStart = 0;
                int formatEnd = 0;
                if(!TextUtils.isEmpty(value) && !TextUtils.isEmpty(money) ) {
                    // A string with a decimal point is parsed as a Float and floored, so "10.5"
                    // gives 10 and "-0.5" gives -1; a string without one is parsed as an Integer,
                    // so "99" gives 99 and is formatted into R.string.full_more_used; a
                    // non-numeric string throws NumberFormatException.
                    if (value.contains(".")) {
                        formatStart = (int) Math.floor(Float.valueOf(value));
                    } else {
                        formatStart = Integer.valueOf(value);
                    }
                    if (money.contains(".")) {
                        formatEnd = (int) Math.floor(Float.valueOf(money));
                    } else {
                        formatEnd = Integer.valueOf(money);
                    }
                    textMoneyUserNorm.setText(String.format(moreFullMsg,formatEnd));
                }
                textMoney.setText(""+formatStart);
                if (!TextUtils.isEmpty(ticket.getName())){
                    textCouponType.setText(ticket.getName());
                }
                // The validity period is written only when both ends are present, joined by "至";
                // otherwise the earlier text stays.
                if (!TextUtils.isEmpty(ticket.getStartTime()) && !TextUtils.isEmpty(ticket.getEndTime())){
                    textCouponTime.setText(ticket.getStartTime()+"至"+ticket.getEndTime());
                }
                // The "已失效" status hides the claim button and shows the coupon_pasted stamp; any
                // other status, null included, shows the button and hides the stamp.
                if ("已失效".equals(ticketStatus)){
                    buttonSure.setVisibility(View.GONE);
                    imageFlag.setVisibility(View.VISIBLE);
                    imageFlag.setImageResource(R.mipmap.coupon_pasted);
                }else {
                    imageFlag.setVisibility(View.GONE);
                    buttonSure.setVisibility(View.VISIBLE);
                }

                // Each load sets a new listener; the click checks the status field again, so no
                // claim is sent for an "已失效" coupon.
                buttonSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"已失效".equals(ticketStatus)){
                            //表示未过期
                            presenter.getTicket(ticketId);
                        }
                    }
                });
            }
            // These colours are applied whenever data is non-null, even when ticket is null,
            // because they sit outside the ticket check.
            textMoneyFlag.setTextColor(getResources().getColor(R.color.colorPrimary));
            textMoney.setTextColor(getResources().getColor(R.color.colorPrimary));
            textMoneyUserNorm.setTextColor(getResources().getColor(R.color.colorPrimary));

            // The goods are replaced, not appended, so refreshing does not duplicate rows.
            goodsAll.clear();
            goodsAll.addAll(data.getAuGoodsList());
            likeAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void getTicketSuccess(BaseModel<String> baseModel) {
        // Reloading after the claim brings back the new status, which sets the button and stamp
        // again.
        ToastUtils.showMsg(baseModel.getMsg());
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_coupon;
    }
}
