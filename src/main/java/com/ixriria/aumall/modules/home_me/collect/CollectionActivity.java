/*
 * Lists collected goods in a paged, pull-to-refresh list and lets each item be opened, shared or
 * deleted. goodsModelList backs the adapter, page and loadingModel hold the paging state, and
 * checkedGoodsIds holds the selection. The adapter's status string switches between "common",
 * where a tap opens goods detail, and "edit", where a tap toggles selection. Requests go through
 * CollectionPresenter, and results come back in getCollectionListData, onErrorCode and
 * deleteCollectionSuccess, which read loadingModel to end the right spinner. Every delete path
 * sends checkedGoodsIds, so that list must hold exactly the items to remove before the call.
 */
package com.ixriria.aumall.modules.home_me.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_me.collect.adapter.CollectionGoodsAdapter;
import com.ixriria.aumall.modules.home_me.collect.m.CollectionGoodsModel;
import com.ixriria.aumall.modules.home_me.collect.p.CollectionPresenter;
import com.ixriria.aumall.modules.home_me.collect.v.CollectionListView;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionListView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_delete)
    RelativeLayout layoutDelete;
    // 已选个数
    @BindView(R.id.text_checked)
    TextView textChecked;
    // 全选
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    CollectionGoodsAdapter adapter;
    /**
     * The adapter is constructed with this list, and the code changes it with clear, addAll and
     * remove, then calls notifyDataSetChanged, rather than handing the adapter a new list.
     */
    List<CollectionGoodsModel> goodsModelList = new ArrayList<>();

    /**
     * Marks which kind of load is in flight. It is set just before getCollectionList, so the
     * result and error callbacks know whether to finish a refresh or a load-more. It starts as
     * refresh for the first load in onCreate.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * A 1-based page number. Load-more increments it before the request and takes it back by one
     * if the request is not sent or fails. Example: on page 2, a failed load-more moves to 3 and
     * then back to 2, so the next pull asks for page 3 again.
     */
    private int page = 1;

    /**
     * 被选中的物品
     */
    List<CollectionGoodsModel> checkedGoodsIds = new ArrayList<>();

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, CollectionActivity.class));
    }

    /**
     * Only the text_delete view is routed here; its binding forwards the click.
     */
    @OnClick({R.id.text_delete})
    public void clickView(View v){
        switch (v.getId()){
            case R.id.text_delete:  //删除
                deleteCollectionGoods();
                break;
        }
    }

    /**
     * 删除收藏的商品
     */
    private void deleteCollectionGoods() {
        // Rebuilds the selection from the checkbox flags of the adapter's items instead of reusing
        // the running list. With nothing checked, the presenter receives an empty list.
        checkedGoodsIds.clear();
        for (CollectionGoodsModel collectionGoodsModel : adapter.getData()) {
            if(collectionGoodsModel.isCheckboxStatus()){
                checkedGoodsIds.add(collectionGoodsModel);
            }
        }
        // The success reply arrives in deleteCollectionSuccess, which removes these same objects
        // from goodsModelList.
        presenter.deleteCollectionSuccess(checkedGoodsIds);
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseTitle("收藏夹", true);
        baseRightText.setText(R.string.edit);
        baseRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 右边点击状态的切换
                String status = adapter.getStatus();
                // Clears the selection and every checkbox flag before the mode flips, so entering
                // or leaving edit mode starts with nothing selected and the delete bar hidden.
                handleData();
                // Toggles between the two known modes; any other status string is written back
                // unchanged.
                if ("edit".equals(status)) {
                    status = "common";
                } else if ("common".equals(status)) {
                    status = "edit";
                }
                adapter.setStatus(status);
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        adapter = new CollectionGoodsAdapter(this, goodsModelList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        /**设置 空 时显示的视图*/
        adapter.setEmptyView(R.layout.view_empty_list, recyclerView);
        // Row callbacks: delete with confirmation, tap to select or open, long-press menu, and
        // share.
        adapter.setListener(new CollectionGoodsAdapter.RightListener() {
            @Override
            public void setOnDeleteListener(CollectionGoodsModel collectionGoodsModel) {
                //删除
                MessageDialog.show(activity, "", "确定要删除商品吗？", "确定", "取消")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            // A single-item delete reuses checkedGoodsIds, replacing any edit-mode
                            // selection with just this item.
                            checkedGoodsIds.clear();
                            checkedGoodsIds.add(collectionGoodsModel);
                            presenter.deleteCollectionSuccess(checkedGoodsIds);
                            return false;
                        });
            }

            @Override
            public void setContentClickListener(CollectionGoodsModel collectionGoodsModel) {
                //商品 点击
                String status = adapter.getStatus();
                if ("edit".equals(status)) {
                    //修改 选中状态
                    if (collectionGoodsModel.isCheckboxStatus()) {
                        collectionGoodsModel.setCheckboxStatus(false);
                        // Removal finds the item by equals, and checkedGoodsIds holds the
                        // adapter's own instances, so the tapped object is the one removed.
                        checkedGoodsIds.remove(collectionGoodsModel);
                    } else {
                        collectionGoodsModel.setCheckboxStatus(true);
                        checkedGoodsIds.add(collectionGoodsModel);
                    }
                    // The delete bar and the count follow the selection size; for example, two
                    // selected rows show 已选(2). The select-all checkbox is set checked whenever at
                    // least one row is selected.
                    if (checkedGoodsIds.size() > 0) {
                        layoutDelete.setVisibility(View.VISIBLE);
                        textChecked.setText("已选(" + checkedGoodsIds.size() + ")");
                        checkBox.setChecked(true);
                    } else {
                        layoutDelete.setVisibility(View.GONE);
                    }
                    //刷新数据
                    adapter.notifyDataSetChanged();
                } else if ("common".equals(status)) {
                    //跳转商品详情
                    GoodsDetailNewsActivity.launchActivity(activity, collectionGoodsModel.getId(), collectionGoodsModel.getProductId(), collectionGoodsModel.getGoodsType(), collectionGoodsModel.getActivityId());
                }
            }

            @Override
            public void setOnLongClickListener(View v, CollectionGoodsModel collectionGoodsModel) {
                //长按
                showPopView(v, collectionGoodsModel);
            }

            @Override
            public void setOnShareListener(CollectionGoodsModel collectionGoodsModel) {
                //分享
                bottomShareDialogUtils.showBottomWindowShare(prepareShareModel(collectionGoodsModel));
            }
        });


        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; getCollectionList and onErrorCode step it
                // back if the load does not succeed.
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getCollectionList();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1; the old rows are cleared only when the reply
                // arrives.
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getCollectionList();
            }
        });

        // The first load runs in the default refresh mode. The share helper is created right
        // after, and the share buttons and both share callbacks use it.
        getCollectionList();
        //底部分享窗口
        bottomShareDialogUtils = new BottomShareDialogUtils(this, presenter);
    }

    /**
     * Kept in a field so that the click handlers inside the menu can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Inflates a new focusable popup on each long press, with share and delete entries bound to
     * the pressed item.
     */
    private void showPopView( View v, CollectionGoodsModel collectionGoodsModel) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_collection, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Share closes the menu first, then opens the bottom share sheet for the same item.
        LinearLayout layoutShare = (LinearLayout) contentView.findViewById(R.id.text_share);
        layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                popupWindow.dismiss();
                //分享弹框
                bottomShareDialogUtils.showBottomWindowShare(prepareShareModel(collectionGoodsModel));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        LinearLayout layoutDeleteView = (LinearLayout) contentView.findViewById(R.id.text_delete);
        layoutDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                MessageDialog.show(activity, "", "确定要删除商品吗？", "确定", "取消")
                        .setOnOkButtonClickListener((baseDialog, view) -> {
                            // The same single-item delete as the row's delete button, but it also
                            // closes the menu before sending the request.
                            checkedGoodsIds.clear();
                            checkedGoodsIds.add(collectionGoodsModel);
                            popupWindow.dismiss();
                            presenter.deleteCollectionSuccess(checkedGoodsIds);
                            return false;
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //设置popwindow相应外部的点击事件
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Shown below the pressed row, shifted 10dp to the right.
            popupWindow.showAsDropDown(v, DpUtils.dp2px(10), 0);
        }
    }



    /**
     * 底部分享
     */
    private BottomShareDialogUtils bottomShareDialogUtils;

    /**
     * Builds the share data for one item. The WeChat title and image come from its name and image.
     * The copy link holds the stored userId with the item's goods id, product id and goods type.
     * The word-share map and the WeChat map both use type "product", and the WeChat map sets send
     * to 0. getProductId().toString() throws if the product id is null.
     */
    private BottomShareModel prepareShareModel(CollectionGoodsModel collectionGoodsModel) {
        BottomShareModel bottomShareModel = new BottomShareModel();
        bottomShareModel.setShareTitle("");
        bottomShareModel.setWechatTitle(collectionGoodsModel.getName());

        bottomShareModel.setWechatImage(collectionGoodsModel.getImg());
        bottomShareModel.setShareCopyLinks(String.format("https://h5.mall.example/app/index.html?userId=%s&goodsId=%d&productId=%d&goodsType=%s#/pages/goods/goods",
                SPUtils.getInstance(activity).getString("userId"), collectionGoodsModel.getId(), collectionGoodsModel.getProductId(), collectionGoodsModel.getGoodsType()));

        HashMap<String, Object> wordMap = new HashMap<>();
        wordMap.put("type", "product");
        wordMap.put("value", collectionGoodsModel.getProductId().toString());
        wordMap.put("goodsId", collectionGoodsModel.getId());

        bottomShareModel.setShareWordParams(wordMap);

        HashMap<String, Object> wechatMap = new HashMap<>();
        wechatMap.put("type", "product");
        wechatMap.put("content", collectionGoodsModel.getProductId().toString());
        wechatMap.put("send", 0);
        wechatMap.put("goodsType", collectionGoodsModel.getGoodsType());
        wechatMap.put("goodsId", collectionGoodsModel.getId());
        wechatMap.put("productId", collectionGoodsModel.getProductId());
        bottomShareModel.setShareWeChatParams(wechatMap);
        return bottomShareModel;
    }

    /**
     * Share results are handed back to the same helper that started the share.
     */
    @Override
    public void shareWechatSuccess(BaseModel<ShareModel> model) {
        //微信分享成功
        bottomShareDialogUtils.shareGoodsSuccess(model);
    }

    @Override
    public void shareWordSuccess(BaseModel<Map<String, Object>> model) {
        //开店分享
        bottomShareDialogUtils.shareWordSuccess(model);

    }
    /**
     * 处理右边数据的切换
     */
    private void handleData() {
        if (checkedGoodsIds != null) {
            checkedGoodsIds.clear();
        }
        //移除选中状态
        for (CollectionGoodsModel model : goodsModelList) {
            // Resets every row's flag, including rows off screen, because the selection is later
            // read back from these flags in deleteCollectionGoods and deleteCollectionSuccess.
            model.setCheckboxStatus(false);
        }
        //隐藏删除栏
        layoutDelete.setVisibility(View.GONE);
    }



    /**
     * Sends the request only when a token is stored. Without one, a load-more undoes its page
     * increment and ends its footer as failed, while a refresh is left unfinished.
     */
    private void getCollectionList() {
        String token = SPUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            presenter.getCollectionListData(token, page);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Ends whichever load failed. A failed load-more also undoes its page increment, so the
        // next pull retries the same page.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getCollectionListData(BaseModel<BasePageModel<CollectionGoodsModel>> model) {
        // Clears the old rows only once data arrives, so a failed refresh keeps the previous items
        // on screen. setNoMoreData(false) re-enables load-more after an earlier end of data.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            //刷新 解除载入更多的禁用
            smartRefreshLayout.setNoMoreData(false);
            goodsModelList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // An empty or null page marks the end of data, so the footer stops offering more.
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // A null list adds nothing, but the selection is still re-applied and the list redrawn.
        if (model.getData().getList() != null) {
            goodsModelList.addAll(model.getData().getList());
        }

        /**
         * 刷新 如果该条数据选中的情况下， 就 页面显示 删除按钮 的显示状态
         */
        for (CollectionGoodsModel listModel : goodsModelList) {
            // Re-marks rows whose getId() matches a selected item, so an edit-mode selection is
            // shown again on rows loaded after it was made.
            for (CollectionGoodsModel checkedModel:checkedGoodsIds) {
                if (listModel.getId() == checkedModel.getId()){
                    listModel.setCheckboxStatus(true);
                }
            }
        }

        adapter.notifyDataSetChanged();

        // The delete bar is updated only in edit mode.
        if ("edit".equals(adapter.getStatus())){
            if (checkedGoodsIds.size() > 0) {
                layoutDelete.setVisibility(View.VISIBLE);
                textChecked.setText("已选(" + checkedGoodsIds.size() + ")");
                checkBox.setChecked(true);
            } else {
                layoutDelete.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void deleteCollectionSuccess(BaseModel<String> model) {
        ToastUtils.showMsg(model.getMsg());
        // Removes by equals the exact objects that were sent for deletion.
        for (CollectionGoodsModel checkedModel:checkedGoodsIds) {
            goodsModelList.remove(checkedModel);
        }
        adapter.notifyDataSetChanged();

        // Only edit mode rebuilds the selection from the rows still checked and updates the bar;
        // in common mode checkedGoodsIds keeps the deleted items until the next clear.
        if ("edit".equals(adapter.getStatus())){
            checkedGoodsIds.clear();
            //重新收集选中的商品
            for (CollectionGoodsModel goodsModel : adapter.getData()) {
                if(goodsModel.isCheckboxStatus()){
                    checkedGoodsIds.add(goodsModel);
                }
            }
            if (checkedGoodsIds.size() > 0) {
                layoutDelete.setVisibility(View.VISIBLE);
                textChecked.setText("已选(" + checkedGoodsIds.size() + ")");
                checkBox.setChecked(true);
            } else {
                layoutDelete.setVisibility(View.GONE);
            }
        }

    }
}
