/*
 * Lists one category of coin history in a pull-to-refresh, load-more RecyclerView. The type
 * argument from newInstance picks the request filter. The refresh and load-more listeners set
 * loadingModel and page before asking MaobiPresenter for a page. The success and error callbacks
 * read loadingModel to decide whether to replace or append items and how to finish the refresh
 * layout. datas is the list given to CoinListAdapter, so it is changed in place and the adapter is
 * then notified.
 */
package com.ixriria.aumall.modules.home_me.maobi;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_me.maobi.adapter.CoinListAdapter;
import com.ixriria.aumall.modules.home_me.maobi.m.CoinListInfo;
import com.ixriria.aumall.modules.home_me.maobi.p.MaobiPresenter;
import com.ixriria.aumall.modules.home_me.maobi.v.MaobiView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MaobiFragment extends BaseFragment<MaobiPresenter> implements MaobiView {

  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.rv_list)
  RecyclerView recyclerView;
  private int type;
  private CoinListAdapter coinListAdapter;

  /**
   * The type travels in the arguments Bundle and is read back in onViewCreated.
   */
  public static MaobiFragment newInstance(int type) {
    MaobiFragment maobiFragment = new MaobiFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    maobiFragment.setArguments(bundle);
    return maobiFragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_maobi;
  }

  /**
   * Page numbers start at 1: refresh resets page to 1, and load-more increments it before
   * requesting.
   */
  private int page = 1;

  private List<CoinListInfo> datas = new ArrayList<>();
  private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
  /**
   * requestType stays null for type 0, so the first tab requests with a null filter.
   */
  private Integer requestType;

  @Override
  protected MaobiPresenter createPresenter() {
    return new MaobiPresenter(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      type = bundle.getInt("type");
    }
    // Type 1 requests filter 1 and type 2 requests filter 0; any other type leaves requestType
    // null.
    if (type == 1) {
      requestType = 1;
    } else if (type == 2) {
      requestType = 0;
    }
    coinListAdapter = new CoinListAdapter(datas);

    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setAdapter(coinListAdapter);
    smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
      loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
      page++;
      presenter.getCoinList(page, requestType);
    });

    smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
      loadingModel = Constant.LoadingModel.MODEL_REF;
      page = 1;
      presenter.getCoinList(page, requestType);
    });

  }

  @Override
  public void onErrorCode(BaseModel model) {
    super.onErrorCode(model);
    if (loadingModel == Constant.LoadingModel.MODEL_REF) {
      smartRefreshLayout.finishRefresh(false);
    } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
      // Undoes the increment from the failed load-more, so the next attempt asks for the same
      // page. For example, page 3 fails, page drops back to 2, and the next load asks for 3 again.
      page--;
      smartRefreshLayout.finishLoadMore(false);
    }
  }

  @Override
  public void getCoinInfoListSuccess(BaseModel<BasePageModel<CoinListInfo>> model) {
    if (loadingModel == Constant.LoadingModel.MODEL_REF) {
      if (smartRefreshLayout != null) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setNoMoreData(false);
      }
      // A refresh discards the old items before the new page is added.
      datas.clear();
    } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
      // An empty or missing page during load-more marks the end of the data. A later refresh
      // clears that mark with setNoMoreData(false).
      if (model.getData().getList() == null || model.getData().getList().size() == 0) {
        if (smartRefreshLayout != null) {
          smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
      } else {
        if (smartRefreshLayout != null) {
          smartRefreshLayout.finishLoadMore();
        }
      }
    }
    // Items are appended in both modes; on refresh the list was emptied just above.
    if (model.getData().getList() != null) {
      datas.addAll(model.getData().getList());
    }
    coinListAdapter.notifyDataSetChanged();

  }
}
