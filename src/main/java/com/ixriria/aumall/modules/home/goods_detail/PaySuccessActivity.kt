/*
 * Shows a payment result screen: the paid amount, buttons to open the order or go home,
 * promotional sections and a paged two-column list of recommended goods. onCreate reads the amount
 * and order id from the intent and builds one list whose header holds the payment summary and
 * whose footer holds a nested recommendation grid. It then calls getData, which fills the ad
 * sections, takes the first label id and chains to getRecomData to page through that label's
 * goods. Pull-to-refresh restarts this chain at page 1, while load-more only advances the
 * recommendation page. loadingModel and page are shared by the result callbacks and onErrorCode to
 * finish the refresh widget and undo a failed page.
 */
package com.ixriria.aumall.modules.home.goods_detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.model.GoodListInfo
import com.ixriria.aumall.modules.home.goods_detail.p.PaySuccessPresenter
import com.ixriria.aumall.modules.home.goods_detail.v.PaySuccessView
import com.ixriria.aumall.modules.home.newhome.adapter.HomePhotoAndGoodsAdapter
import com.ixriria.aumall.modules.home.newhome.adapter.NewHomeAdsAdapter
import com.ixriria.aumall.modules.home.newhome.m.AppHomeNewPhotoModel
import com.ixriria.aumall.modules.home.newhome.m.AppIndexModelNew
import com.ixriria.aumall.modules.home.newhome.p.HomeDialogManager
import com.ixriria.aumall.modules.order.order_detail.OrdersDetailActivity
import com.ixriria.aumall.utils.ActivitySkipUtils
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.Constant.LoadingModel
import com.ixriria.aumall.utils.GoodsSkipModel
import com.ixriria.aumall.view.layoutmanager.MyStaggeredGridLayoutManager
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_pay_success.*
import java.math.BigDecimal

class PaySuccessActivity : BaseActivity<PaySuccessPresenter>(), PaySuccessView {
    /**
     * Set from the launch intent in onCreate; a missing or non-BigDecimal extra makes the cast
     * there throw.
     */
    private lateinit var payMoney: BigDecimal
    /**
     * Order id handed to the order detail screen; 0 when the extra is absent.
     */
    private var orderId = 0
    private lateinit var phtotAdapter: HomePhotoAndGoodsAdapter
    /**
     * Holds only index sections with adType 1; phtotAdapter reads this same list, so it is cleared
     * and refilled in place.
     */
    private var adDatas: MutableList<AppHomeNewPhotoModel> = ArrayList()
    /**
     * Backing list of recomAdapter, also indexed by position in its click listener.
     */
    private val recommendDatas: MutableList<GoodListInfo> = ArrayList()
    private lateinit var recomAdapter: NewHomeAdsAdapter
    /**
     * Id of the first label from the index data; while it is 0, getRecomData fetches nothing.
     */
    private var lableid = 0
    /**
     * Page of recommended goods, starting at 1; raised before a load-more request and lowered
     * again if that request is skipped or fails.
     */
    private var page = 1
    /**
     * Tells the result and error handlers whether the current request came from a refresh or a
     * load-more.
     */
    private var loadingModel: LoadingModel = LoadingModel.MODEL_REF

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_success
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        payMoney= intent.getSerializableExtra("payMoney") as BigDecimal
        orderId=intent.getIntExtra("orderId",0)

        setBaseTitle( "支付成功",false)

        recycler.layoutManager = LinearLayoutManager(context)
        phtotAdapter = HomePhotoAndGoodsAdapter(adDatas, 0)
        phtotAdapter.setHeaderFooterEmpty(true, true)
        recycler.adapter = phtotAdapter

        //加入divider
        if (recycler.itemDecorationCount == 0) {
            val dividerSpace =
                HorizontalDividerItemDecoration.Builder(context).color(Color.TRANSPARENT)
                    .sizeResId(R.dimen.space_10).build()
            recycler.addItemDecoration(dividerSpace)
        }

        val headerView = LayoutInflater.from(context).inflate(R.layout.view_pay_success_header, null, false)
        var payTextView = headerView.findViewById<TextView>(R.id.pay_money)
        //设置字体
        CommonUtils.setTextFonts(payTextView, activity)
        // Rounds down to two decimals, e.g. 12.349 is shown as 12.34.
        payTextView.text = "实付金额：¥ " + payMoney.setScale(2, BigDecimal.ROUND_DOWN)
        val check_order=headerView.findViewById<Button>(R.id.check_order)
        val go_shopping=headerView.findViewById<Button>(R.id.go_shopping)
        phtotAdapter.addHeaderView(headerView)

