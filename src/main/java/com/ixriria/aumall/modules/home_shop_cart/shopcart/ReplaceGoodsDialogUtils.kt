/*
 * Drives a bottom dialog for exchanging goods under a promotion. checkReplaceGoods asks the
 * presenter to validate the request. On success, getDate loads the exchange list for that
 * promotion and builds or refreshes the dialog. The inflated view, the dialog and the adapter are
 * created once and reused on later shows, while the click handlers are rebound each time.
 * Confirming posts the exchange and hands the server message to onPostSuccess.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart

import android.app.Dialog
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.view.BottomDialogBuilder
import com.ixriria.aumall.modules.home_shop_cart.shopcart.adapter.ReplaceGoodsDialogAdapter
import com.ixriria.aumall.modules.replacegoods.model.ReplaceGoodsModel
import com.ixriria.aumall.utils.DpUtils

class ReplaceGoodsDialogUtils(var activity: BaseActivity<*>, var onPostSuccess: (String) -> Unit) {
    var presenter = ReplaceGoodsPresenter(activity)
    private var bottomExchangeGoodsDialog: Dialog? = null
    private var goodsView: View? = null
    private var dialogAdapter: ReplaceGoodsDialogAdapter? = null
    fun getDate(promotionId: Int) {
        presenter.getReplaceGoodsListData(promotionId) {
            createGoodsBottomDialog(it, onPostSuccess)
        }
    }

    fun checkReplaceGoods(goodsId: Int?, num: Int?, productId: Int?, promotionId: Int?, status: Int?) {
        presenter.checkReplaceGoods(goodsId, num, productId, promotionId, status) {
            getDate(it)
        }
    }

    fun dismiss() {
        // Does nothing if no dialog has been shown yet.
        bottomExchangeGoodsDialog ?: return
        bottomExchangeGoodsDialog!!.dismiss()
    }

    private fun createGoodsBottomDialog(goodsModel: ReplaceGoodsModel, onPostSuccess: (String) -> Unit) {
        // Inflated only on the first show; later calls reuse the same view and dialog.
        if (goodsView == null) {
            goodsView = LayoutInflater.from(activity).inflate(R.layout.dialog_goods_redempt_view, null, false)
        }

        if (bottomExchangeGoodsDialog == null) {
            bottomExchangeGoodsDialog = BottomDialogBuilder(activity, goodsView).create()
        }

        // Listeners are reset on every show, so the confirm button posts the promotionId of the
        // latest goodsModel.
        goodsView!!.apply {
            findViewById<ImageView>(R.id.image_close_dialog).setOnClickListener {
                bottomExchangeGoodsDialog?.dismiss()
            }
            findViewById<TextView>(R.id.text_dialog_title).apply {
                text = Html.fromHtml(goodsModel.sumTitle)
                layoutParams.height = DpUtils.dp2px(25f)
            }

            findViewById<RecyclerView>(R.id.recycler_goods).apply {
                // The first show creates the adapter with this helper and that promotionId. Later
                // shows only swap the list through setNewData, so the adapter keeps the first
                // promotionId.
                dialogAdapter?.let {
                    it.setNewData(goodsModel.list)
                } ?: let {
                    dialogAdapter = ReplaceGoodsDialogAdapter(goodsModel.list, this@ReplaceGoodsDialogUtils, goodsModel.promotionId)
                    adapter = dialogAdapter
                }
            }

            findViewById<TextView>(R.id.text_sure).setOnClickListener {
                presenter.postReplaceGoodsByPromotionId(goodsModel.promotionId, onPostSuccess)
            }

            bottomExchangeGoodsDialog!!.setContentView(goodsView)
            bottomExchangeGoodsDialog!!.show()
        }
    }
}
