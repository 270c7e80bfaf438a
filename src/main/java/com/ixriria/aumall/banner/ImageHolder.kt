package com.ixriria.aumall.banner

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Banner page whose whole view is the image.
 */
class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view as ImageView
}
