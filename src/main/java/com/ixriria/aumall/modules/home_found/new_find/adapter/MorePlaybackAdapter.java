/*
 * Binds each replay item to a card with its title, description, cover, status, host avatar and
 * name, viewer count and up to five products. Taps on the title, description, cover or product
 * strip open PlaybackActivity. A play button, shown only for video covers, opens
 * VideoPreviewActivity. The share icon builds a BottomShareModel and hands it to the
 * BottomShareDialogUtils passed to the constructor. Each click handler runs its action first and
 * then reports the view to SensorsDataAutoTrackHelper.
 */
package com.ixriria.aumall.modules.home_found.new_find.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.activity.PlaybackActivity;
import com.ixriria.aumall.modules.Live.activity.VideoPreviewActivity;
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel;
import com.ixriria.aumall.modules.home_found.new_find.model.PlayBackVosDTO;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 直播回放列表适配器
 */
public class MorePlaybackAdapter extends BaseQuickAdapter<PlayBackVosDTO, BaseViewHolder> {

    /**
     * Supplied by the owner and used for every share from this adapter. It must be non-null before
     * any share icon is tapped.
     */
    private BottomShareDialogUtils bottomShareDialogUtils;

    public MorePlaybackAdapter(BottomShareDialogUtils bottomShareDialogUtils) {
        super(R.layout.item_live_square_list);
        this.bottomShareDialogUtils = bottomShareDialogUtils;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayBackVosDTO item) {
        TextView text_live_title = helper.getView(R.id.text_live_title);
        text_live_title.setText(item.getTitle());

        TextView text_live_des = helper.getView(R.id.text_live_des);
        text_live_des.setText(item.getDescription());

        ImageView image_live_logo = helper.getView(R.id.image_live_logo);
        ImageLoader.displayBannerImage(mContext, item.getImage(), image_live_logo);

        helper.setText(R.id.text_status_name, item.getStatusString());

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageLoader.displayHeadImage(mContext, item.getUserHeadIco(), iv_avatar);
        helper.setText(R.id.tv_nickname, item.getUserName());

        // Listeners are set on every bind, replacing those of the item a recycled row showed
        // before, so each one captures the current item.
        helper.getView(R.id.iv_share).setOnClickListener(v -> {
            share(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A visitor count of 12, for example, shows "12人观看".
        helper.setText(R.id.text_look_num, item.getVisitorNum() + "人观看");

        TextView tv_manager = helper.getView(R.id.tv_manager);
        ImageView play_button = helper.getView(R.id.play_button);
        ConstraintLayout cl_goods = helper.getView(R.id.cl_goods);

        // Visibility is set in both branches because rows are recycled. A cover type of 2 shows
        // the play button, and any other type hides it.
        if (item.getCoverType() == 2) {
            play_button.setVisibility(View.VISIBLE);
            play_button.setOnClickListener(v -> {
                VideoPreviewActivity.Companion.launchActivity(ImageLoader.handleImagePath(item.getCoverVideo()), mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            play_button.setVisibility(View.GONE);
        }

        text_live_title.setOnClickListener(v -> {
            launchPlaybackActivity(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        text_live_des.setOnClickListener(v -> {
            launchPlaybackActivity(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        image_live_logo.setOnClickListener(v -> {
            launchPlaybackActivity(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cl_goods.setOnClickListener(v -> {
            launchPlaybackActivity(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Always hidden in this list.
        tv_manager.setVisibility(View.GONE);

        List<PlayBackVosDTO.ShelveProductListDTO> goodList = item.getShelveProductList();
        // A null or empty product list hides the whole strip; otherwise showGoods fills its slots.
        if (goodList == null || goodList.isEmpty()) {
            cl_goods.setVisibility(View.GONE);
        } else {
            cl_goods.setVisibility(View.VISIBLE);
            showGoods(cl_goods, goodList);
        }
    }

    /**
     * Started from the adapter's context, with the item's live id, title and cover under the keys
     * liveId, liveTitle and liveImg.
     */
    private void launchPlaybackActivity(PlayBackVosDTO item) {
        Intent intent = new Intent(mContext, PlaybackActivity.class);
        intent.putExtra("liveId", item.getLiveId());
        intent.putExtra("liveTitle", item.getTitle());
        intent.putExtra("liveImg", item.getImage());
        mContext.startActivity(intent);
    }

    /**
     * Expects cl_goods to hold five image/price pairs as children in order. Slot i uses child i*2
     * for the picture and child i*2+1 for the price, so slot 2 reads children 4 and 5. With 3
     * goods, slots 0 to 2 are filled and slots 3 and 4 become INVISIBLE, keeping their space. A
     * null entry is blanked the same way, and goods after the fifth are not shown.
     */
    private void showGoods(ConstraintLayout cl_goods, List<PlayBackVosDTO.ShelveProductListDTO> goodList) {

        for (int i = 0; i < 5; i++) {
            ImageView image = (ImageView) cl_goods.getChildAt(i * 2);
            TextView price = (TextView) cl_goods.getChildAt(i * 2 + 1);
            if (goodList.size() > i) {
                PlayBackVosDTO.ShelveProductListDTO goods = goodList.get(i);
                if (goods != null) {
                    // A recycled row may have hidden this slot for an item with fewer goods.
                    image.setVisibility(View.VISIBLE);
                    price.setVisibility(View.VISIBLE);
                    ImageLoader.displayImage(mContext, goods.getImg(), image);
                    // The price text is "¥ " followed by sellPrice as given, so 19.9 shows "¥
                    // 19.9".
                    price.setText("¥ " + goods.getSellPrice());
                    CommonUtils.setTextFonts(price, mContext);
                    continue;
                }
            }
            image.setVisibility(View.INVISIBLE);
            price.setVisibility(View.INVISIBLE);
        }
    }

    private void share(PlayBackVosDTO item) {
        // Status 1 means a public replay exists; otherwise the status stays 0 and the share points
        // to the live room. With makePublic 1 and status 4 the type is "playBack", and with
        // makePublic 1 and status 2 it is "live".
        int status = 0;
        if (item.getMakePublic() == 1 && item.getStatus() == 4) {//有回放时，【观看回放】
            status = 1;
        }

        BottomShareModel bottomShareModel = new BottomShareModel();

        HashMap<String, Object> WeChatParams = new HashMap<>();
        bottomShareModel.setShareTitle("");
        bottomShareModel.setWechatTitle(item.getTitle()); //标题
        bottomShareModel.setWechatImage(item.getImage()); //图片
        bottomShareModel.setShareFriendPicture(true); // 是否是全图分享

        HashMap<String, Object> WordParams = new HashMap<>();
        // Both parameter maps carry the live id as a string: the word-share map names it "value"
        // and the WeChat map names it "content".
        WordParams.put("type", (0 == status) ? "live" : "playBack");
        WordParams.put("value", String.valueOf(item.getLiveId()));
        WordParams.put("image", item.getImage());
        WordParams.put("title", item.getTitle());
        bottomShareModel.setShareWordParams(WordParams);

        WeChatParams.put("title", item.getTitle());
        // Makes the same choice as the word-share type above, with the condition written the other
        // way round.
        WeChatParams.put("type", (status != 0) ? "playBack" : "live");
        WeChatParams.put("content", String.valueOf(item.getLiveId()));
        WeChatParams.put("image", item.getImage());
        bottomShareModel.setShareWeChatParams(WeChatParams);

        showShareDialog(bottomShareModel);
    }

    /**
     * The first callback receives the dialog's buttons and hides save-to-album and copy-link. The
     * other five callbacks do nothing and return null.
     */
    private void showShareDialog(BottomShareModel bottomShareModel) {
        bottomShareDialogUtils.showBottomWindowShare(bottomShareModel,
                //展示界面 ，获取view，以及需要隐藏的按钮
                (imageWei, imageFriend, textSaveAlbum, textCopyWord, textCopyLinks) -> {
                    textSaveAlbum.setVisibility(View.GONE);
                    textCopyLinks.setVisibility(View.GONE);
                    return null;
                }
                , () -> null
                , () -> null
                , () -> null
                , () -> null
                , () -> null
        );
    }
}
