/*
 * Shows a photo with clickable tags laid over it as one banner page. createImageView inflates the
 * group that holds the photo view and the tag view; displayImage finds both inside it, installs a
 * tag click handler that opens a brand or goods screen, and expects path to be a list of tag
 * models. The first model's photo is loaded as a bitmap, and only once it is ready is it shown and
 * the tags built by createTag from each model and the bitmap's size. Tags of type "new" or with no
 * type are custom and show a toast instead of navigating.
 */
package com.ixriria.aumall.modules.home.newhome.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_brand.brand_detail.BrandNewDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.Density;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagImageView;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagInfoBean;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

public class BannerViewGroupImageLoader implements ImageLoaderInterface<ViewGroup> {

    @Override
    public void displayImage(Context context, Object path, final ViewGroup viewGroup) {
        // The group must contain both ids; the group from createImageView is the one expected
        // here.
        final ImageView imageView = viewGroup.findViewById(R.id.image_view);
        final TagImageView tagImageView = viewGroup.findViewById(R.id.tag_imageView);
        // The listener is set before the null check, so it is installed even for pages with no
        // path.
        tagImageView.setClickTagListener(new TagImageView.ClickTagListener() {
            @Override
            public void click(TagInfoBean tagInfoBean) {
                if (tagInfoBean == null) {
                    return;
                }
                String type = tagInfoBean.getType();
                // An empty or "new" type marks a custom tag: the user gets a toast and nothing
                // opens.
                if (TextUtils.isEmpty(type) || "new".equals(type)) {
                    ToastUtils.showMsg("自定义标签不能点击");
                    return;
                }
                switch (type) {
                    case "brand":
                        // Brand screens take the id as a string, so it is converted; goods below
                        // takes the number directly.
                        BrandNewDetailActivity.launchActivity(context, tagInfoBean.getNotesTagId() + "");
                        // 跳转到 品牌详情
                        break;
                    case "goods":
                        // 跳转到 商品详情
                        GoodsDetailNewsActivity.launchActivity(context, tagInfoBean.getNotesTagId());
                        break;
                    default:
                        break;
                }
            }
        });
        if (path == null) {
            return;
        }
        // Only a List path is handled; anything else leaves the photo and tags untouched.
        if (path instanceof List) {
            final List<TagUpLoadModel> pathList = (List<TagUpLoadModel>) path;
            // The list must be non-empty, since get(0) throws otherwise; only the first entry's
            // photo is shown, and the other entries supply tags only.
            String pic = pathList.get(0).getPhoto();
            // 是否有 http  没有则拼接域名
            if (!pic.startsWith("http:") && !pic.startsWith("https:")) {
                pic = "http://static.store.example/" + pic;
            }
            Log.e("bannerImageLoader", "path11111======" + pic);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.preloading_pic)
                    .error(R.mipmap.preloading_pic)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            ScreenUtils.getScreenWidth(context);
            // A custom target receives the bitmap instead of Glide setting the view, so tags can
            // be built from the decoded width and height.
            Glide.with(context).asBitmap().load(pic).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    imageView.setImageBitmap(resource);
                    // The loop uses break, not continue, so the first null or untyped entry ends
                    // it and later entries get no tag.
                    for (TagUpLoadModel tagUpLoadModel : pathList) {
                        if (tagUpLoadModel == null || TextUtils.isEmpty(tagUpLoadModel.getTagType())) {
                            break;
                        }
                        tagImageView.addTag(createTag(tagUpLoadModel, resource));
                    }
                }
            });
        }
    }

    /**
     * Builds a fixed, non-movable tag from one model: name, type and id from the model, picture
     * size from the bitmap, width from the screen, and a display height chosen by the photo's
     * shape. Returns null for a null or untyped model.
     */
    private TagInfoBean createTag(TagUpLoadModel documentListBean, Bitmap resource) {
        if (documentListBean == null || TextUtils.isEmpty(documentListBean.getTagType())) {
            return null;
        }
        // A missing tag id is replaced with -1 on the model itself, so the caller's model is
        // changed too.
        if (documentListBean.getTagTypeId() == null) {
            documentListBean.setTagTypeId(-1);
        }
        Log.e("bannerImageLoader", "width====" + resource.getWidth());
        Log.e("bannerImageLoader", "height====" + resource.getHeight());
        TagInfoBean tag = new TagInfoBean();
        tag.setCanMove(false);
        tag.setName(documentListBean.getTitle());
        tag.setType(documentListBean.getTagType());
        tag.setNotesTagId(documentListBean.getTagTypeId());
        tag.setPicWidth(resource.getWidth());
        tag.setPicHeight(resource.getHeight());
        // The tag's width is the full screen width, not the width of the view holding the photo.
        tag.setWidth(Density.getScreenW(MyAumallApp.getApplication()));
        // Example with a 1080-pixel screen: a 1080x1080 or 1440x1080 photo gives a ratio above
        // 0.85 and a height of 1080, while a 1080x1440 photo falls to the else branch.
        float ratio = tag.getPicWidth() / tag.getPicHeight();
        int height;
        if (ratio > 0.85) {
            height = tag.getWidth();
        } else {
            // Integer arithmetic, multiplying before dividing: 1080 * 4 / 3 = 1440, and 1079 gives
            // 1438 because the fraction is dropped.
            height = tag.getWidth() * 4 / 3;
        }
        // Positions are copied as stored, with no scaling to this screen.
        tag.setX(documentListBean.getPositionX());
        tag.setY(documentListBean.getPositionY());
        tag.setHeight(height);
        return tag;
    }

    @Override
    public ViewGroup createImageView(Context context) {
        // Inflated without a parent. The returned group is view_child_frist, the layout root, which
        // holds the photo and the tag view over it.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_group_image, null);
        return view.findViewById(R.id.view_child_frist);
    }
}
