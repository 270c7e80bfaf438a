/*
 * Opens the team chat screen: a ViewPager with the recent-chats fragment and the contacts
 * fragment, linked to a TabLayout. The screen has no presenter and keeps no state, and everything
 * happens in onCreate.
 */
package com.ixriria.aumall.modules.im

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter
import com.ixriria.aumall.modules.im.fragment.IMContactFragment
import com.ixriria.aumall.modules.im.fragment.IMFragment

/**
 * The team chat: the recent chats (IMFragment) and the contacts (IMContactFragment), one tab each.
 */
class IMTotalActivity : BaseActivity<BasePresenter<BaseView>>() {

    override fun getLayoutId(): Int = R.layout.activity_im_total

    /**
     * Returns null because this screen makes no requests of its own; the two fragments load their
     * own data.
     */
    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle("我的团队")
        // The order of the fragments in this list sets the order of the pages and tabs: messages
        // first, then contacts.
        val fragments = ArrayList<BaseFragment<*>>()
        // Each title is set before the fragment is added to the adapter.
        fragments.add(IMFragment().apply { setTitle("消息") })
        fragments.add(IMContactFragment().apply { setTitle("联系人") })
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = HomePagerAdapter(supportFragmentManager, fragments)
        // setupWithViewPager builds the tabs from the adapter's pages and keeps the tab selection
        // and the swipe position in step.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
    }

    companion object {
        /**
         * Starts the screen with no extras; nothing in it reads the intent.
         */
        fun launchActivity(context: Context) {
            context.startActivity(Intent(context, IMTotalActivity::class.java))
        }
    }
}
