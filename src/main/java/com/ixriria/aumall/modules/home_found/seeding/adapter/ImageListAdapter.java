/*
 * Shows local image file paths for an upload grid, where an empty string is drawn as the add-plus
 * tile. Each bind decodes and scales the file during binding. As RecyclerDragTouchHelper's
 * position listener, the adapter refuses to drag position 0 and ignores swaps that involve
 * position 0, so the first slot stays fixed while the others can be reordered.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.seeding.utils.RecyclerDragTouchHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements RecyclerDragTouchHelper.OnItemPositionListener {
    public ImageListAdapter(List<String> data) {
        super(R.layout.item_upload_image_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivUpImage = helper.getView(R.id.image_view);
        if (!TextUtils.isEmpty(item)) {
            ivUpImage.setImageBitmap(getSrcBitmap(item));
        } else {
            ivUpImage.setImageResource(R.mipmap.add_plus);
        }
    }

    // 按固定宽度等比缩放图片
    private Bitmap getSrcBitmap(String item) {
        try {
            // The target width is twice the space_86 dimension, and the height keeps the photo's
            // aspect ratio. For example, if space_86 is 86px the width is 172, and a 1000×1500
            // file scales to 172×258.
            int dwWidth = mContext.getResources().getDimensionPixelSize(R.dimen.space_86);
            int dwHeight = mContext.getResources().getDimensionPixelSize(R.dimen.space_86);
            int sWidth = dwWidth * 2;

            Bitmap bitmap;
            bitmap = BitmapFactory.decodeFile(item);

            int bitmapWidth = sWidth;
            // The multiplication happens before the integer division to keep precision. If
            // decodeFile returns null, getHeight throws, the catch returns null, and
            // setImageBitmap(null) leaves the view empty.
            int bitmapHeight = bitmap.getHeight() * sWidth / bitmap.getWidth();
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onItemMoved(int position) {

    }

    @Override
    public void onItemSwap(int from, int to) {
        // Removing the item and then inserting it at `to` moves one entry, so items in between
        // shift by one. notifyItemMoved tells the RecyclerView about the same single move.
        if (from != 0 && to != 0) {
            String bean = mData.get(from);
            mData.remove(from);
            mData.add(to, bean);
            notifyItemMoved(from, to);
        }
    }

    @Override
    public boolean isEnnableDrag(int position) {
        // Position 0 is never draggable.
        return position != 0;
    }
}
