/*
 * Shows each item as an image decoded from a local file path with a choose-cover label over it,
 * while an empty string stands for the add slot.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixriria.aumall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VideoListAdapter(List<String> data) {
        super(R.layout.item_upload_video, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image_view);
        TextView chooseCover = helper.getView(R.id.choose_cover);
        // An empty or null path shows the add-plus image and hides the label. Otherwise the file
        // is decoded during binding and center-cropped.
        if (!TextUtils.isEmpty(item)) {
            chooseCover.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(BitmapFactory.decodeFile(item));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else { // 添加图片
            chooseCover.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.add_plus);
        }
    }
}
