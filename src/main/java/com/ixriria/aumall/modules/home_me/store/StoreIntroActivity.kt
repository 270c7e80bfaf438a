/*
 * Shows the store the user belongs to. On create it asks StoreIntroPresenter for the store info,
 * and the presenter calls back getStoreInfoSuccess. That callback fills the views, keeps liveId
 * and uses the model's flags to decide which entries show. The same fetch runs again whenever the
 * event bus delivers the "refresh_store_info" string. Click handlers open the store detail, the
 * live list, the guest live screen or a web page that carries the saved token.
 */
package com.ixriria.aumall.modules.home_me.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity
import com.ixriria.aumall.modules.Live.activity.LiveListActivity
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity
import com.ixriria.aumall.modules.home_me.store.m.StoreIntroModel
import com.ixriria.aumall.modules.home_me.store.p.StoreIntroPresenter
import com.ixriria.aumall.modules.home_me.store.v.StoreIntroView
import com.ixriria.aumall.utils.ClipboardManagerUtil
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.SPUtils
import com.ixriria.aumall.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_store_intro.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreIntroActivity : BaseActivity<StoreIntroPresenter>(), StoreIntroView {
    /**
     * Set from each store-info response, and null until the first response arrives or whenever the
     * store has no live.
     */
    private var liveId : Int? = null

    override fun createPresenter(): StoreIntroPresenter {
        return StoreIntroPresenter(this)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default title, shown before data arrives; setTitle may replace it after each response.
        setBaseTitle("所在店铺", false)
        presenter.getStoreInfo()
        store_detail.setOnClickListener {
            StoreDetailActivity.launchActivity(activity)
        }
        store_live.setOnClickListener {
            LiveListActivity.launchActivity(this)
        }

        tv_live.run {
            setOnClickListener {
                // The !! relies on getStoreInfoSuccess hiding tv_live whenever liveId is null, so
                // the button can only be clicked after a response that carried a liveId.
                GuestLivingActivity.launchActivity(activity, liveId!!)
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_store_intro
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshInfo(flag: String){
        // Any other string posted on the bus is ignored, and this flag triggers a refetch that
        // rebuilds every view through getStoreInfoSuccess.
        if("refresh_store_info" == flag){
            presenter.getStoreInfo()
        }
    }
    private fun setTitle(storeIntroModel: StoreIntroModel){
        val code = SPUtils.getInstance(this).getString("invitation_code")
        // Compares the invitation code saved in preferences with the store's code. When they are
        // equal, the first title is used; anything else, including a missing saved code, gets the
        // default title.
        if(code == storeIntroModel.code){
            setBaseTitle("我的店铺", false)
        }else{
            setBaseTitle("所在店铺", false)
        }
    }

    override fun getStoreInfoSuccess(model: BaseModel<StoreIntroModel>) {
        model.data.apply {
            // The qualified assignment is needed because inside apply the bare name resolves to
            // the model's liveId.
            this@StoreIntroActivity.liveId = this.liveId
            setTitle(this)
            ImageLoader.displayHeadImage(activity, this.logo + "?x-oss-process=style/face-middle", image_head)
            store_name.text = this.shopName
            tv_live.visibility =  if(liveId != null) View.VISIBLE else View.GONE
            store_lead_name.text = "我是" + this.shopName + "店长"
            store_code.text = "店铺邀请码：" + this.code
            store_lead_msg.text = this.description
            wechat.text = this.wechatCode
            // The listener captures this model, so the copy uses the WeChat code from the latest
            // response.
            text_copy.setOnClickListener {
                ClipboardManagerUtil.copyContent2Clip(activity, this.wechatCode)
                ToastUtils.showMsg("文本已复制")
            }
            // Only the value 1 shows these entries; null or any other value hides them.
            store_detail.visibility = if(this.showUpdateShopMessage != null && this.showUpdateShopMessage == 1) View.VISIBLE else View.GONE
            store_live.visibility = if(this.showShopLive != null && this.showShopLive == 1) View.VISIBLE else View.GONE
            // 显示成为服务商
            if(this.showServiceProvider != null && this.showServiceProvider == 1){
                store_be_server.text="成为服务商"
                store_be_server.setOnClickListener {
                    CommonWebViewActivity.launchActivity(activity, String.format("https://h5.store.example/app/index.html?tabTitle=2&token=%s#/pages/upgrade/upgradeAdd", SPUtils.getToken()))
                }
                store_zhaomu_title.text = "有梦，有远方！创造新的事业篇章！"
            }

            // 显示我要开店
            if(this.showCreateShop != null && this.showCreateShop == 1){
                // This is checked after the service-provider branch, so when both flags are 1,
                // this text, handler and headline replace the earlier ones.
                store_be_server.text="我要开店"
                store_be_server.setOnClickListener {
                    CommonWebViewActivity.launchActivity(activity, String.format("https://h5.store.example/app/index.html?token=%s#/pages/upgrade/upgradeAdd", SPUtils.getToken()))
                }
                store_zhaomu_title.text = "尝试新的生活方式，成就更好的自己！"
            }

            // The button is hidden only when both flags are exactly 0; nothing in this method sets
            // it visible again.
            if(this.showServiceProvider != null && this.showServiceProvider == 0 && this.showCreateShop != null && this.showCreateShop == 0){
                store_be_server.visibility = View.GONE
            }

        }

    }

    companion object{
        @JvmStatic
        fun launchActivity(activity: Activity){
            activity.startActivity(Intent(activity, StoreIntroActivity::class.java))
        }
    }

}
