/*
 * Shows one tab of the user's orders, filtered by the tab title, with pull-to-refresh and paged
 * load-more handled by a SmartRefreshLayout. Every request goes through getOrderList to the
 * presenter, and the results come back through the MyOrdersView callbacks. The fields page and
 * loadingModel are shared state: each trigger sets them before calling getOrderList, and the
 * callbacks read them to decide how to close the refresh layout. When the list is empty, a "guess
 * you like" header is shown, filled by two chained calls: first the goods, then the ads placed in
 * front of them.
 */
package com.ixriria.aumall.modules.order.mine_orders.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.newhome.adapter.NewHomeAdsAdapter;
import com.ixriria.aumall.modules.home.newhome.m.AppHomeNewPhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.HomeMorePhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_shop_cart.shopcartactivity.ShopCartActivity;
import com.ixriria.aumall.modules.order.mine_orders.adapter.MyOrdersAdapter;
import com.ixriria.aumall.modules.order.mine_orders.m.OrdersListModel;
import com.ixriria.aumall.modules.order.mine_orders.p.MyOrdersPresenter;
import com.ixriria.aumall.modules.order.mine_orders.v.MyOrdersView;
import com.ixriria.aumall.modules.order.order_detail.OrderBuyAgainDialogManager;
import com.ixriria.aumall.modules.order.order_detail.OrdersDetailActivity;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainDialogModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainModel;
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.layoutmanager.MyStaggeredGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment<MyOrdersPresenter> implements MyOrdersView {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Status filter sent with each request, where -1 means all orders; it is recomputed from the
     * tab title before every call.
     */
    private int orderType = -1;
    private List<OrdersListModel> ordersList = new ArrayList<>();
    MyOrdersAdapter ordersAdapter = null;
    /**
     * One-based page number: set to 1 on refresh, raised before a load-more, and lowered again if
     * that request fails.
     */
    private int page = 1;
    /**
     * Tells the success and error callbacks whether the request in flight was a refresh or a
     * load-more, so it must be set before getOrderList is called.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(String code) {
        // Because && binds tighter than ||, the first three codes reload every tab. The "待评价" code
        // reloads only the tab whose own title is "待评价".
        if ("apply_tuihuo_success".equals(code)
                || "login_success".equals(code)
                || "pay_success".equals(code)
                || "待评价".equals(code) && "待评价".equals(getTitle())) {
            loadingModel = Constant.LoadingModel.MODEL_REF;
            page = 1;
            getOrderList();//1.申请退货成功 2.改刷新当前页面 3.改刷新当前页面  4.更新待评价数据
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK with request code 2 or 29 reloads the list from the first page.
        if (resultCode == Activity.RESULT_OK && (requestCode == 2 || requestCode == 29)) {
            loadingModel = Constant.LoadingModel.MODEL_REF;
            page = 1;
            getOrderList();
        }
    }

    @Override
    public void loadDataStart() {
        super.loadDataStart();
        // The first request uses the initial state: page 1, refresh mode and the title-derived
        // filter.
        getOrderList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is given ordersList, the same list the item click handler indexes into.
        // Later clear and addAll calls are followed by notifyDataSetChanged.
        ordersAdapter = new MyOrdersAdapter(ordersList, presenter, this);
        ordersAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(ordersAdapter);

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request. For example, from page 2 this asks for page
            // 3, and onErrorCode puts it back to 2 if the call fails.
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            page++;
            getOrderList();
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_REF;
            page = 1;
            getOrderList();
        });

        ordersAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Opens the detail screen for the tapped order, using that order's id as an int.
            OrdersDetailActivity.launchActivity(activity, ordersList.get(position).getId().intValue());
        });
    }

    private View emptyView = null;
    /**
     * Inflates the empty view only once and reuses it. Each call still builds a new layout manager
     * and adapter over goodsAll, so this must run before getGuessYourLikeGoodsList, which notifies
     * goodsDetailLikeAdapter.
     */
    private void initEmptyViewToOrder() {
        //没数据
        if (emptyView == null){
            // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
            // resolve without attaching it. It is attached later as an adapter header.
            emptyView = LayoutInflater.from(activity).inflate(R.layout.view_empty_order_list, (ViewGroup) recyclerView.getParent(), false);
        }
        RecyclerView rv = emptyView.findViewById(R.id.rv_guess_your_like);
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        goodsDetailLikeAdapter = new NewHomeAdsAdapter(goodsAll, null);
        rv.setAdapter(goodsDetailLikeAdapter);

        goodsDetailLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodListInfo model = goodsAll.get(position);
            GoodsDetailNewsActivity.launchActivity(activity, model.getId(), model.getProductId(), model.getGoodsType(), model.getActivityId());
        });
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // 主动调用刷新和加载完成，传入false表示失败
        if (loadingModel == Constant.LoadingModel.MODEL_REF){
            smartRefreshLayout.finishRefresh(false);
        }else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE){
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    private void setOrderTypeValue() {
        String title = getTitle();
        // With an empty title, or a title matching no case, orderType keeps its previous value.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        switch (title) {
            case "全部"://全部
                orderType = -1;
                break;
            case "待付款"://待付款
                orderType = 1;
                break;
            case "待发货"://待发货
                orderType = 2;
                break;
            case "待收货"://待收货
                orderType = 8;
                break;
            case "待评价":// 待评价
                orderType = 9;
                break;
        }
    }

    private void getOrderList() {
        setOrderTypeValue();
        presenter.getOrdersListData(page, orderType);
    }

    private NewHomeAdsAdapter goodsDetailLikeAdapter;
    List<GoodListInfo> goodsAll = new ArrayList<>();

    @Override
    public void getGuessYourLikeGoodsList(BaseModel<List<GoodListInfo>> model) {
        goodsAll.clear();

        for (GoodListInfo goodsModel : model.getData()) {
            goodsModel.setItemType(0);
        }
        goodsAll.addAll(model.getData());
        goodsDetailLikeAdapter.notifyDataSetChanged();

        // The header is added only when none exists, so repeated empty loads don't stack copies of
        // the empty view.
        if (ordersAdapter.getHeaderLayoutCount() == 0){
            ordersAdapter.addHeaderView(emptyView);
        }

        presenter.getGuessYourLikeAds(17);
    }

    @Override
    public void getGuessYourListSuccess(BaseModel<GuessYouLikeAds> model) {
        GuessYouLikeAds data = model.getData();
        if (data == null){
            return;
        }

        List<ImageUnifyModel> imageModelAll = new ArrayList<>();
        List<ImageUnifyModel> bannerModelAll = new ArrayList<>();
        List<AppHomeNewPhotoModel> showList = data.getShowList();
        // Flattens each ad group's pictures into either single images or banner images. A null
        // group or null picture is skipped.
        if (showList != null && showList.size() > 0){
            for (AppHomeNewPhotoModel appHomeNewPhotoModel : showList) {
                if (appHomeNewPhotoModel == null){
                    continue;
                }
                List<HomeMorePhotoModel> picList = appHomeNewPhotoModel.getPicList();
                if (picList.size() > 0){
                    for (HomeMorePhotoModel homeMorePhotoModel : picList){
                        if (homeMorePhotoModel == null){
                            continue;
                        }
                        // adType 1 collects single images and 99 collects banner images; any other
                        // adType is ignored.
                        if (appHomeNewPhotoModel.getAdType().intValue() == 1){
                            //单图
                            imageModelAll.addAll(homeMorePhotoModel.getPicList());
                        }else if (appHomeNewPhotoModel.getAdType().intValue() == 99){
                            //轮播图
                            bannerModelAll.addAll(homeMorePhotoModel.getPicList());
                        }
                    }
                }
            }
        }

        //将单图/轮播图添加进list
        if (imageModelAll.size() > 0){
            for (ImageUnifyModel imageModel : imageModelAll){
                GoodListInfo imageItem = new GoodListInfo();
                imageItem.setItemType(1);
                imageItem.setImageUnifyModel(imageModel);
                // Each image is inserted at index 0, which reverses their order. Images A, B, C
                // end up as C, B, A, followed by the goods.
                goodsAll.add(0, imageItem);
            }
        }

        if (bannerModelAll.size() > 0){
            GoodListInfo banner = new GoodListInfo();
            banner.setItemType(3);
            banner.setBannerList(bannerModelAll);
            // The banner is inserted last at index 0, so it ends up on top: banner, C, B, A,
            // goods.
            goodsAll.add(0, banner);
        }
        goodsDetailLikeAdapter.notifyDataSetChanged();
    }

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    protected MyOrdersPresenter createPresenter() {
        return new MyOrdersPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void getOrdersListData(BaseModel<BasePageModel<OrdersListModel>> model) {

        // A refresh stops the spinner, clears any earlier "no more data" state, and empties the
        // list before the first page is appended.
        if (loadingModel == Constant.LoadingModel.MODEL_REF){
            if (smartRefreshLayout != null){
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.setNoMoreData(false);
            }
            ordersList.clear();
        }else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE){
            // An empty or null page during load-more marks the end of the data, so the layout
            // stops offering further loads.
            if (model.getData().getList() == null || model.getData().getList().size() == 0){
                if (smartRefreshLayout != null){
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else if (smartRefreshLayout != null){
                smartRefreshLayout.finishLoadMore();
            }
        }

        if (model.getData().getList() != null) {
            ordersList.addAll(model.getData().getList());
        }
        ordersAdapter.notifyDataSetChanged();

        // After merging, an empty list turns off load-more and requests recommendations. A
        // non-empty list turns load-more back on and removes the empty header if one was built.
        if (ordersList.size() == 0) {
            if (smartRefreshLayout != null){
                smartRefreshLayout.setEnableLoadMore(false);
            }

            initEmptyViewToOrder();//没数据去刷新推荐数据
            presenter.getGuessYourLikeGoodsList("orderList");
        } else {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableLoadMore(true);
            }
            if (emptyView != null) {
                ordersAdapter.removeHeaderView(emptyView);
            }
        }
    }

    @Override
    public void cancelOrdersSuccess(BaseModel<String> model) {
        // Shows the server message, reloads from page 1, and posts "待评价". That event reloads only
        // the "待评价" tab, per the check in onMainEventBus.
        ToastUtils.showMsg(model.getMsg());
        loadingModel = Constant.LoadingModel.MODEL_REF;
        page = 1;
        getOrderList();
        EventBus.getDefault().post("待评价");//更新待评价页面
    }

    @Override
    public void orderBuyAgain(BaseModel<List<OrderBuyAgainDialogModel>> model, String orderId) {
        List<OrderBuyAgainDialogModel> data = model.getData();

        // When no items need confirmation, the re-order is submitted at once. Otherwise a dialog
        // lists them and submits only on confirm.
        if (data == null || data.size() == 0){
            presenter.orderBuyAgainSubmit(orderId);
            return;
        }

        //需要弹窗
        OrderBuyAgainDialogManager dm = new OrderBuyAgainDialogManager(activity);
        dm.setListDatas(data).setOnChangeDialogConfirm(() -> {
            presenter.orderBuyAgainSubmit(orderId);
        }).createDialog().show();
    }

    @Override
    public void orderBuyAgainSubmit(BaseModel<OrderBuyAgainModel> model) {
        OrderBuyAgainModel data = model.getData();
        if (data == null) {
            return;
        }
        // Type "normal" opens the regular cart. Any other type, including null, opens the cart
        // with "point".
        if ("normal".equals(data.getType())){
            ShopCartActivity.launchActivity(activity);
        }else {
            ShopCartActivity.launchActivity(activity, "point");
        }
    }

    @Override
    public void createOrdersSuccess(BaseModel<CreateOrderSuccessModel> model) {
        String orderNo = model.getData().getOrderNo();
        // Navigation happens only when an order number came back; it then opens the confirm screen
        // with "deposit_pay_other".
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        SureOrdersActivity.launchActivity(activity, orderNo, "deposit_pay_other");
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true for the base fragment's event bus switch; onMainEventBus needs event
        // delivery to refresh this tab.
        return true;
    }
}
