/*
 * Builds a four-tab pager with three MatterFragment pages titled 全部, 待审核 and 已审核, followed by one
 * DraftFragment. Each title is used both for the fragment and for its tab. The title bar's right
 * button toggles the current page between its normal mode and selection mode. Its label is set
 * again from the page's IShow.isShow state whenever the page changes or the button is tapped.
 * Every page must implement IShow, since both the page listener and the click handler cast to it.
 */
package com.ixriria.aumall.modules.home_found.matter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_found.matter.fragments.DraftFragment;
import com.ixriria.aumall.modules.home_found.matter.fragments.IShow;
import com.ixriria.aumall.modules.home_found.matter.fragments.MatterFragment;
import com.ixriria.aumall.modules.home_found.new_find.adapter.FindFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记发布: my posts by review state, and the drafts kept on this device. "管理" switches the page
 * shown to selection mode, where posts can be ticked and deleted; "完成" leaves it.
 */
public class MatterActivity extends BaseActivity {

    /**
     * Page order here is the tab order and the pager position used by both listeners.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private ViewPager viewPager;

    public static void launchActivity(Context context) {
        launchActivity(context, MatterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("笔记发布");
        baseRightText.setVisibility(View.VISIBLE);
        baseRightText.setText("管理");

        List<String> titles = new ArrayList<>();
        for (String title : new String[]{"全部", "待审核", "已审核"}) {
            MatterFragment fragment = new MatterFragment();
            fragment.setTitle(title);
            fragments.add(fragment);
            titles.add(title);
        }
        DraftFragment draftFragment = new DraftFragment();
        draftFragment.setTitle("草稿箱");
        fragments.add(draftFragment);
        titles.add("草稿箱");

        viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new FindFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit equal to the page count keeps all four pages alive, so each page keeps its
        // selection state when the user swipes away and back.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Restores the label from the new page's own mode, so a page still in selection
                // shows 完成.
                baseRightText.setText(((IShow) fragments.get(position)).isShow() ? "完成" : "管理");
            }
        });

        baseRightText.setOnClickListener(v -> {
            BaseFragment current = fragments.get(viewPager.getCurrentItem());
            // isShow is read before the toggle and passed unchanged to showManagerUi; the label is
            // then set for the opposite mode. For example, false gives showManagerUi(false) and
            // the label 完成.
            boolean selecting = ((IShow) current).isShow();
            // Any page that is not a MatterFragment is taken to be the DraftFragment.
            if (current instanceof MatterFragment) {
                ((MatterFragment) current).showManagerUi(selecting);
            } else {
                ((DraftFragment) current).showManagerUi(selecting);
            }
            baseRightText.setText(selecting ? "管理" : "完成");
        });
    }
}
