/*
 * Shows a product's comments in a list filtered by tag chips, with pull-to-refresh and load-more
 * paging. The first request is always for tag 1, page 1. The presenter answers through
 * getGoodsCommentsSuccess, which builds the adapter and the tag header on the first non-empty tag
 * 1 result. After that, a tag click goes through notifyDataChange, which either shows that tag's
 * cached first page or requests it. Shared state: mTemp is the adapter's backing list,
 * flag_comments caches first pages by tag, flag_page counts pages by tag, and loadingModel decides
 * whether a response replaces the list or is appended to it.
 */
package com.ixriria.aumall.modules.home.goods_detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsCommentsAdapter;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsComments;
import com.ixriria.aumall.modules.home.goods_detail.p.GoodsCommentsPresenter;
import com.ixriria.aumall.modules.home.goods_detail.v.GoodsCommentsView;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.view.searchView.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class GoodsCommentsFragment extends BaseFragment<GoodsCommentsPresenter> implements GoodsCommentsView {

    @BindView(R.id.comment_recycler)
    RecyclerView mRecyclerView;
    private List<GoodsComments.Comments> mCommentsList;
    private GoodsCommentsAdapter mAdapter;
    private FlowLayout mCommentTags;
    /**
     * 1-based number of the selected tag; chip index 0 is flag 1.
     */
    private int mCurrentFlag = 1;
    private int mProductId;
    /**
     * Page size sent with every comments request.
     */
    private final int LIMIT = 5;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Set before each request and read when a response arrives; this one field serves all
     * requests, so the mode set last decides how the next response is applied.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyDown(String event) throws JSONException {
        if ("comment".equals(event)) {
            hide();
        }
    }

    @OnClick(R.id.back)
    public void clickView(View v) {
        if (v.getId() == R.id.back) {
            hide();
        }
    }

    /**
     * Hiding keeps the fragment and its caches alive, and committing with state loss avoids an
     * exception when the activity state has already been saved.
     */
    private void hide() {
        activity.getSupportFragmentManager().beginTransaction().hide(GoodsCommentsFragment.this).commitAllowingStateLoss();
    }

    @Override
    protected GoodsCommentsPresenter createPresenter() {
        return new GoodsCommentsPresenter(this);
    }

    private HashMap<Integer, Integer> flag_page;//key是评论分类，value是该分类当前已请求的页码
    /**
     * Holds the first page for each flag, filled only in refresh mode; pages from load-more are
     * never added, so returning to a tag shows only its first page.
     */
    private HashMap<Integer, List<GoodsComments.Comments>> flag_comments;

    @Override
    public void getGoodsCommentsSuccess(BaseModel<GoodsComments> data, Integer flag) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mRefreshLayout.finishRefresh();
            // Re-enables load-more, which an earlier empty page may have switched off.
            mRefreshLayout.setNoMoreData(false);
            List<GoodsComments.Comments> commentsList = data.getData().getList();
            // A null list returns after the refresh spinner stops, leaving the list unchanged.
            if (commentsList == null) return;
            //将commentsList根据flag保存起来
            flag_comments.put(flag, commentsList);
            // An answer for a tag that is no longer selected only updates that tag's cache.
            if (flag != mCurrentFlag) return;
            mCommentsList = flag_comments.get(flag);

            // The adapter holds mTemp itself, so the list is cleared and refilled in place rather
            // than replaced.
            mTemp.clear();
            mTemp.addAll(commentsList);

            // The adapter and tag header are created only once, from a non-empty first answer for
            // tag 1; later refreshes take the else branch.
            if (flag == 1 && mAdapter == null) {
                if (mCommentsList != null && mCommentsList.size() > 0) {
                    mAdapter = new GoodsCommentsAdapter(mTemp, activity);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    mRecyclerView.setAdapter(mAdapter);
                    addHeaderView(data);
                }
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page ends paging for this tag; otherwise the load-more spinner
            // simply stops.
            if (data.getData().getList() == null || data.getData().getList().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
            if (data.getData().getList() != null && mAdapter != null) {
                // Extra pages go into mTemp only, not into flag_comments.
                mTemp.addAll(data.getData().getList());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public static GoodsCommentsFragment newInstance(Integer goodsId, Integer productId) {
        GoodsCommentsFragment fragment = new GoodsCommentsFragment();
        Bundle bundle = new Bundle();
        // Both ids go into the arguments; onCreate reads productId, which every comments request
        // sends.
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance; without them getArguments() is null.
        mProductId = getArguments().getInt("productId");
        // The maps are created here, before the listeners and the first response in onViewCreated
        // use them.
        flag_comments = new HashMap<>();
        flag_page = new HashMap<>();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_REF;
                // A refresh resets only the current tag's page counter and asks for page 1 again.
                flag_page.put(mCurrentFlag, 1);
                presenter.getCommentsList(mProductId, mCurrentFlag, LIMIT, 1);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                // A missing entry for mCurrentFlag counts as page 1. Example: counter 2 gives page 3.
                Integer currentPage = flag_page.get(mCurrentFlag);
                Integer nextPage = (currentPage == null ? 1 : currentPage) + 1;
                flag_page.put(mCurrentFlag, nextPage);
                presenter.getCommentsList(mProductId, mCurrentFlag, LIMIT, nextPage);
            }
        });
        // The first load always asks for tag 1, page 1.
        presenter.getCommentsList(mProductId, 1, LIMIT, 1);
    }

    private void addHeaderView(BaseModel<GoodsComments> data) {
        // Inflated with the parent's layout params but not attached; the adapter adds it as a
        // header.
        View headerView = activity.getLayoutInflater().inflate(R.layout.comment_tags, (ViewGroup) mRecyclerView.getParent(), false);
        mCommentTags = headerView.findViewById(R.id.comment_tags);
        mAdapter.addHeaderView(headerView);
        setTags(data.getData().getData().getGoodsCommentCategoryVOList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comments;
    }

    /**
     * 标签
     *
     * @param screen
     */
    private void setTags(List<GoodsComments.Screen> screen) {
        mCommentTags.removeAllViews();
        // The page counters are rebuilt below, with page 1 for each chip's flag.
        flag_page.clear();
        if (screen != null && screen.size() > 0) {
            for (int i = 0; i < screen.size(); i++) {
                TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.suosou_item, mCommentTags, false);
                textView.setTextColor(getResources().getColor(R.color.colorff333));
                textView.setText(screen.get(i).getName() + "(" + screen.get(i).getNum() + ")");

                if (i == 0) {
                    textView.setBackgroundResource(R.drawable.comment_tag_bg);
                    textView.setTextColor(getResources().getColor(R.color.colordbc291));
                }
                // Copy of the loop index that the click lambda can capture.
                int position = i;
                textView.setOnClickListener(view -> {
                    loadingModel = Constant.LoadingModel.MODEL_REF;
                    notifyDataChange(position);
                    textView.setBackgroundResource(R.drawable.comment_tag_bg);
                    textView.setTextColor(getResources().getColor(R.color.colordbc291));
                    // Relies on child j being chip j, which holds because the chips were cleared
                    // and then added in order.
                    for (int j = 0; j < screen.size(); j++) {
                        if (position != j) {
                            TextView tag = (TextView) mCommentTags.getChildAt(j);
                            tag.setBackgroundResource(R.drawable.comment_tag_bg_unselected);
                            tag.setTextColor(getResources().getColor(R.color.colorff333));
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                //初始i=0是1，分页的初始页码一直是从1开始的，和flag的值也一致，有一对一的关系，所有可以这么些
                flag_page.put(i + 1, 1);
                mCommentTags.addView(textView);
            }
        }
    }

    /**
     * Takes a 0-based tag index, e.g. 2 becomes flag 3. A cached first page is shown without a
     * request; its page counter restarts at 1.
     */
    private void notifyDataChange(int flag) {
        mCurrentFlag = flag + 1;
        List<GoodsComments.Comments> commentsList = flag_comments.get(mCurrentFlag);
        // An empty cached list counts as missing, so a request is made; because the click set
        // refresh mode, the answer replaces the list.
        if (commentsList == null || commentsList.size() <= 0) {
            presenter.getCommentsList(mProductId, mCurrentFlag, LIMIT, 1);
        } else {
            mTemp.clear();
            mTemp.addAll(commentsList);
            mAdapter.notifyDataSetChanged();
            // Only the first page is shown again, so paging for this tag restarts at 1.
            flag_page.put(mCurrentFlag, 1);
            mRefreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Created with the fragment, so it already exists when the first response fills it.
     */
    private List<GoodsComments.Comments> mTemp = new ArrayList<>();

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
