/*
 * Binds each shopping-cart item into an item_shop_cart2 row showing its image, check mark, price,
 * gift count or cost, quantity controls, sale time, attributes and name. While binding, convert
 * keeps a shared selected list in step with each item's status. The check and quantity clicks
 * change the model first and then pass it to presenter.updateShopCarStatusOrNum together with the
 * adapter's type. A type of "gift" switches the row to show the remaining gift count and hides the
 * sale-time label.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.ShopCartGoodsListModel;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.p.ShopCartPresenter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCartGoodsListModel, BaseViewHolder> {

    private ShopCartPresenter presenter;
    /**
     * Owned by the caller and edited in place by convert. It receives bound items whose status is
     * 1 and loses those whose status is 0.
     */
    private List<ShopCartGoodsListModel> selectedCartGoodsList;
    private String type;

    public ShopCartAdapter(List<ShopCartGoodsListModel> cartGoodsList, ShopCartPresenter presenter, String type) {
        super(R.layout.item_shop_cart2, cartGoodsList);
        this.presenter = presenter;
        this.type=type;
    }

    /**
     * The list given here is the one convert adds to and removes from.
     */
    public ShopCartAdapter(List<ShopCartGoodsListModel> cartGoodsList, ShopCartPresenter presenter, List<ShopCartGoodsListModel> selectedCartGoodsList, String type) {
        super(R.layout.item_shop_cart2, cartGoodsList);
        this.presenter = presenter;
        this.selectedCartGoodsList = selectedCartGoodsList;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ShopCartGoodsListModel model) {
        final TextView tv_item_goods_name = helper.getView(R.id.tv_item_goods_name);
        ImageView iv_item_goods_pic = helper.getView(R.id.iv_item_goods_pic);
        if (!TextUtils.isEmpty(model.getImg())) {
            ImageLoader.displayItemImage(mContext, model.getImg(), iv_item_goods_pic);
        } else {
            iv_item_goods_pic.setImageResource(R.mipmap.preloading_pic);
        }

        ImageView tv_item_goods_select = helper.getView(R.id.tv_item_goods_select);
        // Only statuses 0 and 1 are handled. Any other value leaves both the icon and the selected
        // list as they were.
        Integer status = model.getStatus();

        if (status == 1) {
            if (!selectedCartGoodsList.contains(model)) {
                selectedCartGoodsList.add(model);
            }
            tv_item_goods_select.setImageResource(R.mipmap.check_icon);
        } else if (status == 0) {
            if (selectedCartGoodsList.contains(model)) {
                selectedCartGoodsList.remove(model);
            }
            tv_item_goods_select.setImageResource(R.mipmap.uncheck_icon);
        }
        // Flips status 0 to 1 and 1 to 0 and then sends the change. The handler itself redraws
        // nothing; the icon follows the status the next time the row is bound.
        tv_item_goods_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentStatus = model.getStatus();
                if (currentStatus == 1) {
                    model.setStatus(0);
                } else if (currentStatus == 0) {
                    model.setStatus(1);
                }
                presenter.updateShopCarStatusOrNum(model,type,null);
            }
        });

        TextView tv_item_goods_price = helper.getView(R.id.tv_item_goods_price);
        CommonUtils.setTextFonts(tv_item_goods_price, mContext);
        BigDecimal sellPrice = model.getSellPrice();
        // Uses compareTo, so a value such as 0.00 also counts as zero and hides the price. equals
        // would treat it as different from 0.
        if (sellPrice == null || sellPrice.compareTo(new BigDecimal("0")) == 0) {
            tv_item_goods_price.setVisibility(View.GONE);
        } else {
            tv_item_goods_price.setVisibility(View.VISIBLE);
            // Rounds half-up to two places, so 12.345 is shown as ¥12.35.
            tv_item_goods_price.setText("¥" + model.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        }

        TextView gift_num = helper.getView(R.id.text_item_gift_num);
        // With type "gift" the count is shown, so giftNum 3 gives "(剩余3个)". With an empty type the
        // view is hidden, although its text is still set to appCost.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("gift"))
            {
                gift_num.setVisibility(View.VISIBLE);
            gift_num.setText("(剩余" + model.getGiftNum() + "个)");}
        } else {
            gift_num.setVisibility(View.GONE);
            String appCost = model.getAppCost();
            if (!TextUtils.isEmpty(appCost)) {
                gift_num.setText(appCost);
            }
        }

        final TextView et_item_goods_num = helper.getView(R.id.et_item_goods_num);
        // Stops at 1, so the quantity never drops below one. For example, 3 becomes 2, and a click
        // at 1 does nothing. Any change in quantity also marks the item as selected.
        helper.getView(R.id.iv_item_goods_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer num = model.getNum();
                if (num <= 1) return;
                Integer newNum = num - 1;
                et_item_goods_num.setText(newNum + "");
                model.setStatus(1);
                model.setNum(newNum);
                presenter.updateShopCarStatusOrNum(model,type,null);
            }
        });
        // This code sets no upper limit on the quantity.
        helper.getView(R.id.iv_item_goods_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer num = model.getNum();
                Integer newNum = num + 1;
                et_item_goods_num.setText(newNum + "");
                model.setStatus(1);
                model.setNum(newNum);
                presenter.updateShopCarStatusOrNum(model,type,null);
            }
        });
        // Sets the quantity shown for the current model; the listeners above only rewrite it after
        // a click.
        et_item_goods_num.setText(model.getNum() + "");

        TextView text_warehouse_type = helper.getView(R.id.text_warehouse_type);
        // A "gift" row hides the sale-time label. With an empty type the label shows upTime
        // followed by "开售" when upTime is present and is hidden otherwise.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("gift"))
                text_warehouse_type.setVisibility(View.GONE);
        } else {
            String upTime = model.getUpTime();
            if (!TextUtils.isEmpty(upTime)) {
                text_warehouse_type.setText(upTime + "开售");
                text_warehouse_type.setVisibility(View.VISIBLE);
            } else {
                text_warehouse_type.setVisibility(View.GONE);
            }
        }

        TextView text_attr = helper.getView(R.id.text_attr);
        String selectAttr = model.getSelectAttr();
        if(TextUtils.isEmpty(selectAttr)){
            text_attr.setVisibility(View.GONE);
        }else {
            text_attr.setVisibility(View.VISIBLE);
            text_attr.setText(selectAttr);
        }
        // The name is set through CommonUtils together with the title image, after every other
        // field.
        CommonUtils.setSmallImageIcon(model.getGoodsName(), model.getTitleImg(), tv_item_goods_name, mContext);
    }

}
