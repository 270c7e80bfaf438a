/*
 * Shows the goods that can be swapped in for one promotion, whose id arrives as an intent extra,
 * and drives the swap through ReplaceGoodsPresenter. onCreate builds the list over mDates and asks
 * the presenter for the list. Each list result replaces the contents of mDates and refreshes the
 * adapter. Choosing attributes in the bottom dialog leads to checkReplaceGoods, whose success
 * reloads the list. The confirm button posts the replacement, and its success opens the shopping
 * cart. The adapter is also given the presenter and the promotion id.
 */
package com.ixriria.aumall.modules.replacegoods

import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel
import com.ixriria.aumall.modules.home_shop_cart.shopcartactivity.ShopCartActivity
import com.ixriria.aumall.modules.replacegoods.adapter.ReplaceGoodsAdapter
import com.ixriria.aumall.modules.replacegoods.dialog.BottomAttributeDialogReplaceGoodsUtils
import com.ixriria.aumall.modules.replacegoods.model.ReplaceGoodsModel
import com.ixriria.aumall.modules.replacegoods.model.ReplaceItemGoodsModel
import com.ixriria.aumall.modules.replacegoods.presenter.ReplaceGoodsPresenter
import com.ixriria.aumall.utils.DpUtils
import com.kongzue.dialog.v3.MessageDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_replace_goods.*
import kotlin.jvm.JvmStatic

class ReplaceGoodsActivity : BaseActivity<ReplaceGoodsPresenter>(),
    ReplaceGoodsPresenter.ReplaceGoodsView {

    //商品适配器
    private var replaceGoodsAdapter: ReplaceGoodsAdapter? = null
    /**
     * Read on first use. It is -1 when the extra is missing, and that -1 is then sent to the
     * presenter as is.
     */
    val promotionActivityId: Int by lazy {
        intent.getIntExtra(
            PROMOTIONACTIVITYID,
            -1
        )
    }
    /**
     * The adapter is built over this same list, so it is refilled in place rather than reassigned.
     */
    val mDates: MutableList<ReplaceItemGoodsModel> = ArrayList()

    var bottomDialogGoodsUtils: BottomAttributeDialogReplaceGoodsUtils?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle(R.string.replace_goods_activity_title)
        // The adapter is built before the list is requested, so the success callback has an
        // adapter to refresh.
        initRecyclerView()
        getReplaceGoodsList()
        bottomDialogGoodsUtils= BottomAttributeDialogReplaceGoodsUtils(this)

        // Posts the replacement for this promotion and reports the click to Sensors analytics.
        text_sure.setOnClickListener { view ->
            presenter.postReplaceGoodsByPromotionId(promotionActivityId);
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * 获取替换商品列表
     */
    fun getReplaceGoodsList() {
        presenter.getReplaceGoodsListData(promotionActivityId)
    }

    fun getReplaceGoodsAdapter(): ReplaceGoodsAdapter? {
        return replaceGoodsAdapter
    }


    fun setReplaceGoodsAdapter(replaceGoodsAdapter: ReplaceGoodsAdapter?) {
        this.replaceGoodsAdapter = replaceGoodsAdapter
    }


    private fun initRecyclerView() {
        replaceGoodsAdapter =
            ReplaceGoodsAdapter(mDates, presenter, promotionActivityId)
        replaceGoodsAdapter?.bindToRecyclerView(recycler_replace_goods)
        recycler_replace_goods.adapter = replaceGoodsAdapter
        replaceGoodsAdapter?.setEmptyView(R.layout.view_empty_list)
        // Adds the divider, inset 15dp on each side, only when the list has no decoration yet, so
        // it is never doubled.
        if (recycler_replace_goods.itemDecorationCount == 0) {
            val decoration = HorizontalDividerItemDecoration.Builder(this)
                .margin(DpUtils.dp2px(15f), DpUtils.dp2px(15f))
                .color(resources.getColor(R.color.colorededed))
                .sizeResId(R.dimen.space_1).build()
            recycler_replace_goods.addItemDecoration(decoration)
        }
    }

    override fun createPresenter(): ReplaceGoodsPresenter {
        return ReplaceGoodsPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_replace_goods
    }

    companion object {
        private const val PROMOTIONACTIVITYID = "promotionActivityId"

        /**
         * Puts the id under the same key that promotionActivityId reads back.
         */
        @JvmStatic
        fun launchActivity(
            activity: AppCompatActivity,
            promotionActivityId: Int
        ){
            activity.apply {
                val intent = Intent(
                    this,
                    ReplaceGoodsActivity::class.java
                )
                intent.putExtra(PROMOTIONACTIVITYID, promotionActivityId)
                startActivity(intent)
            }
        }
    }

    /**
     * 替换商品成功
     */
    override fun checkReplaceGoodsSuccess(string: String) {
        // After a successful check, the whole list is fetched again to show the new state.
        getReplaceGoodsList()
    }

    /**
     * 获取替换商品列表成功
     */
    override fun getReplaceGoodsListDataSuccess(replaceGoodsModel: ReplaceGoodsModel) {
        //展示文本
        text_replace_hint.text = Html.fromHtml(replaceGoodsModel.sumTitle)
        // Clearing and then adding keeps the list instance that is shared with the adapter.
        mDates.clear()
        mDates.addAll(replaceGoodsModel.list)
        replaceGoodsAdapter?.notifyDataSetChanged()
    }


    override fun updateAttrGoodsCallBack(
        attributeGoodsDialogModel: AttributeGoodsDialogModel,
        goodsType: String?,
        activityId: Int?,
        num: Int?,
        status: Int?
    ) {
        // The dialog's callback passes the chosen attribute path, goods id and quantity to
        // checkReplaceGoods, together with the num and status this method received.
        bottomDialogGoodsUtils?.showBottomAttributeDialogAtReplaceActivity(
            attributeGoodsDialogModel,
            goodsType,
            activityId,
            num,
            status
        ){ goodsAttributeIdPath, attrGoodsId, goodsNumber ->
            presenter.checkReplaceGoods(
                goodsAttributeIdPath,
                num,
                attrGoodsId,
                goodsNumber,
                status
            )
        }
    }

    override fun setArrivalNotice(msg: String) {
        // Shows the message in a dialog with a notice title and a single confirm button.
        MessageDialog.show(
            activity,
            getString(R.string.qr_notice),
            msg,
            getString(R.string.sure)
        )
    }

    override fun postReplaceGoodsSuccess(baseModel: BaseModel<String>) {
        //跳转到购物车
        ShopCartActivity.launchActivity(this)
    }
}
