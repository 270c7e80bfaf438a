/*
 * Extends the promotion row binding for a dialog. After the base class sets the texts, it styles
 * the type label as a padded badge and shows an arrow image and a checkbox. Clicking a checkbox
 * makes it the single selected promotion: the clicked row's model is flagged 1 and every other
 * model 0 in the shared list. The list is then redrawn, and the chosen promotion is sent with the
 * goods and product ids to the presenter.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.PromotionModel;
import com.ixriria.aumall.modules.home.goods_detail.view.GoodsBasicInfoPresenter;
import com.ixriria.aumall.utils.DpUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class GoodsPromotionDialogAdapter extends GoodsPromotionAdapter {
    GoodsBasicInfoPresenter mPresenter;
    /**
     * These paddings are converted from dp to pixels once, when the adapter is built: 5dp
     * horizontally and 1dp vertically.
     */
    int left = DpUtils.dp2px(5f);
    int top = DpUtils.dp2px(1f);
    Integer goodsId;
    Integer productId;
    /**
     * This is the same list reference given to super, so flags changed through it are what
     * notifyDataSetChanged redraws.
     */
    List<PromotionModel> data;

    public GoodsPromotionDialogAdapter(List data, GoodsBasicInfoPresenter presenter, Integer goodsId, Integer productId) {
        super(data);
        this.mPresenter = presenter;
        this.goodsId = goodsId;
        this.productId = productId;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionModel item) {
        super.convert(helper, item);

        helper.<ImageView>getView(R.id.imageview_comein).setVisibility(View.VISIBLE);
        TextView tvType = helper.getView(R.id.text_type);
        tvType.setTextSize(12f);
        tvType.setBackgroundResource(R.drawable.goods_promotion_type_bg);
        tvType.setPadding(left, top, left, top);

        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setOnClickListener(v -> {
            // getLayoutPosition is read when the click happens, not when the row is bound, so the
            // flagged index matches the row's current place in the list.
            for (int i = 0; i < data.size(); i++) {
                if (i == helper.getLayoutPosition()) {
                    data.get(i).setWhetherSelect(1);
                } else {
                    data.get(i).setWhetherSelect(0);
                }
                //更新选择的优惠信息
            }
            // A full redraw is needed because the flag of every row may have changed, not only the
            // clicked one.
            notifyDataSetChanged();
            mPresenter.selectPromotionList(goodsId, productId, item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // setChecked does not fire the OnClickListener, so setting the state during binding never
        // re-runs the selection logic.
        checkBox.setChecked(item.getWhetherSelect());
    }
}
