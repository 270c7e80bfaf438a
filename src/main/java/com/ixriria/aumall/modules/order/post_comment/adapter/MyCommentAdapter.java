/*
 * Displays the user's already-posted comments, one row per goods entry, each showing the comment
 * text, a row of star icons, a rating label, the post date, the goods picture, name and selected
 * attribute, plus any uploaded pictures. Star icons are rebuilt from scratch on every bind.
 * Uploaded picture URLs are split into a list that the inner ImageListAdapter shows in a nested
 * RecyclerView. Tapping a picture opens LargeImageFragment at that index, and tapping the goods
 * area opens the goods detail screen.
 */
package com.ixriria.aumall.modules.order.post_comment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.dialogFragment.LargeImageFragment;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MyCommentAdapter extends BaseQuickAdapter<AuOrderGoodsListBean, BaseViewHolder> {

    /**
     * Used to create the star ImageViews and to get the fragment manager for the large-image
     * dialog; the inherited mContext is used for image loading and launching the detail screen.
     */
    private FragmentActivity mActivity;

    public MyCommentAdapter(List<AuOrderGoodsListBean> list, FragmentActivity activity) {
        super(R.layout.item_my_comment, list);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, AuOrderGoodsListBean item) {

        ((TextView) holder.getView(R.id.comments_content)).setText(item.getContent());
        holder.getView(R.id.goods_details).setOnClickListener(v -> {
            // A null product id is passed on as 0, so the launch call never gets a null.
            GoodsDetailNewsActivity.launchActivity(mContext, item.getGoodsId(), item.getProductId() == null ? 0 : item.getProductId(), item.getGoodsType(), item.getActivityId());
            // Reports the click to the analytics SDK.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //评价星级
        LinearLayout starGroup = ((LinearLayout) holder.getView(R.id.star_group));
        // Recycled holders still hold the star icons of the row they showed before; without
        // clearing, stars would pile up across rebinds.
        starGroup.removeAllViews();
        int star = item.getStar();
        ImageView imageView;
        // A star value of 3 adds three 20dp icons; zero or a negative value adds none and leaves
        // the group empty.
        for (int i = 0; i < star; i++) {
            imageView = new ImageView(mActivity);
            // A freshly created ImageView has no layout params yet, so lp is null and new
            // LinearLayout params are created; the width and height are then set either way.
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            int height = DpUtils.dp2px(20);
            int width = height;
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(width, height);
            }
            lp.width = width;
            lp.height = height;
            imageView.setLayoutParams(lp);
            imageView.setImageResource(R.mipmap.stars_icon);
            starGroup.addView(imageView);
        }
        //评价星级文字
        ((TextView) holder.getView(R.id.text_comments_string)).setText(getStringByStar(star));
        final TextView commentTime = (TextView) holder.getView(R.id.comment_time);
        commentTime.setVisibility(View.VISIBLE);
        // Formats the creation time to a date only, with no time of day.
        commentTime.setText(TimeUtils.getLocalTime(item.getCreateTime(), "yyyy-MM-dd"));
        final ImageView imgView = (ImageView) holder.getView(R.id.iv_item_goods_pic);
        // Appends a processing-style query parameter to the goods image URL before loading it.
        ImageLoader.displayItemImage(mContext, item.getGoodsImgUrl() + "?x-oss-process=style/goods-middle", imgView);
        ((TextView) holder.getView(R.id.tv_item_goods_name)).setText(item.getGoodsName());
        ((TextView) holder.getView(R.id.text_select_attr)).setText(item.getSelectAttr());
        //展示上传的图片
        RecyclerView imageRecycler = holder.getView(R.id.image_recycler);
        String image = item.getEvaluationImg();
        // Null or empty hides the nested list, so a recycled row that showed pictures before is
        // hidden again.
        if (TextUtils.isEmpty(image)) {
            imageRecycler.setVisibility(View.GONE);
        } else {
            imageRecycler.setVisibility(View.VISIBLE);
            final ArrayList<String> list = new ArrayList<>();
            // A value such as "a,b" gives two entries, "a" and "b", each with the large-style
            // query appended; a single URL without commas gives a one-entry list.
            if (image.contains(",")) {
                String[] images = image.split(",");
                for (String s : images) {
                    list.add(s + "?x-oss-process=style/goods-lager");
                }
            } else {
                list.add(image + "?x-oss-process=style/goods-lager");
            }
            // A new adapter is built on every bind, so the nested list always matches this row's
            // pictures.
            ImageListAdapter adapter = new ImageListAdapter(list);
            imageRecycler.setAdapter(adapter);
            //图片点击，显示大图
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // The viewer gets the full suffixed URL list and the tapped position, so it opens
                // on the tapped picture.
                LargeImageFragment.newInstance(position, list).show(mActivity.getSupportFragmentManager(), "LargeImage");
            });
        }

    }

    /**
     * Stars 1 to 4 each map to their own label; every other value, including 0, negatives and 5 or
     * more, falls through to the last label.
     */
    private String getStringByStar(int star) {
        switch (star) {
            case 1:
                return "非常差";
            case 2:
                return "差";
            case 3:
                return "一般";
            case 4:
                return "好";
        }
        return "非常好";
    }

    /**
     * Read-only thumbnail list that reuses the upload-image item layout.
     */
    class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageListAdapter(List<String> list) {
            super(R.layout.item_upload_comment_image_list, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {

            ImageView image = (ImageView) holder.getView(R.id.image_view);
            // The shared layout has a delete button meant for editing; it is hidden here because
            // posted pictures cannot be removed.
            holder.getView(R.id.delete_image).setVisibility(View.GONE);
            ImageLoader.displayItemImage(mActivity, item, image);
        }
    }
}
