/*
 * Binds chat messages in two layouts chosen by each message's item type, showing avatar, send
 * status, timestamp and content per row. noticeDataChange appends a message and scrolls to it;
 * convert then binds the row, and for an outgoing message in SENDING state it is the bind itself
 * that calls the sendMessage callback. Failed messages get a retry icon that calls the same
 * callback, and a timestamp appears only where isShowTime finds a long enough gap from the
 * previous message.
 */
package com.ixriria.aumall.modules.im.adapter

import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.im.Constants
import com.ixriria.aumall.modules.im.bean.MessageDbo
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.utils.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 聊天
 */
class ChatAdapter(chatList: ArrayList<MessageDbo>, val sendMessage: (MessageDbo) -> Unit) : BaseMultiItemQuickAdapter<MessageDbo, BaseViewHolder>(chatList) {
    var curTime = System.currentTimeMillis()

    init {
        // Item type 1 inflates rv_chat_item and item type 2 inflates rv_chat_right_item.
        addItemType(1, R.layout.rv_chat_item)
        addItemType(2, R.layout.rv_chat_right_item)
    }

    /**
     * 添加聊天内容并滚动到底部
     */
    fun noticeDataChange(item: MessageDbo) {
        addData(item)
        // Scrolls to the last adapter position so that the message just appended is visible.
        recyclerView.scrollToPosition(itemCount - 1)
    }

    override fun convert(helper: BaseViewHolder, item: MessageDbo) {
        //头像
        ImageLoader.displayImage(mContext, item.sender_icon, helper.getView(R.id.ivAvatar))
        //状态
        val ivLoading = helper.getView<ImageView>(R.id.ivLoading)
        when (item.message_status) {
            Constants.SendStatus.SENDING -> {
                if (item.send) {
                    ivLoading.visibility = visible
                    //mipmap 方式设置图片
                    ImageLoader.displayMipmapImage(R.mipmap.loading, ivLoading)
                    //发送
                    sendMessage.invoke(item)
                    // 发送中点击不做处理
                    ivLoading.setOnClickListener {
                    }
                } else {
                    // An incoming message in SENDING state shows no indicator and is not sent.
                    ivLoading.visibility = gone
                }
            }
            Constants.SendStatus.SUCCESS -> {
                ivLoading.visibility = gone
            }
            Constants.SendStatus.FAIL -> {
                ivLoading.visibility = visible
                ImageLoader.displayMipmapImage(R.mipmap.shibai, ivLoading)
                //重发
                ivLoading.setOnClickListener {
                    ImageLoader.displayMipmapImage(R.mipmap.loading, ivLoading)
                    sendMessage.invoke(item)
                }
            }
        }
        //时间
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        tvTime.visibility = if (isShowTime(helper.layoutPosition)) visible else gone
        tvTime.text = TimeUtils.getChatTime(item.date_time.toLong())
        //内容
        handleContent(helper, item)
    }

    /**
     * 处理内容
     */
    private fun handleContent(helper: BaseViewHolder, item: MessageDbo) {
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        val ivContent = helper.getView<ImageView>(R.id.ivContent)
        // message_type 1 is text, 2 is an image that may be a local file path, and 3 is an image
        // loaded by ImageLoader from the message string; any other type leaves both views as the
        // recycled row had them.
        when (item.message_type) {
            1 -> {
                tvContent.visibility = visible
                ivContent.visibility = gone
                tvContent.text = item.message
            }
            2 -> {
                tvContent.visibility = gone
                ivContent.visibility = visible
                //本地图片按尺寸压缩后显示, 网络图片直接加载
                if (item.message?.startsWith("/") == true) {
                    ivContent.setImageBitmap(ImageLoader.radioFile(item.message, 300, 600, 2, 300, 600))
                } else {
                    ImageLoader.displayImage(mContext, item.message, ivContent)
                }
            }
            3 -> {
                tvContent.visibility = gone
                ivContent.visibility = visible
                ImageLoader.displayImage(mContext, item.message, ivContent)
            }
        }
    }

    /**
     * 是否显示时间
     */
    private fun isShowTime(position: Int): Boolean {
        return if (position == 0) {
            true
        } else {
            val curItem = data[position - 1]
            val item = data[position]
            // The first row always shows its time, and a later row shows it only when its
            // date_time is more than 300,000 (5 * 60 * 1000) above the previous row's. For
            // example, 1,000,000 followed by 1,400,000 is a gap of 400,000, so the time shows;
            // 1,000,000 followed by 1,200,000 hides it.
            item.date_time.toLong() - curItem.date_time.toLong() > 5 * 60 * 1000
        }
    }
}
