/*
 * Binds each lucky draw winner row with an avatar image and a masked nickname.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.model.LuckyDrawInfo;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LuckyDrawWinnersListAdapter extends BaseQuickAdapter<LuckyDrawInfo.WinnerInfo, BaseViewHolder> {

    public LuckyDrawWinnersListAdapter() {
        super(R.layout.item_lucky_draw_winners_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, LuckyDrawInfo.WinnerInfo winnerInfo) {
        ImageLoader.displayImage(mContext, winnerInfo.getAvatarUrl() + "?x-oss-process=style/goods-middle", (ImageView) holder.itemView.findViewById(R.id.iv_avatar));
        // Only the first character of the username is shown, followed by two asterisks; "Alice"
        // becomes "A**".
        holder.setText(R.id.tv_nickname, winnerInfo.getUsername().charAt(0) + "**");
    }
}
