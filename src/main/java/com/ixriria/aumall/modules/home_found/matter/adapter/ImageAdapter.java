package com.ixriria.aumall.modules.home_found.matter.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixriria.aumall.ImageSelector.utils.ImageSelector;
import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.DensityUtil;
import com.ixriria.aumall.utils.ImageLoader;

import java.util.List;

/**
 * A row of pictures. An empty entry is the "add" cell: it shows addResId and opens the picker for
 * the pictures left (request 0x11), and is hidden once maxCount pictures (9 unless given) are
 * shown. A long press reveals a picture's delete icon (the item's third child), which removes it.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private static final int REQUEST_CODE = 0x11;
    private final Activity activity;
    private final int addResId;
    private final int maxCount;
    private int widthDp;
    private int heightDp;

    public ImageAdapter(List<String> data, Activity activity) {
        this(data, activity, 0, 0);
    }

    public ImageAdapter(List<String> data, Activity activity, int addResId) {
        this(data, activity, addResId, 9);
    }

    public ImageAdapter(List<String> data, Activity activity, int addResId, int maxCount) {
        super(R.layout.item_matter_image, data);
        this.activity = activity;
        this.addResId = addResId;
        this.maxCount = maxCount;
    }

    public void setImageViewWidthAndHeight(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * Puts the picked pictures, which end with a new add cell, in place of the add cell, in the
     * screen's own list.
     */
    public void refresh(List<String> images) {
        mData.remove("");
        mData.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image_view);
        ImageView deleteView = helper.getView(R.id.image_delete);
        if (widthDp > 0 && heightDp > 0) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = DensityUtil.dip2px(activity, widthDp);
            params.height = DensityUtil.dip2px(activity, heightDp);
            imageView.setLayoutParams(params);
        }
        deleteView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(item)) {
            boolean full = maxCount > 0 && mData.size() - 1 >= maxCount;
            helper.itemView.setVisibility(full ? View.GONE : View.VISIBLE);
            imageView.setImageResource(addResId);
            imageView.setOnClickListener(v -> ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(false)
                    .setMaxSelectCount(maxCount - mData.size() + 1)
                    .setViewImage(true)
                    .start(activity, REQUEST_CODE));
            return;
        }
        helper.itemView.setVisibility(View.VISIBLE);
        // a recycled add cell lets taps through to the item again
        imageView.setOnClickListener(null);
        imageView.setClickable(false);
        ImageLoader.displayImage(activity, item, imageView);
        deleteView.setOnClickListener(v -> {
            int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            if (position >= 0 && position < mData.size()) {
                remove(position);
            }
        });
    }
}
