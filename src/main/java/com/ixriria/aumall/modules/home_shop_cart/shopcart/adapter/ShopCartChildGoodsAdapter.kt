/*
 * Binds the rows of a shopping-cart goods list and turns row taps into calls on ShopCartPresenter.
 * For each row, convert hands the holder and model to handleItemTypeOfContent. That method sets
 * visibility from goodsStatus, status and the adapter's type string ("gift" or "point"), builds
 * the price HTML, runs a countdown timer kept in a view tag, and calls helpers that attach
 * listeners. Those listeners change the model's status and num, then pass the model to
 * updateShopCarStatusOrNum, changePromotion, deleteShopCarGoodsOne or collectionGoodsSuccess. The
 * quantity dialog stores its text and target model in adapter-wide fields, so one open dialog at a
 * time owns them.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.adapter

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.ShopCartGoodsListModel
import com.ixriria.aumall.modules.home_shop_cart.shopcart.p.ShopCartPresenter
import com.ixriria.aumall.modules.repodialog.RepoDialogUtil
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.blankj.utilcode.util.KeyboardUtils
import com.ixriria.aumall.utils.SoftKeyBoardListener
import com.ixriria.aumall.utils.TimeUtils
import com.ixriria.aumall.utils.ToastUtils
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kongzue.dialog.v3.CustomDialog
import com.kongzue.dialog.v3.MessageDialog

import java.math.BigDecimal
import java.util.ArrayList

/**
 * Every row shares one type, presenter and host activity. The activity is cast to
 * AppCompatActivity wherever a dialog is shown, so it must be one.
 */
