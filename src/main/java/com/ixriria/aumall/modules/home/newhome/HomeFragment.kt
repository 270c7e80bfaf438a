/*
 * Renders a shop home screen from a single index response fetched by AppIndexPresenter and
 * delivered back through the AppIndexView callbacks. A fetch flows through getAppIndexData(model),
 * then getHomeBannerView, then setPageOneData, which fills the header, the section list, the
 * dialogs, the notice dot, the store info and the label tabs, and afterwards requests the rotating
 * search hints. Pull-to-refresh, EventBus strings and a saved like all call getAppIndexData again,
 * so every setter here must tolerate running repeatedly on the same views. Open hooks (isFresh,
 * getPlace, isLoadRedPacket, getTitleBar) let subclasses reuse the screen with different request
 * and display flags.
 */
package com.ixriria.aumall.modules.home.newhome

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.dialogFragment.HomeNotificationDialog
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity
import com.ixriria.aumall.modules.home.newhome.adapter.HomePhotoAndGoodsAdapter
import com.ixriria.aumall.modules.home.newhome.fragment.HomeGoodsFragment
import com.ixriria.aumall.modules.home.newhome.m.AppIndexModelNew
import com.ixriria.aumall.modules.home.newhome.m.UserLogoModel
import com.ixriria.aumall.modules.home.newhome.p.AppIndexPresenter
import com.ixriria.aumall.modules.home.newhome.p.HomeDialogManager
import com.ixriria.aumall.modules.home.newhome.v.AppIndexView
import com.ixriria.aumall.modules.home.search.SearchActivity
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel
import com.ixriria.aumall.modules.home_me.store.StoreIntroActivity
import com.ixriria.aumall.modules.redpacket.RedPacketDialogFragment
import com.ixriria.aumall.modules.redpacket.m.RedPacketModel
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.Constant
import com.ixriria.aumall.utils.DpUtils
import com.ixriria.aumall.utils.GlobalContant
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.NotificationUtils
import com.ixriria.aumall.utils.SPUtils
import com.ixriria.aumall.utils.TimeUtils
import com.ixriria.aumall.utils.ellipsize_end
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.ypx.imagepicker.utils.PDateUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_new_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shared state: fragments grows across refreshes and feeds the pager, and searchLoopHandler owns
 * the pending hint rotation that onDestroy and each new hint list cancel.
 */
open class HomeFragment : BaseFragment<AppIndexPresenter>(), AppIndexView {

    /**
     * Holds one goods fragment per label position, reused by index on later refreshes and never
     * trimmed when the label list shrinks.
     */
    var fragments: MutableList<BaseFragment<*>> = mutableListOf()
    var searchLoopHandler = Handler()

    /**
     * Index of the last tab the user selected; used after a refresh to choose which goods fragment
     * is told to reload.
     */
    private var currentPositionFragment = 0

    /**
     * Kept so the previous listener can be removed before a new one is added, since
     * setLabelListData runs on every refresh.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_home
    }

    /**
     * Flag passed on to the search screen, the section adapter and each goods fragment; subclasses
     * override it to change how those screens behave.
     */
    protected open fun isFresh(): Int {
        return 0
    }

    /**
     * Only set to refresh mode in the code shown; it gates finishing the refresh animation on both
     * success and error.
     */
    private var loadingModel = Constant.LoadingModel.MODEL_REF

