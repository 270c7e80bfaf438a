/*
 * Lays out a bundle page with four row kinds: a banner header (3), goods rows (0), a quantity
 * footer (1) and vertical images (2). The view type of each row picks its layout and its bind
 * path. Checkbox, quantity and spec-dialog actions do not change the list. Each one calls
 * CollocationActivity.getDate with agpId, redisKey and the changed value, so the adapter only
 * works inside that activity. matchType and matchNum limit what goods rows allow in a group
 * bundle.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter

import android.text.Html
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.banner.ImageStringAdapter
import com.ixriria.aumall.banner.NumIndicator
import com.ixriria.aumall.modules.home.goods_detail.CollocationActivity
import com.ixriria.aumall.modules.home.goods_detail.model.CollocationListModel
import com.ixriria.aumall.modules.home.goods_detail.model.CollocationModel
import com.ixriria.aumall.modules.home.goods_detail.v.SizeLabel
import com.ixriria.aumall.modules.home.goods_detail.view.BottomAttributeDialogCollocationUtils
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.ScreenUtils
import com.ixriria.aumall.utils.TimeUtils
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.view.NumberButton
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.youth.banner.Banner
import java.math.BigDecimal

/**
 * The view type of each row picks one of the four layouts registered in init.
 */
class CollocationAdapter(mDates: MutableList<CollocationListModel>) : BaseMultiItemQuickAdapter<CollocationListModel, BaseViewHolder>(mDates) {
    /**
     * Only the banner header reads this, so it must be set before that row binds.
     */
    var collocationModel: CollocationModel? = null
    var agpId = 0 //组合价ID
    /**
     * Added to every getDate call made from this adapter.
     */
    var redisKey: String? = null

    var matchType = 0
    var matchNum = 0

    /**
     * The type numbers here must match the when branches in convert.
     */
    init {
        addItemType(0, R.layout.item_collocation_view)
        addItemType(1, R.layout.footer_buy_num)
        addItemType(2, R.layout.item_image_vertical)
        addItemType(3, R.layout.head_view_collocation)

        // Defaults to the single-buyer case, so checkboxes stay editable and the spec dialog
        // passes its own quantity until this is changed.
        matchType = 1//1:单人，2:团
        matchNum = 1//几人团

    }

    /**
     * A null holder or item skips the bind.
     */
    override fun convert(helper: BaseViewHolder?, item: CollocationListModel?) {
        if (helper == null || item == null) {
            return
        }
        when (helper.itemViewType) {
            0 -> //商品列表
                handleRecyclerGoods(helper, item)
            1 -> {//购买数量
                val numberButton: NumberButton = helper.getView(R.id.number_button)
                // The footer shows matchNum, but a change sends the new number to getDate with the
                // adapter's agpId.
                numberButton.currentNumber = matchNum
                numberButton.setmOnTextNumChangeListener {
                    (mContext as CollocationActivity).getDate(agpId, num = it, redisKey = redisKey)
                }
            }
            2 -> {//组合图片
                val imageVerticalView: ImageView = helper.getView(R.id.image_vertical_item)
                ImageLoader.displayImage(imageVerticalView, item.imagePath)
            }
            3 -> //banner
                //组合图片
                handlerBannerItem(helper, item)
        }
    }

    private fun handlerBannerItem(helper: BaseViewHolder, item: CollocationListModel) {
        val bannerView: Banner<String, ImageStringAdapter> = helper.getView(R.id.banner_collocation)
        // Sets the banner's height to the screen width, so it shows as a full-width square.
        val screenWidth = ScreenUtils.getScreenWidth(mContext)
        var layoutParams: ViewGroup.LayoutParams? = bannerView.layoutParams
        layoutParams = layoutParams ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth)
        layoutParams.height = screenWidth
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        bannerView.layoutParams = layoutParams

        //indicator
        bannerView.setIndicator(NumIndicator(mContext))
        bannerView.setIndicatorGravity(2)

