/*
 * Binds each ImageUnifyModel to an item_home_type_icon row: pic is loaded into the icon, and
 * showName is set as its label. Unlike HomeFiveGridAdapter and ImageGiftAdapter, this adapter
 * attaches no click handling to the icon, so the code that owns the adapter must handle taps.
 */
package com.ixriria.aumall.modules.home.newhome.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The icons of one page of the home icon pager: picture and name of each icon.
 */
public class HomeTypeAdapter extends BaseQuickAdapter<ImageUnifyModel, BaseViewHolder> {

    public HomeTypeAdapter(List<ImageUnifyModel> data) {
        super(R.layout.item_home_type_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageUnifyModel item) {
        ImageView imageIcon = helper.getView(R.id.image_icon);
        // Only pic is used here. The type, content and id fields play no part in this binding.
        ImageLoader.displayImage(mContext, item.getPic(), imageIcon);
        helper.setText(R.id.text_icon_name, item.getShowName());
    }
}
