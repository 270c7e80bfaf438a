/*
 * Draws a filled, light-coloured rounded rectangle as this layout's background, with a small
 * triangular hump rising from its top edge. The init block sets the sizes in pixels. onDraw then
 * traces one Path clockwise, from the top-left corner through the hump and the four corner arcs,
 * and fills it.
 */
package com.ixriria.aumall.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class HumpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val paint by lazy {
        Paint().apply {
            color = Color.parseColor("#F8F5EE")
            isAntiAlias = true
            strokeWidth = 0.5f.dp.toFloat()
            style = Paint.Style.FILL
        }
    }

    private var humpOffset = 0f //驼峰的位置
    private var humpHeight = 0f //驼峰高度，曲线高度
    private var humpWidth = 0f //驼峰的宽度
    private var rectRadius = 0f //矩形的圆角半径

    private val path by lazy { Path() }
    /**
     * Each corner oval is a square 2 × rectRadius wide. The ovals are built lazily, so they use
     * the width and height the view has at its first draw.
     */
    private val oval1 by lazy { RectF(0f, humpHeight, rectRadius * 2, rectRadius * 2 + humpHeight) }//矩形左上角的圆角
    private val oval2 by lazy { RectF(width - rectRadius * 2, humpHeight, width.toFloat(), rectRadius * 2 + humpHeight) }//矩形右上角的圆角
    private val oval3 by lazy {
        RectF(
            width - rectRadius * 2,
            height - rectRadius * 2,
            width.toFloat(),
            height.toFloat()
        )
    }//矩形右下角的圆角
    private val oval4 by lazy { RectF(0f, height - rectRadius * 2, rectRadius * 2, height.toFloat()) }//矩形左下角的圆角

    init {
        // ConstraintLayout, as a ViewGroup, skips onDraw by default; clearing this flag lets the
        // hump be painted.
        setWillNotDraw(false)
        humpOffset = 36f.dp.toFloat()
        humpHeight = 8f.dp.toFloat()
        humpWidth = 15f.dp.toFloat()
        rectRadius = 4f.dp.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        path.addArc(oval1, 180f, 90f) //左上角的圆角,弧线
        path.lineTo(humpOffset, humpHeight) //驼峰左
        // The apex is at y = 0, so the body's top edge sits humpHeight lower. For example, a 36dp
        // offset and a 15dp width put the apex at 43.5dp.
        path.lineTo(humpOffset + humpWidth / 2, 0f) //驼峰拐点
        path.lineTo(humpOffset + humpWidth, humpHeight) //驼峰右
        path.lineTo(width - rectRadius, humpHeight) //顶边

        path.arcTo(oval2, 270f, 90f) //右上角的圆角

        path.lineTo(width.toFloat(), height - humpHeight) //右侧竖线

        path.arcTo(oval3, 0f, 90f) //右下角的圆角

        path.lineTo(width - humpHeight, height.toFloat()) //底部横线

        path.arcTo(oval4, 90f, 90f) //左下角的圆角

        path.lineTo(0f, height - rectRadius - humpHeight) //左侧竖线
        canvas.drawPath(path, paint)
    }

    /**
     * Converts dp to pixels, rounded to the nearest whole pixel: at density 2.0, 4f becomes (8 +
     * 0.5).toInt() = 8.
     */
    private val Float.dp: Int get() = (this * context.resources.displayMetrics.density + 0.5).toInt()
}
