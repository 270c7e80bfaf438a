/*
 * Lists replay entries as cover images only. Each row loads the item's image into iv_cover with
 * ImageLoader, and this adapter sets no text or click handling.
 */
package com.ixriria.aumall.modules.home_found.new_find.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.new_find.model.PlayBackVosDTO;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LivePlaybackAdapter extends BaseQuickAdapter<PlayBackVosDTO, BaseViewHolder> {

    public LivePlaybackAdapter() {
        super(R.layout.item_live_playback);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayBackVosDTO item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageLoader.displayImage(mContext, item.getImage(), iv_cover);
    }
}
