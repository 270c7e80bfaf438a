/*
 * Shows a preview list of product comments, where the first row also carries a header with the
 * total comment count and a review summary. Each row renders a masked buyer name, an avatar, one
 * star icon per star point, the comment text, a three-column image grid built from a
 * comma-separated string, and the chosen spec when one exists. Tapping the header or the comment
 * text opens a new GoodCommentsDialog for the product id and passes it the summary string.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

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
import com.ixriria.aumall.modules.home.goods_detail.dialog.GoodCommentsDialog;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsSelectCommentsModel;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsSelectCommentsAdapter extends BaseQuickAdapter<GoodsSelectCommentsModel.GoodsCommentAppVoList, BaseViewHolder> {

    /**
     * This summary text is fixed at construction; it is shown in the header and handed to each
     * dialog that opens.
     */
    private final String goodReviews;
    private final FragmentActivity mActivity;
    private int mCommentCount;
    private Integer mProductId;
    /**
     * One builder is shared across binds to assemble the masked name, and it is emptied at the
     * start of each use.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    public GoodsSelectCommentsAdapter(List data, FragmentActivity activity, int mCommentCount, Integer productId, String goodReviews) {
        super(R.layout.layout_goods_comment, data);
        this.goodReviews = goodReviews;
        this.mActivity = activity;
        this.mCommentCount = mCommentCount;
        this.mProductId = productId;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsSelectCommentsModel.GoodsCommentAppVoList item) {
        // The header is shown or hidden by position on every bind because holders are recycled:
        // position 0 shows it with the count, for example 25 gives 评论(25), and every other
        // position hides it.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.layout_indication).setVisibility(View.VISIBLE);
            TextView titleComment = helper.getView(R.id.title_comment);
            titleComment.setText("评论(" + mCommentCount + ")");
            TextView tvComments = helper.getView(R.id.text_good_comments);
            tvComments.setText(goodReviews);
        } else {
            helper.getView(R.id.layout_indication).setVisibility(View.GONE);
        }
        // Both listeners are attached on every bind. On rows other than the first, the header is
        // GONE and so cannot receive taps.
        helper.getView(R.id.layout_indication).setOnClickListener(v -> {
            showCommentFragment(goodReviews);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.getView(R.id.comment_content).setOnClickListener(v -> {
            showCommentFragment(goodReviews);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView tvName = helper.getView(R.id.buyer_name);

        stringBuilder.delete(0, stringBuilder.length());
        // Only the first and last characters of the username are kept, with three asterisks
        // between them. For example, "alice" becomes "a***e", and a one-character name "a" becomes
        // "a***a".
        stringBuilder.append(item.getUsername().charAt(0)).append("***").append(item.getUsername().charAt(item.getUsername().length() - 1));
        tvName.setText(stringBuilder.toString());

        ImageView imgHeader = helper.getView(R.id.avatar);
        // An isAnonymous value of 0 shows the app launcher icon; any other value loads the user's
        // own image.
        if (item.getIsAnonymous() == 0) {
            ImageLoader.displayMipmapImage(R.mipmap.ic_launcher, imgHeader);
        } else {
           ImageLoader.displayImage(mActivity, item.getUserImage(),imgHeader);

        }
        LinearLayout starGroup = helper.getView(R.id.star_group);
        // Star icons from the previous bind are removed first, so a recycled row never builds up
        // extra stars.
        starGroup.removeAllViews();

        int star = item.getStar();
        for (int i = 0; i < star; i++) {
            ImageView imageView = new ImageView(mActivity);
            // A new ImageView has no layout params yet, so this branch creates 10dp-square
            // LinearLayout params that suit the star group.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            int size = DpUtils.dp2px(10f);
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(size, size);
            }
            layoutParams.width = size;
            layoutParams.height = size;
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.mipmap.stars_icon);
            starGroup.addView(imageView);
        }

        TextView commentContent = helper.getView(R.id.comment_content);
        commentContent.setText(item.getContent());
        showGroupImageList(helper, item);
        TextView goodsSpec = helper.getView(R.id.goods_spec);
        if (!TextUtils.isEmpty(item.getSelectAttr())) {
            goodsSpec.setVisibility(View.VISIBLE);
            goodsSpec.setText("规格:" + item.getSelectAttr());
        } else {
            goodsSpec.setVisibility(View.GONE);
        }
    }

    private void showGroupImageList(BaseViewHolder helper, GoodsSelectCommentsModel.GoodsCommentAppVoList item) {
        RecyclerView groupRecycler = helper.getView(R.id.image_group);

        // An empty or null image string hides the grid and skips the adapter setup entirely.
        if (TextUtils.isEmpty(item.getEvaluationImg())) {
            groupRecycler.setVisibility(View.GONE);
            return;
        }


        // For example, "a.jpg,b.jpg" splits into two entries. Each gets the large-style query
        // appended and is passed through handleImagePath before going into the list.
        String[] split = item.getEvaluationImg().split(",");
        ArrayList<String> imagePathList = new ArrayList<>();
        for (String s : split) {
            String imagePath = ImageLoader.handleImagePath(s + "?x-oss-process=style/goods-lager");
            imagePathList.add(imagePath);
        }
        groupRecycler.setVisibility(View.VISIBLE);
        groupRecycler.setLayoutManager(new GridLayoutManager(mActivity, 3));
        RecyclerView.ItemDecoration mItemDecoration = new GridItemDecoration.Builder(mActivity)
                .setColorResource(R.color.white)
                .setHorizontalSpan(R.dimen.space_5)
                .setVerticalSpan(R.dimen.space_5)
                .build();
        // A decoration is built on every bind but only added when the recycler has none, so
        // recycled rows do not stack their spacing.
        if (groupRecycler.getItemDecorationCount() == 0) {
            groupRecycler.addItemDecoration(mItemDecoration);
        }

        // Each bind creates a new GoodsCommentsAdapter.ImageAdapter over the freshly built path
        // list.
        GoodsCommentsAdapter.ImageAdapter adapter = new GoodsCommentsAdapter.ImageAdapter(imagePathList, mActivity);
        groupRecycler.setAdapter(adapter);
    }

    /**
     * Each tap builds a new dialog and shows it for the stored product id.
     */
    private void showCommentFragment(String goodReviews) {
        GoodCommentsDialog dialog = new GoodCommentsDialog();
        dialog.showDialog(mProductId,mActivity,goodReviews);
    }
}
