/*
 * Binds one row per user in the fans or following list: avatar, name, sex icon, live badge and a
 * follow button. convert runs for each row and hands each part to a helper. Follow actions go
 * straight to the presenter, either on tapping an unfollowed button or after confirming a bottom
 * dialog for a followed user. The follow button is hidden on the row whose userId equals the
 * logged-in id.
 */
package com.ixriria.aumall.modules.home_me.fans.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ixriria.aumall.R
import com.ixriria.aumall.base.view.BottomDialogBuilder
import com.ixriria.aumall.modules.home_me.fans.presenter.FansAndFocusParentPresenter
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.utils.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * mDates is handed to the base adapter as its data; the activity passes its own mDatesALL here.
 */
class FansAndFocusAdapter(mDates: List<FansAndFocusModel>, val presenter: FansAndFocusParentPresenter) :
        BaseQuickAdapter<FansAndFocusModel, BaseViewHolder>(R.layout.item_fans_and_focus, mDates) {
    /**
     * 本地用户id
     */
    val localUserId: Int by lazy {
        // Read lazily on first bind; the stored userId must be an integer string or parseInt
        // throws.
        val userIdStr = SPUtils.getInstance(mContext).getString("userId")
        Integer.parseInt(userIdStr)
    }

    override fun convert(helper: BaseViewHolder?, item: FansAndFocusModel?) {
        // A null holder or item skips the row without touching its views.
        helper?:return
        item?:return
        //头像
        val imageHead = helper.getView(R.id.image_head) as ImageView
        // The else branch also resets a recycled view that showed another user's avatar.
        if (!TextUtils.isEmpty(item.avatar)) {
            ImageLoader.displayHeadImage(mContext, item.avatar, imageHead)
        } else {
            imageHead.setImageResource(R.mipmap.chead_pic)
        }
        //名字
        val textUsername = helper.getView(R.id.text_username) as TextView
        textUsername.text = item.username

        //性别
        handleSexIcon(helper, item)
        //关注状态
        handleFollowingStatus(helper, item)
        //是否正在直播
        handleLivingStatus(helper, item)
    }

    /**
     * 是否正在直播
     */
    private fun handleLivingStatus(helper: BaseViewHolder, item: FansAndFocusModel) {
        val textLiving = helper.getView(R.id.text_living) as TextView
        // Only 0 hides the live badge; any other value, e.g. 1, shows it.
        if (item.isLive == 0) {
            textLiving.visibility = View.GONE
        } else {
            textLiving.visibility = View.VISIBLE
        }
    }

    /**
     * 关注状态
     */
    private fun handleFollowingStatus(helper: BaseViewHolder, item: FansAndFocusModel) {
        val textFollowingStatus = helper.getView(R.id.text_status) as TextView

        // Hides the button on the user's own row, so no follow action is offered for oneself.
        if (localUserId.equals(item.userId)) {
            textFollowingStatus.visibility = gone
        } else {
            textFollowingStatus.visibility = visible
            // Style and click action come from followingStatus, which postFollowUserIdSuccess
            // updates before rebinding.
            setStatusUIFromItemStatus(item, textFollowingStatus)
        }
    }

    private fun showCancelFollowDialog(item: FansAndFocusModel) {
        // Inflated with a null parent; the dialog wraps its content height.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_follow_view, null, false)
        val dialog = BottomDialogBuilder(mContext, view).setWrapContentHeight(true).create()
        view.findViewById<TextView>(R.id.text_cancel).setOnClickListener {
            dialog.dismiss()
        }
        // Confirming sends the follow request with this item, then closes; Cancel only closes.
        view.findViewById<TextView>(R.id.text_sure).setOnClickListener {
            presenter.postFollowUserId(item.userId, item)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 设置关注状态效果
     */
    private fun setStatusUIFromItemStatus(item: FansAndFocusModel, textFollowIngStatus: TextView) {
        // Maps status to the button: 0 gives a filled button whose tap posts a follow; 1 and 2
        // give a bordered button whose tap asks for confirmation first; any other value reuses the
        // filled look.
        when (item.followingStatus) {
            0 -> {
                textFollowIngStatus.setTextColor(Color.WHITE)
                textFollowIngStatus.setText(R.string.no_following)
                textFollowIngStatus.setBackgroundResource(R.drawable.color060405_fill)
                textFollowIngStatus.setOnClickListener {
                    presenter.postFollowUserId(item.userId, item)
                }
            }
            1 -> {
                textFollowIngStatus.setTextColor(mContext.getResources().getColor(R.color.color333))
                textFollowIngStatus.setText(R.string.yes_followed)
                textFollowIngStatus.setBackgroundResource(R.drawable.color060405_border)
                textFollowIngStatus.setOnClickListener {
                    showCancelFollowDialog(item)
                }
            }
            2 -> {
                textFollowIngStatus.setTextColor(mContext.getResources().getColor(R.color.color333))
                textFollowIngStatus.setText(R.string.two_followed)
                textFollowIngStatus.setBackgroundResource(R.drawable.color060405_border)
                textFollowIngStatus.setOnClickListener {
                    showCancelFollowDialog(item)
                }
            }
            else -> {
                textFollowIngStatus.setTextColor(Color.WHITE)
                textFollowIngStatus.setText(R.string.no_following)
                textFollowIngStatus.setBackgroundResource(R.drawable.color060405_fill)
            }
        }
    }

    /**
     * 处理性别
     */
    private fun handleSexIcon(helper: BaseViewHolder, item: FansAndFocusModel) {
        val sex = item.sex
        val imageSex: ImageView = helper.getView(R.id.image_sex) as ImageView
        // Clears first so a recycled row never keeps a previous user's icon.
        imageSex.setImageDrawable(null)
        // Only "男" and "女" set an icon; an empty or other value clears the image.
        if (TextUtils.isEmpty(sex)) {
            return
        }
        when (sex) {
            "男" -> {
                imageSex.setImageResource(R.mipmap.male_icon)
            }
            "女" -> {
                imageSex.setImageResource(R.mipmap.female_icon)
            }
        }
    }

}
