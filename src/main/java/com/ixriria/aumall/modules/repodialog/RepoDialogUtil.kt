/*
 * Shows a bottom dialog for switching a goods item's warehouse and promotion, loading its data
 * through RepoPresenter and returning the final choice through callback. Construction disables
 * clickView and starts the first request. The presenter answers through
 * getRepoPromotionDataSuccess, which builds the content view in showDialog, and onFinally
 * re-enables clickView. Tapping a warehouse or promotion row sends another request with the same
 * clickType, activityId, goodsType, isFresh, isFinalPayment and allPoint, and the answer is drawn
 * again into the same Dialog. The sure button dismisses the dialog and passes the selected ids
 * from both lists to callback.
 */
package com.ixriria.aumall.modules.repodialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BottomDialogBuilder
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsPromotionChangeAdapter
import com.ixriria.aumall.modules.home.goods_detail.adapter.WarehouseChangeAdapter
import com.ixriria.aumall.modules.home.goods_detail.model.ChangePromotionModel
import com.ixriria.aumall.modules.home.goods_detail.model.RepoModel
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.DpUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.math.BigDecimal

/**
 * Acts as the view side of RepoPresenter. Every follow-up request reuses these constructor values
 * unchanged, and only the goods, product and promotion ids vary between requests.
 */
