/*
 * Shows a list of image urls in a full-screen dialog holding a ViewPager. Because this is a
 * singleton, its settings persist between uses: call the chained setters, then start(). start()
 * reads data and the loader once and builds a fresh dialog, pager and adapter each time, and the
 * caller's ShowImageViewInterface fills each page's ImageView.
 */
package com.ixriria.aumall.photo_viewer

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Full-screen pager over a list of image urls, opened at the tapped one. The caller loads each page
 * through ShowImageViewInterface. A tap on an image closes the viewer.
 */
object PhotoViewer {
    /**
     * Shared by every caller, so values from an earlier use stay until they are replaced.
     */
    private var data: List<String> = ArrayList()
    private var currentPage = 0
    private var container: View? = null
    private var showImageViewInterface: ShowImageViewInterface? = null

    interface ShowImageViewInterface {
        fun show(iv: ImageView, url: String)
    }

    fun setData(data: List<String>): PhotoViewer {
        // Copied, so later changes to the caller's list do not change the pages.
        this.data = ArrayList(data)
        return this
    }

    fun setCurrentPage(page: Int): PhotoViewer {
        currentPage = page
        return this
    }

    fun setImgContainer(container: View): PhotoViewer {
        this.container = container
        return this
    }

    fun setShowImageViewInterface(i: ShowImageViewInterface): PhotoViewer {
        showImageViewInterface = i
        return this
    }

    fun start(activity: AppCompatActivity) {
        // Taken into locals, so setter calls made while the dialog is open do not change what it
        // shows.
        val images = data
        val loader = showImageViewInterface
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pager = ViewPager(activity)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            // instantiateItem returns the ImageView itself, so the page key and its view are the
            // same object.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(parent: ViewGroup, position: Int): Any {
                val imageView = ImageView(parent.context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                loader?.show(imageView, images[position])
                imageView.setOnClickListener { dialog.dismiss() }
                parent.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                return imageView
            }

            override fun destroyItem(parent: ViewGroup, position: Int, obj: Any) {
                parent.removeView(obj as View)
            }
        }
        // Clamped into the valid range: with 3 images, a page of 5 becomes 2 and -1 becomes 0, and
        // with no images it is 0. The adapter is set first so the pager has pages to select.
        pager.currentItem = currentPage.coerceIn(0, maxOf(0, images.size - 1))
        dialog.setContentView(pager)
        dialog.setOnDismissListener { container = null }
        dialog.show()
    }
}
