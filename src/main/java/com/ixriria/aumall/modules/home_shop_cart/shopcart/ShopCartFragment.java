/*
 * Drives a shopping-cart screen whose behaviour depends on the "type" argument: an empty type is
 * the normal cart, "point" is a points cart, "gift" drops the recommendation footer, and any other
 * type shows a small-warehouse view. Loads go through the presenter, which answers through the
 * ShopCartView callbacks. Almost every successful change (check, delete, favour, promotion swap,
 * add or remove of redemption goods) reloads the list with getShopCartsList. The group list, the
 * recommendation list and the gift list are each shared by reference with an adapter, so they are
 * cleared and refilled in place and then the adapter is notified.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel;
import com.ixriria.aumall.modules.home.goods_detail.view.BottomAttributeDialogUtils;
import com.ixriria.aumall.modules.home.newhome.adapter.NewHomeAdsAdapter;
import com.ixriria.aumall.modules.home.newhome.m.AppHomeNewPhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.HomeMorePhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_me.coupon.adapter.GoodsPresentAdapter;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModelNew;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.adapter.ShopCartChildGoodsAdapter;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.adapter.ShopCartParentAdapter;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.ShopCartGoodsListModel;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.ShopCartWithCertainActivityModel;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.ShopCartWithPromotionGeneralModel;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.p.ShopCartPresenter;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.v.ShopCartView;
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.layoutmanager.MyStaggeredGridLayoutManager;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartFragment extends BaseFragment<ShopCartPresenter> implements ShopCartView {

    /**
     * Holds the "backTAG" argument (empty when absent); setBackUI reads the argument again rather
     * than this field.
     */
    public String backTAG;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.txt_edit)
    TextView txtEdit;
    @BindView(R.id.count_layout)
    LinearLayout countLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_check_all)
    TextView tv_check_all;
    @BindView(R.id.tv_del)
    TextView textDelete;
    @BindView(R.id.tv_buy)
    TextView textBuy;
    @BindView(R.id.tv_favor)
    TextView textFavor;
    @BindView(R.id.txt_title)
    TextView textTitle;
    @BindView(R.id.total_count)
    TextView totalPrice;
    @BindView(R.id.goods_spec)
    TextView goodsSpec;
    /**
     * Adapter for the recommendation footer; it stays null for the "gift" type, where no footer is
     * built.
     */
    NewHomeAdsAdapter goodsDetailLikeAdapter;
    ShopCartParentAdapter shopCartParentAdapter;
    /**
     * The same list instance is handed to ShopCartParentAdapter, so it must be refilled in place
     * and never reassigned, or the adapter would keep showing stale groups.
     */
    List<ShopCartWithCertainActivityModel> shopCartGroupList = new ArrayList<>();
    private View emptyView;
    GoodsPresentAdapter goodsPresentAdapter;
    /**
     * Backing list of goodsDetailLikeAdapter; plain goods are kept at item type 0 and ad entries
     * are pushed to the front.
     */
    private List<GoodListInfo> goodsAll = new ArrayList();
    private Dialog bottomDialog;
    /**
     * Kept from the last updateAttrGoodsCallBack so onActivityResult can ask for the same item's
     * attributes again.
     */
    private Integer goodsId, productId, activityId;
    private String goodsType;
    Integer promotionId;
    BottomAttributeDialogUtils bottomAttributeDialogUtils;
    /**
     * Starts in edit state, where the buy button is visible; the edit button toggles between the
     * two states.
     */
    private CartStatus shopCartStatus = CartStatus.shopCartStatus_edit;
    /**
     * Backing list of goodsPresentAdapter, refilled in place so an open gift dialog only needs a
     * notify.
     */
    List<PromotionListModelNew> presenterdatas = new ArrayList<>();

    /**
     * Inverted flag: true means the goods are not all selected, so the next tap on the check-all
     * button selects everything.
     */
    private boolean isALL = false;
    /**
     * Set from the "type" argument in setTitleUI, which must run before the parent adapter and the
     * presenter calls read it.
     */
    String type = "";

    @Override
    protected ShopCartPresenter createPresenter() {
        return new ShopCartPresenter(this);
    }

    /**
     * EventBus subscriber: a posted "create_order_success" string reloads the cart on the main
     * thread; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefList(String str) {
        if ("create_order_success".equals(str)) {
            getShopCartsList();
        }
    }

    /**
     * Collects the ids of goods whose status is 1, reading whichever adapter is attached: the
     * grouped list for the parent adapter, or the flat data once getLittleWarehouseSuccess has
     * swapped in the child adapter. Returns an empty list when nothing is selected.
     */
    private List<Integer> getSelectGoodsIdList() {
        List<Integer> ids = new ArrayList<>();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof ShopCartParentAdapter) {
            List<ShopCartWithCertainActivityModel> shopCartVOs = shopCartGroupList;
            if (shopCartVOs.isEmpty()) return ids;
            for (ShopCartWithCertainActivityModel shopCartVO : shopCartVOs) {
                List<ShopCartGoodsListModel> goodsCarVOs = shopCartVO.getGoodsCarExtraVOList();
                if (goodsCarVOs.isEmpty()) continue;
                for (ShopCartGoodsListModel goodsCarVO : goodsCarVOs) {
                    if (goodsCarVO.getStatus() == 1) ids.add(goodsCarVO.getId());
                }
            }
        } else if (adapter instanceof ShopCartChildGoodsAdapter) {
            ShopCartChildGoodsAdapter adapterSmall = ((ShopCartChildGoodsAdapter) adapter);
            List<ShopCartGoodsListModel> data = adapterSmall.getData();
            if (data != null && !data.isEmpty()) {
                for (ShopCartGoodsListModel goodsCarVO : data) {
                    if (goodsCarVO.getStatus() == 1) {
                        ids.add(goodsCarVO.getId());
                    }
                }
            }
        }
        return ids;
    }

    /**
     * Single click handler for the bottom bar and header buttons, dispatched by view id.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.back, R.id.tv_buy, R.id.txt_edit, R.id.tv_check_all, R.id.tv_del, R.id.tv_favor})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Returns RESULT_OK with an empty intent to the host activity before finishing it.
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            case R.id.txt_edit:
                // Entering finish state swaps the buy button for delete, and also shows favour
                // outside points mode; spec and count are hidden. Leaving it restores the buy
                // layout.
                if (shopCartStatus == CartStatus.shopCartStatus_edit) {
                    shopCartStatus = CartStatus.shopCartStatus_finish;
                    ((TextView) v).setText("完成");
                    textBuy.setVisibility(View.GONE);
                    textDelete.setVisibility(View.VISIBLE);
                    if (!isPoint()) textFavor.setVisibility(View.VISIBLE);
                    goodsSpec.setVisibility(View.GONE);
                    countLayout.setVisibility(View.GONE);
                } else if (shopCartStatus == CartStatus.shopCartStatus_finish) {
                    shopCartStatus = CartStatus.shopCartStatus_edit;
                    ((TextView) v).setText("编辑");
                    textBuy.setVisibility(View.VISIBLE);
                    textDelete.setVisibility(View.GONE);
                    textFavor.setVisibility(View.GONE);
                    goodsSpec.setVisibility(View.VISIBLE);
                    countLayout.setVisibility(View.VISIBLE);
                }
                break;
            // The presenter builds the order from what is selected on the server; the answer
            // arrives in createOrdersSuccess.
            case R.id.tv_buy:
                presenter.createOrders(type);
                break;
            case R.id.tv_check_all:
                // The icon is changed at once for feedback, and the reload that follows resets it
                // via setCheckAllStatus. When isALL is true this sends 1 (select all); otherwise
                // it sends 0.
                if (isALL) {
                    isALL = false;
                    Drawable checkIcon = getResources().getDrawable(R.mipmap.check_icon);
                    tv_check_all.setCompoundDrawablesWithIntrinsicBounds(checkIcon, null, null, null);
                    presenter.checkAllOrCancel(1, type);
                } else {
                    isALL = true;
                    Drawable checkIcon = getResources().getDrawable(R.mipmap.uncheck_icon);
                    tv_check_all.setCompoundDrawablesWithIntrinsicBounds(checkIcon, null, null, null);
                    presenter.checkAllOrCancel(0, type);
                }
                break;
            case R.id.tv_del:
                // Deletion runs only after the user confirms in the dialog; the result comes back
                // through deleteShopCarGoods and reloads the list.
                MessageDialog.show(activity, "温馨提示", "确定要删除商品？",
                        "确定", "取消").setOnOkButtonClickListener((baseDialog, v1) -> {
                    presenter.deleteShopCarGoodsList(type);
                    return false;
                });
                break;
            case R.id.tv_favor:
                // Favours the currently selected ids; collectionGoodsSuccess shows the server
                // message and reloads.
                presenter.collectionGoodsSuccess(getSelectGoodsIdList());
                break;
        }
    }

    /**
     * The back arrow is shown only when the "backTAG" argument is "activity"; missing arguments or
     * any other tag hide it.
     */
    private void setBackUI() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String backTAG = arguments.getString("backTAG");
            if ("activity".equals(backTAG)) {
                back.setVisibility(View.VISIBLE);
                return;
            }
        }
        back.setVisibility(View.GONE);
    }

    /**
     * Stores the type and sets the title and buy label: empty and "point" types keep the cart
     * title and edit button, with favour hidden for points, while any other type switches to the
     * warehouse title and hides edit. Returns early with no arguments, leaving type empty.
     */
    private void setTitleUI() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        type = arguments.getString("type", "");
        if (TextUtils.isEmpty(type)) {
            txtEdit.setVisibility(View.VISIBLE);
            textTitle.setText("购物车");
            textBuy.setText("确认购买");
        } else if (isPoint()) {
            txtEdit.setVisibility(View.VISIBLE);
            textTitle.setText("购物车");
            textBuy.setText("确认购买");
            textFavor.setVisibility(View.GONE);
        } else {
            txtEdit.setVisibility(View.GONE);
            textTitle.setText("小仓库");
            textBuy.setText("确认发货");
        }
    }

    /**
     * Reads the type field, so it is only correct once setTitleUI has run.
     */
    private boolean isPoint() {
        return "point".equals(type);
    }

    /**
     * Reads the argument directly instead of the type field, so it works before setTitleUI has
     * run.
     */
    private boolean isGift() {
        Bundle arguments = getArguments();
        if (arguments == null) return false;
        String type = arguments.getString("type");
        return "gift".equals(type);
    }

    /**
     * Setup order matters: the type is read before the adapter is built with it, the footer is
     * added before the adapter is attached, and the first load comes last. Load-more is off
     * because the cart arrives in a single response.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) backTAG = arguments.getString("backTAG", "");
        setBackUI();
        setTitleUI();
        setListener();
        emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_shop_car2, (ViewGroup) recyclerView.getParent(), false);
        smartRefreshLayout.setEnableLoadMore(false);
        shopCartParentAdapter = new ShopCartParentAdapter(shopCartGroupList, this, type, presenter);
        if (!isGift()) {
            // Recommendation footer with a two-column staggered grid; item clicks open the goods
            // detail page using the item at that position in goodsAll.
            View guessYourLikeView = LayoutInflater.from(activity).inflate(R.layout.item_guess_you_like_goods, (ViewGroup) recyclerView.getParent(), false);
            RecyclerView recycleGuessYourLike = guessYourLikeView.findViewById(R.id.recyclerView);
            MyStaggeredGridLayoutManager staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recycleGuessYourLike.setLayoutManager(staggeredGridLayoutManager);
            goodsDetailLikeAdapter = new NewHomeAdsAdapter(goodsAll, null);
            recycleGuessYourLike.setAdapter(goodsDetailLikeAdapter);
            goodsDetailLikeAdapter.setOnItemClickListener((adt, v, position) -> {
                GoodListInfo goodsInfo = goodsAll.get(position);
                GoodsDetailNewsActivity.launchActivity(activity, goodsInfo.getId(), goodsInfo.getProductId(), goodsInfo.getGoodsType(), goodsInfo.getActivityId());
            });
            shopCartParentAdapter.addFooterView(guessYourLikeView);
        }
        recyclerView.setAdapter(shopCartParentAdapter);
        // Pull-to-refresh reloads the cart, and the recommendations only for the plain cart type.
        shopCartParentAdapter.bindToRecyclerView(recyclerView);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getShopCartsList();
            if (TextUtils.isEmpty(type))
                presenter.getGuessYourLikeGoodsList();
        });
        getALLData();
        bottomAttributeDialogUtils = new BottomAttributeDialogUtils(activity, this, null, presenter, -1, null,
                null, -1, 5, -1, 0, null);
    }

    /**
     * Also loads, so with onViewCreated there can be two calls; the login flag check in getALLData
     * decides which of them fetches.
     */
    @Override
    public void lazyInitData() {
        getALLData();
    }

    /**
     * Skips the fetch when the stored "login_flag" is non-empty, then always clears it. So a set
     * flag suppresses exactly one load: the first call clears it and the next call fetches.
     */
    private void getALLData() {
        if (TextUtils.isEmpty(SPUtils.getInstance(activity).getString("login_flag"))) {
            getShopCartsList();
            if (!isGift())
                presenter.getGuessYourLikeGoodsList();
        }
        SPUtils.getInstance(activity).put("login_flag", "");
    }

    /**
     * Points carts use their own presenter call and ignore the device id; every other type passes
     * the Android id and the type field.
     */
    public void getShopCartsList() {
        String deviceId = CommonUtils.getAndroidId(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String type = arguments.getString("type");
            if ("point".equals(type)) {
                presenter.getPointGoodsCartList();
                return;
            }
        }
        presenter.getShopCartGoodsList(deviceId, type);
    }

    /**
     * Main cart callback: refills the shared group list, shows the empty header when there are no
     * groups, then formats the total and the buy label and syncs the check-all icon. Headers are
     * removed first so the empty view is never added twice.
     */
    @Override
    public void getShopCartGoodsList(BaseModel<ShopCartWithPromotionGeneralModel> model) {
        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
        List<ShopCartWithCertainActivityModel> shopCartWithCertainActivityS = model.getData().getList();

        shopCartGroupList.clear();
        shopCartParentAdapter.removeAllHeaderView();
        if (shopCartWithCertainActivityS == null || shopCartWithCertainActivityS.size() == 0) {
            shopCartParentAdapter.addHeaderView(emptyView);
            // The empty view's browse button opens the top URL from this same response, with a
            // click event sent to the analytics helper.
            emptyView.findViewById(R.id.go_around).setOnClickListener(v -> {
                CommonWebViewActivity.launchActivity(activity, model.getData().getTopUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            shopCartGroupList.addAll(shopCartWithCertainActivityS);
            shopCartParentAdapter.notifyDataSetChanged();
        }
        BigDecimal price = model.getData().getTotalPrice();
        Integer point = model.getData().getTotalPoint();
        StringBuilder priceSpa = new StringBuilder();
        // Points mode shows the points then a red money part, e.g. point 120 and price 9.90 give
        // "120 +¥ 9.90". Otherwise points appear only when above zero, followed by the red "¥
        // price".
        if (isPoint()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.jf_icon);
            totalPrice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            totalPrice.setCompoundDrawablePadding(10);
            priceSpa.append(point).append("<font color='#e93246'> +¥ " + price + "</font>");
        } else {
            if (point != null && point > 0) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.jf_icon);
                totalPrice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                totalPrice.setCompoundDrawablePadding(10);
                priceSpa.append(point);
            }
            priceSpa.append("<font color='#e93246'> ¥ " + price + "</font>");
        }
        totalPrice.setText(Html.fromHtml(priceSpa.toString()));
        CommonUtils.setTextFonts(totalPrice, activity);
        // The plain label is used in points mode; other modes append the item count, e.g. a sum of
        // 3 gives the label followed by "(3)".
        if (isPoint())
            textBuy.setText(R.string.pay_bill);
        else
            textBuy.setText(String.format("%s(%d)", getResources().getString(R.string.pay_bill), model.getData().getSum()));
        shopCartParentAdapter.notifyDataSetChanged();

        //设置全选按钮状态
        setCheckAllStatus();
    }

    /**
     * 判断是否全选，然后修改全选按钮的状态
     */
    private void setCheckAllStatus() {
        // Maps the computed state onto the inverted isALL flag and the matching icon, so the next
        // tap sends the opposite request.
        Drawable checkIcon;
        boolean isALLSelected = isALLSelectedGoods();
        if (isALLSelected) {
            isALL = false;
            checkIcon = getResources().getDrawable(R.mipmap.check_icon);//全选
        } else {
            isALL = true;
            checkIcon = getResources().getDrawable(R.mipmap.uncheck_icon);//全不选
        }
        tv_check_all.setCompoundDrawablesWithIntrinsicBounds(checkIcon, null, null, null);
    }

    /**
     * 检查大仓库是否全选
     * 商品状态：status 1-选中2-不选中
     * 1：  选中
     * 2：  未选中
     * 已下架的商品不可选
     */
    private boolean isALLSelectedGoods() {
        // Returns false for an empty group list. Only goods with goodsStatus 0 are examined; among
        // them status 2 is passed over and any status other than 1 or 2 returns false at once, so
        // a list whose examined goods are all 1 or 2 returns true.
        List<ShopCartWithCertainActivityModel> shopCartVOs = shopCartGroupList;
        if (shopCartVOs.isEmpty()) return false;
        for (ShopCartWithCertainActivityModel shopCartVO : shopCartVOs) {
            List<ShopCartGoodsListModel> goodsCarVOs = shopCartVO.getGoodsCarExtraVOList();
            if (goodsCarVOs.isEmpty()) continue;
            for (ShopCartGoodsListModel goodsCarVO : goodsCarVOs) {
                Integer goodsStatus = goodsCarVO.getGoodsStatus();
                if (goodsStatus != null && goodsStatus == 0) {
                    int status = goodsCarVO.getStatus();
                    if (status == 2) continue;
                    Log.d(TAG, "status: " + status);
                    if (status != 1) return false;
                }
            }
        }
        return true;
    }

    @Override
    public void updateShopCarStatusOrNum(BaseModel<String> model) {
        getShopCartsList();
    }

    @Override
    public void deleteShopCarGoods(BaseModel<String> model) {
        getShopCartsList();
    }

    @Override
    public void collectionGoodsSuccess(BaseModel<String> model) {
        ToastUtils.showMsg(model.getMsg());
        getShopCartsList();
    }

    /**
     * Replaces the footer goods, marks each as item type 0, and then asks for ads with argument
     * 17, whose result is merged into the same list.
     */
    @Override
    public void getGuessYourLikeGoodsList(BaseModel<List<GoodListInfo>> model) {
        goodsAll.clear();
        for (GoodListInfo obj : model.getData()) {
            obj.setItemType(0);
        }
        goodsAll.addAll(model.getData());
        goodsDetailLikeAdapter.notifyDataSetChanged();
        presenter.getGuessYourLikeAds(17);
    }


    /**
     * Splits the ad groups by adType: pictures from groups of type 1 become individual top items
     * (type 1), and pictures from type 99 are merged into one banner item (type 3). Null entries
     * are skipped.
     */
    @Override
    public void getGuessYourListSuccess(BaseModel<GuessYouLikeAds> model) {
        GuessYouLikeAds guessYouLikeAds = model.getData();

        if (guessYouLikeAds == null) return;

        List<ImageUnifyModel> topPicListMaster = new ArrayList<>();
        List<ImageUnifyModel> bannerSiteList = new ArrayList<>();

        List<AppHomeNewPhotoModel> guessProductVOList = guessYouLikeAds.getShowList();
        if (guessProductVOList != null && guessProductVOList.size() > 0) {
            for (AppHomeNewPhotoModel guessVo : guessProductVOList) {
                if (guessVo == null) continue;
                List<HomeMorePhotoModel> picListVOs = guessVo.getPicList();
                if (picListVOs.size() <= 0) continue;
                for (HomeMorePhotoModel adGroup : picListVOs) {
                    if (adGroup == null) continue;
                    if (guessVo.getAdType() == 1) {
                        topPicListMaster.addAll(adGroup.getPicList());
                    } else if (guessVo.getAdType() == 99) {
                        bannerSiteList.addAll(adGroup.getPicList());
                    }
                }
            }
        }

        // Each item is inserted at index 0, so the pictures end up reversed: A, B, C are shown as
        // C, B, A ahead of the goods.
        if (topPicListMaster.size() > 0) {
            for (ImageUnifyModel picBean : topPicListMaster) {
                GoodListInfo info = new GoodListInfo();
                info.setItemType(1);
                info.setImageUnifyModel(picBean);
                goodsAll.add(0, info);
            }
        }

        // Added last at index 0, so the banner sits before the top pictures.
        if (bannerSiteList.size() > 0) {
            GoodListInfo info = new GoodListInfo();
            info.setItemType(3);
            info.setBannerList(bannerSiteList);
            goodsAll.add(0, info);
        }
        goodsDetailLikeAdapter.notifyDataSetChanged();
    }

    @Override
    public void checkAllOrCancel(BaseModel<String> model) {
        getShopCartsList();
    }

    /**
     * Returns with nothing shown when the response has no data; otherwise a possible prompt is
     * shown and the order confirmation screen is opened with the order number.
     */
    @Override
    public void createOrdersSuccess(BaseModel<CreateOrderSuccessModel> model) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("type");
        }
        CreateOrderSuccessModel createOrderSuccessModel = model.getData();
        if (createOrderSuccessModel == null) return;
        showCenterDialog(createOrderSuccessModel);
        SureOrdersActivity.launchActivity(activity, createOrderSuccessModel.getOrderNo());
    }

    /**
     * The prompt is shown only when the returned status is 3; its confirm button opens a fixed web
     * page in the in-app web view.
     */
    private void showCenterDialog(CreateOrderSuccessModel createOrderSuccessModel) {
        if (createOrderSuccessModel.getStatus() == 3) {
            String goBing = getString(R.string.go_bing);
            String cancel = getString(R.string.cancel);
            MessageDialog.show(activity, getString(R.string.tip_tips), goBing, cancel)
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                        String url = "https://h5.mall.example/app/index.html#/pages/inviter/inviter";
                        CommonWebViewActivity.launchActivity(activity, url);
                        return false;
                    });
        }
    }

    @Override
    public void onChangePromotionSuccess() {
        getShopCartsList();
    }

    /**
     * Warehouse callback: replaces the parent adapter with a flat child adapter, which drops the
     * recommendation footer, and reads the goods under the "cartVos" key. Later calls to
     * getSelectGoodsIdList read from this adapter.
     */
    @Override
    public void getLittleWarehouseSuccess(BaseModel<Map<String, List<ShopCartGoodsListModel>>> model) {
        smartRefreshLayout.finishRefresh();
        List<ShopCartGoodsListModel> shopCartGoodsS = model.getData().get("cartVos");

        ShopCartChildGoodsAdapter adapter = new ShopCartChildGoodsAdapter(shopCartGoodsS, type, presenter, activity);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_list, recyclerView);
        goodsSpec.setVisibility(View.GONE);
        countLayout.setVisibility(View.GONE);
        setCheckAllStatusForSmall(shopCartGoodsS);
    }

    @Override
    public void deleteRedemptGoodsSuccess(String msg) {
        ToastUtils.showMsg(msg);
        getShopCartsList();
    }

    @Override
    public void addRedemptGoodsSuccess(String msg) {
        ToastUtils.showMsg(msg);
        getShopCartsList();
    }

    /**
     * 检查小仓库是否全选
     * 商品状态：status 1-选中2-不选中
     * 1：  选中
     * 2：  未选中
     * 已下架的商品不可选
     */
    private boolean isALLSelectedGoods(List<ShopCartGoodsListModel> goodsCarVOs) {
        if (goodsCarVOs == null || goodsCarVOs.isEmpty()) return false;
        for (ShopCartGoodsListModel goodsCarVO : goodsCarVOs) {
            Integer goodsStatus = goodsCarVO.getGoodsStatus();
            if (goodsStatus != null && goodsStatus == 0) {
                int status = goodsCarVO.getStatus();
                if (status == 2) continue;
                if (status != 1) return false;
            }
        }
        return true;
    }

    /**
     * 设置全选按钮状态（小仓库）
     */
    private void setCheckAllStatusForSmall(List<ShopCartGoodsListModel> shopCartGoodsS) {
        Drawable checkIcon;
        boolean isALLSelected = isALLSelectedGoods(shopCartGoodsS);
        if (isALLSelected) {
            isALL = false;
            checkIcon = getResources().getDrawable(R.mipmap.check_icon);//全选
        } else {
            isALL = true;
            checkIcon = getResources().getDrawable(R.mipmap.uncheck_icon);//全不选
        }
        tv_check_all.setCompoundDrawablesWithIntrinsicBounds(checkIcon, null, null, null);
    }

    /**
     * Stores the promotion id and refills the gift list. If the dialog is already open only the
     * adapter is notified; otherwise a new bottom dialog and adapter are built around the shared
     * list.
     */
    @Override
    public void getGoodsCarGiftListSuccess(List<PromotionListModelNew> data, Integer promotionId) {
        this.promotionId = promotionId;
        presenterdatas.clear();
        presenterdatas.addAll(data);
        if (goodsPresentAdapter != null && bottomDialog != null && bottomDialog.isShowing()) {
            goodsPresentAdapter.notifyDataSetChanged();
            return;
        }
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.dialog_goods_presenter, null);
        ((TextView) view.findViewById(R.id.title)).setText("赠品信息");
        ((Button) view.findViewById(R.id.button_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the promotionId parameter captured when this dialog was built; the
                // promotion id field may change later.
                presenter.submitGiveawayList(promotionId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bottomDialog = new BottomDialogBuilder(activity, view)
                .setWidthAndHeight(ScreenUtils.getScreenWidth(activity), DpUtils.dp2px(540))
                .create();
        view.findViewById(R.id.image_close_dialog).setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RecyclerView recyclerCanGet = view.findViewById(R.id.recycler_can_get);
        recyclerCanGet.setLayoutManager(new LinearLayoutManager(activity));
        goodsPresentAdapter = new GoodsPresentAdapter(presenterdatas, presenter, promotionId);
        recyclerCanGet.setAdapter(goodsPresentAdapter);
        bottomDialog.show();
    }


    /**
     * Fetches the gift list again for the stored promotion, which refreshes the open dialog
     * through the notify path above.
     */
    @Override
    public void changeGiftListSuccess(BaseModel<String> model) {
        presenter.getGoodsCarGiftList(promotionId);
    }

    /**
     * Closes the gift dialog if it is showing, then triggers pull-to-refresh, which reloads the
     * cart.
     */
    @Override
    public void submitSuccess(BaseModel<String> objectBaseModel) {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void deleteGoodsCarGiftListSuccess(BaseModel<String> objectBaseModel) {
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Only request code 29 with RESULT_OK re-requests attributes, using the ids stored by the last
     * updateAttrGoodsCallBack.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 29)
            presenter.updateAttrGoods(0, goodsId, productId, activityId, goodsType, "", null, null, 0);
    }

    /**
     * Keeps the ids for a later onActivityResult and opens the attribute dialog with the returned
     * data.
     */
    @Override
    public void updateAttrGoodsCallBack(BaseModel<AttributeGoodsDialogModel> model, Integer goodsId, Integer productId, Integer activityId, String goodsType) {
        this.goodsId = goodsId;
        this.productId = productId;
        this.activityId = activityId;
        this.goodsType = goodsType;
        bottomAttributeDialogUtils.showBottomAttributeDialogAtActivity(model.getData(), null,
                0, goodsId);
    }

    @Override
    public void changeAttrSuccess() {
        smartRefreshLayout.autoRefresh();
    }

    private void setListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    /**
     * Returns true to enable EventBus for this fragment, which onRefList relies on.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isShowLoadingAnim() {
        return false;
    }

    /**
     * The two states of the edit button: in edit, buying is offered; in finish, delete and favour
     * are offered.
     */
    public enum CartStatus {
        shopCartStatus_edit,
        shopCartStatus_finish;
    }
}
