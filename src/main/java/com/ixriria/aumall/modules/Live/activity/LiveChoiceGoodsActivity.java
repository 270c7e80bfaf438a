/*
 * Lets the user pick goods for a live room across four tabs (goods, collection, footprint, bought)
 * and hands the picked list back to the caller. A fragment starts it with launchActivity, passing
 * the user id and any goods already picked. onCreate copies those goods into mSelectedList, builds
 * the four tab fragments with that list and wires the search box to the first tab.
 * noticeDataChange refreshes the first two tabs and the count label from mSelectedList. Tapping
 * the view-selected button returns the list with RESULT_OK under the same extra key it arrived
 * with.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.Live.fragment.BroughtGoodsFragment;
import com.ixriria.aumall.modules.Live.fragment.FootprintGoodsFragment;
import com.ixriria.aumall.modules.Live.fragment.LiveCollectFragment;
import com.ixriria.aumall.modules.Live.fragment.LiveGoodsFragment;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 直播间选择商品页
 */
public class LiveChoiceGoodsActivity extends BaseActivity {

    /**
     * Request code that launchActivity passes to startActivityForResult; the caller's
     * onActivityResult compares against it to pick up the returned list.
     */
    public static final int REQUEST_CODE = 2441;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.edit_search_text)
    EditText mEditSearchText;
    @BindView(R.id.text_selected_num)
    TextView mTextSelectedNum;
    @BindView(R.id.text_look_selected)
    TextView mTextLookSelected;
    @BindView(R.id.ib_searchtext_delete)
    ImageView mSearchTextDelete;

    private List<BaseFragment> mBaseFragments = new ArrayList<>();
    private List<String> mTabLayoutTitle = new ArrayList<>();

    /**
     * Picked goods: filled in onCreate from the launch extra, passed to each tab fragment, counted
     * by noticeDataChange and returned as the result.
     */
    private List<SysAuGoods> mSelectedList = new ArrayList<>();
    LiveGoodsFragment mLiveGoodsFragment;
    LiveCollectFragment mCollectFragment;
    BroughtGoodsFragment mBroughtGoodsFragment;
    FootprintGoodsFragment mFootprintGoodsFragment;

    /**
     * Read from the "userId" extra in onCreate, and 0 when that extra is absent; only the
     * footprint and bought tabs receive it.
     */
    private int userId;

    /**
     * One handler for all four bound views, which picks its action by view id.
     */
    @OnClick({R.id.image_finish, R.id.text_look_selected, R.id.ib_searchtext_delete, R.id.edit_search_text})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.image_finish:
                finish();
                break;

            case R.id.text_look_selected:
                // With nothing picked, a toast is shown and the screen stays open without setting
                // a result.
                if (mSelectedList.size() <= 0) {
                    ToastUtils.showMsg(getString(R.string.choose_goods));
                    return;
                }

                Intent intent = new Intent();
                // Same extra key that launchActivity writes and onCreate reads, so the caller
                // reads the input and the result the same way.
                intent.putExtra("live_selected_list", (Serializable) mSelectedList);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.ib_searchtext_delete:
                // Setting empty text also fires the text watcher, which hides the delete button;
                // the goods tab gets the empty query so its search resets.
                mEditSearchText.setText("");
                mLiveGoodsFragment.setSearchText("");
                break;

            case R.id.edit_search_text:
                // Tapping the field turns on focus in touch mode so it can take typing.
                mEditSearchText.setFocusable(true);
                mEditSearchText.setFocusableInTouchMode(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_goods_live;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor("#ffffff")
                .statusBarView(R.id.status_bar_view)
                .init();
    }

    /**
     * The list must be Serializable (an ArrayList is) or the cast throws; starting from the
     * fragment sends the result to that fragment's onActivityResult with REQUEST_CODE.
     */
    public static void launchActivity(Fragment fragment, List<SysAuGoods> list, int userId) {
        Intent intent = new Intent(fragment.getActivity(), LiveChoiceGoodsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("live_selected_list", (Serializable) list);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 刷新已选商品
     */
    public void noticeDataChange() {
        // The fragment fields stay null until onCreate builds the tabs, so an earlier call updates
        // only the count label.
        if (mLiveGoodsFragment != null) {
            mLiveGoodsFragment.notifyDataSetChanged();
        }
        if (mCollectFragment != null) {
            mCollectFragment.notifyDataSetChanged();
        }
        // With three goods picked the label reads "已选 3 件".
        mTextSelectedNum.setText(String.format("已选 %d 件", mSelectedList.size()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getIntExtra("userId", 0);
        // The cast is unchecked; a missing extra gives null, and neither null nor an empty list
        // changes the count label.
        List<SysAuGoods> list = (List<SysAuGoods>) getIntent().getSerializableExtra("live_selected_list");
        if (list != null && list.size() > 0) {
            mSelectedList.addAll(list);
            // Runs before the fragments exist, so at this point it only sets the count label.
            noticeDataChange();
        }


        // Titles are added before the loop because the loop bound is their count; each index maps
        // to one case in the switch, so a new title with no matching case leaves titles and pages
        // out of step.
        mTabLayoutTitle.add(getString(R.string.goods));
        mTabLayoutTitle.add(getString(R.string.collection));
        mTabLayoutTitle.add("足迹");
        mTabLayoutTitle.add("购买过");
        for (int i = 0; i < mTabLayoutTitle.size(); i++) {
            switch (i) {
                case 0:
                    mLiveGoodsFragment = LiveGoodsFragment.newInstance(mSelectedList);
                    mLiveGoodsFragment.setTitle(mTabLayoutTitle.get(i));
                    mBaseFragments.add(mLiveGoodsFragment);
                    break;
                case 1:
                    mCollectFragment = LiveCollectFragment.newInstance(mSelectedList);
                    mCollectFragment.setTitle(mTabLayoutTitle.get(i));
                    mBaseFragments.add(mCollectFragment);
                    break;
                case 2:
                    // The footprint and bought tabs also take userId, unlike the first two tabs.
                    mFootprintGoodsFragment = FootprintGoodsFragment.newInstance(mSelectedList, userId);
                    mFootprintGoodsFragment.setTitle(mTabLayoutTitle.get(i));
                    mBaseFragments.add(mFootprintGoodsFragment);
                    break;
                case 3:
                    mBroughtGoodsFragment = BroughtGoodsFragment.newInstance(mSelectedList, userId);
                    mBroughtGoodsFragment.setTitle(mTabLayoutTitle.get(i));
                    mBaseFragments.add(mBroughtGoodsFragment);
                    break;
            }
        }
        mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), mBaseFragments));
        mTabLayout.setupWithViewPager(mViewPager);

        // The limit equals the page count (4), so every page stays alive once created instead of
        // being rebuilt on tab switches.
        mViewPager.setOffscreenPageLimit(mBaseFragments.size());
        mEditSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The delete button is shown only while the field holds text.
                if (charSequence.length() > 0) {
                    mSearchTextDelete.setVisibility(View.VISIBLE);
                } else {
                    mSearchTextDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEditSearchText.setOnEditorActionListener((v, actionId, keyEvent) -> {
            // Only the keyboard's search action is handled; returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //关闭键盘
                hideKeyboard(mEditSearchText);
                // Only the goods tab receives the query, so the pager jumps to that tab to show
                // the results.
                mLiveGoodsFragment.searchText(mEditSearchText.getText().toString(), true);
                mViewPager.setCurrentItem(0);
                return true;
            }
            return false;
        });
    }

    /**
     * Asks the input method manager to hide the soft keyboard attached to v's window.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
    }
}
