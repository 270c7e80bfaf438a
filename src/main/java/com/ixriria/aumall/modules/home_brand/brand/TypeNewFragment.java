/*
 * Fragment that shows brands in an alphabetical list with a letter side bar, and can also search
 * brands with paging. The initial unfiltered load and later searches go through BrandPresenter,
 * and their responses come back in getBrandList and searchBrandList. page, searchName and
 * loadingModel are set before each search request and read again by the response and error
 * handlers to choose between replacing and appending, and to roll back a failed page. The
 * "isShowToolbar" argument picks the mode. When it is missing or true, tapping a brand opens its
 * detail screen. Otherwise tapping a brand returns it as a tag result to the calling activity.
 */
package com.ixriria.aumall.modules.home_brand.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.brand.adapter.ContactsSortAdapter;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.brand.p.BrandPresenter;
import com.ixriria.aumall.modules.home_brand.brand.v.BrandView;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandDetailIntroduceActivity;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagInfoBean;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.view.SideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌分类页面
 */
public class TypeNewFragment extends BaseFragment<BrandPresenter> implements BrandView {
    @BindView(R.id.lv_contacts)
    ListView mListView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView textDialog;

    @BindView(R.id.title_bar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Distinct uppercase first letters fed to the side bar; the contains check keeps each letter
     * once, and entries build up across responses.
     */
    private List<String> letterList = new ArrayList<>();

    private static final String TAG = "TypeBrandFragment";
    /**
     * The same list instance is handed to the adapter, so handlers change it in place and then
     * call notifyDataSetChanged; click positions index straight into it.
     */
    private List<BrandModel> mAllContactsList;
    /**
     * One-based page number; load-more raises it before the request and onErrorCode lowers it
     * again if that request fails.
     */
    int page = 1;
    /**
     * Null until setSearchName or a pull gesture runs; the pull handlers turn null into "" before
     * sending.
     */
    private String searchName = null;
    /**
     * Tells searchBrandList and onErrorCode whether the pending request replaces the list or
     * appends a page.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    private ContactsSortAdapter adapter;
    ArrayList<TagInfoBean> mAllDates = null;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_type_news;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        getBrandList();
    }

    /**
     * Must run after onViewCreated, because adapter only exists once initView has run. An empty
     * name asks for Integer.MAX_VALUE rows, so the whole catalogue comes back as one page with
     * letter headers. A non-empty name pages by 20 without headers.
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
        page = 1;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        int limit;
        if (TextUtils.isEmpty(searchName)) {
            limit = Integer.MAX_VALUE;
            adapter.setShowFirstZiMu(true);
        } else {
            limit = 20;
            adapter.setShowFirstZiMu(false);
        }
        searchBrandList(limit);
    }

    /**
     * The name entry can be null when nothing has been searched yet; the page and limit come from
     * the caller's current state.
     */
    public void searchBrandList(int limit) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("name", searchName);

        presenter.searchBrandList(map);
    }

    private void getBrandList() {
        presenter.getBrandListSuccess();
    }

