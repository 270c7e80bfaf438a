/*
 * Shows one product's detail page and the actions around it. onCreate reads the launch extras,
 * asks the presenter for the detail data, and wires up the scroll view, tab bar, search box and
 * return-to-top arrow. getGoodsDetailDataSuccess then rebuilds the scrolling content and the
 * bottom bar from the returned model and attaches the click handlers, most of which go back
 * through the presenter. The presenter answers through the view callbacks here (attribute dialog,
 * cart, order, favorite, live room, sharing), and these update the same views. mGoodsDetailModel,
 * clickTypeInt, repoValueId and the lazily read extras are shared by all of these paths, and
 * isScroll decides whether scroll events may move the tab highlight.
 */
package com.ixriria.aumall.modules.home.goods_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.banner.NumIndicator
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.view.BottomDialogBuilder
import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity
import com.ixriria.aumall.modules.Live.model.LiveListModel
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel
import com.ixriria.aumall.modules.home.goods_detail.model.PushTypeModel
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel
import com.ixriria.aumall.modules.home.goods_detail.p.GoodsDetailActivityPresenter
import com.ixriria.aumall.modules.home.goods_detail.v.GoodsDetailActivityView
import com.ixriria.aumall.modules.home.goods_detail.v.MyScrollView
import com.ixriria.aumall.modules.home.goods_detail.view.BottomAttributeDialogUtils
import com.ixriria.aumall.modules.home.goods_detail.view.CollocationGoodsUtils
import com.ixriria.aumall.modules.home.goods_detail.view.GoodsCommentsViewUtils
import com.ixriria.aumall.modules.home.goods_detail.view.GoodsRecommendedViewUtils
import com.ixriria.aumall.modules.home.goods_detail.view.GoodsViewUtils
import com.ixriria.aumall.modules.home.goods_detail.view.GoodsWebViewUtils
import com.ixriria.aumall.modules.home.search.SearchActivity
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO
import com.ixriria.aumall.modules.home_me.collect.CollectionActivity
import com.ixriria.aumall.modules.home_me.me.activity.BrowseRecordsActivity
import com.ixriria.aumall.modules.home_me.setting.FeedbackActivity
import com.ixriria.aumall.modules.home_shop_cart.shopcartactivity.ShopCartActivity
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.DpUtils
import com.ixriria.aumall.utils.SPUtils
import com.ixriria.aumall.utils.ScreenUtils
import com.ixriria.aumall.utils.TimeUtils
import com.ixriria.aumall.utils.ToastUtils
import com.ixriria.aumall.utils.UnicornUtils
import com.ixriria.aumall.utils.ellipsize_end
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils
import com.ixriria.aumall.video.MineStandardGSYVideoPlayer
import com.ixriria.aumall.video.VideoBannerFullScreenUtils
import com.ixriria.aumall.video.VideoHolder
import com.ixriria.aumall.view.FreedomImageView
import com.google.android.material.tabs.TabLayout
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig

