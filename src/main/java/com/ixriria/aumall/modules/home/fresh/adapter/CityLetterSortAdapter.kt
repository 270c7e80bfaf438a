/*
 * Shows a list of CountryModel entries with each row's areaName, and a letter heading above only
 * the first row of each run that shares the same firstLetter. The headings group correctly only
 * when the list is ordered by firstLetter. isShowLetter compares each row with the row before it
 * in mData. getPosition gives the data index of a letter's first row.
 */
package com.ixriria.aumall.modules.home.fresh.adapter

import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.Live.model.CountryModel
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CityLetterSortAdapter(
    mDates: MutableList<CountryModel>
) : BaseQuickAdapter<CountryModel, BaseViewHolder>(
    R.layout.item_city_letter_sort, mDates
) {

    override fun convert(holder: BaseViewHolder?, item: CountryModel?) {
        if (holder == null || item == null) return
        val viewLetterTitle = holder.getView<TextView>(R.id.text_letter_title)
        if (isShowLetter(holder, item)) {
            viewLetterTitle.visibility = visible
            viewLetterTitle.text = item.firstLetter
        } else {
            viewLetterTitle.visibility = gone
        }

        val viewCityName = holder.getView<TextView>(R.id.text_city_name)
        viewCityName.text = item.areaName
    }

    /**
     * 是否显示城市拼音的标题
     */
    protected fun isShowLetter(holder: BaseViewHolder, item: CountryModel): Boolean {
        // layoutPosition counts header views, so the header count is subtracted to get the mData
        // index; with one header, layout position 1 becomes index 0 and always shows its letter.
        val position = holder.layoutPosition - headerLayoutCount
        if (position == 0) return true
        // Positions past the data, such as footer rows, never get a heading.
        if (position >= mData.size) return false
        val preItem: CountryModel = mData[position - 1]
        return item.firstLetter != preItem.firstLetter
    }

    /**
     * Does a linear scan and returns the first index whose firstLetter matches, or -1 if none
     * does; the index does not include header views.
     */
    fun getPosition(letterTitle: String): Int {
        val count = mData.size - 1
        for (i in 0..count) {
            if (mData[i].firstLetter == letterTitle) {
                return i
            }
        }
        return -1
    }
}
