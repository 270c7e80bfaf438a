/*
 * Fills one goods row of item_look_more_goods for each GoodListInfo: the library calls convert for
 * every row it binds, and convert passes the work to handleData. handleData sets the square image,
 * the name and the selling point, and shows a top divider on the first row only. An empty image
 * URL gets the preloading placeholder, and an empty selling point hides its text view.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.SquareImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AlreadyGoodsAdapter extends BaseQuickAdapter<GoodListInfo, BaseViewHolder> {
    public AlreadyGoodsAdapter(List<GoodListInfo> data) {
        super(R.layout.item_look_more_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListInfo item) {
        handleData(helper, item);
    }

    private void handleData(BaseViewHolder helper, GoodListInfo item) {
        View lineView = helper.getView(R.id.view_line10);
        // The divider depends on layout position, so only the row at position 0 shows it. Every
        // other row sets GONE, which also clears a divider left on a recycled view.
        if (helper.getLayoutPosition() == 0) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        SquareImageView imgView = helper.getView(R.id.img);
        TextView tvGoodsName = helper.getView(R.id.text_goods_name);
        TextView tvSellPoint = helper.getView(R.id.text_sell_point);
        String img = item.getImg();
        // Non-empty URLs get the OSS style query "goods-middle" appended. An empty URL sets the
        // placeholder resource so a recycled view does not keep the previous item's picture.
        if (!TextUtils.isEmpty(img))
            ImageLoader.displayItemImage(mContext, img + "?x-oss-process=style/goods-middle", imgView);
        else {
            imgView.setImageResource(R.mipmap.preloading_pic);
        }
        String name = item.getName();
        // An empty name clears the text so a recycled view does not keep the previous item's name.
        if (!TextUtils.isEmpty(name)) {
            tvGoodsName.setText(name);
        } else {
            tvGoodsName.setText("");
        }

        String sellPoint = item.getSellPoint();
        // An empty selling point hides the view with GONE instead of clearing its text, so the row
        // collapses. When a later item has a selling point, its text is set before the view is
        // made visible again.
        if (!TextUtils.isEmpty(sellPoint)) {
            tvSellPoint.setText(sellPoint);
            tvSellPoint.setVisibility(View.VISIBLE);
        } else {
            tvSellPoint.setVisibility(View.GONE);
        }
    }
}