import java.io.Serializable

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class GoodsDetailNewsActivity() : BaseActivity<GoodsDetailActivityPresenter>(), GoodsDetailActivityView,
    ScreenAutoTracker {
    /**
     * Read once on first access. It holds whatever was passed as the last argument of the full
     * launchActivity overload, and is null when that argument was null.
     */
    val jobFirstListDTO: JobFirstListDTO? by lazy { intent.getSerializableExtra("jobFirstListDTO") as JobFirstListDTO? }

    /**
     * True only when the from extra equals "job". An absent extra, or the empty string that the
     * shorter launch overloads pass, gives false.
     */
    override fun isFromJobView(): Boolean {
        return "job" == from
    }

    /**
     * Returns the same object held in jobFirstListDTO, which is read lazily from the launch
     * Intent.
     */
    override fun getJobViewCountTime(): JobFirstListDTO? {
        //任务失效时间
        return jobFirstListDTO
    }

    /**
     * Read with toString() at the moment of each updateAttrGoods call, so whatever text it holds
     * by then is sent as the attribute argument of that request.
     */
    var params = StringBuilder()

    /**
     * The ids come from the loaded model rather than from the launch extras. Before the first
     * successful load they are passed as null.
     */
    fun flashGoodsDetailAtPromotionSuccess() {
        presenter?.getGoodsDetailDataAtRefresh(
            mGoodsDetailModel?.getGoodsId(), mGoodsDetailModel?.getProductId(),
            goodsType, mGoodsDetailModel?.getActivityId(),
            repoFirst, repoValueId, isFresh
        )
    }

    /**
     * Sends the same request as flashGoodsDetailAtPromotionSuccess, but stores the field first.
     * Later attribute, add-to-cart and buy-now requests therefore reuse the new value too.
     */
    fun setRepoValueIdAndRefreshGoodsDetail(repoValueId: Int) {
        this.repoValueId = repoValueId
        presenter?.getGoodsDetailDataAtRefresh(
            mGoodsDetailModel?.getGoodsId(), mGoodsDetailModel?.getProductId(),
            goodsType, mGoodsDetailModel?.getActivityId(),
            repoFirst, repoValueId, isFresh
        )
    }

    /**
     * Stores the value, then asks the presenter for attribute data again with the current
     * clickTypeInt. The answer comes back through updateAttrGoodsCallBack, which shows the
     * attribute dialog again.
     */
    fun setRepoValueIdAndRefreshAttrGoodsDialog(repoValueId: Int) {
        this.repoValueId = repoValueId
        presenter.updateAttrGoods(
            clickTypeInt, mGoodsDetailModel?.getGoodsId(),
            mGoodsDetailModel?.getProductId(), mGoodsDetailModel?.getActivityId(),
            goodsType, params.toString(), repoFirst, repoValueId, isFresh
        )
    }

    /**
     * Results other than RESULT_OK are ignored entirely, so a cancelled child screen leaves this
     * page as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // 商品详情的返回码
            28 -> {
                // Both checks matter: before the first detail reply mGoodsDetailModel is null, and
                // the !! reads below would throw.
                if (mGoodsDetailModel != null && presenter != null) {
                    // Unlike the other refresh paths, this one takes goodsType from the model
                    // instead of from the launch extra.
                    presenter.getGoodsDetailDataAtRefresh(
                        mGoodsDetailModel!!.goodsId, mGoodsDetailModel!!.productId,
                        mGoodsDetailModel!!.goodsType, mGoodsDetailModel!!.activityId,
                        repoFirst, repoValueId, isFresh
                    )
                }
            }
            // 更新拼团属性
            29 -> {
                // Passes 0 as the repo value instead of the repoValueId field, and leaves the
                // field itself unchanged.
                presenter.updateAttrGoods(
                    clickTypeInt, mGoodsDetailModel?.getGoodsId(),
                    mGoodsDetailModel?.getProductId(), mGoodsDetailModel?.getActivityId(),
                    goodsType, params.toString(), repoFirst, 0, isFresh
                )
            }
        }
    }

    /**
     * The order of steps matters. The detail request goes out first, the dialog helpers are built
     * next, and only then are the listeners attached. The tab titles must exist before
     * scrollTopPosition is derived from the tab count further down.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // goodsId, productId, activityId, repoFirst and isFresh are read with getIntExtra, which
        // falls back to 0, so none of them is ever null. Only the String extras goodsType and
        // liveId can be dropped by the null filter. Example: a launch without goodsType and liveId
        // sends five keys.
        presenter.getGoodsDetailData(
            hashMapOf<String, Any?>(
                Pair("isFresh", isFresh),
                Pair("goodsId", goodsId),
                Pair("productId", productId),
                Pair("goodsType", goodsType),
                Pair("activityId", activityId),
                Pair("repoFirst", repoFirst),
                Pair("liveId", liveId)
            ).filterValues { it != null }
        )
        //初始化属性弹窗
        attributeDialogUtils = BottomAttributeDialogUtils(
            this,
            null, presenter, null, repoFirst,
            from,
            taskType,
            grassLevelDetailId,
            clickTypeInt,
            repoValueId,
            isFresh, mGoodsDetailModel
        )
        //初始化分享工具类。
        bottomShareDialogUtils = BottomShareDialogUtils(this, presenter)
        // Set right after construction, before any share dialog can be opened from this page.
        bottomShareDialogUtils?.isOpenNewActivity = true
        //不是从直播间进来时，查询商品是否在直播中
        if (intent.getIntExtra("live", -1) != 3) {
            // A live extra equal to 3 skips the query. Any other value, including a missing extra
            // read as -1, triggers it, and a positive answer shows the floating live-room button
            // through checkIsGoodsInLiveSuccess.
            presenter.isGoodsInLive(productId)
        }
        //添加title集合
        createTabTitleDatas("商品", "详情", "推荐")
        //监听ScrollView 滚动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both branches feed the same setScrollPos. View.OnScrollChangeListener exists only
            // from API 23, so older devices use the scroll view's own listener instead.
            findViewById<MyScrollView>(R.id.scrollView).setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (isScroll) {
                    setScrollPos(scrollY)
                }
            })
        } else {
            findViewById<MyScrollView>(R.id.scrollView).setOnScrollListener({ scrollY ->
                if (isScroll) {
                    setScrollPos(scrollY)
                }
            })
        }
        // Returning false leaves the touch to the scroll view itself. This listener only records
        // that the user, not a tab click, is driving the scroll.
        findViewById<MyScrollView>(R.id.scrollView).setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    isScroll = true
                }
                return false
            }
        })
        //底部标题的点击
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //点击标题时滚动到对应的内容
                isScroll = false
                // A null tab gives no position, and nothing scrolls.
                val position = tab?.position ?: return
                // Tab i maps to the i-th child of the content layout, so the tab order must match
                // the order in which views are added to layout_scrollView_content. A tab with no
                // matching child does nothing.
                val child = findViewById<LinearLayout>(R.id.layout_scrollView_content).getChildAt(position) ?: return
                // isScroll was cleared above, so the scroll events this smooth scroll produces do
                // not reach setScrollPos. Without that, the highlight would be pulled back while
                // the animation passes other sections.
                findViewById<MyScrollView>(R.id.scrollView).smoothScrollTo(0, child.top)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        //job的倒计时
        countDownJobView()
        findViewById<ImageView>(R.id.image_home).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                if (activity is BaseActivity<*>) {
                    (activity as BaseActivity<*>).finishActivity()
                }
                // The string event is posted on the default EventBus after the page has been asked
                // to close. Subscribers elsewhere decide what "login_on_key_down" does.
                EventBus.getDefault().post("login_on_key_down")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        // Because of the ?. call, a layout lacking this view simply gets no listener.
        val layoutMainSearch = findViewById<LinearLayout>(R.id.layout_main_search)
        layoutMainSearch?.setOnClickListener(object : View.OnClickListener {

            // The hint passed on is whatever text the switcher shows at the moment of the tap, so
            // it follows the rotation driven by startSearchLoop.
            override fun onClick(v: View) {
                //点击搜索框转圈TextView
                val textView: TextView =
                    findViewById<TextSwitcher>(R.id.text_switcher).currentView as TextView
                //去搜索页面 传一个搜索默认推荐值 是textView上的
                SearchActivity.launchActivity(activity, textView.getText().toString(), 0)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        findViewById<ImageView>(R.id.iv_returntop).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
                // Scrolling to 0 alone would leave the tab bar and arrow in their last state. The
                // following lines reset them to what setScrollPos gives at scrollY 0.
                findViewById<MyScrollView>(R.id.scrollView).smoothScrollTo(0, 0)
                tabLayout.setScrollPosition(0, 0f, true)
                // Selecting tab 0 also runs onTabSelected, which clears isScroll and scrolls to
                // the first child's top.
                tabLayout.selectTab(tabLayout.getTabAt(0))
                findViewById<ImageView>(R.id.iv_returntop).visibility = View.GONE
                // An alpha of 0 matches what setScrollPos sets for scrollY <= 0: the tab bar is
                // invisible at the top of the page.
                tabLayout.alpha = 0f
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        // Computed once, here, from the tabs just created. With the three titles above, the count
        // is 3 and the arrow threshold is section index 1. Later calls to createTabTitleDatas do
        // not recompute it.
        scrollTopPosition = if (findViewById<TabLayout>(R.id.tab_layout).getTabCount() == 3) {
            1
        } else if (findViewById<TabLayout>(R.id.tab_layout).getTabCount() == 4) {
            2
        } else {
            0
        }
        //添加TextSwitcher转圈view
        findViewById<TextSwitcher>(R.id.text_switcher).setFactory(object : ViewSwitcher.ViewFactory {

            // The switcher calls this factory for its child views. It must be installed before the
            // first setText in getSearchLoopSuccess, which is why it is set during onCreate.
            override fun makeView(): View {
                val tv = TextView(activity)
                tv.setTextSize(14f)
                tv.setTextColor(activity.resources.getColor(R.color.colorffcfcfcf))
                tv.maxLines = 1
                tv.ellipsize = ellipsize_end
                tv.gravity = Gravity.CENTER
                return tv
            }
        })
    }

    /**
     * Maps a scroll offset to a tab index by comparing it with the tops of the content children.
     * Example: children with tops 0, 1200 and 2500, where the first child is 1200 high. scrollY
     * 800 gives 0, 1800 gives 1, and 3000 gives 2.
     */
    private fun calculateWithScrollY(scrollY: Int): Int {
        //如果什么都没有在往下滑
        if (findViewById<LinearLayout>(R.id.layout_scrollView_content)
                .getChildAt(0).height > scrollY
        ) return 0
        //遍历找到title位置的TopHeight 利用List对应title的位置
        for (i in titleDates.indices.reversed()) {
            // Index 0 is skipped here because the check above already handles offsets inside the
            // first child.
            if (i > 0) {
                if (scrollY >= findViewById<LinearLayout>(R.id.layout_scrollView_content)
                        .getChildAt(i).top
                ) return i
            }
        }
        // Reached when scrollY is past the first child's height but above the top of every later
        // child, for example when there is spacing between children. The last title is then used.
        return titleDates.size - 1
    }

    /**
     * Runs only while isScroll is true. setScrollPosition moves the indicator without selecting
     * the tab, so onTabSelected does not fire and no extra scroll starts.
     */
    private fun setScrollPos(scrollY: Int) {
        val positionOffSet = calculateWithScrollY(scrollY)
        findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(positionOffSet, 0f, true)
        //滑到某一位置时出现滑到顶部的小箭头
        if (positionOffSet >= scrollTopPosition) {
            // With scrollTopPosition 1, the arrow shows from the second section on and hides again
            // inside the first.
            findViewById<ImageView>(R.id.iv_returntop).setVisibility(visible)
        } else {
            findViewById<ImageView>(R.id.iv_returntop).setVisibility(gone)
        }
        // The tab bar's opacity ramps linearly over the first 400 px. Example: scrollY 100 gives
        // 0.25, 200 gives 0.5, and anything above 400 gives full opacity.
        if (scrollY <= 0) //已经为顶部了。
        {
            findViewById<TabLayout>(R.id.tab_layout).alpha = 0f
        } else if (scrollY in 1..400) //渐变
        {
            findViewById<TabLayout>(R.id.tab_layout).alpha = scrollY.toFloat() / 400
        } else {
            findViewById<TabLayout>(R.id.tab_layout).alpha = 1f
        }
    }

    //初始化底部标题
    fun createTabTitleDatas(vararg strings: String) {
        // Clearing both first keeps titleDates and the tabs in step, so index i of titleDates
        // always names tab i. Calling this again replaces the titles instead of appending to them.
        titleDates.clear()
        findViewById<TabLayout>(R.id.tab_layout).removeAllTabs()
        for (s in strings) {
            //记录Title 日后根据位置找title
            titleDates.add(s)
            val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
            tabLayout.addTab(tabLayout.newTab().setText(s))
        }
    }

    //根据商品详情数据生成页面内容
    private fun setRecyclerViewGoodsViewData(detailModel: AppGoodsFinalModel) {
        // Each successful detail load rebuilds the content from scratch, so a refresh replaces the
        // sections rather than stacking them.
        findViewById<LinearLayout>(R.id.layout_scrollView_content).removeAllViews()
        // The goods view helper is created once and reused on every refresh. onWindowFocusChanged
        // later reads the banner from this same instance.
        if (goodsViewUtils == null) {
            goodsViewUtils = GoodsViewUtils(this, isFresh, goodsType, from, taskType, grassLevelDetailId)
        }
        // The cast throws if the helper returns anything other than a LinearLayout.
        val goodsView = goodsViewUtils?.getGoodsView(detailModel, bottomShareDialogUtils) as LinearLayout
        // Kept so that finishBannerViewToActivity can put the banner back into this parent after
        // full screen.
        bannerParent = goodsViewUtils?.getBannerParent()

        findViewById<LinearLayout>(R.id.layout_scrollView_content)?.addView(goodsView)
        // Created once and reused, like the goods view helper. The collocation view is not added
        // here but handed to the comments callback below.
        if (collocationGoodsUtils == null) {
            collocationGoodsUtils = CollocationGoodsUtils(this)
        }
        val collocationView = collocationGoodsUtils?.showCollocationView(detailModel)


        // 2.3 评论
        // The comments view comes back through GoodsViewDataCallback, which places it (and the
        // collocation view) after the goods view and sets the tab titles.
        GoodsCommentsViewUtils(this).getCommentsView(detailModel, GoodsViewDataCallback(collocationView, goodsView, this))

        //      2.4 富文本H5
        val webView: View = GoodsWebViewUtils(this).getWebView(detailModel)
        (findViewById<LinearLayout>(R.id.layout_scrollView_content) as LinearLayout).addView(webView)
        // 2.5推荐
        val recommendedView: View = GoodsRecommendedViewUtils(this).getRecommendedView(detailModel.productId.toInt())
        (findViewById<LinearLayout>(R.id.layout_scrollView_content) as LinearLayout).addView(recommendedView)

    }


    /**
     * Looked up by id on each call rather than cached.
     */
    override fun getScrollTopRecyclerView(): RecyclerView {
        return findViewById<RecyclerView>(R.id.recycler)
    }


    //只显示添加到购物车
    private fun setOnlyShowAddShopCar(detailModel: AppGoodsFinalModel) {
        // Only cartType 1 changes anything here. Other values are handled by the other branches of
        // setBottomLayoutAddWithAppGoodsFinalModel.
        if (detailModel.cartType == 1) {
            findViewById<TextView>(R.id.text_add_shop).setText(R.string.add_shopping_car)
            findViewById<TextView>(R.id.text_add_shop).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.layout_add).setBackgroundResource(R.drawable.dialog_bottom_goods_colordbc291)
            findViewById<LinearLayout>(R.id.layout_add).setVisibility(View.VISIBLE)
        }
    }

    /**
     * A fresh listener is attached on every detail load, replacing the previous one. The menu view
     * and its dialog are created anew on each tap.
     */
    private fun clickImageShare() {
        findViewById<ImageView>(R.id.image_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val contentView: View =
                    LayoutInflater.from(context).inflate(R.layout.dialog_goodsdetail_top, null)
                val close = contentView.findViewById<View>(R.id.close) as ImageView
                val grzx = contentView.findViewById<View>(R.id.grzx) as TextView
                val zj = contentView.findViewById<View>(R.id.zj) as TextView
                val scj = contentView.findViewById<View>(R.id.scj) as TextView
                val jyfk = contentView.findViewById<View>(R.id.jyfk) as TextView
                // The dialog is anchored at the top and is 140 dp high. It is built before show()
                // so that its window attributes can be changed first.
                val dialog = BottomDialogBuilder(activity, contentView)
                    .setLocation(Gravity.TOP)
                    .setHeight(DpUtils.dp2px(140f))
                    .setAnimStyle(R.style.UpdateAppDialog)
                    .create()
                val window = dialog.window
                val params = window!!.attributes
                // The attributes are changed before show(), so the dialog opens with the
                // full-screen flag already applied.
                params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                window.attributes = params
                dialog.show()
                // Every option dismisses the dialog before acting, so it never stays on top of the
                // next screen.
                close.setOnClickListener { dialog.dismiss() }
                grzx.setOnClickListener {
                    dialog.dismiss()
                    // Posts the string event and then closes this page. Whoever receives
                    // "tiaozhuan_person" handles the navigation.
                    EventBus.getDefault().post("tiaozhuan_person")
                    finishActivity()
                }
                zj.setOnClickListener {
                    dialog.dismiss()
                    BrowseRecordsActivity.launchActivity(activity)
                }
                scj.setOnClickListener {
                    dialog.dismiss()
                    CollectionActivity.launchActivity(activity)
                }
                jyfk.setOnClickListener {
                    dialog.dismiss()
                    FeedbackActivity.launchActivity(this@GoodsDetailNewsActivity)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    /**
     * 底部分享的model。
     */
    private fun prepareShareModel(detailModel: AppGoodsFinalModel): BottomShareModel {
        // Builds one model that carries both the link to copy and the parameter maps for the two
        // share targets. Everything is rebuilt on each call, so the current model values are
        // always used.
        val shareModel = BottomShareModel()
        val goodsShareReward = detailModel.shareReward
        shareModel.setShowRewardInfo(goodsShareReward.isIsShopTop)
        shareModel.goodsShareReward = goodsShareReward
        shareModel.wechatTitle = detailModel.name
        shareModel.wechatImage = detailModel.img
        // The link embeds the userId stored in SPUtils plus the model's goodsId, productId and
        // goodsType. The %d slots need goodsId and productId to be integers.
        val linkUrl = String.format(
            "https://h5.mall.example/app/index.html?userId=%s&goodsId=%d&productId=%d&goodsType=%s#/pages/goods/goods",
            SPUtils.getInstance(activity).getString("userId"), detailModel.goodsId, detailModel.productId,
            detailModel.goodsType
        )
        //分享链接
        shareModel.shareCopyLinks = linkUrl
        //分享到Network的参数类型。（不是复制链接）
        var wordParams = HashMap<String, Any?>()
        // Both parameter maps use the same type value, taken from getShareType.
        wordParams["type"] = getShareType(detailModel)
        wordParams["value"] = detailModel.productId.toString()
        wordParams["goodsId"] = detailModel.goodsId
        shareModel.shareWordParams = wordParams
        //分享到wechat的参数类型。
        wordParams = HashMap()
        // A new map was assigned just above, so these puts do not alter the first map that is
        // already stored in shareWordParams.
        wordParams["type"] = getShareType(detailModel)
        wordParams["content"] = detailModel.productId.toString()
        wordParams["send"] = 0
        wordParams["goodsType"] = detailModel.goodsType
        wordParams["goodsId"] = detailModel.goodsId
        wordParams["productId"] = detailModel.productId
        shareModel.shareWeChatParams = wordParams
        return shareModel
    }

    /**
     * Only activityType 13 gives "pointActivity". A null or any other value gives "product".
     */
    private fun getShareType(detailModel: AppGoodsFinalModel): String {
        return if (detailModel.activityType != null && detailModel.activityType == 13) {
            "pointActivity"
        } else {
            "product"
        }
    }

    /**
     * 点击客服监听
     *
     * @param detailModel
     */
    private fun clickImageService(detailModel: AppGoodsFinalModel) {
        // The !! throws if the layout has no image_service view. The listener is replaced on every
        // detail load and sends the model captured at that load.
        findViewById<ImageView?>(R.id.image_service)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UnicornUtils.sendGoodsInfoToService(activity, detailModel, v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        )
    }

    /**
     * Makes the bottom share button visible on each load. setPreSell, which runs later in
     * getGoodsDetailDataSuccess, hides it again for presellType 3, so that call must stay after
     * this one.
     */
    private fun clickBottomShare(detailModel: AppGoodsFinalModel) {
        findViewById<View>(R.id.text_share_bottom).visibility = visible
        findViewById<View>(R.id.text_share_bottom).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //底部分享按钮点击
                detailModel.from = from
                // Copied onto the model at tap time, so prepareShareModel and the callbacks below
                // read this launch's entry type and task ids.
                detailModel.taskType = taskType
                detailModel.grassLevelDetailId = grassLevelDetailId
                // The first callback ignores its arguments. Each of the other five calls
                // setPullNewJobRequest with the same values, so any of those share outcomes can
                // report the task.
                bottomShareDialogUtils?.showBottomWindowShare(prepareShareModel(detailModel),
                    { _, _, _, _, _ -> },
                    { setPullNewJobRequest(detailModel.from, isFresh, detailModel.taskType) },
                    { setPullNewJobRequest(detailModel.from, isFresh, detailModel.taskType) },
                    { setPullNewJobRequest(detailModel.from, isFresh, detailModel.taskType) },
                    { setPullNewJobRequest(detailModel.from, isFresh, detailModel.taskType) },
                    { setPullNewJobRequest(detailModel.from, isFresh, detailModel.taskType) })
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        )
    }

    /**
     * Reports the task through the presenter only when action is "pullNew", pullStatus is 1, and
     * taskType is non-null and not -1. Example: from "pullNew", isFresh 1 and taskType 5 reports;
     * taskType -1 or isFresh 0 does nothing.
     */
    fun setPullNewJobRequest(action: String?, pullStatus: Int?, taskType: Int?) {
        if ("pullNew" == action) {
            if (pullStatus != null && 1 == pullStatus) {
                // The empty branch means a taskType of -1 sends nothing.
                if (taskType != null && -1 == taskType) {
                } else if (taskType != null) {
                    presenter.pullNewJobFinishRequest(taskType!!) //完成任务
                }
            }
        }
    }

    /**
     * The badge is shown only for a count that is non-empty and not "0". Otherwise it keeps its
     * current visibility, which on the first load comes from the layout.
     */
    private fun clickBottomShopCar(detailModel: AppGoodsFinalModel) {
        if (!TextUtils.isEmpty(detailModel.shopCarNum) && "0" != detailModel.shopCarNum) {
            findViewById<TextView>(R.id.tv_shopcart_num).setText(detailModel.shopCarNum)
            findViewById<TextView>(R.id.tv_shopcart_num).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.img_shop_car).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Point-mall goods open the cart with the "point" argument, and all other goods
                // open it without one.
                if (detailModel.isActivityPointGoods) {
                    //积分商品去特殊购物车
                    ShopCartActivity.launchActivity(activity, "point")
                } else {
                    // 这里是进入购物车的点击.
                    ShopCartActivity.launchActivity(activity)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        )
    }

    /**
     * The click type is worked out from cartType on each tap, and then the attribute data is
     * requested. The reply opens the attribute dialog through updateAttrGoodsCallBack.
     */
    private fun clickLayoutAddShopCar(detailModel: AppGoodsFinalModel) {
        findViewById<LinearLayout>(R.id.layout_add)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // cartType 0 keeps the previous clickTypeInt, 3 maps to 7, and any other value is
                // used directly. Example: cartType 2 sends 2, and cartType 3 sends 7.
                clickTypeInt =
                    if (detailModel.cartType == 0) clickTypeInt else if (detailModel.cartType == 3) 7 else detailModel.cartType
                presenter.updateAttrGoods(
                    clickTypeInt, detailModel.goodsId,
                    detailModel.productId, detailModel.activityId, goodsType, params.toString(),
                    repoFirst, repoValueId, isFresh
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        )
    }

    /**
     * Starts from the current field value, so a buyType outside the listed cases leaves the click
     * type as it was. Example: buyType 2 gives 4; buyTypes 1, 3, 4, 5 and 9 give 3; buyType 6
     * returns the existing clickTypeInt.
     */
    private fun getClickTypeIntValueWithBuyType(buyType: Int): Int {
        var clickTypeInt: Int = this.clickTypeInt
        when (buyType) {
            1 -> clickTypeInt = 3
            2 -> clickTypeInt = 4
            3, 4, 5, 9 -> clickTypeInt = 3
        }
        return clickTypeInt
    }

    /**
     * The listener is skipped only when presellType is 3 and buyType is 8 together. Either
     * condition on its own still gets a listener.
     */
    private fun clickLayoutBuyNow(detailModel: AppGoodsFinalModel) {
        //预售未开始时不设置点击
        if (detailModel.presellType != null && detailModel.presellType == 3) {
            if (detailModel.buyType != null && detailModel.buyType == 8) {
                return
            }
        }
        findViewById<LinearLayout>(R.id.layout_buy_now).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // The field is updated before the request, so later refreshes of the attribute
                // dialog (setRepoValueIdAndRefreshAttrGoodsDialog and result code 29) reuse this
                // buy mode.
                clickTypeInt = getClickTypeIntValueWithBuyType(detailModel.buyType)
                presenter.updateAttrGoods(
                    clickTypeInt,
                    detailModel.goodsId,
                    detailModel.productId,
                    detailModel.activityId,
                    goodsType,
                    params.toString(),
                    repoFirst,
                    repoValueId,
                    isFresh
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        )
    }

    /**
     * Supplies the presenter used throughout this class, with this activity passed in as its view.
     */
    override fun createPresenter(): GoodsDetailActivityPresenter {
        return GoodsDetailActivityPresenter(this)
    }

    /**
     * A reply without data is ignored and leaves the previous content on screen.
     */
    override fun getGoodsDetailDataSuccess(model: BaseModel<AppGoodsFinalModel>?) {
        val data = model?.data ?: return
        // Stored first, so that later callbacks and refreshes read this product's ids.
        mGoodsDetailModel = data
        setRecyclerViewGoodsViewData(data)
        // The bar's labels and visibility are set before the click handlers below. This means
        // clickLayoutBuyNow and the other handlers see the same model that decided what the bar
        // shows.
        setBottomThreeTextValueWithActivity(data)
        clickImageService(data)
        clickImageShare()
        handleCollectionImg(data)
        clickBottomShare(data)
        clickBottomShopCar(data)
        clickLayoutAddShopCar(data)
        clickLayoutBuyNow(data)
        setTextUpTimeMsgWithGoodsModel(data)
        setPreSell(data)
        //设置圈圈搜索框内容
        presenter.getHomeSearchLoop(1)
    }

    /**
     * 获取轮播搜索
     *
     * @param model
     */
    override fun getSearchLoopSuccess(model: BaseModel<List<String>>) {
        // model.data is taken as non-null. An empty list only sets a hint on the current view and
        // leaves any rotation that is already running in place.
        val homeSearchLoopTextList: List<String> = model.data
        if (homeSearchLoopTextList.isEmpty()) {
            val textView: TextView =
                findViewById<TextSwitcher>(R.id.text_switcher).getCurrentView() as TextView
            textView.setHint("请输入搜索内容")
            return
        }
        // Pending posts are removed first, so a second reply does not start a second rotation
        // alongside the first.
        searchLoopHandler.removeCallbacksAndMessages(null)
        // A single entry is shown without a timer. Two or more are shown starting from index 0 and
        // then rotated.
        if (homeSearchLoopTextList.size > 1) {
            findViewById<TextSwitcher>(R.id.text_switcher).setText(homeSearchLoopTextList[0])
            startSearchLoop(homeSearchLoopTextList, 0)
        } else if (homeSearchLoopTextList.size == 1) {
            findViewById<TextSwitcher>(R.id.text_switcher).setText(homeSearchLoopTextList[0])
        }
    }

    /**
     * Each run shows the next entry and posts itself again after 5000 ms, so one post stays
     * pending until onDestroy clears the handler. Example with three entries: 0, 1, 2, 0, and so
     * on.
     */
    private fun startSearchLoop(list: List<String>, position: Int) {
        searchLoopHandler.postDelayed({
            // The last index wraps back to 0.
            val nextPosition: Int = if (position == list.size - 1) {
                0
            } else {
                position + 1
            }
            findViewById<TextSwitcher>(R.id.text_switcher).setText(list[nextPosition])
            startSearchLoop(list, nextPosition)
        }, 5000)
    }


    /**
     * The favorite state read by the click handler. It is set from the model on each load and
     * flipped only by the two success callbacks, not by the tap itself.
     */
    private var isShouCang = false

    /**
     * 处理收藏的图标
     */
    private fun handleCollectionImg(detailModel: AppGoodsFinalModel) {
        // A null isFavorite counts as favorited; only an explicit 0 counts as not favorited.
        isShouCang = detailModel.isFavorite == null || detailModel.isFavorite != 0
        findViewById<ImageView?>(R.id.image_save)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The request is chosen from isShouCang at tap time. A second tap before the reply
                // arrives sends the same request again.
                if (isShouCang) { //已经收藏。取消收藏
                    presenter.deleteCollectionSuccess(detailModel.productId)
                } else { //没收藏。点击时收藏
                    presenter.collectionGoodsSuccess(detailModel.productId)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        )

        //积分商城商品没有收藏
        if (!detailModel.isActivityPointGoods) {
            // This line only ever makes the icon visible. For point goods the view keeps whatever
            // visibility it already had.
            findViewById<ImageView>(R.id.image_save).setVisibility(View.VISIBLE)
        }
        //处理收藏图片的是否是收藏状态， 0：未收藏
        if (isShouCang) {
            findViewById<ImageView>(R.id.image_save).setImageResource(R.mipmap.star_pic)
        } else {
            findViewById<ImageView>(R.id.image_save).setImageResource(R.mipmap.star_icons)
        }
    }

    //收藏成功后设置为true
    override fun collectionGoodsSuccess(model: BaseModel<String?>?) {
        // The state and icon change only after the server confirms, which keeps the icon
        // consistent with what the next tap will send.
        isShouCang = true
        findViewById<ImageView>(R.id.image_save).setImageResource(R.mipmap.star_pic)
        ToastUtils.showMsg("收藏成功，可在‘我的-收藏’查看")
    }

    //取消收藏成功后设置为false
    override fun deleteCollectionSuccess(model: BaseModel<String?>?) {
        // The mirror image of collectionGoodsSuccess: the state flips back only after the server
        // confirms.
        isShouCang = false
        findViewById<ImageView>(R.id.image_save).setImageResource(R.mipmap.star_icons)
        ToastUtils.showMsg("已取消收藏该商品")
    }


    /**
     * 预售状态
     */
    private fun setPreSell(model: AppGoodsFinalModel?) {
        // The !! throws on a null model. A presellType other than 3 leaves the share button as
        // clickBottomShare set it.
        if (model!!.presellType != null && model.presellType == 3) {
            findViewById<BLTextView>(R.id.text_share_bottom).setVisibility(View.GONE)
        }
    }

    //设置上架时间的提示信息
    private fun setTextUpTimeMsgWithGoodsModel(model: AppGoodsFinalModel?) {
        // A null or empty message hides the row. Otherwise the row is shown with either the raw
        // text or the converted time.
        val msg = model?.upTimeMsg
        if (TextUtils.isEmpty(msg)) {
            findViewById<TextView>(R.id.text_up_time_msg).setVisibility(gone)
            return
        }
        // Without a format, the message is shown exactly as received. With one,
        // TimeUtils.getLocalTime converts msg using that format.
        val format = model?.upTimeFormat
        val result =
            if (TextUtils.isEmpty(format) || TextUtils.isEmpty(msg)) msg else TimeUtils.getLocalTime(
                msg,
                format
            )
        findViewById<TextView>(R.id.text_up_time_msg).setVisibility(visible)
        findViewById<TextView>(R.id.text_up_time_msg).setText(result)
    }

    /**
     * Resets the buy button's background and text size to their defaults first, so a refresh with
     * a different buyType does not keep the previous background or size. The returned label is
     * then set by setBottomLayoutBuyWithAppGoodsFinalModel.
     */
    private fun getTextBuyStrNowWithBuyType(model: AppGoodsFinalModel): String? {
        var str: String? = getString(R.string.buy_now)
        findViewById<LinearLayout>(R.id.layout_buy_now).setBackgroundResource(R.drawable.dialog_bottom_goods_color070506)
        findViewById<TextView>(R.id.tv_buy).setTextSize(12f)
        // buyType must be non-null here. Values without a branch, such as 0 or 7, keep the default
        // buy_now label.
        when (model.buyType!!) {
            1 -> str = getString(R.string.buy_now)
            2 -> {
                str = getString(R.string.group_now_jia)
                // For the two group types, the helper also shows the group price. Its setText on
                // tv_buy is then overwritten by the caller with the same string.
                handleGroupOpenButton((str)!!, model)
            }
            3 -> {
                str = getString(R.string.group_now_open)
                handleGroupOpenButton((str)!!, model)
            }
            4 -> str = getString(R.string.now_rob)
            5 -> str = getString(R.string.now_change)
            6 -> str = getString(R.string.add_order_goods)
            8 -> {
                // The deposit start time is formatted with a pattern that already contains the
                // label text, and the button is widened to weight 6.
                str = TimeUtils.getLocalTimeTransfer(model.depositStartTime, "MM.dd HH:mm 预售开始")
                findViewById<LinearLayout>(R.id.layout_buy_now).setBackgroundResource(R.drawable.dialog_bottom_goods_colorffddd)
                val params = findViewById<LinearLayout>(R.id.layout_buy_now).layoutParams as LinearLayout.LayoutParams
                params.weight = 6f
                findViewById<LinearLayout>(R.id.layout_buy_now).setLayoutParams(params)
            }
            9 -> {
                // Builds a two-line label: the deposit end time first, then the delivery date and
                // deposit amount. Text size 9 and weight 6 make it fit, and the caller
                // right-aligns it for buyType 9.
                str = TimeUtils.getLocalTimeTransfer(
                    model.depositEndTime,
                    "MM.dd HH:mm预售结束 立即付定金"
                ) +
                    " \n " + TimeUtils.getLocalTimeTransfer(model.deliverTime, "MM.dd开始发货") +
                    " 定金¥" + model.deposit + " "
                findViewById<LinearLayout>(R.id.layout_buy_now).setBackgroundResource(R.drawable.dialog_bottom_goods_colordbc291)
                findViewById<TextView>(R.id.tv_buy).setTextSize(9f)
                val params = findViewById<LinearLayout>(R.id.layout_buy_now).layoutParams as LinearLayout.LayoutParams
                params.weight = 6f
                findViewById<LinearLayout>(R.id.layout_buy_now).setLayoutParams(params)
            }
        }
        return str
    }

    //根据buyType更改type
    private fun setBottomThreeTextValueWithActivity(model: AppGoodsFinalModel?) {
        // The three steps are independent: the notice button, the add button and the buy button
        // each read their own field of the model.
        setBottomTextInformWithAppGoodsFinalModel(model)
        //设置添加购物车的UI  和 立即购买的UI
        setBottomLayoutAddWithAppGoodsFinalModel(model)
        setBottomLayoutBuyWithAppGoodsFinalModel(model)
    }

    private fun setBottomLayoutBuyWithAppGoodsFinalModel(model: AppGoodsFinalModel?) {
        // buyType 0 hides the buy button, and any other value, including null, shows it. A null
        // buyType then fails the !! inside getTextBuyStrNowWithBuyType.
        val buyVisibility = if (model!!.buyType == 0) gone else visible
        findViewById<LinearLayout>(R.id.layout_buy_now)?.setVisibility(buyVisibility)
        findViewById<TextView>(R.id.tv_buy)?.setText(getTextBuyStrNowWithBuyType(model))
        if (model.buyType != null && model.buyType == 9) {
            findViewById<TextView>(R.id.tv_buy)?.setGravity(Gravity.RIGHT)
        }
    }

    /**
     * 设置添加购物车按钮的UI
     *
     * @param model
     */
    private fun setBottomLayoutAddWithAppGoodsFinalModel(model: AppGoodsFinalModel?) {
        // cartType must be non-null. Only 0 hides the add button; 1 and 2 show it, 3 restyles it
        // without changing its visibility, and other values change nothing.
        when (model!!.cartType!!) {
            0 -> findViewById<LinearLayout>(R.id.layout_add)?.setVisibility(gone)
            1 -> {
                //仅加购
                setOnlyShowAddShopCar(model)
            }
            2 ->                 //拼团的时候会有单独购买
                handleGroupSingleBuyWithLayoutAdd(model)
            3 -> handlePresellcartButton(model)
        }
    }

    /**
     * 预售的的UI
     */
    private fun handlePresellcartButton(presellModel: AppGoodsFinalModel?) {
        // Only restyles and relabels the add button. Its click still goes through
        // clickLayoutAddShopCar, where cartType 3 becomes click type 7.
        findViewById<LinearLayout>(R.id.layout_add).setBackgroundResource(R.drawable.dialog_bottom_goods_color070506)
        findViewById<TextView>(R.id.text_add_shop).text = "直接买"
    }

    /**
     * 设置通知信息的UI
     *
     * @param model
     */
    private fun setBottomTextInformWithAppGoodsFinalModel(model: AppGoodsFinalModel?) {
        //根据pushType设置通知按钮，0时不显示
        when (model!!.pushType!!) {
            // pushType must be non-null. Values outside 0 to 3 leave the button as it was.
            0 -> {

                findViewById<BLTextView>(R.id.text_push_type)?.setVisibility(gone)
            }
            1 -> {
                findViewById<BLTextView>(R.id.text_push_type)?.setVisibility(visible)
                findViewById<BLTextView>(R.id.text_push_type)?.setBackgroundResource(R.drawable.dialog_bottom_goods_color62b962)
                findViewById<BLTextView>(R.id.text_push_type)?.setText(R.string.qr_notice)
            }
            2 -> {
                findViewById<BLTextView>(R.id.text_push_type)?.setVisibility(visible)
                findViewById<BLTextView>(R.id.text_push_type)?.setBackgroundResource(R.drawable.dialog_bottom_goods_colorffddd)
                findViewById<BLTextView>(R.id.text_push_type)?.setText(R.string.been_sold_out)
            }
            3 -> {
                findViewById<BLTextView>(R.id.text_push_type)?.setVisibility(visible)
                findViewById<BLTextView>(R.id.text_push_type)?.setBackgroundResource(R.drawable.dialog_bottom_goods_colorffddd)
                findViewById<BLTextView>(R.id.text_push_type)?.setText(R.string.take_up)
            }
        }

        // Attached for every pushType, including 0, where the button is hidden. The request always
        // sends click type 0 and does not change the clickTypeInt field.
        findViewById<BLTextView>(R.id.text_push_type)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.updateAttrGoods(
                    0,
                    model.goodsId,
                    model.productId,
                    model.activityId,
                    goodsType,
                    params.toString(),
                    repoFirst,
                    repoValueId,
                    isFresh
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    //开团显示UI开团按钮文字，更改拼团信息
    private fun handleGroupOpenButton(nowBuyStr: String, model: AppGoodsFinalModel?) {
        // Forces the buy button and its label to be visible and restyles the label itself, not
        // just its container. Text size 10 leaves room for the price line.
        findViewById<LinearLayout>(R.id.layout_buy_now).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.tv_buy)?.setText(nowBuyStr)
        findViewById<TextView?>(R.id.tv_buy)!!.setVisibility(View.VISIBLE)
        findViewById<TextView?>(R.id.tv_buy)!!.setBackgroundResource(R.drawable.dialog_bottom_goods_color070506)
        // Members with vipType 1 see activityVipPrice; everyone else, including a null vipType,
        // sees activityPrice. Example: an activityPrice of 59.9 shows "¥59.9".
        var text: String = "¥" + model!!.activityPrice
        if (model.vipType != null && 1 == model.vipType) {
            text = "¥" + model.activityVipPrice
        }
        findViewById<TextView?>(R.id.text_group_open_price)!!.setText(text)
        findViewById<TextView?>(R.id.text_group_open_price)!!.setVisibility(View.VISIBLE)
        findViewById<TextView?>(R.id.tv_buy)!!.setTextSize(10f)

        // Applies the shared price font to the text that was just set.
        CommonUtils.setTextFonts(findViewById<TextView>(R.id.text_group_open_price), activity)
    }

    /**
     * 拼团显示单独购买
     *
     * @param model
     */
    private fun handleGroupSingleBuyWithLayoutAdd(model: AppGoodsFinalModel?) {
        // Uses the same VIP rule as the group button, but with the regular sellPrice and vipPrice,
        // so the add button shows the non-group price.
        var text: String = "¥" + model!!.sellPrice
        if (model.vipType != null && 1 == model.vipType) {
            text = "¥" + model.vipPrice
        }
        findViewById<TextView>(R.id.text_group_single_price).setText(text)
        findViewById<TextView>(R.id.text_group_single_price).setVisibility(View.VISIBLE)

        CommonUtils.setTextFonts(findViewById<TextView>(R.id.text_group_single_price), activity)

        // Replaces whatever label the layout had. The click still goes through
        // clickLayoutAddShopCar, where cartType 2 is used as the click type.
        findViewById<TextView>(R.id.text_add_shop).setText("单独购买")
        findViewById<TextView>(R.id.text_add_shop).setTextSize(10f)
        findViewById<LinearLayout>(R.id.layout_add).setBackgroundResource(R.drawable.dialog_bottom_goods_colordbc291)
        findViewById<LinearLayout>(R.id.layout_add).setVisibility(View.VISIBLE)
    }

    // 成品分享回调
    override fun shareWordSuccess(value: BaseModel<Map<String, Any>>?) {
        // Forwards the reply to the share helper that made the request.
        bottomShareDialogUtils?.shareWordSuccess(value)
    }

    /**
     * Does nothing until the helper exists, which happens in onCreate. A reply without data throws
     * on !!.
     */
    override fun updateAttrGoodsCallBack(model: BaseModel<AttributeGoodsDialogModel>?) {
        if (attributeDialogUtils != null) {
            val newModel = model?.data!!
            attributeDialogUtils?.showBottomAttributeDialogAtActivity(
                newModel, goodsType,
                mGoodsDetailModel?.getActivityId(), null
            )
        }
    }

    /**
     * 虚拟商品挂单之后成功跳转到 拼团详情。显示详情
     *
     * @param model
     */
    override fun virtualGroupSuccess(model: BaseModel<String>?) {
        // The reply data is a number in string form, and toInt throws if it is not one.
        GroupDetailActivity.launchActivity(activity, model!!.getData().toInt())
    }

    /**
     * 添加购物车成功的回调
     */
    override fun addShopCarSuccess(model: BaseModel<CreateOrderSuccessModel>?) {
        // A reply without data shows the server message instead of the dialog.
        val createOrderSuccessModel: CreateOrderSuccessModel? = model!!.getData()
        if (createOrderSuccessModel == null) {
            ToastUtils.showMsg(model.getMsg())
            return
        }
        showCenterDialog(createOrderSuccessModel)
    }

    /**
     * 创建订单成功的回调
     */
    override fun createOrdersSuccess(model: BaseModel<CreateOrderSuccessModel>?) {
        // Unlike addShopCarSuccess, missing data is ignored silently here.
        val createOrderSuccessModel: CreateOrderSuccessModel = model!!.getData() ?: return
        showCenterDialog(createOrderSuccessModel)
        // The dialog from showCenterDialog is shown first. The order confirmation page is then
        // opened on top of it, but only when an order number is present.
        val orderNo: String? = createOrderSuccessModel.getOrderNo()
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        SureOrdersActivity.launchActivity(activity, orderNo)
    }

    /**
     * 展示dialog
     */
    private fun showCenterDialog(orderSuccessModel: CreateOrderSuccessModel) {
        // No message means no dialog at all, whatever the status.
        val messageStr: String? = orderSuccessModel.getMsg()
        if (TextUtils.isEmpty(messageStr)) {
            return
        }
        // Button labels depend on status. 1 uses guang_guang and share, 2 uses share and Nah, 3
        // uses go_bing and cancel, and anything else uses goto_look and Nah.
        var cancelText: String = getString(R.string.Nah)
        var okText: String = getString(R.string.goto_look)
        val status: Int? = orderSuccessModel.getStatus()
        if (status != null && status == 1) {
            okText = getString(R.string.guang_guang)
            cancelText = getString(R.string.share)
        } else if (status != null && status == 2) {
            okText = getString(R.string.share)
            cancelText = getString(R.string.Nah)
        } else if (status != null && status == 3) {
            okText = getString(R.string.go_bing)
            cancelText = getString(R.string.cancel)
        }
        // Cancel shares only for status 1, where the cancel button is labelled share. OK shares
        // for status 2 and requests push-type info for status 3; for any other status it does
        // nothing else.
        MessageDialog.show(activity, getString(R.string.tip_tips), messageStr, okText, cancelText)
            .setOnCancelButtonClickListener { dialog, v -> clickDialogButton(status != null && status == 1, false) }
            .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                override fun onClick(dialog: BaseDialog, v: View): Boolean {
                    if (status != null && status == 2) {
                        return clickDialogButton(true, false)
                    } else if (status != null && status == 3) {
                        return clickDialogButton(false, true)
                    }
                    return false
                }
            })
    }

    /**
     * isShowShare takes precedence: when both flags are true, only the share dialog opens. The
     * result is false in every case.
     */
    fun clickDialogButton(isShowShare: Boolean, isLoadData: Boolean): Boolean {
        if (isShowShare) { //分享
            val model: AppGoodsFinalModel? = mGoodsDetailModel
            // With no loaded model, the share request is dropped silently.
            if (model != null) {
                model.setFrom(from)
                model.setTaskType(taskType)
                model.setGrassLevelDetailId(grassLevelDetailId)
                bottomShareDialogUtils?.showBottomWindowShare(prepareShareModel(model),
                    { _, _, _, _, _ -> },
                    { setPullNewJobRequest(model.from, isFresh, model.taskType) },
                    { setPullNewJobRequest(model.from, isFresh, model.taskType) },
                    { setPullNewJobRequest(model.from, isFresh, model.taskType) },
                    { setPullNewJobRequest(model.from, isFresh, model.taskType) },
                    { setPullNewJobRequest(model.from, isFresh, model.taskType) })
            }
            return false
        }
        // The reply goes to getPushTypeInfoSuccess, whose body is empty in this class.
        if (isLoadData) {
            presenter.getPushTypeInfo(mGoodsDetailModel?.getProductId())
        }
        return false
    }

    /**
     * 显示直播间的悬浮窗
     *
     * @param liveId
     */
    private fun showLivingHoverView(liveId: Int) {
        // The !! calls throw if the layout lacks these views.
        findViewById<RelativeLayout?>(R.id.living)!!.setVisibility(View.VISIBLE)
        findViewById<FreedomImageView?>(R.id.back_to_living_room)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent(this@GoodsDetailNewsActivity, GuestLivingActivity::class.java)
                    intent.putExtra("liveId", liveId)
                    startActivity(intent)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            )
        findViewById<FreedomImageView?>(R.id.back_to_living_room)!!.setAutoSlideToRight(true)
        // post runs after the next layout pass, when the footer has been measured. Reading its
        // measured height directly here could give 0.
        findViewById<LinearLayout>(R.id.layout_footer).post(object : Runnable {
            override fun run() {
                findViewById<FreedomImageView>(R.id.back_to_living_room)
                    .setHeight(findViewById<LinearLayout>(R.id.layout_footer).getMeasuredHeight())
            }
        })
    }

    /**
     * 判断当前商品是不是在直播间（直播商品）
     *
     * @param model
     */
    override fun checkIsGoodsInLiveSuccess(model: BaseModel<LiveListModel>?) {
        // A missing reply, missing data or an id of 0 all count as not live, and no button is
        // shown.
        val liveId: Int? = model?.getData()?.getLiveId()
        if (liveId == null || liveId == 0) {
            return
        }

        showLivingHoverView(liveId)
    }

    /**
     * 分享到wechat成功后回调
     */
    override fun shareWechatSuccess(shareModel: BaseModel<ShareModel>?) {
        // Forwards the reply to the share helper that sent the request.
        bottomShareDialogUtils?.shareGoodsSuccess(shareModel)
    }

    /**
     * 提起到货通知
     *
     * @param success
     */
    override fun setArrivalNotice(success: BaseModel<String?>?) {
        // Shows the server's text as the message, with a single confirm button.
        MessageDialog.show(
            activity,
            getString(R.string.qr_notice),
            success?.data,
            getString(R.string.sure)
        )
    }


    /**
     * The player is only known once onWindowFocusChanged has found a video holder. Until then,
     * both this hook and onResume do nothing.
     */
    override fun onPause() {
        super.onPause()
        if (null != videoPlayer) {
            videoPlayer!!.onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (null != videoPlayer) {
            videoPlayer!!.onVideoResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the posts stops startSearchLoop from rescheduling itself and touching views
        // after the page is gone.
        searchLoopHandler.removeCallbacksAndMessages(null)
        // Releases every player that the GSYVideoManager singleton is tracking.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onBackPressed() {
        // Clears the player's callbacks before the page closes, so they no longer reach this
        // activity.
        videoPlayer?.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    /**
     * Runs on every focus gain and re-reads the banner each time. The player is set only when the
     * first banner page is a VideoHolder; otherwise the previous player stays.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            banner = goodsViewUtils?.getBanner()
            // Index 0 is the first banner page. A null banner, adapter or holder leaves
            // videoPlayer unchanged.
            val holder: RecyclerView.ViewHolder? = banner?.adapter?.getViewHolder(0)
            if (holder is VideoHolder) {
                videoPlayer = holder.videoPlayer
                // Hands the same player back to the helper, so both refer to one instance.
                goodsViewUtils?.setVideoPlayer(videoPlayer)

            }
            Log.d("sss", "onWindowFocusChanged:布局加载完成  ")
        }
    }

    /**
     * Built fresh on each call from the launch extras, not from the loaded model.
     */
    override fun getTrackProperties(): JSONObject {
        return initSensorsDataToGoodsDetail(goodsId, productId)
    }


    private fun initSensorsDataToGoodsDetail(goodsId: Int?, productId: Int?): JSONObject {
        val `object` = JSONObject()
        try {
            // productId is stored under spu_id and goodsId under sku_id.
            `object`.put("spu_id", productId)
            `object`.put("sku_id", goodsId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return `object`
    }

    //全屏播放时返回键先退出全屏
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Read from static state kept by VideoBannerFullScreenUtils.
        val isFullScreen =
            VideoBannerFullScreenUtils.isFullScreen
        // Only the key-down of back is consumed, and only while a banner video is full screen.
        // Every other key event goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && isFullScreen) {
            finishBannerViewToActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The order of steps matters. The full-screen view is closed, the banner is detached from its
     * current parent, resized, and then re-added to bannerParent, because a view that still has a
     * parent cannot be added to another. The cast throws if banner is null or has no parent.
     */
    fun finishBannerViewToActivity() {
        VideoBannerFullScreenUtils.finishBannerView(this)
        (banner?.parent as ViewGroup).removeView(banner)
        setBannerLayoutParams()
        bannerParent?.addView(banner)

    }


    /**
     * Makes the banner square. Example: a 1080 px wide screen gives a banner 1080 px tall with
     * MATCH_PARENT width. The cast requires the banner to carry FrameLayout.LayoutParams.
     */
    private fun setBannerLayoutParams() {
        if (banner != null) {
            val width: Int = ScreenUtils.getScreenWidth(this)
            //banner的高度等于屏幕宽度
            val height = width
            val layoutParams = banner!!.layoutParams as FrameLayout.LayoutParams
            layoutParams.height = height
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            banner!!.layoutParams = layoutParams

            // The number indicator is set again on each restore and placed on the right.
            banner!!.setIndicator(NumIndicator(this))
            banner!!.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)

        }
    }

    /**
     * The section index from which the return-to-top arrow shows. It is set once in onCreate from
     * the tab count: 3 tabs give 1, 4 give 2, and anything else gives 0.
     */
    var scrollTopPosition = 0
    /**
     * Read from goodsViewUtils in onWindowFocusChanged and moved between parents by the
     * full-screen code.
     */
    var banner: Banner<*, *>? = null
    /**
     * The parent the banner returns to after full screen. It is taken from goodsViewUtils on each
     * content rebuild.
     */
    var bannerParent: ViewGroup? = null
    /**
     * Null until onWindowFocusChanged finds a video on the first banner page. Pause, resume and
     * back all skip it while it is null.
     */
    var videoPlayer: MineStandardGSYVideoPlayer? = null

    /**
     * Null until the first successful detail reply, and replaced by each later reply.
     */
    var mGoodsDetailModel: AppGoodsFinalModel? = null
    var collocationGoodsUtils: CollocationGoodsUtils? = null
    var attributeDialogUtils: BottomAttributeDialogUtils? = null
    var bottomShareDialogUtils: BottomShareDialogUtils? = null
    /**
     * Created on the first content build and reused for every later one.
     */
    var goodsViewUtils: GoodsViewUtils? = null

    /**
     * 是否是主动滚动的ScrollView
     */
    var isScroll = false
    /**
     * Sent with every detail and attribute request. Only the two setRepoValueId methods change it;
     * the result-code 29 path sends 0 without storing it.
     */
    var repoValueId = 0
    /**
     * The last click type sent to updateAttrGoods. Add-to-cart and buy-now set it, and the other
     * paths reuse it.
     */
    var clickTypeInt = 0

    /**
     * loop滚动的handle
     */
    private val searchLoopHandler: Handler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_detail_new2
    }

    /**
     * Left empty, so the push-type reply requested from clickDialogButton has no effect on this
     * page.
     */
    override fun getPushTypeInfoSuccess(model: BaseModel<PushTypeModel?>?) {
    }

    /**
     * Each extra is read once, on first use, and then stays fixed for the life of the activity.
     */
    val isFresh: Int by lazy { intent.getIntExtra("is_fresh", 0) }
    val repoFirst: Int? by lazy { intent.getIntExtra("repo_first", 0) }
    /**
     * getIntExtra gives 0 when the extra is absent, so these Int? values are never null despite
     * their type.
     */
    val goodsId: Int? by lazy { intent.getIntExtra("goodsId", 0) }
    //获取到商品的ID
    val productId: Int? by lazy { intent.getIntExtra("productId", 0) }
    /**
     * goodsType, like from, is null when the extra is absent.
     */
    val goodsType: String? by lazy { intent.getStringExtra("goodsType") }
    val activityId: Int? by lazy { intent.getIntExtra("activityId", 0) }

    //入口类型
    val from: String? by lazy { intent.getStringExtra("from") }
    /**
     * Passed to the attribute dialog and the share callbacks, and 0 when absent.
     */
    val taskType: Int by lazy { intent.getIntExtra("task_type", 0) }
    val grassLevelDetailId: Int by lazy { intent.getIntExtra("grassLevelDetailId", 0) }

    /**
     * 记录顶部集合
     */
    var titleDates: ArrayList<String> = ArrayList()

    /**
     * 直播间ID
     */
    val liveId: String? by lazy { intent.getStringExtra("liveId") }

    /**
     * A fixed name returned to the analytics SDK for this screen.
     */
    override fun getScreenUrl(): String {
        return "com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity"
    }

    /**
     * Every overload ends in the last one. The shorter ones pass null for missing ids and "" for
     * from, so launches through them never match "job" or "pullNew".
     */
    companion object {
        /**
         * With the goods id alone (banners, tags, category lists): no product, type or activity yet.
         */
        @JvmStatic
        fun launchActivity(context: Context, goodsId: Int?) {
            // The page then reads productId as 0, and that 0 is what isGoodsInLive receives.
            launchActivity(context, goodsId, null, null, null)
        }

        @JvmStatic
        fun launchActivity(
            context: Context,
            goodsId: Int?,
            productId: Int?,
            goodsType: String?,
            activityId: Int?
        ) {
            // Adds a null repoFirst, null task and grass ids, an empty from and an isFresh of 0.
            launchActivity(
                context,
                goodsId,
                productId,
                goodsType,
                activityId,
                null,
                null,
                null,
                "",
                0
            )
        }

        @JvmStatic
        fun launchActivity(
            context: Context,
            goodsId: Int?,
            productId: Int?,
            goodsType: String?,
            activityId: Int?,
            repoFirst: Int? = null
        ) {
            // Behaves like the five-argument overload, except that repoFirst is passed through.
            launchActivity(
                context,
                goodsId,
                productId,
                goodsType,
                activityId,
                repoFirst,
                null,
                null,
                "",
                0
            )
        }

        @JvmStatic
        fun launchActivity(
            context: Context,
            goodsId: Int?,
            productId: Int?,
            goodsType: String?,
            activityId: Int?,
            isFresh: Int? = 0,
            flag: Boolean
        ) {
            // Passes isFresh through, with a null repoFirst, null task ids and an empty from.
            launchActivity(
                context,
                goodsId,
                productId,
                goodsType,
                activityId,
                null,
                null,
                null,
                "",
                isFresh
            )
        }

        @JvmStatic
        fun launchActivity(
            context: Context,
            goodsId: Int?,
            productId: Int?,
            goodsType: String?,
            activityId: Int?,
            repoFirst: Int? = null,
            taskType: Int?,
            grassLevelDetailId: Int?,
            from: String?,
            isFresh: Int? = 0
        ) {
            // The full argument set without the job DTO, which is passed on as null.
            launchActivity(
                context,
                goodsId,
                productId,
                goodsType,
                activityId,
                repoFirst,
                taskType,
                grassLevelDetailId,
                from,
                isFresh,
                null
            )
        }

        @JvmStatic
        fun launchActivity(
            context: Context,
            goodsId: Int?,
            productId: Int?,
            goodsType: String?,
            activityId: Int?,
            repoFirst: Int? = null,
            taskType: Int?,
            grassLevelDetailId: Int?,
            from: String?,
            isFresh: Int? = 0,
            jobFirstListDTO: JobFirstListDTO?
        ) {
            // The key names must match the ones the lazy properties read: goodsId, productId,
            // goodsType, activityId, repo_first, task_type, grassLevelDetailId, from, is_fresh and
            // jobFirstListDTO.
            val intent = Intent(context, GoodsDetailNewsActivity::class.java)
            // Casting to Serializable? selects the Serializable putExtra overload, which accepts a
            // null Int.
            intent.putExtra("goodsId", goodsId as Serializable?)
            intent.putExtra("productId", productId as Serializable?)
            intent.putExtra("goodsType", goodsType)
            intent.putExtra("activityId", activityId as Serializable?)
            intent.putExtra("repo_first", repoFirst as Serializable?)
            intent.putExtra("task_type", taskType as Serializable?)
            intent.putExtra("grassLevelDetailId", grassLevelDetailId as Serializable?)
            intent.putExtra("from", from)
            intent.putExtra("is_fresh", isFresh as Serializable?)
            intent.putExtra("jobFirstListDTO", jobFirstListDTO as Serializable?)
            context.startActivity(intent)
        }
    }
}
