/*
 * Builds and shows a bottom-sheet dialog for choosing a product's attributes on the replace-goods
 * screen. Each show stores goodsType and activityId, inflates a new layout and creates the Dialog
 * only the first time, reusing it afterwards. It then rebuilds params from the values the model
 * marks as selected, before filling in the image, prices, selection text, attribute list and
 * confirm button. The same params StringBuilder object is handed to AttributeGoodsAdapter. The
 * confirm button's label and behaviour depend on the model's pushType.
 */
package com.ixriria.aumall.modules.replacegoods.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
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
import com.ixriria.aumall.modules.home.goods_detail.adapter.AttributeGoodsAdapter
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel
import com.ixriria.aumall.modules.replacegoods.ReplaceGoodsActivity
import com.ixriria.aumall.modules.replacegoods.presenter.ReplaceGoodsPresenter
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible

class BottomAttributeDialogReplaceGoodsUtils(var activity: ReplaceGoodsActivity) {


    var resources: Resources = activity.getResources()

    /**
     * Null until the first show; later shows reuse this instance and give it a freshly inflated
     * content view.
     */
    private var mBottomAttributeDialog: Dialog? = null


    /**
     * Holds the selected attributeValueIds, each followed by a comma; for example, selected ids 12
     * and 30 give "12,30,". It is cleared and refilled on each show.
     */
    var params = StringBuilder()


    var inflater: LayoutInflater = activity.layoutInflater

    var attributeGoodsAdapter: AttributeGoodsAdapter? = null

    /**
     * The activity's presenter must be a ReplaceGoodsPresenter, because the as cast throws
     * ClassCastException during construction otherwise.
     */
    var presenter: ReplaceGoodsPresenter = activity.presenter as ReplaceGoodsPresenter


    var goodsType: String? = null

    /**
     * Passed to the adapter, and used by the confirm callback, which substitutes 0 when it is
     * null.
     */
    var activityId: Int? = null

    /**
     * 显示商品属性bottomAttributeDialog
     *
     * @param model 数据
     */
    fun showBottomAttributeDialogAtReplaceActivity(
        model: AttributeGoodsDialogModel, goodsType: String?, activityId: Int?,
        num: Int?, status: Int?, sureCallBack: (goodsId: Int, productId: Int, activityId: Int) -> Unit
    ) {
        // Stored before any views are built, because setRecyclerAttributeWithList and the confirm
        // click listener read these fields.
        this.goodsType = goodsType
        this.activityId = activityId
        // A new view on every call, so the listeners and data bound below belong only to this
        // showing.
        val bottomAttributeView = inflater.inflate(R.layout.dailog_attr_at_replace_goods, null)
        if (null == mBottomAttributeDialog) {
            // The builder uses MyActivityManager's current activity, not the activity passed to
            // the constructor.
            mBottomAttributeDialog = BottomDialogBuilder(
                MyActivityManager.getInstance().currentActivity,
                bottomAttributeView
            )
                .setWrapContentHeight(true)
                .create()
        }
        //关闭按钮
        val closeDialog = bottomAttributeView.findViewById<ImageView>(R.id.image_close_dialog)
        closeDialog.setOnClickListener {
            dismissBottomAttributeDialog()
        }
        // Must run before setDialogData, because the adapter created there receives params and
        // must see this model's selection.
        setParamsData(model)
        setDialogData(bottomAttributeView, model,num,status,sureCallBack)
        // Set on every call, because a reused dialog would otherwise keep the previous show's
        // view.
        mBottomAttributeDialog?.setContentView(bottomAttributeView)
        mBottomAttributeDialog?.show()
    }

    /**
     * 改变 params 投入adapter
     *
     * @param model
     */
    private fun setParamsData(model: AttributeGoodsDialogModel) {
        // Cleared first so that ids from a previously shown model do not carry over.
        params.delete(0, params.length)
        val attribute = model.attributeList
        // A null or empty attribute list leaves params empty.
        if (attribute.isNullOrEmpty()) {
            return
        }
        for (list in attribute) {
            val valueList = list.valueList
            for (statusModel in valueList) {
                // Only values whose status is exactly "select" are appended; if two values in one
                // group are selected, both are added.
                if ("select" == statusModel.status) {
                    params.append(statusModel.attributeValueId.toInt())
                    params.append(",")
                }
            }
        }
    }


    /**
     * 对dialog进行数据处理
     *
     * @param bottomAttributeView
     * @param model
     */
    private fun setDialogData(
        bottomAttributeView: View,
        model: AttributeGoodsDialogModel,
        newNum: Int?,
        newStatus: Int?,
        sureCallBack: (goodsId: Int, productId: Int, activityId: Int) -> Unit,
    ) {
        //设置图片
        setRoundImageViewDataToAttributeDialog(bottomAttributeView, model)
        //价格处理
        setTextVipPrice(bottomAttributeView, model)
        setTextSelectDataWithSelectStr(bottomAttributeView, model)
        setRecyclerAttributeWithList(bottomAttributeView, model,newNum,newStatus)
        upDateBottomSureValueAtAttributeDialog(bottomAttributeView, model,sureCallBack)
    }

