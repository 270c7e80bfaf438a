/*
 * Binds each SeedingTaskModel to an item_seeding_app_news row with a title, an optional brand
 * logo, a banner background, the brand name and a like counter whose taps go to the presenter. Row
 * views are recycled, so every branch sets both visibility and content. The like counter's layout
 * text colors are cached on the view itself, so a liked row reused for an unliked item falls back
 * to the layout's color.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import androidx.annotation.Nullable;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingTaskModel;
import com.ixriria.aumall.modules.home_found.seeding.p.SeedingTaskPresenter;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SeedingAppNewsAdapter extends BaseQuickAdapter<SeedingTaskModel, BaseViewHolder> {
    /**
     * Receives every like tap. It must be non-null, because the click listener calls it directly.
     */
    private SeedingTaskPresenter presenter;

    public SeedingAppNewsAdapter(@Nullable List<SeedingTaskModel> data, SeedingTaskPresenter presenter) {
        super(R.layout.item_seeding_app_news,data);
        this.presenter=presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SeedingTaskModel item) {
        ImageView imageBrandBg=helper.getView(R.id.image_brand_bg);
        TextView textTitleStart= helper.getView(R.id.text_content);
        String titleStart = item.getTitle();
        if (!TextUtils.isEmpty(titleStart)){//标题
            textTitleStart.setVisibility(View.VISIBLE);
            textTitleStart.setText(titleStart);
        }else{
            textTitleStart.setVisibility(View.GONE);
        }

        ImageView imageBrandLogo = helper.getView(R.id.image_brand_logo);
        if (TextUtils.isEmpty(item.getBrandLogo())){
            imageBrandLogo.setVisibility(View.GONE);
        }else{
            imageBrandLogo.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(mContext,item.getBrandLogo(),imageBrandLogo);
        }

        // Loaded on every bind, even when the URL is empty. How an empty or null value is shown is
        // left to ImageLoader.
        String bgImage = item.getImg();
        ImageLoader.displayBannerImage(mContext,bgImage,imageBrandBg);

        TextView textAppName=helper.getView(R.id.text_app_name);
        if (!TextUtils.isEmpty(item.getBrandName())){//品牌名称
            textAppName.setText(item.getBrandName());
        }else{
            // Clearing the name keeps a recycled row from showing the brand of the item it held
            // before.
            textAppName.setText("");
        }
        TextView textLikeNum=helper.getView(R.id.text_like_num);
        // The like count is a string here, so both null and "" show "0" instead of a blank.
        textLikeNum.setText(!TextUtils.isEmpty(item.getLikeNum())?item.getLikeNum():"0");//点赞
        final Boolean isLike=item.getLike();

        textLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the item id with type 3. The adapter does not change the count or icon
                // itself, so the row only changes when the data is rebound.
                presenter.likeSave(item.getId(),3);
            }
        });

        // The first bind stores the layout's text colors, using the view's own id as the tag key.
        // Later binds reuse that stored copy, so colorPrimary from a liked row is never what gets
        // restored.
        if (textLikeNum.getTag(R.id.text_like_num)==null){
            textLikeNum.setTag(R.id.text_like_num,textLikeNum.getTextColors());
        }
        textLikeNum.setTextColor((ColorStateList) textLikeNum.getTag(R.id.text_like_num));
        // Colors were reset just above, so only the liked branch has to set one. Both false and
        // null show the not-liked icon.
        if (isLike!=null){
            if (isLike){
                textLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like,0,0,0);
                textLikeNum.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }else{
                textLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.not_like,0,0,0);
            }
        }else{
            textLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.not_like,0,0,0);
        }



    }
}
