/*
 * Lets the user merge two conflicting accounts. The accounts are described by a BindingPhoneModel
 * that arrives in the intent extras set by launchActivity, together with a WeiXinModel. onCreate
 * fills both account cards, and the two select icons choose which card is marked as main by
 * setting selectType to 1 for the current account or 2 for the conflicting one. The merge button
 * passes the conflicting account's id and selectType to MergeAccountPresenter. On success the
 * WeiXinModel is posted on EventBus and the screen closes.
 */
package com.ixriria.aumall.modules.home_me.binding_phone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.modules.home_me.binding_phone.m.BindingPhoneModel
import com.ixriria.aumall.modules.home_me.binding_phone.p.MergeAccountPresenter
import com.ixriria.aumall.modules.home_me.binding_phone.v.MergeAccountView
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.wxapi.m.WeiXinModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_merge_account.*
import org.greenrobot.eventbus.EventBus

/**
 * 合并账户activity
 */
class MergeAccountActivity : BaseActivity<MergeAccountPresenter>(), MergeAccountView {
    /**
     * Read on first use from the extra keyed bindingPhoneModel; the cast fails if the activity was
     * started without it, so launchActivity is the intended entry point.
     */
    private val mBindingPhoneModel: BindingPhoneModel by lazy {
        intent.getSerializableExtra("bindingPhoneModel") as BindingPhoneModel
    }
    private val mWeiXinModel: WeiXinModel by lazy {
        intent.getSerializableExtra("weiXinModel") as WeiXinModel
    }
    /**
     * 1 means the current account stays main and 2 means the conflicting one does; it starts at 1,
     * so merging without tapping either icon sends 1.
     */
    private var selectType = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle("合并账号", false)
        title_detail.setText(mBindingPhoneModel.getContentDetail())
        tips.setText(mBindingPhoneModel.getRemind())
        val nowUserInformation = mBindingPhoneModel.getNowUserInformation()
        // The x-oss-process query is appended to the head icon URL to request the face-middle
        // image style, and the same suffix is used for both avatars.
        ImageLoader.displayHeadImage(
            activity, nowUserInformation?.headIco + "?x-oss-process=style/face-middle",
            image_head
        )
        tv_current_name.setText(nowUserInformation?.username)
        tv_current_vip.setText(nowUserInformation?.memberTypeStr)
        val otherUserInformation = mBindingPhoneModel.getOtherUserInformation()
        ImageLoader.displayHeadImage(
            activity, otherUserInformation?.headIco + "?x-oss-process=style/face-middle",
            image_conflict_head
        )
        tv_conflict_current_name.setText(otherUserInformation?.username)
        tv_conflict_current_vip.setText(otherUserInformation?.memberTypeStr)
        // The two listeners mirror each other: each checks its own icon and shows its own as-main
        // label while clearing the other's, so exactly one account stays marked.
        iv_select.setOnClickListener {
            iv_conflict_select.setImageResource(R.mipmap.uncheck_icon)
            tv_conflict_as_main.setVisibility(View.GONE)
            iv_select.setImageResource(R.mipmap.check_icon)
            tv_as_main.setVisibility(View.VISIBLE)
            selectType = 1
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        iv_conflict_select.setOnClickListener {
            iv_conflict_select.setImageResource(R.mipmap.check_icon)
            tv_conflict_as_main.setVisibility(View.VISIBLE)
            iv_select.setImageResource(R.mipmap.uncheck_icon)
            tv_as_main.setVisibility(View.GONE)
            selectType = 2
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        btn_merge.setOnClickListener {
            // The id is always that of the other account, whichever one is chosen as main;
            // selectType tells the presenter which way to merge.
            presenter.mergeAcount(mBindingPhoneModel.getOtherUserInformation().getId(), selectType)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        btn_return.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun createPresenter(): MergeAccountPresenter? {
        return MergeAccountPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_merge_account
    }

    /**
     * 合并成功
     * @param model
     */
    override fun mergeAccountSuccess(model: BaseModel<String>) {
        // The WeiXinModel from the intent is reused and tagged with this message before posting,
        // so subscribers receive the original login data.
        mWeiXinModel.message = "weixinLoginSuccess"
        EventBus.getDefault().post(mWeiXinModel)
        finish()
    }

    override fun onErrorCode(baseModel: BaseModel<*>?) {
        super.onErrorCode(baseModel)
    }

    companion object {
        @JvmStatic
        fun launchActivity(
            activity: Activity,
            bindingPhoneModel: BindingPhoneModel,
            weiXinModel: WeiXinModel
        ) {
            val intent = Intent(activity, MergeAccountActivity::class.java)
            intent.putExtra("bindingPhoneModel", bindingPhoneModel)
            intent.putExtra("weiXinModel", weiXinModel)
            activity.startActivity(intent)
        }
    }
}
