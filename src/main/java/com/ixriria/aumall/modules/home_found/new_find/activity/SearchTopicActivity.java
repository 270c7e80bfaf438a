/*
 * Runs a topic search screen that shows search history, hot keywords and a list of hot topics, and
 * opens GrassAndTopicActivity for a chosen keyword. onCreate builds the views first and then asks
 * the presenter for topics and hot words; the presenter answers through onSearchTopicSuccess and
 * onSearchHotWordTopicsSuccess. A typed search, a history tag and a hot word all meet in the same
 * history logic. That logic keeps mHistoryList, the tag views in mFlowLayout and the JSON stored
 * under "search_history_topic" in the same order, newest first.
 */
package com.ixriria.aumall.modules.home_found.new_find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_found.new_find.adapter.ThemeAdapter;
import com.ixriria.aumall.modules.home_found.new_find.model.SearchTopicMiddleDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.ThemeDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.SearchTopicsPresenter;
import com.ixriria.aumall.modules.home_found.new_find.view.ExpandableFlowLayout;
import com.ixriria.aumall.modules.home_me.login.RegisterLoginActivity;
import com.ixriria.aumall.utils.AbstractTextWatcher;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.H5PathUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.searchView.FlowLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.ypx.imagepicker.utils.PStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicActivity extends BaseActivity<SearchTopicsPresenter> implements SearchTopicsPresenter.SearchView {

    @BindView(R.id.rv_search_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText searchEdit;
    @BindView(R.id.tv_search)
    Button tvAction;
    @BindView(R.id.ib_searchtext_delete)
    ImageView ivClearInput;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_edit_topic)
    RelativeLayout editRelative;

    /**
     * Backs mThemeAdapter. It is replaced as a whole on each successful topic load and read by
     * position in the item click handler.
     */
    private List<ThemeDTO> mDatas = new ArrayList<>();
    private ThemeAdapter mThemeAdapter;
    private View checkMore;
    ExpandableFlowLayout mFlowLayout;//历史搜索标签
    private List<SearchTopicMiddleDTO> mMiddleDatas = new ArrayList<>();
    /**
     * Position i here must match child i of mFlowLayout, because search and the hot-word click
     * look up a tag view by the keyword's index in this list.
     */
    private ArrayList<String> mHistoryList = new ArrayList<>();
    TextView title;
    FlowLayout mHotGroup;// 热门词汇

    RelativeLayout mHistorySearchRela;// 搜索历史布局
    ImageView ivClearHistory;// 清除历史搜索

    /**
     * Stays -1 until a result for request 20 supplies an "index" extra. It is then passed to every
     * GrassAndTopicActivity launch.
     */
    private int recordIndex=-1;

    /**
     * A debouncing listener set up when the views are bound routes clicks on the action button,
     * the clear icon and the back arrow here.
     */
    @OnClick({R.id.tv_search, R.id.ib_searchtext_delete, R.id.iv_back})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ib_searchtext_delete:
                searchEdit.setText("");
                break;
            case R.id.tv_search:
                String content = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    search(content);
                } else {
                    // Empty input means the text watcher has labelled the button as cancel, so it
                    // closes the screen after hiding the keyboard.
                    KeyboardUtils.hideSoftInput(this);
                    finish();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 20 is handled. It refills the search box with
        // the returned text and stores the returned index for later launches.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            String content=data.getStringExtra("content");
            recordIndex=data.getIntExtra("index",-1);
            searchEdit.setText(content);
            searchEdit.setFocusable(true);
            // Puts the cursor after the last character so the user can keep typing.
            searchEdit.setSelection(content.length());
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).reset().init();
    }

    private void initRecyclerView() {
        mThemeAdapter = new ThemeAdapter(mDatas);
        mThemeAdapter.setTitle("热门");
        mThemeAdapter.bindToRecyclerView(mRecyclerView);
        // The footer opens HotConversationActivity, and onSearchTopicSuccess hides it when no
        // topics arrive.
        checkMore = LayoutInflater.from(this).inflate(R.layout.item_check_more_footer, null);
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_search_seeding_header, null);
        mHotGroup = headView.findViewById(R.id.hot_group);
        mHistorySearchRela = headView.findViewById(R.id.history_search_rela);
        // 历史搜索记录
        ivClearHistory = headView.findViewById(R.id.delete_history);
        // mFlowLayout is assigned further down in this method. By the time a click can happen it
        // is set, and an empty layout only shows a toast.
        ivClearHistory.setOnClickListener(view -> {
            if (mFlowLayout.getChildCount() <= 0) {
                ToastUtils.showMsg("暂无历史搜索");
                return;
            }
            MessageDialog.show(SearchTopicActivity.this, "温馨提示", "确定删除全部历史搜索?", "确定", "取消")
                    .setOnOkButtonClickListener((dialog, v) -> {
                        mFlowLayout.removeAllViews();
                        mHistoryList.clear();
                        // Clearing resets the list, the views and the stored value together, so
                        // the next start finds no history and hides the section.
                        SPUtils.getInstance(activity).put("search_history_topic", "");
                        mHistorySearchRela.setVisibility(View.GONE);
                        mFlowLayout.setVisibility(View.GONE);
                        return false;
                    });
        });
        // 历史搜索流式布局
        mFlowLayout = headView.findViewById(R.id.flow_layout);
        title = headView.findViewById(R.id.title);
        checkMore.setOnClickListener(view -> {
            startActivity(new Intent(this, HotConversationActivity.class));
        });
        mThemeAdapter.addHeaderView(headView);
        mThemeAdapter.addFooterView(checkMore);

        // Topics open only for a logged-in user: with no token the login screen opens instead.
        // Otherwise it builds a detail path and a share URL from the topic id and the stored
        // userId, then opens the web view.
        mThemeAdapter.setOnItemClickListener((adapter, view, i) -> {
            String token = SPUtils.getToken();
            if(TextUtils.isEmpty(token)) {
                RegisterLoginActivity.launchActivity(activity);
                return;
            }
            SPUtils instance = SPUtils.getInstance(activity);
            String userId = instance.getString("userId");
            String path = H5PathUtil.formatPathDetailPath(mDatas.get(i).getGrassTopicId(),activity);
            String shareUrl = String.format("https://h5.mall.example/app/index.html?id=%d&userId=%s&h5=123#/pages/commentList/commentList",mDatas.get(i).getGrassTopicId(),userId);
            CommonWebViewActivity.launchActivity(activity, path,"gambit", mDatas.get(i).getGrassTopicId(), shareUrl);
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any move out of idle, whether dragging or settling, hides the keyboard.
                if(newState != RecyclerView.SCROLL_STATE_IDLE){
                    CommonUtils.hideKeyboard(recyclerView);
                }
            }
        });
    }

    @Override
    protected SearchTopicsPresenter createPresenter() {
        return new SearchTopicsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initView must run before these requests, because the callbacks touch title, checkMore
        // and mHotGroup, which initRecyclerView creates.
        presenter.searchTopics();
        presenter.searchHotWordTopics();
    }

    private void initView() {
        // initRecyclerView inflates the header that holds mFlowLayout and mHistorySearchRela, so
        // it must come before initHistoryFlowLayout.
        initSearch();
        initRecyclerView();
        initHistoryFlowLayout();
        resetLayoutParams();
    }

    private void resetLayoutParams() {
        // Each of the three views is moved down by the status bar height. The casts assume their
        // parent is a LinearLayout.
        int statusBarHeight = PStatusBarUtil.getStatusBarHeight(context);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editRelative.getLayoutParams();
        params.topMargin = statusBarHeight;
        editRelative.setLayoutParams(params);

        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) iv_back.getLayoutParams();
        imgParams.topMargin = statusBarHeight;
        iv_back.setLayoutParams(imgParams);

        LinearLayout.LayoutParams tvLayoutParams = (LinearLayout.LayoutParams) tvAction.getLayoutParams();
        tvLayoutParams.topMargin = statusBarHeight;
        tvAction.setLayoutParams(tvLayoutParams);
    }

    //注册搜索监听事件
    private void initSearch() {
        searchEdit.setHint("请输入搜索的商品、种草、话题、用户");
        // The action button reads "search" while there is text and "cancel" when it is empty, and
        // the clear icon shows only with text.
        searchEdit.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String content = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ivClearInput.setVisibility(View.GONE);
                    tvAction.setText("取消");
                } else {
                    ivClearInput.setVisibility(View.VISIBLE);
                    tvAction.setText("搜索");
                }
            }
        });

        // Returning true consumes every editor action, not just search. Blank text does nothing.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    search(content);
                }
            }
            return true;
        });
    }

    private void search(String content) {
        // A repeated keyword is not added twice. For history ["a","b","c"], searching "c" finds
        // index 2, moves child 2 to the front, stores ["c","a","b"] and launches.
        if (mHistoryList.contains(content)) {
            int index = mHistoryList.indexOf(content);
            onHistoryTagClick(content, mFlowLayout.getChildAt(index));
            return;
        }

        // A new keyword goes to index 0 of both the list and the flow layout, and is saved right
        // away, which keeps the order shared by both.
        mHistoryList.add(0, content);
        String s = JSON.toJSONString(mHistoryList);
        SPUtils.getInstance(activity).put("search_history_topic", s);

        TextView tvClassify = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_flow, null);
        tvClassify.setText(content);
        tvClassify.setOnClickListener(v -> {
            onHistoryTagClick(content, tvClassify);
        });
        mFlowLayout.addView(tvClassify, 0);
        mHistorySearchRela.setVisibility(View.VISIBLE);
        mFlowLayout.setVisibility(View.VISIBLE);
        GrassAndTopicActivity.launchActivity(this, content, recordIndex);
    }

    //初始化历史搜索
    private void initHistoryFlowLayout() {
        String historyStr = SPUtils.getInstance(activity).getString("search_history_topic", "");
        // A stored value that parses to null or an empty list hides the history section.
        List<String> historyList = (List<String>) JSON.parse(historyStr);
        if (historyList == null || historyList.size() <= 0) {
            mHistorySearchRela.setVisibility(View.GONE);
            mFlowLayout.setVisibility(View.GONE);
        } else {
            mHistoryList.addAll(historyList);
            // Tags are appended in stored order, so child i lines up with mHistoryList index i.
            for (String classify : mHistoryList) {
                TextView tvClassify = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_flow, null);
                tvClassify.setText(classify);
                tvClassify.setOnClickListener(view -> {
                    onHistoryTagClick(classify, tvClassify);
                });
                mFlowLayout.addView(tvClassify);
            }
        }
    }

    private void onHistoryTagClick(String keyword, View v) {
        // A tag already at the front needs no reorder or save. Otherwise both the view and the
        // keyword move to index 0 and the new order is saved before launching.
        if (mFlowLayout.indexOfChild(v) != 0) {
            mFlowLayout.removeView(v);
            mFlowLayout.addView(v, 0);
            mHistoryList.remove(mHistoryList.indexOf(keyword));
            mHistoryList.add(0, keyword);
            String s = JSON.toJSONString(mHistoryList);
            SPUtils.getInstance(activity).put("search_history_topic", s);
        }
        GrassAndTopicActivity.launchActivity(activity, keyword, recordIndex);
    }


    @Override
    public void onSearchTopicSuccess(List<ThemeDTO> themeDTOList) {
        // An empty result hides the header title and the footer and leaves mDatas as it was.
        if (themeDTOList.size() == 0) {
            title.setVisibility(View.GONE);
            checkMore.setVisibility(View.GONE);
            return;
        }
        checkMore.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        mDatas.clear();
        mDatas.addAll(themeDTOList);
        mThemeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchHotWordTopicsSuccess(List<SearchTopicMiddleDTO> searchTopicMiddleDTOList) {
        if (searchTopicMiddleDTOList != null && searchTopicMiddleDTOList.size() > 0) {
            mMiddleDatas.clear();
            mMiddleDatas.addAll(searchTopicMiddleDTOList);
            mHotGroup.setVisibility(View.VISIBLE);
            for (SearchTopicMiddleDTO searchTopicMiddleDTO : searchTopicMiddleDTOList) {
                View childLayoutView = activity.getLayoutInflater().inflate(R.layout.hotword_item, null);
                // The hot badge shows only when getHot() equals 1.
                childLayoutView.findViewById(R.id.hot).setVisibility(searchTopicMiddleDTO.getHot() == 1 ? View.VISIBLE : View.GONE);
                TextView tv_hot_classify = childLayoutView.findViewById(R.id.text);
                tv_hot_classify.setText(searchTopicMiddleDTO.getKeyword());
                childLayoutView.setOnClickListener(view -> {
                    String content = searchTopicMiddleDTO.getKeyword();
                    if (!TextUtils.isEmpty(content)) {
                        // Same path as search(): an existing keyword is moved to the front, a new
                        // one is added at the front and saved. The launch below runs only for a
                        // new keyword, since the existing case returns after onHistoryTagClick has
                        // launched.
                        if (mHistoryList.contains(content)) {
                            int index = mHistoryList.indexOf(content);
                            onHistoryTagClick(content, mFlowLayout.getChildAt(index));
                            return;
                        } else {
                            mHistoryList.add(0, content);
                            String s = JSON.toJSONString(mHistoryList);
                            SPUtils.getInstance(activity).put("search_history_topic", s);

                            TextView tvClassify = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_flow, null);
                            tvClassify.setText(content);
                            tvClassify.setOnClickListener(v -> {
                                onHistoryTagClick(content, tvClassify);
                            });
                            mFlowLayout.addView(tvClassify, 0);
                            mHistorySearchRela.setVisibility(View.VISIBLE);
                            mFlowLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    GrassAndTopicActivity.launchActivity(activity, content, recordIndex);
                });
                mHotGroup.addView(childLayoutView, new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT));
            }
        } else {
            mHotGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Collapses an expanded history layout whenever the screen stops, so it comes back
        // collapsed.
        if (mFlowLayout.getMIsExpanded()) {
            mFlowLayout.performExpandClick();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_seeding_find;
    }
}
