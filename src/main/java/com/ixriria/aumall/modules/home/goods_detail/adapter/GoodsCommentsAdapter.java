/*
 * Renders product review rows: content, a masked buyer name, the time and selected spec, an
 * avatar, a row of star icons, a badge and an optional grid of review photos. convert runs the
 * badge step, then the text and star step, then builds the photo grid from a comma-separated image
 * field. The photos use the nested ImageAdapter, which sizes three cells per row and, on a tap,
 * opens LargeImageFragment with the tapped position and the full address list. The Activity given
 * to the constructor must be a FragmentActivity, because it is cast when the photo adapter is
 * created.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.dialogFragment.LargeImageFragment;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsComments;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.utils.PViewSizeUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentsAdapter extends BaseQuickAdapter<GoodsComments.Comments, BaseViewHolder> {
    private Activity mActivity;

    /**
     * Shared buffer reused for the masked name and the time line; it is cleared before each use.
     */
    private StringBuilder stringBuilder = new StringBuilder();


    public GoodsCommentsAdapter(List data, Activity activity) {
        super(R.layout.item_dialog_comments, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsComments.Comments item) {

        setVisibility(helper, item);

        setData(item, helper);
        RecyclerView image_group = helper.getView(R.id.image_group);
        // An empty image field hides the grid.
        if (TextUtils.isEmpty(item.getEvaluationImg())) {
            image_group.setVisibility(View.GONE);
        } else {
            image_group.setVisibility(View.VISIBLE);

            String evaluationImg = item.getEvaluationImg();
            // A value made only of commas, such as ",", splits into zero entries and skips the
            // grid setup.
            String[] split = evaluationImg.split(",");
            if (split != null && split.length > 0) {
                List<String> urlList = new ArrayList<>();
                for (String s : split) {
                    // Each address gets an image style query appended before it is displayed and
                    // before it is handed to the large-image view.
                    String s1 = s + "?x-oss-process=style/goods-lager";
                    urlList.add(s1);
                }

                GridLayoutManager gridLayoutManager = new GridLayoutManager(image_group.getContext(), 3);
                image_group.setLayoutManager(gridLayoutManager);
                // A new layout manager and photo adapter are set on every bind, replacing whatever
                // a recycled row held.
                image_group.setAdapter(new ImageAdapter(urlList, (FragmentActivity) mActivity));

                // Decorations pile up on a RecyclerView, so the spacing is added only the first
                // time this holder's grid is set up; otherwise each rebind would add another gap.
                if (image_group.getItemDecorationCount() == 0) {
                    image_group.addItemDecoration(new GridItemDecoration.Builder(mActivity)
                            .setColorResource(R.color.white)
                            .setHorizontalSpan(R.dimen.space_5)
                            .setVerticalSpan(R.dimen.space_5)
                            .build());
                }
            }
        }

    }

    private void setData(GoodsComments.Comments item, BaseViewHolder helper) {
        TextView tex_content = helper.getView(R.id.comment_content);
        tex_content.setText(item.getContent());

        TextView textBuyerName = helper.getView(R.id.buyer_name);

        stringBuilder.delete(0, stringBuilder.length());
        // The name is masked to its first and last characters around three asterisks; for example,
        // "abcde" shows "a***e" and "a" shows "a***a".
        stringBuilder.append(item.getUsername().charAt(0));
        stringBuilder.append("***");
        stringBuilder.append(item.getUsername().charAt(item.getUsername().length() - 1));
        textBuyerName.setText(stringBuilder.toString());

        TextView textView = helper.getView(R.id.text_select_attr_time);
        stringBuilder.delete(0, stringBuilder.length());
        stringBuilder.append(item.getCreateTime());
        stringBuilder.append("   规格:");
        stringBuilder.append(item.getSelectAttr());
        textView.setText(stringBuilder.toString());

        ImageView avatar = helper.getView(R.id.avatar);
        // An isAnonymous value of 0 shows the app launcher icon instead of the user's picture.
        if (item.getIsAnonymous() == 0) {
            ImageLoader.displayMipmapImage(R.mipmap.ic_launcher, avatar);
        } else {
            ImageLoader.displayImage(mActivity, item.getUserImage(), avatar);
        }

        LinearLayout star_group = helper.getView(R.id.star_group);
        // Old stars are removed first because the holder may be recycled; without this, stars from
        // earlier rows would add up.
        star_group.removeAllViews();
        int star = item.getStar();

        // Adds one 10dp square icon per star; for example, a star value of 4 adds four icons, and
        // zero or a negative value adds none.
        for (int i = 0; i < star; i++) {
            ImageView starImage = new ImageView(mActivity);
            ViewGroup.LayoutParams layoutParams = starImage.getLayoutParams();

            int dp2px = DpUtils.dp2px(10f);

            // A newly created ImageView has no layout params yet, so LinearLayout params are made
            // here.
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(dp2px, dp2px);
            }
            layoutParams.width = dp2px;
            layoutParams.height = dp2px;

            starImage.setLayoutParams(layoutParams);
            starImage.setImageResource(R.mipmap.stars_icon);

            star_group.addView(starImage);
        }
    }

    private void setVisibility(BaseViewHolder helper, GoodsComments.Comments item) {
        // An isSelect value of 0 shows the badge view; any other value hides it.
        if (item.getIsSelect() == 0) {
            helper.getView(R.id.high_quality_comment).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.high_quality_comment).setVisibility(View.GONE);
        }
        helper.getView(R.id.line_view).setVisibility(View.VISIBLE);
    }


    public static class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private FragmentActivity mContext;
        private ArrayList<String> mUrl;

        public ImageAdapter(List data, FragmentActivity context) {
            super(R.layout.comment_image, data);
            this.mContext = context;
            // Keeps the full address list so that a tap can pass every photo to the large-image
            // view.
            mUrl = (ArrayList<String>) data;

        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {

            // Cell width is the screen width minus 35dp, split three ways. For example, a 1080px
            // screen at density 3 (35dp = 105px) gives 325px; 1f is passed as the ratio.
            PViewSizeUtils.setViewSize(holder.getView(R.id.comment_images_rootView), (PViewSizeUtils.getScreenWidth(mContext) - PViewSizeUtils.dp(mContext, 35)) / 3, 1f);

            ImageView images = holder.getView(R.id.comment_images);
            images.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ImageLoader.displayImage(mContext, item, images);

            // Position captured at bind time and used as the starting index in the large-image
            // view.
            int layoutPosition = holder.getLayoutPosition();
            images.setOnClickListener(v -> {
                LargeImageFragment.newInstance(layoutPosition, mUrl).show(mContext.getSupportFragmentManager(), "LargeImage");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