        // Without a loaded collocationModel the banner gets an empty image list.
        val imgAdapter = ImageStringAdapter(collocationModel?.imgs ?: mutableListOf())
        bannerView.adapter = imgAdapter
        val collocationName: TextView = helper.getView(R.id.text_collocation_name)
        collocationName.text = collocationModel?.name
        val collocationPonit: TextView = helper.getView(R.id.text_collocation_point)
        collocationPonit.text = collocationModel?.content
        val reduceMoney: TextView = helper.getView(R.id.text_reduce_money)
        // The SizeLabel(20) handler draws the price inside the <size> tag at a different size from
        // the lead text.
        reduceMoney.text = Html.fromHtml("${collocationModel?.leftMsg}<size>${collocationModel?.matchPrice}</size>", null, SizeLabel(20))
        CommonUtils.setTextFonts(reduceMoney, mContext)
        val endTime: TextView = helper.getView(R.id.text_end_time)
        // Shows the start and end dates as yyyy-MM-dd with 至 between them.
        endTime.text = "${TimeUtils.getLocalTime(collocationModel?.startTime, "yyyy-MM-dd")}至${TimeUtils.getLocalTime(collocationModel?.endTime, "yyyy-MM-dd")}"
        val shareIcon: TextView = helper.getView(R.id.text_share_icon)
        shareIcon.setOnClickListener {
            (mContext as CollocationActivity).showBottomShareDialog()
        }
    }

    private fun handleRecyclerGoods(helper: BaseViewHolder, item: CollocationListModel) {
        val checkBox: ImageView = helper.getView(R.id.checkbox)
        // Only isSelect == 1 counts as checked; null or any other value shows the unchecked icon.
        if (item.isSelect == null || item.isSelect != 1) {
            checkBox.setImageResource(R.mipmap.uncheck_icon)
        } else {
            checkBox.setImageResource(R.mipmap.check_icon)
        }
        checkBox.setOnClickListener {
            // Since && binds tighter than ||, the click does nothing when isCanEdit is 0 or when
            // the bundle is a group type (2).
            if (item.isCanEdit != null && item.isCanEdit == 0 || matchType == 2) {
                return@setOnClickListener
            }
            // Sends the opposite of the current state: 0 when checked, 1 when not. The icon
            // changes only after the activity reloads the data.
            val isCheck = if (item.isSelect != null && item.isSelect == 1) {
                0
            } else {
                1
            }
            (mContext as CollocationActivity).getDate(item.agpId, item.goodsId, isCheck, productId = item.productId, redisKey = redisKey)
        }
        val itemImage: ImageView = helper.getView(R.id.image_goods)
        ImageLoader.displayItemImage(mContext, item.img, itemImage)
        val itemTitle: TextView = helper.getView(R.id.text_goods_name)
        itemTitle.text = item.name
        //数量
        val itemNum: TextView = helper.getView(R.id.text_num)
        itemNum.text = "× " + item.num
        val itemPrice: TextView = helper.getView(R.id.text_item_price)
        itemPrice.text = "¥ " + item.matchPrice
        CommonUtils.setTextFonts(itemPrice, mContext)
        //内购省了
        val reserve: TextView = helper.getView(R.id.text_item_remain_money)
        // sparePrice is converted to BigDecimal, and only an amount above zero shows the line.
        if (BigDecimal(item.sparePrice) > BigDecimal.ZERO) {
            // The buffer is shared by all rows, so it is cleared before each use.
            stringBuilder.delete(0, stringBuilder.length)
            stringBuilder.append("<font color='#999999'>")
            stringBuilder.append("已省")
            stringBuilder.append("</font>")
            // For sparePrice 5.00 this gives a grey "已省", two spaces and a gold "¥5.00".
            stringBuilder.append("&nbsp;&nbsp;")
            stringBuilder.append("<font color='#DBC291'>")
            stringBuilder.append("¥")
            stringBuilder.append(item.sparePrice)
            stringBuilder.append("</font>")
            reserve.visibility = visible
            reserve.text = Html.fromHtml(stringBuilder.toString())
            CommonUtils.setTextFonts(reserve, mContext)
        } else {
            reserve.visibility = gone
        }

        //规格信息
        val spec: TextView = helper.getView(R.id.text_spec)
        spec.text = item.valueNames
        val specLayout: ViewGroup = helper.getView(R.id.layout_spec)
        specLayout.setOnClickListener {
            // Opens the spec dialog for this good, with "match" and the current matchType.
            bottomAttributedialog.showBottomAttributeDialogAtActivity(0, item.goodsId, item.productId, item.agpId, "match", item.num, item.qgNum, item.name, matchType)
        }
    }

    /**
     * Built on the first spec click and then reused, so it keeps this adapter's context for all
     * rows.
     */
    val bottomAttributedialog: BottomAttributeDialogCollocationUtils by lazy {
        // The third argument, 1, is in the same place as the checkbox's check flag. In a group
        // bundle the quantity from the dialog is replaced by matchNum.
        BottomAttributeDialogCollocationUtils(mContext as CollocationActivity, { itemAgpId, goodsId, productId, num ->
            val youGoNum = if (matchType == 2) {
                matchNum
            } else {
                num
            }
            (mContext as CollocationActivity).getDate(itemAgpId, goodsId, 1, youGoNum, productId, redisKey)
        })
    }

    /**
     * A reusable buffer for the saved-money HTML in handleRecyclerGoods.
     */
    val stringBuilder = StringBuilder()
}
