/*
 * Presents a lucky-draw win to the winning viewer and collects where the prize should go: a
 * delivery address when the draw's cashType is 1, otherwise a phone number. Both paths end at the
 * confirm button. It calls the presenter only when the entered value differs from the one already
 * on the winner record, and the presenter's callback then dismisses the dialog. A separate
 * presenter request fetches the viewer's winning records, and up to six winners are listed in a
 * two-column grid.
 */
package com.ixriria.aumall.modules.Live.widget

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.Live.adapter.LuckyDrawWinnersListAdapter
import com.ixriria.aumall.modules.Live.contract.LiveContract
import com.ixriria.aumall.modules.Live.model.LuckyDrawInfo
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity
import com.ixriria.aumall.modules.home_me.address.m.AddressModel
import com.ixriria.aumall.utils.ImageLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.ypx.imagepicker.helper.launcher.PLauncher
import kotlin.math.min

class LuckyDrawWinnerDialog(
        var liveId: Int,
        var luckyDrawId: Int,
        var user: LuckyDrawInfo.WinnerInfo,
        var winners: LuckyDrawInfo,
        var presenter: LiveContract.Presenter
) : DialogFragment() {

    /**
     * These views are held as fields because setAddress toggles them after a picker result as well
     * as at first display.
     */
    private var rlAddress: RelativeLayout? = null
    private var tvSelectAddress: TextView? = null
    private var tvName: TextView? = null
    private var tvPhone: TextView? = null
    private var tvAddress: TextView? = null
    private var tvConfirm: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_lucky_draw_winner, container, false)
        dialog?.setCanceledOnTouchOutside(false);
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        ImageLoader.displayImage(activity, user.avatarUrl + "?x-oss-process=style/goods-middle", view.findViewById<ImageView>(R.id.iv_avatar))
        view.findViewById<TextView>(R.id.tv_nickname).text = user.username

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        // Only asks the presenter for this live's records; this dialog is not dismissed here.
        view.findViewById<TextView>(R.id.tv_winning_record).setOnClickListener {
            presenter.getMyWinningRecord(liveId)
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        rlAddress = view.findViewById<RelativeLayout>(R.id.rl_address)
        tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        tvSelectAddress = view.findViewById<TextView>(R.id.tv_select_address)
        tvName = view.findViewById<TextView>(R.id.tv_name)
        tvPhone = view.findViewById<TextView>(R.id.tv_phone)
        tvAddress = view.findViewById<TextView>(R.id.tv_address)

        val ll_phone = view.findViewById<LinearLayout>(R.id.ll_phone)
        val ll_winners = view.findViewById<LinearLayout>(R.id.ll_winners)
        val rv_winners = view.findViewById<RecyclerView>(R.id.rv_winners)
        if (winners.cashType == 1) {
            // The local address is captured by the click listeners below and reassigned by the
            // picker result, so confirm always sends the latest pick rather than user.address.
            var address: AddressModel? = if (user.address != null) user.address else null
            ll_phone.visibility = View.GONE
            setAddress(view, address)
            val onClickAddress = View.OnClickListener {
                // Opens the address list for a pick. A null result intent leaves the current
                // address and views unchanged, and resultCode is not checked.
                PLauncher.init(this)
                        .startActivityForResult(Intent(activity, MyAddressActivity::class.java)
                                .putExtra("msgFlag", "refond_commit_select")) { resultCode, result ->
                            if (result != null) {
                                address = result.getSerializableExtra("addressModel") as AddressModel
                                setAddress(view, address)
                            }
                        }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
            rlAddress?.setOnClickListener(onClickAddress)
            tvSelectAddress?.setOnClickListener(onClickAddress)
            tvConfirm?.setOnClickListener {
                // No request is sent when nothing with an id has been picked or the id matches the
                // saved one. With saved id 5, picking 5 dismisses at once, while picking 8 sends
                // updateWinnerAddress(luckyDrawId, 8) and dismisses from its callback.
                if (address?.id == null || (user.address != null && user.address?.id == address?.id)) {
                    dialog?.dismiss()
                } else {
                    presenter.updateWinnerAddress(luckyDrawId, address!!.id!!) { dialog?.dismiss() }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        } else {
            // In the phone branch the address block is hidden, and the edit box starts with the
            // mobile already on record.
            rlAddress?.visibility = View.GONE

            var et_phone_num = view.findViewById<EditText>(R.id.et_phone_num)
            et_phone_num.setText(user.mobile)
            tvConfirm?.setOnClickListener {
                var phoneNum = et_phone_num.text.toString().trim()
                // The entry is trimmed first, so a blank entry or the unchanged number just closes
                // the dialog. Any other text is sent as typed, with no format check here.
                if (TextUtils.isEmpty(phoneNum) || TextUtils.equals(user.mobile, phoneNum)) {
                    dialog?.dismiss()
                } else {
                    presenter.updateWinnerPhoneNum(luckyDrawId, phoneNum) { dialog?.dismiss() }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }

        val winnerList = winners.winnerList
        if (winnerList != null && winnerList.isNotEmpty()) {
            rv_winners.layoutManager = GridLayoutManager(activity, 2)
            val adapter = LuckyDrawWinnersListAdapter()
            rv_winners.adapter = adapter
            // At most six winners are shown, in three rows of two: ten winners give subList(0, 6),
            // while four winners show all four.
            adapter.replaceData(winnerList.subList(0, min(6, winnerList.size)))
        } else {
            ll_winners.visibility = View.GONE
        }

        return view
    }

    /**
     * With an address, this shows its name, phone and text along with the confirm button, and
     * hides the select prompt. With null, only the prompt shows, so confirm cannot be tapped until
     * an address is picked.
     */
    private fun setAddress(view: View, address: AddressModel?) {
        if (address != null) {
            tvName?.text = address.acceptName
            tvPhone?.text = address.mobile
            tvAddress?.text = address.addressStr
            rlAddress?.visibility = View.VISIBLE
            tvConfirm?.visibility = View.VISIBLE
            tvSelectAddress?.visibility = View.GONE
        } else {
            rlAddress?.visibility = View.GONE
            tvConfirm?.visibility = View.GONE
            tvSelectAddress?.visibility = View.VISIBLE
        }
    }

    /**
     * These lifecycle overrides only forward events to the analytics helper after calling super.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
