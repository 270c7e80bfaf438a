/*
 * Reads an image's pixel width and height over HTTP on a pool thread without decoding its pixels,
 * then posts the result to the handler thread. When the caller also wants the image, the body is
 * buffered so one download serves both callbacks. zoomViewByProportion then fits a view to that
 * aspect ratio. IO failures are only printed, and no callback runs.
 */
package com.ixriria.aumall.utils

import android.graphics.BitmapFactory
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class ImageSizeLoader {
    companion object {
        private val threadPoolUtils: ThreadPoolUtils = ThreadPoolUtils.getInstance()
        /**
         * Handler() binds to the looper of the thread that first initializes this companion, so
         * callbacks reach the main thread only if it touches this class first.
         */
        private val mMainHandler = Handler()
        fun getPicSize(path: String, onSuccess: (Int, Int) -> Unit) = getPicSize(path, onSuccess, null)

        fun getPicSize(
            path: String,
            onSuccess: (Int, Int) -> Unit,
            onLoadImageByInputStream: ((InputStream?) -> Unit)?
        ) {
            threadPoolUtils.threadPoolExecutor
                .execute {
                    var inputStream: InputStream? = null
                    try {
                        val realUrl = URL(ImageLoader.handleImagePath(path))
                        val connection = realUrl.openConnection() as HttpURLConnection?
                        inputStream = connection?.inputStream
                        // A network stream can be read only once, so the body is copied into
                        // memory and each consumer gets its own ByteArrayInputStream.
                        val bytes = if (onLoadImageByInputStream != null) inputStream?.readBytes() else null
                        val size = getImageSize(if (bytes != null) ByteArrayInputStream(bytes) else inputStream)
                        mMainHandler.post {
                            onSuccess(size!![0], size[1])
                            onLoadImageByInputStream?.invoke(bytes?.let { ByteArrayInputStream(it) })
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        if (inputStream != null) {
                            inputStream!!.close()
                        }
                    }
                }
        }

        /**
         * 调整view的大小，按图片宽高比例设置view的高度
         */
        fun zoomViewByProportion(view: View, width: Int, height: Int) {
            view.post {
                val imgWidth = view.width //当前的缩略图宽度
                //适应图片比例
                val params = view.layoutParams

                //根据当前缩略图控件大小调整显示（等比例缩放）
                val imgHeight = imgWidth * height / width
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = imgHeight
                Log.d("sss", "height:==== $imgHeight")
                view.layoutParams = params
            }
        }

        @JvmStatic
        private fun getImageSize(`is`: InputStream?): IntArray? {
            if (`is` == null) {
                return null
            }

            val options: BitmapFactory.Options = BitmapFactory.Options()
            // With this flag set, decodeStream fills only outWidth and outHeight and allocates no
            // bitmap.
            options.inJustDecodeBounds = true

            BitmapFactory.decodeStream(`is`, null, options)
            return intArrayOf(options.outWidth, options.outHeight)
        }
    }
}
