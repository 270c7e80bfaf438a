/*
 * Shows delivery tracking for one order. newInstance stores the order number in the arguments, and
 * onViewCreated shows it in the header, builds the trace list and asks the presenter for delivery
 * info. When the presenter calls checkDeliverSuccess, the freight code and carrier fill the
 * header, the traces replace the list contents, and the freight code is kept for copying. Two copy
 * buttons put the order number or the freight code on the clipboard and report the click to
 * analytics.
 */
package com.ixriria.aumall.modules.home_me.coupon.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponLogistic
import com.ixriria.aumall.modules.home_me.coupon.p.ShopCouponLogisticPresenter
import com.ixriria.aumall.modules.home_me.coupon.v.ShopCouponLogisticView
import com.ixriria.aumall.modules.home_me.look_logistics.adapter.LookLogisticsAdapter
import com.ixriria.aumall.modules.home_me.look_logistics.m.LogisticsModel
import com.ixriria.aumall.utils.CommonUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ShopCouponLogisticFragment : BaseFragment<ShopCouponLogisticPresenter>(), ShopCouponLogisticView {
    /**
     * Read lazily from the arguments under the key newInstance writes. It is null when no
     * arguments exist or null was passed, and the header then reads "订单号：null".
     */
    private val orderNo: String? by lazy {   arguments?.getString("orderNo") }
    /**
     * Assigned only in checkDeliverSuccess.
     */
    private lateinit var logisticNo: String
    private lateinit var lookLogisticsAdapter: LookLogisticsAdapter
    /**
     * The adapter is given this very list, so it is changed in place and never reassigned; a new
     * list would not reach the adapter.
     */
    private val logisticsData: MutableList<LogisticsModel> =
        ArrayList()
    override fun createPresenter(): ShopCouponLogisticPresenter {
        return ShopCouponLogisticPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shopcoupon_logistics
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById(R.id.text_return_after_no) as TextView).text = "订单号：$orderNo"
        (requireView().findViewById(R.id.recycler) as RecyclerView).layoutManager = LinearLayoutManager(activity)
        lookLogisticsAdapter = LookLogisticsAdapter(logisticsData)
        lookLogisticsAdapter.setEmptyView(
            R.layout.view_empty_list,
            requireView().findViewById(R.id.recycler) as RecyclerView?
        )
        lookLogisticsAdapter.bindToRecyclerView(requireView().findViewById(R.id.recycler) as RecyclerView?)
        (requireView().findViewById(R.id.recycler) as RecyclerView).adapter =
            lookLogisticsAdapter
        // Runs after the adapter is assigned, because checkDeliverSuccess calls
        // lookLogisticsAdapter, and reading that lateinit property before it is set would throw.
        presenter.checkDeliver(orderNo)
        (requireView().findViewById<View>(R.id.text_copy_code) as ImageView).setOnClickListener {
            CommonUtils.copyValue(
                orderNo, activity
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        (requireView().findViewById<View>(R.id.text_logistics_copy) as ImageView).setOnClickListener {
            // The logistics number is only known once the delivery info has loaded
            if (::logisticNo.isInitialized) {
                CommonUtils.copyValue(
                    logisticNo, activity
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Uses requireView, so it must arrive while the fragment's view still exists.
     */
    override fun checkDeliverSuccess(baseModel: BaseModel<ShopCouponLogistic>) {
        val data: ShopCouponLogistic = baseModel.data
        logisticNo = data.freightCode
        (requireView().findViewById(R.id.text_logistics_no) as TextView).text = "物流单号：${data.freightCode}"
        (requireView().findViewById(R.id.text_logistics_company) as TextView).text = "物流公司：${data.freightName}"
        // Clearing first makes a repeated response replace the list rather than append to it: 3
        // old traces followed by 5 new ones leave 5.
        logisticsData.clear()
        val lists: List<LogisticsModel>? = data.traces
        // Null or empty traces leave the list empty.
        if (lists != null && lists.isNotEmpty()) {
            logisticsData.addAll(lists)
        }
        lookLogisticsAdapter.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun newInstance(orderNo: String?): ShopCouponLogisticFragment {
            val fragment = ShopCouponLogisticFragment()
            val args = Bundle()
            args.putString("orderNo", orderNo)
            fragment.arguments = args
            return fragment
        }
    }
}
