/*
 * Builds and shows a bottom dialog during live playback where the user picks goods attributes,
 * quantity, address and repo, then sends an add-to-cart or buy request through the live presenter.
 * showBottomAttributeDialogAtActivity stores the click type, goods type and activity id. It
 * inflates a new layout on each call but reuses one Dialog, rebuilds the shared params string of
 * selected ids, and then runs the eight fill steps in setDialogData. The attribute adapter and the
 * repo picker get the shared params builder, the presenter and the ids, so attribute and repo
 * changes are handled outside this class. The confirm listener later reads numberButton and
 * attributeGoodsAdapter, which every show replaces.
 */
package com.ixriria.aumall.modules.home.goods_detail.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.base.MyActivityManager
import com.ixriria.aumall.base.view.BottomDialogBuilder
import com.ixriria.aumall.dialogFragment.LargeImageFragment
import com.ixriria.aumall.modules.Live.contract.LiveContract
import com.ixriria.aumall.modules.Live.fragment.PlaybackFragment
import com.ixriria.aumall.modules.home.goods_detail.adapter.AttributeGoodsAdapter
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel
import com.ixriria.aumall.modules.home_me.add_address.ChoiceAddressCountryActivity
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity
import com.ixriria.aumall.modules.repodialog.RepoDialogUtil
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.ToastUtils
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.view.NumberButton
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.math.BigDecimal
import java.util.ArrayList

