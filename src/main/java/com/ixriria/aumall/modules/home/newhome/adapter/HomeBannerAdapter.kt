/*
 * Binds each home banner row by passing its picture list, the row's Banner view, the adapter
 * context as an Activity and the value 255 to CommonUtils.setBannerHeight, which does the setup.
 */
package com.ixriria.aumall.modules.home.newhome.adapter

import android.app.Activity
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.newhome.m.HomeMorePhotoModel
import com.ixriria.aumall.utils.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.youth.banner.Banner

class HomeBannerAdapter(mDates: List<HomeMorePhotoModel>) :
    BaseQuickAdapter<HomeMorePhotoModel, BaseViewHolder>(
        R.layout.item_home_banner_child,
        mDates
    ) {

    override fun convert(holder: BaseViewHolder?, item: HomeMorePhotoModel?) {
        if (holder == null || item == null) return
        val homeBig = holder.getView<Banner<*, *>>(R.id.banner_big)
        val picList = item.picList
        // An empty list returns before setup, so a recycled holder keeps whatever its banner
        // showed before.
        if (picList != null && picList.isEmpty()) {
            return
        }
        // mContext is cast to Activity, so the list must be hosted in an Activity context or this
        // throws ClassCastException.
        CommonUtils.setBannerHeight(picList, homeBig, mContext as Activity, 255)
    }
}
