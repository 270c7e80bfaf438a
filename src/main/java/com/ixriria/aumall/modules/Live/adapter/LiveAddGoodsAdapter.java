/*
 * Drives a draggable three-column grid of goods chosen for a live stream, where the code treats
 * position 0 as a fixed add tile. The add tile has no delete button, cannot start a drag or be
 * swapped, and opens the goods picker with the other items. Delete buttons remove goods from the
 * list shared with the base adapter and redraw. The adapter listens to its own drag events to show
 * a mask and vibrate while an item is held, and it redraws when a drag or swipe ends.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.activity.LiveChoiceGoodsActivity;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.utils.PViewSizeUtils;

import java.util.ArrayList;

/**
 * LiveDescription: 直播商品之商品列表的适配器
 */
public class LiveAddGoodsAdapter extends BaseItemDraggableAdapter<SysAuGoods, BaseViewHolder> implements OnItemDragListener {
    private final Fragment fragment;
    /**
     * This is the same list passed to the base adapter, so removing from it changes what is shown.
     */
    private ArrayList<SysAuGoods> data;
    private int userId;
    private int itemWidth;

    public LiveAddGoodsAdapter(ArrayList<SysAuGoods> data, Fragment fragment, int userId) {
        super(R.layout.living_add_goods_item, data);
        this.data = data;
        this.fragment = fragment;
        this.userId = userId;
        // Sets the width of each of the three tiles: screen width minus 24dp and 20dp, divided by
        // three. For example, a 1080px screen at 3x density gives (1080 - 72 - 60) / 3 = 316px.
        itemWidth = (PViewSizeUtils.getScreenWidth(fragment.getActivity())- PViewSizeUtils.dp(fragment.getActivity(),24)- PViewSizeUtils.dp(fragment.getActivity(),20))/3;
        setOnItemDragListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {
        handleOtherView(helper, item);
        setGoodsImage(helper, item);
    }

    /*每个页面其他视图的控制*/
    private void handleOtherView(BaseViewHolder helper, SysAuGoods item) {
        ImageView deleteGoods = ((ImageView) helper.getView(R.id.delete_goods));
        // The click removes this item from the shared list and redraws every row, which also
        // refreshes positions so the add tile is still found at 0.
        deleteGoods.setOnClickListener(v -> {
            data.remove(item);
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The add tile at position 0 gets no delete button.
        if (helper.getLayoutPosition() == 0){
            deleteGoods.setVisibility(View.GONE);
        }else {
            deleteGoods.setVisibility(View.VISIBLE);
        }


    }

    /*商品视图的设置*/
    private void setGoodsImage(BaseViewHolder helper, SysAuGoods item) {

        RelativeLayout itemLayout = helper.getView(R.id.add_goods_item_layout);
        PViewSizeUtils.setViewSize(itemLayout,itemWidth,1);
        ImageView mainGoodsImage = helper.getView(R.id.main_goods_image);
        mainGoodsImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Tiles tagged "add_item" show a local resource and open the goods picker. Other tiles
        // load the goods image with the OSS style suffix.
        if ("add_item".equals(item.getTag())) {
            mainGoodsImage.setImageResource(item.getResId());

            mainGoodsImage.setOnClickListener(v -> {
                // Passes a copy of the current items with index 0, the add tile, removed, so the
                // picker gets only real goods and the adapter's own list is left as it is.
                LiveChoiceGoodsActivity.launchActivity(fragment, new ArrayList<SysAuGoods>(mData) {{
                    remove(0);
                }}, userId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            ImageLoader.displayImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", mainGoodsImage);
        }
    }


    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        // Any move from or onto position 0 is refused, which keeps the add tile first.
        if (from == 0 || to == 0) {
            return;
        }

        super.onItemDragMoving(source, target);
    }

    /**
     * This listener overload does nothing; reordering goes through the two-holder override above.
     */
    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        // The add tile gets no mask and no vibration.
        if (pos == 0) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        View mask = holder.getView(R.id.mask);
        mask.setVisibility(View.VISIBLE);


        //震动一下
        Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // A 50 ms vibration signals that the item was picked up.
        vib.vibrate(50);
    }

    @Override
    public void onItemSwipeClear(RecyclerView.ViewHolder viewHolder) {
        super.onItemSwipeClear(viewHolder);
        // A full redraw makes the rows rebind with their current positions after the swipe.
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        View mask = holder.getView(R.id.mask);
        // Hides the mask shown at drag start and rebinds every row so the delete buttons match the
        // new positions.
        mask.setVisibility(View.GONE);
        notifyDataSetChanged();
    }
}
