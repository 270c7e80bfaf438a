/*
 * Searches users by keyword and lists them, keeping its own page counter instead of using
 * SmartRefreshLayoutHelper. Pull-to-refresh, a new event-bus keyword and a follow change all reset
 * page to 1 and set loadingModel to MODEL_REF; load-more increments page and sets MODEL_LOAD_MORE.
 * Each path ends in searchUser, and getUserSearchListSuccess reads loadingModel to decide whether
 * to clear the list and which refresh-layout state to finish. Tapping a user opens that user's
 * center, and follow taps go to the presenter.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_found.seeding.contract.UserContract;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingVipCenterActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.adapter.UserSearchAdapter;
import com.ixriria.aumall.modules.home_found.seeding.m.UserSearchModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment<UserContract.Presenter> implements UserContract.View, UserSearchAdapter.OnFollowButtonClickListener {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private String content;
    private UserSearchAdapter userSearchAdapter;
    /**
     * One-based page number sent with each search; only load-more increments it, every other path
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Records which action issued the latest request so the response handler knows whether to
     * replace or append rows.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * Owned by this fragment and shared with UserSearchAdapter and the item click handler, which
     * reads rows from it by position.
     */
    private List<UserSearchModel> mUserDatas = new ArrayList<>();

    /**
     * Stores the keyword under "content", the key onViewCreated reads back.
     */
    public static UserFragment getInstance(String title, String content) {
        UserFragment userFragment = new UserFragment();
        userFragment.setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        userFragment.setArguments(bundle);
        return userFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grass_topic_user;
    }

    @Override
    protected UserContract.Presenter createPresenter() {
        return new UserContract.Presenter(this);
    }

    /**
     * Mode and page are set before searchUser so the response replaces the list instead of
     * appending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSearchContent(String content) {
        this.content = content;
        this.loadingModel = Constant.LoadingModel.MODEL_REF;
        this.page = 1;
        searchUser();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the arguments bundle set in getInstance.
        this.content = getArguments().getString("content");
        initView();
    }


    private void initView() {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_list, null);
        ((ImageView) emptyView.findViewById(R.id.image_empty)).setImageResource(R.mipmap.qs_yonghu);
        ((TextView) emptyView.findViewById(R.id.text_empty_info)).setText("没有找到相关用户，换个词试试吧");

        // Passing this as the listener routes follow-button taps to
        // setOnFollowButtonClickListener.
        this.userSearchAdapter = new UserSearchAdapter(mUserDatas, this);
        this.userSearchAdapter.setEmptyView(emptyView);
        this.userSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final UserSearchModel userSearchModel = mUserDatas.get(position);
                // Null entries are skipped so no activity is launched for them.
                if (userSearchModel == null) {
                    return;
                }
                SeedingVipCenterActivity.launchActivity(activity, userSearchModel.getUserId(), userSearchModel.getUsername());
            }
        });
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.recyclerView.setAdapter(this.userSearchAdapter);
        // Loads page 1 for the initial keyword as soon as the list is set up; the listeners below
        // handle later loads.
        searchUser();
        this.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                    loadingModel = Constant.LoadingModel.MODEL_REF;
                    page = 1;
                    searchUser();
                }
        );
        this.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            this.loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            // Example: after a fresh search and two load-mores, page is 3 and its rows are
            // appended after those of pages 1 and 2.
            this.page++;
            searchUser();
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    CommonUtils.hideKeyboard(recyclerView);
                }
            }
        });
    }

    private void searchUser() {
        this.presenter.getSearchUserList(this.content, this.page);
    }

    @Override
    public void getUserSearchListSuccess(BaseModel<BasePageModel<UserSearchModel>> baseModel) {
        // On refresh the old rows are cleared before the new page is added, and
        // setNoMoreData(false) re-enables load-more that an earlier empty page may have switched
        // off.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            this.smartRefreshLayout.finishRefresh();
            this.smartRefreshLayout.setNoMoreData(false);
            this.mUserDatas.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty list on load-more marks the last page, so the footer shows no more
            // data; page keeps its incremented value.
            if (baseModel.getData().getList() == null || baseModel.getData().getList().size() == 0) {
                this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                this.smartRefreshLayout.finishLoadMore();
            }
        }
        // A null list adds nothing; after a refresh this leaves the list empty so the adapter's
        // empty view can show.
        if (baseModel.getData().getList() != null) {
            mUserDatas.addAll(baseModel.getData().getList());
        }
        // Guards against a response arriving before initView has created the adapter.
        if (this.userSearchAdapter != null) {
            this.userSearchAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setOnFollowButtonClickListener(Integer userId) {
        // Passes the tapped user's id to the presenter's careOrCancelDate request.
        this.presenter.careOrCancelDate(userId);
    }

    @Override
    public void caseOrCancelSuccess(BaseModel<Integer> baseModel) {
        // After a follow change the search reloads from page 1 so each row's follow state comes
        // from the new response; rows from later pages are dropped.
        this.loadingModel = Constant.LoadingModel.MODEL_REF;
        this.page = 1;
        searchUser();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts into the event bus so onReceiveSearchContent receives new search text.
        return true;
    }
}
