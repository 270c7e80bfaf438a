package com.ixriria.aumall.modules.Live.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.Live.adapter.LuckyDrawWinnersListAdapter
import com.ixriria.aumall.modules.Live.contract.LiveContract
import com.ixriria.aumall.modules.Live.model.LuckyDrawInfo

import kotlin.math.min

/**
 * 抽奖未中奖提示框
 */
class LuckyDrawLoserDialog : DialogFragment {

    var liveId : Int
    var presenter : LiveContract.Presenter
    var winners : LuckyDrawInfo

    constructor (liveId : Int,winners :LuckyDrawInfo,presenter: LiveContract.Presenter) : super() {
        this.liveId = liveId
        this.winners = winners
        this.presenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.dialog_lucky_draw_loser, container, false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog?.dismiss()
        }

        contentView.findViewById<TextView>(R.id.tv_i_know).setOnClickListener {
            dialog?.dismiss()
        }

        contentView.findViewById<TextView>(R.id.tv_winning_record).setOnClickListener {
            presenter.getMyWinningRecord(this.liveId)
        }

        val llWinners = contentView.findViewById<LinearLayout>(R.id.ll_winners)
        val rvWinners = contentView.findViewById<RecyclerView>(R.id.rv_winners)
        // This local shadows the winners property and holds only its winner list.
        val winners = this.winners?.winnerList
        // A null or empty list hides the whole winners block rather than showing an empty grid.
        if (winners != null && winners.isNotEmpty()){
            rvWinners.layoutManager = GridLayoutManager(activity,2)
            val adapter = LuckyDrawWinnersListAdapter()
            rvWinners.adapter = adapter
            // Caps the list at six in a two-column grid: 9 winners show the first 6 in three rows,
            // and 4 winners show all 4 in two rows.
            adapter.replaceData(winners.subList(0,min(6, winners.size)))
        } else{
            llWinners.visibility = View.GONE
        }

        return contentView
    }
}
