/*
 * Shows the account's three balances and opens BeforeChongZhiActivity. On creation it sets the
 * title and asks FinanceManagerPresenter for the finance data. The callback writes each amount
 * with a ¥ sign and a size tag that SizeLabel renders, then wires the text_chongzhi click.
 * EventBus is enabled, so an "apply_get_money_success" string posted as an event closes the screen
 * on the main thread.
 */
package com.ixriria.aumall.modules.home_me.finance_manager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView

import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.home.goods_detail.v.SizeLabel
import com.ixriria.aumall.modules.home_me.finance_manager.presenter.FinanceManagerPresenter
import com.ixriria.aumall.modules.home_me.vip_class_price.BeforeChongZhiActivity
import com.ixriria.aumall.utils.CommonUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.activity_new_account.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FinanceManagerActivity : BaseActivity<FinanceManagerPresenter>() {

    companion object {
        @JvmStatic
        fun launchActivity(activity: Activity) {
            val intent = Intent(activity, FinanceManagerActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * One builder is reused by every setTextSize call and cleared at the start of each, so one
     * amount's text never carries into the next.
     */
    val stringBuilder by lazy { StringBuilder() }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainUi(msgFlag: String) {
        // Only "apply_get_money_success" acts; any other string event is ignored.
        when (msgFlag) {
            "apply_get_money_success" -> {
                finish()
            }
        }
    }

    override fun createPresenter(): FinanceManagerPresenter {
        return FinanceManagerPresenter(this);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle("账户信息", false)
        getFinanceDate()
    }

    /**
     * For money "12.50" this builds "¥ <size>12.50</size>". Html.fromHtml passes the unknown size
     * tag to sizeLabel; with null, the tag is ignored and the amount keeps the normal size.
     */
    private fun setTextSize(textView: TextView, money: String, sizeLabel: SizeLabel? = null) {
        stringBuilder.clear()
        stringBuilder.append("¥ ")
        stringBuilder.append("<size>")
        stringBuilder.append(money)
        stringBuilder.append("</size>")
        textView.text = Html.fromHtml(stringBuilder.toString(), null, sizeLabel)
        CommonUtils.setTextFonts(textView, activity)
    }

    private fun getFinanceDate() {
        presenter.getFinanceManager {
            it.apply {
                setTextSize(
                    text_money,
                    this.balance,
                    SizeLabel(25)
                )
                setTextSize(
                    text_earnings_id,
                    this.balanceYes,
                    SizeLabel(25)
                )
                setTextSize(
                    text_chongzhi_money,
                    this.giftAmount,
                    SizeLabel(25)
                )

                // The listener is set only inside the data callback, so a tap does nothing until
                // the finance data has arrived.
                text_chongzhi.setOnClickListener { view ->
                    BeforeChongZhiActivity.launchActivity(activity)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_account
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }
}