        val footerView = LayoutInflater.from(context).inflate(R.layout.pay_success_footerview, null, false)
        var recommendGoods = footerView.findViewById<RecyclerView>(R.id.recyclerView)
        recommendGoods.layoutManager = MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recomAdapter = NewHomeAdsAdapter(recommendDatas, null)
        // Position indexes recommendDatas directly, so the list must match what the adapter was
        // last notified about.
        recomAdapter.setOnItemClickListener { adapter, view, position ->
            val info = recommendDatas[position]
            GoodsDetailNewsActivity.launchActivity(activity,
                    info.id,
                    info.productId,
                    info.goodsType,
                    info.activityId)
        }
        recommendGoods.adapter = recomAdapter
        phtotAdapter.addFooterView(footerView)


        check_order.setOnClickListener {
            OrdersDetailActivity.launchActivity(activity, orderId)
        }
        go_shopping.setOnClickListener {
            val builder = GoodsSkipModel.Builder("home")
            val model = builder.build()
            ActivitySkipUtils.gotoActivity(activity, model)
        }

        // Refresh reloads the index data first, which then reloads recommendations from page 1.
        pull_to_refresh.setOnRefreshListener {
            loadingModel = LoadingModel.MODEL_REF
            page = 1
            getData()
        }
        // Load-more fetches only the next recommendations page; the index data is not reloaded.
        pull_to_refresh.setOnLoadMoreListener {
            loadingModel = LoadingModel.MODEL_LOAD_MORE
            page++
            getRecomData()
        }

        getData()
    }

    companion object {

        @JvmStatic
        fun launchActivity(activity: Activity,money:BigDecimal,orderId:Int) {
            val intent = Intent(activity, PaySuccessActivity::class.java)
            intent.putExtra("payMoney",money)
            intent.putExtra("orderId",orderId)
            activity.startActivity(intent)
        }
    }

    private fun getRecomData() {
        // With no label there is nothing to fetch; a pending load-more is finished and its page
        // increment undone, e.g. page 2 back to 1.
        if (lableid == 0) {
            if (loadingModel == LoadingModel.MODEL_LOAD_MORE) {
                page--
                pull_to_refresh.finishLoadMore()
            }
            return
        }
        presenter.getHomeLabelGoodsByLabelId(lableid, page) {
            when (loadingModel) {
                // A refresh replaces the list: old items are cleared and the no-more-data flag is
                // reset so load-more works again.
                LoadingModel.MODEL_REF -> {
                    pull_to_refresh.finishRefresh()
                    pull_to_refresh.setNoMoreData(false)
                    recommendDatas.clear()
                }
                LoadingModel.MODEL_LOAD_MORE -> {
                    // An empty page ends load-more until a later refresh calls
                    // setNoMoreData(false).
                    if (it.size == 0) {
                        pull_to_refresh.finishLoadMoreWithNoMoreData()
                    } else {
                        pull_to_refresh.finishLoadMore()
                    }
                }
                else -> {
                }
            }
            // Appended after the when, so after a refresh the items fill the cleared list and
            // after a load-more they extend it.
            recommendDatas.addAll(it)
            recomAdapter.notifyDataSetChanged()
        }
    }

    //获取首页数据
    private fun getData() {
        presenter.getIndexData(16) {
            // Cleared first so a refresh does not duplicate the sections.
            adDatas.clear()
            for (model1 in it.sectionList) {
                if (model1.adType == 1) {
                    adDatas.addAll(listOf(model1))
                }
            }
            phtotAdapter.notifyDataSetChanged()

            // When labels exist, getRecomData's callback finishes the refresh; otherwise it has to
            // be finished here.
            if (it.labelList != null && it.labelList.size > 0) {
                lableid = it.labelList[0].id
                getRecomData()
            } else {
                pull_to_refresh.finishRefresh()
            }
            //设置弹窗
            setHomeDialog(it)
        }
    }

    //首页弹窗
    private fun setHomeDialog(model: AppIndexModelNew) {
        // Called after every successful index load, including each refresh, and starts showing the
        // dialog banners from index 0.
        val manager =
            HomeDialogManager(supportFragmentManager, model.homeDialogBannerList)
        manager.showDialog(0)
    }

    /**
     * A failed refresh is finished as unsuccessful; a failed load-more also lowers page, so the
     * same page is requested next time.
     */
    override fun onErrorCode(baseModel: BaseModel<*>?) {
        super.onErrorCode(baseModel)
        when (loadingModel) {
            LoadingModel.MODEL_REF -> {
                pull_to_refresh?.finishRefresh(false)
            }
            LoadingModel.MODEL_LOAD_MORE -> {
                page--
                pull_to_refresh?.finishLoadMore(false)
            }
            else -> {
            }
        }
    }

    override fun createPresenter(): PaySuccessPresenter {
        return PaySuccessPresenter(this)
    }
}