    /**
     * 更新确定的按钮的状态
     *
     * @param bottomAttributeView
     * @param model
     */
    private fun upDateBottomSureValueAtAttributeDialog(
        bottomAttributeView: View,
        model: AttributeGoodsDialogModel,
        sureCallBack: (goodsId: Int, productId: Int, activityId: Int) -> Unit
    ) {
        // This default label and background remain when pushType is not 1, 2 or 3.
        var sureText = resources.getString(R.string.sure)
        val sureBtn = bottomAttributeView.findViewById<View>(R.id.text_sure) as TextView
        // Read once here; the click listener compares this captured value.
        val pushType = model.pushType.toInt()
        when (pushType) {
            1 -> {
                sureBtn
                    .setBackgroundResource(
                        R.drawable.dialog_bottom_goods_color62b962)
                sureText = resources.getString(R.string.qr_notice)
            }
            2 -> {
                sureBtn
                    .setBackgroundResource(R.drawable.dialog_bottom_goods_colorffddd)
                sureText = resources.getString(R.string.been_sold_out)
            }
            3 -> {
                sureBtn
                    .setBackgroundResource(R.drawable.dialog_bottom_goods_colorffddd)
                sureText = resources.getString(R.string.take_up)
            }
        }
        sureBtn.text = sureText
        sureBtn.setOnClickListener {
            // For pushType 2 and 3, the click leaves the dialog open and never calls sureCallBack.
            if (pushType == 2) {
                return@setOnClickListener
            }
            if (pushType == 3) {
                //暂时无货,暂时上架时情况 无任何操作
                return@setOnClickListener
            }
            // pushType 1 requests an arrival notice and then still dismisses and calls back; any
            // other value just dismisses and calls back.
            if (pushType == 1) {
                //到货通知 接口
                presenter.arrivalNotice(model.goodsId)
            }
            mBottomAttributeDialog?.dismiss()
            // A null activityId is reported to the callback as 0.
            sureCallBack(model.goodsId,model.productId,activityId?:0)

        }
    }

    /**
     * Creates a new adapter on every show, replacing the attributeGoodsAdapter field that
     * isAttributeSelectFinish reads.
     */
    private fun setRecyclerAttributeWithList(bottomAttributeView: View, model: AttributeGoodsDialogModel, newNum: Int?, newStatus: Int?) {
        val recyclerView =
            bottomAttributeView.findViewById<View>(R.id.recycler) as RecyclerView
        val attributeModeDatas = model.attributeList
        val layoutManager = LinearLayoutManager(
            activity
        )
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        attributeGoodsAdapter =
            AttributeGoodsAdapter(attributeModeDatas, params, presenter, model.productId, model.goodsId, goodsType, activityId,6,0)
        // The num and status values from the show call are forwarded before the adapter is
        // attached to the RecyclerView.
        attributeGoodsAdapter?.setNum(newNum)
        attributeGoodsAdapter?.setStatus(newStatus)
        recyclerView.adapter = attributeGoodsAdapter
        flushUIWithAttributeALLSelect(model)
    }

    /**
     * 当前的属性集合已选完
     */
    private fun flushUIWithAttributeALLSelect(model: AttributeGoodsDialogModel) {
        val paramsTrim = params.toString().trim()
        if (TextUtils.isEmpty(paramsTrim)) {
            return
        }
        if (paramsTrim.contains(",")) {
            // A trailing comma yields one empty last element; for example, "12,30," splits into
            // three parts, so size - 1 is the number of selected ids.
            val split = paramsTrim.split(",".toRegex()).toTypedArray()
            val attributeList = model.attributeList as ArrayList<*>
            if (split.size - 1 == attributeList.size) {
                return
            }
        }
    }

    /**
     * 选择的数据
     *
     * @param model
     */
    private fun setTextSelectDataWithSelectStr(
        bottomAttributeView: View,
        model: AttributeGoodsDialogModel
    ) {
        val textSelect = bottomAttributeView.findViewById<View>(R.id.text_select) as TextView
        val selectStr = model.selectStr
        // A null or empty selectStr hides the label entirely.
        if (TextUtils.isEmpty(selectStr)) {
            textSelect.visibility = View.GONE
            return
        }
        textSelect.visibility = View.VISIBLE
        textSelect.text = "已选:$selectStr"
    }

