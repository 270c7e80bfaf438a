/*
 * Binds theme topic cards with a rank badge, title, introduction and banner image. Each card then
 * shows either a hot-comment strip or a join link that opens the topic's comment page in the
 * shared web view. Whether the rank badge appears depends on the title passed to setTitle, which
 * FindThemeFragment calls right after construction, before any row binds.
 */
package com.ixriria.aumall.modules.home_found.new_find.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_found.new_find.model.ThemeDTO;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.H5PathUtil;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 主题汇adapter
 */
public class ThemeAdapter extends BaseQuickAdapter<ThemeDTO, BaseViewHolder> {

    /**
     * Tab name. Rank badges appear only when it equals the literal checked in convert. It stays
     * null until setTitle is called.
     */
    private String title;

    public ThemeAdapter(List<ThemeDTO> data) {
        super(R.layout.item_find_theme, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeDTO item) {
        TextView topicId = helper.getView(R.id.topic_id);
        // The rank comes from the item's index in the data list, not from the adapter position, so
        // a header view does not shift the number; index 0 shows "1". If the same item object
        // appears twice, indexOf returns the first index for both.
        int pos = mData.indexOf(item);
        topicId.setText(pos + 1 +"");
        // 左上角的topicId 显示逻辑：title 为热门时只显示前三个
        if (TextUtils.equals(title, "热门") && helper.getLayoutPosition() < 3) {
            topicId.setVisibility(View.VISIBLE);
            topicId.setBackground(new DrawableCreator.Builder().setCornersRadius(0,
                    DpUtils.dp2px(5), DpUtils.dp2px(5), 0).setSolidColor(Color.parseColor(item.getTopicIdColor(pos))).build());
        } else {
            topicId.setVisibility(View.GONE);
        }
        ((TextView) helper.getView(R.id.text_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.text_content)).setText(item.getIntroduce());
        ImageView imageSrc = helper.getView(R.id.image_src);
        ImageLoader.displayBannerImage(mContext, item.getImg(), imageSrc);

        ViewGroup layoutHotRecommend = helper.getView(R.id.layout_hot_recommend);
        TextView textFlag = helper.getView(R.id.text_join);
        String hotComment = item.getHotComment();
        // A null or empty hot comment swaps the strip for the join link. The link reads the stored
        // user id when it is clicked, not when the row is bound.
        if (TextUtils.isEmpty(hotComment)) {
            layoutHotRecommend.setVisibility(View.GONE);
            textFlag.setVisibility(View.VISIBLE);
            textFlag.setOnClickListener(view -> {
                String userId = SPUtils.getInstance(mContext).getString("userId");
                CommonWebViewActivity.launchActivity(H5PathUtil.formatPathDetailPath(item.getGrassTopicId(),mContext),
                        String.format("https://h5.shop.example/app/index.html?id=%d&userId=%s&h5=123#/pages/commentList/commentList", item.getGrassTopicId(), userId, SPUtils.getToken())
                        , mContext, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            textFlag.setVisibility(View.GONE);
            layoutHotRecommend.setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.text_flag)).setText(hotComment);
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ThemeAdapter setTitle(String title) {
        this.title = title;
        return this;
    }
}
