/*
 * Shows a paged, two-column staggered feed of goods for one label, with community posts and ads
 * mixed in. onViewCreated sets up the list and asks the presenter for page 1. Scrolling near the
 * end calls pullUpLoad for the next page, and isLoadingMore keeps it to one request at a time. The
 * presenter answers through the success and error callbacks, which edit mAllData, the list the
 * adapter draws, and then notify the adapter. A like tap travels from the adapter's callback to
 * presenter.likeSave and comes back through likeSaveSuccess.
 */
package com.ixriria.aumall.modules.home.newhome.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.newhome.HomeFragment;
import com.ixriria.aumall.modules.home.newhome.adapter.NewHomeAdsAdapter;
import com.ixriria.aumall.modules.home.newhome.m.AppHomeNewPhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.GoodsAndGrassListInfo;
import com.ixriria.aumall.modules.home.newhome.m.HomeMorePhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home.newhome.p.HomeLabelGoodsPresenter;
import com.ixriria.aumall.modules.home.newhome.v.HomeLabelGoodsView;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.RandomUtils;

public class HomeGoodsFragment extends BaseFragment<HomeLabelGoodsPresenter> implements HomeLabelGoodsView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    NewHomeAdsAdapter mNewHomeAdapter;
    /**
     * Backing list shared with mNewHomeAdapter. Every change below edits it in place and then
     * calls notifyDataSetChanged, and click positions index it directly.
     */
    List<GoodListInfo> mAllData = new ArrayList<>();

    /**
     * Page requested most recently. A value of 1 means the next success replaces the list instead
     * of appending to it.
     */
    private int page = 1;
    private Integer labelId = null;
    private Integer isFresh = null;
    /**
     * True while a next-page request is pending, so scroll events that arrive in the meantime do
     * not advance page again.
     */
    private boolean isLoadingMore = false;

    public static HomeGoodsFragment newInstance(Integer labelId, Integer isFresh) {

        Bundle args = new Bundle();
        HomeGoodsFragment fragment = new HomeGoodsFragment();
        // putInt unboxes both values, so callers must pass non-null numbers.
        args.putInt("labelId", labelId);
        args.putInt("is_fresh", isFresh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HomeLabelGoodsPresenter createPresenter() {
        return new HomeLabelGoodsPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the first request, because the success handler notifies
        // it. initData must run before the request, so that labelId has been read from the
        // arguments.
        initRecyclerView();
        page = 1;
        Log.d(TAG, "loadDataStart ");
        initData();
        if (presenter == null) return;
        presenter.getHomeLabelGoodsByLabelId(labelId, page);
    }

    //刷新
    public void pullToRefresh() {
        Log.d(TAG, "pullToRefresh: ");
        // Resets paging state without issuing a request. Whatever load follows is then treated as
        // a first page and replaces the list.
        this.page = 1;
        isLoadingMore = false;
    }

    //上拉加载
    public void pullUpLoad() {
        // Returns while a request is pending, so only one page is fetched at a time.
        if (isLoadingMore) return;
        ++page;
        // labelId is still null only if the arguments were never read, so they are read first.
        if (labelId == null) {
            initData();
        }
        if (presenter == null) return;
        // The flag is raised just before the request and cleared by its success or error callback.
        isLoadingMore = true;
        presenter.getHomeLabelGoodsByLabelId(labelId, page);
    }

    private void initData() {
        labelId = getArguments().getInt("labelId");
        isFresh = getArguments().getInt("is_fresh");
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mNewHomeAdapter = new NewHomeAdsAdapter(mAllData,
                (matterId, bbsdto) -> presenter.likeSave(matterId,bbsdto));
        mRecyclerView.setAdapter(mNewHomeAdapter);
        mNewHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodListInfo goodListInfo = mAllData.get(position);
                if(goodListInfo == null){
                    return;
                }
                int itemType = goodListInfo.getItemType();
                if(itemType == 2){
                    SeedingFallsDetailActivity.launchActivity(activity,goodListInfo.getGrass().getId(),"homePage");
                }else {
                    GoodsDetailNewsActivity.launchActivity(activity, goodListInfo.getId(), goodListInfo.getProductId(), goodListInfo.getGoodsType(), goodListInfo.getActivityId(), isFresh,true);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reused buffer for findLastVisibleItemPositions, which writes the last visible
            // position of each of the two spans into it.
            int[] now = new int[2];
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The checks run only while the list is being dragged or is settling, not once it
                // has stopped.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //获取最后一个可见的itemPosition
                if(layoutManager instanceof StaggeredGridLayoutManager){
                    // Only the first span's last visible position is compared. For example, with
                    // 20 items a value of 16 or more meets itemCount - 4 and asks for the next
                    // page.
                    int lastItemPosition = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(now)[0];
                    int first = now[0];
                    int second = now[1];
                    Log.d("zzs","fist: " + first + "second: " + second);
                    int itemCount = recyclerView.getAdapter().getItemCount();

                    // 判断是否接近最后一个item
                    if (lastItemPosition >= itemCount - 4) {
                        //加载更多
                        pullUpLoad();
                    }
                }
            }
        });
    }


    @Override
    public void getHomeLabelGoodsSuccess(BaseModel<GoodsAndGrassListInfo> baseModelList) {
        // page still holds the number of the page this response answers, so it decides between
        // replacing and appending.
        boolean first = page == 1;
        isLoadingMore = false;
        // A null list counts as an empty page.
        List<GoodListInfo> listInfos = baseModelList.getData().getList() == null ? new ArrayList<>() : baseModelList.getData().getList();
        if (first) {
            mAllData.clear();
        }
        // Goods from the server are all drawn as goods cards.
        for (GoodListInfo goodListInfo:listInfos){
            goodListInfo.setItemType(0);
        }
        mAllData.addAll(listInfos);
        if(baseModelList.getData().getGrass() != null){
            GoodListInfo goodListBean = new GoodListInfo();
            goodListBean.setItemType(2);
            goodListBean.setGrass(baseModelList.getData().getGrass());
            //产生插入的位置
            int mAllDataSize = mAllData.size();
            int insertRange = 9;
            int min = (mAllDataSize - insertRange) < 0? 0: (mAllDataSize - insertRange);
            // The post goes at a random index among the last nine. RandomUtils.nextInt excludes
            // its upper bound, so with 30 items the index is 21 to 29 and the post lands before at
            // least one goods item. With 5 items min is 0, so any index from 0 to 4 is possible.
            // With no items both bounds are 0 and the post is placed at 0.
            int randomInt = RandomUtils.nextInt(min, mAllDataSize);
            mAllData.add(randomInt,goodListBean);
        }

        mNewHomeAdapter.notifyDataSetChanged();
        // Only appended pages report to the parent, and the argument is true when the page brought
        // no goods.
        if (!first) {
            pullUpLoadEnd(listInfos.size() == 0);
        }
        if(first){
            // Only the first page of label 5012 asks for ads, with the argument 18. The ads are
            // then placed at the top by getGuessYourListSuccess.
            if(labelId == 5012 ){
                presenter.getGuessYourLikeAds(18);
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load ends the wait, so the next scroll asks again for the same page.
        if (isLoadingMore) {
            // Only a load-more request raised page, so only then is it stepped back; a failed
            // first page keeps page at 1.
            page--;
        }
        isLoadingMore = false;
    }

    @Override
    public void getGuessYourListSuccess(BaseModel<GuessYouLikeAds> baseModelGoodsList) {

        GuessYouLikeAds guessYouLikeAds = baseModelGoodsList.getData();
        if(guessYouLikeAds == null){
            return;
        }

        List<ImageUnifyModel> adList =new ArrayList<>();
        List<ImageUnifyModel> bannerList =new ArrayList<>();
        List<AppHomeNewPhotoModel> showList = guessYouLikeAds.getShowList();
        // Show-list entries of ad type 1 are collected as single ad images and those of type 99 as
        // banner images; any other type is skipped.
        if (showList != null && showList.size() > 0) {
            for(AppHomeNewPhotoModel homePhoto : showList){
                if(homePhoto == null){
                    continue;
                }
                List<HomeMorePhotoModel> picList = homePhoto.getPicList();
                if (picList.size() != 0) {
                    for (HomeMorePhotoModel picM : picList) {
                        if(picM == null){
                            continue;
                        }
                        if (homePhoto.getAdType() == 1) {
                            adList.addAll(picM.getPicList());
                        }else if(homePhoto.getAdType() == 99){
                            bannerList.addAll(picM.getPicList());
                        }
                    }
                }
            }
        }
        // Each ad is inserted at index 0 in turn, so the ads end up above the goods in reverse
        // order: ads A, B, C show as C, B, A.
        if(adList.size() > 0){
            for(ImageUnifyModel imageUnifyModel : adList){
                GoodListInfo goodListInfo = new GoodListInfo();
                goodListInfo.setItemType(1);
                goodListInfo.setImageUnifyModel(imageUnifyModel);
                mAllData.add(0,goodListInfo);
            }
        }
        // The banner is inserted last at index 0, so it sits above all the single ads.
        if(bannerList.size() >0){
            GoodListInfo goodListInfo = new GoodListInfo();
            goodListInfo.setItemType(3);
            goodListInfo.setBannerList(bannerList);
            mAllData.add(0,goodListInfo);
        }
        mNewHomeAdapter.notifyDataSetChanged();
    }

    @Override
    public void likeSaveSuccess(BaseModel<LikeNumModel> responseBody, MatterBBSDTO matter) {
        LikeNumModel likeNumModel = responseBody.getData();
        matter.setLikeNum(likeNumModel.getLikeNum());
        matter.setLikeStatus(likeNumModel.getLikeStatus());
        mNewHomeAdapter.notifyDataSetChanged();
    }

    /**
     * The parent fragment must be a HomeFragment, or the cast throws.
     */
    private void pullUpLoadEnd(boolean hasMore) {
        ((HomeFragment) (getParentFragment())).pullUpLoadEnd(hasMore);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_goods;
    }

    @Override
    public boolean isShowLoadingAnim() {
        return false;
    }
}