    /**
     * 处理售价
     *
     * @param bottomAttributeView
     * @param model
     */
    private fun setTextVipPrice(
        bottomAttributeView: View,
        model: AttributeGoodsDialogModel
    ) {
        val vipPrice = bottomAttributeView.findViewById<View>(R.id.text_vip_price) as TextView
        val sellPrice = bottomAttributeView.findViewById<View>(R.id.text_sell_price) as TextView

        val layoutVipPrice = bottomAttributeView.findViewById<View>(R.id.layout_vip_price)
        setLayoutVipPriceShow(layoutVipPrice, model)
        // activityType 16 hides the sell price; a null or any other value shows it with a yuan
        // sign prefix.
        if (model.activityType == null || model.activityType != 16) {
            sellPrice.visibility = visible
            sellPrice.text = "\u00A5" + model.sellPrice
        } else {
            sellPrice.visibility = gone
        }
        // The vip price text is set even when setLayoutVipPriceShow has hidden its layout.
        vipPrice.text = "\u00A5" + model.vipPrice
        CommonUtils.setTextFonts(sellPrice, activity)
        CommonUtils.setTextFonts(vipPrice,activity)

        val textTaxPrice =
            bottomAttributeView.findViewById<View>(R.id.text_tax_price) as TextView
        val appCost = model.appCost
        // With no appCost the tax line is hidden; otherwise only its text is set, and its
        // visibility stays as it already was.
        if (TextUtils.isEmpty(appCost)) {
            textTaxPrice.visibility = View.GONE
            return
        }
        textTaxPrice.text = appCost
    }

    /**
     * 是否显示价格
     *
     * @param layoutVipPrice
     * @param model
     */
    private fun setLayoutVipPriceShow(layoutVipPrice: View, model: AttributeGoodsDialogModel) {
        // 非 0 的 vip 类型时, 仅积分商品隐藏
        val isVisible = if (0 != model.vipType.toInt()) {
            model.activityType == 13
        } else {
            //隐藏
            true
        }
        // A true isVisible hides the layout. vipType 0 always hides it; a non-zero vipType hides
        // it only for activityType 13. For example, vipType 1 with activityType 5 shows the
        // layout.
        if (isVisible) {
            layoutVipPrice.visibility = View.GONE
        } else {
            layoutVipPrice.visibility = View.VISIBLE
        }
    }


    /**
     * 当前的商品图片
     *
     * @param bottomAttributeView
     * @param model
     */
    private fun setRoundImageViewDataToAttributeDialog(
        bottomAttributeView: View,
        model: AttributeGoodsDialogModel
    ) {
        val imgUrlStr = model.img
        // Without an image URL, the view keeps whatever the layout shows and gets no click
        // listener.
        if (TextUtils.isEmpty(imgUrlStr)) {
            return
        }
        val imageView = bottomAttributeView.findViewById<View>(R.id.image_goods) as ImageView
        // The small style parameter is appended as a query string for the thumbnail, while the
        // preview at 313 uses the larger style.
        val imgUrl = "$imgUrlStr?x-oss-process=style/goods-small"
        ImageLoader.displayImage(
            MyActivityManager.getInstance().currentActivity,
            imgUrl,
            imageView
        );
        //点击监听
        imageView.setOnClickListener {
            //显示大图
            val list: MutableList<String> = ArrayList()
            val imgUrlLagerStr = "$imgUrlStr?x-oss-process=style/goods-lager"
            list.add(imgUrlLagerStr)
            val bundle = Bundle()
            // The preview opens at index 0 of a one-element URL list.
            bundle.putInt("position", 0)
            bundle.putStringArrayList("url", list as ArrayList<String?>)
            val dialogFragmentImage = LargeImageFragment.newInstance(bundle)
            dialogFragmentImage.show(
                MyActivityManager.getInstance().currentActivity.supportFragmentManager,
                "LargeImage"
            )
        }
    }

    /**
     * 属性是否选择完
     *
     * @param model
     */
    private fun isAttributeSelectFinish(model: AttributeGoodsDialogModel): Boolean {
        // Returns false until setRecyclerAttributeWithList has created an adapter that has data.
        if (null == attributeGoodsAdapter || null == attributeGoodsAdapter!!.data) {
            return false
        }
        //选中数据集合
        val list = ArrayList<String>()
        val data = attributeGoodsAdapter!!.data
        for (amBeans in data) {
            val beans = amBeans.valueList
            for (resultBean in beans) {
                if ("select" == resultBean.status) {
                    list.add(resultBean.key)
                }
            }
        }
        // Compares the number of selected values across all groups with the number of groups; for
        // example, three groups with one selection each gives true.
        val size = list.size
        return size == attributeGoodsAdapter?.data?.size
    }

    /**
     * 关闭属性DIALOG
     */
    private fun dismissBottomAttributeDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (null != mBottomAttributeDialog && mBottomAttributeDialog!!.isShowing) {
            mBottomAttributeDialog!!.dismiss()
        }
    }

    /**
     * 是否是积分商品
     */
    private fun isPointGoods(activityType: Int): Boolean {
        // Uses the same activityType value 13 that setLayoutVipPriceShow checks.
        return 13 == activityType
    }

}
