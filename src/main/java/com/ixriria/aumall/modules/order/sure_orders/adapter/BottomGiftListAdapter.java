/*
 * Renders gift goods rows in item_bottom_gift_list. convert runs six handlers in turn for name,
 * count, attribute label, shade, image and checkbox, then shows or hides a change text. Six
 * constructor flags decide which parts show, and whether the count and shade read order fields or
 * promotion fields. Clicks on the attribute label, checkbox and change text go to optional
 * listeners set through the three setters, each passing the row's item. Each click is also
 * reported to an analytics tracker.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class BottomGiftListAdapter extends BaseQuickAdapter<GiftGoodsModel, BaseViewHolder> {


    /**
     * True when rows come from an order. The count then reads getNums and the shade reads
     * getStatus, instead of getGoodsNums and getPromotionGiftType.
     */
    private boolean mIsFromOrder = false;

    /**
     * When false the checkbox is hidden, but its checked state and click listener are still set.
     */
    private boolean mIsCheckMode = true;

    /**
     * When false, handleAttrName sets only the text and leaves the background and arrow icon as
     * the row already had them.
     */
    private boolean mIsSetAttrNameBack = true;

    /**
     * When false the count view is hidden and no count text is set.
     */
    private boolean mIsShowCount = true;

    /**
     * When false the shade is never shown, whatever the type value.
     */
    private boolean mIsShowGoodsStatus = true;

    /**
     * Shows the change text view; its click listener is attached even while it is hidden.
     */
    private boolean mIsShowChangeText = false;


    /**
     * All three listeners may stay null, and each click handler checks for that before calling.
     */
    private NameClickListener nameClickListener;

    private CheckClickListener checkClickListener;

    private TextChangeListener textChangeListener;

    /**
     * Count format: a count of 3 renders as ×3.
     */
    String numsString = "×%d";


    /**
     * The constructor overwrites every field initializer, so only the arguments take effect.
     */
    public BottomGiftListAdapter(List<GiftGoodsModel> data, boolean isOrder,
                                 boolean isCheckMode, boolean isSetAttrNameBack,
                                 boolean isShowCount, boolean isShowGoodsStatus,
                                 boolean isShowChangeText) {
        super(R.layout.item_bottom_gift_list, data);

        mIsFromOrder = isOrder;
        mIsCheckMode = isCheckMode;
        mIsSetAttrNameBack = isSetAttrNameBack;
        mIsShowCount = isShowCount;
        mIsShowGoodsStatus = isShowGoodsStatus;
        mIsShowChangeText = isShowChangeText;

    }

    public void setOnAttrNameClickListener(NameClickListener listener) {
        nameClickListener = listener;
    }

    public void setOnCheckClickListener(CheckClickListener listener) {
        checkClickListener = listener;
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    /**
     * Listeners are reattached on every bind, so a recycled row reports the item it now shows
     * rather than the one it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, GiftGoodsModel item) {
        handleGoodsName(helper, item);

        handleNums(helper, item);

        handleAttrName(helper, item);

        handleShade(helper, item);

        handleGoodsImg(helper, item);

        handleCheckBox(helper, item);

        TextView textView = helper.getView(R.id.text_view_gift);
        textView.setVisibility(mIsShowChangeText ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textChangeListener != null) textChangeListener.onTextChangeListener(item);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void handleGoodsImg(BaseViewHolder helper, GiftGoodsModel item) {
        ImageView imageView = helper.getView(R.id.image_goods_icon);
        String img = item.getImg();
        // Empty or null image URLs fall back to the preloading placeholder, so a recycled row does
        // not keep the previous item's picture.
        if (!TextUtils.isEmpty(img)) {
            ImageLoader.displayItemImage(mContext, img, imageView);
        } else {
            imageView.setImageResource(R.mipmap.preloading_pic);
        }

    }

    private void handleShade(BaseViewHolder helper, GiftGoodsModel item) {
        ViewGroup shadeLayout = helper.getView(R.id.layout_shade);

        Integer promotionGiftType = item.getPromotionGiftType();
        Integer status = item.getStatus();

        int type;
        // Outside an order the promotion gift type decides; inside an order the item status does.
        if (!mIsFromOrder) {
            type = promotionGiftType;
        } else {
            type = status;
        }

        TextView view = helper.getView(R.id.text_shade_content);
        // Only type 0 with status display on shows the shade with the not_nums text. For example,
        // type 2, or mIsShowGoodsStatus false, hides it, so a recycled row does not keep an old
        // shade.
        if ((type == 0) && mIsShowGoodsStatus) {
            shadeLayout.setVisibility(View.VISIBLE);
            view.setText(R.string.not_nums);
        } else {
            shadeLayout.setVisibility(View.GONE);
        }

    }

    private void handleAttrName(final BaseViewHolder helper, final GiftGoodsModel item) {
        TextView textView = helper.getView(R.id.text_attr_name);

        String selectAttr = item.getSelectAttr();

        // An empty selectAttr clears the text and styling. The click listener is set
        // either way.
        if (!TextUtils.isEmpty(selectAttr)) {
            textView.setText(selectAttr);
            // The bordered background, down arrow and 2dp drawable padding are applied only in
            // this mode.
            if (mIsSetAttrNameBack) {
                textView.setBackgroundResource(R.drawable.colorddd_stoke);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.picker_arrow_down);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                textView.setCompoundDrawablePadding(DpUtils.dp2px(2));
            }
        } else {
            textView.setText("");
            if (mIsSetAttrNameBack) {
                textView.setBackgroundResource(0);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nameClickListener != null) nameClickListener.onClick(item);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void handleGoodsName(BaseViewHolder helper, GiftGoodsModel item) {
        TextView textView = helper.getView(R.id.text_goods_name);

        String goodsName = item.getGoodsName();

        // An empty name clears the text.
        if (!TextUtils.isEmpty(goodsName)) {
            textView.setText(goodsName);
        } else {
            textView.setText("");
        }
    }

    private void handleNums(BaseViewHolder helper, GiftGoodsModel item) {
        TextView texView = helper.getView(R.id.text_goods_num);

        // The flag never changes after construction, so this adapter never makes the count visible
        // again.
        if (!mIsShowCount) {
            texView.setVisibility(View.GONE);
            return;
        }

        Integer nums;
        // For example, an order item whose getNums() is 2 shows ×2.
        if (mIsFromOrder) {
            nums = item.getNums();
        } else {
            nums = item.getGoodsNums();
        }

        // A null count clears the text.
        if (nums != null) {
            texView.setText(String.format(numsString, nums));
        } else {
            texView.setText("");
        }
    }

    private void handleCheckBox(BaseViewHolder helper, final GiftGoodsModel item) {
        CheckBox view = helper.getView(R.id.checkbox);

        view.setVisibility(mIsCheckMode ? View.VISIBLE : View.GONE);
        // The checked state comes from item.isChoose() on each bind. The adapter itself never
        // writes a tap back to the item.
        view.setChecked(item.isChoose());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkClickListener != null) checkClickListener.onCheckClick(item);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface NameClickListener {
        void onClick(GiftGoodsModel item);
    }

    public interface CheckClickListener {
        void onCheckClick(GiftGoodsModel item);
    }

    public interface TextChangeListener {
        void onTextChangeListener(GiftGoodsModel item);
    }
}
