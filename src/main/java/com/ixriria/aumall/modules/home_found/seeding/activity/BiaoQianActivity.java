/*
 * Screen for picking tags, with a brand page and a goods page under a tab strip and a search box.
 * The caller's tag list arrives in the launch intent and is put into both pages' arguments. The
 * fragment list is filled in a fixed order, brand at index 0 and goods at index 1. The text
 * watcher and the cancel button reach the pages by those indexes. Typing switches the right-hand
 * button from closing the screen to running a search.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.adapter.MyPagerAdapter;
import com.ixriria.aumall.modules.home_brand.brand.TypeNewFragment;
import com.ixriria.aumall.modules.home_found.seeding.fragments.BiaoQianAddFragment;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagInfoBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BiaoQianActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.edit_search)
    EditText mEditText;
    @BindView(R.id.text_cancel)
    TextView mTextCancel;
    /**
     * True while the search box holds text. It decides whether the cancel button closes the screen
     * or searches.
     */
    private boolean mClickSearch = false;
    /**
     * Pages in tab order. Index 0 must stay the brand page and index 1 the goods page, because the
     * casts in clickView and the watcher depend on it.
     */
    List<BaseFragment> mBaseFraments = new ArrayList<>();


    /**
     * Starts the screen for a result under request_code. The tag list travels as a serializable
     * extra, and the video flag is passed on only to the goods page.
     */
    public static void launchActivity(Activity activity, int request_code, ArrayList<TagInfoBean> arrayList, boolean isGrassVideo) {
        Intent intent = new Intent(activity, BiaoQianActivity.class);
        intent.putExtra("tag_info_list", arrayList);
        intent.putExtra("is_grass_video", isGrassVideo);
        activity.startActivityForResult(intent, request_code);
    }

    @OnClick({R.id.text_cancel, R.id.edit_search})
    public void clickView(View view) {
        // Clicks on the search field also arrive here, but only the cancel id is acted on.
        int id = view.getId();
        if (id == R.id.text_cancel) {
            if (!mClickSearch) {
                finish();
            } else {
                //按输入的关键字刷新品牌和商品两个页面
                String searchKey = mEditText.getText().toString();
                // Both pages get the same key. The brand page also has searchBrandList(20) called,
                // while the goods page is only handed the key.
                TypeNewFragment typeNewFragment = (TypeNewFragment) mBaseFraments.get(0);
                typeNewFragment.setSearchName(searchKey);
                typeNewFragment.searchBrandList(20);

                BiaoQianAddFragment biaoQianAddFragment = (BiaoQianAddFragment) mBaseFraments.get(1);
                biaoQianAddFragment.setSearchName(searchKey);
            }
        }
    }

    private void handleViewPager() {
        // If the extras are absent, the list is null and the flag is false, and the pages receive
        // them as they are.
        ArrayList<TagInfoBean> arrayList = (ArrayList<TagInfoBean>) getIntent().getSerializableExtra("tag_info_list");
        boolean isGrassVideo = getIntent().getBooleanExtra("is_grass_video", false);
        TypeNewFragment brandFragment = new TypeNewFragment();
        brandFragment.setTitle(getString(R.string.brand));
        Bundle mBrandBundle = new Bundle();
        mBrandBundle.putBoolean("isShowToolbar", false);
        mBrandBundle.putSerializable("tag_info_list", arrayList);
        brandFragment.setArguments(mBrandBundle);
        mBaseFraments.add(brandFragment);
        BiaoQianAddFragment biaoQianAddFragment = new BiaoQianAddFragment();
        Bundle mGoodsBundle = new Bundle();
        mGoodsBundle.putSerializable("tag_info_list", arrayList);
        mGoodsBundle.putBoolean("is_grass_video", isGrassVideo);
        biaoQianAddFragment.setArguments(mGoodsBundle);
        biaoQianAddFragment.setTitle(getString(R.string.goods));
        mBaseFraments.add(biaoQianAddFragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(fragmentManager, mBaseFraments);
        mViewPager.setAdapter(myPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    private void handleEditSearch() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box resets both pages' keys to empty and turns the button back into
                // a close button. Any other text only arms the search; nothing is sent until the
                // button is tapped.
                if (TextUtils.isEmpty(s)) {
                    mTextCancel.setText("取消");
                    //输入框为空，点击取消关闭此页面
                    mClickSearch = false;
                    TypeNewFragment typeNewFragment = (TypeNewFragment) mBaseFraments.get(0);
                    typeNewFragment.setSearchName("");

                    BiaoQianAddFragment biaoQianAddFragment = (BiaoQianAddFragment) mBaseFraments.get(1);
                    biaoQianAddFragment.setSearchName("");

                } else if (s.length() > 0) {
                    mTextCancel.setText("搜索");
                    //输入框有内容，点击按钮进行搜索
                    mClickSearch = true;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pages must be created before the watcher is attached, since the watcher's callback
        // indexes into the fragment list.
        handleViewPager();
        handleEditSearch();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_biao_qian;
    }
}
