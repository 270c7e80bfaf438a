/*
 * Tag-goods list that mixes three row kinds in one RecyclerView: the constructor registers layouts
 * for item types 1, 2 and 3, and convert switches on GoodListInfo.getItemType() to pick the
 * matching bind method. Type 1 is a header whose look-more link opens LookMoreAlreadyActivity with
 * the selected-tag list given at construction. Type 2 is a goods row, and type 3 is a tag-name
 * row. Any other type number is not bound by convert.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_found.seeding.activity.LookMoreAlreadyActivity;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagInfoBean;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.SquareImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签商品适配器
 */
public class BiaoQianGoodsAdapter extends BaseMultiItemQuickAdapter<GoodListInfo, BaseViewHolder> {

    /**
     * Held by reference from the constructor and read only when look-more is clicked, so changes
     * the caller makes to the same list are what the activity receives.
     */
    private ArrayList<TagInfoBean> selectedTagInfoList;

    public BiaoQianGoodsAdapter(List<GoodListInfo> data, ArrayList<TagInfoBean> selectedTagInfoList) {
        super(data);
        this.selectedTagInfoList = selectedTagInfoList;
        // These numbers must match the values getItemType returns on each item, because convert
        // switches on the same three numbers.
        addItemType(1, R.layout.head_biaoqian_view);
        addItemType(2, R.layout.item_add_biaoqian_goods);
        addItemType(3, R.layout.item_add_biaoqian);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodListInfo item) {

        // An item type other than 1, 2 or 3 falls through with no branch taken, so its view stays
        // as inflated or recycled.
        switch (item.getItemType()) {
            case 1:
                handleItemFristData(helper, item);
                break;
            case 2:
                handleData(helper, item);
                break;
            case 3:
                handleItemThreeData(helper, item);
                break;
        }
    }

    /**
     * A type-3 row binds only the name into tv_biaoqian, passed to setText as returned.
     */
    private void handleItemThreeData(BaseViewHolder helper, GoodListInfo item) {
        TextView tvGoodsName = helper.getView(R.id.tv_biaoqian);
        tvGoodsName.setText(item.getName());
    }

    private void handleItemFristData(BaseViewHolder helper, GoodListInfo item) {
        TextView tvGoodsName = helper.getView(R.id.tv_biaoqian);
        tvGoodsName.setText(item.getName());
        TextView lookMore = helper.getView(R.id.text_look_more);
        // isShowLookMore only decides whether the link is visible. The click listener is attached
        // in both cases, but it has no effect while the view is GONE.
        if (item.isShowLookMore()) {
            lookMore.setVisibility(View.VISIBLE);
        } else {
            lookMore.setVisibility(View.GONE);
        }
        // The listener is set again on every bind. A click first launches LookMoreAlreadyActivity
        // with the shared tag list and then reports the click to Sensors analytics.
        lookMore.setOnClickListener(v -> {
            LookMoreAlreadyActivity.launchActivity(mContext, selectedTagInfoList);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Goods rows use the same image, name and selling-point rules as
     * AlreadyGoodsAdapter.handleData, without the first-row divider.
     */
    private void handleData(BaseViewHolder helper, GoodListInfo item) {
        SquareImageView imgView = helper.getView(R.id.img);
        TextView tvGoodsName = helper.getView(R.id.text_goods_name);
        TextView tvSellPoint = helper.getView(R.id.text_sell_point);
        String img = item.getImg();
        if (!TextUtils.isEmpty(img))
            ImageLoader.displayItemImage(mContext, img + "?x-oss-process=style/goods-middle", imgView);
        else {
            imgView.setImageResource(R.mipmap.preloading_pic);
        }
        String name = item.getName();
        // An empty name clears the recycled view's previous text.
        if (!TextUtils.isEmpty(name)) {
            tvGoodsName.setText(name);
        } else {
            tvGoodsName.setText("");
        }

        String sellPoint = item.getSellPoint();
        if (!TextUtils.isEmpty(sellPoint)) {
            tvSellPoint.setText(sellPoint);
            tvSellPoint.setVisibility(View.VISIBLE);
        } else {
            tvSellPoint.setVisibility(View.GONE);
        }
    }
}
