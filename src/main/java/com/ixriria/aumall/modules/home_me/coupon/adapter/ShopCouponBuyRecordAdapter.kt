/*
 * Renders each shopping-coupon purchase order as a card with a nested list of its goods, its order
 * number, pay time, amount and status, and a set of action buttons. The order's flags decide which
 * buttons appear. Delete, confirm-receipt and refund clicks go to the presenter shared by all
 * rows, and refund asks for confirmation first. The pay and logistics clicks open other screens
 * instead. Each action is keyed by the order number of the row it was bound to.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_me.coupon.ShopCouponLogisticActivity
import com.ixriria.aumall.modules.home_me.coupon.m.ShoppingOrderListModel
import com.ixriria.aumall.modules.home_me.coupon.p.ShopCouponRecordPresenter
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kongzue.dialog.v3.MessageDialog

import java.math.BigDecimal

class ShopCouponBuyRecordAdapter(
    data: List<ShoppingOrderListModel>,
    private val mPresenter: ShopCouponRecordPresenter,
) :
    BaseQuickAdapter<ShoppingOrderListModel, BaseViewHolder>(
        R.layout.item_shopcoupon_record,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: ShoppingOrderListModel) {

        // A new layout manager and inner adapter are set on every bind, because a recycled holder
        // may still show another order's goods.
        val recyclerView = holder.getView<RecyclerView>(R.id.recycleview)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val list = item.goodsList
        val buyShopCouponAdapter = BuyShopCouponInnnerAdapter(list)
        recyclerView.adapter = buyShopCouponAdapter

        val linear_time = holder.getView<LinearLayout>(R.id.linear_time)
        val totalName = holder.getView<TextView>(R.id.totalName)
        // The count is the number of goods entries, so three entries give 共3件.
        totalName.text = "共" + item.goodsList.size + "件"
        val text_order_num = holder.getView<TextView>(R.id.text_order_num)
        val image_copy = holder.getView<ImageView>(R.id.image_copy)
        val text_accept_info_time = holder.getView<TextView>(R.id.text_accept_info_time)
        val text_return_after_money = holder.getView<TextView>(R.id.text_return_after_money)
        val text_refound = holder.getView<TextView>(R.id.text_refound)
        val text_delete = holder.getView<TextView>(R.id.text_delete)
        val text_pay = holder.getView<TextView>(R.id.text_pay)
        val text_status = holder.getView<TextView>(R.id.text_status)
        val text_logistics = holder.getView<TextView>(R.id.text_logistics)
        val text_confirm = holder.getView<TextView>(R.id.text_confirm)

        text_order_num.text = "订单号：" + item.orderNo
        // TextUtils.isEmpty treats null and "" alike, so either hides the whole pay-time row;
        // otherwise the time is formatted by TimeUtils.
        if (TextUtils.isEmpty(item.payTime)) {
            linear_time.visibility = View.GONE
        } else {
            linear_time.visibility = View.VISIBLE
            text_accept_info_time.text = TimeUtils.getLocalTime(item.payTime)
        }

        // Only a flag equal to 1 shows its button; any other value hides it. Both branches are
        // always set, so a recycled row never keeps a button from an earlier order.
        text_refound.visibility = if (item.isShowReturn == 1) View.VISIBLE else View.GONE
        text_delete.visibility = if (item.isShowDel == 1) View.VISIBLE else View.GONE
        text_pay.visibility = if (item.isShowPay == 1) View.VISIBLE else View.GONE
        text_logistics.visibility = if (item.isShowLogistics == 1) View.VISIBLE else View.GONE
        text_confirm.visibility = if (item.isShowConfirmReceipt == 1) View.VISIBLE else View.GONE
        val payTotalAmount: BigDecimal = item.amount
        // BigDecimal's string form keeps its scale, so an amount of 12.50 shows as ¥12.50.
        text_return_after_money.text = "¥" + payTotalAmount
        text_return_after_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        // Passing null as the font path leaves the typeface to setTextFonts, whereas TicketAdapter
        // passes an explicit font file.
        CommonUtils.setTextFonts(
            text_return_after_money,
            mContext,
            null
        )
        text_status.text = item.statusStr

        text_delete.setOnClickListener {
            // Deletion is sent to the presenter at once, without the confirmation that the refund
            // button asks for.
            mPresenter.deleteCoupon(item.orderNo)
        }

        text_refound.setOnClickListener {
            val orderNo: String = item.orderNo
            showRefundDialog(orderNo)
        }

        text_pay.setOnClickListener {
            // The payment screen gets the order's amount and number plus the fixed "shopping" tag.
            ChoicePayWayActivity.launchActivity(
                mContext,
                item.amount,
                item.orderNo, "shopping"
            )
        }

        text_confirm.setOnClickListener {
            mPresenter.confirmReceive(item.orderNo)
        }

        text_logistics.setOnClickListener {
            // This cast needs the adapter's context to be an AppCompatActivity, and the refund
            // dialog needs the same.
            ShopCouponLogisticActivity.launchActivity(
                mContext as AppCompatActivity,
                item.orderNo,
            )
        }

        image_copy.setOnClickListener {
            CommonUtils.copyValue(item.orderNo, mContext)
        }
    }

    /**
     * Asks for confirmation before submitting an after-sales request for the order.
     */
    private fun showRefundDialog(orderNo: String) {
        MessageDialog.show(
            mContext as AppCompatActivity,
            "确定要提交售后吗？",
            " 售后成功会将订单金额原路返还，\n订单所含购物券对应消除",
            "确定",
            "取消"
        ).setOnOkButtonClickListener { dialog, v ->
            mPresenter.refundCoupon(orderNo)
            // Returning false from the OK listener lets the dialog close after the refund request
            // is handed to the presenter.
            false
        }
    }
}
