/*
 * Holds the goods picked on the publish page, starting empty. addData drops entries already
 * present. remove(int) looks up an entry by goods id. Each row shows the image, name and sell
 * price, and the delete icon passes this adapter and the tapped goods to the caller's Action2.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixriria.aumall.R;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.SquareImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import rx.functions.Action2;

/**
 * 公共页面发布，选择商品adapter
 *
 */
public class PublicSeedingGoodsAdapter extends BaseQuickAdapter<GoodListInfo, BaseViewHolder> {
    /**
     * Called on each delete tap with (this adapter, tapped goods).
     */
    private Action2<PublicSeedingGoodsAdapter, GoodListInfo> action2;

    public PublicSeedingGoodsAdapter(Action2<PublicSeedingGoodsAdapter, GoodListInfo> action2) {
        super(R.layout.item_seed_goods);
        this.action2 = action2;
    }

    @Override
    public void addData(@NonNull GoodListInfo data) {
        // contains uses GoodListInfo.equals, so an equal entry is not added twice.
        if (getData().contains(data)) return;
        super.addData(data);
    }

    @Override
    public void remove(int position) {
        List<GoodListInfo> data = getData();
        for (int i = 0; i < data.size(); i++) {
            GoodListInfo goodListInfo = data.get(i);
            // The argument is compared with the unboxed id, not with a list index. Every entry
            // scanned before the match is unboxed, so each needs a non-null id. The first match is
            // removed, and no match leaves the list as is.
            if (goodListInfo.getId().intValue() == position) {
                super.remove(i);
                return;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListInfo item) {
        SquareImageView imgView = helper.getView(R.id.iv_goods);
        String img = item.getImg();
        // Non-empty image URLs get the "goods-middle" style query. An empty URL shows the
        // preloading placeholder.
        if (!TextUtils.isEmpty(img))
            ImageLoader.displayItemImage(mContext, img + "?x-oss-process=style/goods-middle", imgView);
        else {
            imgView.setImageResource(R.mipmap.preloading_pic);
        }
        helper.setText(R.id.tv_name, item.getName());
        TextView tvSellPrice = helper.getView(R.id.text_sell_price);
        // The price is written as "¥ " with a trailing space, followed by the sell price's string
        // form, and then CommonUtils applies the custom font to that view.
        tvSellPrice.setText("¥ " + item.getSellPrice());
        CommonUtils.setTextFonts(tvSellPrice, mContext); //设置字体
        // The listener is reset on each bind so the callback receives this row's current goods.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> {
            action2.call(this, item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
