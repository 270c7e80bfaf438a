/*
 * Draws one attribute value as a tag inside a flow layout and styles it from the value's status
 * string: disabled values get a dashed outline, enabled ones a plain tag and selected ones a
 * highlighted tag. The adapter only reads the status; AttributeGoodsAdapter changes it on click
 * and asks for a redraw.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeListValueModel;
import com.ixriria.aumall.utils.DpUtils;
import com.noober.background.drawable.DrawableCreator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class AttrFlowAdapter extends TagAdapter<AttributeListValueModel> {
    private Context mContext;

    public AttrFlowAdapter(List<AttributeListValueModel> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, AttributeListValueModel model) {
        // A new view is inflated on every call, so no styling carries over between tags; the item
        // layout's root must be a TextView or the cast fails.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_ware_house, parent, false);
        tv.setText(model.getValue());
        String status = model.getStatus();
        // A null or empty status, or any string other than the three cases below, leaves the look
        // from item_ware_house unchanged.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "disable":
                    tv.setTextColor(mContext.getResources().getColor(R.color.colorff999));
                    // The disabled background is built in code: colorededed fill, 2dp corners and
                    // a 1dp color999 stroke drawn as 2dp dashes with 2dp gaps.
                    tv.setBackground(new DrawableCreator.Builder()
                            .setSolidColor(mContext.getResources().getColor(R.color.colorededed))
                            .setCornersRadius(DpUtils.dp2px(2f))
                            .setStrokeColor(mContext.getResources().getColor(R.color.color999))
                            .setStrokeWidth(DpUtils.dp2px(1f))
                            .setStrokeDashWidth(DpUtils.dp2px(2f))
                            .setStrokeDashGap(DpUtils.dp2px(2f))
                            .build());
                    break;
                case "enable":
                    tv.setTextColor(mContext.getResources().getColor(R.color.colorff333));
                    tv.setBackgroundResource(R.drawable.ware_house_bg);
                    break;
                case "select":
                    tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv.setBackgroundResource(R.drawable.ware_house_bg_select);
                    break;
            }
        }
        return tv;
    }
}
