/*
 * Lists topics matching a search keyword, page by page, through a TopicContract presenter, with
 * SmartRefreshLayoutHelper tying the refresh layout, ThemeAdapter, page loader and empty view
 * together. The keyword comes from the "content" argument and is replaced by any String posted on
 * the event bus, which also restarts paging at 1. Tapping a topic opens CommonWebViewActivity with
 * two addresses built from that topic's id, and scrolling hides the keyboard.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_found.new_find.adapter.ThemeAdapter;
import com.ixriria.aumall.modules.home_found.new_find.model.ThemeDTO;
import com.ixriria.aumall.modules.home_found.seeding.contract.TopicContract;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.H5PathUtil;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicFragment extends BaseFragment<TopicContract.Presenter> implements TopicContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Current search keyword sent with every getTopic call.
     */
    private String content;
    /**
     * Backing list for ThemeAdapter; the click handler reads the tapped topic from it by position.
     */
    private List<ThemeDTO> mDatas = new ArrayList<>();

    public static TopicFragment newInstance(String title, String content) {
        TopicFragment topicFragment = new TopicFragment();
        topicFragment.setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        topicFragment.setArguments(bundle);
        return topicFragment;
    }

    /**
     * Sets the helper's page to 1 and requests page 1 directly, so results for the new keyword
     * start from the top and later pages follow from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSearchContent(String content) {
        this.content = content;
        SmartRefreshLayoutHelper.setPage(smartRefreshLayout, 1);
        presenter.getTopic(1, content);
    }

    @Override
    protected TopicContract.Presenter createPresenter() {
        return new TopicContract.Presenter(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the arguments bundle set in newInstance.
        this.content = getArguments().getString("content");
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_list, null);
        ((ImageView) emptyView.findViewById(R.id.image_empty)).setImageResource(R.mipmap.qs_huati);
        ((TextView) emptyView.findViewById(R.id.text_empty_info)).setText("没有找到相关话题，换个词试试吧");
        // ThemeAdapter gets a fixed heading through setTitle, and getData is passed as the loader
        // for pages.
        SmartRefreshLayoutHelper.assemble(smartRefreshLayout, recyclerView,
                new ThemeAdapter(mDatas).setTitle("热门"),
                this::getData,
                emptyView);
        SmartRefreshLayoutHelper.getAdapter(smartRefreshLayout).setOnItemClickListener((adapter, view1, position) -> {
            // The stored user id is read at tap time, so it reflects whoever is signed in when the
            // topic is opened.
            String userId = SPUtils.getInstance(activity).getString("userId");
            String token = SPUtils.getToken();
            // The first address comes from H5PathUtil for the topic id; the second is a format
            // string filled with the topic id for %d and the user id for %s.
            CommonWebViewActivity.launchActivity(
                    H5PathUtil.formatPathDetailPath(mDatas.get(position).getGrassTopicId(),
                            activity),
                    String.format("https://h5.mall.example/app/index.html?id=%d&userId=%s&h5=123#/pages/commentList/commentList", mDatas.get(position).getGrassTopicId(), userId,token),activity,"");
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling hides the keyboard so it closes once the user scrolls the
                // results.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    CommonUtils.hideKeyboard(recyclerView);
                }
            }
        });
    }

    private void getData() {
        // Uses the page number kept by the helper for this refresh layout.
        presenter.getTopic(SmartRefreshLayoutHelper.getPage(smartRefreshLayout), content);
    }

    @Override
    public void onGetTopicSuccess(BaseModel<BasePageModel<ThemeDTO>> baseModel) {
        // Passes the page's list to the helper with a lambda that empties mDatas; null fills the
        // last parameter.
        SmartRefreshLayoutHelper.onSuccess(smartRefreshLayout, baseModel.getData().getList(),
                () -> mDatas.clear(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_list;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts into the event bus so onReceiveSearchContent receives new search text.
        return true;
    }
}
