/*
 * Binds the redemption goods of one cart group, showing name, chosen attributes, price, quantity,
 * a status badge and an image for each. Tapping a row's content opens a replacement dialog loaded
 * for the group's promotionId. After a replacement, the dialog's callback reloads the fragment's
 * cart list and then dismisses the dialog. Tapping the right-side delete text asks the presenter
 * to delete that item by its redemptId. All rows of one adapter share a single dialog helper,
 * created on the first tap.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.home_shop_cart.shopcart.ReplaceGoodsDialogUtils
import com.ixriria.aumall.modules.home_shop_cart.shopcart.ShopCartFragment
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.RedemptChildGoodsModel
import com.ixriria.aumall.modules.home_shop_cart.shopcart.p.ShopCartPresenter
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ShopCartRedemptAdapter(
    mDates: List<RedemptChildGoodsModel>,
    val promotionId: Int,
    val presenter: ShopCartPresenter,
    val shopCartFragment: ShopCartFragment
) :
    BaseQuickAdapter<RedemptChildGoodsModel, BaseViewHolder>(R.layout.item_shop_cart_redempt, mDates) {

    /**
     * Lazy, so the context is available when it is built and the callback can refer to this same
     * property to dismiss the dialog.
     */
    val replaceGoodsDialogUtils: ReplaceGoodsDialogUtils by lazy {
        ReplaceGoodsDialogUtils(
            mContext as BaseActivity<*>,
            {
                // 换购商品替换后刷新购物车
                shopCartFragment.getShopCartsList()

                // Dismissed only after the refresh has been requested, so the dialog closes once
                // the cart reload has started.
                replaceGoodsDialogUtils.dismiss()
            })
    }

    override fun convert(helper: BaseViewHolder?, item: RedemptChildGoodsModel?) {
        // Every handler runs on each bind, so listeners and visibility are reset when a row is
        // recycled.
        if (helper != null && item != null) {
            handleItemClick(helper, item)
            handleTextGoodsName(helper, item)
            handleSelectStr(helper, item)
            handleTextPrice(helper, item)
            handleGoodsNum(helper, item)
            handleTextGoodsStatusUI(helper, item)
            handleGoodsImageIcon(helper, item)
            handleDeleteRightClick(helper, item)
        }
    }

    private fun handleDeleteRightClick(helper: BaseViewHolder, item: RedemptChildGoodsModel) {
        val view = helper.getView<TextView>(R.id.text_delete_right)
        view.setOnClickListener {
            // Deletes by redemptId only; the list itself is not changed here.
            presenter.deleteRedemptGoods(item.redemptId)
        }
    }

    private fun handleItemClick(helper: BaseViewHolder, item: RedemptChildGoodsModel) {
        val layoutContent = helper.getView<ViewGroup>(R.id.layout_content)
        layoutContent.setOnClickListener {
            // The dialog loads by the adapter's promotionId, not by anything on the item, so every
            // row opens the same choice list.
            replaceGoodsDialogUtils.getDate(this.promotionId)
        }
    }

    private fun handleGoodsImageIcon(helper: BaseViewHolder, item: RedemptChildGoodsModel) {
        val imageGoodsIcon = helper.getView<ImageView>(R.id.image_goods_icon)
        ImageLoader.displayImage(mContext, item.img, imageGoodsIcon)
    }

    private fun handleTextGoodsStatusUI(helper: BaseViewHolder, item: RedemptChildGoodsModel) {
        val textGoodsStatus = helper.getView<TextView>(R.id.text_goods_status)
        val statusInt: Int = item.status
        // Status 0 hides the badge. Status 1 shows "out of stock" and 2 shows "reselect"; any
        // other non-zero value shows an empty but visible badge.
        when (statusInt) {
            0 -> textGoodsStatus.setVisibility(gone)
            else -> {
                val statusStr = when (statusInt) {
                    1 -> "无货"
                    2 -> "重选"
                    else -> ""
                }
                textGoodsStatus.setVisibility(visible)
                textGoodsStatus.text = statusStr
            }
        }
    }

    private fun handleGoodsNum(helper: BaseViewHolder, item: RedemptChildGoodsModel) {
        val textGoodsNum = helper.getView<TextView>(R.id.text_goods_num)
        // Shown with a multiplication sign prefix, for example nums 2 gives "× 2".
        textGoodsNum.text = "× ${item.nums}"
    }

    private fun handleTextPrice(helper: BaseViewHolder, item: RedemptChildGoodsModel) {
        val textGoodsPrice = helper.getView<TextView>(R.id.text_goods_price)
        val price = item.sellPrice
        // A null or empty price hides the view. Otherwise the price gets a yuan sign and the
        // custom font from CommonUtils.
        if (TextUtils.isEmpty(price)) {
            textGoodsPrice.setVisibility(gone)
        } else {
            textGoodsPrice.setVisibility(visible)
            textGoodsPrice.text = "¥${price}"
            CommonUtils.setTextFonts(textGoodsPrice,mContext)
        }
    }

    private fun handleSelectStr(helper: BaseViewHolder, item: RedemptChildGoodsModel) {
        val selectStr = helper.getView<TextView>(R.id.text_select_str)
        val selectAttr = item.selectAttr
        // The attribute line is hidden when selectAttr is null or empty, so no blank row is left
        // behind.
        if (TextUtils.isEmpty(selectAttr)) {
            selectStr.setVisibility(gone)
        } else {
            selectStr.setVisibility(visible)
            selectStr.text = selectAttr
        }
    }

    private fun handleTextGoodsName(helper: BaseViewHolder, item: RedemptChildGoodsModel) {
        val textGoodsName = helper.getView<TextView>(R.id.text_goods_name)
        // The view's text is filled by CommonUtils.setSmallImageIcon from both the name and the
        // title.
        CommonUtils.setSmallImageIcon(item.name, item.title, textGoodsName, mContext)
    }
}
