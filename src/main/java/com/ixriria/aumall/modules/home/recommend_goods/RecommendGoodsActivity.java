/*
 * Shows recommended goods in a pull-to-refresh list. The int "type" extra picks the title in
 * onCreate and the commendId request parameter in getData. Refresh resets page to 1 and load-more
 * increments it. loadingModel records which of the two is in flight, so the success and error
 * callbacks finish the matching indicator. Results go into modelList, which the adapter shares,
 * and item clicks open goods detail using fields read from that list.
 */
package com.ixriria.aumall.modules.home.recommend_goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.recommend_goods.adapter.RecommendGoodsAdapter;
import com.ixriria.aumall.modules.home.recommend_goods.p.RecommendGoodsPresenter;
import com.ixriria.aumall.modules.home.recommend_goods.v.RecommendGoodsView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendGoodsActivity extends BaseActivity<RecommendGoodsPresenter> implements RecommendGoodsView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The page number is 1-based, and the first request uses page 1.
     */
    private int page = 1;
    /**
     * Starting as MODEL_REF makes the first load act as a refresh: it clears the list and finishes
     * the refresh indicator.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * The adapter holds this same instance, so the list must be changed in place and never
     * reassigned.
     */
    List<SysAuGoods> modelList = new ArrayList<>();
    RecommendGoodsAdapter goodsAdapter;

    /**
     * The commendId argument is stored as the "type" extra and translated in getData; passing 1
     * ends up requesting commendId 4.
     */
    public static void launchActivity(Context context, int commendId) {
        Intent intent = new Intent(context, RecommendGoodsActivity.class);
        intent.putExtra("type", commendId);
        context.startActivity(intent);
    }

    @Override
    protected RecommendGoodsPresenter createPresenter() {
        return new RecommendGoodsPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel data) {
        super.onErrorCode(data);
        // A failed refresh leaves the current list untouched.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            smartRefreshLayout.finishLoadMore(false);
            // Rolls back the increment so the next load-more retries the same page; if page 2
            // fails, page returns to 1 and the next pull asks for 2 again.
            page--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 1, which is popular recommendations.
        int type = getIntent().getIntExtra("type",1);
        // Values other than 1, 2, 3 or 7 leave the title unset.
        switch (type){
            case 1://人气推荐
                setBaseTitle("人气推荐");
                break;
            case 3://爆款优惠
                setBaseTitle("爆款优惠");
                break;
            case 2://最新商品
                setBaseTitle("最新商品");
                break;
            case 7://组合装
                setBaseTitle("组合装");
                break;
        }
        baseRightText.setVisibility(View.GONE);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getData();
            }
        });
        goodsAdapter = new RecommendGoodsAdapter(modelList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(goodsAdapter);
        // position indexes modelList directly, which relies on the adapter showing exactly that
        // list.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> GoodsDetailNewsActivity.launchActivity(activity, modelList.get(position).getId(), modelList.get(position).getProductId(), modelList.get(position).getGoodsType(), modelList.get(position).getActivityId()));
        // The initial load uses page 1 in refresh mode.
        getData();

    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The extra is re-read on every call, with the same default as in onCreate.
        int type = getIntent().getIntExtra("type",1);
        // The mapping is 1→4, 3→2, 2→1 and 7→7; any other type sends no commendId key.
        switch (type){
            case 1:
                map.put("commendId", 4);
                break;
            case 3:
                map.put("commendId", 2);
                break;
            case 2:
                map.put("commendId", 1);
                break;
            case 7:
                map.put("commendId", 7);
                break;
        }
        presenter.getRecommendGoodsData(map);
    }

    @Override
    public void getRecommendGoodsData(BaseModel<BasePageModel<SysAuGoods>> model) {
        // A refresh resets the no-more-data flag and clears the list before the new page is
        // appended.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            modelList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page during load-more marks the end of the data; page keeps its
            // incremented value.
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // A null list appends nothing, but the adapter is still notified.
        if (model.getData().getList() != null) {
            modelList.addAll(model.getData().getList());
        }
        goodsAdapter.notifyDataSetChanged();
    }
}
