/*
 * Binds MatterBBSDTO items into a staggered grid that mixes content cards and goods cards, picking
 * the layout from the item type. Content cards show a cover image, featured badge, avatar, title,
 * play overlay, like count and an official label, while goods cards are filled by
 * GoodsAdapterUtil. A like tap is forwarded to whatever the constructor supplied: a
 * SeedingBBSPresenter, a SeedingNewFallsPresenter or an Action2 callback. The adapter never
 * changes like state itself, so the display follows the model on the next bind.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.adapter;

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
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.SeedingBBSPresenter;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.p.SeedingNewFallsPresenter;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.GoodsAdapterUtil;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.UserLevelUtils;
import com.ixriria.aumall.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import rx.functions.Action2;

public class ChildFallsAdapter extends BaseMultiItemQuickAdapter<MatterBBSDTO, BaseViewHolder> {

    /**
     * Set by the two presenter constructors and left null by the callback constructor; its runtime
     * type decides which likeSave is called.
     */
    private BasePresenter presenter;

    /**
     * Set only by the callback constructor; it receives the item id and model on each like tap.
     */
    private Action2<Integer, MatterBBSDTO> callback;

    private boolean headerViewAsFlow;

    public ChildFallsAdapter(List<MatterBBSDTO> list, Action2<Integer, MatterBBSDTO> callback) {
        super(list);
        // Type 0 maps to the content card layout and type 1 to the goods layout, and every
        // constructor registers the same pair.
        addItemType(0, R.layout.item_child_falls);
        addItemType(1, R.layout.item_two_goods);
        this.callback = callback;
    }

    public ChildFallsAdapter(List<MatterBBSDTO> list, SeedingBBSPresenter presenter) {
        super(list);
        this.presenter = presenter;
        addItemType(0, R.layout.item_child_falls);
        addItemType(1, R.layout.item_two_goods);
    }

    public ChildFallsAdapter(List<MatterBBSDTO> list, SeedingNewFallsPresenter presenter) {
        super(list);
        this.presenter = presenter;
        addItemType(0, R.layout.item_child_falls);
        addItemType(1, R.layout.item_two_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatterBBSDTO item) {
        // Dispatches on the item's own type value. Types 0 and 1 bind their card, and type 2 goes
        // to handleItemTypePublish, which sets nothing.
        switch (item.getItemType()) {
            case 0:
                handleItemTypeGrass(helper, item);
                break;
            case 1:
                handleItemTypeGoods(helper, item);
                break;
            case 2:
                handleItemTypePublish(helper);
                break;
        }
    }

    private void handleItemTypeGoods(BaseViewHolder helper, MatterBBSDTO item) {
        // Goods rows hand all view binding to the shared helper, passing the goods info object.
        GoodsAdapterUtil.handleGoodsAdapterDate(helper, item.getGoodsListInfoVO(), mContext);
    }

    private void handleItemTypePublish(BaseViewHolder helper) {
    }

    private void handleItemTypeGrass(BaseViewHolder helper, MatterBBSDTO item) {

        String photo = item.getPhoto();
        ImageView imageView = helper.getView(R.id.image_child_falls);
        if (!TextUtils.isEmpty(photo)) {
            String url;
            // Absolute http or https paths load directly, and relative paths get the static-image
            // host and the grass-middle style query added.
            if (photo.startsWith("http:") || photo.startsWith("https:")) {
                url = photo;
            } else {
                url = "https://static.images.example/" + photo + "?x-oss-process=style/grass-middle";
            }
            loadingPic(url, imageView);
        } else {
            imageView.setImageResource(R.mipmap.preloading_pic);
        }

        // Zero hides the featured badge, and any other value shows it.
        int isFeatured = item.getIsFeatured();
        ImageView imageFeature = helper.getView(R.id.feature_image);
        imageFeature.setVisibility(isFeatured == 0 ? View.GONE : View.VISIBLE);

        CircleImageView userHead = helper.getView(R.id.img_head);
        String headPic = item.getUserHeadico();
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
        final TextView likeNum = helper.getView(R.id.text_like_num);
        likeNum.setText(String.valueOf(item.getLikeNum()));

        LinearLayout linearLayout = helper.getView(R.id.layout_like_num);
        ImageView playView = helper.getView(R.id.iv_play);
        // Media type 2 shows the play overlay.
        playView.setVisibility(item.getMediaType() == 2 ? View.VISIBLE : View.GONE);

        //喜欢
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the grid sits inside the detail screen, that screen is told the like came
                // from "adapter" before the request is sent.
                if (mContext instanceof SeedingFallsDetailActivity) {
                    ((SeedingFallsDetailActivity) mContext).setTypeClickDetail("adapter");
                }

                // Both presenter types are checked separately, but each constructor sets only one
                // of them, so at most one likeSave runs; the callback also runs whenever it is
                // present.
                if (presenter != null) {
                    if (presenter instanceof SeedingBBSPresenter) {
                        ((SeedingBBSPresenter) presenter).likeSave(item.getId(), item);
                    }
                    if (presenter instanceof SeedingNewFallsPresenter) {
                        ((SeedingNewFallsPresenter) presenter).likeSave(item.getId(), item);
                    }
                }
                if (callback != null) {
                    callback.call(item.getId(), item);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //喜欢
        ImageView likeIcon = helper.getView(R.id.image_like_num);

        // A true like status shows the filled heart in the primary colour, and false shows the
        // outline heart in grey.
        if (item.isLikeStatus()) {
            likeIcon.setImageResource(R.mipmap.liked_bj);
            likeNum.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            likeIcon.setImageResource(R.mipmap.like_bj);
            likeNum.setTextColor(mContext.getResources().getColor(R.color.colorff999));
        }

        //头像
        handleImageHeadFlag(helper, item);

    }

    /**
     * 如果是官方 则显示头像用户信息标签
     */
    private void handleImageHeadFlag(BaseViewHolder helper, MatterBBSDTO item) {
        ImageView imageHeadFlag = helper.getView(R.id.image_head_flag);
        TextView textHeadFlag = helper.getView(R.id.text_head_flag);
        TextView username = helper.getView(R.id.text_username);
        ImageView imageGolden = helper.getView(R.id.golden_v);
        // Styles the name and badges from the certification level before the name text is set.
        UserLevelUtils.setUserIconByLevel(item.getCertificationLevel(), username, R.color.color333, imageGolden, textHeadFlag, imageHeadFlag, mContext);
        username.setText(item.getUserName());
        TextView tvLabel = helper.getView(R.id.label);
        // Level 1 gets the dark rounded label. Any other level clears every compound drawable on
        // the name and hides the label.
        if (item.getCertificationLevel() == 1) {
            //官方
            tvLabel.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(0, DpUtils.dp2px(5), DpUtils.dp2px(5), 0)
                    .setSolidColor(Color.parseColor("#080606"))
                    .build());
            tvLabel.setVisibility(View.VISIBLE);


        } else {
            username.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvLabel.setVisibility(View.GONE);
        }

    }

    private void loadingPic(String photo, ImageView imageView) {
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // The column width is (screen width - 24) / 2 in whole pixels, 528 on a 1080 px screen,
        // and is used as the fixed decode width.
        float wid = (screenWidth - 24) / 2;
        //图片宽度未知 配置 override
        RequestOptions simpleOptions = new RequestOptions()
                .placeholder(R.mipmap.preloading_pic)
                .error(R.mipmap.preloading_pic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // Only the width is fixed and the height stays original, so tall and short pictures keep
        // their proportions; dontTransform below avoids cropping.
        RequestBuilder<Drawable> lo = Glide.with(MyAumallApp.getApplication()).load(photo)
                .override((int) wid, Target.SIZE_ORIGINAL);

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
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            // Header rows span all columns unless headerViewAsFlow is true.
            if (holder.getItemViewType() == BaseQuickAdapter.HEADER_VIEW) {
                params.setFullSpan(!headerViewAsFlow);
            }
        }
    }
}
