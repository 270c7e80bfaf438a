/*
 * Shows recommended anchors as an avatar and a name. headImg is loaded through
 * ImageLoader.displayHeadImage rather than the plain displayImage used for other pictures, and
 * userName fills tv_name. No click handling is registered here.
 */
package com.ixriria.aumall.modules.home_found.new_find.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLiveDTO;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LiveRecommendAdapter extends BaseQuickAdapter<FindLiveDTO.SuggestAnchorsDTO, BaseViewHolder> {

    public LiveRecommendAdapter() {
        super(R.layout.item_live_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindLiveDTO.SuggestAnchorsDTO item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageLoader.displayHeadImage(mContext, item.getHeadImg(), iv_avatar);
        helper.setText(R.id.tv_name, item.getUserName());
    }
}
