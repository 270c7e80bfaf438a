/*
 * Binds each BrandSecondModel row to a name label and a nested RecyclerView that lists the row's
 * thirdList. The row's imgType picks the nested list's layout manager and child adapter. Each
 * child adapter gets a tap listener that looks up the tapped entry in the same thirdList it shows.
 * A "cate" entry opens BrandThirdDetailActivity with a bundle holding its id and name, a "brand"
 * entry opens BrandDetailIntroduceActivity with its pushId, and any other type does nothing.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.adapter

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_brand.brand_type.BrandDetailIntroduceActivity
import com.ixriria.aumall.modules.home_brand.brand_type.BrandThirdDetailActivity
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandSecondModel
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandThirdModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BrandThirdTypeContentAdapter(data: List<BrandSecondModel>) : BaseQuickAdapter<BrandSecondModel, BaseViewHolder>(R.layout.item_third_type, data) {
    override fun convert(helper: BaseViewHolder, item: BrandSecondModel) {
        helper.getView<TextView>(R.id.text_brand_name).text = item.name
        val child = helper.getView<RecyclerView>(R.id.recycler_child)
        val manager: RecyclerView.LayoutManager
        val adapter: BaseQuickAdapter<BrandThirdModel, BaseViewHolder>
        // imgType 1 gives a three-column grid and 2 a single column. Any other value returns with
        // only the name set and the nested list emptied.
        when (item.imgType) {
            1 -> {
                // With three columns, a thirdList of 7 entries lays out as rows of 3, 3 and 1.
                manager = GridLayoutManager(mContext, 3)
                adapter = BrandThirdTypeChildAdapter(item.thirdList)
                adapter.setOnItemClickListener { _, _, position ->
                    val entity = item.thirdList[position]
                    if ("cate" == entity.type) {
                        val bundle = Bundle()
                        // The !! throws if a "cate" entry has a null pushId, while the "brand"
                        // branch passes pushId on unchanged.
                        bundle.putInt("brandId", entity.pushId!!)
                        bundle.putString("brandName", entity.name)
                        BrandThirdDetailActivity.launchActivity(mContext, BrandThirdDetailActivity::class.java, bundle)
                    } else if ("brand" == entity.type) {
                        BrandDetailIntroduceActivity.launchActivity(mContext, entity.pushId)
                    }
                }
            }
            2 -> {
                manager = LinearLayoutManager(mContext)
                adapter = BrandThirdTypeNormalAdapter(item.thirdList)
                // The tap handling matches the grid branch; only the layout manager and the child
                // adapter class differ.
                adapter.setOnItemClickListener { _, _, position ->
                    val entity = item.thirdList[position]
                    if ("cate" == entity.type) {
                        val bundle = Bundle()
                        bundle.putInt("brandId", entity.pushId!!)
                        bundle.putString("brandName", entity.name)
                        BrandThirdDetailActivity.launchActivity(mContext, BrandThirdDetailActivity::class.java, bundle)
                    } else if ("brand" == entity.type) {
                        BrandDetailIntroduceActivity.launchActivity(mContext, entity.pushId)
                    }
                }
            }
            else -> {
                // Row views are recycled, so a view reused from an imgType 1 or 2 row would still
                // show that row's children unless the adapter is cleared here.
                child.adapter = null
                return
            }
        }
        child.layoutManager = manager
        child.adapter = adapter
    }
}
