/*
 * Hosts one FindThemeFragment in a container and wires pull-to-refresh and load-more around it.
 * Refreshing swaps in a newly built fragment rather than asking the old one to reload. Load-more
 * goes to whichever fragment findCommonFragment holds, so that field must always point at the
 * fragment in the container.
 */
package com.ixriria.aumall.modules.home_found.new_find.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_found.new_find.fragment.FindCommonFragment;
import com.ixriria.aumall.modules.home_found.new_find.fragment.FindThemeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HotConversationActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout mFrameContainer;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    FindCommonFragment findCommonFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_conversation;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.hot_topic, false);
        // An existing fragment is looked up first, so that after recreation the restored fragment
        // is reused instead of a second one being stacked on top.
        findCommonFragment = (FindCommonFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (findCommonFragment == null) {
            findCommonFragment = createChildFragment();
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // but the transaction can then be lost if the activity is restored.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, findCommonFragment)
                    .commitAllowingStateLoss();
        }

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The field is reassigned before the replace so that later load-more calls reach
                // the new fragment.
                findCommonFragment = createChildFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, findCommonFragment)
                        .commitAllowingStateLoss();
                // The indicator stops right away and does not wait for the new fragment's data.
                mSmartRefreshLayout.finishRefresh();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                findCommonFragment.loadMoreBySelf(mSmartRefreshLayout);
            }
        });
    }

    /**
     * 创建Fragment
     */
    private FindCommonFragment createChildFragment() {
        // The arguments fix id 0 and the name string, and the FindThemeFragment is returned
        // through its FindCommonFragment type.
        FindCommonFragment fragment = new FindThemeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", 0);
        bundle.putString("name", "热门");
        fragment.setArguments(bundle);
        return fragment;
    }
}
