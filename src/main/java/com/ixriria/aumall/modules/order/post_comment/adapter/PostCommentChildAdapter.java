/*
 * Shows thumbnails of the pictures chosen for one comment, using the upload item layout with its
 * delete button. An empty string item shows a plus placeholder in place of a picture. Tapping a
 * thumbnail opens LargeImageFragment on the whole list at that index. Deleting removes the entry
 * from the shared list and refreshes the view; once the list is empty, the external add-image
 * button is shown again and this list is hidden.
 */
package com.ixriria.aumall.modules.order.post_comment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.ixriria.aumall.R;
import com.ixriria.aumall.dialogFragment.LargeImageFragment;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PostCommentChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private FragmentActivity mActivity;
    private ImageView mAddImage;
    private ArrayList<String> mList;


    public PostCommentChildAdapter(List<String> list, FragmentActivity activity, ImageView addImage) {
        super(R.layout.item_upload_comment_image_list, list);
        // The cast keeps a reference to the same list object passed in, so deletions here also
        // change the caller's list.
        mList = (ArrayList<String>) list;
        mActivity = activity;
        mAddImage = addImage;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        // Captured at bind time and used by both the preview and the delete handlers.
        int position = holder.getLayoutPosition();
        final ImageView imageView = (ImageView) holder.getView(R.id.image_view);
        // Null or empty items fall back to the add-plus placeholder image.
        if (!TextUtils.isEmpty(item)) {
            ImageLoader.displayResourceImage(mContext, item, imageView);
        } else {
            imageView.setImageResource(R.mipmap.add_plus);
        }
        //图片点击，显示大图
        imageView.setOnClickListener(v -> {
            //将数据的list带到LargeImageFragment
            LargeImageFragment.newInstance(position, mList).show(mActivity.getSupportFragmentManager(), "LargeImage");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //删除该图片
        ImageView deleteImage = holder.getView(R.id.delete_image);
        deleteImage.setOnClickListener(v -> {
            // The full list is refreshed, so the remaining rows are bound again with their new
            // positions.
            mList.remove(position);
            notifyDataSetChanged();
            // When the last picture is removed, the external add button comes back and this
            // RecyclerView is hidden.
            if (mList.size() == 0) {
                mAddImage.setVisibility(View.VISIBLE);
                getRecyclerView().setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
