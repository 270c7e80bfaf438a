/*
 * Builds the web-view section of the goods detail page, with the validity list and product-list
 * dialog beneath it. getWebView inflates the layout, configures the web view and asks the
 * presenter for the product's H5 detail HTML. The presenter's success callback later passes that
 * HTML to loadHtmlData, which wraps it in a page and loads it, or hides the web view when the data
 * is empty. The webView field is the state they share, so getWebView has to assign it before the
 * request goes out.
 */
package com.ixriria.aumall.modules.home.goods_detail.view

import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.modules.home.goods_detail.adapter.ValidityAdapter
import com.ixriria.aumall.modules.home.goods_detail.fragment.BottomDialogFragment
import com.ixriria.aumall.modules.home.goods_detail.model.DialogProductModel
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel
import com.ixriria.aumall.modules.home.goods_detail.v.NoScrollWebView
import com.ixriria.aumall.utils.CommonUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class GoodsWebViewUtils(activity: BaseActivity<*>) {

    var activity: BaseActivity<*>
    var resources: Resources
    var inflater: LayoutInflater
    var presenter: GoodsBasicInfoPresenter
    /**
     * Assigned by getWebView before the H5 request starts, so the presenter callback finds it;
     * while it is null, loadHtmlData does nothing.
     */
    var webView: NoScrollWebView? = null

    init {
        this.activity = activity
        resources = activity.resources
        inflater = activity.layoutInflater
        // A null model or null data becomes an empty string, which hides the web view instead of
        // loading a blank page.
        presenter = GoodsBasicInfoPresenter(object : GoodsBasicInfoPresenter.GoodsBasicInfoView(activity) {
            override fun getGoodsDetailH5DataSuccess(model: BaseModel<String?>?) {
                loadHtmlData(model?.data ?: "")
            }
        })
    }

    /**
     * Empty data hides the web view; otherwise the view is made visible and the wrapped page is
     * loaded as UTF-8 HTML with no base URL or history URL.
     */
    private fun loadHtmlData(h5Data: String?) {
        if (TextUtils.isEmpty(h5Data)) {
            if (webView != null && webView != null) {
                webView!!.visibility = View.GONE
            }
        } else {
            if (webView != null) {
                if (webView != null) {
                    webView!!.visibility = View.VISIBLE
                }
                if (webView != null) {
                    val htmlData = getHtmlData(h5Data)
                    webView!!.loadDataWithBaseURL(
                        null,
                        htmlData,
                        "text/html",
                        "utf-8",
                        null
                    )
                    // The same wrapped page and arguments are also passed to the tracking helper
                    // together with the web view.
                    SensorsDataAutoTrackHelper.loadDataWithBaseURL2(
                        webView,
                        null,
                        htmlData,
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            }
        }
    }

    /**
     * Wraps body HTML in a minimal page whose style scales every image to full width with
     * proportional height and removes paragraph margins and padding; for example "<p>a</p>"
     * becomes "<html><head><style>…</style></head><body><p>a</p></body></html>". Null or empty
     * input is returned unchanged.
     */
    private fun getHtmlData(bodyHTML: String?): String? {
        if (TextUtils.isEmpty(bodyHTML)) {
            return bodyHTML
        }
        return "<html><head>" +
                "<style>img{width: 100%;  height: auto;} p{ margin:0;padding:0; }</style>" +
                "</head><body>" + bodyHTML + "</body></html>"
    }

    /**
     * 获取webView
     */
    fun getWebView(detailModel: AppGoodsFinalModel): View {
        // Inflated without a parent, so the caller must add the returned view to its own
        // container.
        val webViewParent = inflater.inflate(
            R.layout.item_goods_detail_web_view_news,
            null,
            false
        )
        webView = webViewParent.findViewById(R.id.fullWebView)
        // The settings are applied and webView is assigned before the request is sent, so the page
        // loads with these settings and the callback can reach the view.
        setWebViewParam(webView)
        getWebViewDataInfo(detailModel)
        setGoodsValidityAndDeliverTime(detailModel, webViewParent)
        return webViewParent
    }

    /**
     * Deadline for setting goods+Expected delivery time
     */
    private fun setGoodsValidityAndDeliverTime(
        detailModel: AppGoodsFinalModel,
        webViewParent: View
    ) {
        val validityLayout = webViewParent.findViewById<LinearLayout>(R.id.validity_layout)
        val layoutProductList = webViewParent.findViewById<ViewGroup>(R.id.layout_product_list)
        // A null or empty skuTimeInfo hides the whole validity block and leaves the product-list
        // row without a click listener.
        val validityList = detailModel.skuTimeInfo
        if (validityList == null || validityList.isEmpty()) {
            validityLayout.visibility = View.GONE
        } else {
            // Each tap requests the dialog product list for this goodsId and opens the bottom
            // dialog when that data arrives.
            layoutProductList.setOnClickListener { view ->
                presenter.getDialogProductListData(
                    detailModel.goodsId
                ) { baseModel -> showProductListDialog(baseModel) }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            val recyclerView = webViewParent.findViewById<RecyclerView>(R.id.recycler)
            validityLayout.visibility = View.VISIBLE
            val validityAdapter =
                ValidityAdapter(validityList)
            validityAdapter.setIntersectBackground(true)
            recyclerView.adapter = validityAdapter
        }
    }

    /**
     * 获取webView数据
     */
    private fun getWebViewDataInfo(model: AppGoodsFinalModel) {
        // The H5 content is keyed by productId, while the dialog list uses goodsId.
        presenter.getGoodsDetailH5Data(model.productId)
    }

    /**
     * Load pop-up window information
     */
    private fun showProductListDialog(baseModel: BaseModel<List<DialogProductModel>>) {
        // Shown through the activity's support fragment manager under the tag "dialog".
        BottomDialogFragment.newInstance(baseModel)
            .show(activity.supportFragmentManager, "dialog")
    }

    /**
     * webView设置一堆参数
     */
    private fun setWebViewParam(webView: NoScrollWebView?) {
        // Nothing is configured when the layout has no fullWebView.
        if (webView == null) {
            return
        }
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        // Cached content is used whenever it exists, even if stale, and the network only when
        // there is none.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"
        // A click on the web view passes the view and the activity to CommonUtils.scanLargeImage.
        webView.setClickListener {
            CommonUtils.scanLargeImage(
                webView,
                activity
            )
        }
    }

}
