/*
 * Shows the picture slots of an upload form. Each non-empty string in the list is a picture, and
 * an empty string is the "add" slot. mFlag picks how pictures load and which LargeImageFragment
 * preview opens when one is tapped. Tapping the add slot starts RedCopyChoicePicFirstActivity for
 * a result, using request code 911 or 912 depending on the tag of the outside add button. Deleting
 * removes the item from the shared list, and once that list is empty the outside add button shows
 * again and the RecyclerView hides.
 */
package com.ixriria.aumall.modules.home_me.add_bank.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class AddCompanyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private FragmentActivity mActivity;
    private ImageView mAddImage;
    private ArrayList<String> mList;

    public ArrayList<String> getList() {
        return mList;
    }

    private int mFlag;

    public AddCompanyAdapter(List<String> data, FragmentActivity activity, ImageView addImage, int flag) {
        super(R.layout.item_upload_comment_image_list, data);
        // The cast needs data to be an ArrayList, since any other List type throws
        // ClassCastException. Removals through mList therefore change the caller's own list.
        mList = (ArrayList<String>) data;
        mActivity = activity;
        mAddImage = addImage;
        mFlag = flag;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // The position is captured at bind time and reused by the preview and delete listeners
        // below.
        int position = holder.getLayoutPosition();
        ImageView imageView = holder.getView(R.id.image_view);
        // Recycled rows may carry the hidden state from the add slot, so both views are made
        // visible again before branching.
        holder.getView(R.id.delete_image).setVisibility(View.VISIBLE);
        holder.getView(R.id.image_view).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(s)) {
            // Flag 1 loads through displayResourceImage and opens the preview with an extra
            // argument 1, while flag 2 uses displayImage. Any other flag leaves the picture
            // unloaded and without a tap handler.
            switch (mFlag){
                case 1:
                    ImageLoader.displayResourceImage(mContext, s, imageView);
                    imageView.setOnClickListener(v -> {
                        LargeImageFragment.newInstance(position, mList, 1).show(mActivity.getSupportFragmentManager(), "LargeImage");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
                case 2:
                    ImageLoader.displayImage(mContext, s, imageView);
                    imageView.setOnClickListener(v -> {
                        LargeImageFragment.newInstance(position, mList).show(mActivity.getSupportFragmentManager(), "LargeImage");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
            }
        } else {
            holder.getView(R.id.delete_image).setVisibility(View.GONE);
            ImageLoader.displayMipmapImage(R.mipmap.add_plus, imageView);
            Intent intent = new Intent(mActivity, RedCopyChoicePicFirstActivity.class);
            intent.putExtra("from", "account");
            // The empty add slot is itself a list item, so this count includes it, and it is read
            // once when the row is bound.
            intent.putExtra("append", mList.size());
            imageView.setOnClickListener(v -> {
                // A null tag throws NullPointerException here. Any tag other than the two below
                // only records the click.
                switch (mAddImage.getTag().toString()) {
                    case "addCompany":
                        mActivity.startActivityForResult(intent, 911);
                        break;
                    case "addPersonal":
                        mActivity.startActivityForResult(intent, 912);
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Because the add slot counts, 8 pictures plus the slot make 9 items, and the slot's
            // image is hidden.
            if (mList.size() >= 9) {
                holder.getView(R.id.image_view).setVisibility(View.GONE);
            }
        }
        ((ImageView) holder.getView(R.id.delete_image)).setOnClickListener(v -> {
            // The full notifyDataSetChanged rebinds every row, so the positions captured by the
            // other rows are refreshed after the removal.
            mList.remove(position);
            notifyDataSetChanged();
            if (mList.size() == 0) {
                mAddImage.setVisibility(View.VISIBLE);
                getRecyclerView().setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
