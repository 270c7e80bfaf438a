/*
 * Lists goods with a checkbox each, so products can be picked for a live room. On every click, the
 * item's own checkbox flag and the selected list passed in by the caller are kept in step. When
 * the host is a LiveChoiceGoodsActivity, it is told after each change so it can refresh. Name,
 * selling point, price and cover are rebound on every convert call.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.activity.LiveChoiceGoodsActivity;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class LiveGoodsAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {

    /**
     * The list is held by reference, so adds and removes here change the caller's list. An item is
     * added only on an unchecked-to-checked click, so it enters once per selection.
     */
    private List<SysAuGoods> mSelectedList;

    public LiveGoodsAdapter(List<SysAuGoods> data, List<SysAuGoods> selectedList) {
        super(R.layout.item_live_goods, data);
        this.mSelectedList = selectedList;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {
        TextView textGoodsName = (TextView) helper.getView(R.id.text_goods_name);
        TextView textFlag = (TextView) helper.getView(R.id.text_flag);
        TextView textSellPrice = (TextView) helper.getView(R.id.text_sell_price);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox);
        // Rebinding from the item flag, not from the view, keeps a recycled row from showing
        // another item's tick.
        checkBox.setChecked(item.isCheckBox());
        checkBox.setOnClickListener(v -> {
            // This reads the item flag rather than checkBox.isChecked(), because a CheckBox has
            // already toggled its own state by the time its click listener runs.
            if (item.isCheckBox()) {
                checkBox.setChecked(false);
                item.setCheckBox(false);
                mSelectedList.remove(item);
            } else {
                checkBox.setChecked(true);
                item.setCheckBox(true);
                mSelectedList.add(item);
            }
            if (mContext instanceof LiveChoiceGoodsActivity) {
                ((LiveChoiceGoodsActivity) mContext).noticeDataChange();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //图片
        ImageView ivCoverImg = (ImageView) helper.getView(R.id.iv_cover_img);
        //商品名字
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            textGoodsName.setText(name);
        } else {
            textGoodsName.setText("");
        }
        //推荐语
        String sPoint = item.getSellPoint();
        if (!TextUtils.isEmpty(sPoint)) {
            textFlag.setVisibility(View.VISIBLE);
            textFlag.setText(sPoint);
        } else {
            // INVISIBLE rather than GONE keeps the space the tag takes, so rows line up whether or
            // not a selling point exists.
            textFlag.setVisibility(View.INVISIBLE);
        }

        //价格
        textSellPrice.setText("\u00A5" + item.getSellPrice());
        CommonUtils.setTextFonts(textSellPrice, mContext);
        //商品图片
        String coverImg = item.getImg();
        if (!TextUtils.isEmpty(coverImg)) {
            ImageLoader.displayItemImage(mContext, coverImg, ivCoverImg);
        } else {
            ivCoverImg.setImageResource(R.mipmap.ic_banner);
        }
    }
}
