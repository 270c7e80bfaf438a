/*
 * Shows a fixed header above a two-column grid of suggested goods, with a right-side icon that
 * closes the screen. onCreate requests the list for "goodsDetail". When it arrives,
 * getGuessYourLikeGoodsList replaces goodsAll and tags each entry with item type 0, and only then
 * requests ads with argument 17. getGuessYourListSuccess turns the returned ad groups into extra
 * entries of type 1 and type 3 and inserts them at the front of goodsAll.
 */
package com.ixriria.aumall.modules.home.goods_detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.home.newhome.adapter.NewHomeAdsAdapter;
import com.ixriria.aumall.modules.home.newhome.m.AppHomeNewPhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.HomeMorePhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.parentPresenter.LikeGoodsPresenter;
import com.ixriria.aumall.view.layoutmanager.MyStaggeredGridLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品下架活动页面
 */
public class GoodsFailureActivity extends BaseActivity<LikeGoodsPresenter> implements LikeGoodsPresenter.LikeGoodsCallView {
    @BindView(R.id.recycler_like_goods)
    RecyclerView mRecyclerViewLikeGoods;
    /**
     * The adapter holds this same list, so every change is made in place and followed by
     * notifyDataSetChanged.
     */
    private List<GoodListInfo> goodsAll = new ArrayList<>();
    NewHomeAdsAdapter goodsDetailLikeAdapter;

    public static void launchActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, GoodsFailureActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_failure;
    }

    @Override
    protected LikeGoodsPresenter createPresenter() {
        return new LikeGoodsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseTitle(R.string.goods_failure_title, true);
        // finishActivity runs first, and the click is then passed to trackViewOnClick.
        setRightTextIcon(R.mipmap.home_return, v -> {
            finishActivity();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        initRecyclerView();

        presenter.getGuessYourLikeGoodsList("goodsDetail");
    }

    private void initRecyclerView() {

        MyStaggeredGridLayoutManager staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerViewLikeGoods.setLayoutManager(staggeredGridLayoutManager);

        goodsDetailLikeAdapter = new NewHomeAdsAdapter(goodsAll, null);

        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // come from that parent without attaching the view there. The adapter then owns it as a
        // header.
        View headEmptyView = LayoutInflater.from(activity).inflate(R.layout.goods_failure_head_empty_view, (ViewGroup) mRecyclerViewLikeGoods.getParent(), false);
        goodsDetailLikeAdapter.addHeaderView(headEmptyView);

        mRecyclerViewLikeGoods.setAdapter(goodsDetailLikeAdapter);

        goodsDetailLikeAdapter.setOnItemClickListener((adapter, view, position) -> {

            GoodListInfo goodsDataModel = goodsAll.get(position);
            GoodsDetailNewsActivity.launchActivity(activity, goodsDataModel.getId(), goodsDataModel.getProductId(), goodsDataModel.getGoodsType(),
                    goodsDataModel.getActivityId());

        });
    }

    @Override
    public void getGuessYourLikeGoodsList(BaseModel<List<GoodListInfo>> baseModel) {
        goodsAll.clear();

        for (int i = 0; i < baseModel.getData().size(); i++) {
            GoodListInfo data = baseModel.getData().get(i);
            // Item type 0 marks the plain goods entries; the ad entries added later use types 1
            // and 3.
            data.setItemType(0);
        }
        goodsAll.addAll(baseModel.getData());
        goodsDetailLikeAdapter.notifyDataSetChanged();
        // The ad request is chained here, so ads are only fetched after the goods list has been
        // reset. A later goods callback clears goodsAll, including any ad entries added before.
        presenter.getGuessYourLikeAds(17);
    }


    @Override
    public void getGuessYourListSuccess(BaseModel<GuessYouLikeAds> baseModel) {

        GuessYouLikeAds data = baseModel.getData();
        if (data == null) return;

        List<ImageUnifyModel> smallList = new ArrayList<>();
        List<ImageUnifyModel> bannerList = new ArrayList<>();

        List<AppHomeNewPhotoModel> showList = data.getShowList();
        if (showList != null && showList.size() > 0) {
            for (AppHomeNewPhotoModel showListBean : showList) {
                if (showListBean == null) continue;

                List<HomeMorePhotoModel> picList = showListBean.getPicList();

                if (picList.size() > 0) {
                    for (HomeMorePhotoModel picListBean : picList) {
                        if (picListBean == null) continue;

                        // Pictures from groups with adType 1 go to smallList and those with adType
                        // 99 go to bannerList. Groups with any other adType are ignored.
                        if (showListBean.getAdType() == 1) {
                            smallList.addAll(picListBean.getPicList());
                        } else if (showListBean.getAdType() == 99) {
                            bannerList.addAll(picListBean.getPicList());
                        }
                    }
                }
            }
        }
        // Each image is inserted at index 0, so the small-image entries end up in reverse order
        // ahead of the goods. For images A, B, C the list starts C, B, A.
        if (smallList.size() > 0) {
            for (ImageUnifyModel imageUnifyModel : smallList) {
                GoodListInfo goodsDataModel = new GoodListInfo();
                goodsDataModel.setItemType(1);
                goodsDataModel.setImageUnifyModel(imageUnifyModel);
                goodsAll.add(0, goodsDataModel);
            }
        }

        // All banner images become one entry, inserted last at index 0 so it sits before the
        // small-image entries. For a banner X and small images A, B, the list reads X, B, A, then
        // the goods.
        if (bannerList.size() > 0) {
            GoodListInfo goodsDataModel = new GoodListInfo();
            goodsDataModel.setItemType(3);
            goodsDataModel.setBannerList(bannerList);
            goodsAll.add(0, goodsDataModel);
        }
        goodsDetailLikeAdapter.notifyDataSetChanged();
    }
}
