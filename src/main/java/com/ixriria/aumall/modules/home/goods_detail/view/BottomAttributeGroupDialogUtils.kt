/*
 * Builds and shows a bottom-sheet dialog for picking goods attributes in a group-buy flow, then
 * submits the order through the activity's GroupDetailPresenter.
 * showBottomAttributeDialogAtGroupActivity drives everything: it stores the activity id and goods
 * type, rebuilds the selected-value id string, fills a freshly inflated content view with address,
 * repository, points, price and attribute list, and then shows the dialog. The params builder, the
 * adapter and the address TextView are shared across calls and are replaced each time the dialog
 * is shown. setTextAddressStr only has an effect after the dialog has been shown at least once.
 */
package com.ixriria.aumall.modules.home.goods_detail.view

import android.app.Dialog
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
import com.ixriria.aumall.base.MyActivityManager
import com.ixriria.aumall.base.view.BottomDialogBuilder
import com.ixriria.aumall.modules.home.goods_detail.GroupDetailActivity
import com.ixriria.aumall.modules.home.goods_detail.adapter.AttributeGoodsAdapter
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel
import com.ixriria.aumall.modules.home.goods_detail.p.GroupDetailPresenter
import com.ixriria.aumall.modules.home_me.add_address.ChoiceAddressCountryActivity
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity
import com.ixriria.aumall.modules.repodialog.RepoDialogUtil
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.utils.ToastUtils
import com.ixriria.aumall.view.NumberButton

class BottomAttributeGroupDialogUtils(private val activity: GroupDetailActivity) {
    private val resources = activity.resources
    private val inflater = activity.layoutInflater
    private val presenter = activity.presenter as GroupDetailPresenter

    //拼接属性id
    private val params = StringBuilder()
    /**
     * Created once on the first show and reused afterwards; each later show swaps in a new content
     * view instead of building a new dialog.
     */
    private var mBottomAttributeDialog: Dialog? = null
    private var attributeGoodsAdapter: AttributeGoodsAdapter? = null
    private var mTextAddress: TextView? = null
    private var activityId: Int? = null
    private var goodsType: String? = null

    /**
     * Must be called before setTextAddressStr or the confirm check can do anything, because it
     * creates the adapter and the address view they use. A fresh view is inflated on every call,
     * so listeners and adapter are rebound each time.
     */
    fun showBottomAttributeDialogAtGroupActivity(model: AttributeGoodsDialogModel, activityId: Int, goodsType: String, aguId:Int) {
        this.goodsType=goodsType
        this.activityId=activityId

        val contentView: View =
            LayoutInflater.from(activity).inflate(R.layout.layout_add_shop_car_bottom_group, null)

        if (mBottomAttributeDialog == null) {
            val dialogBuilder: BottomDialogBuilder =
                BottomDialogBuilder(
                    MyActivityManager.getInstance().currentActivity, contentView
                ).setWrapContentHeight(true)
            mBottomAttributeDialog = dialogBuilder.create()
        }

        contentView.findViewById<ImageView>(R.id.image_close_dialog)
            .setOnClickListener{ v -> dismissBottomAttributeDialog() }
        // Runs before setDialogData so the adapter it creates receives the id string built from
        // the current model.
        setParamsData(model)
        setDialogData(contentView,model)
        // Needed because the builder only received the first call's view; without this, later
        // calls would show stale contents.
        mBottomAttributeDialog?.setContentView(contentView)
        val textShop = contentView.findViewById<TextView>(R.id.sure_button)
        val number_button = contentView.findViewById<NumberButton>(R.id.number_button)

        // The order is blocked until every attribute group has a selection; otherwise a toast is
        // shown and nothing is sent.
        textShop.setOnClickListener {
            if (!isAttributeSelectFinish(model)) {
                ToastUtils.showMsg("请选择完属性")
                return@setOnClickListener
            }

            //提交订单
            presenter.createOrders(model.goodsId,aguId,number_button.number,"cantuan")
        }

        mBottomAttributeDialog?.show()
    }


    /**
     * Caches the address TextView for setTextAddressStr. An empty address opens the country
     * chooser, otherwise the address list opens for a result. The repository row is hidden when
     * repoChoose is empty.
     */
    private fun setAddressToDialog(contentView: View,detailModel: AttributeGoodsDialogModel){
        val textRepoName = contentView.findViewById<TextView>(R.id.text_repo_name)
        val textAddress = contentView.findViewById<TextView>(R.id.text_address)
        mTextAddress = textAddress
        val addressStr=detailModel.addressStr
        textAddress.setOnClickListener { v->
            if(TextUtils.isEmpty(addressStr)){
                ChoiceAddressCountryActivity.launchActivity(activity)
                return@setOnClickListener
            }
            MyAddressActivity.launchActivityForResult(activity,"goodsDetail")
        }
        textAddress.text = if(TextUtils.isEmpty(addressStr)){
            "请选择默认收货地址"
        }else addressStr
        //仓库
        val repoChoose=detailModel.repoChoose
        if(TextUtils.isEmpty(repoChoose)){
            textRepoName.visibility = gone
        }else{
            textRepoName.visibility=visible
            textRepoName.text=repoChoose
            // The callback's last value is the chosen repository value id; null becomes 0 before
            // the activity refreshes this dialog. A null goodsType is sent as "normal".
            textRepoName.setOnClickListener { v->
                RepoDialogUtil(v, activity,
                    4,detailModel.goodsId,detailModel.productId,activityId,goodsType?:"normal",0,null,
                ) { _, _, _, _, repoValueId ->
                    activity.setRepoValueIdAndRefreshAttrGoodsDialog(repoValueId ?: 0)
                }
            }
        }

    }

