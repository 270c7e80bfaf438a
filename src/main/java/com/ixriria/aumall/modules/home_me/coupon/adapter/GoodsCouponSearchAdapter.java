/*
 * Binds product rows in the coupon goods search. Each row shows labels, selling point, image, sell
 * price, struck-through market price, the sold layout, title with icon and VIP price. The
 * add-to-cart button calls one of two presenter methods, chosen by source, with quantity 1 and the
 * promotionId given to the constructor. The two-argument constructor leaves promotionId null.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter;
import com.ixriria.aumall.modules.home.search.p.SearchHotPresenter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.VipPricesUtils;
import com.ixriria.aumall.view.SquareImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class GoodsCouponSearchAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {

    /**
     * Receives the add-to-cart requests from every row.
     */
    private SearchHotPresenter presenter;
    /**
     * Read when the cart button is tapped, not at bind time, so setSource takes effect even for
     * rows already shown; only "promotion" selects addGoodsShopCar.
     */
    private String source = "";
    /**
     * Stays null unless the three-argument constructor is used; it is passed to both cart methods
     * as is.
     */
    private Integer promotionId = null;
    private Integer platformId = null;

    public GoodsCouponSearchAdapter(List<SysAuGoods> datas, SearchHotPresenter presenter) {
        super(R.layout.item_goods_coupon_list, datas);
        this.presenter = presenter;
    }

    public GoodsCouponSearchAdapter(List<SysAuGoods> datas, SearchHotPresenter presenter, Integer promotionId) {
        super(R.layout.item_goods_coupon_list, datas);
        this.presenter = presenter;
        this.promotionId = promotionId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods model) {
        RecyclerView labelRecycler = helper.getView(R.id.label_recycler);
        List<String> labelList = model.getLabelList();
        // A new label adapter is created on every bind so the nested list always shows this
        // product's labels.
        LabelAdapter labelAdapter = new LabelAdapter(labelList);
        labelRecycler.setAdapter(labelAdapter);
        TextView tvSellPoint = helper.getView(R.id.text_sell_point);
        if (model != null) {
            String sellPoint = model.getSellPoint();
            // The selling point is shown only when non-empty; otherwise it is GONE.
            if (!TextUtils.isEmpty(sellPoint)) {
                tvSellPoint.setVisibility(View.VISIBLE);
                tvSellPoint.setText(sellPoint);
            } else {
                tvSellPoint.setVisibility(View.GONE);
            }
        }
        SquareImageView shopGoodsImage = helper.getView(R.id.img_shop_child);
        TextView shopGoodsPrice = helper.getView(R.id.text_goods_price);
        TextView shopGoodsName = helper.getView(R.id.tv_goods);
        if (!TextUtils.isEmpty(model.getImg())) {
            // The image URL gets the OSS "goods-middle" processing style appended before loading.
            String img = model.getImg() + "?x-oss-process=style/goods-middle";
            ImageLoader.displayItemImage(mContext, img, shopGoodsImage);
        } else {
            // Without an image URL the placeholder is set, so a recycled row does not show the
            // previous product's picture.
            shopGoodsImage.setImageResource(R.mipmap.preloading_pic);
        }
        // Each price is shown only when present, so a row never shows a bare "¥".
        if (model.getSellPrice() != null) {
            shopGoodsPrice.setVisibility(View.VISIBLE);
            shopGoodsPrice.setText("¥" + model.getSellPrice());
            CommonUtils.setTextFonts(shopGoodsPrice, mContext);
        } else {
            shopGoodsPrice.setVisibility(View.GONE);
        }
        TextView productNumber = helper.getView(R.id.text_marking_price);
        if (model.getMarketPrice() != null) {
            productNumber.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags with strike-through plus anti-aliasing, giving the
            // crossed-out market price.
            productNumber.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            productNumber.setText("¥" + model.getMarketPrice());
            CommonUtils.setTextFonts(productNumber, mContext);
        } else {
            productNumber.setVisibility(View.GONE);
        }
        FrameLayout layoutSelled = helper.getView(R.id.layout_selled);
        // CommonUtils sets the sold layout from the product's activity type.
        CommonUtils.setGoodsItemSelledIsShow(layoutSelled, model.getActivityType());

        CommonUtils.setSmallImageIcon(model.getName(), model.getTitleImg(), shopGoodsName, mContext);
        ImageView imageView = helper.getView(R.id.image_add_shop);
        imageView.setOnClickListener(v -> {
            if (TextUtils.equals(source, "promotion")) {
                // Both cart calls add one unit of this product and its product id with the
                // adapter's promotionId.
                presenter.addGoodsShopCar(model.getId(), 1, model.getProductId(), promotionId);
            } else {
                presenter.addGoodsShopCarFromPlatform(model.getId(), 1, model.getProductId(), promotionId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView tvVipMark = helper.getView(R.id.text_vip_price);
        // The VIP price view is filled from the app cost, the VIP price and the new-week flag.
        VipPricesUtils.setVipPriceData(mContext, tvVipMark, model.getAppCost(), model.getVipPrice(), model.isNewWeek());
    }

    /**
     * Switches the cart action for later taps; any value other than "promotion" uses
     * addGoodsShopCarFromPlatform.
     */
    public void setSource(String source) {
        this.source = source;
    }
}
