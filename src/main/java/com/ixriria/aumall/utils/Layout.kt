package com.ixriria.aumall.utils

import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/*
 * Small helpers for building views in code (LinearLayout(ctx).apply { layout_width = match_parent })
 * and for paged lists in a SmartRefreshLayout.
 */

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

const val match_parent = ViewGroup.LayoutParams.MATCH_PARENT
const val wrap_content = ViewGroup.LayoutParams.WRAP_CONTENT
const val vertical = LinearLayout.VERTICAL
const val visible = View.VISIBLE
const val gone = View.GONE
const val bold = Typeface.BOLD
const val gravity_center = Gravity.CENTER
const val gravity_center_horizontal = Gravity.CENTER_HORIZONTAL
val ellipsize_end = TextUtils.TruncateAt.END

/**
 * Width of the view's layout params; setting it creates margin params when the view has none.
 */
var View.layout_width: Int
    get() = layoutParams?.width ?: 0
    set(value) {
        layoutParams = (layoutParams ?: ViewGroup.MarginLayoutParams(value, wrap_content)).apply { width = value }
    }

var View.layout_height: Int
    get() = layoutParams?.height ?: 0
    set(value) {
        layoutParams = (layoutParams ?: ViewGroup.MarginLayoutParams(wrap_content, value)).apply { height = value }
    }

private val layoutIds = HashMap<String, Int>()

/**
 * The id for a view built in code, by name: the same name gives the same id for the whole run.
 */
fun String.toLayoutId(): Int = synchronized(layoutIds) {
    layoutIds.getOrPut(this) { View.generateViewId() }
}

/**
 * holder.id._is("title") finds the id that "title".toLayoutId() gave.
 */
object LayoutIds

val BaseViewHolder.id: LayoutIds
    get() = LayoutIds

fun LayoutIds._is(name: String): Int = name.toLayoutId()

/**
 * A second tap within [time] ms calls [doubleClick]; any other tap calls [singleClick].
 */
fun View.setShakeClickListener(time: Long, doubleClick: (View) -> Unit, singleClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick < time) {
            lastClick = 0L
            doubleClick(it)
        } else {
            lastClick = now
            singleClick(it)
        }
    }
}

/**
 * The page the next load asks for; 1 after a pull to refresh.
 */
fun SmartRefreshLayout.getPage(): Int = SmartRefreshLayoutHelper.getPage(this)

/**
 * Joins the list to this layout: a pull to refresh loads page 1 and a pull up the next page, both
 * through [load]. Unlike SmartRefreshLayoutHelper.assemble, it loads nothing itself.
 */
fun <T> SmartRefreshLayout.assemble(recycler: RecyclerView, adapter: BaseQuickAdapter<T, *>, load: () -> Unit) {
    if (recycler.adapter !== adapter) {
        recycler.adapter = adapter
    }
    SmartRefreshLayoutHelper.setAdapter(this, adapter)
    SmartRefreshLayoutHelper.initRefreshListener(this) { load() }
}

/**
 * Takes in one loaded page, as SmartRefreshLayoutHelper.onSuccess.
 */
fun <T> SmartRefreshLayout.onSuccess(list: List<T>?, onRefresh: () -> Unit, onLoadMore: () -> Unit) {
    SmartRefreshLayoutHelper.onSuccess(this, list, { onRefresh() }, { onLoadMore() })
}
