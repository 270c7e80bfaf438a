/*
 * Shows feedback pictures in a grid, where an empty string marks the add button. That slot opens
 * the picker, and each picture row can be deleted by position. The adapter and its base class are
 * built on one list, and every insert or removal edits that list in place and is followed by
 * notifyDataSetChanged. The list holds up to 12 pictures, and the empty add slot stays last while
 * there is room.
 */
package com.ixriria.aumall.modules.home_me.setting.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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

public class FeedbackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list passed to the constructor, also handed to the base adapter, so rows redraw from the
     * edits made here.
     */
    private ArrayList<String> mList;

    private FragmentActivity mActivity;

    /**
     * Returns a new list with the current entries, so callers can change it without touching the
     * rows; it still includes the empty add slot when present.
     */
    public ArrayList<String> getCopyList(){
        ArrayList<String> copyList = new ArrayList<>();
        copyList.addAll(mList);
        return copyList;
    }

    /**
     * The list must be an ArrayList, or the cast below throws ClassCastException.
     */
    public FeedbackAdapter(List<String> list, FragmentActivity activity) {
        super(R.layout.layout_feedback, list);
        this.mList = (ArrayList<String>) list;
        this.mActivity=activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Position is captured at bind time and used by the click handlers below; the full refresh
        // after each change rebinds rows with fresh positions.
        int position = holder.getLayoutPosition();
        // Both views are made visible first because a recycled row may still have the delete icon
        // hidden by the add-slot branch.
        holder.getView(R.id.delete_image).setVisibility(View.VISIBLE);
        holder.getView(R.id.image_view).setVisibility(View.VISIBLE);

        ImageView imageView = holder.getView(R.id.image_view);
        // A non-empty entry is a picture; an empty one is the add slot.
        if (!TextUtils.isEmpty(item)) {
            ImageLoader.displayResourceImage(mContext, item, imageView);
            imageView.setOnClickListener(v-> {
                //点击图片放大
                LargeImageFragment.newInstance(position,mList,1).show(mActivity.getSupportFragmentManager(),"LargeImage");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            holder.getView(R.id.delete_image).setVisibility(View.GONE);
            ImageLoader.displayMipmapImage(R.mipmap.add_plus, imageView);
            Intent intent = new Intent(mActivity, RedCopyChoicePicFirstActivity.class);
            intent.putExtra("from", "feedback");
            // "append" carries the current list size, which counts the add slot, e.g. 4 pictures
            // plus the slot send 5.
            intent.putExtra("append",mList.size());
            imageView.setOnClickListener(v-> {
                PLauncher.init(mActivity).startActivityForResult(intent, (resultCode, result) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) result.getSerializableExtra("image_list");
                        List<String> bitmaps = new ArrayList<>();
                        for (ImageItem item1 : images) {
                            bitmaps.add(item1.getVideoImageUri());
                        }
                        // Picked paths go in before the last entry, the add slot, so it stays at
                        // the end; e.g. 3 pictures, the slot and 2 picks give 5 pictures then the
                        // slot.
                        mList.addAll(mList.size()-1,bitmaps);
                        //已满12张图片时去掉添加按钮
                        if (mList.size() >= 13) {
                            mList.remove(mList.size() - 1);
                        }
                        notifyDataSetChanged();
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        ImageView deleteView = holder.getView(R.id.delete_image);
        deleteView.setOnClickListener(v-> {
            mList.remove(position);
            // With 12 pictures the slot was gone; one delete leaves 11 entries with a non-empty
            // last one, so an empty slot is appended again.
            if (mList.size()==11&&!TextUtils.isEmpty(mList.get(mList.size()-1))) {
                mList.add("");
            }
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
