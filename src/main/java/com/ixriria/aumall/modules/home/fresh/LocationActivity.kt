/*
 * Lets the user pick a city from a letter-indexed list or from an IP-based location, then returns
 * RESULT_OK and closes. onCreate builds the list and its header before requesting data, so the
 * header TextViews exist when the IP callback writes to them. The city-list callback fills mDates,
 * collects distinct first letters for the SideBar and wires letter touches to scroll the list.
 * Both selection paths go through the presenter's choiceCity, whose callback sets the result and
 * finishes.
 */
package com.ixriria.aumall.modules.home.fresh

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.modules.Live.model.CountryModel
import com.ixriria.aumall.modules.home.fresh.adapter.CityLetterSortAdapter
import com.ixriria.aumall.modules.home.fresh.presenter.LocationPresenter
import com.ixriria.aumall.view.SideBar

class LocationActivity : BaseActivity<LocationPresenter>() {

    companion object {
        fun launchActivity(fragment: BaseFragment<*>) {
            // FreshFragment checks for this request code 20 in onActivityResult.
            fragment.startActivityForResult(Intent(fragment.activity, LocationActivity::class.java), 20)
        }
    }

    var textLocationLocal: TextView? = null
    var textLocationStatus: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle("我的位置")
        initRecyclerView()
        // Must follow initRecyclerView; otherwise both header TextViews are still null and the
        // safe calls skip every update.
        getLocalCityData()
        presenter.getCityData({
            mDates.clear()
            mDates.addAll(it)
            mAdapter.notifyDataSetChanged()
            it.forEach {
                // Letters stay unique in list order, so first letters A, A, B give the sidebar A,
                // B.
                if (!letterList.contains(it.firstLetter)) {
                    letterList.add(it.firstLetter)
                }
            }
            findViewById<SideBar>(R.id.sidebar).setLetterList(letterList)
            findViewById<SideBar>(R.id.sidebar).setTextView(findViewById(R.id.text_dialog))
            findViewById<SideBar>(R.id.sidebar).setOnTouchingLetterChangedListener {
                val position: Int = mAdapter.getPosition(it)
                if (position != -1) {
                    // the header view occupies the first adapter position
                    findViewById<RecyclerView>(R.id.recycler_letter).smoothScrollToPosition(position + 1)
                }
            }
        })
    }

    override fun createPresenter() = LocationPresenter(this)

    override fun getLayoutId() = R.layout.activity_location

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_letter).adapter = mAdapter
        val headView = layoutInflater.inflate(R.layout.head_location_city, null, false)
        textLocationLocal = headView.findViewById(R.id.text_location_local)
        textLocationStatus = headView.findViewById(R.id.text_location_status)
        textLocationStatus?.text = "定位中..."
        mAdapter.addHeaderView(headView)
        mAdapter.setOnItemClickListener { _, _, position ->
            choiceCity(mDates[position].areaId)
        }
    }

    /**
     * Property initializers run at construction, so these exist before onCreate; mAdapter is built
     * on first access in initRecyclerView.
     */
    val mDates = mutableListOf<CountryModel>()
    val mAdapter by lazy { CityLetterSortAdapter(mDates) }
    val letterList = mutableListOf<String>()

    private fun choiceCity(areaId: Int) {
        presenter.choiceCity(areaId) {
            setOKFinish()
        }
    }

    private fun getLocalCityData() {
        textLocationStatus?.text = "定位中..."
        presenter.getAddressByIp {
            textLocationStatus?.text = "重新定位"
            // A tap re-runs the lookup, which shows the loading text again and replaces both
            // listeners once it answers.
            textLocationStatus?.setOnClickListener {
                getLocalCityData()
            }
            textLocationLocal?.text = it.city
            // it is the located address, captured so a tap chooses its areaId.
            textLocationLocal?.setOnClickListener { view ->
                choiceCity(it.areaId)
            }
        }
    }

    private fun setOKFinish() {
        // Backing out instead leaves the default RESULT_CANCELED, so FreshFragment does not
        // reload.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