    /**
     * Radius is given in dp and converted to pixels, so getSearchbackground(8f) on a 3x screen
     * gives a 24 px corner on a white fill.
     */
    fun getSearchbackground(radius: Float): Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(DpUtils.dp2px(radius).toFloat())
            .setSolidColor(Color.WHITE)
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).init()
        layout_notice_header?.setOnClickListener {
            // Saving this time is what later hides the unread dot in setNoticiImageView, which
            // compares it with the notice publish time.
            SPUtils.getInstance(activity).put("last_check", CommonUtils.getGMT8Time())
            notice_dot.visibility = View.GONE
            CommonWebViewActivity.launchActivity(activity, "https://h5.shop.example/app/index.html#/pages/notice/notice")
        }
        layout_main_search?.setOnClickListener {
            // Passes the hint currently shown by the switcher as the initial search text; this
            // relies on the switcher factory below producing TextViews.
            val hintView = switcher.currentView as TextView
            SearchActivity.launchActivity(activity, hintView.text.toString(), isFresh())
        }
        layout_calendar_header?.setOnClickListener {
            // The stored token is placed into the page's query string, so the page opens with the
            // user's session.
            val url = String.format("https://h5.shop.example/app/index.html?token=%s#/pages/activityCalendar/activityCalendar", SPUtils.getToken())
            CommonWebViewActivity.launchActivity(activity, url)
        }
        // Shrinks the header and moves the search bar as the app bar collapses
        app_barlayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is 0 when fully expanded and grows negative while collapsing, so
                // the header shrinks from 160 dp by the scrolled pixels down to a 75 dp floor.
                val h = Math.max(DpUtils.dp2px(75f), DpUtils.dp2px(160f) + verticalOffset)

                val params = toolbar_home_title_pin.layoutParams
                params.height = h
                toolbar_home_title_pin.layoutParams = params

                val topMargin = Math.max(DpUtils.dp2px(40f), DpUtils.dp2px(118f) + verticalOffset)
                // Slides the search bar right as the bar collapses: 5 dp plus a share of 35 dp
                // over the first 250 px of offset. On a 3x screen at offset -100 this gives 15 +
                // 100*105/250 = 57 px, and from offset -250 on it stays at 40 dp.
                val leftMargin = Math.min(DpUtils.dp2px(40f), DpUtils.dp2px(5f) + Math.min(250, Math.abs(verticalOffset)) * DpUtils.dp2px(35f) / 250)
                val searchParams = layout_search_toolbar.layoutParams as ViewGroup.MarginLayoutParams
                Log.d(TAG, "leftMargin: $leftMargin")
                Log.d(TAG, "  DpUtils.dp2px(10f): ${DpUtils.dp2px(5f)}")
                Log.d(TAG, "DpUtils.dp2px(33f): ${DpUtils.dp2px(33f)}")
                searchParams.topMargin = topMargin
                searchParams.leftMargin = leftMargin
                layout_search_toolbar.layoutParams = searchParams


                // The avatar shrinks from 54 dp at offset 0 by 24 dp over 250 px of offset,
                // clamped so it never goes below 30 dp.
                val topHead = Math.max(DpUtils.dp2px(30f), Math.min(DpUtils.dp2px(54f), DpUtils.dp2px(54f) - Math.abs(verticalOffset) * DpUtils.dp2px(24f) / 250))
                val headParams = image_head.layoutParams as LinearLayout.LayoutParams
                headParams.width = topHead
                headParams.height = topHead
                headParams.bottomMargin = DpUtils.dp2px(5f)

                val storeInfoParams = layout_store_info.layoutParams as ViewGroup.MarginLayoutParams
                // Lifts the store info from 50 dp to 37 dp over the first 250 px of offset and
                // holds it there once the offset passes 250.
                storeInfoParams.topMargin = Math.min(DpUtils.dp2px(50f), DpUtils.dp2px(50f) - Math.min(250, Math.abs(verticalOffset)) * DpUtils.dp2px(13f) / 250)
                layout_store_info.layoutParams = storeInfoParams
                // Fades the description by the raw pixel offset, for example alpha 1 at offset 0
                // and about 0.5 at offset -128.
                val desAlpha = (255f - Math.abs(verticalOffset)) / 255
                layout_des.alpha = desAlpha
            }
        })
        refreshLayout?.setOnRefreshListener {
            loadingModel = Constant.LoadingModel.MODEL_REF
            getAppIndexData()
        }
        // Only pull-to-refresh is used here; paging happens inside the goods fragments.
        refreshLayout?.setEnableLoadMore(false)
        getAppIndexData()
        text_calendar_header?.text = PDateUtil.getDay().toString()

        if (!NotificationUtils.isNotificationEnable(context)) {
            val curr = System.currentTimeMillis()
            // When no time has been stored yet, the current time is used, so the week check below
            // compares now with now.
            val lastClickTime: Long = SPUtils.getInstance(context).getLong("last_click_notification_time", curr)
            if (!TimeUtils.isLatestWeek(Date(lastClickTime), Date(curr))) {
                val dialog = HomeNotificationDialog.newInstance()
                fragmentManager?.let { dialog.show(it, "") }
                // Saving the time when the dialog is shown limits the prompt to one per weekly
                // window.
                SPUtils.getInstance(context).put("last_click_notification_time", System.currentTimeMillis())
            }
        }
        // Every view in the switcher is a single-line, centered TextView; the search click and the
        // empty-hint branch cast the current view to TextView on that basis.
        switcher.setFactory {
            val textView = TextView(activity)
            textView.textSize = 14f
            textView.setTextColor(activity.resources.getColor(R.color.colorffcfcfcf))
            textView.maxLines = 1
            textView.ellipsize = ellipsize_end
            textView.gravity = Gravity.CENTER
            return@setFactory textView
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollTop(msg: String) {
        // Scrolls back to the top by expanding the app bar and also resetting the behavior offset,
        // so the header layout jumps back to its full size.
        if ("scroll_top" == msg) {
            val behavior = (app_barlayout
                .layoutParams as CoordinatorLayout.LayoutParams).behavior
            if (behavior is AppBarLayout.Behavior) {
                var topAndBottomOffset = behavior.topAndBottomOffset
                if (topAndBottomOffset != 0) {
                    app_barlayout.setExpanded(true)
                    behavior.topAndBottomOffset = 0
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LoginSuccess(loginSuccessFlag: String) {
        when {
            "login_success" == loginSuccessFlag && !GlobalContant.isBindInviter -> {
                Log.d(TAG, "LoginSuccess: ")
                getAppIndexData()
            }
            "home_time_goods_count_down" == loginSuccessFlag -> {
                getAppIndexData()
            }
            "weixin_small_pay_success" == loginSuccessFlag -> {
                getAppIndexData()
            }
            else -> {

            }
        }
    }

    override fun isShowLoadingAnim(): Boolean {
        return false
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    var page = 1

    /**
     * The order of steps matters: the adapter is replaced with fresh sections on every load, while
     * the divider is added only once, so repeated refreshes do not stack 10 dp gaps.
     */
    protected open fun setPageOneData(model: AppIndexModelNew?) {
        if (model == null) {
            return
        }
        setHomeTopPic(model)
        val sectionList = model.sectionList
        recycler_home.adapter = HomePhotoAndGoodsAdapter(sectionList, isFresh())
        if (recycler_home.itemDecorationCount == 0) {
            val builder = HorizontalDividerItemDecoration.Builder(activity).color(Color.TRANSPARENT).sizeResId(R.dimen.space_10)
            recycler_home.addItemDecoration(builder.build())
        }
        setHomeDialog(model)
        setBottomImageView(model)
        setNoticiImageView(model)
        setImageHomeLogoData(model)
        setLabelListData(model)
    }

    private fun setLabelListData(model: AppIndexModelNew) {
        val labelList = model.labelList
        // A null or empty label list hides both the tabs and the pager and leaves the existing
        // fragments in place.
        if (isEmptyList(labelList)) {
            tabTitle.visibility = View.GONE
            viewpager.visibility = View.GONE
            return
        }
        viewpager.visibility = View.VISIBLE
        tabTitle.visibility = View.VISIBLE
        // The pager keeps the fragments it has made (by position, in childFragmentManager), so
        // only positions beyond the list get a new fragment.
        labelList.drop(fragments.size).forEach {
            fragments.add(HomeGoodsFragment.newInstance(it.id, isFresh()))
        }

        // A new adapter is installed on every refresh; getCount follows the current labels, so
        // fragments past the end stay in the list but are not shown.
        viewpager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(i: Int): Fragment {
                return fragments[i]
            }

            override fun getCount(): Int {
                return labelList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return labelList[position].name
            }
        }

        val size = labelList.size

        // setupWithViewPager rebuilds the tabs from the adapter, so each custom view below must be
        // applied again after it runs.
        tabTitle.setupWithViewPager(viewpager)
        if (size > 0) {

            for (i in 0 until size) {
                tabTitle.getTabAt(i)!!.setCustomView(R.layout.tab_item)
                val textView = tabTitle.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tab_text)
                textView.text = labelList[i].name
                // The first tab starts selected at 16sp in the highlight color and the rest at
                // 14sp. Once the user picks a tab, the selected style grows to 19sp.
                if (i == 0) {
                    tabTitle.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tab_text).isSelected = true
                    textView.textSize = 16f
                    textView.setTextColor(resources.getColor(R.color.colordbc191))
                } else {
                    tabTitle.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tab_text).isSelected = false
                    textView.textSize = 14f
                    textView.setTextColor(resources.getColor(R.color.color333))
                }
            }
        }

        val clickListenr = object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Tabs without the custom layout keep the default TabLayout styling.
                    if (it.customView == null) {
                        return
                    }
                    val textView = it.customView!!.findViewById<TextView>(R.id.tab_text)
                    textView.isSelected = false
                    textView.textSize = 14f
                    textView.setTextColor(resources.getColor(R.color.color333))
                    textView.invalidate()
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.customView == null) {
                        // Tabs without a custom view are only reported to analytics and do not
                        // update currentPositionFragment.
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, it)
                        return
                    }
                    val textView = it.customView!!.findViewById<TextView>(R.id.tab_text)
                    textView.isSelected = true
                    textView.textSize = 19f
                    textView.setTextColor(resources.getColor(R.color.colordbc191))
                    textView.invalidate()

                    val position = it.position
                    currentPositionFragment = position
                    viewpager.currentItem = position

                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, it)
                }
            }
        }
        // Removing the old listener first keeps exactly one restyling listener attached across
        // repeated refreshes.
        tabSelectedListener?.let { tabTitle.removeOnTabSelectedListener(it) }
        tabSelectedListener = clickListenr
        tabTitle.addOnTabSelectedListener(clickListenr)
    }

    override fun onErrorCode(modelBaseModel: BaseModel<*>?) {
        super.onErrorCode(modelBaseModel)
        // Ends the pull-to-refresh spinner as a failure, so it does not keep spinning after an
        // error.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            refreshLayout?.finishRefresh(false)
        }

    }

    protected fun getAppIndexData() {
        // Uses the subclass's place value, and does nothing when no presenter is attached.
        presenter?.getAppIndexData(getPlace())
    }

    protected open fun getPlace(): Int {
        return 1
    }

    protected open fun getTitleBar(): Toolbar? {
        return null
    }

    override fun createPresenter(): AppIndexPresenter {
        return AppIndexPresenter(this)
    }

    /**
     * Chains the second request for search hints only after the index data has been applied.
     */
    override fun getAppIndexData(model: BaseModel<AppIndexModelNew>) {
        val homeModelData = model.data
        getHomeBannerView(homeModelData)
        presenter?.getHomeSearchLoop(getPlace())
    }

    override fun getSearchLoopSuccess(model: BaseModel<List<String>>) {
        val data = model.data
        // A null or empty list keeps any running rotation and just sets a fixed hint on the
        // visible view.
        if (data.isNullOrEmpty()) {
            val currentView = switcher.currentView
            (currentView as TextView).hint = "搜索商品"
            return
        }
        // Cancels any earlier rotation so that only one loop posts to the switcher.
        searchLoopHandler.removeCallbacksAndMessages(null)
        if (data.size > 1) {
            switcher.setText(data[0])
            // The first hint is shown at once, so the first delayed step moves to index 1; a
            // three-item list then cycles 1, 2, 0, 1 and so on.
            startSearchLoop(data, 0)
        } else if (data.size == 1) {
            // A single hint is shown without a loop, since it would only keep swapping in the same
            // text.
            switcher.setText(data[0])
        }
    }

    // Shows the next search hint every five seconds, wrapping around at the end
    private fun startSearchLoop(list: List<String>, position: Int) {
        // Each step schedules the next, so the loop continues until the handler's callbacks are
        // removed on a new hint list or in onDestroy.
        searchLoopHandler.postDelayed({
            val nextPosition: Int
            if (position == list.size - 1) {
                nextPosition = 0
            } else {
                nextPosition = position + 1
            }
            switcher.setText(list[nextPosition])
            startSearchLoop(list, nextPosition)
        }, 5000)
    }

    override fun likeSaveSuccess(modelBaseModel: BaseModel<LikeNumModel>) {
        // A saved like reloads the whole index, so counts on the page reflect the new like.
        getAppIndexData()
    }

    override fun showRedPacket(model: RedPacketModel) {
        val dialogFragmentTag = "red_packet_dialog"
        // Looked up in the activity's manager by a fixed tag, so only one red packet dialog exists
        // at a time.
        val existDialog = activity.supportFragmentManager.findFragmentByTag(dialogFragmentTag)
        val bundle = Bundle()
        bundle.putSerializable("RedPacketModel", model)
        val redPacketDialog = RedPacketDialogFragment.newInstance(bundle)

        if (existDialog != null) {
            activity.supportFragmentManager.beginTransaction()
                .remove(existDialog)
                .commitAllowingStateLoss()
        }
        // commitAllowingStateLoss lets this run even after the activity has saved its state, at
        // the cost of the dialog not being restored.
        activity.supportFragmentManager.beginTransaction()
            .add(redPacketDialog!!, dialogFragmentTag)
            .commitAllowingStateLoss()
    }

    private fun <T> isEmptyList(dataList: MutableList<T>?): Boolean {
        return dataList == null || dataList.isEmpty()
    }

    private fun setHomeDialog(model: AppIndexModelNew) {
        val homeDialogList = model.homeDialogBannerList
        // Hands the whole dialog list to the manager and starts it from the first entry.
        HomeDialogManager(fragmentManager, homeDialogList).showDialog(0)
    }

    private fun setBottomImageView(model: AppIndexModelNew) {
        val bottomList = model.homeBottomPicList
        if (isEmptyList(bottomList)) {
            action_button_home?.visibility = View.GONE
            return
        }
        // Only the first bottom banner is displayed; any others are ignored.
        val banner = bottomList[0]
        ImageLoader.displayItemImage(activity, banner.pic, action_button_home)
        action_button_home?.addClickListener { view ->
            CommonUtils.clickBannerImage(activity, banner, view)
        }
        // Matches the button height to the activity's bottom navigation view as measured at this
        // moment.
        action_button_home?.setHeight(activity.findViewById<View>(R.id.bottom_nav).height)
        action_button_home?.visibility = View.VISIBLE
    }

    private fun setNoticiImageView(model: AppIndexModelNew) {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var publishDate: Date? = null
        try {
            // An empty publish time or a parse failure leaves the dot in whatever state it already
            // had.
            if (!TextUtils.isEmpty(model.publishTime)) {
                publishDate = format.parse(model.publishTime)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (publishDate != null) {
            val publishTime = publishDate.time
            val lastCheck = SPUtils.getInstance(activity).getLong("last_check")
            val sub = lastCheck - publishTime
            // The dot is hidden only when the last header click came after the publish time; an
            // equal time still shows it.
            if (sub > 0) {
                notice_dot.visibility = View.GONE
            } else {
                notice_dot.visibility = View.VISIBLE
            }
        }
    }

    private fun setHomeTopPic(model: AppIndexModelNew) {
        val homeTopPic = model.homeTopPic
        if (TextUtils.isEmpty(homeTopPic)) {
            return
        }
        ImageLoader.displayImage(activity, homeTopPic, image_top_pic)
        // The same picture goes into both top image views.
        ImageLoader.displayImage(activity, homeTopPic, image_top_pic2)
    }

    private fun setImageHomeLogoData(model: AppIndexModelNew) {
        val data: UserLogoModel? = model.homeUserData
        // Without a logo the default image is set and the click target, name and description are
        // left unchanged.
        if (data == null || TextUtils.isEmpty(data.userLogo)) {
            image_head.setImageResource(R.mipmap.top_logos)
            return
        }
        layout_store_info.setOnClickListener { view ->
            StoreIntroActivity.launchActivity(activity)
        }
        if (TextUtils.isEmpty(data.description)) {
            text_store_des.visibility = gone
        } else {
            text_store_des.visibility = visible
            text_store_des.text = data.description
        }
        ImageLoader.displayImage(activity, data.userLogo, image_head)
        text_store_name.text = data.shopName
        // Posts the user data on the default EventBus so that subscribers elsewhere receive the
        // same store info.
        EventBus.getDefault().post(data)
    }

    private fun getHomeBannerView(model: AppIndexModelNew) {
        setPageOneData(model)
        // After a refresh, the goods fragment for the last selected tab is told to reload as well,
        // so its list matches the new header.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(false)
            } else {
                // With no refresh layout the method returns here, which also skips the red packet
                // check below.
                return
            }
            if (fragments.size > 0) {
                (fragments[currentPositionFragment] as HomeGoodsFragment).pullToRefresh()
            }
        }
        // Asks for a red packet only when the response reports one and the subclass allows it;
        // showRedPacket then receives the result.
        if (model.haveRedPacket && isLoadRedPacket()) {
            presenter?.getRedPacketId()
        }
    }

    /**
     * Subclasses can return false to suppress the red packet request on their variant of the
     * screen.
     */
    protected open fun isLoadRedPacket(): Boolean {
        return true
    }

    /**
     * Called from outside to stop the load-more animation; it does nothing when the layout view is
     * absent.
     */
    fun pullUpLoadEnd(isNoHaveMore: Boolean) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore()
        } else {
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending hint steps so the rotation stops touching the switcher once the fragment
        // is destroyed.
        searchLoopHandler.removeCallbacksAndMessages(null)
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false)
            refreshLayout.finishLoadMore(false)
        } else {
            return
        }
    }
}
