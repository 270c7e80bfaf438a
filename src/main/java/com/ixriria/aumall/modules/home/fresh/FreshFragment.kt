/*
 * Reuses HomeFragment's page loading with its own layout, place value and flags, and adds a
 * toolbar with a city label and back button. When page-one data carries a city, the label shows it
 * and opens LocationActivity; a RESULT_OK return reloads the index data through getAppIndexData.
 */
package com.ixriria.aumall.modules.home.fresh

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.newhome.HomeFragment
import com.ixriria.aumall.modules.home.newhome.m.AppIndexModelNew
import com.gyf.immersionbar.ImmersionBar

class FreshFragment : HomeFragment() {

    override fun getLayoutId() = R.layout.fragment_fresh

    override fun isLoadRedPacket(): Boolean = false

    override fun getPlace() = 15

    override fun isFresh() = 1

    override fun getTitleBar(): Toolbar {
        return view?.findViewById<View>(R.id.toolbar_fresh_title) as Toolbar
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 20 is the request code LocationActivity.launchActivity passes to startActivityForResult,
        // so only a confirmed city choice triggers the reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            getAppIndexData()
        }
    }

    override fun setPageOneData(model: AppIndexModelNew?) {
        super.setPageOneData(model)
        val cityText = model?.city
        // TextUtils.isEmpty treats null as empty, so a missing model or city leaves the label and
        // its click listener unset.
        if (!TextUtils.isEmpty(cityText)) {
            view!!.findViewById<View>(R.id.toolbar_fresh_title).findViewById<TextView>(R.id.text_location).apply {
                text = cityText
            }.setOnClickListener {
                // this is the fragment here, because apply has already ended; launchActivity needs
                // a BaseFragment.
                LocationActivity.launchActivity(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //修改状态栏高度
        ImmersionBar.setTitleBar(activity, this.view?.findViewById<View>(R.id.toolbar_fresh_title))
        this.view!!.findViewById<View>(R.id.toolbar_fresh_title).findViewById<ImageView>(R.id.back)
            .setOnClickListener { activity?.finish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing all callbacks and messages keeps queued loop work from running after the view
        // is gone.
        searchLoopHandler.removeCallbacksAndMessages(null)
    }
}
