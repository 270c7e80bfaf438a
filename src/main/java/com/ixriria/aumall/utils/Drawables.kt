/*
 * Each property is a getter, so every read builds a new Drawable with DrawableCreator. They are a
 * thin light grey outline with small corners, a light grey fill with larger corners, and a cream
 * fill with two corners rounded.
 */
package com.ixriria.aumall.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator

val greyBorderRounded: Drawable
    get() = DrawableCreator.Builder().setCornersRadius(5.dp.toFloat())
                .setStrokeColor(Color.parseColor("#dddddd"))
                .setStrokeWidth(1.dp.toFloat())
                .build()
val lightGreyFillRounded: Drawable
    get() = DrawableCreator.Builder().setCornersRadius(10.dp.toFloat())
                .setSolidColor(Color.parseColor("#F3F3F3"))
                .build()

val creamFillRoundedTopLeftBottomRight: Drawable
    get() = DrawableCreator.Builder().setCornersRadius(0f, 9.dp.toFloat(), 9.dp.toFloat(), 0f)
                .setSolidColor(Color.parseColor("#F8F5EE"))
                .build()
