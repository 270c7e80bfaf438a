/*
 * Renders each warehouse row with its name and shows a check image only when the item is in the
 * selection list passed to the constructor.
 */
package com.ixriria.aumall.modules.home.search.adapter;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.WareHouseModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WareHouseAdapter extends BaseQuickAdapter<WareHouseModel, BaseViewHolder>{

    /**
     * Holds the caller's own list object, so the caller edits that list and then refreshes the
     * adapter to move the checks.
     */
    private List<WareHouseModel> mSelectWareList;
    public WareHouseAdapter(@Nullable List<WareHouseModel> data, List<WareHouseModel> selectWareList) {
        super(R.layout.item_ware_house_list, data);
        mSelectWareList = selectWareList;
    }

    @Override
    protected void convert(BaseViewHolder helper, WareHouseModel item) {
        TextView textView = (TextView)helper.getView(R.id.text_warehouse_name);
        textView.setText(item.getName());
        ImageView imageView = (ImageView)helper.getView(R.id.image_choice);
        // Membership goes through the model's equals. Both branches set visibility because a
        // recycled row keeps its last state.
        if (mSelectWareList.contains(item)){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }
}
