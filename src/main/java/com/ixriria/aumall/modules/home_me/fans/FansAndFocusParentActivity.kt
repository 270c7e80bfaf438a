/*
 * Shared base for the fans and following screens: subclasses provide the presenter and titles,
 * while this class builds a refreshable list, asks the presenter for a page of users for the
 * intent's userId, and shows them through FansAndFocusAdapter. The adapter is built over mDatesALL
 * and the row click handler indexes mDatesALL, so taps match rows only while that one list backs
 * the adapter. The presenter reports back through getFansAndFocusDataSuccess and
 * postFollowUserIdSuccess, and tapping a row opens that user's center screen.
 */
package com.ixriria.aumall.modules.home_me.fans

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingVipCenterActivity
import com.ixriria.aumall.modules.home_me.fans.adapter.FansAndFocusAdapter
import com.ixriria.aumall.modules.home_me.fans.adapter.FansAndFocusModel
import com.ixriria.aumall.modules.home_me.fans.presenter.FansAndFocusParentPresenter
import com.ixriria.aumall.utils.dp
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.utils.SPUtils
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper
import com.ixriria.aumall.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_fans.*

abstract class FansAndFocusParentActivity<P : FansAndFocusParentPresenter> : BaseActivity<FansAndFocusParentPresenter>(),
        FansAndFocusParentPresenter.FansAndFocusParentView {
    var fansAndFocusAdapter: FansAndFocusAdapter? = null

    /**
     * 本地用户id
     */
    val localUserId: Int by lazy {
        // Needs the stored userId to be an integer string, or parseInt throws on first access.
        val userIdStr = SPUtils.getInstance(this@FansAndFocusParentActivity).getString("userId")
        Integer.parseInt(userIdStr)
    }

    /**
     * intent获取的userId
     * (not named userId: an Int userId's getter would override the framework's hidden Context.getUserId())
     */
    override val intentUserId: Int by lazy {
        // Falls back to -1 when the launcher passed no userId extra.
        intent.getIntExtra("userId", -1)
    }

    /**
     * 所有粉丝/关注列表
     */
    val mDatesALL: MutableList<FansAndFocusModel> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_fans
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // middleTitle is read here, so subclass getters run after the intent is available.
        setBaseTitle(middleTitle)
        this.text_left_title.text = leftTitle
        fansAndFocusAdapter = FansAndFocusAdapter(mDatesALL, this.presenter)
        // Adds the divider only when none is attached, so dividers never stack: 15dp side margins,
        // 0.5dp thick.
        if (this.recycler_fans.itemDecorationCount == 0) {
            val divider: HorizontalDividerItemDecoration =
                    HorizontalDividerItemDecoration.Builder(this)
                            // 左右边距
                            .margin(15f.dp.toInt(), 15f.dp.toInt()) // 左右边距
                            .color(resources.getColor(R.color.colorededed))
                            .size(0.5f.dp.toInt())
                            .build()
            recycler_fans.addItemDecoration(divider)
        }
        // Each refresh or load-more calls getData, which reads the current page from the same
        // refresh layout.
        SmartRefreshLayoutHelper.assemble(smart_refresh_layout, recycler_fans, fansAndFocusAdapter as BaseQuickAdapter<*, *>?) { getData() }
        fansAndFocusAdapter?.setOnItemClickListener { adapter, view, position ->
            val fansAndFocusModel: FansAndFocusModel = mDatesALL[position]
            SeedingVipCenterActivity.launchActivity(
                    activity as Activity,
                    fansAndFocusModel.userId, fansAndFocusModel.username
            )
        }
    }

    /**
     * 获取数据
     */
    fun getData() {
        presenter.getFansAndFocusData(intentUserId, SmartRefreshLayoutHelper.getPage(smart_refresh_layout))
    }

    /**
     * 关注成功
     */
    override fun postFollowUserIdSuccess(status: Int?, fansAndFocusModel: FansAndFocusModel) {
        // A null status is stored as 0; notifyDataSetChanged rebinds every row so the button
        // redraws, e.g. status 2 shows the two_followed label with a confirm-to-cancel tap.
        fansAndFocusModel.followingStatus = status ?: 0
        fansAndFocusAdapter?.notifyDataSetChanged()
        if (status == 1 || status == 2) {
            ToastUtils.showCenterMsg("关注成功")
        }
    }

    /**
     * 获取数据成功
     */
    override fun getFansAndFocusDataSuccess(mDates: List<FansAndFocusModel>?) {
        SmartRefreshLayoutHelper.onSuccess(smart_refresh_layout, mDates, {
            mDatesALL.clear()
        }, {

        })
        // Hides the left title whenever the list is empty after the update.
        if (mDatesALL.size == 0) {
            this.text_left_title.visibility = gone
        } else {
            this.text_left_title.visibility = visible
        }
    }

    /**
     * 左侧Title
     */
    abstract val leftTitle: String

    /**
     * 中间Title
     */
    abstract val middleTitle: String

    companion object {
        @JvmStatic
        fun launchActivity(activity: BaseActivity<*>, userId: Int, clazz: Class<out FansAndFocusParentActivity<*>?>){
            // clazz picks the concrete screen; the id goes under the "userId" key that
            // intentUserId reads.
            val intent = Intent(activity, clazz)
            intent.putExtra("userId", userId)
            activity.startActivity(intent)
        }


    }
}
