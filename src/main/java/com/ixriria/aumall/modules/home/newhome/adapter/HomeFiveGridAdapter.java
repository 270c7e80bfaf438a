package com.ixriria.aumall.modules.home.newhome.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The icons of one row of the home five-icon section: picture and name. Each icon opens its
 * target through CommonUtils.clickBannerImage.
 */
public class HomeFiveGridAdapter extends BaseQuickAdapter<ImageUnifyModel, BaseViewHolder> {

    public HomeFiveGridAdapter(int layoutResId, List<ImageUnifyModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageUnifyModel item) {
        ImageView imageView = helper.getView(R.id.image_icon);
        ImageLoader.setImageViewClickListenerToAd(item, imageView, (Activity) mContext);
        helper.setText(R.id.text_icon_name, item.getShowName());
    }
}