class RepoDialogUtil(
        val clickView: View,
        val activity: Activity,
        val clickType: Int,
        val orginGoodsId: Int,
        val orginProductId: Int,
        val activityId: Int?,
        val goodsType: String,
        val promotionId: Int? = null,
        val mGoodsDetailModel: AppGoodsFinalModel? = null, //当前商品的model
        val isFresh: Int = 0,
        val isFinalPayment: Int = 0,
        val allPoint: Int = 0,
        val callback: (goodsId: Int?,
                       orginGoodsId: Int?,
                       productId: Int?,
                       promotionId: Int?,
                       repoValueId: Int?) -> Unit) : RepoPresenter.RepoBaseView {

    /**
     * Created on the first successful response and reused afterwards, so a later response swaps
     * the content of the dialog already shown instead of opening a second one.
     */
    var bottomDialog: Dialog? = null
    /**
     * The presenter receives this object as its view, so its results arrive in the overrides of
     * this class.
     */
    val repoPresenter = RepoPresenter(this)

    init {
        // The trigger view stays disabled until onFinally runs, so repeated taps do not start
        // several requests at once.
        clickView.isClickable = false
        clickView.isEnabled = false
        // Sends the caller's promotionId here, while a warehouse switch later sends 0 in its
        // place.
        repoPresenter.getRepoPromotionData(clickType, orginGoodsId, orginProductId, activityId, goodsType, promotionId, isFresh, isFinalPayment, allPoint)
    }

    /**
     * goodsId and productId arrive with the response and are kept by showDialog's promotion click
     * handler for the next request.
     */
    override fun getRepoPromotionDataSuccess(model: BaseModel<ChangePromotionModel>, goodsId: Int, productId: Int) {
        showDialog(model, goodsId, productId)
    }

    /**
     * Hides the coin row when point is zero or negative; otherwise it shows the number and
     * pointMessage, e.g. a point of 50 shows "50".
     */
    fun setTextPointData(promotionModel: ChangePromotionModel, contentView: View) {
        val pointLayout: ViewGroup = contentView.findViewById(R.id.layout_point)
        promotionModel.point.apply {
            if (this <= 0) {
                pointLayout.visibility = gone
            } else {
                pointLayout.visibility = visible
                //金币数
                val textPoint: TextView = contentView.findViewById(R.id.text_point)
                //赠送金币
                val textPointMall: TextView = contentView.findViewById(R.id.text_point_end)
                textPoint.text = "$this"
                textPointMall.text = promotionModel.pointMessage
            }
        }
    }

    /**积分换购处理*/
    private fun handleActivityPoint(sellPriceText: TextView, promotionModel: ChangePromotionModel) {
        // Built as HTML so the point part and the cash part can have different colors in one
        // TextView.
        var string = ""
        promotionModel.activityPoint.apply {
            // A positive activityPoint adds the icon at the left of the price and writes the point
            // count in gold.
            if (this > 0) {
                val drawableLeft = activity.resources.getDrawable(R.mipmap.jf_icon)
                sellPriceText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                sellPriceText.compoundDrawablePadding = 10
                string = "<font color='#dbc291'>$this</font>"
            }
        }
        promotionModel.sellPrice.apply {
            // The cash part is appended only for a non-null sellPrice above zero, e.g.
            // activityPoint 200 with sellPrice 9.90 gives "200+ ¥ 9.90", and 0 with 0 gives empty
            // text.
            if (this != null && this.compareTo(BigDecimal("0")) > 0) {
                string += "<font color='#e93246'>+ ¥ $this</font>"
            }
        }
        sellPriceText.text = Html.fromHtml(string)
        CommonUtils.setTextFonts(sellPriceText, activity)
    }


    /**
     * Inflates a new content view for each response and returns without showing anything when data
     * is null.
     */
    fun showDialog(model: BaseModel<ChangePromotionModel>, goodsId: Int, productId: Int) {
        val promotionModel = model.data ?: return
        val contentView = LayoutInflater.from(activity).inflate(R.layout.layout_change_promotion_bottom, null)
        contentView.findViewById<View>(R.id.image_close_dialog).setOnClickListener {
            bottomDialog?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //大图
        val imageGoods: ImageView = contentView.findViewById(R.id.image)
        //售价
        val textPrice: TextView = contentView.findViewById(R.id.price)
        //定金
        val textPreOrder: TextView = contentView.findViewById(R.id.text_deposit_title)
        //退还定金
        val textRefundPreOrder: TextView = contentView.findViewById(R.id.text_deposit_grow)
        //预售
        val textPresell: TextView = contentView.findViewById(R.id.text_vip_title)
        //新人首单
        val textNewFirst: TextView = contentView.findViewById(R.id.text_new_first)
        //会员价layout
        val textVipLayout: ViewGroup = contentView.findViewById(R.id.layout_vip_price)

        // Appends an OSS image processing style to the image URL, so the image is requested at
        // that style's size.
        ImageLoader.displayImage(activity, "${promotionModel.img}?x-oss-process=style/goods-middle", imageGoods)

        //@金币
        setTextPointData(promotionModel, contentView)

        // activityType selects the price layout: 13 goes to handleActivityPoint, 4 to the deposit
        // logic, and any other value shows the plain sell or vip price.
        when (promotionModel.activityType) {
            13 -> {
                //积分换购
                handleActivityPoint(textPrice, promotionModel)
            }

            4 -> {

                // With a positive deposit the main price shows the deposit with a presale label;
                // otherwise the normal price rules below apply.
                if (promotionModel.deposit?.compareTo(BigDecimal.ZERO)!! > 0) {
                    textPreOrder.visibility = View.VISIBLE
                    textPreOrder.text = "定金："

                    textPrice.text = "¥${promotionModel.deposit}"
                    textPrice.setTextColor(textPrice.resources.getColor(R.color.colorffe93246))
                    //字体设置
                    CommonUtils.setTextFonts(textPrice, activity)
                    //预售处理
                    if (promotionModel.isNewWeek) {
                        textPresell.text = "新人首单价"
                        textPresell.setBackgroundResource(R.drawable.goods_presell_bg)
                        textPresell.setTextColor(activity.resources.getColor(R.color.color7542DE))
                    } else {
                        textPresell.text = "预售优享价"
                        textPresell.setBackgroundResource(R.drawable.goods_presell_bg)
                        textPresell.setTextColor(activity.resources.getColor(R.color.color7542DE))
                    }

                    if (promotionModel.depositMoney?.compareTo(BigDecimal.ZERO)!! > 0) {
                        textRefundPreOrder.visibility = View.VISIBLE
                        // The deduction is cut to two decimals with ROUND_DOWN, e.g. 12.345 shows
                        // "可抵 ¥ 12.34".
                        textRefundPreOrder.text = "可抵 ¥ ${promotionModel.depositMoney?.setScale(2, BigDecimal.ROUND_DOWN)}"
                        CommonUtils.setTextFonts(textRefundPreOrder, activity)
                    }

                    // vipType 0 hides the member price row; a non-zero vipType with a null
                    // vipPrice leaves the row as it was inflated.
                    if (promotionModel.vipType == 0) {
                        textVipLayout.visibility = gone
                    } else if (promotionModel.vipPrice != null) {
                        textVipLayout.visibility = View.VISIBLE
                        val text_vip_price: TextView = contentView.findViewById(R.id.text_vip_price)
                        text_vip_price.text = "¥${promotionModel.vipPrice}"
                        CommonUtils.setTextFonts(text_vip_price, activity)
                    }
                } else {
                    // Without a deposit, isNewWeek shows vipPrice and the new-first label whatever
                    // vipType is.
                    if (promotionModel.isNewWeek) {
                        textPrice.text = "¥${promotionModel.vipPrice}"
                        textNewFirst.visibility = View.VISIBLE
                    } else {
                        if (promotionModel.vipType == 0) {
                            textPrice.text = "¥${promotionModel.sellPrice}"
                        } else {
                            textPrice.text = "¥${promotionModel.vipPrice}"
                        }
                        textNewFirst.visibility = View.GONE
                    }
                    //字体设置
                    CommonUtils.setTextFonts(textPrice, activity)
                }
            }

            else -> {
                when {
                    // The new-first label is shown only when isNewWeek is true and isShowNewFirst
                    // returns false.
                    promotionModel.isNewWeek && !isShowNewFirst(promotionModel) -> {
                        textNewFirst.visibility = View.VISIBLE
                    }
                    else -> {
                        textNewFirst.visibility = View.GONE
                    }
                }

                // vipType 0 shows sellPrice; any other value shows vipPrice.
                when (promotionModel.vipType) {
                    0 -> {
                        textPrice.text = "¥${promotionModel.sellPrice}"
                    }
                    else -> {
                        textPrice.text = "¥${promotionModel.vipPrice}"
                    }
                }
                //字体设置
                CommonUtils.setTextFonts(textPrice, activity)
            }
        }


        //已选属性
        if (!TextUtils.isEmpty(model.data.selectStr)) {
            // model.data is the same object as promotionModel, so both reads give the same
            // selectStr.
            contentView.findViewById<TextView>(R.id.text_attrs).text = "已选: ${promotionModel.selectStr}"
        }
        //仓库列表
        val recyclerWarehouse: RecyclerView = contentView.findViewById(R.id.recycler_warehouse)
        // A null repoList becomes an empty list here; the warehouse click handler and the sure
        // button read from this list.
        val isSaleList = model.data.repoList ?: ArrayList<RepoModel>()
        val warehouseChangeAdapter = WarehouseChangeAdapter(promotionModel.repoList)
        recyclerWarehouse.adapter = warehouseChangeAdapter
        // One divider instance is shared by both lists, giving a 15dp transparent gap between
        // rows.
        val horizontalDecoration = HorizontalDividerItemDecoration.Builder(activity)
                .color(Color.TRANSPARENT)
                .size(DpUtils.dp2px(15f)).build()
        // Adds the divider only when the RecyclerView has no decoration yet, so it is never added
        // twice.
        if (recyclerWarehouse.itemDecorationCount == 0) {
            recyclerWarehouse.addItemDecoration(horizontalDecoration)
        }

        //促销列表
        val recyclerPromotion: RecyclerView = contentView.findViewById(R.id.recycler_promotion)
        val promotionChangeAdapter = GoodsPromotionChangeAdapter(promotionModel.promotionList)
        val textPromotionTitle: TextView = contentView.findViewById(R.id.text_promotion_title)
        // The promotion title is hidden when the promotion list is empty.
        if (promotionChangeAdapter.data.size == 0) {
            textPromotionTitle.visibility = View.GONE
        } else {
            textPromotionTitle.visibility = View.VISIBLE
        }
        recyclerPromotion.adapter = promotionChangeAdapter
        if (recyclerPromotion.itemDecorationCount == 0) {
            recyclerPromotion.addItemDecoration(horizontalDecoration)
        }

        //仓库切换重新网络请求
        warehouseChangeAdapter.setOnItemClickListener { _, _, position ->
            repoPresenter.getRepoPromotionData(clickType, isSaleList[position].goodsId, isSaleList[position].productId, activityId, goodsType, 0, isFresh, isFinalPayment, allPoint)
        }
        //促销切换重新网络请求
        promotionChangeAdapter.setOnItemClickListener { _, _, position ->
            repoPresenter.getRepoPromotionData(clickType, goodsId, productId, activityId, goodsType, promotionChangeAdapter.data[position].promotionId, isFresh, isFinalPayment, allPoint)
        }

        // Dismisses first, then scans both lists for items with isSelect equal to 1. If several
        // are marked, the last one wins. If none is marked, the ids stay null and the repo value
        // stays 0.
        contentView.findViewById<View>(R.id.sure_button).setOnClickListener {
            bottomDialog?.dismiss()
            var selectGoodsId: Int? = null
            var selectProductId: Int? = null
            var selectPromotionId: Int? = null
            var selectRepoValueId = 0
            for (item in isSaleList) {
                if (item.isSelect == 1) {
                    selectGoodsId = item.goodsId
                    selectProductId = item.productId
                    selectRepoValueId = item.repoValueId!!
                }
            }
            for (item in promotionChangeAdapter.data) {
                if (item.isSelect == 1) {
                    selectPromotionId = item.promotionId
                }
            }
            // orginGoodsId is always the construction value, so the caller can tie the result to
            // the goods it started from.
            callback(selectGoodsId, orginGoodsId, selectProductId, selectPromotionId, selectRepoValueId)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The first response creates the dialog with wrap-content height; later responses only
        // replace its content view.
        if (bottomDialog != null) {
            bottomDialog?.setContentView(contentView)
        } else {
            bottomDialog = BottomDialogBuilder(activity, contentView)
                    .setWrapContentHeight(true)
                    .create()
        }
        bottomDialog?.show()
    }

    /**@mGoodsDetailModel 当前商品的model
     * @promotionModel 即将要展示的商品的model*/
    private fun isShowNewFirst(promotionModel: ChangePromotionModel): Boolean {
        // Returns false for any activityType other than 2. For 2 it returns the current goods'
        // isShowTimeCountDown, or true when no mGoodsDetailModel was given.
        if (promotionModel.activityType != 2) {
            return false
        }
        return mGoodsDetailModel?.isShowTimeCountDown ?: true
    }

    override fun onFinally() {
        // Restores the trigger view that init disabled.
        clickView.isClickable = true
        clickView.isEnabled = true
    }

    override fun getBaseActivity(): BaseActivity<out BasePresenter<*>> {
        // The cast throws ClassCastException unless the activity is a BaseActivity; the overrides
        // below forward loading, error and error-code handling to it the same way.
        return activity as BaseActivity<out BasePresenter<*>>
    }

    override fun showLoading() {
        (activity as BaseActivity<*>).showLoading()
    }

    override fun hideLoading() {
        (activity as BaseActivity<*>).hideLoading()
    }

    override fun showError(msg: String?) {
        (activity as BaseActivity<*>).showError(msg)
    }

    override fun onErrorCode(baseModel: BaseModel<*>?) {
        activity.let {
            (activity as BaseActivity<*>).onErrorCode(baseModel)
        }
    }
}
