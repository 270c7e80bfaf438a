package com.ixriria.aumall.modules.Live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.contract.LiveContract;
import com.ixriria.aumall.modules.Live.model.LiveCurrentOnlineUser;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.view.ConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Lists viewers currently in the room. Follow state comes from the item, which keeps the
 * presenter's latest reply.
 */
public class LiveCurrentOnlineUserAdapter extends BaseQuickAdapter<LiveCurrentOnlineUser, BaseViewHolder> {

    private com.ixriria.aumall.modules.Live.contract.LiveContract.Presenter presenter;
    /**
     * Created once and reused by every row. Each unfollow tap replaces its confirm listener, so
     * confirming acts on the row that was tapped last.
     */
    private ConfirmDialog dialog;

    public LiveCurrentOnlineUserAdapter(LiveContract.Presenter presenter) {
        super(R.layout.item_live_current_online_user);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCurrentOnlineUser item) {
        String img = item.getAvatarUrl();
        ImageLoader.displayImage(mContext, img + "?x-oss-process=style/goods-middle", (ImageView) helper.itemView.findViewById(R.id.iv_avatar));
        //会员等级
        helper.setText(R.id.tv_level, item.getMemberTypeStr());
        //用户名
        helper.setText(R.id.tv_nickname, item.getUsername());
        //观看时长
        helper.setText(R.id.tv_watch_time, "观看时长：" + TimeUtils.millis2FitTimeSpan(item.getDuration() * 1000, 4));
        TextView tvFollow = helper.getView(R.id.tv_follow);
        boolean flag = item.getFollowingStatus() > 0;//已关注
        tvFollow.setText(flag ? "已关注" : "关注");
        tvFollow.setSelected(flag);
        tvFollow.setTag(R.id.tv_follow, item);
        //关注或者取关
        tvFollow.setOnClickListener(view -> {
            // The button's selected state decides the action. It shows the item's latest status.
            if(tvFollow.isSelected()){
                //取关
                if(dialog == null){
                    dialog = ConfirmDialog.with((AppCompatActivity)mContext).setTitle("您确定取消关注该用户吗？");
                }
                dialog.setOnConfirmListener(view1 -> {
                    //取关需要给二次确认
                    followOrUnfollow(item,tvFollow);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                }).show();
            }else{
                //关注
                followOrUnfollow(item,tvFollow);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    //关注或者取关
    private void followOrUnfollow(LiveCurrentOnlineUser item, TextView tvFollow){
        // A reply greater than 0 means followed. The item keeps the reply, and the button is
        // updated only while it still shows that item.
        presenter.followOrUnfollow(item.getUserId(), integer -> {
            item.setFollowingStatus(integer);
            if (tvFollow.getTag(R.id.tv_follow) != item) {
                return;
            }
            boolean flag = integer > 0;//已关注
            tvFollow.setText(flag ? "已关注" : "关注");
            tvFollow.setSelected(flag);
        });
    }

}
