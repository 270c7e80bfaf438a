/*
 * Binds SysAuGoods items to item_home_group_list rows: a resized product picture, the name, the
 * sell point text and a price rounded half up to two decimals.
 */
package com.ixriria.aumall.modules.home.newhome.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class HomeGroupAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {


    public HomeGroupAdapter(@Nullable List<SysAuGoods> data) {
        super(R.layout.item_home_group_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {
        ImageView imgPic = helper.getView(R.id.image_view);
        String img = item.getImg();
        if (!TextUtils.isEmpty(img)) {
            // A style query parameter is appended to the image URL before it reaches ImageLoader
            // and the Glide request below.
            img = img + "?x-oss-process=style/goods-middle";
            ImageLoader.displayItemImage(mContext, img, imgPic);
            // The request is sized to 168 by 202 dp, converted to pixels by DpUtils, and the
            // placeholder also serves as the error image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.preloading_pic)
                .override(DpUtils.dp2px(168), DpUtils.dp2px(202))
                    .error(R.mipmap.preloading_pic)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

            // Glide is bound to the application rather than to mContext, so the request follows
            // the app's lifecycle instead of the hosting screen's.
            Glide.with(MyAumallApp.getApplication())
                    .load(ImageLoader.handleImagePath(img))
                    .apply(options)
                    .into(imgPic);

        } else {
            imgPic.setImageResource(R.mipmap.preloading_pic);
        }
        String name = item.getName();
        helper.setText(R.id.text_goods_name, name);
        helper.setText(R.id.text_sell_point, item.getSellPoint());
        TextView textPrice = helper.getView(R.id.text_price);
        CommonUtils.setTextFonts(textPrice, mContext);
        if (item.getSellPrice() != null) {
            // ROUND_HALF_UP turns 12.345 into 12.35 and 12.344 into 12.34.
            textPrice.setText("¥" + item.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        }
    }
}
