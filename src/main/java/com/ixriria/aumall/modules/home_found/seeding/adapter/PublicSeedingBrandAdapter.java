/*
 * Holds the brands picked on the publish page, starting empty. addData skips brands already in the
 * list. remove(int) treats its argument as a brand id, not a list index. The delete icon passes
 * this adapter and the tapped brand to the caller's Action2, which decides what to remove.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import rx.functions.Action2;

/**
 * 公共页面发布，选择品牌adapter
 *
 */
public class PublicSeedingBrandAdapter extends BaseQuickAdapter<BrandModel, BaseViewHolder> {
    /**
     * Called on each delete tap with (this adapter, tapped brand).
     */
    private Action2<PublicSeedingBrandAdapter, BrandModel> action2;

    public PublicSeedingBrandAdapter(Action2<PublicSeedingBrandAdapter, BrandModel> action2) {
        super(R.layout.item_seed_brand);
        this.action2 = action2;
    }

    @Override
    public void addData(@androidx.annotation.NonNull BrandModel data) {
        // contains uses BrandModel.equals, so a brand equal to one already listed is silently
        // dropped and no row is added.
        if (getData().contains(data)) return;
        super.addData(data);
    }

    @Override
    public void remove(int position) {
        List<BrandModel> data = getData();
        // A linear scan removes the first brand whose getId matches the argument, then stops. For
        // example, with ids [7, 12], remove(12) removes index 1. With no match, the list stays
        // unchanged.
        for (int i = 0; i < data.size(); i++) {
            BrandModel brandModel = data.get(i);
            if (brandModel.getId() == position) {
                super.remove(i);
                return;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandModel item) {
        ImageLoader.displayImage(mContext, item.getLogo() + "?x-oss-process=style/brand-middle"
                , (ImageView) helper.getView(R.id.iv_logo));
        // The listener is reset on each bind so a recycled view reports its current brand.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> {
            action2.call(this, item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ImageLoader.displayBannerImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_brand));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_description, item.getDescription());
    }
}
