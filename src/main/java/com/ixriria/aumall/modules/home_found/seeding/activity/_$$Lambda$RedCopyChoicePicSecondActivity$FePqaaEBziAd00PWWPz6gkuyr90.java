/*
 * Adapts a tag-deletion callback from TagImageView to RedCopyChoicePicSecondActivity. At
 * construction it captures the activity, a goods adapter, two RecyclerViews, a View and a brand
 * adapter. When a tag is removed, it hands all of these, plus the callback's string and
 * TagInfoBean, to one activity method.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.modules.home_found.seeding.adapter.PublicSeedingBrandAdapter;
import com.ixriria.aumall.modules.home_found.seeding.adapter.PublicSeedingGoodsAdapter;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagImageView;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagInfoBean;

public final /* synthetic */ class _$$Lambda$RedCopyChoicePicSecondActivity$FePqaaEBziAd00PWWPz6gkuyr90 implements TagImageView.DeleteTagListener {
    private final /* synthetic */ RedCopyChoicePicSecondActivity f$0;
    private final /* synthetic */ PublicSeedingGoodsAdapter f$1;
    private final /* synthetic */ RecyclerView f$2;
    private final /* synthetic */ RecyclerView f$3;
    private final /* synthetic */ View f$4;
    private final /* synthetic */ PublicSeedingBrandAdapter f$5;

    /**
     * The values are fixed when the listener is made, so the activity method later sees the
     * objects current at creation, not ones set afterwards.
     */
    public /* synthetic */ _$$Lambda$RedCopyChoicePicSecondActivity$FePqaaEBziAd00PWWPz6gkuyr90(RedCopyChoicePicSecondActivity redCopyChoicePicSecondActivity, PublicSeedingGoodsAdapter publicSeedingGoodsAdapter, RecyclerView recyclerView, RecyclerView recyclerView2, View view, PublicSeedingBrandAdapter publicSeedingBrandAdapter) {
        this.f$0 = redCopyChoicePicSecondActivity;
        this.f$1 = publicSeedingGoodsAdapter;
        this.f$2 = recyclerView;
        this.f$3 = recyclerView2;
        this.f$4 = view;
        this.f$5 = publicSeedingBrandAdapter;
    }

    @Override
    public final void remove(String str, TagInfoBean tagInfoBean) {
        this.f$0._lambda$addTag$0$RedCopyChoicePicSecondActivity(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, str, tagInfoBean);
    }
}
