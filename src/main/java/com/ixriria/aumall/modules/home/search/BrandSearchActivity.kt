/*
 * Searches goods inside one brand or one category, chosen by the "from" and "brandId" intent
 * extras, and shows them in a two-column grid. The first keyboard search hooks the refresh layout
 * up to a loader block once. Every later search replays a click on the first sort tab. Both paths
 * build request parameters through newParams, read the shared sort state (sidx, order,
 * currentOrder) and call the presenter's category or brand search. Results come back through
 * onSearchBrandGoodsSuccess, which reveals the result area and passes the list to
 * SmartRefreshLayoutHelper.
 */
package com.ixriria.aumall.modules.home.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.modules.home.search.contract.BrandSearchContract
import com.ixriria.aumall.modules.home_brand.brand_detail.adapter.BrandGoodsListAdapter
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods
import com.ixriria.aumall.utils.AbstractTextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.ypx.imagepicker.utils.PStatusBarUtil
import kotlinx.android.synthetic.main.activity_brand_search.*

class BrandSearchActivity : BaseActivity<BrandSearchContract.Presenter>(), BrandSearchContract.View {

    // Set to true after the first search has assembled the refresh layout, so later searches take
    // the tab-click path instead.
    var init: Boolean = false
    var goodsList: ArrayList<SysAuGoods> = ArrayList()
    // Built over goodsList, which the item click handler indexes by adapter position.
    val adapter = BrandGoodsListAdapter(goodsList)
    // The order the price tab will send on its next click; it flips after each price click and
    // goes back to "asc" when another tab is clicked.
    var order = "asc"
    // The order the price tab last sent; the loader block reuses it while sidx is "pri", so paging
    // keeps the price direction.
    var currentOrder: String = ""
    var sidx: String = "new"
    // Stays -1 when the extra is absent; newParams sends it as itemizeId or brandId depending on
    // from.
    var brandId: Int = -1
    // "cate" switches both the parameter key and the presenter call to category search; any other
    // value means brand search.
    var from: String = ""

    override fun createPresenter(): BrandSearchContract.Presenter {
        return BrandSearchContract.Presenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        brandId = intent.getIntExtra("brandId", -1)
        from = intent.getStringExtra("from")
        et_searchtext_search.hint = getString(R.string.brand_search)
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        KeyboardUtils.showSoftInput(et_searchtext_search)
        handleRecycler(manager)
        handleEditText(manager)
        handlerTab(manager)
        buttonback.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        iv_back.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Moves the header views down so they clear the status bar.
        resetLayoutParams()
    }

