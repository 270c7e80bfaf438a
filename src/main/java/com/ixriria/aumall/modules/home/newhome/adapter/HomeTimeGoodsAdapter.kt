/*
 * Binds home-page flash-sale sections from HomeFlashPhotoModel items, using two layouts registered
 * as view types 1 and 2. Each bind fills the title and optional banner, shows either a formatted
 * start time or a one-second countdown, and fills a horizontal nested list through
 * HomeTimeGoodsChildAdapter. Timers are kept in view tags, so rebinding a recycled holder cancels
 * the old CountDownTimer and rotation Timer before new ones start. Tapping the section or any
 * child goods opens TimeGoodsActivity, which needs mContext to be an Activity.
 */
package com.ixriria.aumall.modules.home.newhome.adapter

import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.newhome.m.HomeFlashPhotoModel
import com.ixriria.aumall.modules.time_goods.TimeGoodsActivity
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.utils.TimeUtils
import com.ixriria.aumall.view.RoundImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeTimeGoodsAdapter(mDates: MutableList<HomeFlashPhotoModel>) : BaseMultiItemQuickAdapter<HomeFlashPhotoModel, BaseViewHolder>(mDates) {

    /**
     * Both layouts must contain every view id that convert looks up, since convert reads the same
     * ids whatever the item type.
     */
    init {
        addItemType(1, R.layout.item_home_time_goods_imageleft)
        addItemType(2, R.layout.item_home_time_goods_child)
    }
    override fun convert(holder: BaseViewHolder?, item: HomeFlashPhotoModel?) {
        // A null holder or item returns before anything is bound.
        if (holder == null || item == null) return
        val textTitle = holder.getView<TextView>(R.id.text_title)
        if (!TextUtils.isEmpty(item.title)) {
            textTitle.text = item.title
        } else {
            textTitle.text = ""
        }
        holder.getView<ViewGroup>(R.id.layout_home_time_limit).setOnClickListener {
            TimeGoodsActivity.launchActivity(mContext as Activity)
        }
        val imageTimeLimit = holder.getView<RoundImageView>(R.id.image_time_limit)
        // A null picShow hides the banner; otherwise ImageLoader loads it and attaches its click
        // handling.
        if (item.picShow == null) {
            imageTimeLimit.visibility = gone
        } else {
            imageTimeLimit.visibility = visible
            ImageLoader.setImageViewClickListenerToAd(item.picShow, imageTimeLimit, mContext as Activity)
        }
        val textStartTime = holder.getView<TextView>(R.id.text_start_time)
        val layoutCountDown = holder.getView<ViewGroup>(R.id.layout_count_down)
        // A times of 0 shows the start time in place of the countdown: startTime goes through
        // TimeUtils.getLocalTime, is parsed with the full pattern, and is shown as month/day
        // hour:minute.
        if (item.times == 0L) {
            textStartTime.visibility = visible
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val localTime = TimeUtils.getLocalTime(item.startTime)
            textStartTime.text = SimpleDateFormat("MM/dd HH:mm").format(format.parse(localTime))
            layoutCountDown.visibility = gone
        } else {
            layoutCountDown.visibility = visible
            textStartTime.visibility = gone
        }

        //抢购时间
        val textDay = holder.getView<TextView>(R.id.text_day)
        val textHour = holder.getView<TextView>(R.id.text_hour)
        val textMinute = holder.getView<TextView>(R.id.text_minute)
        val textSecond = holder.getView<TextView>(R.id.text_second)
        CommonUtils.setTextFonts(textDay,mContext)
        CommonUtils.setTextFonts(textHour,mContext)
        CommonUtils.setTextFonts(textMinute,mContext)
        CommonUtils.setTextFonts(textSecond,mContext)
        // times is in seconds and CountDownTimer takes milliseconds; for example, 90 becomes 90000
        // ms, ticking once per second.
        val countTime = item.times * 1000
        (layoutCountDown.tag as? CountDownTimer)?.cancel()
        layoutCountDown.tag = object : CountDownTimer(countTime, 1 * 1000) {
            override fun onTick(millisUntilFinished: Long) {
                CommonUtils.getDatePoor(millisUntilFinished, textDay, textHour, textMinute, textSecond)
            }

            // Nothing is done on finish, so the digits keep the values from the last tick.
            override fun onFinish() {}
        }.start()

        val recyclerHomeTimeLimit = holder.getView<RecyclerView>(R.id.recycler_home_time_limit);
        (recyclerHomeTimeLimit.tag as? Timer)?.cancel()
        recyclerHomeTimeLimit.tag = null
        recyclerHomeTimeLimit.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        val adapter = HomeTimeGoodsChildAdapter(item.flashLists)
        recyclerHomeTimeLimit.adapter = adapter
        adapter.setOnItemClickListener { _, _, _ -> TimeGoodsActivity.launchActivity(mContext as Activity) }
        // Rotation runs only when there is a banner and flashListsBefore holds more than 2
        // entries. After 5 s, and every 5 s after that, it swaps in flashListsToRefresh.
        if (item.picShow!=null){
            if (item.flashListsBefore!=null&&item.flashListsBefore.size>2){
                    val timer = Timer()
                    recyclerHomeTimeLimit.tag = timer
                    timer .scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs off the main thread, so the adapter update is posted
                            // to Dispatchers.Main.
                            GlobalScope.launch(Dispatchers.Main) {
                                adapter.setNewData(item.flashListsToRefresh)
                            }
                        }
                    }, 5000, 5000)
            }
        }
        // Rebinding would otherwise stack another spacing decoration on each pass and widen the
        // gaps.
        if (recyclerHomeTimeLimit.itemDecorationCount==0){
            recyclerHomeTimeLimit.addItemDecoration(VerticalDividerItemDecoration.Builder(mContext).color(Color.TRANSPARENT).sizeResId(R.dimen.space_10).build())
        }

    }
}
