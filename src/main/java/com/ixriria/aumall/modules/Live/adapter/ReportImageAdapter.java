/*
 * Lists the report's chosen images followed by one add cell, with at most three cells in total.
 * When three images are chosen, all three cells are images and the add cell disappears. The add
 * cell opens the picker with the current paths preselected, and a successful result replaces the
 * adapter's whole list. Image cells open a large-image viewer or delete that path, and a deletion
 * from a full list brings the add cell back.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.ixriria.aumall.R;
import com.ixriria.aumall.dialogFragment.LargeImageFragment;
import com.ixriria.aumall.modules.home_found.seeding.activity.RedCopyChoicePicFirstActivity;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.helper.launcher.PLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放举报图片适配器
 */
public class ReportImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * 最多选择图片数
     */
    private static final int MAX_IMAGE_COUNT = 3;

    /**
     * View types returned by getItemViewType. convert uses them to tell the add cell from an image
     * cell.
     */
    private static final int TYPE_ADD = 0;
    private static final int TYPE_IMAGE = 1;

    public ReportImageAdapter() {
        super(R.layout.item_report_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_image);
        ImageView delete = helper.getView(R.id.iv_delete);
        // The adapter's own backing list. The picker callback and the delete handler change it
        // directly and then notify the adapter.
        List data = getData();
        if (helper.getItemViewType() == TYPE_ADD) {
            ImageLoader.displayMipmapImage(R.mipmap.scpz, image);
            image.setOnClickListener(v -> {
                //选择图片
                Intent intent = new Intent(mContext, RedCopyChoicePicFirstActivity.class);
                intent.putExtra("from", "report_video");
                ArrayList<ImageItem> selectedItems = new ArrayList<>();
                if (!data.isEmpty()) {
                    for (Object o : data) {
                        selectedItems.add(new ImageItem((String) o));
                    }
                }
                intent.putExtra("grass_selected_items", selectedItems);
                // The context must be an Activity. The result arrives in this callback rather than
                // in the activity's onActivityResult.
                PLauncher.init((Activity) mContext).startActivityForResult(intent, (resultCode, resultData) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // Each returned item contributes its getVideoImageUri value as the path
                        // stored in the list.
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) resultData.getSerializableExtra("image_list");
                        ArrayList<String> imageList = new ArrayList<>();
                        for (ImageItem imageItem : images) {
                            imageList.add(imageItem.getVideoImageUri());
                        }
                        // Clearing first makes the picker's result replace the old selection
                        // rather than add to it.
                        data.clear();
                        data.addAll(imageList);
                        notifyDataSetChanged();
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            delete.setVisibility(View.GONE);
        } else {
            ImageLoader.displayResourceImage(mContext, item, image);
            image.setOnClickListener(v -> {
                //查看大图
                LargeImageFragment.newInstance(helper.getAdapterPosition(), new ArrayList<String>(data), 1).show(((FragmentActivity) mContext).getSupportFragmentManager(), "LargeImage");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> {
                //删除，取点击时的当前位置
                int position = helper.getAdapterPosition();
                if (position >= 0 && position < data.size()) {
                    data.remove(position);
                    notifyItemRemoved(position);
                    // A full list keeps three cells: the freed last slot becomes the add cell.
                    if (data.size() == MAX_IMAGE_COUNT - 1) {
                        notifyItemInserted(data.size());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 0 images give 1 cell (add only), 2 images give 3 cells, and 3 images give 3
        // cells with no add cell.
        int count = getData().size() + 1;
        return count > MAX_IMAGE_COUNT ? MAX_IMAGE_COUNT : count;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the slot just past the last image. With 3 images no such slot is within
        // the count, so every cell is an image.
        return (position == getData().size() && position != MAX_IMAGE_COUNT) ? TYPE_ADD : TYPE_IMAGE;
    }
}