    private fun handleRecycler(manager: InputMethodManager) {
        val mRecyclerView = recycler
        mRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Any scroll state other than idle, such as a drag or a fling, hides the
                    // keyboard.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        manager.hideSoftInputFromWindow(
                            recycler.windowToken, 0
                        )
                    }
                }
            })
        mRecyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Opens the detail screen using the ids of the tapped goods item.
        adapter.setOnItemClickListener { _, _, position ->
            val goods = goodsList[position]
            GoodsDetailNewsActivity.launchActivity(
                activity,
                goods.id,
                goods.productId,
                goods.goodsType,
                goods.activityId
            )
        }
    }

    private fun handleEditText(manager: InputMethodManager) {
        et_searchtext_search.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // An empty query still returns true, so the action is consumed without starting a
                // search.
                if (TextUtils.isEmpty(et_searchtext_search.text)) {
                    return@setOnEditorActionListener true
                }
                manager.hideSoftInputFromWindow(et_searchtext_search.windowToken, 0)
                if (!init) {
                    // The block reads sidx, currentOrder and the keyword when it runs, so pages
                    // loaded later use whatever sort a tab set.
                    SmartRefreshLayoutHelper.assemble(smart_refresh_layout, recycler, adapter) {
                        val params = newParams()
                        params["sidx"] = sidx
                        if (TextUtils.equals(sidx, "pri")) {
                            params["order"] = currentOrder
                        }
                        if ("cate" == from) {
                            presenter.searchCateGoods(params)
                        } else {
                            presenter.searchBrandGoods(params)
                        }
                    }
                    init = true
                } else {
                    // Later searches reuse the first tab's handler, which resets the page to 1,
                    // rebuilds the parameters with the new keyword and sends the request.
                    tab_layout.getChildAt(0).performClick()
                }

                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        et_searchtext_search.addTextChangedListener(object : AbstractTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Clearing the text hides the result area; it becomes visible again only when a
                // result arrives.
                if (s.isEmpty()) {
                    goods_layout.visibility = View.GONE
                }
            }
        })
    }

    private fun handlerTab(manager: InputMethodManager) {
        val tabLayout = tab_layout
        // Collects the children of tab_layout in index order; each child is expected to be a
        // LinearLayout whose first child is the tab's TextView.
        val childList = IntArray(tabLayout.childCount) { index -> index }.map {
            tabLayout.getChildAt(it)
        }
        childList.forEach { child ->
            child.setOnClickListener { clicked ->
                clicked as LinearLayout
                // The page is reset before newParams reads it, so a change of sort always starts
                // from the first page.
                SmartRefreshLayoutHelper.setPage(smart_refresh_layout, 1)
                manager.hideSoftInputFromWindow(et_searchtext_search.windowToken, 0)
                childList.filter { it != clicked }.forEach {
                    val tv = (it as LinearLayout).getChildAt(0) as TextView
                    tv.setTextColor(resources.getColor(R.color.colorff333))
                }
                val tab = clicked.getChildAt(0) as TextView
                tab.setTextColor(resources.getColor(R.color.colordbc291))
                val params = newParams()
                // getSidx also stores the value in the sidx field, which the loader block reads.
                params["sidx"] = getSidx(tab)
                when (tab.id) {
                    // The price tab toggles between ascending and descending order on each click
                    R.id.text_price -> {
                        // Example: on the first price click order is "asc", so "asc" is sent, the
                        // arrow changes to the high icon, and order becomes "desc". The next click
                        // sends "desc" and sets order back to "asc".
                        currentOrder = order
                        params["order"] = order
                        if ("asc" == order) {
                            setDrawable("high")
                            order = "desc"
                        } else {
                            setDrawable("low")
                            order = "asc"
                        }
                    }
                    else -> {
                        // Any other tab shows the neutral arrow and resets order, so the next
                        // price click starts ascending again.
                        setDrawable("normal")
                        order = "asc"
                    }
                }
                if ("cate" == from) {
                    presenter.searchCateGoods(params)
                } else {
                    presenter.searchBrandGoods(params)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
            }
        }
    }

    private fun setDrawable(order: String) {
        val drawable = resources.getDrawable(
            when (order) {
                "low" -> R.mipmap.price_low
                "high" -> R.mipmap.price_high
                else -> R.mipmap.price_normal
            }
        )
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv_price.setCompoundDrawables(null, null, drawable, null)
    }

    // Builds the common query: the scope id under itemizeId or brandId, the current text as
    // keyword, and the helper's current page.
    private fun newParams(): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        if ("cate" == from) {
            map["itemizeId"] = brandId
        } else {
            map["brandId"] = brandId
        }
        map["keyword"] = et_searchtext_search.text.toString()
        map["page"] = SmartRefreshLayoutHelper.getPage(smart_refresh_layout)
        return map
    }

    // A tab id not listed here gives an empty sort key.
    private fun getSidx(tab: TextView): String {
        sidx = when (tab.id) {
            R.id.text_new -> "new"
            R.id.text_sales -> "nums"
            R.id.text_price -> "pri"
            R.id.text_popularity -> "person"
            else -> ""
        }
        return sidx
    }

    override fun onSearchBrandGoodsSuccess(model: List<SysAuGoods>) {
        goods_layout.visibility = View.VISIBLE
        // Passes a block that clears goodsList for the helper to run when it needs to.
        SmartRefreshLayoutHelper.onSuccess(smart_refresh_layout, model, {
            goodsList.clear()
        }, null)
    }

    override fun getScrollTopRecyclerView(): RecyclerView? {
        return findViewById(R.id.recycler)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).reset().init()
    }

    private fun resetLayoutParams() {
        val statusBarHeight = PStatusBarUtil.getStatusBarHeight(context)
        // Each cast assumes the view sits directly in a LinearLayout; each view's top margin is
        // set to the status bar height.
        val relativeLayoutParams = relativeLayout.layoutParams as LinearLayout.LayoutParams
        relativeLayoutParams.topMargin = statusBarHeight
        relativeLayout.layoutParams = relativeLayoutParams

        val buttonBackParams = buttonback.layoutParams as LinearLayout.LayoutParams
        buttonBackParams.topMargin = statusBarHeight
        buttonback.layoutParams = buttonBackParams

        val ivBackParams = iv_back.layoutParams as LinearLayout.LayoutParams
        ivBackParams.topMargin = statusBarHeight
        iv_back.layoutParams = ivBackParams
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_brand_search
    }
}
