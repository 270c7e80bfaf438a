/*
 * Shows one goods item's comments by hosting GoodsCommentsFragment. launchActivity stores goodsId
 * and productId as Intent extras. onCreate reads them and adds the fragment to comment_layout
 * under the tag "comment", or shows a fragment already held under that tag.
 */
package com.ixriria.aumall.modules.home.goods_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.modules.home.goods_detail.fragment.GoodsCommentsFragment
import kotlin.jvm.JvmStatic

class GoodsCommentsActivity : BaseActivity<BasePresenter<*>>() {
    /**
     * Both ids default to -1 when the extra is absent.
     */
    val goodsId by lazy { intent.getIntExtra("goodsId", -1) }
    val productId by lazy { intent.getIntExtra("productId", -1) }

    companion object {
        @JvmStatic
        fun launchActivity(context: Context, goodsId: Int, productId: Int) {
            val intent = Intent(context, GoodsCommentsActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("productId", productId)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_comments
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the tagged fragment, so looking it up
        // first avoids adding a second copy.
        val fragment = supportFragmentManager.findFragmentByTag("comment")
                ?: GoodsCommentsFragment.newInstance(goodsId, productId)
        //添加fragment
        val ft = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            // commitAllowingStateLoss still commits after state is saved, though the change may
            // then be lost.
            ft.show(fragment).commitAllowingStateLoss()
        } else {
            ft.add(R.id.comment_layout, fragment, "comment")
                    .commitAllowingStateLoss()

        }
    }
}
