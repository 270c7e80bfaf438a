/*
 * Builds a bottom-sheet dialog where the user picks goods attributes, quantity, delivery address
 * and warehouse, and then routes the chosen purchase action to the goods-detail presenter or the
 * shop-cart presenter. showBottomAttributeDialogAtActivity is the only entry point. It stores the
 * goods type, activity id and origin goods id, rebuilds the selected-attribute id list in params,
 * and fills a freshly inflated content view through setDialogData. The price, point, image and tag
 * views are filled first. The attribute list and its footer come next, then the right and left
 * action buttons, and last the optional pair of point-purchase buttons. Several steps read flags
 * (buyType, pushType, cartType) that an earlier step may have changed on the model, so the call
 * order inside setDialogData matters.
 */
package com.ixriria.aumall.modules.home.goods_detail.view

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.MyActivityManager
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.base.view.BottomDialogBuilder
import com.ixriria.aumall.dialogFragment.LargeImageFragment
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.modules.home.goods_detail.adapter.AttributeGoodsAdapter
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeListKeyModel
import com.ixriria.aumall.modules.home.goods_detail.p.GoodsDetailActivityPresenter
import com.ixriria.aumall.modules.home_me.add_address.ChoiceAddressCountryActivity
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity
import com.ixriria.aumall.modules.home_shop_cart.shopcart.ShopCartFragment
import com.ixriria.aumall.modules.home_shop_cart.shopcart.p.ShopCartPresenter
import com.ixriria.aumall.modules.repodialog.RepoDialogUtil
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.DpUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.TimeUtils
import com.ixriria.aumall.utils.ToastUtils
import com.ixriria.aumall.view.NumberButton
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Each constructor argument is stored and read later when orders, cart entries or refreshes are
 * sent. from, taskType and grassLevelDetailId are forwarded to the presenter calls. clickTypeInt,
 * repoValueId, repoFirst and isFresh go to the adapter, the warehouse dialog and the refresh
 * request.
 */