    /**
     * Bundle.getBoolean yields false for a missing key. So a bundle without "isShowToolbar" hides
     * the toolbar and enables both pull gestures. No bundle at all shows the toolbar with the
     * gestures off.
     */
    private void initView() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            Boolean isShowToolbar = bundle.getBoolean("isShowToolbar");
            Log.e("TAG", "isShowToolBar====" + isShowToolbar);
            if (isShowToolbar) {
                toolbar.setVisibility(View.VISIBLE);
                mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
                mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
            } else {
                toolbar.setVisibility(View.GONE);
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadMore(true);
            }
        } else {
            toolbar.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
            mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        }
        // The side bar shows the touched letter in this overlay view.
        sideBar.setTextView(textDialog);

        mAllContactsList = new ArrayList<>();
        adapter = new ContactsSortAdapter(getActivity(), mAllContactsList);

        mListView.setAdapter(adapter);

        // ListView.setEmptyView only toggles visibility, so the empty view is first added to the
        // list's parent to make it part of the layout.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.view_empty_list, null);
        ((ViewGroup) mListView.getParent()).addView(emptyView);
        mListView.setEmptyView(emptyView);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                int limit;
                // Headers default to off and are switched on only for the unfiltered, single-page
                // case.
                adapter.setShowFirstZiMu(false);
                if (TextUtils.isEmpty(searchName)) {
                    searchName = "";
                    limit = Integer.MAX_VALUE;
                    adapter.setShowFirstZiMu(true);
                } else {
                    limit = 20;
                }
                searchBrandList(limit);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, page 2 becomes 3, and if
                // that call fails onErrorCode sets it back to 2 so the next pull asks for 3 again.
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                int limit;
                adapter.setShowFirstZiMu(false);
                if (TextUtils.isEmpty(searchName)) {
                    limit = Integer.MAX_VALUE;
                    adapter.setShowFirstZiMu(true);
                } else {
                    limit = 20;
                }
                // A null name is sent as "", matching what refresh does.
                if (searchName == null) {
                    searchName = "";
                }
                searchBrandList(limit);
            }
        });


        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no list item starts with that letter, so the list is left where it is.
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The mode check repeats here on every tap: either no bundle or a true flag opens
                // the detail screen and returns early.
                Bundle bundle = getArguments();
                if (bundle == null) {
                    BrandDetailIntroduceActivity.launchActivity(activity, mAllContactsList.get(position).getId());
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    return;
                }
                Boolean isShowToolbar = bundle.getBoolean("isShowToolbar");

                if (isShowToolbar) {
                    BrandDetailIntroduceActivity.launchActivity(activity, mAllContactsList.get(position).getId());
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    return;
                }
                // Read from the arguments only on the first picker-mode tap.
                if (mAllDates == null) {
                    mAllDates = (ArrayList<TagInfoBean>) bundle.getSerializable("tag_info_list");
                }
                BrandModel brandModel = mAllContactsList.get(position);
                TagInfoBean tagInfoBean = new TagInfoBean();
                tagInfoBean.setNotesTagId(brandModel.getId());
                tagInfoBean.setName(brandModel.getName());
                // The placeholder that searchBrandList inserts for a typed name carries id -1, so
                // picking it returns type "new"; any real brand returns "brand".
                tagInfoBean.setType(brandModel.getId() == -1 ? "new" : "brand");
                Intent intent = new Intent();
                intent.putExtra("result", tagInfoBean);
                intent.putExtra("brand", brandModel);
                // The chosen tag and the full brand go back to the calling activity as RESULT_OK,
                // and the screen closes.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();


                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
    }

    @Override
    protected BrandPresenter createPresenter() {
        return new BrandPresenter(this);
    }

    @Override
    public void getBrandList(BaseModel<List<BrandModel>> bread) {
        sideBar.setVisibility(View.VISIBLE);
        List<BrandModel> date = bread.getData();
        for (BrandModel brandModel : date) {
            brandModel.setPinyin(brandModel.getName());
            if (!letterList.contains(brandModel.getPinyin().toUpperCase().charAt(0) + "")) {
                letterList.add(brandModel.getPinyin().toUpperCase().charAt(0) + "");
            }
        }
        Collections.sort(date);
        Collections.sort(letterList);
        sideBar.setLetterList(letterList);
        mAllContactsList.addAll(date);
        if (mAllContactsList.size() > 0) {
        } else {
            View emptyView = LayoutInflater.from(activity).inflate(R.layout.view_empty_list, null);
            mListView.setEmptyView(emptyView);
        }
        adapter.setShowFirstZiMu(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            page--;
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void searchBrandList(BaseModel<BasePageModel<BrandModel>> model) {
        // The side bar is shown only when headers are on, which setSearchName and the pull
        // handlers allow only for an empty search name.
        if (adapter.getShowFirstZiMu()) {
            sideBar.setVisibility(View.VISIBLE);
        } else {
            sideBar.setVisibility(View.GONE);
        }

        if (loadingModel == Constant.LoadingModel.MODEL_REF) { //刷新
            mRefreshLayout.finishRefresh();
            // A refresh clears the list and re-allows load-more. During load-more, an empty or
            // null page marks the end so the layout stops asking.
            mRefreshLayout.setNoMoreData(false);
            mAllContactsList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (model.getData().getList() != null && model.getData().getList().size() != 0) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }


        // A null page list counts as empty, so the loop and sort below still run.
        List<BrandModel> date = model.getData().getList() == null ? new ArrayList<>() : model.getData().getList();
        for (BrandModel brandModel : date) {
            brandModel.setPinyin(brandModel.getName());
            if (!letterList.contains(brandModel.getPinyin().toUpperCase().charAt(0) + "")) {
                letterList.add(brandModel.getPinyin().toUpperCase().charAt(0) + "");
            }
        }
        // Only this page is sorted; it is appended after earlier pages, so the list is sorted
        // within each page, not across all of them.
        Collections.sort(date);
        Collections.sort(letterList);
        sideBar.setLetterList(letterList);

        mAllContactsList.addAll(date);
        //搜索词不在结果中时，作为新品牌插到第一个
        if (!TextUtils.isEmpty(searchName)) {
            BrandModel brandModel = new BrandModel();
            brandModel.setName(searchName);
            brandModel.setId(-1);
            // Whether the typed name counts as already present depends on BrandModel.equals; the
            // check runs again after every response, including load-more pages.
            if (!mAllContactsList.contains(brandModel)) {
                mAllContactsList.add(0, brandModel);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
