/*
 * Binds one shopping-cart group per row, and each row stacks several sections: a header list of
 * type labels, an optional discounted-purchase strip, the group's regular goods, its gifts and its
 * redemption goods. Each section is a nested RecyclerView with its own adapter. convert drives the
 * order: it calls handleRecyclerViewType, then handleBuyGoods, then wires the child lists. The
 * fragment, type string and presenter given to this adapter are passed down to the nested
 * adapters, so their actions reach the same presenter. Sections with null or empty data are
 * hidden, so a recycled row never keeps the previous group's content.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.adapter

import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_shop_cart.shopcart.ShopCartFragment
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.ShopCartWithCertainActivityModel
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.TypeItemModel
import com.ixriria.aumall.modules.home_shop_cart.shopcart.p.ShopCartPresenter
import com.ixriria.aumall.utils.DpUtils
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class ShopCartParentAdapter(
    mDates: List<ShopCartWithCertainActivityModel>,
    val shopCartFragment: ShopCartFragment,
    val type: String,
    val presenter: ShopCartPresenter
) :
    BaseQuickAdapter<ShopCartWithCertainActivityModel, BaseViewHolder>(R.layout.item_shop_cart_parent, mDates) {

    /**
     * Resolved on first use from the adapter's context; the cast requires the list to be hosted
     * directly in an Activity.
     */
    private val activity by lazy { mContext as Activity }

    override fun convert(helper: BaseViewHolder?, item: ShopCartWithCertainActivityModel?) {
        // BaseQuickAdapter declares both parameters nullable; nothing is bound if either is null.
        if (helper == null || item == null) return

        handleRecyclerViewType(helper, item)

        handleBuyGoods(helper, item)

        // 正常的商品列表
        val recyclerParent = helper.getView<RecyclerView>(R.id.recycler_parent)
        // A fresh child adapter is built on every bind, so a recycled row always shows the current
        // group's goods.
        ShopCartChildGoodsAdapter(item.goodsCarExtraVOList, type, presenter, activity).apply {
            bindToRecyclerView(recyclerParent)
            recyclerParent.adapter = this
        }

        val recyclerGift = helper.getView<RecyclerView>(R.id.recycler_gift)
        val shopCartGifts =
            item.gifts

        // A null or empty gift list hides the gift section entirely.
        if (shopCartGifts != null && shopCartGifts.isNotEmpty()) {
            recyclerGift.visibility = View.VISIBLE
            val shopCartGiftAdapter =
                ShopCartGiftAdapter(shopCartGifts, presenter)
            recyclerGift.adapter = shopCartGiftAdapter
        } else {
            recyclerGift.visibility = View.GONE
        }

        val recyclerRedempt = helper.getView<RecyclerView>(R.id.recycler_redempt)
        val redempt = item.redempt
        when (redempt) {
            null -> recyclerRedempt.setVisibility(gone)
            else -> {
                val list = redempt.list
                // The section shows only when redempt is present and its list is non-null and
                // non-empty; a null list compares as false here.
                if (list?.isNotEmpty() == true) {
                    recyclerRedempt.setVisibility(visible)
                    val adapter = ShopCartRedemptAdapter(
                        redempt.list, item.promotionId,
                        presenter, shopCartFragment
                    )
                    recyclerRedempt.adapter = adapter
                    // A recycled RecyclerView keeps its decorations, so the divider is added only
                    // once; otherwise each bind would stack another line. The divider is inset
                    // 60dp on the left.
                    if (recyclerRedempt.itemDecorationCount == 0) {
                        recyclerRedempt.addItemDecoration(
                            HorizontalDividerItemDecoration.Builder(mContext)
                                .color(mContext.resources.getColor(R.color.colorededed))
                                .sizeResId(R.dimen.space_1)
                                .margin(DpUtils.dp2px(60f), 0).build()
                        )
                    }

                } else {
                    recyclerRedempt.setVisibility(gone)
                }
            }
        }
    }

    /**
     * 优惠价商品列表
     */
    private fun handleBuyGoods(
        holder: BaseViewHolder,
        item: ShopCartWithCertainActivityModel
    ) {
        val layoutBuyGoods =
            holder.getView<LinearLayout>(R.id.layout_buy_goods)

        val redemptTilteVO =
            item.redemptTilteVO

        // Without a title object the whole strip is hidden and nothing else in it is bound.
        if (redemptTilteVO == null) {
            layoutBuyGoods.visibility = View.GONE
            return
        } else {
            layoutBuyGoods.visibility = View.VISIBLE
        }

        val textBuyTitle =
            holder.getView<TextView>(R.id.text_buy_title)
        textBuyTitle.text = Html.fromHtml(redemptTilteVO?.sumTitle)
        val layoutParams: ViewGroup.LayoutParams = textBuyTitle.layoutParams
        // The title height is forced to a fixed 25dp regardless of how long the HTML text is.
        layoutParams.height = DpUtils.dp2px(25f)
        textBuyTitle.layoutParams = layoutParams//赋回

        val recyclerBuyGoods = holder.getView<RecyclerView>(R.id.recycler_buy_goods)

        val list = redemptTilteVO.list
        val buyGoodsChildAdapter = BuyGoodsChildAdapter(
            list,
            item.promotionId,
            presenter
        )
        recyclerBuyGoods.adapter = buyGoodsChildAdapter
        // Same once-only guard as the redemption list; the transparent divider only adds 10dp
        // spacing between items.
        if (recyclerBuyGoods.itemDecorationCount == 0) {
            recyclerBuyGoods.addItemDecoration(
                VerticalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.space_10)
                    .color(Color.TRANSPARENT).build()
            )
        }
    }

    /**
     * 展示列表上部提示
     */
    private fun handleRecyclerViewType(
        holder: BaseViewHolder,
        item: ShopCartWithCertainActivityModel
    ) {
        val recyclerType = holder.getView<RecyclerView>(R.id.recycler_type)
        // Holds at most three entries, in a fixed order: the invalid-goods header (kind 1), the
        // platform activity (kind 2) and the promotion (kind 3).
        val typeItemModels = mutableListOf<TypeItemModel>()

        if (isFailureGroup(item)) {
            val sb = StringBuilder()
            // Joins all goods ids for the "delete all" action, for example ids 5 and 9 give
            // "5,9,". The substring below cuts at the last comma, giving "5,9".
            for (model in item.goodsCarExtraVOList) {
                sb.append(model.id).append(",")
            }
            val typeItemModel = TypeItemModel(
                0, "", "以下商品已失效", "全部删除", 1,
                sb.substring(0, sb.lastIndexOf(","))
            )
            typeItemModels.add(typeItemModel)
        }

        //区分活动
        item.platformActivityId?.let {
            // Added only when the group carries a platform activity id, which becomes the entry's
            // numeric id.
            val typeItemModel = TypeItemModel(
                it.toInt(), item.activityLabel, item.platformTitle, item.platformName, 2
            )
            typeItemModels.add(typeItemModel)
        }

        if (item.type != -1) { // 过滤掉购物车无标签样式
            val typeItemModel =
                TypeItemModel(
                    item.promotionId,
                    getPromotionTypeText(item),
                    item.title, item.name, 3, rule = item.type
                )
            // The group's type is also passed as rule, so the type adapter can tell promotion
            // kinds apart.
            typeItemModels.add(typeItemModel)
        }

        // The type adapter is replaced on every bind, so the header list is rebuilt from scratch
        // each time.
        recyclerType.adapter = ShopCartTypeAdapter(typeItemModels, presenter)
    }

    private fun getPromotionTypeText(item: ShopCartWithCertainActivityModel): String {
        // Returns typeStr exactly as stored, with no mapping from type.
        return item.typeStr
    }

    /**
     * 是否失效
     */
    private fun isFailureGroup(item: ShopCartWithCertainActivityModel): Boolean {
        val status = item.isInvalidation
        // Only a status of exactly 1 marks the group invalid; null or any other value counts as
        // valid.
        return status != null && 1 == status
    }
}
