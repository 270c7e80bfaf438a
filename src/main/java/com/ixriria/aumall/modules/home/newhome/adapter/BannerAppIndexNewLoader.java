/*
 * Shows one banner image and makes it clickable. displayImage accepts either an ImageUnifyModel,
 * whose type picks a brand, goods, coupon or web page screen to open on click, or a plain String
 * path. Either way the picture path gets the static host in front if it lacks an http or https
 * scheme, then Glide loads it with a placeholder used both while loading and on error.
 * createImageView supplies the view the banner fills, and needs an Activity as the context.
 */
package com.ixriria.aumall.modules.home.newhome.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_brand.brand_detail.BrandNewDetailActivity;
import com.ixriria.aumall.modules.home_me.coupon.GetCouponActivity;
import com.ixriria.aumall.modules.home_me.vip_center.VipCenterWebActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class BannerAppIndexNewLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        String pic = "";
        if (path instanceof ImageUnifyModel) {
            ImageUnifyModel model = (ImageUnifyModel) path;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type and content are read at click time, so they reflect the model as it is
                    // when tapped.
                    String type =model.getType();
                    String content = model.getContent();
                    // A null type is mapped to "" because switching on a null String throws; it
                    // then falls to default and the click does nothing.
                    switch(type == null ? "" : type) {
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
                            VipCenterWebActivity.launchActivity(context, content);
                            break;
                        default:
                            break;
                    }
                }
            });
           pic = model.getPic();
        }
        // A String path replaces any picture taken from a model; for a path of any other type pic
        // stays empty.
        if (path instanceof String) {
            pic = (String) path;
        }
        // 是否有 http  没有则拼接域名
        if (!pic.startsWith("http:") && !pic.startsWith("https:")) {
            pic = "http://static.store.example/" + pic;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.preloading_pic)
                .error(R.mipmap.preloading_pic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Glide ties the request to context, so the load follows that context's lifecycle.
        Glide.with(context).load(pic).apply(options).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        // The cast requires an Activity context, otherwise it throws ClassCastException; the view
        // is inflated without a parent.
        return (ImageView) ((Activity) context).getLayoutInflater().inflate(R.layout.image_app_view, null);
    }
}
