/*
 * Shows a bottom dialog where the user picks a goods item's attribute values and a quantity on the
 * collocation screen, then passes the choice to the clickSure callback.
 * showBottomAttributeDialogAtActivity stores its arguments in fields and asks the presenter for
 * attribute data. Each result inflates a fresh layout and fills in the image, selection text,
 * price, stock, attribute list, quantity footer and confirm button. That layout becomes the
 * content of a single dialog, which is created on first use. Choosing a value in the adapter
 * queries the presenter again with the selected value ids, so the dialog is rebuilt in place.
 */
package com.ixriria.aumall.modules.home.goods_detail.view

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.base.MyActivityManager
import com.ixriria.aumall.base.view.BottomDialogBuilder
import com.ixriria.aumall.dialogFragment.LargeImageFragment
import com.ixriria.aumall.modules.home.goods_detail.CollocationActivity
import com.ixriria.aumall.modules.home.goods_detail.adapter.AttributeBaseGoodsAdapter
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel
import com.ixriria.aumall.modules.home.goods_detail.p.AttributeDialogPresenter
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.ToastUtils
import com.ixriria.aumall.view.NumberButton

/**
 * 商品属性dialog
 */
class BottomAttributeDialogCollocationUtils(
    private val activity: CollocationActivity,
    private val clickSure: (
        activityId: Int,
        goodsId: Int,
        productId: Int,
        num: Int
    )
        -> Unit
) {

    private var numberButton: NumberButton? = null
    private var attributeGoodsAdapter: AttributeBaseGoodsAdapter? = null

    private var activityId: Int? = null
    private var goodsType: String? = null
    private var mBottomAttributeDialog: Dialog? = null
    /**
     * The same StringBuilder instance is handed to each adapter, so setParamsData clears and
     * refills it in place rather than replacing it.
     */
    private val params = StringBuilder()

    /**
     * Quantity shown by the number button on the next build. It is saved from the button before
     * each re-query so that a rebuild keeps the user's count.
     */
    private var num: Int = 0
    private var clickType: Int = 0
    private var minNum = 0
    private var resources = activity.resources
    private var inflater = this.activity.layoutInflater
    private var goodsName: String? = null
    /**
     * A value of 2 leaves out the quantity footer.
     */
    private var matchType: Int = 0

    private val presenter = AttributeDialogPresenter(activity)

    /**
     * Every call inflates a new layout, even when the dialog already exists; only the content view
     * is swapped.
     */
    private fun getDate(
        clickType: Int,
        goodsId: Int?,
        productId: Int?,
        activityId: Int?,
        goodsType: String,
        valueIds: String? = null
    ) {
        presenter.getAttributeDialogDate(
            clickType,
            goodsId,
            productId,
            activityId,
            goodsType,
            valueIds
        ) { model ->
            val bottomAttributeView =
                inflater.inflate(R.layout.dialog_bottom_attribute_collocation, null)
            // The dialog is built only once, with the first layout; later results reach it through
            // setContentView below.
            if (mBottomAttributeDialog == null) {
                mBottomAttributeDialog =
                    BottomDialogBuilder(
                        MyActivityManager.getInstance().currentActivity,
                        bottomAttributeView
                    )
                        .setWrapContentHeight(true)
                        .create()
            }
            setDateAtDialogAttribute(bottomAttributeView, model)

            val imageClose = bottomAttributeView.findViewById<ImageView>(R.id.image_close_dialog)
            imageClose.setOnClickListener {
                dismissBottomAttributeDialog()
            }
            mBottomAttributeDialog?.setContentView(bottomAttributeView)
            mBottomAttributeDialog?.show()
        }
    }


    /**
     * 商品属性展示(在activity中,底部滑出)
     */
    fun showBottomAttributeDialogAtActivity(
        clickType: Int,
        goodsId: Int?,
        productId: Int?,
        activityId: Int?,
        goodsType: String,
        num: Int = 1,
        minNum: Int = 1,
        goodsName: String? = null,
        matchType: Int
    ) {
        // These fields must be set before getDate runs, because the presenter callback and the
        // adapter's re-query read them rather than the arguments.
        this.minNum = minNum
        this.clickType = clickType
        this.activityId = activityId
        this.goodsType = goodsType
        this.num = num
        this.goodsName = goodsName
        this.matchType = matchType
        getDate(clickType, goodsId, productId, activityId, goodsType)
    }

    private fun getBuyNum(): Int {
        // With no number button this falls back to a quantity of 1.
        return numberButton?.getNumber()?.toInt() ?: 1
    }

    /**
     * 设置确认按钮
     */
    private fun setSureButtonClick(
        bottomAttributeView: View,
        model: AttributeGoodsDialogModel
    ) {

        bottomAttributeView.findViewById<TextView>(R.id.text_sure_right)
            .setOnClickListener {
                // Confirming is blocked until each attribute group has a selected value.
                if (!isAttributeSelectFinish(model)) {
                    ToastUtils.showMsg("请选择完属性")
                    return@setOnClickListener
                }
                dismissBottomAttributeDialog()
                // The dialog is dismissed either way, but clickSure runs only when an activityId
                // was given.
                activityId?.let {
                    clickSure(it, model.goodsId, model.productId, getBuyNum())
                }
            }
    }


    private fun setRecyclerViewAttributeDialog(
        bottomAttributeView: View,
        model: AttributeGoodsDialogModel
    ) {
        val recyclerAttribute: RecyclerView =
            bottomAttributeView.findViewById(R.id.recycler_attribute)
        // A new adapter is made for each rebuild. Its callback receives the builder of selected
        // ids, for example "12,34,", and re-queries with it as valueIds.
        attributeGoodsAdapter =
            AttributeBaseGoodsAdapter(
                model.attributeList,
                params
            ) { builder ->
                num = getBuyNum()
                getDate(clickType, model.goodsId, model.productId, activityId, goodsType!!, builder.toString())
            }
        recyclerAttribute.adapter = attributeGoodsAdapter

        // The footer is cleared before the optional quantity footer is added, so the adapter never
        // holds more than one.
        attributeGoodsAdapter?.removeAllFooterView()
        if (matchType != 2) {
            val footerView1 = inflater.inflate(R.layout.footer_attr_view_number_button, null)
            setNumberButtonParamToDialog(footerView1, model)
            attributeGoodsAdapter?.addFooterView(footerView1)
        }
        flushUIWithAttributeALLSelect(model)
        setSureButtonClick(bottomAttributeView, model)
    }

    /**
     * 设置商品属性底部 库存、数量、加减
     */
    private fun setNumberButtonParamToDialog(footView: View, model: AttributeGoodsDialogModel) {
        numberButton = footView.findViewById(R.id.number_button)
        numberButton?.let {
            // The range is minNum up to 1000, and the button starts at the saved num.
            it.setBuyMax(1000)
            it.setCurrentNumber(num)
            it.setMinMum(minNum)
            it.setSubButtonClickListener {
                val format = "最低购买%d件"
                // The minimum is read back from the button, so with goodsName "Tea" and a minimum
                // of 2 the toast reads "Tea最低购买2件".
                val msg = goodsName + String.format(format, it.getMinMum())
                ToastUtils.showMsg(msg)
            }
        }
    }


    /**
     * 属性值赋值
     */
    private fun setDateAtDialogAttribute(
        bottomAttributeView: View,
        model: AttributeGoodsDialogModel
    ) {
        // params is refilled from the new model first, so the adapter built later in this method
        // sees the current selection.
        setParamsData(model)
        setRoundImageViewDataToAttributeDialog(bottomAttributeView, model)
        setTextSelectDataWithSelectStr(bottomAttributeView, model)

        val textPriceScope = bottomAttributeView.findViewById<TextView>(R.id.text_price_scope)
        // The price shown is the model's vipPrice, with a ¥ prefix.
        textPriceScope.text = "¥ ${model.vipPrice}"
        CommonUtils.setTextFonts(textPriceScope, activity)
        //库存
        bottomAttributeView.findViewById<TextView>(R.id.text_goods_num).text =
            "库存：${model.storeNums}"
        setRecyclerViewAttributeDialog(bottomAttributeView, model)
    }

    /**
     * 刷新属性回调
     */
    private fun flushUIWithAttributeALLSelect(model: AttributeGoodsDialogModel) {
        val path = this.params.toString().trim()
        if (TextUtils.isEmpty(path)) return
        if (path.contains(",")) {
            val valueIds = path.split(",")
            if (valueIds.size - 1 == model.attributeList!!.size) {
            }
        }
    }

    private fun setParamsData(model: AttributeGoodsDialogModel) {
        // Clearing first stops ids from an earlier model carrying over. An empty or null attribute
        // list leaves params empty.
        this.params.delete(0, this.params.length)
        if (model.attributeList == null || model.attributeList.isEmpty()) {
            return
        }
        for (AttributeListKeyModel in model.attributeList) {
            for (attribute in AttributeListKeyModel.valueList) {
                // Each selected value id is followed by a comma, so selected ids 12 and 34 give
                // "12,34,".
                if ("select" == attribute.status) {
                    this.params.append(attribute.attributeValueId).append(",")
                }
            }
        }
    }


    /**
     * Counts the values marked "select" across all groups in the adapter data and compares that
     * count with the number of groups. For example, two groups with one selected value each gives
     * 2 == 2, so the result is true. The result is false when the adapter or its data is missing.
     */
    private fun isAttributeSelectFinish(model: AttributeGoodsDialogModel): Boolean {
        if (attributeGoodsAdapter == null) return false
        val data = attributeGoodsAdapter!!.data
        if (data == null) return false
        //已经选择的数量
        val selectNum: MutableList<String> = mutableListOf()
        for (attribute in data) {
            for (attr in attribute.valueList) {
                if ("select" == attr.status) {
                    selectNum.add(attr.key)
                }
            }
        }
        val selectedAttributeCount = selectNum.size
        val attributes = attributeGoodsAdapter?.data
        return if (attributes != null) {
            selectedAttributeCount == attributes.size
        } else false
    }

    private fun setTextSelectDataWithSelectStr(
        bottomAttributeView: View,
        model: AttributeGoodsDialogModel
    ) {
        val textVSelect = bottomAttributeView.findViewById<TextView>(R.id.text_select)
        val selectStr = model.selectStr
        // TextUtils.isEmpty treats null like the empty string, so the line is hidden in both
        // cases.
        if (TextUtils.isEmpty(selectStr)) {
            textVSelect.visibility = View.GONE
            return
        }
        textVSelect.visibility = View.VISIBLE
        textVSelect.text = "已选:${selectStr}"
    }

    private fun setRoundImageViewDataToAttributeDialog(
        bottomAttributeView: View,
        model: AttributeGoodsDialogModel
    ) {
        val img = model.img
        // Without an image URL the view keeps its layout default and gets no click listener.
        if (TextUtils.isEmpty(img)) {
            return
        }
        val goodsImage = bottomAttributeView.findViewById<ImageView>(R.id.image_goods)
        // The query suffix asks the image host for a named style: a small one for this thumbnail
        // and a large one for the full-size viewer.
        ImageLoader.displayImage(
            MyActivityManager.getInstance().currentActivity,
            img + "?x-oss-process=style/goods-small",
            goodsImage
        )
        goodsImage.setOnClickListener {
            val images: ArrayList<String?> = ArrayList()
            images.add(img + "?x-oss-process=style/goods-lager")
            // LargeImageFragment gets a single-URL list and a start position of 0.
            val intent = Bundle()
            intent.putInt("position", 0)
            intent.putStringArrayList("url", images)
            val largeImageDialogFragment = LargeImageFragment.newInstance(intent)
            largeImageDialogFragment.show(
                MyActivityManager.getInstance().currentActivity.supportFragmentManager,
                "LargeImage"
            )

        }
    }

    private fun dismissBottomAttributeDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this again, or before the
        // first data arrives, does nothing.
        if (mBottomAttributeDialog != null && mBottomAttributeDialog!!.isShowing) {
            mBottomAttributeDialog!!.dismiss()
        }
    }
}