class ShopCartChildGoodsAdapter(
    mDates: List<ShopCartGoodsListModel>,
    val type: String,
    val presenter: ShopCartPresenter,
    val activity: Activity
) :
    BaseQuickAdapter<ShopCartGoodsListModel, BaseViewHolder>(
        R.layout.item_shop_cart_goods_child, mDates
    ) {
    /**
     * Grows by one on every bind of a row whose goodsStatus is 1 or 2, so rebinding the same row
     * counts it again.
     */
    private var selectNum: Int = 0
    /**
     * Text of the quantity dialog's input. It is seeded with formerNum when the dialog opens, then
     * mirrored by the TextWatcher, and read by the dialog's minus, plus and confirm buttons.
     */
    var currertNum: String? = null
    /**
     * Model of the row whose quantity dialog was opened last; confirm writes the new num into it.
     */
    private var mGoodsListModel: ShopCartGoodsListModel? = null
    /**
     * Layout position of the row whose quantity dialog was opened last; -1 until a dialog has been
     * opened.
     */
    private var currentPosition: Int = -1

    init {
        currentPosition = -1
        //获取软键盘的显示隐藏事件的监听事件
        SoftKeyBoardListener.setListener(activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                }

                override fun keyBoardHide(height: Int) {
                }
            })
    }


    /**
     * BaseQuickAdapter calls this for each bound row; a null holder or item leaves the row as it
     * is.
     */
    override fun convert(helper: BaseViewHolder?, item: ShopCartGoodsListModel?) {
        if (helper != null && item != null) {
            handleItemTypeOfContent(helper, item)
        }
    }

    /**
     * Views are recycled, so every visibility, enabled state and listener set here must be written
     * on each bind, or state from another row would show through.
     */
    private fun handleItemTypeOfContent(
        holder: BaseViewHolder,
        model: ShopCartGoodsListModel
    ) {
        val layoutChangePromotion = holder.getView<TextView>(R.id.layout_change_promotion)
        val goodsStatus = model.goodsStatus
        // Changing the promotion is not offered for goods with status 1 or 2, nor in gift mode.
        if (goodsStatus == 1 || goodsStatus == 2 || isGift) {
            layoutChangePromotion.visibility = gone
        } else {
            layoutChangePromotion.visibility = visible
        }

        layoutChangePromotion.setOnClickListener { v: View ->
            val productId = model.productId ?: return@setOnClickListener
            // A tap does nothing when productId is null. Otherwise the dialog's callback sends the
            // chosen goods, product, activity and promotion ids, with this adapter's type, to
            // changePromotion.
            RepoDialogUtil(
                v,
                mContext as Activity,
                5,
                model.goodsId,
                productId,
                model.activityId,
                model.goodsType,
                model.promotionId,
                null,
                0,
                0,
                model.allPoint
            ) { goodsId, productId, activityId, promotionId, _ ->
                presenter!!.changePromotion(goodsId, productId, activityId, promotionId, type)
            }
        }

        val goodsStatusTv = holder.getView<TextView>(R.id.text_goods_status)
        val selectLayout = holder.getView<ImageView>(R.id.tv_item_goods_select)
        val goodsLayout = holder.getView<RelativeLayout>(R.id.layout_goods_status)
        // Status 1 shows the invalid label but leaves selection enabled. Status 2 shows the other
        // label and disables selection. Any other value hides the status overlay.
        if (goodsStatus == 1) { //1，失效，2，下架，3，未下架
            selectNum += 1
            goodsLayout.visibility = View.VISIBLE
            goodsStatusTv.setText(R.string.invalid_goods)
            selectLayout.isEnabled = true
        } else if (goodsStatus == 2) {
            selectNum += 1
            goodsLayout.visibility = View.VISIBLE
            goodsStatusTv.setText(R.string.losed)
            selectLayout.isEnabled = false
        } else {
            selectLayout.isEnabled = true
            goodsLayout.visibility = View.GONE
        }

        //商品名称
        val tvGoodsName = holder.getView<TextView>(R.id.tv_item_goods_name)
        val tvGoodsPic = holder.getView<ImageView>(R.id.iv_item_goods_pic)


        // Non-empty image paths get the OSS image-processing style suffix; an empty path shows the
        // preloading placeholder.
        if (!TextUtils.isEmpty(model!!.img)) {
            ImageLoader.displayItemImage(
                mContext,
                model.img + "?x-oss-process=style/goods-middle",
                tvGoodsPic
            )
        } else {
            tvGoodsPic.setImageResource(R.mipmap.preloading_pic)
        }

        // 0'未选中',1'已选中',2'失效',3'下架'

        when (model!!.status) {
            // The selection icon follows status: 0 unchecked, 1 checked, anything else the blocked
            // icon.
            0 -> selectLayout.setImageResource(R.mipmap.uncheck_icon)

            1 -> selectLayout.setImageResource(R.mipmap.check_icon)

            else -> selectLayout.setImageResource(R.mipmap.blockcheck)
        }

        // A tap toggles status between 0 and 1 and sends the model with no completion callback.
        // Other statuses ignore the tap.
        selectLayout.setOnClickListener { v: View? ->
            when (model!!.status) {
                0 -> model!!.status = 1

                1 -> model!!.status = 0

                else -> return@setOnClickListener
            }
            presenter?.updateShopCarStatusOrNum(model, type, null)
        }


        //价格区间
        setItemPrice(holder, model)

        //根据订单类型 显示不同内容
        val rightIcon = holder.getView<View>(R.id.right)
        // Reset to visible first, because a recycled view may still be hidden from an earlier gift
        // row.
        rightIcon.visibility = View.VISIBLE
        val tvGoodsAppCost = holder.getView<TextView>(R.id.text_item_gift_num)
        if (isGift) {
            rightIcon.visibility = View.GONE
            tvGoodsAppCost.visibility = View.VISIBLE
            // Gift rows show the remaining gift count in place of the arrow.
            tvGoodsAppCost.text = "(剩余" + model.giftNum + "个)"
        } else {
            tvGoodsAppCost.visibility = View.GONE
            val appCost = model.appCost
            if (!TextUtils.isEmpty(appCost)) {
                tvGoodsAppCost.text = appCost
            }
        }

        val tvPreType = holder.getView<TextView>(R.id.text_warehouse_type)
        val linerTimeCountdown = holder.getView<LinearLayout>(R.id.count_down_layout)
        val tvTimeCountdownDay = holder.getView<TextView>(R.id.text_day)
        val tvTimeCountdownHour = holder.getView<TextView>(R.id.text_hour)
        val tvTimeCountdownMinute = holder.getView<TextView>(R.id.text_minute)
        val tvTimeCountdownSecond = holder.getView<TextView>(R.id.text_second)
        (linerTimeCountdown.getTag(R.id.count_down_layout) as? CountDownTimer)?.cancel()
        // The timer cancelled just above belongs to whatever row used this view before. Cancelling
        // it and clearing the tag leaves at most one timer writing to these TextViews, and gift or
        // presale rows keep no stale timer.
        linerTimeCountdown.setTag(R.id.count_down_layout, null)
        if (isGift) {
            tvPreType.visibility = View.GONE
        } else {
            if (model!!.endTimeDate > 0) {
                //现货仓
                linerTimeCountdown.visibility = View.VISIBLE
                tvPreType.visibility = View.GONE

                // endTimeDate is read as seconds. For example, 90 gives 90000 ms, and with the
                // 1000 ms interval onTick fires about once per second, passing the remaining
                // milliseconds to getDatePoor for the day, hour, minute and second fields.
                val millisInFuture: Long = model!!.endTimeDate * 1000
                val countDownInterval: Long = 1000 //每间隔1000ms回调一次onTick

                // The started timer is kept in the view's tag so the next bind of this view can
                // cancel it.
                linerTimeCountdown.setTag(R.id.count_down_layout, object : CountDownTimer(millisInFuture, countDownInterval) {
                    override fun onTick(millisUntilFinished: Long) {
                        //在倒计时进行的过程中回调
                        CommonUtils.getDatePoor(
                            millisUntilFinished,
                            tvTimeCountdownDay,
                            tvTimeCountdownHour,
                            tvTimeCountdownMinute,
                            tvTimeCountdownSecond
                        )
                    }

                    override fun onFinish() {
                        //在倒计时完成后回调
                    }
                }.start())
            } else {
                //预售仓
                linerTimeCountdown.visibility = View.GONE
                tvPreType.visibility = View.VISIBLE
                // With no remaining time, the countdown is hidden and the start time is shown,
                // formatted by TimeUtils from startTimeHint and startTimeFormat.
                val date = TimeUtils.getLocalTime(model!!.startTimeHint, model!!.startTimeFormat)
                tvPreType.text = date
            }
        }


        //选择属性
        val tvAttr = holder.getView<TextView>(R.id.text_attr)
        // Point carts hide attributes. Other carts show selectAttr, fall back to selectStr when it
        // is empty, and hide the label when both are empty.
        if (type == "point") {
            tvAttr.visibility = gone
        } else {
            tvAttr.visibility = visible
            var selectAttr = model!!.selectAttr
            if (TextUtils.isEmpty(selectAttr)) {
                selectAttr = model!!.selectStr
            }
            if (TextUtils.isEmpty(selectAttr)) {
                tvAttr.visibility = View.GONE
            } else {
                tvAttr.visibility = View.VISIBLE
                tvAttr.text = selectAttr
            }
            // Passes the row's goods, product, activity and goodsType ids to updateAttrGoods with
            // fixed zero, empty and null values in the other positions.
            tvAttr.setOnClickListener { v: View? ->
                presenter!!.updateAttrGoods(
                    0,
                    model!!.goodsId,
                    model!!.productId,
                    model!!.activityId,
                    model!!.goodsType,
                    "",
                    null,
                    null,
                    0
                )

            }
        }

        //商品名称
        CommonUtils.setSmallImageIcon(model.goodsName, model.titleImg, tvGoodsName, mContext)

        //收藏

        handleFavorAdd(holder, model)

        //删除

        handleDelete(holder, model)


        // These helpers run on every bind and replace the listeners left on the recycled holder,
        // each capturing the current model.
        setItemClickListener(holder, model)
        setLayoutAddState(holder, model)
        //加减
        setAddButtonOrSubtractListener(holder, model)
        inputNumberListener(holder, model)
    }

    /**
     * The decrease and increase buttons step formerNum by buyNum. For example, formerNum 3 and
     * buyNum 1 request num 2 or 4. Each press selects the item (status 1) before the change is
     * sent.
     */
    private fun setAddButtonOrSubtractListener(
        holder: BaseViewHolder,
        model: ShopCartGoodsListModel
    ) {
        val status = model!!.status
        val addButton: Int? = model!!.addButton
        val subtractLayout = holder.getView<TextView>(R.id.iv_item_goods_minus)
        // At or below minNum the minus button gets no listener, so a decrease can only start above
        // the minimum.
        val formerNum = model!!.formerNum
        val minNum = model!!.minNum
        // At or below minNum the minus button gets the bordered background and its click
        // listener is removed. Above minNum the background is cleared and a
        // listener is attached.
        if (formerNum <= minNum) {
            subtractLayout.setBackgroundResource(R.drawable.bg_number_jian)
            subtractLayout.setOnClickListener(null)
        } else {
            subtractLayout.background = null
            subtractLayout.setOnClickListener { v: View? ->
                if (status == 2 && addButton != null && addButton == 1) return@setOnClickListener
                // The status/addButton guard uses values captured at bind time, not the model's
                // current fields. A press sends formerNum minus buyNum.
                var num = model.formerNum
                num -= model!!.buyNum
                // Changing the quantity also marks the item selected. The presenter callback then
                // writes formerNum back into the row's EditText.
                model!!.status = 1
                model.num = num
                //更新num
                presenter!!.updateShopCarStatusOrNum(model, type) {
                    holder.getView<EditText>(R.id.et_item_goods_num)
                        .setText(model.formerNum.toString() + "")
                }
            }
        }

        val addLayout = holder.getView<View>(R.id.iv_item_goods_add)
        // Increase has no upper bound here and sends formerNum plus buyNum with a null callback.
        // Any limit is up to the presenter.
        addLayout.setOnClickListener { v: View? ->
            if (status == 2 && addButton != null && addButton == 1) return@setOnClickListener
            var num = model!!.formerNum
            num += model!!.buyNum
            model!!.status = 1
            model.num = num
            //更新num
            presenter!!.updateShopCarStatusOrNum(model, type, null)
        }
    }

    /**
     * Shows formerNum in the row. A tap opens an editable quantity dialog unless the model
     * currently has status 2 and addButton 1; this check reads live model fields.
     */
    private fun inputNumberListener(holder: BaseViewHolder, model: ShopCartGoodsListModel) {
        val normNum = holder.getView<TextView>(R.id.et_item_goods_num)
        normNum.setText(model.formerNum.toString() + "")
        normNum.setOnClickListener(View.OnClickListener { v: View? ->
            if (model.status == 2) {
                val addButton: Int? = model.addButton
                if (addButton != null && addButton == 1) return@OnClickListener
            }
            CustomDialog.show(
                activity as AppCompatActivity,
                R.layout.dialog_shopcart_number
            ) { dialog, v ->
                val minusLayout = v.findViewById<TextView>(R.id.iv_item_goods_minus)
                val editNum = v.findViewById<EditText>(R.id.et_goods_num)
                val addLayout = v.findViewById<TextView>(R.id.iv_item_goods_add)
                val cancel = v.findViewById<TextView>(R.id.btn_selectNegative)
                val confirm = v.findViewById<TextView>(R.id.btn_selectPositive)
                // currertNum and mGoodsListModel are adapter-wide, so opening a dialog from
                // another row overwrites them.
                currertNum = model.formerNum.toString()

                mGoodsListModel = model
                cancel.setOnClickListener {
                    KeyboardUtils.hideSoftInput(editNum)
                    dialog.doDismiss()
                }
                // Nothing is sent while the text is empty. A result of -1 from isNumericZidai
                // shows the number-error toast and leaves the dialog open. Otherwise the item is
                // selected, num is set, the update is sent, and the keyboard and dialog close.
                confirm.setOnClickListener {
                    if (currertNum.isNullOrEmpty()) return@setOnClickListener
                    if (mGoodsListModel == null) return@setOnClickListener
                    val newNum = CommonUtils.isNumericZidai(currertNum)
                    if (newNum == -1) {
                        ToastUtils.showMsg("请输入数字或者输入的数字过大")
                        return@setOnClickListener
                    }
                    mGoodsListModel!!.status = 1
                    mGoodsListModel!!.num = newNum
                    presenter?.updateShopCarStatusOrNum(
                        mGoodsListModel,
                        type
                    ) { editNum.setText(mGoodsListModel!!.formerNum.toString() + "") }
                    KeyboardUtils.hideSoftInput(editNum)
                    dialog.doDismiss()
                }

                // Only changes the dialog text by one buyNum step; nothing is sent until confirm.
                // For example, "5" with buyNum 2 becomes "3". Text that is not an integer is
                // ignored, and no minimum is checked here.
                minusLayout.setOnClickListener(View.OnClickListener {
                    if (currertNum.isNullOrEmpty()) return@OnClickListener
                    val minus = currertNum?.toIntOrNull()?.minus(model.buyNum) ?: return@OnClickListener
                    editNum.setText(minus.toString() + "")
                })

                // Empty text starts at buyNum; otherwise one buyNum step is added to the parsed
                // value.
                addLayout.setOnClickListener(View.OnClickListener {
                    if (currertNum.isNullOrEmpty()) {
                        editNum.setText(model.buyNum.toString() + "")
                        return@OnClickListener
                    }
                    val plus = currertNum?.toIntOrNull()?.plus(model.buyNum) ?: return@OnClickListener
                    editNum.setText(plus.toString() + "")
                })
                // Set before the TextWatcher is attached, so this initial text does not go through
                // it; currertNum was already seeded above.
                editNum.setText(model.formerNum.toString() + "")
                KeyboardUtils.showSoftInput(editNum)
                editNum.selectAll()
                //设置文字改变监听事件, 添加文字改变监听事件
                val textWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // The minus button gets the bordered background when the text is empty, not an
                    // integer, or not above minNum, and a cleared background otherwise. currertNum
                    // copies the text after every edit, including an empty one.
                    override fun afterTextChanged(s: Editable) {
                        if (!TextUtils.isEmpty(s)) {
                            val num = s.toString().toIntOrNull()
                            if (num != null && num > model.minNum) {
                                minusLayout.background = null
                            } else {
                                minusLayout.setBackgroundResource(R.drawable.colorddd_stoke_left_20)
                            }
                        } else {
                            minusLayout.setBackgroundResource(R.drawable.colorddd_stoke_left_20)
                        }
                        currertNum = s.toString()
                    }
                }
                // Recorded just before the watcher is attached, when the dialog's views are being
                // built.
                currentPosition = holder.layoutPosition
                editNum.addTextChangedListener(textWatcher)
            }
        })
    }

    /**
     * The add/subtract block is disabled when status is 2 and addButton is 1. In point carts it is
     * also hidden for goodsStatus 2, and shown otherwise.
     */
    private fun setLayoutAddState(holder: BaseViewHolder, model: ShopCartGoodsListModel) {
        val addSubtractLayout = holder.getView<LinearLayout>(R.id.layout_add_subtract)

        val status = model!!.status
        val goodsStatus = model!!.goodsStatus
        val addButton: Int? = model!!.addButton
        //goodsStatus 3通过 2下架 1无货 status 0未选中 2失效
        if (status == 2 && addButton != null && addButton == 1) {
            addSubtractLayout.setEnabled(false)
            addSubtractLayout.setClickable(false)
        } else {
            addSubtractLayout.setEnabled(true)
            addSubtractLayout.setClickable(true)
        }

        if (isPoint) {
            addSubtractLayout.visibility = if (goodsStatus != null
                && goodsStatus == 2
            ) View.GONE else View.VISIBLE
        }
    }

    /**
     * A tap on an invalid item (goodsStatus 1) only shows a toast. In point carts, goodsStatus 2
     * ignores the tap. Otherwise the keyboard is hidden and the detail screen opens, with "point"
     * passed in point mode and an empty string otherwise.
     */
    private fun setItemClickListener(holder: BaseViewHolder, model: ShopCartGoodsListModel) {
        val contentLayout = holder.getView<View>(R.id.content)
        contentLayout.setOnClickListener { v: View? ->
            val goodsStatus = model!!.goodsStatus
            if (goodsStatus != null && goodsStatus.toInt() == 1) {
                //失效的商品提示消失
                ToastUtils.showMsg(R.string.invalid_goods_toast)
                return@setOnClickListener
            }

            if (isPoint && goodsStatus != null && goodsStatus == 2) return@setOnClickListener

            CommonUtils.disappearKeybaroad(activity)

            GoodsDetailNewsActivity.launchActivity(
                activity,
                model!!.goodsId,
                model!!.productId,
                if (isPoint) "point" else "",
                null
            )
        }
        // A long press opens a collect/delete sheet, with collect and its divider hidden in point
        // carts. Collect dismisses the sheet and sends a one-element id list. Delete asks for
        // confirmation before calling deleteShopCarGoodsOne.
        contentLayout.setOnLongClickListener { v: View? ->
            CustomDialog.show(
                activity as AppCompatActivity,
                R.layout.dialog_shop_save_delete
            ) { dialog, v ->
                dialog.setCancelable(true)
                val delete: TextView = v.findViewById<TextView>(R.id.text_delete)
                val collect: TextView = v.findViewById<TextView>(R.id.text_edit)
                val line: View = v.findViewById<View>(R.id.line)
                if (isPoint) {
                    collect.visibility = View.GONE
                    line.visibility = View.GONE
                }
                //收藏
                collect.setOnClickListener {
                    dialog.doDismiss()
                    val ids = ArrayList<Int?>()
                    ids.add(model!!.id)
                    if (presenter != null) presenter.collectionGoodsSuccess(ids)
                }
                delete.setOnClickListener {
                    val productId = model!!.productId
                    // With no productId, the sheet stays open and nothing happens.
                    if (productId == null) return@setOnClickListener
                    dialog.doDismiss()
                    MessageDialog.show(
                        activity,
                        "温馨提示",
                        "确定要删除商品？",
                        "确定",
                        "取消"
                    ).setOnOkButtonClickListener { baseDialog, view ->
                        presenter!!.deleteShopCarGoodsOne(
                            productId,
                            model!!.goodsId,
                            type
                        )
                        // The returned false is the OK-button listener's result for the
                        // confirmation dialog; the delete request has already been sent.
                        false
                    }
                }
            }
            // Returning true reports the long press as consumed.
            true
        }
    }

    /**
     * Point carts use a different delete background color. A tap asks for confirmation, then
     * deletes by productId and goodsId; a row with a null productId ignores the tap.
     */
    private fun handleDelete(holder: BaseViewHolder, model: ShopCartGoodsListModel) {
        val deleteTv = holder.getView<TextView>(R.id.text_delete)
        var color = mContext.resources.getColor(R.color.color070506)
        deleteTv.setBackgroundColor(if (isPoint) mContext.resources.getColor(R.color.colore93246) else color)
        deleteTv.setOnClickListener(View.OnClickListener { v: View? ->
            val productId = model!!.productId
            if (productId == null) return@OnClickListener
            MessageDialog.show(
                activity as AppCompatActivity,
                "温馨提示",
                "确定要删除商品？",
                "确定",
                "取消"
            ).setOnOkButtonClickListener { baseDialog, view ->
                presenter!!.deleteShopCarGoodsOne(productId, model!!.goodsId, type)
                false
            }
        })
    }

    /**
     * Hidden in point carts and for goodsStatus 2. A tap sends a list holding only this row's id
     * to collectionGoodsSuccess.
     */
    private fun handleFavorAdd(holder: BaseViewHolder, model: ShopCartGoodsListModel) {
        val textFavorAdd = holder.getView<TextView>(R.id.text_favor_add)
        textFavorAdd.visibility =
            if (isPoint || (model.goodsStatus == 2)) View.GONE else View.VISIBLE
        textFavorAdd.setOnClickListener { v: View? ->
            val ids = ArrayList<Int?>()
            ids.add(model!!.id)
            if (presenter != null) presenter.collectionGoodsSuccess(ids)
        }
    }

    /**
     * Builds the price as an HTML string, with the money part in the accent color. Point carts
     * always show points, then "+¥" and the price, behind the points icon. Other carts hide the
     * price when sellPrice is null or zero.
     */
    private fun setItemPrice(holder: BaseViewHolder, model: ShopCartGoodsListModel) {
            val price = holder.getView<TextView>(R.id.tv_item_goods_price)
            val min = model!!.sellPrice
            val minPoints = model!!.activityPoint
            var stringBuffer = StringBuffer()
            if (isPoint) {
                val drawable = mContext.resources.getDrawable(R.mipmap.jf_icon)
                price.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                price.compoundDrawablePadding = 10

                stringBuffer = StringBuffer()
                    .append("" + minPoints)
                    .append("<font color='#e93246'> +¥ ")
                    .append(min)
                    .append("</font>")
            } else {
                // compareTo is used so that values like 0.00 also count as zero, whatever their
                // BigDecimal scale.
                if (min == null || min!!.compareTo(BigDecimal("0")) == 0) {
                    price.visibility = View.GONE
                    return
                }
                // Example: activityPoint 200 and sellPrice 9.90 give "200" followed by a colored "
                // ¥ 9.90", behind the points icon. With no points, the icon is removed and only
                // the money part shows.
                if (minPoints != null && minPoints > 0) {
                    val drawable = mContext.resources.getDrawable(R.mipmap.jf_icon)
                    price.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    price.compoundDrawablePadding = 10
                    stringBuffer.append(minPoints)
                } else {
                    price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                // A negative sellPrice adds no money part, leaving only points or empty text.
                if (min!!.compareTo(BigDecimal("0")) > 0) {
                    stringBuffer.append("<font color='#e93246'> ¥ ")
                    stringBuffer.append(min)
                    stringBuffer.append("</font>")
                }
            }
            // Visibility is set again because an earlier bind of this recycled view may have
            // hidden the price.
            price.text = Html.fromHtml(stringBuffer.toString())
            price.visibility = View.VISIBLE
            CommonUtils.setTextFonts(price, mContext)
    }

    /**
     * Derived from type on each access; "gift" mode hides the promotion, countdown and arrow
     * views, and shows the remaining gift count.
     */
    private val isGift: Boolean
        get() = "gift" == type

    /**
     * "point" mode changes the price format and the launch argument, and hides the attribute,
     * collect and promotion-related controls.
     */
    private val isPoint: Boolean
        get() = "point" == type
}
