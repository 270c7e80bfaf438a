/*
 * Lists drafts saved on the device, each row showing a title, text and cover image. The tick icon
 * appears only while the caller has set checkBoxTitle to the literal "checkBoxTitle"; any other
 * value hides it. After changing the mode or a draft's check flag, the caller must rebind the rows
 * so the icons follow.
 */
package com.ixriria.aumall.modules.home_found.matter.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.utils.ImageLoader;

import java.util.List;

/**
 * The drafts kept on this device. While checkBoxTitle is "checkBoxTitle" the list is in select
 * mode and each draft shows whether it is ticked.
 */
public class DraftAdapter extends BaseQuickAdapter<UpGrassModel, BaseViewHolder> {

    private final Activity activity;
    /**
     * Starts empty, so a new adapter opens outside selection mode.
     */
    private String checkBoxTitle = "";

    public DraftAdapter(List<UpGrassModel> data, Activity activity) {
        super(R.layout.item_draft, data);
        this.activity = activity;
    }

    public String getCheckBoxTitle() {
        return checkBoxTitle;
    }

    public void setCheckBoxTitle(String checkBoxTitle) {
        this.checkBoxTitle = checkBoxTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, UpGrassModel item) {
        // A null or empty title shows 无标题.
        helper.setText(R.id.text_title, TextUtils.isEmpty(item.getTitle()) ? "无标题" : item.getTitle());
        helper.setText(R.id.text_content, item.getContent() == null ? "" : item.getContent());
        // Media type 2 takes the draft's local cover. Any other type, or a null cover, falls back
        // to the first cached local image.
        String cover = item.getMediaType() == 2 ? item.getLocalCover() : null;
        List<String> images = item.getLocalLruCaheImage();
        if (cover == null && images != null && !images.isEmpty()) {
            cover = images.get(0);
        }
        ImageView imageCover = helper.getView(R.id.image_cover);
        if (!TextUtils.isEmpty(cover)) {
            ImageLoader.displayResourceImage(activity, cover, imageCover);
        } else {
            // Cleared explicitly so a recycled row does not keep the previous draft's cover.
            imageCover.setImageDrawable(null);
        }
        ImageView imageCheck = helper.getView(R.id.image_check);
        if ("checkBoxTitle".equals(checkBoxTitle)) {
            imageCheck.setVisibility(View.VISIBLE);
            // The icon's selected state follows the draft's own check flag.
            imageCheck.setSelected(item.getCheckBox());
        } else {
            imageCheck.setVisibility(View.GONE);
        }
    }
}
