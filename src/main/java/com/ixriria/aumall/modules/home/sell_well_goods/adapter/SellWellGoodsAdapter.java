/*
 * Binds each goods row and, when its add-to-cart or buy-now button is tapped, shows a bottom
 * dialog for choosing spec values and a quantity. Spec choices are joined into one string and sent
 * through the shared presenter. The hosting screen passes the successful result back to
 * updateGoodsSpecSuccess, which records productId for the dialog's confirm button. On confirm, the
 * id of the row button that opened the dialog decides whether the presenter adds the goods to the
 * cart or creates an order. The dialog, the spec callback and the confirm handler all share
 * productId, so only one dialog's choice is tracked at a time.
 */
package com.ixriria.aumall.modules.home.sell_well_goods.adapter;

import android.app.Dialog;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home.goods_detail.model.BigClassification;
import com.ixriria.aumall.modules.home.goods_detail.m.SysAuProducts;
import com.ixriria.aumall.modules.home.goods_detail.m.UpdateGoodsSpecModel;
import com.ixriria.aumall.modules.home.sell_well_goods.p.SellWellPresenter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.view.NumberButton;
import com.ixriria.aumall.view.OnSelectedListener;
import com.ixriria.aumall.view.ShoppingSelectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mrj.library.RoundImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SellWellGoodsAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {

    /**
     * This is null from the opening of a dialog until a spec update succeeds. Until then,
     * add-to-cart and orders send it as null.
     */
    Integer productId;
    /**
     * This is the same presenter the activity uses, so spec, cart and order results arrive at the
     * activity's view callbacks.
     */
    SellWellPresenter presenter;
    TextView textPrice;

    public SellWellGoodsAdapter(@Nullable List<SysAuGoods> data, SellWellPresenter presenter) {
        super(R.layout.item_sell_well_goods, data);
        this.presenter = presenter;
    }

    /**
     * Builds one group per spec from its name, id and type, and splits its comma-separated value
     * into options; for example, the value "S,M,L" gives three options: S, M and L.
     */
    private void setData(List<SysAuGoods.SpecArrayEntity> goodsSpecArrays, ShoppingSelectView shoppingSelectView, int goodsId) {
        List<BigClassification> classifications = new ArrayList<>();
        if (goodsSpecArrays == null || goodsSpecArrays.size() < 0) {
            return;
        }
        for (int i = 0; i < goodsSpecArrays.size(); i++) {
            BigClassification classification = new BigClassification();
            classification.setTitle(goodsSpecArrays.get(i).getName());
            classification.setId(goodsSpecArrays.get(i).getId());
            classification.setType(goodsSpecArrays.get(i).getType());
            // A value with no commas gives a single option, and split drops any trailing empty
            // pieces.
            String[] strings = goodsSpecArrays.get(i).getValue().split(",");
            List<BigClassification.SmallClassification> list = new ArrayList<>();
            for (int j = 0; j < strings.length; j++) {
                BigClassification.SmallClassification smallClassification = new BigClassification.SmallClassification();
                smallClassification.setName(strings[j]);
                list.add(smallClassification);
            }
            classification.setList(list);
            classifications.add(classification);
        }
        shoppingSelectView.setData(classifications);
        // Each change of selection sends the whole current choice for this goods id to the
        // presenter.
        shoppingSelectView.setListener(new OnSelectedListener() {
            @Override
            public void onSelected(List<BigClassification> bigClassificationList) {
                String goodsSepc = "";
                Gson gson = new Gson();
                for (BigClassification bigClassification : bigClassificationList) {
                    UpdateGoodsSpecModel updateGoodsSpecModel = new UpdateGoodsSpecModel();
                    updateGoodsSpecModel.setId(bigClassification.getId());
                    updateGoodsSpecModel.setName(bigClassification.getTitle());
                    updateGoodsSpecModel.setType(bigClassification.getType());
                    updateGoodsSpecModel.setValue(bigClassification.getValue());

                    // Specs are serialized one by one with "{}" after each. The next line cuts off
                    // the last separator, so two specs give their two JSON objects with one "{}"
                    // between them.
                    goodsSepc += gson.toJson(updateGoodsSpecModel) + "{}";
                }
                goodsSepc = goodsSepc.substring(0, goodsSepc.lastIndexOf("{}"));
                presenter.updateGoodsSpec(goodsSepc, goodsId);
            }
        });

    }

    /**
     * Keeps the returned product id for the next confirm tap and shows the product's sell price as
     * returned, without rounding.
     */
    public void updateGoodsSpecSuccess(BaseModel<SysAuProducts> model) {

        SysAuProducts product = model.getData();
        productId = product.getId();
        if (textPrice != null) {
            textPrice.setText("¥" + product.getSellPrice());
        }
    }

    public void showAddShopCarDialog(View view, SysAuGoods model) {

        int goodsId = model.getId();
        // Cleared so that a product id from an earlier dialog is not reused before this goods'
        // spec update comes back.
        productId = null;
        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog_aolekang);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_add_shop_car_bottom, null);
        NumberButton numberButton = contentView.findViewById(R.id.number_button);
        RoundImageView imageView = contentView.findViewById(R.id.image);

        if (model == null) {
            return;
        }

        String imageUrl = model.getImg();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.displayItemBitMapImage(mContext, imageUrl, imageView);
        }
        if (textPrice != null) {
            // setScale with half-up rounding shows two decimals; for example, 12.345 shows as
            // ¥12.35.
            textPrice.setText("¥" + model.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        }

        ShoppingSelectView shoppingSelectView = contentView.findViewById(R.id.shopping_select_view);
        setData(model.getSpecArrayEntityList(), shoppingSelectView, goodsId);

        bottomDialog.setContentView(contentView);

        TextView sureButton = contentView.findViewById(R.id.sure_button);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The token is read when the button is tapped, so the currently stored value is
                // used.
                String token = SPUtils.getInstance(mContext).getString("token");

                int number = numberButton.getNumber();

                // view is the row button that opened the dialog, not the confirm button, which
                // lets one dialog serve both actions. The dialog closes after either action, and
                // it also closes without any request for any other id.
                switch (view.getId()) {
                    case R.id.text_add_shop:
                        presenter.addGoodsShopCar(goodsId, number, token, productId);
                        break;
                    case R.id.text_buy_now:
                        presenter.createOrders(goodsId, productId, number);
                        break;
                }
                bottomDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The dialog takes the full screen width, sits at the bottom and is dismissed by a touch
        // outside it.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }


    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {

        ImageView imageFlag = helper.getView(R.id.image_flag);
        // Stock above zero shows one flag, and zero or below shows the other.
        if (item.getStoreNums() > 0) {
            imageFlag.setImageResource(R.mipmap.more);
        } else {
            imageFlag.setImageResource(R.mipmap.lack);
        }

        TextView textAddShop = helper.getView(R.id.text_add_shop);
        // Listeners are set on every bind because rows are recycled and must point at the current
        // item.
        textAddShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddShopCarDialog(v, item);
            }
        });
        TextView textBuyNow = helper.getView(R.id.text_buy_now);
        textBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddShopCarDialog(v, item);
            }
        });

        ImageView goodsImage = helper.getView(R.id.image_goods);
        TextView textTitle = helper.getView(R.id.text_title);
        TextView textFlag1 = helper.getView(R.id.text_flag1);
        TextView textSellPrice = helper.getView(R.id.text_sell_price);

        if (!TextUtils.isEmpty(item.getImg())) {
            // A fixed style query is added to the image URL, and rows without an image get a
            // placeholder.
            ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", goodsImage);
        } else {
            goodsImage.setImageResource(R.mipmap.preloading_pic);
        }
        textSellPrice.setText("¥" + item.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        CommonUtils.setTextFonts(textSellPrice, mContext);
        String sellPoint = item.getSellPoint();
        // Hidden when empty so that a recycled row does not keep an earlier row's text.
        if (!TextUtils.isEmpty(sellPoint)) {
            textFlag1.setVisibility(View.VISIBLE);
            textFlag1.setText(sellPoint);
        } else {
            textFlag1.setVisibility(View.GONE);
        }

        FrameLayout frameLayout = helper.getView(R.id.layout_selled);
        CommonUtils.setGoodsItemSelledIsShow(frameLayout, item.getActivityType());

        CommonUtils.setSmallImageIcon(item.getName(), item.getTitleImg(), textTitle, mContext);
    }
}
