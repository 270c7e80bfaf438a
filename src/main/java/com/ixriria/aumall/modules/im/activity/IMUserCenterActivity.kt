/*
 * Shows one contact's card and lets the user edit the contact's remark name or start a chat. The
 * contact id comes from the intent. onCreate asks the presenter for the detail, and
 * getIMContactDetailSuccess keeps it in detail and fills the views. Saving sends the typed remark,
 * and updateRemarkSuccess writes it back into detail so that a later send uses the new name
 * without reloading. Until the detail arrives, the send-message tap does nothing.
 */
package com.ixriria.aumall.modules.im.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.im.model.IMContactItemModel
import com.ixriria.aumall.modules.im.presenter.IMUserCenterPresenter
import com.ixriria.aumall.utils.ImageLoader

/**
 * A contact's card: picture, name, member level and the remark name the user gives the contact,
 * which can be changed here; "send message" opens the chat with the contact.
 */
class IMUserCenterActivity : BaseActivity<IMUserCenterPresenter>(), IMUserCenterPresenter.IMUserCenterView {

    /**
     * Lazy, so the intent is read on first use. A missing extra yields -1, and that value is still
     * sent in the detail and remark requests.
     */
    private val contactsId: Int by lazy { intent.getIntExtra("contactsId", -1) }
    /**
     * Null until the detail request succeeds; the send-message listener relies on this to ignore
     * taps made too early.
     */
    private var detail: IMContactItemModel? = null

    override fun getLayoutId(): Int = R.layout.activity_im_user_center

    override fun createPresenter(): IMUserCenterPresenter = IMUserCenterPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle("联系人")
        findViewById<TextView>(R.id.text_save_remark).setOnClickListener {
            // The text is sent exactly as typed, including empty, with no trimming.
            val remark = findViewById<EditText>(R.id.edit_remark).text.toString()
            presenter.updateRemark(contactsId, remark)
        }
        findViewById<TextView>(R.id.text_send_message).setOnClickListener {
            val item = detail ?: return@setOnClickListener
            // The chat header uses the remark name when one is set and otherwise the username. For
            // example, an empty remark shows the contact's username.
            ChatActivity.launchActivity(this,
                    item.invitedUserId.toString(),
                    if (TextUtils.isEmpty(item.invitedRemarkName)) item.invitedUserName else item.invitedRemarkName,
                    item.invitedMemberTypeChs,
                    item.invitedHeadIco,
                    item.fromContactsId,
                    item.toContactsId.toString())
        }
        presenter.getIMContactDetail(contactsId)
    }

    override fun getIMContactDetailSuccess(detailModel: IMContactItemModel?) {
        // A null reply returns early, so detail keeps any earlier value and the views stay
        // unchanged.
        detail = detailModel ?: return
        ImageLoader.displayImage(this, detailModel.invitedHeadIco, findViewById<ImageView>(R.id.image_head))
        findViewById<TextView>(R.id.text_name).text = detailModel.invitedUserName
        findViewById<TextView>(R.id.text_vip_clazz).text = detailModel.invitedMemberTypeChs
        // Fills the edit box with the current remark so a save without edits sends it back
        // unchanged.
        findViewById<EditText>(R.id.edit_remark).setText(detailModel.invitedRemarkName)
    }

    override fun updateRemarkSuccess(msg: String, remark: String) {
        // Updates only the local copy, and only when the detail has loaded. The other views
        // already show the edited text or ignore the remark.
        detail?.invitedRemarkName = remark
        showToast(msg)
    }

    companion object {
        /**
         * The contact id goes under "contactsId", the key the lazy property reads.
         */
        fun launchActivity(context: Context, contactsId: Int) {
            val intent = Intent(context, IMUserCenterActivity::class.java)
            intent.putExtra("contactsId", contactsId)
            context.startActivity(intent)
        }
    }
}
