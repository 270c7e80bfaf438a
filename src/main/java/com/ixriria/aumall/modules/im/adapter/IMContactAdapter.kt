/*
 * Binds contact rows (member type, avatar, name) and supports a section index keyed on the first
 * character of each contact's invitedInitial. Tapping the remark text opens the contact's user
 * center, and tapping the row opens a chat. The three section helpers read mDates in list order,
 * so groups come out contiguous only when mDates is ordered by initial, and each helper expects
 * invitedInitial to be non-empty.
 */
package com.ixriria.aumall.modules.im.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.im.activity.ChatActivity
import com.ixriria.aumall.modules.im.activity.IMUserCenterActivity
import com.ixriria.aumall.modules.im.model.IMContactItemModel
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class IMContactAdapter(val mDates: List<IMContactItemModel>) : BaseQuickAdapter<IMContactItemModel, BaseViewHolder>(R.layout.item_im_contact, mDates) {

    override fun convert(holder: BaseViewHolder?, item: IMContactItemModel?) {
        if (item == null) {
            return
        }
        holder?.run {
            getView<TextView>(R.id.text_vip_clazz).text = item.invitedMemberTypeChs
            ImageLoader.displayImage(mContext, item.invitedHeadIco, getView<ImageView>(R.id.image_head))
            getView<TextView>(R.id.text_name).text = item.invitedUserName
            getView<TextView>(R.id.text_remark).setOnClickListener {
                // toContactsId must be non-null, or the !! throws when the remark is tapped.
                IMUserCenterActivity.launchActivity(mContext, item.toContactsId!!)
            }
            getView<ViewGroup>(R.id.content).setOnClickListener {
                ChatActivity.launchActivity(mContext
                    , item.invitedUserId.toString()
                    , if (TextUtils.isEmpty(item.invitedRemarkName)) item.invitedUserName else item.invitedRemarkName
                    , item.invitedMemberTypeChs
                    , item.invitedHeadIco
                    , item.fromContactsId
                    , item.toContactsId.toString())
            }
        }
    }

    /**
     * 根据首字母获取其第一次出现的位置
     */
    fun getPositionForSection(string: String): Int {
        val count = mDates.size
        if (count > 0) {
            var index = 0
            // A linear scan returns the first index whose initial matches. With initials A, A, B,
            // the string "B" returns 2; a missing letter or an empty list gives -1.
            while (index < count) {
                if (string == mDates[index].invitedInitial[0].toString()) {
                    return index
                }
                index++
            }
            return -1
        } else {
            return -1
        }
    }

    /**
     * 判断是否是一个新的组
     */
    fun isGroupHead(position: Int): Boolean {
        if (mDates.isNotEmpty()) {
            if (position == 0) {
                return true
            } else if (position >= mDates.size) {
                return false
            }
            // A row starts a group when its initial differs from the row before it. With A, A, B,
            // positions 0 and 2 are heads and position 1 is not.
            return mDates[position].invitedInitial[0] != mDates[position - 1].invitedInitial[0]
        } else {
            return false
        }
    }

    fun getHeadContent(position: Int): String {
        // There is no bounds check, so position must be below mDates.size when the list is
        // non-empty; an empty list yields an empty string.
        return if (mDates.isNotEmpty()) mDates[position].invitedInitial[0].toString() else ""
    }

}
