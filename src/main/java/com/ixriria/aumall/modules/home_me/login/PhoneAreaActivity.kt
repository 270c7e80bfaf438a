/*
 * Lists country calling codes under letter titles and returns the picked one to the calling
 * screen. The presenter loads the list into getPhoneListSuccess. That method fills
 * countryZoneData, the same list the lazily built adapter displays, and expands every title. It
 * then builds the side bar letters from the titles. Tapping a country row sets the result and
 * finishes; touching a side bar letter scrolls to the matching title.
 */
package com.ixriria.aumall.modules.home_me.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.choice_zone.adapter.ChoiceZoneAdapter
import com.ixriria.aumall.model.MobileModel
import com.ixriria.aumall.model.MobileTitleModel
import com.ixriria.aumall.modules.home_me.login.contract.PhoneAreaContract
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.synthetic.main.activity_phone_area_layout.*

class PhoneAreaActivity: BaseActivity<PhoneAreaContract.Presenter>(), PhoneAreaContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_phone_area_layout
    }

    // The adapter is built on this same list, so adding to it and calling notifyDataSetChanged
    // updates the rows.
    private val countryZoneData = java.util.ArrayList<MultiItemEntity>()

    private val choiceZoneAdapter: ChoiceZoneAdapter by lazy {
        ChoiceZoneAdapter(countryZoneData).apply {
            this.setOnItemClickListener { _, _, position ->
                val item = this@PhoneAreaActivity.countryZoneData[position]
                // Title rows ignore taps; every other row is cast to MobileModel.
                if (item.itemType == ChoiceZoneAdapter.TITLE_TYPE) {
                    return@setOnItemClickListener
                }
                val cItem = item as MobileModel
                // LoginNewActivity reads the "country" and "code" extras in its picker callback.
                setResult(Activity.RESULT_OK, Intent().putExtra("country", cItem.country).putExtra("code", cItem.areaCode))
                finish()
            }
        }
    }

    override fun createPresenter(): PhoneAreaContract.Presenter {
        return PhoneAreaContract.Presenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle(getString(R.string.choose_nation_code))
        baseRightText.visibility = View.GONE
        recycler.adapter = choiceZoneAdapter
        presenter.getPhoneList()
    }

    override fun getPhoneListSuccess(finalList: List<MultiItemEntity>?) {
        finalList?.let { countryZoneData.addAll(it) }
        with (choiceZoneAdapter) {
            // expandAll opens every title, so its country rows appear under it before the refresh.
            this.expandAll()
            this.notifyDataSetChanged()
        }

        val mSections: MutableList<String> = ArrayList() // 首字母集

        // Each entry of finalList is cast to MobileTitleModel, and the titles are collected in
        // list order.
        finalList!!.forEach {
            val title = (it as MobileTitleModel).title
            mSections.add(title)
        }

        // The first title is dropped and "#" is added at the end. For example, titles [T0, "A",
        // "B"] give the letters ["A", "B", "#"].
        if (mSections.isNotEmpty()) mSections.removeAt(0)
        mSections.add("#")

        sidebar.setLetterList(mSections) // 配置首字母
        // Finds the title row whose text equals the touched letter and scrolls it to the top with
        // offset 0; a letter that matches no title does not scroll.
        sidebar.setOnTouchingLetterChangedListener { str ->
            val indexs = choiceZoneAdapter.getList().filter { it.itemType == ChoiceZoneAdapter.TITLE_TYPE }.map { it as MobileTitleModel }
            indexs.forEach {
                if (TextUtils.equals(it.title, str)) {
                    val mm = recycler.getLayoutManager() as LinearLayoutManager
                    mm.scrollToPositionWithOffset((choiceZoneAdapter.list.indexOf(it)),0)
                }
            }
        }
    }
}
