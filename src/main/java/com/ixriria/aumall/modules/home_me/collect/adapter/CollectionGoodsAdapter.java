/*
 * Binds each favorited product to one row of the favorites list, in a normal mode or an edit mode
 * chosen by the status string. convert fills the row's image, prices, label strip, selling point,
 * favorite count and availability overlay. It also wires row click, long press and the swipe
 * menu's share and delete buttons to a single RightListener, and reports each click to the
 * analytics helper. In edit mode each row shows a checkbox that mirrors the model's own selection
 * flag. Label sub-adapters are kept in a SparseArray keyed by layout position and reused across
 * binds.
 */
package com.ixriria.aumall.modules.home_me.collect.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter;
import com.ixriria.aumall.modules.home_me.collect.CollectionActivity;
import com.ixriria.aumall.modules.home_me.collect.m.CollectionGoodsModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * 收藏商品列表(正常模式 & 编辑模式 两种状态)
 */
public class CollectionGoodsAdapter extends BaseQuickAdapter<CollectionGoodsModel, BaseViewHolder> {

    //Tag-adapter
    private SparseArray<LabelAdapter> adapterMap = new SparseArray<>();

    /**
     * Only "edit" and "common" are tested in convert: "edit" shows the checkbox and "common" hides
     * it. setStatus only stores the value, so rows already on screen change only when they are
     * bound again, for example after the caller notifies the adapter.
     */
    private String status = "common";
    private CollectionActivity activity;
    private RightListener mOnDeleteListener;

    public CollectionGoodsAdapter(CollectionActivity activity, List<CollectionGoodsModel> data) {
        super(R.layout.item_collection_goods, data);
        this.activity = activity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionGoodsModel model) {
        EasySwipeMenuLayout contain = helper.getView(R.id.swipe_contain);
        ImageView imgShopChild = helper.getView(R.id.img_shop_child);
        LinearLayout content = helper.getView(R.id.content);
        // The click lambdas read mOnDeleteListener when the click happens, not at bind time, so
        // setListener still takes effect on rows bound before it was called. With no listener set,
        // the click is only reported to analytics.
        content.setOnClickListener(v -> {
                    if (null != mOnDeleteListener) {
                        mOnDeleteListener.setContentClickListener(model);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );

        content.setOnLongClickListener(v -> {
            //长点击监听
            if (null != mOnDeleteListener) {
                mOnDeleteListener.setOnLongClickListener(imgShopChild, model);
            }
            // Returning true consumes the long press, so the content click handler does not run
            // when the finger lifts.
            return true;
        });

        // In edit mode the checkbox shows the model's flag as it was at bind time. A change in
        // selection shows up only after the model is updated and the row is bound again.
        CheckBox checkbox = helper.getView(R.id.checkbox);
        if ("edit".equals(status)) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(model.isCheckboxStatus());
        } else if ("common".equals(status)) {
            checkbox.setVisibility(View.GONE);
        }

        //Tag
        RecyclerView labelRecycler = helper.getView(R.id.label_recycler);
        List<String> labelList = model.getLabelList();
        // Label adapters are cached by layout position and rebuilt when a model with another
        // label list is bound there.
        LabelAdapter labelAdapter = adapterMap.get(helper.getLayoutPosition());
        // The data comparison checks identity, not contents. A new list instance with equal labels
        // still creates a fresh LabelAdapter.
        if (labelAdapter == null || labelAdapter.getData() != labelList) {
            labelAdapter = new LabelAdapter(labelList);
            adapterMap.put(helper.getLayoutPosition(), labelAdapter);
        }
        labelRecycler.setAdapter(labelAdapter);

        TextView textFlag = helper.getView(R.id.text_flag);
        if (model != null) {
            String sellPoint = model.getSellPoint();
            if (!TextUtils.isEmpty(sellPoint)) {
                textFlag.setVisibility(View.VISIBLE);
                textFlag.setText(sellPoint);
            } else {
                textFlag.setVisibility(View.GONE);
            }
        }

        TextView tvMarkingPrice = helper.getView(R.id.text_marking_price);
        // A null market price clears the text, so a recycled row shows no earlier price.
        if (model.getMarketPrice() != null) {
            // setFlags replaces every paint flag with strike-through plus anti-aliasing, so the
            // market price is drawn crossed out.
            tvMarkingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Rounds half up to two decimals, so 12.345 shows as "¥12.35" and 12 as "¥12.00".
            tvMarkingPrice.setText("¥" + model.getMarketPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            tvMarkingPrice.setText("");
        }
        CommonUtils.setTextFonts(tvMarkingPrice, mContext);
        TextView tvGoods = helper.getView(R.id.tv_goods);
        TextView tv_selling_price = helper.getView(R.id.tv_selling_price);
        TextView tvTime = helper.getView(R.id.text_collection);
        FrameLayout layoutSelled = helper.getView(R.id.layout_selled);
        TextView textGoodsStatus = helper.getView(R.id.text_goods_status);
        // A non-empty image path gets an image-processing style query appended. An empty or null
        // path shows the local placeholder instead.
        if (!TextUtils.isEmpty(model.getImg())) {
            ImageLoader.displayItemImage(mContext, model.getImg() + "?x-oss-process=style/goods-middle", imgShopChild);
        } else {
            imgShopChild.setImageResource(R.mipmap.preloading_pic);
        }
        if (model.getSellPrice() != null) {
            tv_selling_price.setVisibility(View.VISIBLE);
            // Uses the same two-decimal half-up rounding as the market price. A null selling price
            // hides the view.
            tv_selling_price.setText("¥" + model.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            tv_selling_price.setVisibility(View.GONE);
        }
        CommonUtils.setTextFonts(tv_selling_price, mContext);
        CommonUtils.setSmallImageIcon(model.getName(), model.getTitleImg(), tvGoods, mContext);
        // The count is joined to the suffix as it is, so 25 becomes "25人收藏" and a null count
        // becomes "null人收藏".
        tvTime.setText(model.getFavorite() + "人收藏");
        // Status 1 hides the overlay. Status 2 shows it with the invalid-goods string resource,
        // and status 3 shows it with the restocking text.
        switch (model.getGoodsStatus()) {
            case 1:
                layoutSelled.setVisibility(View.GONE);
                break;
            case 2://失效
                layoutSelled.setVisibility(View.VISIBLE);
                textGoodsStatus.setText(mContext.getResources().getString(R.string.invalid_goods));
                break;
            case 3://补货
                layoutSelled.setVisibility(View.VISIBLE);
                textGoodsStatus.setText("补货中");
                break;
        }

        // Share and delete sit in the swipe menu. Each forwards this row's model to the listener
        // and does not change the adapter's data.
        helper.getView(R.id.text_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnDeleteListener) {
                    mOnDeleteListener.setOnShareListener(model);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        helper.getView(R.id.text_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnDeleteListener) {
                    mOnDeleteListener.setOnDeleteListener(model);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 滑动菜单点击发生改变
     */
    public void setListener(RightListener itemListener) {
        // Only one listener is held for all rows; a later call replaces the earlier one.
        this.mOnDeleteListener = itemListener;
    }

    /**
     * Callbacks for row actions. Each one receives the bound model, and the long press also
     * receives the product image view.
     */
    public interface RightListener {

        void setOnLongClickListener(View view, CollectionGoodsModel model);

        void setOnDeleteListener(CollectionGoodsModel model);

        void setOnShareListener(CollectionGoodsModel model);

        void setContentClickListener(CollectionGoodsModel model);
    }
}
