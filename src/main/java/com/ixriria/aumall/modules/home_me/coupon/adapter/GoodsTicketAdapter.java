/*
 * Binds each GoodsTicketModel row to the item_goods_ticket layout, showing product name, image,
 * choose tip and count string. Each row also holds a vertical nested list of its GoodsTicketInner
 * entries, drawn by GoodsTicketInnerAdapter. The one CouponPresenter given here is handed to every
 * nested adapter, so changes made in any nested row reach the same presenter.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.coupon.m.GoodsTicketInner;
import com.ixriria.aumall.modules.home_me.coupon.m.GoodsTicketModel;
import com.ixriria.aumall.modules.home_me.coupon.p.CouponPresenter;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsTicketAdapter extends BaseQuickAdapter<GoodsTicketModel, BaseViewHolder> {

    /**
     * Not used by this adapter itself; only passed down to each nested adapter.
     */
    private CouponPresenter mPresenter;

    public GoodsTicketAdapter(List<GoodsTicketModel> datas, CouponPresenter presenter) {
        super(R.layout.item_goods_ticket, datas);
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsTicketModel item) {
        ImageView image_goods = holder.getView(R.id.image_goods);
        TextView text_goods_name = holder.getView(R.id.text_goods_name);
        TextView text_git_num = holder.getView(R.id.text_git_num);
        TextView text_has_choose = holder.getView(R.id.text_has_choose);

        text_goods_name.setText(item.getProductName());
        ImageLoader.displayImage(mContext, item.getImage(), image_goods);
        text_git_num.setText(item.getChooseTip());
        text_has_choose.setText(item.getNumStr());

        // Each inner entry is stamped with its parent's ticketExtraId so the inner adapter can
        // send it with every presenter call. For a parent whose id is 7, all its inner rows then
        // report 7. This runs on every bind and overwrites any earlier value.
        List<GoodsTicketInner> datas = item.getTicketForGoodsVOList();
        for (GoodsTicketInner data : datas) {
            data.setTicketExtraId(item.getTicketExtraId());
        }
        // A fresh layout manager and adapter are attached on every bind, because the holder may be
        // recycled from another parent row and would otherwise still show that row's inner list.
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new GoodsTicketInnerAdapter(datas, mPresenter));
    }
}
