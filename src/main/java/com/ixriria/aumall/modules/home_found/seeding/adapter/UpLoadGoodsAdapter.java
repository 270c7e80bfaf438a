/*
 * Lists the goods attached to an upload, one row per GoodListInfo showing price, image and name,
 * and lets the user remove a row after a confirmation dialog. Both tag maps come from the
 * constructor and are kept by reference. A deletion therefore also strips the matching goods tag
 * out of the caller's maps, keeping them in step with the visible list.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixriria.aumall.R;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Map;

public class UpLoadGoodsAdapter extends BaseQuickAdapter<GoodListInfo, BaseViewHolder> {

    /**
     * Shared with the caller: each value list holds tag models, and deleteGoods edits these lists
     * in place.
     */
    Map<String, List<TagUpLoadModel>> picMap;
    Map<String, List<TagUpLoadModel>> picList;

    public UpLoadGoodsAdapter(List<GoodListInfo> data, Map<String, List<TagUpLoadModel>> picMap, Map<String, List<TagUpLoadModel>> picList) {
        super(R.layout.item_up_load_goods, data);
        this.picList = picList;
        this.picMap = picMap;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final GoodListInfo item) {
        ImageView imageDelete = helper.getView(R.id.image_delete);
        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's context is cast to AppCompatActivity, so it must be built with
                // one. On confirm, the goods tag leaves both maps, the row leaves the data list,
                // and the whole list is redrawn.
                MessageDialog.show((AppCompatActivity) mContext, R.string.warm_prompt, R.string.delete_sure, R.string.sure, R.string.cancel)
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                deleteGoods(item, picMap);
                                deleteGoods(item, picList);
                                getData().remove(item);
                                notifyDataSetChanged();

                                return false;
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        TextView textPrice = helper.getView(R.id.text_goods_price);
        textPrice.setText("¥" + item.getSellPrice());
        CommonUtils.setTextFonts(textPrice, mContext);
        ImageView imageIcon = helper.getView(R.id.image_goods_icon);
        ImageLoader.displayImage(mContext, item.getImg(), imageIcon);
        TextView textName = helper.getView(R.id.text_goods_name);
        textName.setText(item.getName());
    }

    /**
     * Builds a ("goods", id) tag and removes it from the first value list that holds an equal one.
     * List.remove matches by equals, and the loop stops after one hit, so at most one tag per map
     * goes. A null map is skipped, so either map may be passed without a check.
     */
    final void deleteGoods(GoodListInfo item, Map<String, List<TagUpLoadModel>> photoMap) {
        if (photoMap == null) {
            return;
        }
        TagUpLoadModel model = new TagUpLoadModel("goods", item.getId());
        for (Map.Entry<String, List<TagUpLoadModel>> entry : photoMap.entrySet()) {
            //移除标签
            if (entry.getValue().remove(model)) {
                break;
            }
        }
    }
}
