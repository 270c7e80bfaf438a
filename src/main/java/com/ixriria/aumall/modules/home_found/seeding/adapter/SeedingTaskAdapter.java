/*
 * Binds each SeedingTaskModel to an item_seeding_task row with a title, an optional brand logo, a
 * banner background and a tappable like counter. Because row views are recycled, every branch sets
 * both visibility or content. The counter's layout text colors are cached on the view, so an
 * unliked row can restore them after the view has shown a liked item.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import androidx.annotation.Nullable;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingTaskModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SeedingTaskAdapter extends BaseQuickAdapter<SeedingTaskModel, BaseViewHolder> {

    /**
     * Only likeSave is used. The presenter must be non-null, because each like tap calls it
     * directly.
     */
    private BasePresenter presenter;

    public SeedingTaskAdapter(@Nullable List<SeedingTaskModel> data, BasePresenter presenter) {
        super(R.layout.item_seeding_task,data);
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

        String bgImage = item.getImg();
        // Loaded on every bind, even for an empty URL. How empty or null is shown is left to
        // ImageLoader.
        ImageLoader.displayBannerImage(mContext,bgImage,imageBrandBg);

        TextView textLikeNum=helper.getView(R.id.text_like_num);
        // Both null and an empty like count show "0".
        textLikeNum.setText(!TextUtils.isEmpty(item.getLikeNum())?item.getLikeNum():"0");//点赞
        final Boolean isLike=item.getLike();

        textLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item id with type 3. The counter is not changed here, so it only
                // updates on rebind.
                presenter.likeSave(item.getId(),3);
            }
        });

        // The first bind stores the layout's colors under the view's own id. Later binds keep that
        // copy, so colorPrimary from a liked item is never the value that gets cached.
        if (textLikeNum.getTag(R.id.text_like_num)==null){
            textLikeNum.setTag(R.id.text_like_num,textLikeNum.getTextColors());
        }
        final ColorStateList defaultLikeColors=(ColorStateList) textLikeNum.getTag(R.id.text_like_num);
        // A value of true gives like_yes in colorPrimary. Both false and null give like_num with
        // the cached default colors, which undoes any colorPrimary left by an earlier liked item
        // in this recycled view.
        if (isLike!=null){
            if (isLike){
                textLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like_yes,0,0,0);
                textLikeNum.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }else{
                textLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like_num,0,0,0);
                textLikeNum.setTextColor(defaultLikeColors);
            }
        }else{
            textLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like_num,0,0,0);
            textLikeNum.setTextColor(defaultLikeColors);
        }

    }
}
