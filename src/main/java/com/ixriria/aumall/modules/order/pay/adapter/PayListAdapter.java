/*
 * Binds one payment option per row of a pay-method list: name, icon, a checked box for the chosen
 * option, an optional amount line and an optional message line that opens a bottom-sheet tip. The
 * type string from the constructor decides whether dividers show, and the activity is kept because
 * the tip dialog is built on it. Each row is rebuilt from its item in convert, so visibility is
 * set in both branches to undo state left by a recycled row.
 */
package com.ixriria.aumall.modules.order.pay.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.modules.order.pay.m.PayWayModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PayListAdapter extends BaseQuickAdapter<PayWayModel.PayTypeInfos, BaseViewHolder> {

    /**
     * When equal to "chongzhi", every row hides its divider.
     */
    private String type;
    private Activity activity;

    public PayListAdapter(List<PayWayModel.PayTypeInfos> payList, String type, Activity activity) {
        super(R.layout.item_pay_list, payList);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWayModel.PayTypeInfos item) {
        View view = helper.getView(R.id.divider);
        if ("chongzhi".equals(type)) {
            view.setVisibility(View.GONE);
        } else {
            // Outside that mode only a row whose payWay is "balance" shows a divider; for example
            // payWay balance gives VISIBLE and any other value gives GONE.
            view.setVisibility(item.getPayWay().equals("balance") ? View.VISIBLE : View.GONE);
        }
        TextView textPayName = helper.getView(R.id.text_pay_name);
        textPayName.setText(item.getName());
        ImageView imageIcon = helper.getView(R.id.image_pay_icon);
        ImageLoader.displayItemImage(mContext, item.getImg(), imageIcon);
        CheckBox check = helper.getView(R.id.check_pay);
        // isChoose is an int flag: 1 checks the box, and any other value leaves it unchecked.
        check.setChecked(item.getIsChoose() == 1 ? true : false);
        TextView textInfo = helper.getView(R.id.text_pay_info);
        String money = item.getMoney();
        // An empty or null money string hides the amount line instead of showing blank text.
        if (TextUtils.isEmpty(money)) {
            textInfo.setVisibility(View.GONE);
        } else {
            textInfo.setText(money);
            CommonUtils.setTextFonts(textInfo, mContext, "fonts/FiraCode-Bold-5.ttf");
            textInfo.setVisibility(View.VISIBLE);
        }
        TextView textMsg = helper.getView(R.id.text_msg);
        if (TextUtils.isEmpty(item.getMsg())) {
            textMsg.setVisibility(View.GONE);
        } else {
            textMsg.setVisibility(View.VISIBLE);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.tc_tipicon_gray);
            textMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            textMsg.setCompoundDrawablePadding(DpUtils.dp2px(5));
            textMsg.setText(item.getMsg());
            // Each tap inflates a fresh tip layout and builds a new bottom dialog, full screen
            // width and 150 dp tall, filled with the item's msgTitle and msgContent.
            textMsg.setOnClickListener(v -> {
                View popView = LayoutInflater.from(mContext).inflate(R.layout.draw_coupon_tips, null);
                Dialog dialog = new BottomDialogBuilder(activity, popView)
                        .setWidthAndHeight(ScreenUtils.getScreenWidth(mContext), DpUtils.dp2px(150))
                        .create();
                dialog.show();
                TextView textTitle = popView.findViewById(R.id.title);
                TextView textTips = popView.findViewById(R.id.text_tips);
                textTitle.setText(item.getMsgTitle());
                textTips.setText(item.getMsgContent());
                popView.findViewById(R.id.button).setOnClickListener(v1 -> {
                    dialog.dismiss();
                    // Both click handlers report the clicked view to Sensors Data auto-tracking
                    // after their own work.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            CommonUtils.setTextFonts(textMsg, mContext, "fonts/FiraCode-Bold-5.ttf");
        }

    }
}
