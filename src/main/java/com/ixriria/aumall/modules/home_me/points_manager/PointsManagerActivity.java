/*
 * Points management screen. On creation it asks the presenter for the user's point total and
 * convertible money amount, then shows both and keeps them as strings. Clicks open the
 * point-detail or conversion-record screens, or submit the stored money amount for conversion once
 * it is present and above zero. The presenter reports the conversion result through
 * points2Balance, which shows the server message and closes the screen.
 */
package com.ixriria.aumall.modules.home_me.points_manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.points_manager.entity.PointsManagerEntity;
import com.ixriria.aumall.modules.home_me.points_manager.p.PointsManagerPresenter;
import com.ixriria.aumall.modules.home_me.points_manager.v.PointMangerView;
import com.ixriria.aumall.utils.ToastUtils;

import java.math.BigDecimal;

public class PointsManagerActivity extends BaseActivity<PointsManagerPresenter> implements PointMangerView {

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PointsManagerActivity.class));
    }

    @BindView(R.id.text_points_value)
    TextView textPointValue;
    @BindView(R.id.text_point_money)
    TextView textPointMoney;

    /**
     * Null until getPointMangerDataSuccess receives data.
     */
    String point;

    /**
     * The amount sent for conversion; it stays null when the data call has not yet returned data,
     * and the submit check rejects that case.
     */
    String money;

    @OnClick({R.id.layout_point_detail, R.id.layout_point_record, R.id.button_sure})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_point_detail:
                // An empty point becomes "0", and the field keeps that value afterwards. The detail
                // screen loads its own totals.
                if (TextUtils.isEmpty(point)) {
                    point = "0";
                }
                PointDetailActivity.launchActivity(activity);
                break;
            case R.id.layout_point_record:
                Points2BalanceActivity.launchActivity(activity);
                break;
            case R.id.button_sure:
                if(TextUtils.isEmpty(money)){
                    ToastUtils.showMsg("请先获取可以兑换的余额");
                    return;
                }
                // compareTo ignores scale, so a server value of "0.00" counts as zero and is
                // refused below, the same as "0".
                BigDecimal bigDecimal = new BigDecimal(money);
                if (bigDecimal.compareTo(new BigDecimal("0")) <= 0) {
                    ToastUtils.showMsg("当前的积分不能兑换余额");
                    return;
                }
                // Submits the whole stored amount from the last data load; the user enters no
                // amount on this screen.
                presenter.points2Balance(money);
                break;
            default:
                break;
        }
    }

    @Override
    protected PointsManagerPresenter createPresenter() {
        return new PointsManagerPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("积分管理");
        baseRightText.setVisibility(View.GONE);
        presenter.getPointsManagerData();
    }

    @Override
    public void getPointMangerDataSuccess(BaseModel<PointsManagerEntity> model) {
        // A response without data leaves the stored strings and the shown text unchanged.
        if (model.getData() != null) {
            money = model.getData().getMoney();
            point = model.getData().getPoint();
            Log.e("TAG","getMoney====="+model.getData().getMoney());
            textPointValue.setText(model.getData().getPoint());
            textPointMoney.setText(model.getData().getMoney());
        }
    }

    @Override
    public void points2Balance(BaseModel<String> model) {
        ToastUtils.showMsg(model.getMsg());
        // Closes the screen after any success callback, so opening it again reloads the totals.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_manager;
    }
}
