/*
 * Binds each watch-history entry to a card with thumbnail, host avatar and name, live status,
 * visitor count and title, and reports taps on the card as a child click.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.model.LiveWatchHistory;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.view.BLTextView;

public class LiveWatchHistoryAdapter extends BaseQuickAdapter<LiveWatchHistory.LiveWatchHistoryInfo, BaseViewHolder> {

    public LiveWatchHistoryAdapter() {
        super(R.layout.item_live_watch_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveWatchHistory.LiveWatchHistoryInfo item) {
        // A fixed image-processing style query is appended to both image URLs.
        ImageLoader.displayImage(mContext, item.getImage() + "?x-oss-process=style/goods-middle", (ImageView) helper.itemView.findViewById(R.id.iv_live_thumb));
        ImageLoader.displayImage(mContext, item.getAnchorHeadImg() + "?x-oss-process=style/goods-middle", (ImageView) helper.itemView.findViewById(R.id.iv_host_avatar));
        helper.setText(R.id.tv_host_nickname, item.getAnchorName());
        BLTextView tvStatus = helper.getView(R.id.tv_live_status);
        tvStatus.setText(item.getStatusStr());
        // Status 2 disables the label and status 3 selects it, so each has its own state-based
        // look; other values leave it enabled and unselected.
        tvStatus.setEnabled(item.getStatus() != 2);
        tvStatus.setSelected(item.getStatus() == 3);
        helper.setText(R.id.tv_current_online_user, item.getVisitorNum() + "人");
        helper.setText(R.id.tv_live_name, item.getTitle());
        // The followed tag is visible only when the host is followed.
        helper.setGone(R.id.tv_followed, item.isConcerned());
        // Taps on the card reach the adapter's item-child click listener rather than the item
        // click listener.
        helper.addOnClickListener(R.id.rl_live);
    }
}
