/*
 * Builds a bottom-sheet dialog that lists gift goods and lets the user view a gift, pick one, or
 * confirm the current pick. The setters store texts, visibility values, flags, listeners and a
 * copy of the list in fields and return this, so they can be chained. create() reads those fields
 * only at that moment, so every setter that should take effect must run before it. mData and the
 * current pick mGiftGoodsModel are shared: setListData fills them, the check handler changes the
 * items' chosen flags and the pick, and the confirm button hands the pick to the confirm listener.
 */
package com.ixriria.aumall.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.order.sure_orders.adapter.BottomGiftListAdapter;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.ixriria.aumall.utils.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GiftBottomDialogManager {

    private Context mContext;
    private String mTitleText;
    /**
     * Starts as GONE, so the content text stays hidden unless setContentVisibility is called.
     */
    private int mContentVisible = View.GONE;
    private String mContent;
    /**
     * An unset int is 0, which equals View.VISIBLE, so the confirm button shows by default.
     */
    private int mConfirmbuttonVisible;
    /**
     * 0 means no height was set; create() then fills in a default from the screen height.
     */
    private int mDialogHeight;
    /**
     * The current pick. setListData sets it to the first chosen item, and a check-mode click
     * replaces it. It stays null until one of these happens.
     */
    private GiftGoodsModel mGiftGoodsModel;

    private BottomGiftListAdapter bottomGiftListAdapter;
    /**
     * Owned list. setListData copies items into it, the adapter is given this same list, and the
     * check handler changes the chosen flags on its items in place.
     */
    private List<GiftGoodsModel> mData = new ArrayList<>();
    private CloseListener closeListener;
    private NameClickListener nameClickListener;
    private ConfirmClickListener confirmClickListener;
    private ChangeSelectListener changeSelectListener;
    private TextChangeListener textChangeListener;
    /**
     * These flags are handed to the adapter constructor in create(). isCheckMode also decides
     * whether a check click changes the pick.
     */
    private boolean isFromOrder;
    private boolean isCheckMode;
    private boolean isSetAttrNameBack;
    private boolean isShowCount = true;
    private boolean isShowGoodsStatus = false;
    private boolean isShowChangeText;

    public GiftBottomDialogManager(Context context) {
        this.mContext = context;
    }

    /**
     * Inflates the layout, applies the stored settings, creates a new adapter, and wires every
     * click to the dialog. Each call returns a new Dialog.
     */
    public Dialog create() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_orders, null);
        TextView textDialogTitle = contentView.findViewById(R.id.text_dialog_title);
        ImageView imageClose = contentView.findViewById(R.id.iamge_close);
        Button confirmButton = contentView.findViewById(R.id.button_confirm);
        TextView textDialogContent = contentView.findViewById(R.id.text_dialog_content);
        textDialogTitle.setText(mTitleText);
        textDialogContent.setVisibility(mContentVisible);
        confirmButton.setVisibility(mConfirmbuttonVisible);
        textDialogContent.setText(mContent);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view_bottom_orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is added only when the list has no decoration yet, so dividers never stack.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .color(mContext.getResources().getColor(R.color.colorededed))
                    .sizeResId(R.dimen.space_1).build());
        }

        // The adapter copies the flag values as they are now. A setter called after create() does
        // not reach this adapter.
        bottomGiftListAdapter = new BottomGiftListAdapter(mData,isFromOrder,isCheckMode,isSetAttrNameBack,isShowCount,isShowGoodsStatus,isShowChangeText);
        bottomGiftListAdapter.bindToRecyclerView(recyclerView);
        bottomGiftListAdapter.setEmptyView(R.layout.view_empty_list);

        recyclerView.setAdapter(bottomGiftListAdapter);
        // The computed default is stored back into mDialogHeight, so later create() calls reuse
        // it. For example, a screen height of 1920 gives 1920 * 3 / 5 = 1152; the multiplication
        // comes first, so integer division loses less.
        if(mDialogHeight == 0){
            mDialogHeight = ScreenUtils.getScreenHeight(mContext) * 3 / 5;
        }
        Dialog dialog = new BottomDialogBuilder(mContext, contentView).setHeight(mDialogHeight).create();
        // The dialog closes first, then the listener gets mGiftGoodsModel. setListData and a
        // check-mode selection set that field. If no item was chosen, the listener is not called.
        confirmButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmClickListener != null) {
                if (mGiftGoodsModel != null) {
                    confirmClickListener.onClick(mGiftGoodsModel);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Closing the dialog always runs, and the close listener is called only if one was set.
        imageClose.setOnClickListener(v -> {
            dialog.dismiss();
            if (closeListener != null) {
                closeListener.onCloseListener();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping a row opens the goods detail screen for that row's item, using its goodsId,
        // productId and goodsType.
        bottomGiftListAdapter.setOnItemClickListener((adapter, view, position) -> {
                if(mData== null)
                return;
                GiftGoodsModel giftGoodsModel = mData.get(position);
                GoodsDetailNewsActivity.launchActivity(mContext,giftGoodsModel.getGoodsId(),giftGoodsModel.getProductId(),giftGoodsModel.getGoodsType(),null);

        });
        // Name clicks go straight to the caller's listener, and are ignored if none was set.
        bottomGiftListAdapter.setOnAttrNameClickListener(new BottomGiftListAdapter.NameClickListener() {
            @Override
            public void onClick(GiftGoodsModel giftGoodsModel) {
                if (nameClickListener != null) {
                    nameClickListener.onClick(giftGoodsModel);
                }
            }
        });
        // Has an effect only in check mode. Items with promotionGiftType 0 cannot be picked.
        // Otherwise every item whose goodsId matches the tapped item is marked chosen and all
        // others are cleared. For example, in A(id 5) and B(id 7), tapping B leaves A unchosen and
        // B chosen, and B becomes the pick. The list is then redrawn and the select listener is
        // told.
        bottomGiftListAdapter.setOnCheckClickListener(new BottomGiftListAdapter.CheckClickListener() {
            @Override
            public void onCheckClick(GiftGoodsModel giftGoodsModel) {
                if(isCheckMode){
                    if(giftGoodsModel.getPromotionGiftType() == 0){
                        return;
                    }
                    for (GiftGoodsModel giftModel : mData) {
                        if(giftGoodsModel.getGoodsId() == giftModel.getGoodsId()){
                            giftModel.setChoose(true);
                        }else{
                            giftModel.setChoose(false);
                        }
                    }
                    mGiftGoodsModel = giftGoodsModel;
                    bottomGiftListAdapter.notifyDataSetChanged();
                    if (changeSelectListener != null) {
                        changeSelectListener.onSelect(giftGoodsModel);
                    }
                }
            }
        });


        // Text changes are passed through unchanged to the caller's listener, if one was set.
        bottomGiftListAdapter.setOnTextChangeListener(new BottomGiftListAdapter.TextChangeListener(){

            @Override
            public void onTextChangeListener(GiftGoodsModel giftGoodsModel) {
                if(textChangeListener != null){
                    textChangeListener.onTextChangeListener(giftGoodsModel);
                }
            }
        });
        return dialog;
    }

    /**
     * Each listener setter replaces any listener set before and returns this for chaining.
     */
    public GiftBottomDialogManager setOnAttrNameClickListener(NameClickListener nameClickListener) {
        this.nameClickListener = nameClickListener;
        return this;
    }
    public GiftBottomDialogManager setOnChangeSelectListener(ChangeSelectListener changeSelectListener) {
        this.changeSelectListener = changeSelectListener;
        return this;
    }

    public GiftBottomDialogManager setOnConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        return this;
    }

    public GiftBottomDialogManager setOnTextChangeListner(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
        return this;
    }

    public GiftBottomDialogManager setOnCloseListner(CloseListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    public GiftBottomDialogManager setTitle(String titleText) {
        mTitleText = titleText;
        return this;
    }

    public GiftBottomDialogManager setContentVisibility(int visibility) {
        mContentVisible = visibility;
        return this;
    }

    public GiftBottomDialogManager setContent(String content) {
        mContent = content;
        return this;
    }

    public GiftBottomDialogManager setConfirmButtonVisibility(int visibility) {
        mConfirmbuttonVisible = visibility;
        return this;
    }

    /**
     * A null list leaves both the data and the pick unchanged. Otherwise the items are copied in,
     * and the first item flagged chosen becomes the pick. If no item is flagged, mGiftGoodsModel
     * keeps its earlier value.
     */
    public GiftBottomDialogManager setListData(List<GiftGoodsModel> listData) {
        if (listData != null) {
            mData.clear();
            mData.addAll(listData);
            for (GiftGoodsModel orderSectionModel : mData) {
                if (orderSectionModel.isChoose()) {
                    mGiftGoodsModel = orderSectionModel;
                    break;
                }
            }
        }
        return this;
    }

    /**
     * Passing 0 makes create() use its screen-based default.
     */
    public GiftBottomDialogManager setDialogHeight(int height) {
        mDialogHeight = height;
        return this;
    }

    public GiftBottomDialogManager setIsFromOrder(boolean isFromOrder) {
        this.isFromOrder = isFromOrder;
        return this;
    }

    public GiftBottomDialogManager setIsCheckMode(boolean isCheckMode) {
        this.isCheckMode = isCheckMode;
        return this;
    }

    public GiftBottomDialogManager setIsAttrNameBack(boolean isSetAttrNameBack) {
        this.isSetAttrNameBack = isSetAttrNameBack;
        return this;
    }

    public GiftBottomDialogManager setIsShowCount(boolean isShowCount) {
        this.isShowCount = isShowCount;
        return this;
    }

    public GiftBottomDialogManager setIsShowGoodsStatus(boolean isShowGoodsStatus) {
        this.isShowGoodsStatus = isShowGoodsStatus;
        return this;
    }

    public GiftBottomDialogManager setIsShowChangeText(boolean isShowChangeText) {
        this.isShowChangeText = isShowChangeText;
        return this;
    }

    /**
     * Callbacks the caller supplies. Each receives the gift item that the adapter or the selection
     * logic reports.
     */
    public interface NameClickListener {
        void onClick(GiftGoodsModel giftGoodsModel);
    }
    public interface CloseListener {
        void onCloseListener();
    }
    public interface TextChangeListener {
        void onTextChangeListener(GiftGoodsModel giftGoodsModel);

    }
    public interface ConfirmClickListener {
        void onClick(GiftGoodsModel giftGoodsModel);
    }
    public interface ChangeSelectListener{
        void onSelect(GiftGoodsModel orderSectionModel);
    }
}
