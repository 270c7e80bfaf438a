/*
 * Searches the user's orders by a typed term and shows the matches in a paged list with
 * pull-to-refresh and load-more. Searches, refreshes, load-more, a successful cancel and a
 * returning result all funnel into getOrderList, which hands the current page and search term to
 * the presenter. The presenter answers through the MyOrdersView callbacks. The shared fields page
 * and loadingModel must be set before each request, because the response and error callbacks read
 * loadingModel to choose between replacing and appending rows and to pick which refresh animation
 * to finish. The back button doubles as a search button, depending on whether the field holds
 * text.
 */
package com.ixriria.aumall.modules.order.mine_orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_shop_cart.shopcartactivity.ShopCartActivity;
import com.ixriria.aumall.modules.order.mine_orders.adapter.MyOrdersAdapter;
import com.ixriria.aumall.modules.order.mine_orders.m.OrdersListModel;
import com.ixriria.aumall.modules.order.mine_orders.p.MyOrdersPresenter;
import com.ixriria.aumall.modules.order.mine_orders.v.MyOrdersView;
import com.ixriria.aumall.modules.order.order_detail.OrderBuyAgainDialogManager;
import com.ixriria.aumall.modules.order.order_detail.OrdersDetailActivity;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainDialogModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainModel;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchOrdersActivity extends BaseActivity<MyOrdersPresenter> implements MyOrdersView {
    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SearchOrdersActivity.class));
    }

    @BindView(R.id.edit_order_search)
    EditText mEditOrderSearch;
    @BindView(R.id.image_search_delete)
    ImageView mImageSearchDelete;
    @BindView(R.id.button_back)
    Button mButtonBack;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Backing list shared with ordersAdapter; it is cleared and appended to in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<OrdersListModel> ordersList = new ArrayList<>();

    MyOrdersAdapter ordersAdapter = null;
    /**
     * One-based index of the page last requested; load-more raises it before the request, and
     * onErrorCode lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * Mode of the request in flight; getOrdersListData and onErrorCode read it, so every caller
     * sets it before calling getOrderList.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * Term sent with every request; it stays null until the first search, and refresh or load-more
     * reuse the last submitted term, not the text currently in the field.
     */
    String searchTitle = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_orders;
    }

    @Override
    public boolean isShowLoadingAnim() {
        return false;
    }

    @OnClick({R.id.button_back, R.id.image_search_delete})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.image_search_delete:
                mEditOrderSearch.setText("");
                break;
            case R.id.button_back:
                // The label carries the mode: the text watcher shows cancel when the field is
                // empty and search otherwise. For example, typing "a" switches the label to
                // search, and a tap then submits "a" as page 1.
                if (mButtonBack.getText().equals(getString(R.string.cancel))) {
                    finish();
                } else if (mButtonBack.getText().equals(getString(R.string.search))) {
                    // Page 1 with MODEL_REF makes the response clear the previous results instead
                    // of appending to them.
                    searchTitle = mEditOrderSearch.getText().toString();
                    page = 1;
                    loadingModel = Constant.LoadingModel.MODEL_REF;
                    getOrderList();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with page and loadingModel as they are, so the response is handled in the mode
        // of the last request.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            getOrderList();
        }
    }

    private void initView() {
        mEditOrderSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or an Enter key; event can be null for
                // editor actions, hence the check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchTitle = mEditOrderSearch.getText().toString();
                    page = 1;
                    loadingModel = Constant.LoadingModel.MODEL_REF;
                    getOrderList();
                    return true;
                }
                return false;
            }
        });
        mEditOrderSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable arg0) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        // Runs on every edit, keeping the clear icon and the button label (which
                        // clickView reads) in step with whether the field is empty.
                        if (s.length() > 0) {
                            mImageSearchDelete.setVisibility(View.VISIBLE);
                            mButtonBack.setText(R.string.search);
                        } else {
                            mButtonBack.setText(R.string.cancel);
                            mImageSearchDelete.setVisibility(View.GONE);
                        }
                    }
                });
        // The adapter wraps ordersList itself, so later changes to that list only need
        // notifyDataSetChanged.
        ordersAdapter = new MyOrdersAdapter(ordersList, presenter, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(ordersAdapter);

        // Advances the page before requesting; after page 1 has loaded, pulling up asks for page
        // 2.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            page++;
            getOrderList();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_REF;
            page = 1;
            getOrderList();
        });
        ordersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes ordersList directly, so the list and the adapter must hold the
                // same rows.
                OrdersDetailActivity.launchActivity(activity, ordersList.get(position).getId().intValue());
            }
        });

        // Hide the soft keyboard once the list starts scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state (dragging or settling) hides the keyboard.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    protected MyOrdersPresenter createPresenter() {
        return new MyOrdersPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {
        super.onErrorCode(baseModel);
        // Ends whichever animation the failed request started, passing false to mark it
        // unsuccessful.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            smartRefreshLayout.finishLoadMore(false);
            // The failed page was never loaded, so step back to request it again next time.
            if (page > 1) {
                page--;
            }
        }
    }

    private void getOrderList() {
        presenter.getOrdersListData(page, searchTitle);
    }

    @Override
    public void getOrdersListData(BaseModel<BasePageModel<OrdersListModel>> model) {
        // A refresh replaces the rows and resets the no-more-data flag so load-more works again; a
        // load-more that returns a null or empty page marks the end of the data.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            ordersList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // A null list adds nothing, so a refresh that returns null leaves the screen empty.
        if (model.getData().getList() != null) {
            ordersList.addAll(model.getData().getList());
        }
        ordersAdapter.notifyDataSetChanged();
        // Only an empty result sets the search-specific empty layout; for example, a page-1 search
        // with no matches shows it.
        if (ordersList.isEmpty()) {
            ordersAdapter.setEmptyView(R.layout.view_empty_order_list_search, recyclerView);
        }
    }

    @Override
    public void cancelOrdersSuccess(BaseModel<String> model) {
        ToastUtils.showMsg(model.getMsg());
        // Reloads from page 1 so the cancelled order's new state replaces the old rows.
        page = 1;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        getOrderList();
    }

    @Override
    public void orderBuyAgain(BaseModel<List<OrderBuyAgainDialogModel>> model, String orderId) {
        List<OrderBuyAgainDialogModel> listDatas = model.getData();
        // With nothing to confirm, the reorder is submitted directly; otherwise the dialog is
        // shown and submits only from its confirm callback.
        if (listDatas == null || listDatas.size() == 0) {
            presenter.orderBuyAgainSubmit(orderId);
        } else {
            new OrderBuyAgainDialogManager(activity)
                    .setListDatas(listDatas)
                    .setOnChangeDialogConfirm(()->{
                        presenter.orderBuyAgainSubmit(orderId);
                    })
                    .createDialog()
                    .show();
        }
    }

    @Override
    public void orderBuyAgainSubmit(BaseModel<OrderBuyAgainModel> model) {
        OrderBuyAgainModel buyAgainModel = model.getData();
        if (buyAgainModel != null) {
            // Any type other than "normal", including null, opens the cart with the "point"
            // argument.
            if ("normal".equals(buyAgainModel.getType())) {
                ShopCartActivity.launchActivity(activity);
            } else {
                ShopCartActivity.launchActivity(activity, "point");
            }
        }
    }

    /**
     * Left empty; this screen does not display that list.
     */
    @Override
    public void getGuessYourLikeGoodsList(BaseModel<List<GoodListInfo>> model) {

    }
}