    /**
     * @param detailModel 重新刷新地址 和价格 和仓库信息
     */
    private fun setDialogData(contentView: View, detailModel: AttributeGoodsDialogModel) {
        val textSelect = contentView.findViewById<TextView>(R.id.text_select)
        val image_goods = contentView.findViewById<ImageView>(R.id.image_goods)
        val textPrice = contentView.findViewById<TextView>(R.id.text_price)
        val layout_original_price = contentView.findViewById<LinearLayout>(R.id.layout_original_price)
        //地址
        setAddressToDialog(contentView,detailModel)
        //乐点,有可能是菜谱转过来的，没有乐点
        val layoutPoint = contentView.findViewById<ViewGroup>(R.id.layout_point)
        val point = detailModel.point
        // Points of null or 0 hide the whole points row. pointMessage only overrides the suffix
        // text when it is non-empty.
        if(point==null||point==0){
            layoutPoint.visibility = gone
        }else{
            val textLePoint = contentView.findViewById<TextView>(R.id.text_point)
            val text_point_end = contentView.findViewById<TextView>(R.id.text_point_end)
            textLePoint.text = point.toString()
            layoutPoint.visibility = visible
            if (!TextUtils.isEmpty(detailModel.pointMessage)) {
                text_point_end.text = detailModel.pointMessage
            }
        }

        //vip价格，对应的市场价
        val vipType = detailModel.vipType
        if (vipType != null&&vipType==0) {
            layout_original_price.visibility = View.GONE
        } else{
            layout_original_price.visibility = View.GONE
        }
        val text_original_price = contentView.findViewById<TextView>(R.id.text_original_price)

        val coverImg = detailModel.img
        if (!TextUtils.isEmpty(coverImg)) {
            // The style suffix is added as a query string, so img must be a URL without its own
            // query part.
            ImageLoader.displayImage(
                activity, "${coverImg}?x-oss-process=style/goods-small", image_goods
            )
        }
        // vipType 1 switches the shown price to vipPrice. For example, with sellPrice 99, vipPrice
        // 89 and vipType 1, the text is "¥89". A null price leaves the layout's default text.
        var selectPrice=detailModel.sellPrice
        if (vipType != null&&vipType==1) {
            selectPrice=detailModel.vipPrice
        }

        if (selectPrice != null) {
            textPrice.text ="¥$selectPrice"
            //设置数字字体
            CommonUtils.setTextFonts(textPrice, activity)
        }
        val vipPrice = detailModel.vipPrice
        if (vipPrice != null) {
            text_original_price.text ="¥$vipPrice"
            //设置数字字体
            CommonUtils.setTextFonts(text_original_price, activity)
        }

        val selectStr=detailModel.selectStr
        if (!TextUtils.isEmpty(selectStr)) {
            textSelect.visibility = View.VISIBLE
            textSelect.text = "已选:$selectStr"
        } else {
            textSelect.visibility = View.GONE
        }


        val recyclerview_size = contentView.findViewById<RecyclerView>(R.id.recycler)

        val attributeGoodsDialogList=detailModel.attributeList
         val repoId = detailModel.productId
        val latoutManager = LinearLayoutManager(activity)
        latoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview_size.layoutManager = latoutManager
        // Replaces any earlier adapter. isAttributeSelectFinish reads this instance's data, so the
        // confirm check always follows the latest list.
        attributeGoodsAdapter =AttributeGoodsAdapter(attributeGoodsDialogList,params,presenter,repoId,detailModel.goodsId,goodsType,activityId, 4,activity.repoValueId)
        recyclerview_size.adapter=attributeGoodsAdapter
    }



    /**
     * Clears params, then appends each value whose status is "select" followed by a comma.
     * Selected ids 12 and 34 give "12,34,". A null or empty list leaves params empty.
     */
    private fun setParamsData(detailModel: AttributeGoodsDialogModel) {
        params.delete(0,params.length)
        val attributeGoodsDialogList= detailModel.attributeList
        if(attributeGoodsDialogList.isNullOrEmpty()){
            return
        }

        for (attributeGoodsDialog in attributeGoodsDialogList) {
            for (valueItem in attributeGoodsDialog.valueList){
                if("select" == valueItem.status){
                    params.append(valueItem.attributeValueId)
                    params.append(",")
                }
            }
        }

    }


    /**
     * @return true 表示选完了
     */
    private fun isAttributeSelectFinish(detailModel: AttributeGoodsDialogModel):Boolean{
        // Returns false before any adapter exists, so confirming is impossible until the list is
        // bound.
        if(attributeGoodsAdapter==null||attributeGoodsAdapter?.data==null){
           return false
        }
        // Collects the key of every selected value across all groups, then compares the count with
        // the number of groups. For example, three groups with two selections gives 2 != 3, so the
        // result is false.
        val list = ArrayList<String>()
        attributeGoodsAdapter?.data!!.forEach {attributeGoodsDialog->
            attributeGoodsDialog.valueList.forEach {
                if("select" == it.status){
                    list.add(it.key)
                }
            }
        }
        return (list.size==attributeGoodsAdapter?.data?.size)
    }

    /**
     * Does nothing until setAddressToDialog has stored the view. After that it writes into the
     * view of the most recent show.
     */
    fun  setTextAddressStr(stringAddress:String){
        mTextAddress?.text=stringAddress
    }


    /**
     * The isShowing check makes repeated close taps harmless.
     */
    private fun dismissBottomAttributeDialog(){
        if(mBottomAttributeDialog?.isShowing==true){
            mBottomAttributeDialog?.dismiss()
        }
    }
}
