/*
 * Binds each TypeItemModel to a shop-cart activity row, choosing the row's behaviour by item.type.
 * Type 1 is the invalid-goods row, where tapping the search_more text asks the presenter to delete
 * all failed items. Types 2 and 3 make the whole layout open SearchCouponGoodsActivity with a
 * PlatformModel or a PromotionModel. Type 1 returns early; every other type falls through to
 * shared code that undoes the type-1 styling, because a recycled row may still carry it.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.goods_detail.model.PlatformModel
import com.ixriria.aumall.modules.home.goods_detail.model.PromotionModel
import com.ixriria.aumall.modules.home_me.coupon.SearchCouponGoodsActivity
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.TypeItemModel
import com.ixriria.aumall.modules.home_shop_cart.shopcart.p.ShopCartPresenter
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ShopCartTypeAdapter(mDates: MutableList<TypeItemModel>, val presenter: ShopCartPresenter)
    : BaseQuickAdapter<TypeItemModel, BaseViewHolder>(R.layout.item_shop_cart_type, mDates) {


    override fun convert(holder: BaseViewHolder?, item: TypeItemModel?) {
        // A null holder or item leaves the row as it is.
        item ?: return
        holder ?: return
        val promotion_type = holder.getView<TextView>(R.id.promotion_type)
        val image_left = holder.getView<ImageView>(R.id.image_left)
        val search_more = holder.getView<TextView>(R.id.search_more)
        val promotion_condition = holder.getView<TextView>(R.id.promotion_condition)
        val search_more_layout = holder.getView<ViewGroup>(R.id.search_more_layout)
        when (item.type) {
            1 -> {
                //失效商品
                search_more_layout.visibility = visible
                // Clearing the layout's listener drops any activity-opening tap left from a
                // recycled type 2 or 3 row, so only the search_more text reacts here.
                search_more_layout.setOnClickListener(null)
                search_more_layout.isClickable = false
                promotion_type.visibility = gone
                image_left.visibility = gone
                search_more.text = item.leftName
                search_more.setTextColor(search_more.resources.getColor(R.color.colorffe93246))
                search_more.setOnClickListener {
                    // deleteIds is passed on unchanged and may be null, since TypeItemModel
                    // defaults it to null.
                    presenter.deleteALLFailure(item.deleteIds)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                promotion_condition.text = item.content
                promotion_condition.setTextColor(promotion_condition.resources.getColor(R.color.colorff999))
                // Returning here keeps the shared code below from showing the title and image
                // again and from removing the delete listener.
                return
            }
            2 -> {
                //平台活动
                search_more_layout.setOnClickListener {
                    val platformModel = PlatformModel()
                    platformModel.activityLabel = item.typeStr
                    platformModel.activityName = item.content
                    platformModel.platformActivityId = item.id
                    SearchCouponGoodsActivity.launchActivity(mContext, platformModel)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            3 -> {
                //商家营销 满减飘送
                search_more_layout.setOnClickListener {
                    val promotionModel = PromotionModel()
                    promotionModel.activityName = item.typeStr
                    promotionModel.promotionActivityId = item.id
                    // rule is -1 when the TypeItemModel was built without one.
                    promotionModel.rule = item.rule
                    SearchCouponGoodsActivity.launchActivity(mContext, promotionModel)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            else -> {
                // Unknown types get no tap action on the layout.
                search_more_layout.setOnClickListener(null)
                search_more_layout.isClickable = false
            }
        }
        // These resets matter when the row was last bound as type 1, whose search_more text
        // deleted items and was red.
        search_more.setOnClickListener(null)
        search_more.isClickable = false
        image_left.visibility = visible
        promotion_type.text = item.typeStr
        promotion_type.visibility = visible
        promotion_type.setTextColor(promotion_type.resources.getColor(R.color.color333))

        promotion_condition.text = item.content
        promotion_condition.visibility = visible
        promotion_condition.setTextColor(promotion_condition.resources.getColor(R.color.color333))

        search_more.text = item.leftName
        search_more.setTextColor(search_more.resources.getColor(R.color.color333))

    }
}
