/*
 * Binds each avatar URL string in its list to the image in item_live_current_online_user_avatar.
 * It loads the URL with a fixed style query appended and keeps no state or click handling of its
 * own.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LiveCurrentOnlineUserAvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LiveCurrentOnlineUserAvatarAdapter() {
        super(R.layout.item_live_current_online_user_avatar);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.displayImage(mContext, item + "?x-oss-process=style/goods-middle", (ImageView) helper.itemView.findViewById(R.id.iv_avatar));
    }
}
