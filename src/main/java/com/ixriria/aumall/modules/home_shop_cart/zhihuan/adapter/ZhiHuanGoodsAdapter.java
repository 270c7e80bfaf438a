/*
 * Binds each exchange-target item to a row with name, image, selection icon, price difference,
 * quantity stepper and warehouse label, and turns taps into price requests. Tapping the icon or a
 * stepper button first changes the item's status or num in place, and only then calls
 * updatePriceData, which hands the new values to the presenter. The stepper reads the quantity
 * from the row's text view at click time, not from the model.
 */
package com.ixriria.aumall.modules.home_shop_cart.zhihuan.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.m.ZhiHuanModel;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.p.ZhiHuanPresenter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ZhiHuanGoodsAdapter extends BaseQuickAdapter<ZhiHuanModel.ZhiHuanModelList, BaseViewHolder> {

    /**
     * Receives a price request after every selection or quantity change made in a row.
     */
    private ZhiHuanPresenter presenter;

    /**
     * Stored and returned through the accessors only; convert never reads it.
     */
    private ZhiHuanModel huanModel;

    public ZhiHuanModel getHuanModel() {
        return huanModel;
    }

    public void setHuanModel(ZhiHuanModel huanModel) {
        this.huanModel = huanModel;
    }

    /**
     * Sends the replacement id, current num and status in that order, so callers must update the
     * item before calling.
     */
    private void updateDataPrice(ZhiHuanModel.ZhiHuanModelList huanModel){
        presenter.getZhiHuanPrice(huanModel.getGoodsIdReplace(), huanModel.getNum(), huanModel.getStatus());
    }

    public ZhiHuanGoodsAdapter(List<ZhiHuanModel.ZhiHuanModelList> data, ZhiHuanPresenter presenter) {
        super(R.layout.item_goods_zhihuan, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhiHuanModel.ZhiHuanModelList model) {
        TextView name = (TextView) helper.getView(R.id.tv_item_goods_name);
        name.setText(model.getGoodsName());
        ImageView image = (ImageView) helper.getView(R.id.iv_item_goods_pic);
        if (!TextUtils.isEmpty(model.getImg())) {
            ImageLoader.displayItemImage(mContext, model.getImg(), image);
        } else {
            image.setImageResource(R.mipmap.preloading_pic);
        }
        ImageView select = (ImageView) helper.getView(R.id.tv_item_goods_select);
        // Status 1 shows the checked icon and 0 the unchecked one; null or any other value leaves
        // the icon as it was.
        Integer status = model.getStatus();
        Log.e("api", "status" + status);
        if (status != null) {
            if (status == 1 || status.toString().equals("1")) {
                select.setImageResource(R.mipmap.check_icon);
            } else if (status == 0 || status.toString().equals("0")) {
                select.setImageResource(R.mipmap.uncheck_icon);
            }
        }
        // Flips status 1 to 0 or 0 to 1 and then asks for a new price. A null status changes
        // nothing and sends no request; any other value is left as it is but still triggers a
        // request.
        select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer status = model.getStatus();
                        if (status != null) {
                            // toggle selection between 1 (selected) and 0 (unselected)
                            if (status == 1) {
                                model.setStatus(0);
                            } else if (status == 0) {
                                model.setStatus(1);
                            }
                            updateDataPrice(model);
                        }
                    }
                }
        );
        TextView price = (TextView) helper.getView(R.id.text_sell_price);
        BigDecimal priceDif = model.getPriceDif();
        // A null difference prints as ¥0, and any other value prints BigDecimal's own text, so
        // 12.50 shows as ¥12.50.
        price.setText("¥" + (priceDif == null ? new BigDecimal("0") : priceDif));
        CommonUtils.setTextFonts(price, mContext);
        final TextView et_item_goods_num = (TextView) helper.getView(R.id.et_item_goods_num);
        helper.getView(R.id.iv_item_goods_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer newNum;
                // Integer.valueOf throws if the text is not a whole number.
                Integer num = Integer.valueOf(et_item_goods_num.getText().toString());
                // The count never drops below 1: text "3" becomes 2, and "1" stays 1. Either way
                // the item is marked selected.
                if (num <= 1) {
                    newNum = 1;
                } else {
                    newNum = num - 1;
                }
                model.setNum(newNum);
                et_item_goods_num.setText(newNum + "");
                model.setStatus(1);
                updateDataPrice(model);
            }
        });
        // There is no upper limit here. The whole list is redrawn before the price request is
        // sent, which the minus button does not do.
        helper.getView(R.id.iv_item_goods_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer num = Integer.valueOf(et_item_goods_num.getText().toString());
                num += 1;
                et_item_goods_num.setText(num + "");
                model.setStatus(1);
                model.setNum(num);
                notifyDataSetChanged();
                updateDataPrice(model);
            }
        });
        // Setting the text here is enough for the listeners above, since they read the text only
        // when tapped.
        et_item_goods_num.setText(model.getNum() + "");
        TextView textView = (TextView) helper.getView(R.id.text_warehouse_type);
        String typeValue = model.getTypeValue();
        // The warehouse label is hidden when the value is null or empty.
        if (!TextUtils.isEmpty(typeValue)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(typeValue);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

}
