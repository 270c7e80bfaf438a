/*
 * Shows one bundle-purchase screen for the id passed in the "agp_id" extra. onCreate wires
 * pull-to-refresh and the list, then getDate asks the presenter for data. Its callback updates the
 * bottom price bar, then rebuilds mDates in a fixed order: a header row (itemType 3), the model's
 * goods, an optional itemType 1 row and one itemType 2 row per content image. It then copies model
 * fields into the adapter. The buy button depends on redisKey from the latest load, and the share
 * dialog helper receives the presenter's share results.
 */
package com.ixriria.aumall.modules.home.goods_detail

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.modules.home.goods_detail.adapter.CollocationAdapter
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel
import com.ixriria.aumall.modules.home.goods_detail.model.CollocationListModel
import com.ixriria.aumall.modules.home.goods_detail.model.CollocationModel
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel
import com.ixriria.aumall.modules.home.goods_detail.p.CollocationPresenter
import com.ixriria.aumall.modules.home.goods_detail.v.SizeLabel
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.TimeUtils
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils
import kotlinx.android.synthetic.main.activity_collocation.*
import java.math.BigDecimal

/**
 * 搭配购
 */
class CollocationActivity : BaseActivity<CollocationPresenter>() {
    /**
     * Built on first access; the two share callbacks and showBottomShareDialog all use this one
     * instance.
     */
    val bottomShareDialogUtils by lazy {
        BottomShareDialogUtils(activity, presenter)
    }

    override fun shareWordSuccess(baseModel: BaseModel<Map<String, Any>>) {
        bottomShareDialogUtils?.shareWordSuccess(baseModel)
    }

    override fun shareWechatSuccess(model: BaseModel<ShareModel>) {
        // The superclass handles the result first, then the dialog helper gets it.
        super.shareWechatSuccess(model)
        bottomShareDialogUtils.shareGoodsSuccess(model)
    }

    fun showBottomShareDialog() {
        // The lambda hides the Instagram row and its remind text in the dialog on this screen.
        bottomShareDialogUtils.showBottomWindowShare(prepareShareModel()) { view,instagramLinearLayout,instagramImg,instagramNumberText,instagramRemindeMeText ->
            instagramLinearLayout?.visibility = View.GONE
            instagramRemindeMeText?.visibility = View.GONE
        }
    }

    /**
     * 构建bottomShareModel
     */
    fun prepareShareModel(): BottomShareModel {
        // Both parameter maps use type "match" with agpId, under "value" for the share word and
        // "content" for WeChat, with send set to 0.
        val model = BottomShareModel()
        val shareTitle = ""
        model.shareTitle = shareTitle
        val shareWordMap = HashMap<String, Any>()
        shareWordMap["type"] = "match"
        shareWordMap["value"] = agpId
        model.shareWordParams = shareWordMap
        val shareWeChatMap = HashMap<String, Any?>()
        shareWeChatMap["type"] = "match"
        shareWeChatMap["content"] = agpId
        shareWeChatMap["send"] = 0
        model.shareWeChatParams = shareWeChatMap
        return model
    }

    companion object {
        @JvmStatic
        fun launchActivity(activity: BaseActivity<*>, agpId: Int) {
            val intent = Intent(activity, CollocationActivity::class.java)
            intent.putExtra("agp_id", agpId)
            activity.startActivity(intent)
        }
    }

    val agpId by lazy {
        // Falls back to 0 when the extra is absent.
        intent.getIntExtra("agp_id", 0)
    }

    /**
     * The adapter holds this same list, so the changes getDate makes appear after
     * notifyDataSetChanged.
     */
    val mDates = mutableListOf<CollocationListModel>()

    val collocationAdapter = CollocationAdapter(mDates)

    val mHandler = Handler()

    fun initRecyclerView() {
        recycler_collocation.adapter = collocationAdapter
        collocationAdapter.setHeaderFooterEmpty(true, false)
        // Only itemType 0 rows open the goods detail screen; taps on header, footer and image rows
        // do nothing.
        collocationAdapter.setOnItemClickListener { adapter, view, position ->
            val collocationListModel=mDates[position]
            when(collocationListModel.itemType){
                0-> GoodsDetailNewsActivity.launchActivity(
                    this,
                    collocationListModel.goodsId,
                    collocationListModel.productId,
                    null,
                    collocationListModel.agpId
                )
            }
        }
    }

    private fun addFootView(collocationModel: CollocationModel) {
        // Appended after the goods, the itemType 1 row comes before the image rows.
        addFootViewBuyNum(collocationModel)
        addFooterViewDetail(collocationModel)
    }

    private fun addFootViewBuyNum(collocationModel: CollocationModel) {
        // matchType 1 adds no row; any other value appends one itemType 1 row.
        when (collocationModel.matchType) {
            1 -> {

            }
            else -> {
                mDates.add(CollocationListModel().apply {
                    itemType = 1
                })
            }
        }
    }

