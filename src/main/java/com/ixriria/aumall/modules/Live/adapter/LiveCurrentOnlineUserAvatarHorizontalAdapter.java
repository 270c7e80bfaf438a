/*
 * Shows a horizontal row of avatars from plain URL strings using the horizontal item layout. Each
 * bind loads the URL with the same fixed style query appended, and the adapter keeps no state of
 * its own.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LiveCurrentOnlineUserAvatarHorizontalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LiveCurrentOnlineUserAvatarHorizontalAdapter() {
        super(R.layout.item_live_current_online_user_avtar_horizontal);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.displayImage(mContext, item + "?x-oss-process=style/goods-middle", (ImageView) helper.itemView.findViewById(R.id.iv_avatar));
    }
}
