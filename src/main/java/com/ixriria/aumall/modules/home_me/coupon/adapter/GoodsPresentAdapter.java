/*
 * Binds each promotion gift group to a row with an HTML-styled title and a nested vertical list.
 * All Promotion items from every inner group are flattened into one list for that list. A
 * PresenterNewAdapter shows the list and gets the outer presenter and activity id.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.coupon.m.Promotion;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionInnner;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModelNew;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsPresentAdapter extends BaseQuickAdapter<PromotionListModelNew, BaseViewHolder> {
    private BasePresenter presenter;
    /**
     * Passed unchanged to every nested adapter this adapter creates.
     */
    private Integer activityId;

    public GoodsPresentAdapter(List<PromotionListModelNew> datas, BasePresenter presenter, Integer activityId) {
        super(R.layout.item_goodspresent, datas);
        this.presenter = presenter;
        this.activityId = activityId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionListModelNew model) {
        TextView textPresentName = helper.getView(R.id.present_name);
        // Html.fromHtml applies any markup in the summary title as styled text.
        textPresentName.setText(Html.fromHtml(model.getSumTitle()));
        // A new list is built on each bind; items keep the order of the inner groups and of each
        // group's own list.
        List<Promotion> promotions = new ArrayList<>();
        for (PromotionInnner innner : model.getCarGiftVO()) {
            promotions.addAll(innner.getList());
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_promotion);
        // A new layout manager and adapter are set on each bind, so a recycled row drops the
        // previous group's items.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new PresenterNewAdapter(promotions, presenter, activityId));
    }
}
