/*
 * Binds user search results into rows showing the name, avatar, counts of works, fans and likes,
 * certification badges and a follow button. A follow tap passes the user's id to the listener
 * given to the constructor. The button's look is set only from the model's concern flag on each
 * bind.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.seeding.m.UserSearchModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.UserLevelUtils;
import com.ixriria.aumall.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class UserSearchAdapter extends BaseQuickAdapter<UserSearchModel, BaseViewHolder> {

    /**
     * Receives the id of the user whose follow button was tapped; its one method is the callback
     * itself.
     */
    public interface OnFollowButtonClickListener {
        void setOnFollowButtonClickListener(Integer userId);
    }

    private OnFollowButtonClickListener onFollowButtonClickListener;

    public UserSearchAdapter(List<UserSearchModel> list, OnFollowButtonClickListener onFollowButtonClickListener) {
        super(R.layout.item_usersearch, list);
        this.onFollowButtonClickListener = onFollowButtonClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSearchModel item) {
        TextView nameTV = helper.getView(R.id.name);
        TextView productTV = helper.getView(R.id.product);
        TextView fansTV = helper.getView(R.id.fans);
        TextView likedTV = helper.getView(R.id.liked);
        Button keepButton = helper.getView(R.id.button_keep);
        CircleImageView circleImageView = helper.getView(R.id.img_head);
        ImageView imgGold = helper.getView(R.id.golden_v);
        ImageView headFlagImage = helper.getView(R.id.image_head_flag);
        TextView textHeadFlag = helper.getView(R.id.text_head_flag);
        nameTV.setText(item.getUsername());
        // Each count is formatted with %d after a fixed Chinese prefix, so a note count of 12
        // shows "作品：12".
        productTV.setText(String.format("作品：%d", item.getNoteNum()));
        fansTV.setText(String.format("粉丝：%d", item.getFansNum()));
        likedTV.setText(String.format("获赞：%d", item.getLikeNum()));
        // Concern 0 shows "关注" on a selected button with white text, and 1 shows "已关注" on an
        // unselected button with black text.
        switch (item.getIsConcern()) {
            case 0:
                keepButton.setText("关注");
                keepButton.setSelected(true);
                keepButton.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 1:
                keepButton.setText("已关注");
                keepButton.setSelected(false);
                keepButton.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
        }

        String headico = item.getHeadIco();
        // An empty head icon path loads nothing and clears the image view, cancelling any load still
        // under way for the user shown before.
        if (!TextUtils.isEmpty(headico)) {
            ImageLoader.displayHeadImage(mContext, headico, circleImageView);
        } else {
            Glide.with(mContext).clear(circleImageView);
            circleImageView.setImageDrawable(null);
        }
        // The level-based styling uses black as the name colour in this list.
        UserLevelUtils.setUserIconByLevel(item.getCertificationLevel(), nameTV, R.color.black, imgGold, textHeadFlag, headFlagImage, mContext);

        keepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a tap only records analytics. The button text changes only
                // when the list rebinds with an updated concern flag.
                if (onFollowButtonClickListener != null) {
                    onFollowButtonClickListener.setOnFollowButtonClickListener(item.getUserId());
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
