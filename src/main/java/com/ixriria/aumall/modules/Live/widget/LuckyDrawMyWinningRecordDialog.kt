/*
 * Shows the viewer's lucky-draw winning records in a borderless, title-less dialog that only its
 * close button dismisses. The records come in through the constructor and are loaded into a
 * vertical RecyclerView once, while the view is created. The host fragment and presenter are only
 * passed on to the row adapter. The lifecycle overrides at the end only report visibility and
 * resume events to the Sensors analytics helper.
 */
package com.ixriria.aumall.modules.Live.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.Live.adapter.LuckyDrawWinningRecordAdapter
import com.ixriria.aumall.modules.Live.contract.LiveContract
import com.ixriria.aumall.modules.Live.fragment.GuestLivingMainFragment
import com.ixriria.aumall.modules.Live.model.WinningRecord
import com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration.SpaceItemDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class LuckyDrawMyWinningRecordDialog(var fragment: GuestLivingMainFragment, var presenter: LiveContract.Presenter, var records: List<WinningRecord>) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_lucky_draw_my_winning_record, container, false)
        // Outside taps are ignored, and the window background is made transparent so that only the
        // layout's own shape shows; the no-title request is made here, before the view is
        // returned.
        dialog?.setCanceledOnTouchOutside(false);
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        val rv_winning_record = view.findViewById<RecyclerView>(R.id.rv_winning_record)
        rv_winning_record.layoutManager = LinearLayoutManager(context)
        rv_winning_record.addItemDecoration(SpaceItemDecoration(20f))
        val adapter = LuckyDrawWinningRecordAdapter(fragment, presenter)
        rv_winning_record.adapter = adapter
        // The adapter is bound and given the empty layout before the data is replaced, so an empty
        // records list shows the empty-record layout rather than a blank area.
        adapter.bindToRecyclerView(rv_winning_record)
        adapter.setEmptyView(R.layout.empty_winning_record)
        adapter.replaceData(records)
        return view
    }

    /**
     * This override and the three below call super first, then forward the event to the analytics
     * helper.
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
