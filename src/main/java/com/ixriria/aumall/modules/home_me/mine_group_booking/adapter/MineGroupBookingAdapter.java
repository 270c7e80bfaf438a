/*
 * Binds each group-booking order record into one list row: price, name, quantity, status text and
 * product image, plus a detail button that opens the group detail screen for the record's id and
 * reports the click to the analytics helper. A numeric flag decides whether an extra label is
 * shown, and the record's user list feeds up to four member avatar slots. Visibility is set on
 * both sides of each check because the base adapter reuses row views, which would otherwise keep
 * the previous record's state.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.GroupDetailActivity;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.MineGroupBookingItemModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Map;

public class MineGroupBookingAdapter extends BaseQuickAdapter<MineGroupBookingItemModel, BaseViewHolder> {
    /**
     * The row layout is fixed, and the given list becomes the adapter's data.
     */
    public MineGroupBookingAdapter(List<MineGroupBookingItemModel> list) {
        super(R.layout.item_mine_group_booking_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineGroupBookingItemModel item) {
        ImageView imgImageView = helper.getView(R.id.image_view);
        TextView tvStatus = helper.getView(R.id.text_status_name);
        TextView textNum = helper.getView(R.id.text_num);
        TextView textName = helper.getView(R.id.text_name);
        TextView textPrice = helper.getView(R.id.text_price);
        // The price is shown as the string form of getBuyPrice behind a currency sign, with no
        // rounding or formatting applied here.
        textPrice.setText("¥" + item.getBuyPrice());
        textName.setText(item.getName());
        textNum.setText("×" + item.getBuyNum());
        // The custom font is applied after the text is set, on the same view.
        CommonUtils.setTextFonts(textPrice, mContext);
        tvStatus.setText(item.getStateStr());
        // A fixed processing-style query is appended to the image path before it is handed to the
        // loader.
        ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", imgImageView);
        // The listener is replaced on every bind, so a reused row always opens the id of the
        // record it currently shows.
        helper.getView(R.id.text_group_detail).setOnClickListener(v -> {
            GroupDetailActivity.launchActivity(mContext, item.getId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView textXunniTuan = helper.getView(R.id.text_xunni_tuan);
        // The null check comes first because comparing the boxed value with 1 unboxes it. Only
        // exactly 1 shows the label; null, 0 or any other value hides it.
        if (item.getDummy() != null && item.getDummy() == 1) {
            textXunniTuan.setVisibility(View.VISIBLE);
        } else {
            textXunniTuan.setVisibility(View.GONE);
        }

        ImageView imageHead1 = helper.getView(R.id.image_head1);
        ImageView imageHead2 = helper.getView(R.id.image_head2);
        ImageView imageHead3 = helper.getView(R.id.image_head3);
        ImageView imageHead4 = helper.getView(R.id.image_head4);
        LinearLayout layoutHeadParent = helper.getView(R.id.layout_head_parent);
        List<Map<String, String>> userList = item.getUserList();
        // A null or empty user list hides the whole avatar row.
        if (userList != null && userList.size() > 0) {
            layoutHeadParent.setVisibility(View.VISIBLE);
            // Each size from 1 to 4 shows that many leading slots and hides the rest; for example,
            // size 2 shows slots 1 and 2 and hides 3 and 4.
            if (userList.size() == 1) {
                imageHead2.setVisibility(View.GONE);
                imageHead1.setVisibility(View.VISIBLE);
                imageHead3.setVisibility(View.GONE);
                imageHead4.setVisibility(View.GONE);
            } else if (userList.size() == 2) {
                imageHead4.setVisibility(View.GONE);
                imageHead3.setVisibility(View.GONE);
                imageHead2.setVisibility(View.VISIBLE);
                imageHead1.setVisibility(View.VISIBLE);
            } else if (userList.size() == 3) {
                imageHead4.setVisibility(View.GONE);
                imageHead3.setVisibility(View.VISIBLE);
                imageHead2.setVisibility(View.VISIBLE);
                imageHead1.setVisibility(View.VISIBLE);
            } else if (userList.size() == 4) {
                imageHead4.setVisibility(View.VISIBLE);
                imageHead3.setVisibility(View.VISIBLE);
                imageHead2.setVisibility(View.VISIBLE);
                imageHead1.setVisibility(View.VISIBLE);
            }
            // Only indexes 0 to 3 map to a slot. For later entries, image stays null and the load
            // is skipped.
            for (int i = 0; i < userList.size(); i++) {
                ImageView image = null;
                switch (i) {
                    case 0:
                        image = imageHead1;
                        break;
                    case 1:
                        image = imageHead2;
                        break;
                    case 2:
                        image = imageHead3;
                        break;
                    case 3:
                        image = imageHead4;
                        break;
                }
                // Each user entry is a string map whose "headIco" key holds the avatar path. An
                // absent key gives null.
                String headIco = userList.get(i).get("headIco");
                if (image != null)
                    ImageLoader.displayHeadImage(mContext, headIco, image);
            }
        } else {
            // The inner slots are left as they were because their parent is hidden.
            layoutHeadParent.setVisibility(View.GONE);
        }
    }
}
