/*
 * Binds each HomeBrandModel into item_home_brand_view: the logo and name, a click on the logo that
 * opens the brand page by the brand's id, and a nested RecyclerView of the brand's goods. The
 * isFresh value given to the constructor is passed unchanged to every goods detail launched from
 * any nested list.
 */
package com.ixriria.aumall.modules.home.newhome.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsDetailLikeAdapter
import com.ixriria.aumall.modules.home.newhome.m.HomeBrandModel
import com.ixriria.aumall.modules.home_brand.brand_type.BrandDetailIntroduceActivity
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The brands of the home brand section: logo and name (opening the brand page), and the brand's
 * goods below (opening goods detail with isFresh).
 */
class HomeBrandViewAdapter(mDates: List<HomeBrandModel>?, val isFresh: Int) :
    BaseQuickAdapter<HomeBrandModel, BaseViewHolder>(R.layout.item_home_brand_view, mDates) {

    override fun convert(holder: BaseViewHolder?, item: HomeBrandModel?) {
        // Skips binding when the library hands in a null holder or item, which the nullable
        // override signature allows.
        if (holder == null || item == null) return
        ImageLoader.displayImage(mContext, item.logo, holder.getView<ImageView>(R.id.image_brand_logo))
        holder.setText(R.id.text_brand_name, item.name)
        holder.getView<ImageView>(R.id.image_brand_logo).setOnClickListener {
            BrandDetailIntroduceActivity.launchActivity(mContext, item.id)
        }
        // A new GoodsDetailLikeAdapter is made on each bind, so a recycled row shows the goods of
        // its new brand rather than those of the old one.
        val goodsAdapter = GoodsDetailLikeAdapter(item.goodsList)
        goodsAdapter.setOnItemClickListener { adapter, _, position ->
            val goodsInfo = adapter.data[position] as SysAuGoods
            GoodsDetailNewsActivity.launchActivity(mContext, goodsInfo.id, goodsInfo.productId, goodsInfo.goodsType, goodsInfo.activityId, isFresh, true)
        }
        // This method sets only the adapter and no layout manager, and a RecyclerView displays
        // nothing without one.
        holder.getView<RecyclerView>(R.id.recycler_brand_goods_child).adapter = goodsAdapter
    }
}
