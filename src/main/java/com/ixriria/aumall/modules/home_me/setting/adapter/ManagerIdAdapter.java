/*
 * Binds account rows with avatar, name, mobile and a mark for the current account, and shows a
 * checkbox only in edit mode. The mode lives in mStatus, which the caller switches between
 * "common" and "edit". Setting it does not redraw rows, so a refresh must follow.
 */
package com.ixriria.aumall.modules.home_me.setting.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.setting.model.ManagerIdModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ManagerIdAdapter extends BaseQuickAdapter<ManagerIdModel, BaseViewHolder> {

    /**
     * Row mode: "edit" shows checkboxes, "common" hides them, and any other value leaves each
     * checkbox as it was.
     */
    private String mStatus = "common";

    public ManagerIdAdapter(List<ManagerIdModel> list) {
        super(R.layout.item_manager_id, list);
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagerIdModel item) {
        ImageView imageView = holder.getView(R.id.image_view_head);
        TextView tvName = holder.getView(R.id.text_username);
        TextView tvMobile = holder.getView(R.id.text_mobile);
        ImageView imageCheck = holder.getView(R.id.image_check);
        //头像
        if (!TextUtils.isEmpty(item.getHeadIco())) {
            ImageLoader.displayHeadImage(mContext, item.getHeadIco(), imageView);
        } else {
            imageView.setImageResource(R.mipmap.head_pic);
        }
        //姓名
        if (!TextUtils.isEmpty(item.getUsername())) {
            tvName.setText(item.getUsername());
        } else {
            // Empty text is set explicitly so a recycled row never keeps the previous name; the
            // mobile below works the same way.
            tvName.setText("");
        }
        //手机号
        if (!TextUtils.isEmpty(item.getMobile())) {
            tvMobile.setText(item.getMobile());
        } else {
            tvMobile.setText("");
        }
        //是否选中
        Integer status = item.getStatus();
        // Status 0 shows the check mark; null or any other value hides it.
        if (status != null && status == 0) {
            imageCheck.setVisibility(View.VISIBLE);
        } else {
            imageCheck.setVisibility(View.GONE);
        }

        CheckBox checkbox = holder.getView(R.id.checkbox);
        if ("edit".equals(mStatus)) {
            checkbox.setVisibility(View.VISIBLE);
            // The checkbox mirrors the model's check flag, so a selection survives scrolling only
            // when it is stored in the model.
            checkbox.setChecked(item.isCheck());
        } else if ("common".equals(mStatus)) {
            checkbox.setVisibility(View.GONE);
        }

    }
}
