/*
 * Feeds a banner widget: createImageView inflates the item layout, and displayImage fills that
 * view's image_view from either a plain path string or an ImageUnifyModel. For a model it also
 * attaches a click listener that opens a goods, brand, web or coupon screen chosen by the model's
 * type, with the model's content as the target. Paths without an http or https scheme get a fixed
 * static host put in front before Glide loads them.
 */
package com.ixriria.aumall.modules.home.newhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.youth.banner.loader.ImageLoaderInterface;

public class HomeBannerFristAdapter implements ImageLoaderInterface<View> {

    @Override
    public void displayImage(final Context context, Object path, View view) {
        // The lookup expects the view built by createImageView, whose layout contains image_view.
        ImageView imageView = (ImageView)view.findViewById(R.id.image_view);
        String imagePath = "";
        if (path instanceof ImageUnifyModel) {
            final ImageUnifyModel model = (ImageUnifyModel) path;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //type类型（（goods：商品；brand：品牌；url：外链；ticket：优惠券领取））
                    //跳转商品，品牌，优惠劵，- -外链
                    String type = model.getType();
                    String value = model.getContent();
                    // A null type is mapped to the empty string because switching on a null String
                    // throws; that case and any unknown type reach the default branch, so the tap
                    // does nothing.
                    switch(type == null ? "" : type){
                        case "goods":
                            // For goods the content must be a decimal integer id, since it goes
                            // through Integer.valueOf.
                            GoodsDetailNewsActivity.launchActivity(context, Integer.valueOf(value));
                            break;
                        case "brand":
                            BrandNewDetailActivity.launchActivity(context, value);
                            break;
                        case "url":
                            VipCenterWebActivity.launchActivity(context, value);
                            break;
                        case "ticket":
                            GetCouponActivity.launchActivity(context, value);
                            break;
                        default:
                            break;
                    }
                }
            });
            imagePath = model.getPic();
        }
        if (path instanceof String){
            imagePath = (String) path;
        }
        String url = imagePath;
        // A path like img/a.png gets the host prepended, while one starting with https: is used
        // unchanged.
        if (!imagePath.startsWith("http:") && !imagePath.startsWith("https:")){
            url = "http://static.shop.example/" + url;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.preloading_pic)
                .error(R.mipmap.preloading_pic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(context)
                .load(url )
                .apply(options)
                .into(imageView);
    }

    @Override
    public View createImageView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.home_image_item_view, null);
    }
}
