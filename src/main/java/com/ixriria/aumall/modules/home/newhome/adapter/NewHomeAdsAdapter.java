/*
 * Renders a mixed feed of GoodListInfo entries, choosing one of four layouts from each entry's
 * item type: 0 a goods card, 1 a single ad image, 2 a community post card, 3 an image banner.
 * convert dispatches on the type: goods cards are filled through GoodsAdapterUtil, ads and banners
 * through ImageLoader and CommonUtils, and post cards are drawn here from the entry's
 * MatterBBSDTO. A tap on a post's like area goes to the callback given at construction, with the
 * post id and the post, so the owner can send the like and redraw. The context must be an
 * Activity, because ad and banner items cast it to one.
 */
package com.ixriria.aumall.modules.home.newhome.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.GoodsAdapterUtil;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.UserLevelUtils;
import com.ixriria.aumall.view.CircleImageView;
import com.ixriria.aumall.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;

import java.util.List;

import rx.functions.Action2;

public class NewHomeAdsAdapter extends BaseMultiItemQuickAdapter<GoodListInfo, BaseViewHolder> {

    /**
     * May be null; a tap on the like area then only records the click for tracking.
     */
    private Action2<Integer, MatterBBSDTO> callback;
    public NewHomeAdsAdapter(List<GoodListInfo> data, Action2<Integer, MatterBBSDTO> callback) {
        super(data);
        this.callback = callback;
        // Each key here must match a case in convert and the values the list's owner sets with
        // setItemType.
        addItemType(0, R.layout.item_two_goods);
        addItemType(1,R.layout.item_one_photo_ad);
        addItemType(2, R.layout.item_child_falls);
        addItemType(3,R.layout.item_like_banner);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodListInfo goodListInfo) {
        // An item type outside 0 to 3 matches no case, and its view is left as inflated.
        switch (goodListInfo.getItemType()){
            case 0:
                GoodsAdapterUtil.handleGoodsAdapterDate(viewHolder,goodListInfo,mContext);
                break;
            case 1:
                RoundImageView imageView = viewHolder.getView(R.id.imageView);
                ImageLoader.setImageViewClickListenerToAdWithHeight(goodListInfo.getImageUnifyModel(),imageView,(Activity) mContext);
                break;
            case 2:
                handleItemTypeGrass(viewHolder,goodListInfo.getGrass());
                break;
            case 3:
                handleBannerType(viewHolder,goodListInfo);
                break;
        }
    }

    /**
     * Only the banner's height is set here, computed from its images; nothing else is bound for
     * type 3 in this method.
     */
    private void handleBannerType(BaseViewHolder viewHolder,GoodListInfo goodListInfo) {
        Banner banner = viewHolder.getView(R.id.banner);
        List<ImageUnifyModel> imageUnifyModels = goodListInfo.getBannerList();
        CommonUtils.setBannerHeight(banner,imageUnifyModels, (Activity) mContext);
    }

    private void handleItemTypeGrass(BaseViewHolder viewHolder, MatterBBSDTO item) {

        String photo = item.getPhoto();
        ImageView image = viewHolder.getView(R.id.image_child_falls);
        if(!TextUtils.isEmpty(photo)){
            // A photo without an http: or https: prefix is a relative path: it is expanded to a
            // full address on the image host with a resize style query appended. Absolute
            // addresses are loaded as they are.
            if(!photo.startsWith("http:") && !photo.startsWith("https:")){
                photo = "https://static.cdn.example/" + photo + "?x-oss-process=style/grass-middle";
            }
            loadingPic(photo,image);
        }else {
            // Setting the placeholder here also replaces any picture left over from a recycled
            // view.
            image.setImageResource(R.mipmap.preloading_pic);
        }

        //加精
        int isFeatured = item.getIsFeatured();
        ImageView iv_icon = viewHolder.getView(R.id.feature_image);
        // Any non-zero value shows the featured badge.
        iv_icon.setVisibility(isFeatured==0 ? View.GONE : View.VISIBLE);

        CircleImageView headImage = viewHolder.getView(R.id.iv_head);
        //用户头像
        String headIco = item.getHeadIco();
        if(!TextUtils.isEmpty(headIco)) {
            ImageLoader.displayHeadImage(mContext, headIco, headImage);
        }

        TextView title = viewHolder.getView(R.id.text_title);
        String sTitle = item.getTitle();
        if(!TextUtils.isEmpty(sTitle)){
            title.setText(sTitle);
            title.setVisibility(View.VISIBLE);
        }else {
            title.setVisibility(View.GONE);
        }

        TextView like_num = viewHolder.getView(R.id.text_like_num);
        like_num.setText(String.valueOf(item.getLikeNum()));

        LinearLayout layout_like = viewHolder.getView(R.id.layout_like_num);
        ImageView image_video = viewHolder.getView(R.id.iv_video);
        Integer mediaType = item.getMediaType();
        // Only media type 2 shows the video marker.
        image_video.setVisibility(mediaType==2?View.VISIBLE:View.GONE);
        // The listener is set again on every bind, so it refers to the post now shown in this
        // recycled view and not to an earlier one.
        layout_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null){
                    callback.call(item.getId(),item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ImageView image_like = viewHolder.getView(R.id.image_like_num);
        // The icon and the count colour both follow the like state, so the highlighted pair
        // appears only for liked posts.
        boolean like_status = item.isLikeStatus();
        if(like_status){
            image_like.setImageResource(R.mipmap.liked_bj);
            like_num.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else{
            image_like.setImageResource(R.mipmap.like_bj);
            like_num.setTextColor(mContext.getResources().getColor(R.color.colorff999));
        }

        handleImageHeadFlag(viewHolder,item);
    }

    private void handleImageHeadFlag(BaseViewHolder viewHolder,MatterBBSDTO bbsdto) {
        ImageView imageView = viewHolder.getView(R.id.image_head_flag);
        TextView label = viewHolder.getView(R.id.text_head_flag);
        TextView username = viewHolder.getView(R.id.text_username);
        ImageView goldenV = viewHolder.getView(R.id.golden_v);
        UserLevelUtils.setUserIconByLevel(bbsdto.getCertificationLevel(), username, R.color.color333, goldenV, label, imageView,mContext);
        username.setText(bbsdto.getUsername());
        TextView tv_label = viewHolder.getView(R.id.label);
        // Level 1 also shows the extra label on a dark background with two corners rounded by 5dp.
        // Every other level hides the label and removes any drawables around the user name.
        if(bbsdto.getCertificationLevel() == 1){
            tv_label.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(0, DpUtils.dp2px(5f), DpUtils.dp2px(5f), 0)
                    .setSolidColor(Color.parseColor("#080606"))
                    .build());
            tv_label.setVisibility(View.VISIBLE);
        }else {
            username.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tv_label.setVisibility(View.GONE);
        }
    }


    /**
     * Sizes the request to one column of the two-column grid. With a 1080-pixel screen the width
     * is (1080 - 24) / 2 = 528, and the integer division drops any half pixel before the value
     * becomes a float. The height is given as Target.SIZE_ORIGINAL, so only the width is bounded,
     * and dontTransform stops Glide from cropping or fitting the image to the view's scale type.
     * Loading through the application context ties the request to the app's lifetime rather than
     * the activity's.
     */
    private void loadingPic(String imageUrl, ImageView image) {
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        int spacing = 24;
        float columnWidth = (screenWidth - spacing) / 2;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.preloading_pic)
                .error(R.mipmap.preloading_pic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(MyAumallApp.getApplication()).load(imageUrl).override((int) columnWidth, Target.SIZE_ORIGINAL).dontTransform().apply(options).into(image);
    }
}