    private fun addFooterViewDetail(collocationModel: CollocationModel) {
        if (collocationModel.contentImgs.isEmpty()) {
            return
        }
        // Adds one itemType 2 row per image path, keeping list order.
        collocationModel.contentImgs.forEach {
            mDates.add(CollocationListModel().apply {
                itemType = 2
                imagePath = it
            })
        }
    }

    fun addHeadViewByModel(collocationModel: CollocationModel) {
        // Inserted at index 0 so the header comes first.
        mDates.add(0, CollocationListModel().apply {
            itemType = 3
        })
    }

    /**
     * Holds the key from the latest load; the buy click does nothing until it is non-empty.
     */
    var redisKey: String? = null

    fun setDataByModel(collocationModel: CollocationModel) {
        // Until startTime has passed, the button offers a reminder instead of buying.
        if (!TimeUtils.isAfterTime(collocationModel.startTime)) {
            // 提醒我
            text_now_buy.text = "提醒我"
            text_collocation_price.text = "${collocationModel.startTime}开售"
            text_now_buy.setOnClickListener {
                // When the presenter reports success, the button is restyled to show the reminder
                // is set.
                presenter.remindMe(agpId) {
                    text_now_buy.text = "已设置提醒"
                    text_now_buy.setTextColor(context.resources.getColor(R.color.colorff999))
                    text_now_buy.setBackgroundResource(R.drawable.bg_has_remind_me)
                }
            }
        } else {
            // 立即购买
            text_now_buy.text = "立即购买"
            // The builder is shared, so it is cleared before each use; otherwise earlier text
            // would stay in front.
            stringBuilder.clear()
            stringBuilder.apply {
                append("合计:")
                // SizeLabel, passed to Html.fromHtml as tag handler, handles the custom size tag.
                append("<font color='#E93246'><size>")
                append("\u00a5 ")
                append(collocationModel.sumMatchPrice)
                append("</size></font>")
            }
            text_collocation_price.text =
                Html.fromHtml(stringBuilder.toString(), null, SizeLabel(20))
            CommonUtils.setTextFonts(text_collocation_price, activity)
            // For example, "12.50" compares greater than zero and shows the saved amount, while
            // "0" hides that text.
            val priceBig = collocationModel.sumSparePrice?.let { BigDecimal(it) }
            val compare = priceBig?.compareTo(BigDecimal.ZERO)
            if (compare!! > 0) {
                stringBuilder.clear()
                stringBuilder.apply {
                    append("已省 ")
                    append("<size>")
                    append("\u00a5 ")
                    append(collocationModel.sumSparePrice)
                    append("</size>")
                }
                text_remain_money.text =
                    Html.fromHtml(stringBuilder.toString(), null, SizeLabel(13))
                CommonUtils.setTextFonts(text_remain_money, activity)
                text_remain_money.visibility = visible
            } else {
                text_remain_money.visibility = gone
            }
            text_now_buy.setOnClickListener {
                // With a key, the presenter creates the order and its orderNo opens the order
                // confirmation screen.
                if (redisKey.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                presenter.createOrdersToCollocation(redisKey!!) {
                    SureOrdersActivity.launchActivity(this, it.orderNo)
                }
            }
        }
    }

    /**
     * The optional arguments default to null and go to the presenter unchanged; both callers pass
     * only agpId and num = 0.
     */
    fun getDate(
        agpId: Int,
        goodsId: Int? = null,
        isSelect: Int? = null,
        num: Int? = null,
        productId: Int? = null,
        redisKey: String? = null
    ) {
        presenter.getCollocationData(
            agpId,
            goodsId,
            isSelect,
            num,
            productId,
            redisKey
        ) {
            // Refreshing stops before the null check, so it ends even when no model arrives.
            smart_refresh_layout.finishRefresh()
            it?.let {
                setBaseTitle(it.name,false)
                setDataByModel(it)
                // Example: 2 goods, matchType 2 and 3 images give 7 rows: header, 2 goods, the
                // itemType 1 row and 3 image rows.
                mDates.clear()
                addHeadViewByModel(it)
                mDates.addAll(it.goodsList)
                addFootView(it)
                // Saved for the buy button and copied into the adapter below.
                this.redisKey = it.redisKey
                collocationAdapter.collocationModel = it
                collocationAdapter.agpId = it.agpId
                collocationAdapter.matchNum = it.matchNum
                collocationAdapter.matchType = it.matchType
                collocationAdapter.redisKey = this.redisKey
                collocationAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A scratch buffer shared by both price texts in setDataByModel.
     */
    val stringBuilder = StringBuilder()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A pull-to-refresh repeats the first load with the same arguments.
        smart_refresh_layout.setOnRefreshListener {
            getDate(
                agpId,
                num = 0
            )
        }
        // The adapter is attached before the first load, so its callback's notify reaches the
        // list.
        initRecyclerView()
        getDate(agpId, num = 0)
    }

    override fun createPresenter(): CollocationPresenter {
        // The presenter receives this activity as its view.
        return CollocationPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collocation
    }
}
