/*
 * Builds a search screen from an inflated layout: an input box with clear and cancel/search
 * button, a panel with history chips, hot-search chips in a FlowLayout and a recommended goods
 * list, plus a suggestion list that replaces the panel while text is typed. Every search entry
 * point, whether the keyboard action, the button, a chip or a suggestion, goes through
 * executeSearch_and_NotifyDataSetChanged, which updates the history and reports through the
 * setSearchCallBackListener. The host must call initData, which installs that listener, before any
 * search or suggestion request has an effect, and the view must be created with an
 * AppCompatActivity context.
 */
package com.ixriria.aumall.view.searchView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.search.adapter.SearchGoodsAdapter;
import com.ixriria.aumall.modules.home.search.adapter.SearchRecommendAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.new_find.view.ExpandableFlowLayout;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.utils.PStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：searchActivity 搜索页面Layout和添加子View <br>
 */

public class MySearchLayout extends LinearLayout {
    /**
     * Same list instance handed to SearchGoodsAdapter; initRecommandData refills it in place.
     */
    private List<SysAuGoods> goodsData = new ArrayList<>();
    /**
     * Same list instance handed to SearchRecommendAdapter; setRecommandDataAndNotify refills it in
     * place.
     */
    private List<String> searchRecommendfData = new ArrayList<>();
    /**
     * Search history, newest first; the history chips are rebuilt from it and it is passed to
     * SaveOldData.
     */
    private ArrayList<String> OldDataList = new ArrayList<>();
    private ExpandableFlowLayout gridviewolddata;
    private ImageView tvclearolddata;
    FlowLayout hotflowLayout;
    AppCompatActivity context;
    /**
     * Shared click handler for hot and history chips, created in setLinstener during construction
     * so initData can attach it.
     */
    private View.OnClickListener TextViewItemListener;
    /**
     * Receives searches, history saves and clears, back presses and suggestion requests; while
     * null, searches and the clear-history dialog do nothing.
     */
    private setSearchCallBackListener sCBlistener;
    /**
     * Hint read from the XML attributes, only in the two-argument constructor.
     */
    private String msearch_hint;
    public EditText et_searchtext_search;
    private Button bt_text_search_back;
    private ImageView ib_searchtext_delete;
    private RecyclerView recommandRecycler, searchRecycler;
    private ImageView iv_back;
    private RelativeLayout editRelative;
    private AppBarLayout appBarLayout;
    private String backtitle = "取消";
    private String searchtitle = "搜索";
    private ViewGroup searchview;
    /**
     * Text searched when the box is empty; set by setHintText, and while empty the button reads as
     * cancel when the input is empty.
     */
    private String defaultSearchText;
    private RecyclerView recyclerView;
    private SearchGoodsAdapter searchGoodsAdapter;
    private SearchRecommendAdapter searchRecommendAdapter;
    private RelativeLayout searchHistoryRela;
    private TextView textHotSearch, textHotRecommend;
    private CoordinatorLayout coordinator;
    /**
     * Passed to the goods detail screen; setIsFresh must have been called with a non-null value
     * before a recommended item is tapped, because the click unboxes it.
     */
    private Integer isFresh;

    public Integer getIsFresh() {
        return isFresh;
    }

    /**
     * A value of 1 hides the hot search title, hot chips, recommendation title and goods list; any
     * other value shows them all. The comparison unboxes, so null is not accepted.
     */
    public void setIsFresh(Integer isFresh) {
        this.isFresh = isFresh;
        if (isFresh == 1) {
            textHotSearch.setVisibility(GONE);
            hotflowLayout.setVisibility(GONE);
            textHotRecommend.setVisibility(GONE);
            recommandRecycler.setVisibility(GONE);
        } else {
            recommandRecycler.setVisibility(VISIBLE);
            textHotRecommend.setVisibility(VISIBLE);
            hotflowLayout.setVisibility(VISIBLE);
            textHotSearch.setVisibility(VISIBLE);
        }
    }

    public EditText getSearchEditText() {
        return et_searchtext_search;
    }

