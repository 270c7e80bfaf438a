/*
 * Shows each banner page as a photo with product or brand tags laid over it. Each page is a list
 * of TagUpLoadModel entries, and the first entry supplies the photo. Glide loads that photo as a
 * Bitmap, and only once the bitmap arrives are the old tags cleared and new ones built by
 * createTag from the bitmap size. The Context stored in onCreateHolder is reused by onBindView and
 * by the tag click listener to start the detail screens.
 */
package com.ixriria.aumall.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandDetailIntroduceActivity;
import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.Density;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagImageView;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagInfoBean;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerViewGroupImageLoader extends BannerAdapter<List<TagUpLoadModel>, BannerViewGroupImageLoader.ViewGroupHolder> {
    /**
     * Taken from the parent in each onCreateHolder call, so it is set before any binding.
     */
    private Context mContext;

    public BannerViewGroupImageLoader(List<List<TagUpLoadModel>> datas) {
        super(datas);
    }
    class ViewGroupHolder extends RecyclerView.ViewHolder {
        public ViewGroup viewGroup = null;

        public ImageView imageView = null;
        TagImageView tagImageView = null;
        public ViewGroupHolder(View view) {
            super(view);
            viewGroup = view.findViewById(R.id.view_child_frist);
            imageView = view.findViewById(R.id.image_view);
            imageView.setClickable(false);
            imageView.setEnabled(false);
            tagImageView = view.findViewById(R.id.tag_imageView);
        }
    }

    /**
     * Returns null when the model is null or has no tag type. A null tag type id is replaced with
     * -1 on the model itself before being copied into the tag.
     */
    private TagInfoBean createTag(TagUpLoadModel data, Bitmap bitmap) {
        if (data == null || TextUtils.isEmpty(data.getTagType())) return null;
        if (data.getTagTypeId() == null) data.setTagTypeId(-1);

        TagInfoBean tag = new TagInfoBean();
        tag.setCanMove(false);
        tag.setName(data.getTitle());
        tag.setType(data.getTagType());
        tag.setProductId(data.getProductId());
        tag.setNotesTagId(data.getTagTypeId());
        tag.setPicWidth(bitmap.getWidth());
        tag.setPicHeight(bitmap.getHeight());
        tag.setWidth(Density.getScreenW(MyAumallApp.getApplication()));
        // Above a width-to-height ratio of 0.85 the height equals the screen width, otherwise the
        // frame is 4:3, so a 1080 px wide screen gives 1080 or 1440.
        float height = tag.getPicWidth() / tag.getPicHeight() > 0.85f ? tag.getWidth() : tag.getWidth() * 4.0f / 3.0f;
        tag.setX(data.getPositionX());
        tag.setY(data.getPositionY());
        tag.setHeight((int) height);
        return tag;
    }

    @Override
    public ViewGroupHolder onCreateHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflating without a parent drops the layout root's size params, so MATCH_PARENT is set
        // by hand to make the item fill the page.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.banner_item_group_image, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewGroupHolder(inflate);
    }
    @Override
    public void onBindView(ViewGroupHolder holder, List<TagUpLoadModel> data, int position, int size) {

        // Each bind replaces the listener. Blank and "new" types only show a message, "goods" and
        // "brand" open their detail screens by tag id, and other types are ignored.
        holder.tagImageView.setClickTagListener(tag -> {
            if (tag == null) return;
            String type = tag.getType();
            if (TextUtils.isEmpty(type) || "new".equals(type)) {
                ToastUtils.showMsg("自定义标签不能点击");
                return;
            }
            switch (type) {
                case "goods":
                    GoodsDetailNewsActivity.launchActivity(mContext, tag.getNotesTagId(), tag.getProductId(), null, null);
                    break;
                case "brand":
                    BrandDetailIntroduceActivity.launchActivity(mContext, tag.getNotesTagId());
                    break;
            }
        });
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.preloading_pic)
                .error(R.mipmap.preloading_pic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);


        Glide.with(mContext)
                .asBitmap()
                .load(ImageLoader.handleImagePath(data.get(0).getPhoto()))
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        holder.imageView.setImageBitmap(resource);
                        // The tags of what this holder showed before are removed first.
                        for (TagInfoBean tag : new ArrayList<>(holder.tagImageView.getTags())) {
                            holder.tagImageView.removeTag(tag.getNotesTagId());
                        }
                        for (TagUpLoadModel datum : data) {
                            // Tags are added in list order up to the first null or untyped entry,
                            // and entries after it are skipped.
                            if (datum == null || TextUtils.isEmpty(datum.getTagType())) break;
                            holder.tagImageView.addTag(createTag(datum, resource));
                        }
                    }
                });
    }
}
