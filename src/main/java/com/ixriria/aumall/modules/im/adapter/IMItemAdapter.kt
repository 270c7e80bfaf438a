/*
 * Shows the recent-chat list, and each row binds the peer's avatar, name, last message, time,
 * unread badge, member type and a send-status icon. Tapping the row opens ChatActivity for that
 * peer. The delete button asks for confirmation before removing the conversation from the database
 * and from mDates, then redraws the whole list.
 */
package com.ixriria.aumall.modules.im.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.im.Constants
import com.ixriria.aumall.modules.im.activity.ChatActivity
import com.ixriria.aumall.modules.im.bean.RecentChatDbo
import com.ixriria.aumall.modules.im.dao.DatabaseManager
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.SPUtils
import com.ixriria.aumall.utils.TimeUtils
import com.ixriria.aumall.utils.gone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kongzue.dialog.v3.MessageDialog

class IMItemAdapter(val mDates: MutableList<RecentChatDbo>) : BaseQuickAdapter<RecentChatDbo, BaseViewHolder>(R.layout.item_im_fragment, mDates) {
    /**
     * Read lazily from SPUtils under the "userId" key, through the adapter's mContext, the first
     * time it is used.
     */
    val userId by lazy {
        SPUtils.getInstance(mContext).getString("userId")
    }

    override fun convert(holder: BaseViewHolder?, item: RecentChatDbo?) {
        holder?.run {
            ImageLoader.displayImage(mContext, item?.toUserHeadIco, getView<ImageView>(R.id.image_head))
            getView<TextView>(R.id.text_name).text = item?.toUserName
            getView<TextView>(R.id.text_content).text = item?.messageContent
            // item and its time must be non-null; the !! throws otherwise.
            getView<TextView>(R.id.text_show_time).text = TimeUtils.getChatTime(item?.time?.toLong()!!)
            val unReadNumText = getView<TextView>(R.id.text_message_num)
            val unReadNum = item!!.unReadNum
            // A zero count hides the badge, and the text is still set so that a recycled row shows
            // the current number when the badge becomes visible.
            if (unReadNum == 0) {
                unReadNumText.visibility = gone
            } else {
                unReadNumText.visibility = View.VISIBLE
            }
            unReadNumText.text = unReadNum.toString()
            getView<TextView>(R.id.text_vip_clazz).text = item.toUserVipClazz
            getView<TextView>(R.id.delete_right).setOnClickListener {
                showDeleteDialog(item)
            }
            getView<ViewGroup>(R.id.layout_content).setOnClickListener {
                // Every field marked !! must be non-null when the row is tapped, or the click
                // throws.
                ChatActivity.launchActivity(mContext
                    , item.toUserId!!
                    , item.toUserName!!
                    , item.toUserVipClazz!!
                    , item.toUserHeadIco!!
                    , item.fromContactsId!!
                    , item.toContactsId.toString())
            }
            getView<ImageView>(R.id.image_send_status).run {
                Log.d(TAG, "messageStatus:${item.message_status} ")
                // SENDING shows the wfs icon and FAIL shows the shibai icon; any status outside
                // the three leaves the icon as the recycled row had it.
                when (item.message_status) {
                    Constants.SendStatus.SENDING -> {
                        visibility = View.VISIBLE
                        setImageResource(R.mipmap.wfs)
                    }
                    Constants.SendStatus.SUCCESS -> {
                        visibility = View.GONE
                    }
                    Constants.SendStatus.FAIL -> {
                        visibility = View.VISIBLE
                        setImageResource(R.mipmap.shibai)
                    }
                }
            }
        }
    }

    /**
     * 显示删除对话框
     */
    private fun showDeleteDialog(item: RecentChatDbo) {
        // mContext must be an AppCompatActivity, because it is cast to one to show the dialog.
        MessageDialog
                .show(mContext as AppCompatActivity, R.string.warm_tips, R.string.sure_delete_im, R.string.sure, R.string.cancel)
                ?.setOnOkButtonClickListener { baseDialog, v ->
                    DatabaseManager.deleteByToUserId(item)
                    // The database row is deleted before the in-memory entry, and
                    // notifyDataSetChanged redraws every row instead of animating a single
                    // removal.
                    mDates.remove(item)
                    notifyDataSetChanged()
                    false
                }
    }
}