    public MySearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws unless the view is created with an AppCompatActivity, which the goods
        // detail launch and the dialogs use.
        this.context = (AppCompatActivity) context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.searchmlist);
        // Index 1 of the searchmlist styleable supplies the hint; the array is recycled right
        // after.
        msearch_hint = a.getString(1);
        a.recycle();
        InitView();
    }

    public MySearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = (AppCompatActivity) context;
        InitView();
    }

    public MySearchLayout(Context context) {
        super(context);
        this.context = (AppCompatActivity) context;
        InitView();
    }

    /**
     * Views must be looked up before the recycler setup, listeners and margin changes that follow,
     * since each of those dereferences them.
     */
    private void InitView() {
        backtitle = getResources().getString(R.string.search_cancel);
        searchtitle = "搜索";
        // Inflated without a parent, then added as this layout's only child.
        searchview = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.msearchlayout, null);
        this.addView(searchview);
        coordinator = searchview.findViewById(R.id.coordinator);
        textHotRecommend=searchview.findViewById(R.id.hot_recommend);
        searchHistoryRela = searchview.findViewById(R.id.search_history_rela);
        textHotSearch = searchview.findViewById(R.id.text_hot_search);
        ib_searchtext_delete = (ImageView) searchview.findViewById(R.id.ib_searchtext_delete);
        editRelative = searchview.findViewById(R.id.editRelative);
        et_searchtext_search = (EditText) searchview.findViewById(R.id.et_searchtext_search);
        et_searchtext_search.setHint(msearch_hint);
        bt_text_search_back = (Button) searchview.findViewById(R.id.bt_text_search_back);
        iv_back = searchview.findViewById(R.id.iv_back);
        appBarLayout = searchview.findViewById(R.id.app_bar_layout);
        tvclearolddata = (ImageView) searchview.findViewById(R.id.tvclearolddata);
        gridviewolddata = (ExpandableFlowLayout) searchview.findViewById(R.id.gridviewolddata);
        hotflowLayout = searchview.findViewById(R.id.id_flowlayouthot);
        recommandRecycler = searchview.findViewById(R.id.recommandrecycler);
        searchRecycler = searchview.findViewById(R.id.search_recycler);
        initRecommandRecycler();
        initSearchRecycler();
        setLinstener();
        resetLayoutParams();
    }

    /**
     * Moves the input row, cancel button and back icon down by the status bar height, and the app
     * bar by that height plus 33 dp, so it sits below the input row. The casts require those three
     * views to sit in LinearLayout parents.
     */
    private void resetLayoutParams() {
        int statusBarHeight = PStatusBarUtil.getStatusBarHeight(context);
        LayoutParams editLayoutParams = (LayoutParams) editRelative.getLayoutParams();
        editLayoutParams.topMargin = statusBarHeight;
        editRelative.setLayoutParams(editLayoutParams);
        LayoutParams cancelLayoutParams = (LayoutParams) bt_text_search_back.getLayoutParams();
        cancelLayoutParams.topMargin = statusBarHeight;
        bt_text_search_back.setLayoutParams(cancelLayoutParams);
        LayoutParams ivLayoutParams = (LayoutParams) iv_back.getLayoutParams();
        ivLayoutParams.topMargin = statusBarHeight;
        iv_back.setLayoutParams(ivLayoutParams);
        MarginLayoutParams appbarLayoutParams = (MarginLayoutParams) appBarLayout.getLayoutParams();
        appbarLayoutParams.topMargin = statusBarHeight + DpUtils.dp2px(33.0F);
        appBarLayout.setLayoutParams(appbarLayoutParams);
    }

    /**
     * Sets the label to search because, once a default term exists, an empty box still has
     * something to search.
     */
    public void setHintText(String msearch_hint) {
        this.defaultSearchText = msearch_hint;
        bt_text_search_back.setText(searchtitle);
        et_searchtext_search.setHint(msearch_hint);

    }

    /**
     * Tapping the box turns off ellipsizing and installs a plain key listener without
     * capitalization or auto-text, so text becomes editable there.
     */
    public void setSearchEdit() {
        et_searchtext_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                et_searchtext_search.setEllipsize(null);
                et_searchtext_search.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * 初始化搜索联想关键词列表
     */
    private void initSearchRecycler() {
        // Suggestion list: tapping an entry searches for that text, and any drag or fling hides
        // the keyboard.
        searchRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchRecommendAdapter = new SearchRecommendAdapter(searchRecommendfData);
        searchRecycler.setAdapter(searchRecommendAdapter);
        searchRecommendAdapter.setOnItemClickListener((adapter, view, position) -> executeSearch_and_NotifyDataSetChanged(searchRecommendfData.get(position)));
        searchRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE)
                    CommonUtils.hideKeyboard(recyclerView);
            }
        });
    }

    /**
     * Hides the default panel and shows suggestions, replacing the list contents before notifying
     * the adapter.
     */
    public void setRecommandDataAndNotify(List<String> recommandData) {
        coordinator.setVisibility(GONE);
        searchRecycler.setVisibility(VISIBLE);
        searchRecommendfData.clear();
        searchRecommendfData.addAll(recommandData);
        searchRecommendAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化推荐商品列表，点击跳转到商品详情
     */
    private void initRecommandRecycler() {
        // Recommended goods list; tapping an item opens its detail screen with the item's ids,
        // type, activity and isFresh.
        recommandRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchGoodsAdapter = new SearchGoodsAdapter(goodsData);
        recommandRecycler.setAdapter(searchGoodsAdapter);
        searchGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            SysAuGoods sysAuGoods = goodsData.get(position);
            GoodsDetailNewsActivity.launchActivity(
                    context,
                    sysAuGoods.getId(),
                    sysAuGoods.getProductId(),
                    sysAuGoods.getGoodsType(),
                    sysAuGoods.getActivityId(),
                    Integer.valueOf(isFresh.intValue()),
                    false
            );
        });
    }


    private void setLinstener() {
        //清除已输入的文本
        ib_searchtext_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also fires MyTextWatcher, which restores the same panel
                // state.
                et_searchtext_search.setText("");
                coordinator.setVisibility(VISIBLE);
                searchRecycler.setVisibility(GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //文本输入改变监听
        et_searchtext_search.addTextChangedListener(new MyTextWatcher());
        //键盘键入监听
        et_searchtext_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts on the keyboard search action or on an Enter key event; event can be null
                // for IME actions. An empty box falls back to defaultSearchText, and true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String userInputMessage = et_searchtext_search.getText().toString().trim();
                    if (TextUtils.isEmpty(userInputMessage)) {
                        userInputMessage = defaultSearchText;
                    }
                    executeSearch_and_NotifyDataSetChanged(userInputMessage);
                    return true;
                }
                return false;
            }
        });
        //取消或者搜索
        bt_text_search_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = et_searchtext_search.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    msg = defaultSearchText;
                }
                // The label set by MyTextWatcher decides the action: search when it equals
                // searchtitle, otherwise it works as cancel and calls Back.
                if (bt_text_search_back.getText().toString().equals(searchtitle)) {
                    executeSearch_and_NotifyDataSetChanged(msg);
                } else {
                    if (null != sCBlistener) {
                        sCBlistener.Back();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //返回
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != sCBlistener) {
                    sCBlistener.Back();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //清除历史记录
        tvclearolddata.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog appears only when a callback exists; confirming empties the history,
                // tells the callback and rebuilds the chips with the section hidden.
                if (null != sCBlistener) {
                    MessageDialog.show(context, "温馨提示", "确定删除全部历史搜索?", "确定", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    OldDataList.clear();
                                    sCBlistener.ClearOldData();
                                    setOldDataListTextView();
                                    return false;
                                }
                            });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //执行点击搜索条目的搜索
        TextViewItemListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chips are TextViews, so their displayed text is the search term.
                String userInputMessage = ((TextView) view).getText().toString();
                executeSearch_and_NotifyDataSetChanged(userInputMessage);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };


    }

    /**
     * 设置关键词数据
     *
     * @param list         历史搜索记录数据
     * @param importtarray 热搜记录数据
     * @param listener     搜索回调
     */
    public void initData(List<String> list, List<String> importtarray, setSearchCallBackListener listener) {
        // Installs the callback first so taps on the chips built here can search. Hot chips are
        // always removed, and when importtarray is null the method returns after the history is
        // rebuilt, leaving no hot chips.
        SetCallBackListener(listener);
        hotflowLayout.removeAllViews();
        OldDataList.clear();
        if (list != null)
            OldDataList.addAll(list);
        LayoutInflater inflater = LayoutInflater.from(context);
        setOldDataListTextView();
        if (importtarray == null) {
            return;
        }
        for (int i = 0; i < importtarray.size(); i++) {
            TextView view = (TextView) inflater.inflate(R.layout.suosou_item, hotflowLayout, false);
            // Tag holds the index in the source list.
            view.setTag(i);
            view.setText(importtarray.get(i));
            view.setOnClickListener(TextViewItemListener);
            hotflowLayout.addView(view);

        }
    }

    /**
     * 设置推荐商品列表
     */
    public void initRecommandData(List<SysAuGoods> recommendlist) {
        // Only hides the recommendation title on an empty list; showing it again is left to
        // setIsFresh.
        goodsData.clear();
        goodsData.addAll(recommendlist);
        searchGoodsAdapter.notifyDataSetChanged();
        if (goodsData.isEmpty())
            textHotRecommend.setVisibility(GONE);
    }

    /**
     * 设置已经搜索过的字段数据
     */
    private void setOldDataListTextView() {
        // Rebuilds all history chips from OldDataList and hides the whole history section when it
        // is empty.
        gridviewolddata.removeAllViews();
        searchHistoryRela.setVisibility(OldDataList.isEmpty() ? GONE : VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < OldDataList.size(); i++) {
            TextView view = (TextView) inflater.inflate(R.layout.suosou_item, gridviewolddata, false);
            view.setTag(i);
            view.setText(OldDataList.get(i));
            view.setOnClickListener(TextViewItemListener);
            gridviewolddata.addView(view);

        }
    }

    /**
     * 执行搜索
     */
    private void executeSearch_and_NotifyDataSetChanged(String userInputMessage) {
        // Ignores the request when no callback is set or the term is null or empty.
        if (sCBlistener == null || userInputMessage == null || userInputMessage.equals("")) {
            return;
        } else {
            // Writing the term into the box fires MyTextWatcher, which asks the callback for
            // suggestions for it.
            et_searchtext_search.setText(userInputMessage);
            et_searchtext_search.setFocusable(true);
            // New terms go to the front and existing ones keep their place: with history [a, b],
            // searching c gives [c, a, b], while searching b leaves it unchanged.
            if (!OldDataList.contains(userInputMessage)) {
                OldDataList.add(0, userInputMessage);
            }
            // The whole history is saved on every search, then the chips are rebuilt before Search
            // is called.
            sCBlistener.SaveOldData(OldDataList);
            setOldDataListTextView();
            sCBlistener.Search(userInputMessage);
        }
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // With text the button offers search. When empty, it offers search only if a default
            // term exists, else it offers cancel.
            if (s.length() > 0) {
                ib_searchtext_delete.setVisibility(VISIBLE);
                bt_text_search_back.setText(searchtitle);
            } else {
                ib_searchtext_delete.setVisibility(GONE);
                if (TextUtils.isEmpty(defaultSearchText)) {
                    bt_text_search_back.setText(backtitle);
                } else {
                    bt_text_search_back.setText(searchtitle);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text brings back the default panel and hides suggestions; other text requests
            // suggestions when a callback is set.
            String text = et_searchtext_search.getText().toString();
            if (TextUtils.isEmpty(text)) {
                coordinator.setVisibility(VISIBLE);
                searchRecycler.setVisibility(GONE);
            } else if (sCBlistener != null) {
                sCBlistener.searchRecommand(text);
            }
        }
    }

    public void SetCallBackListener(setSearchCallBackListener listener) {
        this.sCBlistener = listener;
    }

    /**
     * Contract for the host screen: persist or clear history, run a search, go back, and fetch
     * suggestions for partial text.
     */
    public interface setSearchCallBackListener {
        void SaveOldData(ArrayList<String> data);

        void Search(String data);

        void ClearOldData();

        void Back();

        void searchRecommand(String text);
    }

}
