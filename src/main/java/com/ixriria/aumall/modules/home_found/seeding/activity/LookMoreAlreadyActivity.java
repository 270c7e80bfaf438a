/*
 * Lists goods the user has bought before, one page at a time, and lets the user pick one as a tag
 * for a note. onCreate wires the pull-to-refresh and load-more listeners, sets up the list and
 * then asks the presenter for page 1. The presenter answers through getHaveAlreadyGoodsListSuccess
 * or onErrorCode. The listeners set loadingModel and page before each request, and the callbacks
 * read them to decide whether to replace or append. Tapping an item opens
 * RedCopyChoicePicSecondActivity with a built tag, unless that tag is already among the tags
 * passed in.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_found.seeding.adapter.AlreadyGoodsAdapter;
import com.ixriria.aumall.modules.home_found.seeding.p.BiaoQianPresenter;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagInfoBean;
import com.ixriria.aumall.modules.home_found.seeding.v.AddBiaoQianGoodsView;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//查看历史购买的商品活动
public class LookMoreAlreadyActivity extends BaseActivity<BiaoQianPresenter> implements AddBiaoQianGoodsView {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Records whether the request in flight is a refresh or a load-more. It starts as refresh, so
     * the first load from onCreate replaces the list.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    AlreadyGoodsAdapter mGoodsAdatper;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so reassigning it would detach it from the adapter.
     */
    List<GoodListInfo> mAllData = new ArrayList<>();
    /**
     * Page numbers start at 1 and are sent with each request, with 20 items per page. Load-more
     * asks for pages 2, 3 and so on until an empty page arrives.
     */
    int page = 1;
    int limit = 20;
    /**
     * Tags already chosen on the calling screen, read from the tag_info_list extra. It is null
     * when the extra is absent, and the click handler checks for that.
     */
    private ArrayList<TagInfoBean> selectedTagInfoList;

    @Override
    protected BiaoQianPresenter createPresenter() {
        return new BiaoQianPresenter(this);
    }

    /**
     * Passes the tags that are already chosen so this screen can refuse duplicates.
     */
    public static void launchActivity(Context context, ArrayList<TagInfoBean> mSelectedTagInfoList) {
        Intent intent = new Intent(context, LookMoreAlreadyActivity.class);
        intent.putExtra("tag_info_list", mSelectedTagInfoList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("我购买过");
        baseRightText.setVisibility(View.GONE);
        // Listeners and the adapter are in place before the first request, so its callback has an
        // adapter to notify.
        initListener();
        initRecyclerConfig();
        getData();
    }

    private void initRecyclerConfig() {
        selectedTagInfoList = (ArrayList<TagInfoBean>) getIntent().getSerializableExtra("tag_info_list");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mGoodsAdatper = new AlreadyGoodsAdapter(mAllData);
        mRecyclerView.setAdapter(mGoodsAdatper);
        mGoodsAdatper.bindToRecyclerView(mRecyclerView);
        mGoodsAdatper.setEmptyView(R.layout.view_empty_list);
        mGoodsAdatper.setOnItemClickListener((adapter, view, position) -> {
            // Guards the index lookup, so a tap does nothing while the list is empty.
            if (mAllData.size() > 0) {
                GoodListInfo goodListInfo = mAllData.get(position);
                // Items whose type is 1 are not selectable, and the tap is ignored.
                if (goodListInfo.getItemType() == 1) {
                    return;
                }
                TagInfoBean mAlreadySelectAddShangpinInfo = new TagInfoBean();
                // An id of -1 gives the type "new". Any other id, including null, gives "goods".
                String type = goodListInfo.getId() != null && goodListInfo.getId() == -1 ? "new" : "goods";
                mAlreadySelectAddShangpinInfo.setNotesTagId(goodListInfo.getId());
                // The duplicate check runs while the candidate carries only the id, so the match
                // depends on what TagInfoBean equality compares with just that field set. A
                // duplicate shows a toast and opens nothing.
                if (selectedTagInfoList != null && selectedTagInfoList.contains(mAlreadySelectAddShangpinInfo)) {
                    ToastUtils.showMsg(R.string.choice_ed);
                    return;
                }
                mAlreadySelectAddShangpinInfo.setName(goodListInfo.getName());
                mAlreadySelectAddShangpinInfo.setType(type);
                Intent intent = new Intent(activity, RedCopyChoicePicSecondActivity.class);
                intent.putExtra("result", mAlreadySelectAddShangpinInfo);
                intent.putExtra("goods", goodListInfo);
                intent.putExtra("from", "LookMoreAlreadyActivity");
                startActivity(intent);
            }
        });
    }

    @Override
    public void getRecommendGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> t) {

    }

    @Override
    public void getSearchGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> t) {

    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // Undoes the page++ from onLoadMore, so the next load-more asks for the same page
            // again. For example, a failed page 3 leaves page at 2.
            page--;
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getHaveAlreadyGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> t) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            // Clears any earlier no-more-data state so that load-more works again after a refresh.
            mSmartRefreshLayout.setNoMoreData(false);
            // A refresh replaces the list: old items are dropped before the new page is appended
            // below.
            mAllData.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (t.getData().getList() == null || t.getData().getList().size() == 0) {
                // An empty or missing page list ends paging, and the footer shows that no more
                // data exists.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else
                mSmartRefreshLayout.finishLoadMore();
        }
        if (t.getData().getList() != null) {
            mAllData.addAll(t.getData().getList());
        }
        mGoodsAdatper.notifyDataSetChanged();
    }

    private void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The mode is set before the request so that the callback appends, and page
                // advances first, for example from 1 to 2.
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                page++;
                getData();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_REF;
                // A refresh restarts from the first page. A failed refresh leaves page at 1.
                page = 1;
                getData();
            }
        });
    }

    private void getData() {
        presenter.getHaveAlreadyGoodsList(page, limit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_more_already;
    }
}
