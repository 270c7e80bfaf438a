/*
 * Binds each ImageUnifyModel of an ad position into home_item_ad_position. ImageLoader loads the
 * image, sizes its height and attaches the click, and it needs mContext to be an Activity.
 */
package com.ixriria.aumall.modules.home.newhome.adapter

import android.app.Activity
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnePhotoAdapter(mdates: MutableList<ImageUnifyModel>): BaseQuickAdapter<ImageUnifyModel, BaseViewHolder>(R.layout.home_item_ad_position,mdates) {
    override fun convert(holder: BaseViewHolder?, item: ImageUnifyModel?) {
        if (holder == null||item == null) return
        ImageLoader.setImageViewClickListenerToAdWithHeight(item,holder.getView(R.id
                .imageView),mContext as Activity)
    }

}