class BottomAttributeDialogUtils(
        var activity: Activity,
        var fragment: BaseFragment<*>?,
        var goodsPresenter: GoodsDetailActivityPresenter?,
        var shopPresenter: ShopCartPresenter?,
        var repoFirst: Int?,
        var from: String?,
        var taskType: Int?,
        var grassLevelDetailId: Int?,
        var clickTypeInt: Int?,
        var repoValueId: Int?,
        var isFresh: Int?,
        var mGoodsDetailModel: AppGoodsFinalModel?
) {
    /*拼团的activity类型使用activityId*/
    var activityId: Int? = null
    /**
     * Set on every show and sent with cart and order requests. addShopCar replaces null with an
     * empty string and writes it back here, so later calls see "" instead of null.
     */
    var goodsType: String? = null
    /**
     * Created lazily on the first show and reused for the life of this object. Each later show
     * only swaps its content view.
     */
    private var mBottomAttributeDialog: Dialog? = null
    /**
     * Cleared and rebuilt by setParamsData on each show. It holds every selected attributeValueId
     * followed by a comma, for example "12,34,". The same builder instance is handed to
     * AttributeGoodsAdapter, and flushUIWithAttributeALLSelect later reads it.
     */
    var params = StringBuilder()//记录页面选择了哪些参数
    /**
     * Assigned in setRecyclerAttributeWithList. isAttributeSelectFinish reads its data list as the
     * current selection state when a button is tapped.
     */
    var attributeGoodsAdapter: AttributeGoodsAdapter? = null
    /**
     * Only forwarded to ShopCartPresenter.changeAttribute when the dialog was opened from the shop
     * cart.
     */
    var orginGoodsId: Int? = null
    /**
     * Bound from the footer view on each show. Until it is bound, getBuyNum falls back to 1.
     */
    var numberButton: NumberButton? = null

    /**
     * The content view is inflated anew on every call, so view state set in a previous show
     * (visibility, added buttons, padding) never carries over. The dialog itself is built only
     * when it is still null.
     */
    fun showBottomAttributeDialogAtActivity(model: AttributeGoodsDialogModel, goodsType: String?, activityId: Int?, mOriginGoodsId: Int?) {
        this.goodsType = goodsType
        this.activityId = activityId
        this.orginGoodsId = mOriginGoodsId
        val contentView = activity!!.layoutInflater.inflate(R.layout.layout_add_shop_car_bottom, null)
        if (mBottomAttributeDialog == null) {
            // The builder is given the first content view. Later shows replace it through
            // setContentView on the reused dialog.
            mBottomAttributeDialog = BottomDialogBuilder(MyActivityManager.getInstance().currentActivity, contentView).setWrapContentHeight(true).create()
        }
        contentView.findViewById<ImageView>(R.id.image_close_dialog).setOnClickListener {
            dismissBottomAttributeDialog()
        }

        // These three calls must run before show, so that params is filled before the adapter and
        // the refresh check read it.
        setALLPoint(model, contentView)
        setParamsData(model)
        setDialogData(contentView, model)
        mBottomAttributeDialog?.setContentView(contentView)
        mBottomAttributeDialog?.show()
    }

    /**
     * 积分 积分下单
     */
    private fun setALLPoint(model: AttributeGoodsDialogModel, contentView: View) {
        // The whole-point purchase block is hidden only when buyPoint is exactly 0. Any other
        // value, null included, keeps it visible and prints the value.
        val allPoint: Int? = model.buyPoint
        val layoutAllPointBuy = contentView.findViewById<LinearLayout>(R.id.layout_all_point_buy)
        if (allPoint == null || allPoint != 0) {
            layoutAllPointBuy.visibility = View.VISIBLE
            val textAllPoint = contentView.findViewById<TextView>(R.id.text_all_point)
            textAllPoint.text = allPoint.toString()
            CommonUtils.setTextFonts(textAllPoint, activity!!)
        } else {
            layoutAllPointBuy.visibility = View.GONE
        }
    }

    private fun setParamsData(model: AttributeGoodsDialogModel) {
        // Emptied first so that ids from an earlier show do not pile up.
        params.delete(0, params.length)
        //记录页面选择了哪些参数
        val attributes: MutableList<AttributeListKeyModel>? = model.attributeList
        // With no attributes, params stays empty. flushUIWithAttributeALLSelect then treats the
        // selection as empty and requests a refresh.
        if (attributes == null || attributes.isEmpty()) return
        for (attr in attributes) {
            val valueList = attr.valueList
            for (value in valueList) {
                // Only values whose status is "select" are recorded. With attributes [color: red
                // selected] and [size: L selected], and ids 5 and 9, params becomes "5,9,".
                if ("select" == value.status) {
                    val attributeValueId: Int = value.attributeValueId
                    params.append(attributeValueId)
                    params.append(",")
                }
            }
        }
    }

    private fun setDialogData(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        // Price and image views are filled first. handleTextPriceData, reached from
        // setRecyclerAttributeWithList, may overwrite text_activity_price for point goods after
        // setPriceWithActivityType has set it.
        setPointToAttributeDialog(bottomAttributeView, model)
        setRoundImageViewDataToAttributeDialog(bottomAttributeView, model)
        setPriceWithActivityType(bottomAttributeView, model)
        setTextVipPrice(bottomAttributeView, model)
        setWeekendPriceTitle(bottomAttributeView, model)
        setTaxActivityIsShowWithAppCost(bottomAttributeView, model)
        setTextSelectDataWithSelectStr(bottomAttributeView, model)
        setRecyclerAttributeWithList(bottomAttributeView, model)
        //执行了setRecyclerAttributeWithList 之后才能判断属性是否选择完成
        upDateBottomSureValueAtAttributeDialog(bottomAttributeView, model)
        // Runs last because it hides text_sure_left and text_sure_right, which
        // upDateBottomSureValueAtAttributeDialog has just made visible. It also sees the zeroed
        // flags when the dialog comes from the shop cart, so in that case it adds nothing.
        showTwoAddShopCart(bottomAttributeView, model)
    }

    private fun showTwoAddShopCart(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val cartType: Int = model.cartType
        val buyPoint: Int? = model.buyPoint
        val buyType: Int = model.buyType
        // Adds two custom buttons when the goods can go into the cart (cartType 1) or be exchanged
        // (buyType 5), and buyPoint is not exactly 0. Example: cartType 0, buyType 5, buyPoint 300
        // gives a left button showing 300 and a right button showing "activityPoint+ ¥ sellPrice",
        // both labelled for exchange.
        if ((cartType == 1 || buyType == 5) && (buyPoint == null || buyPoint != 0)) {
            val textSureLeft = bottomAttributeView.findViewById<TextView>(R.id.text_sure_left)
            val textSureRight = bottomAttributeView.findViewById<TextView>(R.id.text_sure_right)
            textSureLeft.visibility = gone
            textSureRight.visibility = gone
            val layoutBottomButton = bottomAttributeView.findViewById<LinearLayout>(R.id.layout_bottom_button)
            val inflater = LayoutInflater.from(activity)
            val group = layoutBottomButton
            val view1 = inflater.inflate(R.layout.view_two_add_shop, group, false) as LinearLayout
            val textTopTitle1 = view1.findViewById<TextView>(R.id.text_top_title)
            // The same drawable instance is set on both buttons' titles.
            val drawable: Drawable = activity!!.resources.getDrawable(R.mipmap.jf)
            textTopTitle1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            textTopTitle1.compoundDrawablePadding = 10
            CommonUtils.setTextFonts(textTopTitle1, activity!!)
            textTopTitle1.text = buyPoint.toString()
            val textBottomMsg: TextView = view1.findViewById(R.id.text_bottom_msg)
            // The label checks run in sequence, so a later match overwrites an earlier one. With
            // cartType 1 and buyType 5, the third check restores the add-to-cart label.
            if (cartType == 1) {
                textBottomMsg.text = "加入购物车"
            }
            if (buyType == 5) {
                textBottomMsg.text = "立即兑换"
            }
            if (cartType == 1 && buyType == 5) {
                textBottomMsg.text = "加入购物车"
            }
            // The first button sends the all-point variant. addShopCar gets allPoint 0, and
            // createOrders gets a trailing 0 argument. The second button uses the defaults.
            view1.setOnClickListener {
                if (cartType == 1 || (cartType == 1 && buyType == 5)) { //加入购物车
                    addShopCar(model, allPoint = 0)
                } else if (buyType == 5) { //立即兑换
                    goodsPresenter?.createOrders(model.goodsId, model.productId, getBuyNum(), goodsType, from, taskType, grassLevelDetailId, 0)
                }
            }
            // The button is appended to layout_bottom_button beside the hidden standard buttons.
            layoutBottomButton.addView(view1)

            val view2 = inflater.inflate(R.layout.view_two_add_shop, group, false) as LinearLayout
            val textTopTitle2 = view2.findViewById<TextView>(R.id.text_top_title)
            textTopTitle2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            textTopTitle2.compoundDrawablePadding = 10
            textTopTitle2.text = "${model.activityPoint}+ ¥ ${model.sellPrice}"
            CommonUtils.setTextFonts(textTopTitle2, activity!!)
            val textBottomMsg2: TextView = view2.findViewById(R.id.text_bottom_msg)
            if (cartType == 1) {
                textBottomMsg2.text = "加入购物车"
            }
            if (buyType == 5) {
                textBottomMsg2.text = "立即兑换"
            }
            if (cartType == 1 && buyType == 5) {
                textBottomMsg2.text = "加入购物车"
            }
            view2.setOnClickListener {
                if (cartType == 1 || (cartType == 1 && buyType == 5)) { //加入购物车
                    addShopCar(model)
                } else if (buyType == 5) { //立即兑换
                    goodsPresenter?.createOrders(model.goodsId, model.productId, getBuyNum(), goodsType, from, taskType, grassLevelDetailId)
                }
            }
            layoutBottomButton.addView(view2)
        }
    }

    /**
     * allPoint defaults to 1. The all-point button of showTwoAddShopCart passes 0. The value is
     * sent unchanged as the "allPoint" entry.
     */
    private fun addShopCar(model: AttributeGoodsDialogModel, allPoint: Int = 1) {
        val goodsId = model.goodsId
        val productId = model.productId
        val shopCarParams: MutableMap<String?, Any?> = HashMap()
        // Starts as "normal" and is switched to "point" below for point goods (activityType 13).
        shopCarParams["carType"] = "normal"
        shopCarParams["goodsId"] = goodsId
        // Quantity comes from the number button, or 1 when it is not bound.
        shopCarParams["num"] = getBuyNum()
        shopCarParams["productId"] = productId
        if (goodsType == null){
            goodsType = ""
        }
        shopCarParams["goodsType"] = goodsType
        val activityType = model.activityType
        if (isPointGoods(activityType)) {
            shopCarParams["carType"] = "point"
        }
        /**从任务进入的话 添加研发任务的参数 */
        if ("job" == from && taskType != null && 2 == taskType && grassLevelDetailId!! > 0) {
            shopCarParams["sourceType"] = "task"
            shopCarParams["sourceValue"] = grassLevelDetailId
        }
        shopCarParams["allPoint"] = allPoint
        goodsPresenter?.addGoodsShopCar(shopCarParams as MutableMap<String, Any>)
        // The dialog closes right after the request is handed to the presenter, whatever the
        // outcome of that request.
        dismissBottomAttributeDialog()
    }

    private fun setTextSureLeftDataWithAttributeDialog(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val textSureLeft = bottomAttributeView.findViewById<TextView>(R.id.text_sure_left)
        val cartType: Int = model.cartType
        val buyType: Int = model.buyType
        var textStr: String
        // cartType selects the left button. 0 hides it, 2 shows a combined single-buy label, 3
        // shows buy-now, and any other value shows add-to-cart.
        if (cartType == 0) { //不显示第一个按钮
            textSureLeft.visibility = gone
        } else {
            textSureLeft.visibility = View.VISIBLE
            // Starts with 5dp top and bottom padding. The two-line price label below lowers it to
            // 1dp so both lines fit.
            setTextSureRightLayoutParams(textSureLeft, 5)
            if (cartType == 2) { //组合
                if (buyType > 0) {
                    setTextSureRightLayoutParams(textSureLeft, 1)
                    // For combined goods with a buy type, the label is two lines: the enlarged
                    // oldVipPrice, then the single-buy text. fromHtml renders the big and br tags.
                    textStr = "<big>¥" + model.oldVipPrice + "</big><br>" + activity!!.resources.getString(R.string.single_buy)
                } else {
                    textStr = activity!!.resources.getString(R.string.single_buy)
                }
            } else if (cartType == 3) {
                textStr = "立即购买"
            } else { //购物车
                textStr = activity!!.resources.getString(R.string.add_shopping_car)
            }
            textSureLeft.text = Html.fromHtml(textStr)
            CommonUtils.setTextFonts(textSureLeft, activity!!)
            textSureLeft.setOnClickListener {
                // Checks the adapter's live selection and not params, so attribute choices made
                // after the dialog opened are counted.
                if (!isAttributeSelectFinish(model)) {
                    ToastUtils.showMsg("请选择完属性")
                } else {
                    // cartType 2 and 3 create an order directly with the final flag false. Other
                    // types add to the cart.
                    if (cartType == 2 || cartType == 3) { //组合
                        goodsPresenter?.createOrders(model.getGoodsId(), model.getProductId(), getBuyNum(), from, taskType, grassLevelDetailId, false)
                    } else { //加入购物车
                        addShopCar(model)
                        dismissBottomAttributeDialog()
                    }
                }
            }
        }
    }

    /**
     * Returns the quantity shown on the number button. Before the footer is bound it returns 1.
     */
    private fun getBuyNum(): Int {
        var buyNum = 1
        numberButton?.also {
            buyNum = it.number
        }
        return buyNum
    }

    private fun setTextSureRightDataWithAttributeDialog(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val textSureRight = bottomAttributeView.findViewById<TextView>(R.id.text_sure_right)
        val layoutSelled: ViewGroup = bottomAttributeView.findViewById(R.id.layout_selled)
        val buyType: Int = model.getBuyType()
        val cartType: Int = model.getCartType()
        val pushType: Int = model.getPushType()
        textSureRight.visibility = View.VISIBLE
        // When all three flags are 0, as forced by upDateBottomSureValueAtAttributeDialog for the
        // shop cart, the button becomes a plain confirm. In the shop cart it asks the presenter to
        // change the item's attribute from orginGoodsId to the newly chosen goodsId.
        if (buyType == 0 && pushType == 0 && cartType == 0) {
            setTextSureRightLayoutParams(textSureRight, 5)
            textSureRight.setText(R.string.sure)
            textSureRight.setOnClickListener {
                if (fragment is ShopCartFragment) {//修改规格
                    shopPresenter?.changeAttribute(model.goodsId, orginGoodsId)
                }
                mBottomAttributeDialog?.dismiss()
            }
        } else if (buyType == 0 && pushType == 0) {
            textSureRight.visibility = gone
        } else {
            // pushType 3 also shows the sold-out overlay, in addition to the grey label set by
            // getTextBuyStrNowWithBuyType.
            if (pushType == 3) { //已被抢光
                layoutSelled.visibility = View.VISIBLE
            } else {
                layoutSelled.visibility = gone
            }
            textSureRight.text = Html.fromHtml(getTextBuyStrNowWithBuyType(textSureRight, model))
            CommonUtils.setTextFonts(textSureRight, activity!!)
            textSureRight.setOnClickListener {
                if (!isAttributeSelectFinish(model)) {
                    ToastUtils.showMsg("请选择完属性")
                } else {
                    // Only pushType 0 leads to a purchase. buyType 1 and 4 order by productId.
                    // buyType 2 and 3 order by activityId with the "pintuan" type. 5 passes
                    // goodsType, and 9 orders with the final flag true.
                    if (pushType == 0) { //正常购物
                        when (buyType) {
                            1, 4 -> { //立即购买 立即抢购
                                goodsPresenter?.createOrders(model.goodsId, model.productId, getBuyNum(), from, taskType, grassLevelDetailId, false)
                            }
                            else -> {
                                when (buyType) {
                                    2 -> { //立即参团
                                        goodsPresenter?.createOrders(model.goodsId, activityId, getBuyNum(), "pintuan", from, taskType, grassLevelDetailId)
                                    }
                                    3 -> { //立即开团
                                        when {
                                            // A virtual group is started through its own presenter
                                            // call and returns before the dialog is dismissed, as
                                            // buyType 8 also does.
                                            model.isVirtualGroup -> { //虚拟开团
                                                goodsPresenter?.virtualGroup(activityId, model.goodsId, getBuyNum())
                                                return@setOnClickListener
                                            }
                                            else -> { //正常开团
                                                goodsPresenter?.createOrders(model.goodsId, activityId, getBuyNum(), "pintuan", from, taskType, grassLevelDetailId)
                                            }
                                        }
                                    }
                                    5 -> {//立即兑换
                                        goodsPresenter?.createOrders(model.goodsId, model.productId, getBuyNum(), goodsType, from, taskType, grassLevelDetailId)
                                    }
                                    9 -> {//下一步
                                        goodsPresenter?.createOrders(model.goodsId, model.productId, getBuyNum(), from, taskType, grassLevelDetailId, true)
                                    }
                                    8->{
                                        return@setOnClickListener
                                    }
                                }
                            }
                        }
                    } else { //不可以购买
                        // pushType 1 requests an arrival notice. Other non-zero push states only
                        // close the dialog.
                        if (pushType == 1) { //有货通知
                            goodsPresenter?.arrivalNotice(model.getGoodsId())
                        }
                    }
                    // Reached by every path that did not return early, including buyType values
                    // with no branch, such as 6.
                    dismissBottomAttributeDialog()
                }
            }
        }
    }

    /**
     * Picks the right button's label from pushType first, then from buyType, and sets the button's
     * background for the notice and sold-out states. Returns null for values with no branch.
     */
    private fun getTextBuyStrNowWithBuyType(textSureRight: TextView, model: AttributeGoodsDialogModel): String? {
        var textBuyStrNow: String? = null
        val cartType: Int = model.getCartType()
        val buyType: Int = model.getBuyType()
        val pushType: Int = model.getPushType()
        // Resets the padding to 5dp. The group labels below change it to 1dp when they add a price
        // line.
        setTextSureRightLayoutParams(textSureRight, 5)
        when (pushType) {
            0 // 正常购物
            -> when (buyType) {
                1 -> { //立即购买
                    textBuyStrNow = activity!!.resources.getString(R.string.buy_now)
                }
                2 -> { //立即参团
                    if (cartType > 0) {
                        // When the goods also have a cart type, the label shows vipPrice above the
                        // group text, for example "¥99" over the join-group text.
                        textBuyStrNow = "<big>¥" + model.vipPrice + "</big><br>" + activity!!.resources.getString(R.string.group_now_jia)
                        setTextSureRightLayoutParams(textSureRight, 1)
                    } else {
                        textBuyStrNow = activity!!.resources.getString(R.string.group_now_jia)
                    }
                }
                3 -> { //立即开团
                    if (cartType > 0) {
                        textBuyStrNow = "<big>¥" + model.vipPrice + "</big><br>" + activity!!.resources.getString(R.string.group_now_open)
                        setTextSureRightLayoutParams(textSureRight, 1)
                    } else {
                        textBuyStrNow = activity!!.resources.getString(R.string.group_now_open)
                    }

                }
                4 -> { //立即抢购
                    textBuyStrNow = activity!!.resources.getString(R.string.now_rob)
                }
                5 -> { //立即兑换
                    textBuyStrNow = activity!!.resources.getString(R.string.now_change)
                }
                6 -> {
                    textBuyStrNow = activity!!.resources.getString(R.string.add_order_goods)
                }
                9 -> {
                    textBuyStrNow = "下一步"
                }
                8 -> {
                    // Formats getDepositStartTime in local time with a pattern that appends the
                    // presale-start wording, and greys the button out.
                    textBuyStrNow = TimeUtils.getLocalTimeTransfer(model.getDepositStartTime(), "MM.dd HH:mm 预售开始")
                    textSureRight.setBackgroundResource(R.drawable.dialog_bottom_goods_colorffddd)
                }
                else -> {
                }
            }
            1 -> { //有货通知
                textSureRight.setBackgroundResource(R.drawable.dialog_bottom_goods_color62b962)
                textBuyStrNow = activity!!.resources.getString(R.string.qr_notice)
            }
            2 -> { //已售罄
                textSureRight.setBackgroundResource(R.drawable.dialog_bottom_goods_colorffddd)
                textBuyStrNow = activity!!.resources.getString(R.string.been_sold_out)
            }
            3 -> { //已抢光
                textSureRight.setBackgroundResource(R.drawable.dialog_bottom_goods_colorffddd)
                textBuyStrNow = activity!!.resources.getString(R.string.take_up)
            }
            else -> {
            }
        }
        return textBuyStrNow
    }

    /**
     * Despite the parameter name, the value is a dp count. It is converted to pixels and applied
     * as both top and bottom padding, leaving left and right unchanged. Example: 5 becomes
     * DpUtils.dp2px(5) on both edges.
     */
    private fun setTextSureRightLayoutParams(sureRight: TextView, dpFloat: Int) {
        val paddingBottom = DpUtils.dp2px(dpFloat)
        // The first call sets top padding. The second sets bottom padding while keeping the new
        // top value.
        sureRight.setPadding(sureRight.paddingLeft, paddingBottom, sureRight.paddingRight, sureRight.paddingBottom)
        sureRight.setPadding(sureRight.paddingLeft, sureRight.paddingTop, sureRight.paddingRight, paddingBottom)
    }

    private fun upDateBottomSureValueAtAttributeDialog(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        // This changes the model itself. All later readers in this show, including
        // showTwoAddShopCart, see buyType, pushType and cartType as 0.
        if (fragment is ShopCartFragment) { //从购物车进入 直接设置attr
            model.buyType = 0
            model.pushType = 0
            model.cartType = 0
        }
        //立即购买 确定
        setTextSureRightDataWithAttributeDialog(bottomAttributeView, model)

        //加入购物车
        setTextSureLeftDataWithAttributeDialog(bottomAttributeView, model)
    }

    /**
     * Builds the attribute list and its footer (address, warehouse, quantity, delivery hint), then
     * checks whether the selection is empty or complete to decide on a detail refresh.
     */
    private fun setRecyclerAttributeWithList(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val recyclerview: RecyclerView = bottomAttributeView.findViewById(R.id.recycler)
        val mList = model.attributeList
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerview.layoutManager = manager
        // Prefers the goods presenter and falls back to the shop-cart presenter. The adapter
        // receives whichever one this instance was created with.
        val basePresenter = (if (goodsPresenter != null) goodsPresenter else shopPresenter) as BasePresenter
        // params is passed as the same StringBuilder, so the adapter and
        // flushUIWithAttributeALLSelect work on one shared record of selected ids.
        attributeGoodsAdapter = AttributeGoodsAdapter(mList, params, basePresenter, model.getProductId(), model.getGoodsId(), goodsType, activityId, clickTypeInt, repoValueId)
        attributeGoodsAdapter?.setRepoFirst(repoFirst)
        recyclerview.adapter = attributeGoodsAdapter
        // Cleared before the new footer is built so the adapter never holds two footers.
        attributeGoodsAdapter?.removeAllFooterView()
        val footView = activity!!.layoutInflater.inflate(R.layout.footer_attr_view, null)
        setAddressToDialog(footView, model)
        handleTextPriceData(bottomAttributeView, footView, model)
        setRedAddressTextHintWithAttributeDialog(footView, model)
        // This binds numberButton even when the footer is not attached, so getBuyNum still reads a
        // live button in the shop-cart case.
        setNumberButtonParamToDialog(footView, model)
        // The shop cart shows no footer at all: no address, no warehouse, no quantity.
        if (fragment is ShopCartFragment) {
            attributeGoodsAdapter?.removeAllFooterView()
        } else {
            attributeGoodsAdapter?.addFooterView(footView)
        }
        // Must run after params has been rebuilt by setParamsData.
        flushUIWithAttributeALLSelect(model)
    }

    /**
     * For point goods (activityType 13), this replaces the price text written earlier by
     * setPriceWithActivityType with a points-plus-cash string, and relabels the quantity row.
     */
    private fun handleTextPriceData(bottomAttributeView: View, footView: View, model: AttributeGoodsDialogModel) {
        val textPrice = bottomAttributeView.findViewById<TextView>(R.id.text_activity_price)
        val activityType = model.activityType
        if (isPointGoods(activityType)) { //积分商品
            handleActivityType13Price(textPrice, model)
            val textBuyNum = footView.findViewById<TextView>(R.id.text_buy_num)
            handleBuyNumShowStr(textBuyNum, model)
        } else { //非积分商品
            CommonUtils.setTextFonts(textPrice, MyActivityManager.getInstance().currentActivity)
        }
    }

    private fun setRedAddressTextHintWithAttributeDialog(footView: View, model: AttributeGoodsDialogModel) {
        val redAddressTextView = footView.findViewById<TextView>(R.id.text_red_address_hint)
        val canDelivery = model.getIsCanDelivery()
        // The undeliverable hint appears only when getIsCanDelivery returns exactly 0. Null or any
        // other value hides it.
        redAddressTextView.visibility = if (canDelivery == null || canDelivery != 0) {
            gone
        } else {
            View.VISIBLE
        }
    }

    private fun flushUIWithAttributeALLSelect(model: AttributeGoodsDialogModel) {
        // Two cases trigger a detail refresh: nothing is selected, or every attribute has a
        // selected value.
        val paramsStr: String = params.toString().trim() //1,2,3,
        if (TextUtils.isEmpty(paramsStr)) {
            goodsPresenter?.getGoodsDetailDataAtRefresh(model.getGoodsId(), model.getProductId(), goodsType, activityId, repoFirst, repoValueId, isFresh)
            return
        }
        if (paramsStr.contains(",")) {
            // Kotlin's regex split keeps the trailing empty piece, so "5,9," yields ["5", "9",
            // ""]. Size 3 minus 1 gives 2 selected ids, which is compared with the attribute
            // count.
            val paramResArr = paramsStr.split(",".toRegex()).toTypedArray()
            val attributeModelList = model.attributeList
            if (paramResArr.size - 1 == attributeModelList!!.size) { //已经都选择
                goodsPresenter?.getGoodsDetailDataAtRefresh(model.getGoodsId(), model.getProductId(), goodsType, activityId, repoFirst, repoValueId, isFresh)
            }
        }
    }

    /**
     * The number button limits are taken from the model. Quantity is capped at 1000, starts at and
     * cannot go below minNum, and changes in steps of model.buyNum.
     */
    private fun setNumberButtonParamToDialog(footView: View, model: AttributeGoodsDialogModel) {
        //numberButton 设置数量
        numberButton = footView.findViewById(R.id.number_button)
        if (numberButton != null) {
            //最大购买数量
            numberButton!!.setBuyMax(1000)
            //初始数量
            numberButton!!.setCurrentNumber(model.minNum)
            numberButton!!.minMum = model.minNum
            //数字减少或者增加按钮的偏移数字
            numberButton!!.offNum = model.buyNum
            // Pressing minus shows a minimum-quantity toast naming the goods. For minNum 2 the
            // count reads 2. Nothing is shown when mGoodsDetailModel is null.
            numberButton!!.setSubButtonClickListener {
                mGoodsDetailModel ?: return@setSubButtonClickListener
                ToastUtils.showMsg("${mGoodsDetailModel?.name}" + String.format("最低购买%d件", model.minNum))
            }
        }
    }

    private fun handleBuyNumShowStr(textBuyNum: TextView?, model: AttributeGoodsDialogModel) {
        // The label changes only when CommonUtils.isPoint accepts the activity's point value.
        if (!CommonUtils.isPoint(model.activityPoint)) {
            return
        }
        if (textBuyNum == null) return
        textBuyNum.setText(R.string.exchange_num)
    }

    /**
     * Builds an HTML price from the point part and the cash part. Example: activityPoint 200 and
     * sellPrice 9.90 give "200+ ¥ 9.90" in two colours. With sellPrice 0 only "200" remains. With
     * points 0 and sellPrice 5 only "+ ¥ 5" remains, and no point icon is set.
     */
    private fun handleActivityType13Price(textPrice: TextView, model: AttributeGoodsDialogModel) {
        val pricePoint = model.activityPoint
        var priceStr = ""
        if (pricePoint != null && pricePoint > 0) {
            val drawable: Drawable = activity!!.resources.getDrawable(R.mipmap.jf_icon)
            textPrice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            textPrice.compoundDrawablePadding = 10
            priceStr = "<font color='#dbc291'>$pricePoint</font>"
        }
        val priceRMB = model.sellPrice
        priceStr += if (priceRMB != null && priceRMB.compareTo(BigDecimal("0")) > 0) "<font color='#e93246'>+ ¥ $priceRMB</font>" else ""
        textPrice.text = Html.fromHtml(priceStr)
        CommonUtils.setTextFonts(textPrice, activity!!)
    }

    private fun setAddressToDialog(footView: View, model: AttributeGoodsDialogModel) {
        //收货地址
        val layoutSelectAddress = footView.findViewById<LinearLayout>(R.id.layout_select_address)
        val lineAddress = footView.findViewById<View>(R.id.view_line_address)
        // The address row is always shown in the footer. Only the shop-cart case hides it, by
        // leaving the footer out.
        lineAddress.visibility = View.VISIBLE
        layoutSelectAddress.visibility = View.VISIBLE
        val selectRepoName = footView.findViewById<TextView>(R.id.text_repo_name)
        val selectAddressTextView = footView.findViewById<TextView>(R.id.text_address)
        val addressStr = model.addressStr
        val addressTemp = addressStr
        // With no address on the model, tapping opens country selection to add one. Otherwise it
        // opens the address list for a result with request code 29. The list is started from the
        // current activity when the host is GoodsDetailNewsActivity, and from the fragment
        // otherwise.
        selectAddressTextView.setOnClickListener {
            if (TextUtils.isEmpty(addressTemp)) {
                ChoiceAddressCountryActivity.launchActivity(activity!!)
            } else {
                if (activity is com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity) {
                    MyAddressActivity.launchActivityForResult(MyActivityManager.getInstance().currentActivity, "goodsDetail", model.getProductId(), 29)
                } else {
                    MyAddressActivity.launchActivityForResult(fragment, "goodsDetail", model.getProductId(), 29)
                }
            }
        }

        // Falls back to a prompt to choose a default address when addressStr is empty.
        val selectAddressTitle = if (TextUtils.isEmpty(addressStr)) "请选择默认收货地址" else addressStr
        selectAddressTextView.text = selectAddressTitle
        val repoChoose = model.repoChoose
        // The warehouse row appears only when the model names a chosen warehouse.
        if (TextUtils.isEmpty(repoChoose)) {
            selectRepoName.visibility = gone
        } else {
            selectRepoName.visibility = View.VISIBLE
            selectRepoName.text = repoChoose
            selectRepoName.setOnClickListener { v ->
                //记录当前正常展示的数据
                val mGoodsDetailModelLocal = mGoodsDetailModel
                val clickType = clickTypeInt
                val isFresh = isFresh
                // The callback uses only the new warehouse value id. It is passed, as 0 when null,
                // to the host activity, which reloads this dialog. Other hosts ignore it.
                RepoDialogUtil(v, activity!!, clickType!!, model.goodsId, model.productId, activityId, goodsType ?: "normal", 0, mGoodsDetailModelLocal, isFresh!!) { _, _, _, _, repoValueIdNew: Int? ->
                    if (activity is GoodsDetailNewsActivity) {
                        (activity as GoodsDetailNewsActivity).setRepoValueIdAndRefreshAttrGoodsDialog(repoValueIdNew ?: 0)
                    }
                }
            }
        }
    }

    /**
     * 已选
     */
    private fun setTextSelectDataWithSelectStr(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val textSelect = bottomAttributeView.findViewById<TextView>(R.id.text_select)
        val selectStr = model.selectStr
        if (TextUtils.isEmpty(selectStr)) {
            textSelect.visibility = View.GONE
        } else {
            textSelect.visibility = View.VISIBLE
            // Prefixes the model's selected-attribute summary with the "selected" label. An empty
            // summary hides the row.
            textSelect.text = "已选:$selectStr"
        }
    }

    /**
     * 如果含税显示含税
     */
    private fun setTaxActivityIsShowWithAppCost(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val textTaxActivityPrice = bottomAttributeView.findViewById<TextView>(R.id.text_tax_activity_price)
        val textTaxPrice = bottomAttributeView.findViewById<TextView>(R.id.text_tax_price)
        val appCost = model.appCost
        // Both tax labels share appCost and are shown or hidden together.
        if (TextUtils.isEmpty(appCost)) {
            textTaxActivityPrice.visibility = View.GONE
            textTaxPrice.visibility = View.GONE
        } else {
            textTaxPrice.text = appCost
            textTaxActivityPrice.text = appCost
            textTaxPrice.visibility = View.VISIBLE //显示含税
            textTaxActivityPrice.visibility = View.VISIBLE
        }
    }

    /**
     * 处理vip价格的布局设置
     *
     * @param bottomAttributeView
     * @param model
     */
    private fun setTextVipPrice(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        // Always shows vipPrice with a currency sign, whatever the vip type.
        val textVipOne = bottomAttributeView.findViewById<TextView>(R.id.text_vip_price)
        CommonUtils.setTextFonts(textVipOne, MyActivityManager.getInstance().currentActivity)
        textVipOne.text = "¥" + model.vipPrice
    }

    /**
     * 周末购物标签  小标题 周末购物 或者 新人首单
     */
    private fun setWeekendPriceTitle(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val textNewFirst = bottomAttributeView.findViewById<TextView>(R.id.text_new_first)
        // The new-user or weekend tag is shown only when isNewWeek is set, there is no deposit,
        // and isShowNewFirst is false. The method never hides the tag, so otherwise the layout's
        // own visibility stays.
        if (model.isNewWeek && model.deposit.compareTo(BigDecimal.ZERO) == 0 && !isShowNewFirst(model)) {
            textNewFirst.visibility = View.VISIBLE //显示首用户新人首单以及周末购物的标签
        }
    }

    private fun isShowNewFirst(promotionModel: AttributeGoodsDialogModel): Boolean {
        var isShowNewFirst = false
        val activityType = promotionModel.activityType
        if (activityType != null) {
            if (activityType == 2) { //限时抢购才需要处理文本
                // Only flash sales (activityType 2) defer to the detail model's countdown flag.
                // That flag defaults to true when no detail model is held, which suppresses the
                // tag.
                isShowNewFirst = mGoodsDetailModel?.isShowTimeCountDown ?: true
            }
        }
        return isShowNewFirst
    }

    /**
     * 处理各个activity type类型的 区分各种活动的title 和 pricetext展示
     */
    private fun setPriceWithActivityType(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val activityType: Int = model.activityType
        val layoutActivityVipPrice = bottomAttributeView.findViewById<View>(R.id.layout_activity_vip_price) //限时抢购布局
        val layoutVipPrice = bottomAttributeView.findViewById<View>(R.id.layout_vip_price) //第二个布局
        val textActivityVipTitle = bottomAttributeView.findViewById<TextView>(R.id.text_activity_vip_price_text) //限时抢购活动价格标题
        val textPrice = bottomAttributeView.findViewById<TextView>(R.id.text_activity_price) //活动底价，也是第二个的vip价格

        //会员价格
        val textPriceOne = bottomAttributeView.findViewById<TextView>(R.id.text_activity_vip_price) //限时抢购vip价格 第二个价格
        val textCommonFirst = bottomAttributeView.findViewById<TextView>(R.id.text_common_first) //周末购物 新人首单
        //预售标题处理 预售定金部分显示 预售定金总价 可抵
        val textDepositTitle = bottomAttributeView.findViewById<TextView>(R.id.text_deposit_title)
        val textDepositGrow = bottomAttributeView.findViewById<TextView>(R.id.text_deposit_grow) //可抵多少钱
        // textPriceOne always shows vipPrice. textPrice shows the deposit for presale goods,
        // sellPrice when vipType is 0, and vipPrice otherwise.
        var priceStr = "¥" + model.vipPrice
        textPriceOne.text = priceStr
        CommonUtils.setTextFonts(textPrice, activity!!)
        CommonUtils.setTextFonts(textPriceOne, activity!!)
        // A positive deposit marks presale. The title becomes the deposit label and the price
        // turns red.
        if (model.deposit.compareTo(BigDecimal.ZERO) > 0) { //预售价格
            textDepositTitle.visibility = View.VISIBLE
            textDepositTitle.text = "定金："
            priceStr = "¥" + model.deposit
            textPrice.setTextColor(textPrice.resources.getColor(R.color.colorffe93246))
        } else {
            priceStr = if (model.vipType != null && model.vipType == 0)
                "¥" + model.sellPrice
            else
                "¥" + model.vipPrice
        }
        textPrice.text = priceStr
        if (model.depositMoney.compareTo(BigDecimal.ZERO) > 0) {
            textDepositGrow.visibility = View.VISIBLE
            // The credit amount is truncated to two decimals, so 12.349 shows as 12.34.
            textDepositGrow.text = "可抵 ¥ " + model.depositMoney.setScale(2, BigDecimal.ROUND_DOWN)
            CommonUtils.setTextFonts(textDepositGrow, activity!!)
        }
        when (activityType) {
            // activityType 4 is presale. With a deposit, the vip price row is shown unless vipType
            // is exactly 0, and the tag reads new-user price when isNewWeek is set, otherwise
            // presale price.
            4 -> {
                setLayoutVipPriceShow(layoutVipPrice, model)
                layoutActivityVipPrice.visibility = View.GONE
                if (model.deposit.compareTo(BigDecimal.ZERO) > 0) {
                    if (model.vipType == null || model.vipType != 0) {
                        layoutVipPrice.visibility = View.VISIBLE
                    } else {
                        layoutVipPrice.visibility = View.GONE
                    }
                    if (model.isNewWeek) {
                        textCommonFirst.text = "新人首单价"
                    } else {
                        textCommonFirst.text = "预售优享价"
                    }
                    // 预售价
                    textCommonFirst.setBackgroundResource(R.drawable.goods_presell_bg)
                    textCommonFirst.setTextColor(activity!!.resources.getColor(R.color.color7542DE))
                }
            }
            2 //限时抢购
            -> {
                layoutVipPrice.visibility = View.GONE
                setLayoutActivityVipPriceIsShow(layoutActivityVipPrice, model)
                textActivityVipTitle.text = "限时购优享价"
                val flashSaleType = model.flashSaleType
                // flashSaleType 1 switches the flash-sale title to the seckill wording.
                if (flashSaleType != null && flashSaleType == 1) { //限时购-秒杀
                    textActivityVipTitle.text = "秒杀优享价"
                }
                textActivityVipTitle.visibility = View.VISIBLE
            }
            6 //百团
            -> {
                // When entered with clickTypeInt 2, both price rows are hidden for this activity
                // type.
                if (clickTypeInt != null && clickTypeInt == 2) { //百团这些页面点进来 不展示
                    layoutActivityVipPrice.visibility = View.GONE
                    layoutVipPrice.visibility = View.GONE
                } else {
                    layoutVipPrice.visibility = View.GONE
                    setLayoutActivityVipPriceIsShow(layoutActivityVipPrice, model)
                    textActivityVipTitle.text = "百团优享价"
                    textActivityVipTitle.visibility = View.VISIBLE
                }
            }
            else -> { // 普通购买
                setLayoutVipPriceShow(layoutVipPrice, model)
                layoutActivityVipPrice.visibility = View.GONE
            }
        }
    }

    /**
     * 普通购买显示
     *
     * @param model
     */
    private fun setLayoutVipPriceShow(layoutVipPrice: View, model: AttributeGoodsDialogModel) {
        // isShowVip is false for vipType 0, and also for point goods or new-user/weekend goods. It
        // is true otherwise.
        val isShowVip: Boolean
        val vipType: Int = model.vipType
        isShowVip = if (vipType == 0) {
            false
        } else {
            val activityType = model.activityType
            if (activityType != null && activityType == 13 || model.isNewWeek) {
                false
            } else {
                true
            }
        }
        if (isShowVip) {
            layoutVipPrice.visibility = View.GONE
        } else {
            layoutVipPrice.visibility = View.GONE
        }
    }

    /**
     * 处理活动价格显示问题
     *
     * @param layoutActivityVipPrice
     * @param model
     */
    private fun setLayoutActivityVipPriceIsShow(layoutActivityVipPrice: View, model: AttributeGoodsDialogModel) {
        // isShowVip is false only when vipType is 0.
        val isShowVip: Boolean
        val vipType: Int = model.vipType
        isShowVip = if (vipType == 0) {
            false
        } else {
            true
        }
        if (isShowVip) {
            layoutActivityVipPrice.visibility = View.GONE
        } else {
            layoutActivityVipPrice.visibility = View.GONE
        }
    }

    /**
     * 图片
     */
    private fun setRoundImageViewDataToAttributeDialog(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val img = model.img
        // With no image path the thumbnail is left as is and gets no click handler.
        if (TextUtils.isEmpty(img)) {
            return
        }
        val imageGoods = bottomAttributeView.findViewById<ImageView>(R.id.image_goods)
        // The small processing style is appended for the thumbnail. The click handler builds the
        // large-style URL from the same path.
        val imagePath = StringBuilder(img).append("?x-oss-process=style/goods-small").toString()
        ImageLoader.displayImage(MyActivityManager.getInstance().currentActivity, imagePath, imageGoods)
        imageGoods.setOnClickListener { v: View? ->
            val imageList: MutableList<String> = ArrayList()
            imageList.add(img + "?x-oss-process=style/goods-lager")
            val bundle = Bundle()
            // The viewer opens at index 0 of a one-image list.
            bundle.putInt("position", 0)
            bundle.putStringArrayList("url", ArrayList(imageList))
            LargeImageFragment.newInstance(bundle).show(MyActivityManager.getInstance().currentActivity.supportFragmentManager, "LargeImage")
        }
    }

    /**
     * 积分 普通购买 团购
     */
    private fun setPointToAttributeDialog(bottomAttributeView: View, model: AttributeGoodsDialogModel) { //积分商品
        val layoutPoint = bottomAttributeView.findViewById<View>(R.id.layout_point) //积分等布局
        val point = model.point
        val groupPoint = model.groupPoint
        // The point block is hidden only when both point and groupPoint are exactly 0. Each
        // sub-row is then shown on its own rule: point 0 with groupPoint 50 shows only the group
        // row with 50.
        if (groupPoint == null || groupPoint != 0 || point == null || point != 0) {
            layoutPoint.visibility = View.VISIBLE
            val layoutCommonPoint = bottomAttributeView.findViewById<View>(R.id.layout_common_point) //普通购买的布局
            val textPoint = bottomAttributeView.findViewById<TextView>(R.id.text_points)
            val textPointHint = bottomAttributeView.findViewById<TextView>(R.id.text_point_hint)
            val layoutGroupPoint = bottomAttributeView.findViewById<View>(R.id.layout_group_point) //团购积分布局
            val textGroupPoint = bottomAttributeView.findViewById<TextView>(R.id.text_group_point)
            if (point == null || point != 0) {
                layoutCommonPoint.visibility = View.VISIBLE
                textPoint.text = point.toString()
                textPointHint.text = model.pointMessage
            } else {
                layoutCommonPoint.visibility = View.GONE
            }
            if (groupPoint == null || groupPoint != 0) {
                layoutGroupPoint.visibility = View.VISIBLE
                textGroupPoint.text = groupPoint.toString()
            } else {
                layoutGroupPoint.visibility = View.GONE
            }
        } else {
            layoutPoint.visibility = View.GONE
        }
    }

    /**
     * Counts selected values across all attributes in the adapter and compares the count with the
     * number of attributes. Two attributes with one selected value each give 2 == 2, which means
     * complete. A missing adapter or data list gives false.
     */
    private fun isAttributeSelectFinish(model: AttributeGoodsDialogModel): Boolean {
        var isSelectFinish = false
        if (attributeGoodsAdapter != null && attributeGoodsAdapter!!.data != null) {
            val tempListStatus: MutableList<String> = ArrayList()
            for (temp in attributeGoodsAdapter!!.data) {
                val modelTempList = temp.valueList
                for (aModelTempList in modelTempList) {
                    if ("select" == aModelTempList.status) { // select 已经选择
                        val tempValue = aModelTempList.key
                        tempListStatus.add(tempValue)
                    }
                }
            }
            val sizeSelectNum = tempListStatus.size
            val sizeList = attributeGoodsAdapter!!.data
            if (sizeList != null && sizeSelectNum == sizeList.size) { //当前选择完成
                isSelectFinish = true
            }
        }
        return isSelectFinish
    }

    private fun dismissBottomAttributeDialog() {
        // Dismisses only while the dialog is showing, so it can be called again after a dismiss
        // without effect.
        if (mBottomAttributeDialog?.isShowing == true) {
            mBottomAttributeDialog?.dismiss()
        }
    }

    /**
     * Activity type 13 marks point goods. It changes the cart type sent by addShopCar and the
     * price display built by handleTextPriceData.
     */
    private fun isPointGoods(activityType: Int): Boolean {
        return 13 == activityType
    }

}