//底部添加购物车 弹窗
class BottomAttributeDialogLiveUtils(
    val fragment: PlaybackFragment,
    private val goodsName: String,
    private val liveId: Int
) {

    /**
     * Taken from the fragment once at construction, so later calls use the same resources and
     * inflater.
     */
    private val resources = fragment.resources
    private val inflater = fragment.layoutInflater
    /**
     * An unchecked cast, so it throws at construction if the fragment's presenter is not a
     * LiveContract.Presenter.
     */
    private val presenter = fragment.presenter as LiveContract.Presenter
    /**
     * Nullable, because the fragment may not be attached; the later `activity as Activity` casts
     * need it to be attached.
     */
    private val activity = fragment.activity
    /**
     * Holds the comma-separated ids of the selected attribute values. The same builder instance is
     * passed to the adapter, so both work on one buffer.
     */
    private val params = StringBuilder()

    /**
     * Created on the first show only and reused afterwards; its content view is swapped each time.
     */
    private var mBottomAttributeDialog: Dialog? = null
    /**
     * Rebuilt on every show; the confirm listener reads it to check the selections.
     */
    private var attributeGoodsAdapter: AttributeGoodsAdapter? = null
    /**
     * Set from the footer on every show; getBuyNum reads it.
     */
    private var numberButton: NumberButton? = null

    private var goodsType: String? = null
    private var activityId: Int? = null
    /**
     * Forwarded to the adapter and to RepoDialogUtil; a value of 2 changes how activity type 6
     * prices are shown.
     */
    private var clickTypeInt = 0 //点击的类型 0 购物车 1 加入购物车2 立即购买 3 确定  4 获取优惠券

    //展现 添加购物车dialog
    fun showBottomAttributeDialogAtActivity(
        model: AttributeGoodsDialogModel,
        goodsType: String?,
        clickTypeInt: Int,
        activityId: Int?
    ) {
        // These fields must be set before setDialogData, because its steps and the adapter read
        // them.
        this.clickTypeInt = clickTypeInt
        // Both null and "" become "normal".
        this.goodsType = if (TextUtils.isEmpty(goodsType)) "normal" else goodsType
        this.activityId = activityId
        // A new view is inflated from the current activity on each call, so listeners left on the
        // old view go away with it.
        val bottomAttributeView = LayoutInflater.from(MyActivityManager.getInstance().currentActivity)
            .inflate(R.layout.layout_add_shop_car_bottom, null)

        // The builder runs only the first time, so the dialog stays bound to the activity that was
        // current at that first show.
        if (mBottomAttributeDialog == null) {
            mBottomAttributeDialog =
                BottomDialogBuilder(MyActivityManager.getInstance().currentActivity, bottomAttributeView)
                    .setWrapContentHeight(true).create()
        }
        bottomAttributeView.findViewById<View>(R.id.image_close_dialog).setOnClickListener {
            dismissBottomAttributeDialog() //关闭dialog
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Must run before setDialogData: step seven builds the adapter with params, so params has
        // to hold the new selection already.
        setParamsData(model)//商品参数为 每次 属性响应 传参商品的属性  每次点击都要把 以前的清空
        setDialogData(bottomAttributeView, model) //设置数据到activity dialog
        // Replaces the previous content with the freshly inflated view before showing.
        mBottomAttributeDialog?.setContentView(bottomAttributeView)
        mBottomAttributeDialog?.show()
    }

    //属性获取
    private fun setParamsData(model: AttributeGoodsDialogModel) {
        // Without this clear, ids from the previous show would stay in the shared buffer and be
        // sent again.
        params.delete(0, params.length) //清空Params
        val attributeListKeyModels = model.attributeList
        // A null or empty attribute list leaves params empty.
        if (attributeListKeyModels == null || attributeListKeyModels.isEmpty()) return
        for (attributeListKeyModel in attributeListKeyModels) {
            val valueList = attributeListKeyModel.valueList
            for (attributeListValueModel in valueList) {
                val status = attributeListValueModel.status
                // Only values whose status is exactly "select" are kept.
                if ("select" != status) continue  //没选择继续
                // Each kept id is appended with a trailing comma, so selected ids 12 and 34 give
                // "12,34,".
                val realKey = attributeListValueModel.attributeValueId.toInt()
                params.append(realKey)
                params.append(",")
            }
        }
    }

    //dialog data 数据展现
    private fun setDialogData(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        //第一步set point and points messages
        setPointToAttributeDialog(bottomAttributeView, model)
        //第二步 设置img url
        setRoundImageViewDataToAttributeDialog(bottomAttributeView, model)
        //第三步 处理活动类型
        setPriceWithActivityType(bottomAttributeView, model)
        //第四步 处理普通会员价 和 vip会员价
        setTextVipPrice(bottomAttributeView, model)
        //第五步 处理税是否显示 活动
        setTaxActivityIsShowWithAppCost(bottomAttributeView, model)
        //第六步 处理已选 多条
        setTextSelectDataWithSelectStr(bottomAttributeView, model)
        //第七步 处理 recyclerView 属性 select
        setRecyclerAttributeWithList(bottomAttributeView, model)
        //第八步 底部确认文本value
        upDateBottomSureValueAtAttributeDialog(bottomAttributeView, model)
    }

    //刷新底部确定值 值变化 刷新底部文本
    private fun upDateBottomSureValueAtAttributeDialog(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        // A single-step wrapper that refreshes the confirm button from the model.
        setTextSureLeftDataWithAttributeDialog(bottomAttributeView, model)//第八步 底部确认文本
    }

    //设置确定文本到底部
    private fun setTextSureLeftDataWithAttributeDialog(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val textSureLeft = bottomAttributeView.findViewById<TextView>(R.id.text_sure_left)
        val textSureRight = bottomAttributeView.findViewById<TextView>(R.id.text_sure_right)
        // The right button is always hidden here; only the left one is used.
        textSureRight.visibility = gone //底部右sure隐藏

        // cartType 0 hides the left button and returns before any click listener is attached.
        val cartType = model.cartType
        //0 不显示 2 单独购买 其他 加入购物车
        if (cartType == 0) {
            textSureLeft.visibility = gone
            return
        }

        textSureLeft.visibility = visible
        // cartType 2 gets the single-buy label and any other non-zero value gets the add-to-cart
        // label; both send the same request.
        val textSureLeftValue: String =
            if (cartType == 2) {
                resources.getString(R.string.single_buy)
            } else {
                resources.getString(R.string.add_shopping_car)
            }

        textSureLeft.text = textSureLeftValue
        textSureLeft.setOnClickListener {
            //效验是否选择完 所有属性
            val isFinishSelect = isAttributeSelectFinish(model)
            if (!isFinishSelect) {//没选择完属性 return
                ToastUtils.showMsg("请选择完属性")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            val goodsId = model.goodsId
            val productId = model.productId
            // This local map hides the params field, so the selected-id builder is not part of
            // this request.
            val params = hashMapOf<String, Any?>()
            params["carType"] = "normal" //默认是购物车值
            params["goodsId"] = goodsId
            // The quantity comes from the number button, or 1 if it was never set up.
            params["num"] = getBuyNum()
            params["productId"] = productId
            params["goodsType"] = goodsType

            // activityType 13 switches carType from "normal" to "point".
            val activityType = model.activityType

            //积分商品 carType =point
            if (isPointGoods(activityType)) {
                params["carType"] = "point"
            }

            // The dialog is dismissed right after the call, whatever the request's result turns
            // out to be.
            presenter.addGoodsShopCar(params, liveId) //加入购物车 or 立即购买
            dismissBottomAttributeDialog() //消失dialog
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun getBuyNum(): Int {
        // Falls back to 1 when no footer number button exists yet.
        val numberButton = this.numberButton ?: return 1
        return numberButton.number
    }

    //设置recyclerView属性到底部
    private fun setRecyclerAttributeWithList(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val recyclerView = bottomAttributeView.findViewById<RecyclerView>(R.id.recycler)
        val attributeListKeyModels = model.attributeList
        // Uses a vertical list with one row per attribute group.
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager //recyclerView 1层布局
        // A new adapter on each show; it also gets fragment.repoValueId and the shared params
        // builder.
        attributeGoodsAdapter = AttributeGoodsAdapter( //给adapter data 分级下属性
            attributeListKeyModels, params, presenter, model.productId, model.goodsId,
            goodsType, activityId, clickTypeInt, fragment.repoValueId
        )
        recyclerView.adapter = attributeGoodsAdapter
        // Footers are cleared first, so the list only ever holds the one footer added below.
        attributeGoodsAdapter?.removeAllFooterView()
        // The footer is inflated with the fragment's inflater, while the main view uses the
        // current activity.
        val footView = inflater.inflate(R.layout.footer_attr_view, null)
        setAddressToDialog(footView, model) //设置地址到dialog
        // Needs both views: the price text is in the header and the buy-count label is in the
        // footer.
        handleTextPriceData(bottomAttributeView, footView, model) //处理底部铜板价格显示 title
        setNumberButtonParamToDialog(footView, model) //setNumberButton To Dialog

        attributeGoodsAdapter?.addFooterView(footView) //底部view 加载到recycleView footView
    }

    //底部设置Number Param to dialog
    private fun setNumberButtonParamToDialog(footView: View, model: AttributeGoodsDialogModel) {
        // This is null if the footer layout has no number_button; the block below is then skipped.
        numberButton = footView.findViewById(R.id.number_button)

        val numberButtonLocal = numberButton

        if (numberButtonLocal != null) {
            // The maximum is 1000. minNum is both the starting value and the lower bound, so
            // minNum 3 starts at 3 and cannot go lower.
            numberButtonLocal.setBuyMax(1000)
            val minNum = model.minNum
            numberButtonLocal.setCurrentNumber(minNum) //显示minNum 值
            numberButtonLocal.setMinMum(minNum) //0 不显示最小数量
            val buyNumber = model.buyNum
            // Passes buyNum through unchanged; the existing note says 0 means no hint is shown.
            numberButtonLocal.setOffNum(buyNumber) //0为不显示差几件可以达到下一优惠价
            // Pressing minus shows the goods name plus the minimum count, for example goodsName
            // followed by "最低购买3件".
            numberButtonLocal.setSubButtonClickListener {
                val message = goodsName + String.format("最低购买%d件", model.minNum)
                ToastUtils.showMsg(message)
            }
        }
    }

    //添加地址逻辑 底部footView
    private fun setAddressToDialog(footView: View, model: AttributeGoodsDialogModel) {
        val textRepoName = footView.findViewById<TextView>(R.id.text_repo_name)
        val textAddress = footView.findViewById<TextView>(R.id.text_address)
        // Read once at show time; the click listener uses this captured value, not a later one.
        val addressStr = model.addressStr
        textAddress.setOnClickListener {
            // With no address, the country chooser opens for a new address; otherwise the address
            // list opens for a result on the current activity.
            if (TextUtils.isEmpty(addressStr)) { //没地址 新增地址
                ChoiceAddressCountryActivity.launchActivity(activity as Activity)
            } else {
                MyAddressActivity.launchActivityForResult(
                    MyActivityManager.getInstance().currentActivity as Activity,
                    "goodsDetail",
                    model.productId,
                    29
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // A placeholder prompt is shown when no address is set.
        textAddress.text = if (TextUtils.isEmpty(addressStr)) "请选择默认收货地址" else addressStr

        val repoChoose = model.repoChoose
        // The repo label is hidden when repoChoose is empty, so no repo picker can be opened.
        if (TextUtils.isEmpty(repoChoose)) {
            textRepoName.visibility = gone
        } else {
            textRepoName.visibility = visible
            textRepoName.text = repoChoose
            textRepoName.setOnClickListener {
                // Opens the repo picker anchored to the tapped view. Its callback uses only the
                // last argument and passes repoValueId to the fragment, with 0 in place of null.
                RepoDialogUtil(
                    it,
                    activity as Activity,
                    clickTypeInt,
                    model.goodsId,
                    model.productId,
                    activityId,
                    goodsType ?: "normal",
                    0,
                    null,
                    callback = { _, _, _, _, repoValueId ->
                        fragment.setRepoValueIdAndRefreshAttrGoodsDialog(repoValueId ?: 0)
                    }
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    //判断铜板 活动 显示
    private fun handleTextPriceData(
        bottomAttributeView: View,
        footView: View,
        model: AttributeGoodsDialogModel
    ) {

        // This price text is in the header, not in the footer.
        val textActivityPrice = bottomAttributeView.findViewById<TextView>(R.id.text_activity_price)
        val activityType = model.activityType

        // Point goods show points plus cash and the exchange label, then return before the plain
        // price is written.
        if (isPointGoods(activityType)) {
            //铜板商品价格 铜板+现金显示
            handleActivityType13Price(textActivityPrice, model)
            val textBuyNum = footView.findViewById<TextView>(R.id.text_buy_num)
            handleBuyNumShowStr(textBuyNum, model)
            return
        }

        //正常价格
        val sellPrice = model.sellPrice
        // The plain price is written as "¥" followed by sellPrice.
        CommonUtils.setTextFonts(textActivityPrice, MyActivityManager.getInstance().currentActivity)
        textActivityPrice.text = "¥$sellPrice"
    }

    //积分显示
    private fun handleBuyNumShowStr(textBuyNum: TextView?, model: AttributeGoodsDialogModel) {
        val activityPoint = model.activityPoint
        // CommonUtils.isPoint decides; it returns early when that is false or when the footer has
        // no buy-count text.
        val item = CommonUtils.isPoint(activityPoint)
        if (!item) return
        if (textBuyNum == null) return

        textBuyNum.setText(R.string.exchange_num)
    }

    //铜板价格显示
    private fun handleActivityType13Price(textPrice: TextView, model: AttributeGoodsDialogModel) {
        //prefix 前缀
        val activityPoint = model.activityPoint
        // The points part is shown only when activityPoint is not null and is above 0.
        val item = activityPoint != null && activityPoint > 0
        var prefixStr = ""
        //铜板价格 +号
        if (item) {

            // The point icon is placed before the text with 10 px padding.
            val copper = resources.getDrawable(R.mipmap.jf_icon)
            textPrice.setCompoundDrawablesWithIntrinsicBounds(copper, null, null, null)
            textPrice.compoundDrawablePadding = 10

            //积分颜色
            prefixStr = "<font color='#dbc291'>" + activityPoint + "</font>"
        }

        //现金部分
        val price = model.sellPrice
        // With activityPoint 100 and price 9.90, the points span comes first, followed by "+ ¥
        // 9.90" in red. A null or zero price leaves only the points span, and with no points
        // either the text is empty.
        val sellPriceStr = if (price != null && price.compareTo(BigDecimal("0")) > 0)      //大于0
            "$prefixStr<font color='#e93246'>+ ¥ $price</font>" else prefixStr//#e93246 红色
        // The string carries font tags, so it has to be parsed as HTML rather than set as plain
        // text.
        textPrice.text = Html.fromHtml(sellPriceStr)
        CommonUtils.setTextFonts(textPrice, activity)
    }

    //处理已选中 data
    private fun setTextSelectDataWithSelectStr(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val textSelect = bottomAttributeView.findViewById<TextView>(R.id.text_select)
        val selectStr = model.selectStr
        // Hidden when selectStr is empty; otherwise it is shown with the "已选:" prefix.
        if (TextUtils.isEmpty(selectStr)) {
            textSelect.visibility = View.GONE
        } else {
            textSelect.visibility = View.VISIBLE
            textSelect.text = "已选:$selectStr"
        }
    }

    private fun setTaxActivityIsShowWithAppCost(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val textTaxActivityPrice = bottomAttributeView.findViewById<TextView>(R.id.text_tax_activity_price)
        val textTaxPrice = bottomAttributeView.findViewById<TextView>(R.id.text_tax_price)
        val appCost = model.appCost
        // appCost drives two views together: both show the same text, or both are hidden.
        if (TextUtils.isEmpty(appCost)) {
            textTaxActivityPrice.visibility = View.GONE
            textTaxPrice.visibility = View.GONE
        } else {
            textTaxPrice.text = appCost
            textTaxActivityPrice.text = appCost
            textTaxPrice.visibility = View.VISIBLE
            textTaxActivityPrice.visibility = View.VISIBLE
        }
    }


    //处理价格vip
    private fun setTextVipPrice(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val textNormalMemberPrice = bottomAttributeView.findViewById<TextView>(R.id.text_vip_price)
        CommonUtils.setTextFonts(textNormalMemberPrice, MyActivityManager.getInstance().currentActivity)
        // The price is written as "¥" followed by vipPrice, with the shared font applied.
        textNormalMemberPrice.text = "¥${model.vipPrice}"
    }

    /**
     * Chooses the header price layout by activity type; the click type also matters for type 6.
     */
    private fun setPriceWithActivityType(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val activityType = model.activityType
        //活动typeVIP prefix
        val layoutActivityVipPrice = bottomAttributeView.findViewById<View>(R.id.layout_activity_vip_price)
        val textActivityPriceText = bottomAttributeView.findViewById<TextView>(R.id.text_activity_price_text)

        //正常vip prefix
        val layoutVipPrice = bottomAttributeView.findViewById<View>(R.id.layout_vip_price)
        val textActivityVipPriceText = bottomAttributeView.findViewById<TextView>(R.id.text_activity_vip_price_text)

        val textActivityPrice = bottomAttributeView.findViewById<TextView>(R.id.text_activity_price) //活动vip
        //非vip
        val textActivityVipPrice = bottomAttributeView.findViewById<TextView>(R.id.text_activity_vip_price)
        // Both prices are filled in before the branch, so whichever layout ends up visible already
        // has its text.
        textActivityPrice.text = "¥${model.sellPrice}"
        textActivityVipPrice.text = "¥${model.vipPrice}"
        CommonUtils.setTextFonts(textActivityPrice, activity)
        CommonUtils.setTextFonts(textActivityVipPrice, activity)
        when (activityType) {
            // Type 2 hides the plain VIP row and shows the activity row with limited-time labels,
            // if vipType is not 0.
            2 -> { //限时购
                layoutVipPrice.visibility = View.GONE
                setLayoutActivityVipPriceIsShow(layoutActivityVipPrice, model)
                textActivityPriceText.text = "限时购"
                textActivityPriceText.visibility = View.VISIBLE
                textActivityVipPriceText.text = "限时购优享价"
                textActivityVipPriceText.visibility = View.VISIBLE
            }
            // Same as the default case, except the activity price label keeps its current
            // visibility instead of being hidden.
            4 -> {
                setLayoutVipPriceShow(layoutVipPrice, model)
                layoutActivityVipPrice.visibility = View.GONE
            }
            6 -> //百团购
                if (clickTypeInt != 2) {//立即购买时 隐藏 参加拼团时 显示百团购 文字
                    layoutVipPrice.visibility = View.GONE
                    setLayoutActivityVipPriceIsShow(layoutActivityVipPrice, model)
                    textActivityPriceText.visibility = View.VISIBLE
                    textActivityPriceText.text = "百团价"
                    textActivityVipPriceText.text = "百团优享价"
                    textActivityVipPriceText.visibility = View.VISIBLE
                } else {
                    textActivityPriceText.visibility = View.GONE
                    layoutActivityVipPrice.visibility = View.GONE
                    val levelVipType = model.vipType
                    if (levelVipType == 0) {  //vip 不显示
                        layoutVipPrice.visibility = View.GONE
                    } else {
                        //显示原价vip
                        layoutVipPrice.visibility = View.VISIBLE
                    }
                }
            else -> {
                // The default case shows only the plain VIP row, subject to setLayoutVipPriceShow.
                layoutActivityVipPrice.visibility = View.GONE
                setLayoutVipPriceShow(layoutVipPrice, model)
                textActivityPriceText.visibility = View.GONE
            }
        }
    }

    //设置vip是否显示 只有vip显示
    private fun setLayoutVipPriceShow(layoutVipPrice: View, model: AttributeGoodsDialogModel) {
        val vipType = model.vipType
        //非vip vipType = 0 or 积分商品
        val notActivityVip = (vipType == 0 || model.activityType == 13)
        if (notActivityVip) {//隐藏
            layoutVipPrice.visibility = View.GONE
        } else {
            layoutVipPrice.visibility = View.VISIBLE
        }
    }

    //设置vip是否显示 只有vip 普通显示
    private fun setLayoutActivityVipPriceIsShow(layoutActivityVipPrice: View, model: AttributeGoodsDialogModel) {
        val vipType = model.vipType
        // Unlike setLayoutVipPriceShow, only vipType 0 hides this row; the activity type is not
        // checked.
        val notActivityVip = (vipType == 0)
        if (notActivityVip) {//隐藏
            layoutActivityVipPrice.visibility = View.GONE
        } else {
            layoutActivityVipPrice.visibility = View.VISIBLE
        }
    }

    //头部 img url set
    private fun setRoundImageViewDataToAttributeDialog(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val imgUrl = model.img
        // With an empty URL, no image is loaded and no click listener is set.
        if (TextUtils.isEmpty(imgUrl)) return
        val imageGoodsSmall = bottomAttributeView.findViewById<ImageView>(R.id.image_goods)
        // A style query is appended for the thumbnail; the click handler asks for a different
        // style of the same image.
        val newImgUrl = "$imgUrl?x-oss-process=style/goods-small"
        ImageLoader.displayImage(MyActivityManager.getInstance().currentActivity, newImgUrl, imageGoodsSmall)
        // The tap opens a one-item large-image viewer at position 0 on the current activity's
        // fragment manager.
        imageGoodsSmall.setOnClickListener {
            val urlList = ArrayList<String>()
            urlList.add("$imgUrl?x-oss-process=style/goods-lager")
            val bundle = Bundle()
            bundle.putInt("position", 0)
            bundle.putStringArrayList("url", urlList)
            // This local val hides the class's fragment property inside the listener.
            val fragment = LargeImageFragment.newInstance(bundle)
            fragment.show(MyActivityManager.getInstance().currentActivity.supportFragmentManager, "LargeImage")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    //设置dialog point and points messages
    private fun setPointToAttributeDialog(bottomAttributeView: View, model: AttributeGoodsDialogModel) {
        val layoutPoint = bottomAttributeView.findViewById<View>(R.id.layout_point)
        val point = model.point
        val groupPoint = model.groupPoint
        //群铜板 个人铜板 都为0 不显示
        if (groupPoint == 0 && point == 0) {
            layoutPoint.visibility = View.GONE
        } else {
            layoutPoint.visibility = View.VISIBLE
            val layoutCommonPoint = bottomAttributeView.findViewById<View>(R.id.layout_common_point)
            val textPoints = bottomAttributeView.findViewById<TextView>(R.id.text_points)
            val textPointHint = bottomAttributeView.findViewById<TextView>(R.id.text_point_hint)
            val layoutGroupPoint = bottomAttributeView.findViewById<View>(R.id.layout_group_point)
            val textGroupPoint: TextView = bottomAttributeView.findViewById(R.id.text_group_point)

            // For example, point 5 with groupPoint 0 shows the common row with "5" and
            // pointMessage, and hides the group row.
            if (point != 0) {
                layoutCommonPoint.visibility = View.VISIBLE //共识铜板显示
                textPoints.text = point.toString()
                textPointHint.text = model.pointMessage
            } else {
                layoutCommonPoint.visibility = View.GONE
            }

            if (groupPoint != 0) {
                layoutGroupPoint.visibility = View.VISIBLE
                textGroupPoint.text = groupPoint.toString()
            } else {
                layoutGroupPoint.visibility = View.GONE
            }
        }
    }


    /**
     * 校验属性 是否选择
     *
     * @return 是否确认用户 已经选择好了按钮
     */
    private fun isAttributeSelectFinish(model: AttributeGoodsDialogModel): Boolean {
        //属性 list 空 return
        val attributeGoodsAdapter = this.attributeGoodsAdapter
        // Returns false while no adapter exists, that is, before the first show.
        if (attributeGoodsAdapter == null || attributeGoodsAdapter.data == null) return false

        val isAttributeSelectFinishList = ArrayList<String>()
        // Collects the key of each selected value across all attribute groups.
        for (attributeListKeyModel in this.attributeGoodsAdapter!!.data) {
            for (attributeValueModel in attributeListKeyModel!!.valueList!!) {
                val status = attributeValueModel!!.status
                if ("select" != status) continue
                val key = attributeValueModel.key
                isAttributeSelectFinishList.add(key)
            }
        }
        //布局全部属性 是否全部选择 option属性
        val size = isAttributeSelectFinishList.size
        // True only when the selected count equals the number of groups: with 2 groups and one
        // value picked in each, 2 == 2 gives true; with only one picked, 1 != 2 gives false.
        return !(this.attributeGoodsAdapter == null
                || this.attributeGoodsAdapter!!.data == null
                || size != this.attributeGoodsAdapter!!.data.size)
    }

    /**
     * 消失 底部dialog
     */
    private fun dismissBottomAttributeDialog() { //消失dialog
        // Dismisses only a showing dialog; the instance is kept for reuse by the next show.
        if (mBottomAttributeDialog != null && mBottomAttributeDialog!!.isShowing) {
            mBottomAttributeDialog?.dismiss()
        }
    }

    /**
     * 积分商品
     */
    private fun isPointGoods(activityType: Int) = 13 == activityType

}
