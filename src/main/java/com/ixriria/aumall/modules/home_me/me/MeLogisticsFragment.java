/*
 * Shows the latest logistics entry for one order as a card. It reads that order's number and the
 * full list of order numbers from its arguments, asks the presenter for the order's logistics, and
 * fills the image, time and description in getLogisticsByOrderNoSuscess. Tapping the card opens
 * MeLogisticsDialogActivity with the whole list and this order's position in it.
 */
package com.ixriria.aumall.modules.home_me.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_me.me.activity.MeLogisticsDialogActivity;
import com.ixriria.aumall.modules.home_me.me.m.CommonLogisticsModel;
import com.ixriria.aumall.modules.home_me.me.p.MeLogisticsPresenter;
import com.ixriria.aumall.modules.home_me.me.v.MeLogisticsView;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class MeLogisticsFragment extends BaseFragment<MeLogisticsPresenter> implements MeLogisticsView {
    @BindView(R.id.root)
    ConstraintLayout rootLayout;
    @BindView(R.id.img_shop_child)
    ImageView goodsImage;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.content)
    TextView contentText;
    private String orderNum;
    private ArrayList<String> orderNums;

    /**
     * The keys "orderNum" and "orderNums" must match the ones read back in onViewCreated.
     */
    public static BaseFragment getInstance(String orderNum, ArrayList<String> orderNums) {
        BaseFragment fragment = new MeLogisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", orderNum);
        bundle.putStringArrayList("orderNums", orderNums);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both fields stay null, and the request below is sent with a null order
        // number.
        if (bundle != null) {
            orderNum = bundle.getString("orderNum");
            orderNums = bundle.getStringArrayList("orderNums");
        }

        presenter.getLogisticByOrderNum(orderNum);

        rootLayout.setOnClickListener(v -> {
            // indexOf gives the first matching position, or -1 when the number is absent; for
            // ["A", "B", "C"] and "B" the index passed on is 1.
            int index = orderNums.indexOf(orderNum);
            MeLogisticsDialogActivity.launchActivity(activity, orderNums, index);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected MeLogisticsPresenter createPresenter() {
        return new MeLogisticsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_me_logistics;
    }

    @Override
    public void getLogisticsByOrderNoSuscess(CommonLogisticsModel model) {
        // The style query suffix is added to the image URL before loading, and the accept time is
        // converted with TimeUtils.getLocalTime.
        ImageLoader.displayItemImage(context, model.getImg()+"?x-oss-process=style/goods-middle",goodsImage);
        timeText.setText(TimeUtils.getLocalTime(model.getAcceptTime()));
        contentText.setText(model.getAcceptStation());
    }

    @Override
    public boolean isShowLoadingAnim() {
        return false;
    }
}
