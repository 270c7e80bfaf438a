package com.ixriria.aumall.modules.home_found.matter.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.DensityUtil;
import com.ixriria.aumall.utils.ImageLoader;

import java.util.List;

/**
 * A row of pictures. An empty entry is the "add" cell and shows addResId; with maxCount set, the
 * add cell is hidden once that many pictures are shown. A long press reveals a picture's delete
 * icon (the item's third child), which removes it.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Activity activity;
    private final int addResId;
    private final int maxCount;
    private int widthDp;
    private int heightDp;

    public ImageAdapter(List<String> data, Activity activity) {
        this(data, activity, 0, 0);
    }

    public ImageAdapter(List<String> data, Activity activity, int addResId) {
        this(data, activity, addResId, 0);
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
     * Shows these pictures instead of the current ones.
     */
    public void refresh(List<String> images) {
        setNewData(images);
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
            return;
        }
        helper.itemView.setVisibility(View.VISIBLE);
        ImageLoader.displayImage(activity, item, imageView);
        deleteView.setOnClickListener(v -> {
            int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            if (position >= 0 && position < mData.size()) {
                remove(position);
            }
        });
    }
}
