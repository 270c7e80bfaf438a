/*
 * Shows one banner image scaled to fit inside its view on a white background, with width matching
 * the parent and height wrapping the content. The layout is fixed up before the null check, so
 * even an empty page gets it. Click routing and path handling follow the same steps as
 * BannerImageLoader: an ImageUnifyModel opens a brand, goods, coupon or web page screen by its
 * type, a String is the picture itself, and paths without an http or https scheme get the static
 * host in front. The image is then loaded by Glide as a bitmap.
 */
package com.ixriria.aumall.modules.home.newhome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_brand.brand_detail.BrandNewDetailActivity;
import com.ixriria.aumall.modules.home_me.coupon.GetCouponActivity;
import com.ixriria.aumall.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class BannerScaleImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // FIT_CENTER keeps the whole image visible, and the white background fills the space left
        // beside or above it.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundResource(R.color.white);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A view not yet attached to a parent may have no layout params, so a new set is made
        // rather than dereferencing null.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Width and height are set even on existing params, overriding whatever the banner gave
        // the view.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(params);
        if (path == null) {
            return;
        }
        String pic = "";
        if (path instanceof ImageUnifyModel) {
            ImageUnifyModel model = (ImageUnifyModel) path;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model == null) {
                        return;
                    }
                    String type = model.getType();
                    String content = model.getContent();
                    // Clicks with no type or no content do nothing; non-numeric goods content
                    // still throws in Integer.valueOf.
                    if (TextUtils.isEmpty(type) || TextUtils.isEmpty(content)) {
                        return;
                    }
                    switch (type) {
                        case "brand":
                            BrandNewDetailActivity.launchActivity(context, content);
                            // 跳转到 品牌详情
                            break;
                        case "goods":
                            // 跳转到 商品详情
                            GoodsDetailNewsActivity.launchActivity(context, Integer.valueOf(content));
                            break;
                        case "ticket":
                            GetCouponActivity.launchActivity(context, content);
                            // 跳转到 优惠卷详情
                            break;
                        case "url":
                            // 跳转到 网页
                            CommonWebViewActivity.launchActivity(context, content);
                            break;
                        default:
                            break;
                    }
                }
            });
            pic = model.getPic();
        }
        // A String path wins over the model's picture; any other non-null type leaves pic empty
        // before the prefix step.
        if (path instanceof String) {
            pic = (String) path;
        }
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
        // asBitmap decodes a single still bitmap, so an animated image shows only its first frame.
        Glide.with(context).asBitmap().load(pic).apply(options).into(imageView);

    }
}
