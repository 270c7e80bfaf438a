/*
 * Binds each DynamicItemModel into a staggered-grid card and routes taps on the card to a live,
 * playback or detail screen. Each card shows a cover image, title, author avatar and name, a
 * status label and a like or view count. convert fills the views through handleItemTypeGrass,
 * which ends with handleImageHeadFlag, and then installs the card click handler. An item counts as
 * live only when its live id is non-null, and that one test decides both where a tap goes and
 * whether the counter shows views or a tappable like button. Likes go through the shared
 * DynamicPresenter, whose callback writes the new count and status back into the model and redraws
 * the whole list.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity;
import com.ixriria.aumall.modules.Live.activity.PlaybackActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.model.DynamicItemModel;
import com.ixriria.aumall.modules.home_found.seeding.falls.presenter.DynamicPresenter;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.UserLevelUtils;
import com.ixriria.aumall.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ChildDynamicAdapter extends BaseQuickAdapter<DynamicItemModel, BaseViewHolder> {

    /**
     * Set through setHeaderViewAsFlow and read when a header is attached: false makes headers span
     * every column, and true lets them sit in one column like an ordinary card.
     */
    private boolean headerViewAsFlow;

    /**
     * Receives like requests from non-live cards; the adapter keeps no like state of its own and
     * depends on the presenter's callback to update the model.
     */
    private DynamicPresenter presenter;

    public ChildDynamicAdapter(List<DynamicItemModel> list, DynamicPresenter presenter) {
        // Every row uses the single item_child_dynamic layout, and the list is handed to the base
        // adapter to hold.
        super(R.layout.item_child_dynamic, list);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicItemModel item) {
        handleItemTypeGrass(helper, item);
        setItemClickListener(helper, item);
    }

    private void setItemClickListener(BaseViewHolder helper, DynamicItemModel dynamicItemModel) {
        // The listener is replaced on every bind, so a recycled view opens the item it currently
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Live items with status 4 open playback, passing the live id under the "liveId"
                // extra; any other live status, such as 3, opens the guest living screen. Non-live
                // items open the detail screen with the item id.
                if (isLive(dynamicItemModel)) {
                    // status 4 is a playback
                    if (dynamicItemModel.getStatus() == 4) {
                        Intent intent = new Intent(mContext, PlaybackActivity.class);
                        intent.putExtra("liveId", dynamicItemModel.getLiveId());
                        mContext.startActivity(intent);
                    } else {
                        // Casts the adapter's context to Activity, so this branch needs the list
                        // to be hosted in an Activity context.
                        GuestLivingActivity.launchActivity((Activity) mContext, dynamicItemModel.getLiveId());
                    }
                } else {
                    SeedingFallsDetailActivity.launchActivity(mContext, dynamicItemModel.getId());
                }

                // Reports the click to the analytics SDK after navigation has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void handleItemTypeGrass(BaseViewHolder helper, DynamicItemModel item) {
        // The photo field wins, and the image field is used only when photo is null or empty. For
        // example, photo "" with image "a.jpg" loads "a.jpg".
        String picPath;
        if (TextUtils.isEmpty(item.getPhoto())) {
            picPath = item.getImage();
        } else {
            picPath = item.getPhoto();
        }
        ImageView imageView = helper.getView(R.id.image_child_falls);
        if (!TextUtils.isEmpty(picPath)) {
            String url;
            // Full http or https URLs are used as they are. Any other value is treated as a
            // relative path and gets the static-image host prefix plus a mid-size processing style
            // query, so "p/1.jpg" becomes host + "p/1.jpg?x-oss-process=style/grass-middle".
            if (picPath.startsWith("http:") || picPath.startsWith("https:")) {
                url = picPath;
            } else {
                url = "https://static.images.example/" + picPath + "?x-oss-process=style/grass-middle";
            }
            loadingPic(url, imageView);
        } else {
            // With no path at all the placeholder is set directly, so a recycled card does not
            // keep another item's picture.
            imageView.setImageResource(R.mipmap.preloading_pic);
        }

        // A null featured flag counts as 0, which hides the badge; any non-zero value shows it.
        Integer isFeatured = item.isFeatured() == null ? 0 : item.isFeatured();
        ImageView imageFeature = helper.getView(R.id.feature_image);
        imageFeature.setVisibility(isFeatured == 0 ? View.GONE : View.VISIBLE);

        CircleImageView userHead = helper.getView(R.id.img_head);
        String headPic = item.getUserHeadIco();
        if (!TextUtils.isEmpty(headPic)) {
            ImageLoader.displayHeadImage(mContext, headPic, userHead);
        }
        TextView title = helper.getView(R.id.text_title);
        String dynamicTitle = item.getTitle();
        if (!TextUtils.isEmpty(dynamicTitle)) {
            title.setText(dynamicTitle);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        TextView likeNum = helper.getView(R.id.text_like_num);
        LinearLayout linearLayout = helper.getView(R.id.layout_like_num);
        ImageView playView = helper.getView(R.id.iv_play);
        // Only media type 2 shows the play overlay; a null type is treated as 0 and hides it.
        playView.setVisibility(2 == Integer.valueOf(item.getMediaType() == null ? 0 : item.getMediaType()) ? View.VISIBLE : View.GONE);

        //喜欢
        ImageView likeIcon = helper.getView(R.id.image_like_num);
        // Live cards hide the heart icon and show the view count in grey in place of a like count.
        if (isLive(item)) {
            likeIcon.setVisibility(View.GONE);
            likeNum.setText(item.getViewNum());
            likeNum.setTextColor(mContext.getResources().getColor(R.color.colorff999));

        } else {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the item id and model to the presenter. When it answers, the callback
                    // copies the returned like count and status into the model and calls
                    // notifyDataSetChanged, so every row rebinds and this card redraws from the
                    // updated model.
                    presenter.likeSave(item.getId(), item, new Function2<DynamicItemModel, LikeNumModel, Unit>() {
                        @Override
                        public Unit invoke(DynamicItemModel dynamicItemModel, LikeNumModel likeNumModel) {
                            dynamicItemModel.setLikeNum(likeNumModel.getLikeNum());
                            dynamicItemModel.setLikeStatus(likeNumModel.getLikeStatus());
                            notifyDataSetChanged();
                            return null;
                        }
                    });

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            likeNum.setText(String.valueOf(item.getLikeNum()));

            likeIcon.setVisibility(View.VISIBLE);
            // Like status 2 shows the filled heart in the primary colour; every other value shows
            // the outline heart in grey.
            if (item.getLikeStatus() == 2) {
                likeIcon.setImageResource(R.mipmap.liked_bj);
                likeNum.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                likeIcon.setImageResource(R.mipmap.like_bj);
                likeNum.setTextColor(mContext.getResources().getColor(R.color.colorff999));
            }
        }

        //头像
        handleImageHeadFlag(helper, item);


    }

    /**
     * Any non-null live id makes the item live, whatever its status.
     */
    private boolean isLive(DynamicItemModel item) {
        return item.getLiveId() != null;
    }

    /**
     * A null top flag counts as not pinned, and only the value 1 pins.
     */
    private boolean isTop(DynamicItemModel item) {
        if (item.getTop() == null) {
            return false;
        }
        return 1 == item.getTop();
    }

    /**
     * 如果是直播或者官方或者置顶 则显示头像用户信息标签
     */
    private void handleImageHeadFlag(BaseViewHolder helper, DynamicItemModel item) {
        ImageView imageHeadFlag = helper.getView(R.id.image_head_flag);
        TextView textHeadFlag = helper.getView(R.id.text_head_flag);
        TextView username = helper.getView(R.id.text_username);
        ImageView imageGolden = helper.getView(R.id.golden_v);
        // The level helper styles the name, gold badge and head flag views before the name text is
        // set; the same level is checked again below for the "官方" label.
        UserLevelUtils.setUserIconByLevel(item.getCertificationLevel(), username, R.color.color333, imageGolden, textHeadFlag, imageHeadFlag, mContext);
        username.setText(item.getUserName());
        TextView tvLabel = helper.getView(R.id.label);
        // The label follows a fixed priority: live status first, then pinned, then certification
        // level 1. A live item with status 3 gets "直播" and status 4 gets "回放". A live item with
        // any other status hides the label, even if it is also pinned or official.
        if (isLive(item)) {
            if (item.getStatus() == 3) {
                //直播
                tvLabel.setText("直播");
                // Each label gets a new drawable rounded only on its top-right and bottom-right
                // corners, 5 dp each, with its own solid colour.
                tvLabel.setBackground(new DrawableCreator.Builder()
                        .setCornersRadius(0, DpUtils.dp2px(5), DpUtils.dp2px(5), 0)
                        .setSolidColor(Color.parseColor("#FB1F8C"))
                        .build());

                tvLabel.setTextColor(Color.WHITE);
                tvLabel.setVisibility(View.VISIBLE);
            } else if (item.getStatus() == 4) {
                //回放
                tvLabel.setText("回放");
                tvLabel.setBackground(new DrawableCreator.Builder()
                        .setCornersRadius(0, DpUtils.dp2px(5), DpUtils.dp2px(5), 0)
                        .setSolidColor(Color.parseColor("#5FB2FE"))
                        .build());

                tvLabel.setTextColor(Color.WHITE);
                tvLabel.setVisibility(View.VISIBLE);
            } else {
                tvLabel.setVisibility(View.GONE);
            }
        } else if (isTop(item)) {
            //置顶
            tvLabel.setText("置顶");
            tvLabel.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(0, DpUtils.dp2px(5), DpUtils.dp2px(5), 0)
                    .setSolidColor(Color.parseColor("#DBC291"))
                    .build());

            tvLabel.setTextColor(Color.WHITE);
            tvLabel.setVisibility(View.VISIBLE);

        } else if (item.getCertificationLevel() != null && item.getCertificationLevel() == 1) {
            //官方
            tvLabel.setText("官方");
            tvLabel.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(0, DpUtils.dp2px(5), DpUtils.dp2px(5), 0)
                    .setSolidColor(Color.parseColor("#080606"))
                    .build());

            tvLabel.setTextColor(mContext.getResources().getColor(R.color.colordcc292));
            tvLabel.setVisibility(View.VISIBLE);


        } else {
            // The label is hidden when none of the three cases applies, so a recycled label does
            // not keep an old tag.
            tvLabel.setVisibility(View.GONE);
        }

    }

    private void loadingPic(String photo, ImageView imageView) {
        // The target width is half the screen width less 24 pixels. On a 1080 px screen that is
        // (1080 - 24) / 2 = 528. The division is done in integers before the result is widened to
        // float, so an odd remainder is dropped.
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        float wid = (screenWidth - 24) / 2;
        //图片宽度未知 配置 override
        RequestOptions simpleOptions = new RequestOptions()
                .placeholder(R.mipmap.preloading_pic)
                .error(R.mipmap.preloading_pic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // The request is tied to the application rather than the card's context, and it fixes only
        // the width. Target.SIZE_ORIGINAL leaves the height free, so the picture keeps its own
        // aspect ratio in the staggered column.
        RequestBuilder<Drawable> lo = Glide.with(MyAumallApp.getApplication()).load(photo)
                .override((int) wid, Target.SIZE_ORIGINAL);

        // dontTransform stops Glide from cropping or fitting the bitmap to the view. The options
        // add the placeholder for both loading and failure, with automatic disk caching.
        lo.dontTransform()
                .apply(simpleOptions)
                .into(imageView);
    }

    @Override
    public void setHeaderViewAsFlow(boolean headerViewAsFlow) {
        this.headerViewAsFlow = headerViewAsFlow;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Only rows inside a StaggeredGridLayoutManager have span parameters, and views under
        // other layout managers are left unchanged.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            // Only header rows are changed, and normal cards keep a single-column span.
            if (holder.getItemViewType() == BaseQuickAdapter.HEADER_VIEW) {
                params.setFullSpan(!headerViewAsFlow);
            }
        }
    }
}
