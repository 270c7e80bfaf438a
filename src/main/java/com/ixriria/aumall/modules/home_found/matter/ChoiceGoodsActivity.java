/*
 * Lets the user search a paged goods list, tick goods, and return the ticked ones to the caller.
 * Search, pull-to-refresh and load-more all go through searchGoods to the presenter, which answers
 * in getSearchGoodsList or onErrorCode. The shared page and loadingModel fields tell those
 * callbacks whether to replace the list or append to it. After each refresh, the selection is
 * rebuilt from the list passed in at launch. Confirming sends checkedGoodsIds back with result
 * code 8721 under "choice_goods".
 */
package com.ixriria.aumall.modules.home_found.matter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsDetailLikeAdapter;
import com.ixriria.aumall.modules.home.search.p.SearchHotPresenter;
import com.ixriria.aumall.modules.home.search.v.SearchView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceGoodsActivity extends BaseActivity<SearchHotPresenter> implements SearchView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_searchtext)
    EditText etSearchtext;
    @BindView(R.id.ib_searchtext_delete)
    ImageView imageSearchDelete;
    @BindView(R.id.button_search)
    Button buttonSearch;
    @BindView(R.id.layout_sure)
    RelativeLayout layoutSure;
    @BindView(R.id.text_checked)
    TextView textChecked;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    GoodsDetailLikeAdapter detailLikeAdapter;
    List<SysAuGoods> goodsList = new ArrayList<>();
    /**
     * Goods currently ticked. They are sent back on confirm and counted in the bar that handleData
     * shows.
     */
    List<SysAuGoods> checkedGoodsIds = new ArrayList<>();

    /**
     * The page asked for by the next search. It starts at 1 and changes with refresh and
     * load-more.
     */
    int page = 1;
    /**
     * Tells whether the pending response should replace the list (refresh) or append to it (load
     * more).
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    public static void launchActivity(Activity activity, List<SysAuGoods> goodsId) {
        Intent intent = new Intent(activity, ChoiceGoodsActivity.class);
        // The cast needs a Serializable list, which ArrayList is. 8721 is used here as the request
        // code and also as the result code from handleChoiceSure.
        intent.putExtra("choice_goods", (Serializable) goodsId);
        activity.startActivityForResult(intent, 8721);
    }

    @OnClick({R.id.base_back_choice, R.id.button_search, R.id.ib_searchtext_delete, R.id.text_sure})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.base_back_choice:
                finish();
                break;
            case R.id.button_search:
                searchGoods();
                break;
            case R.id.ib_searchtext_delete:
                etSearchtext.setText("");
                break;
            case R.id.text_sure:
                handleChoiceSure();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_goods;
    }

    @Override
    protected SearchHotPresenter createPresenter() {
        return new SearchHotPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is created over goodsList, so the callbacks only fill that list and notify.
        detailLikeAdapter = new GoodsDetailLikeAdapter(goodsList, "type_choice");
        recyclerView.setAdapter(detailLikeAdapter);
        detailLikeAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_REF;
                // A refresh always restarts from the first page.
                page = 1;
                searchGoods();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                // The page is raised before the request and lowered again in onErrorCode if the
                // request fails. For example, a failed request for page 3 leaves page at 2, so the
                // next load-more asks for 3 again.
                page++;
                searchGoods();
            }
        });

        // The first load runs in refresh mode with page 1.
        searchGoods();
        detailLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the item's flag and keeps checkedGoodsIds in step: checked items are
                // added, and unchecked ones are removed by equality.
                if (detailLikeAdapter.getData().get(position).isCheckboxStatus()) {
                    detailLikeAdapter.getData().get(position).setCheckboxStatus(false);
                    checkedGoodsIds.remove(adapter.getData().get(position));
                } else {
                    detailLikeAdapter.getData().get(position).setCheckboxStatus(true);
                    checkedGoodsIds.add(detailLikeAdapter.getData().get(position));
                }
                handleData();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void searchGoods() {
        // An empty or blank keyword is sent as "" together with the current page.
        String searchKey = etSearchtext.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey))
            searchKey = "";

        Map<String, Object> params = new HashMap<>();
        params.put("keyword", searchKey);
        params.put("page", page);
        presenter.getSearchGoodsList(params);
    }

    private void handleData() {
        // With two ticked goods, for example, the bar shows "已选(2)". With none, the bar is hidden.
        if (checkedGoodsIds.size() > 0) {
            layoutSure.setVisibility(View.VISIBLE);
            textChecked.setText("已选(" + checkedGoodsIds.size() + ")");
            checkBox.setChecked(true);
        } else {
            layoutSure.setVisibility(View.GONE);
        }
    }

    private void handleChoiceSure() {
        Intent intent = new Intent();
        intent.putExtra("choice_goods", (Serializable) checkedGoodsIds);
        setResult(8721, intent);
        finish();
    }

    private void handleCreateData() {
        Intent intent = getIntent();
        List<SysAuGoods> goods = (List<SysAuGoods>) intent.getSerializableExtra("choice_goods");
        // Items on the loaded page are marked as ticked when the launch list contains them, which
        // depends on how SysAuGoods compares for equality. If either list is empty, the flags stay
        // as they arrived.
        if (goodsList.size() > 0 && goods.size() > 0) {
            for (SysAuGoods bean : goodsList) {
                if (goods.contains(bean)) {
                    bean.setCheckboxStatus(true);
                } else {
                    bean.setCheckboxStatus(false);
                }
            }
        }

        // The selection is replaced by the launch list, including goods not on the loaded page. A
        // refresh therefore restores the starting choice and drops any toggles made since.
        checkedGoodsIds.clear();
        checkedGoodsIds.addAll(goods);
        detailLikeAdapter.notifyDataSetChanged();
        handleData();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // Undoes the page++ from load-more so that the failed page is requested again.
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties and drops both lists once the activity is destroyed.
        checkedGoodsIds.clear();
        checkedGoodsIds = null;
        goodsList.clear();
        goodsList = null;
    }

    @Override
    public void getSearchGoodsList(BaseModel<BasePageModel<SysAuGoods>> data) {
        // A refresh empties both lists before the new page is added. handleData then hides the bar
        // until handleCreateData restores the selection.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            goodsList.clear();
            checkedGoodsIds.clear();

            handleData();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A missing or empty page ends paging with the no-more-data state.
            if (data.getData().getList() == null || data.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }

        if (data.getData().getList() != null)
            goodsList.addAll(data.getData().getList());
        // Only refreshes restore the launch selection. Appended pages keep whatever flags their
        // items arrived with.
        if (loadingModel == Constant.LoadingModel.MODEL_REF)
            handleCreateData();
        detailLikeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initImmersionBar() {
        // Sets the status bar color and sizes the status_bar_view placeholder to match the status
        // bar.
        ImmersionBar.with(this)
                .statusBarColor("#c5c6cb")
                .statusBarView(R.id.status_bar_view)
                .init();
    }
}
