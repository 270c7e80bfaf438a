/*
 * Displays four tabbed fragments, each created with the same text that is shown in a read-only
 * search box, and sends that text and the selected tab back to the caller instead of allowing
 * edits here. launchActivity starts it for a result. onCreate reads the extras, fills the box,
 * attaches the text watcher, builds the pager and moves the top bar below the status bar. Every
 * exit path in this class goes through finishResultActivity, which returns RESULT_OK with the
 * current tab position and box text.
 */
package com.ixriria.aumall.modules.home_found.new_find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_found.seeding.falls.GoodsFragment;
import com.ixriria.aumall.modules.home_found.seeding.falls.GrassFragment;
import com.ixriria.aumall.modules.home_found.seeding.falls.TopicFragment;
import com.ixriria.aumall.modules.home_found.seeding.falls.UserFragment;
import com.ixriria.aumall.utils.AbstractTextWatcher;
import com.ixriria.aumall.utils.DpUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ypx.imagepicker.utils.PStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class GrassAndTopicActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.et_search_content)
    EditText searchEdit;
    @BindView(R.id.ib_searchtext_delete)
    ImageView clearView;
    @BindView(R.id.tv_action)
    Button tvAction;

    @BindView(R.id.rl_top)
    RelativeLayout editRelative;

    @BindView(R.id.iv_back)
    ImageView back;

    /**
     * Page order in this list is the tab position that is returned as "index".
     */
    List<BaseFragment> seedingFragments = new ArrayList<>();

    private String content;
    private int index;

    /**
     * Positions 0 to 3 match the four fragments added in initFragment, so this array and that list
     * must change together.
     */
    public static String[] titles = {"种草", "话题", "商品", "用户"};

    /**
     * The caller receives request code 20 in onActivityResult. index picks the starting tab and
     * content the starting search text.
     */
    public static void launchActivity(Activity activity, String content, int index) {
        Intent intent = new Intent(activity, GrassAndTopicActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("index", index);
        activity.startActivityForResult(intent, 20);
    }

    /**
     * The action button is hidden in onCreate, so normally only back and the clear icon reach this
     * method. Back still returns RESULT_OK with the current state.
     */
    @OnClick({R.id.ib_searchtext_delete, R.id.iv_back, R.id.tv_action})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_action:
                finishResultActivity();
                break;
            case R.id.ib_searchtext_delete:
                // Emptying the box fires the watcher from initSearch, which finishes with empty
                // content, so clearing also closes the screen.
                searchEdit.setText("");
                break;
        }
    }

    /**
     * Example: on the third tab with "shoes" in the box, the caller gets index 2 and content
     * "shoes".
     */
    private void finishResultActivity() {
        String search = searchEdit.getText().toString();
        int currentItem = viewPager.getCurrentItem();
        Intent intent = new Intent();
        intent.putExtra("index", currentItem);
        intent.putExtra("content", search);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            content = intent.getStringExtra("content");
            // -1 marks an absent extra, and initFragment then leaves the pager on its first page.
            // If getIntent returned null, index would keep its default 0 and content would stay
            // null.
            index = intent.getIntExtra("index", -1);
        }

        // The box is not focusable, so a tap triggers the click listener from initSearch instead
        // of opening the keyboard.
        searchEdit.setFocusable(false);
        searchEdit.setText(content);
        tvAction.setVisibility(View.GONE);
        clearView.setVisibility(View.VISIBLE);

        // The watcher is attached only after the initial setText, so an empty or null content does
        // not finish the activity at once.
        initSearch();
        initFragment();

        resetLayoutParams();
    }

    private void initFragment() {
        GrassFragment grassFragment = GrassFragment.newInstance(titles[0], content);
        TopicFragment topicFragment = TopicFragment.newInstance(titles[1], content);
        GoodsFragment goodsFragment = GoodsFragment.getInstance(titles[2], content);
        UserFragment userFragment = UserFragment.getInstance(titles[3], content);
        seedingFragments.add(grassFragment);
        seedingFragments.add(topicFragment);
        seedingFragments.add(goodsFragment);
        seedingFragments.add(userFragment);

        HomePagerAdapter adapter = new HomePagerAdapter(
                getSupportFragmentManager(), seedingFragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With the limit equal to the page count, all four fragments stay alive while swiping
        // instead of being rebuilt.
        viewPager.setOffscreenPageLimit(seedingFragments.size());

        if (index != -1) {
            viewPager.setCurrentItem(index);
        }
    }

    private void initSearch() {
        searchEdit.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    finishResultActivity();
                }
            }
        });

        searchEdit.setOnClickListener(v -> {
            finishResultActivity();
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).reset().init();
    }

    /**
     * 重新设置状态栏与控件重叠问题 已在aitivity中调用
     */
    private void resetLayoutParams() {
        // The casts require the parent of both views to be a LinearLayout, or a ClassCastException
        // is thrown. Example: a 24dp status bar at 3x density gives a 72px top margin, and the
        // right margin is 15dp converted to pixels.
        int statusBarHeight = PStatusBarUtil.getStatusBarHeight(context);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editRelative.getLayoutParams();
        params.topMargin = statusBarHeight;
        int dp15 = DpUtils.dp2px(15);
        params.rightMargin = dp15;
        editRelative.setLayoutParams(params);

        LinearLayout.LayoutParams leftBackParams = (LinearLayout.LayoutParams) back.getLayoutParams();
        leftBackParams.topMargin = statusBarHeight;
        back.setLayoutParams(leftBackParams);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grass_and_topic;
    }
}
