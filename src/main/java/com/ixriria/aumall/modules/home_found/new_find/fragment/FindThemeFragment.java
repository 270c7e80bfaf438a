/*
 * Theme topic list built on FindCommonFragment. Rows come from ThemePresenter for the topic id in
 * the arguments, and once the first page has been requested, the presenter's photo list can add a
 * banner header. Pull-to-refresh and pull-up only finish the layout here, so extra pages load only
 * through the base class's scroll check. Clicking a row sends users without a token to login and
 * everyone else to the topic's web detail page.
 */
package com.ixriria.aumall.modules.home_found.new_find.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.new_find.adapter.ThemeAdapter;
import com.ixriria.aumall.modules.home_found.new_find.model.PunchDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.ThemeDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.ThemePresenter;
import com.ixriria.aumall.modules.home_me.login.RegisterLoginActivity;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.H5PathUtil;
import com.ixriria.aumall.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 主题汇
 */
public class FindThemeFragment extends FindCommonFragment<ThemeDTO, ThemePresenter> {

    @Override
    protected BaseQuickAdapter<ThemeDTO, BaseViewHolder> createBaseAdapter(List<ThemeDTO> list) {
        ThemeAdapter themeAdapter = new ThemeAdapter(list);
        // The arguments must already be set when the adapter is built, because the name is read
        // from them without a null check.
        themeAdapter.setTitle(getArguments().getString("name"));
        return themeAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        mBaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The token is checked when the row is clicked. A null or empty token opens login
            // instead of the detail page.
            if (TextUtils.isEmpty(SPUtils.getToken())){
                RegisterLoginActivity.launchActivity(activity);
            }else {
                ThemeDTO item = mDates.get(position);
                String userId = SPUtils.getInstance(activity).getString("userId");
                String h5DetailPath = H5PathUtil.formatPathDetailPath(item.getGrassTopicId(), activity);

                Log.d(TAG, "h5DetailPath: "+h5DetailPath);
                String sourcePath = String.format("https://h5.shop.example/app/index.html?id=%d&userId=%s&h5=123#/pages/commentList/commentList", item.getGrassTopicId(), userId);
                CommonWebViewActivity.launchActivity(activity,h5DetailPath,
                        "gambit", item.getGrassTopicId(), sourcePath);
            }
        });
    }

    @Override
    protected void getDatesFromHttp(int page) {
        // The page number comes from the base class. This override does not call super, so the
        // base page field is updated only by its callers.
        Integer id = getArguments().getInt("id");
        ((ThemePresenter) presenter).getThemeDates(id, page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after super.onViewCreated, so the photo request is sent after the page 1 request.
        super.onViewCreated(view, savedInstanceState);
        ((ThemePresenter) presenter).getPhotoList();
    }

    @Override
    public void onCheckPunchLimitSuccess(BaseModel<String> model, PunchDTO punchDTO) {

    }

    @Override
    protected ThemePresenter createPresenter() {
        return new ThemePresenter(this);
    }

    @Override
    public void loadMoreBySelf(SmartRefreshLayout smartContext) {
        smartContext.finishLoadMore();
    }

    @Override
    public void refreshBySelf(SmartRefreshLayout smartContext) {
        smartContext.finishRefresh();
    }

    @Override
    public void getJobFirstPhotoListSuccess(List<SysPhotoModel> sysPhotoModels) {
        // The header is added only when photos arrive. With no photos it is inflated and then
        // dropped. Each call that brings photos adds another header.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_punch_banner, null);
        Banner banner = headerView.findViewById(R.id.banner);
        if (sysPhotoModels != null && sysPhotoModels.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            CommonUtils.setBannerHeightBorder(banner, sysPhotoModels, activity);
            mBaseAdapter.addHeaderView(headerView);
            // Scrolls up so the newly added header at the top is visible.
            mRecyclerView.scrollToPosition(0);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_theme;
    }

    @Override
    protected boolean isHeaderAndEmpty() {
        // Returning true keeps the banner header visible alongside the empty view when there are
        // no rows.
        return true;
    }
}
