/*
 * Reuses GoodsPlatformAdapter's binding, then restyles each row for a dialog: a smaller padded
 * label, a checked checkbox the user cannot toggle, and a visible arrow image.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.PlatformModel;
import com.ixriria.aumall.utils.DpUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodPlatformDialogAdapter extends GoodsPlatformAdapter {

    /**
     * Horizontal and vertical label padding in pixels, converted from 5dp and 1dp when the adapter
     * is built.
     */
    int left = DpUtils.dp2px(5);

    int top = DpUtils.dp2px(1);

    public GoodPlatformDialogAdapter(List data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatformModel item) {
        super.convert(holder, item);
        TextView textView = holder.getView(R.id.text_type);
        textView.setTextSize(12);

        textView.setBackgroundResource(R.drawable.goods_promotion_type_bg);
        textView.setPadding(left, top, left, top);

        CheckBox checkbox = holder.getView(R.id.checkbox);
        checkbox.setVisibility(View.VISIBLE);
        checkbox.setChecked(true);
        // Disabled so that the row always shows as selected and taps cannot clear it.
        checkbox.setEnabled(false);

        holder.getView(R.id.imageview_comein).setVisibility(View.VISIBLE);
    }
}
