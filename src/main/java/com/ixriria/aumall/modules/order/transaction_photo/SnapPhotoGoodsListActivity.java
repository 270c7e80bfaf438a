/*
 * Shows the goods snapshots of one order. launchActivity puts the order number into the intent.
 * onCreate reads it back, asks the presenter for the list and then sets up the RecyclerView. The
 * success callback refills the list that the adapter shares, refreshes the adapter, and shows the
 * message text or hides it when there is none. The other two view callbacks do nothing here.
 */
package com.ixriria.aumall.modules.order.transaction_photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailModel;
import com.ixriria.aumall.modules.order.transaction_photo.adapter.SnapPhotoAdapter;
import com.ixriria.aumall.modules.order.transaction_photo.model.SnapPhotoGoodsListModel;
import com.ixriria.aumall.modules.order.transaction_photo.p.SnapPhotoPresenter;
import com.ixriria.aumall.modules.order.transaction_photo.view.SnapPhotoView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SnapPhotoGoodsListActivity extends BaseActivity<SnapPhotoPresenter> implements SnapPhotoView {
    /**
     * Created in initRecyclerView over mALLData; the list callback relies on it already being set.
     */
    SnapPhotoAdapter snapPhotoAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_msg)
    TextView textMsg;

    /**
     * The adapter holds this same list object, so the callback clears and refills it in place
     * rather than assigning a new list.
     */
    List<SnapPhotoGoodsListModel.GoodsListChild> mALLData = new ArrayList<>();

    /**
     * 启动
     *
     * @param activity
     * @param orderNo
     */
    public static void launchActivity(Activity activity, String orderNo) {
        Intent intent = new Intent(activity, SnapPhotoGoodsListActivity.class);
        // The "orderNo" key must match the one onCreate reads back.
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
    }

    @Override
    protected SnapPhotoPresenter createPresenter() {
        return new SnapPhotoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_photo_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.transaction_photo_str);
        baseRightText.setVisibility(View.GONE);
        String orderNo = getIntent().getStringExtra("orderNo");
        // The request is sent before initRecyclerView runs, and the success callback uses
        // snapPhotoAdapter, so the response is expected to arrive after the adapter exists.
        presenter.getSnapPhotoGoodsList(orderNo);
        initRecyclerView();

    }


    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        snapPhotoAdapter = new SnapPhotoAdapter(mALLData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(snapPhotoAdapter);
        // Adding the divider only when none exists keeps repeated setup from stacking gaps; the
        // transparent 10dp divider only spaces the rows apart.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(activity)
                    .sizeResId(R.dimen.space_10)
                    .color(Color.TRANSPARENT)
                    .build();
            mRecyclerView.addItemDecoration(decoration);
        }
    }

    @Override
    public void getSnapPhotoGoodsListSuccess(BaseModel<SnapPhotoGoodsListModel> data) {
        // Clearing before addAll replaces the rows instead of appending to them; the snapshot list
        // must not be null, because ArrayList.addAll throws on null.
        mALLData.clear();
        mALLData.addAll(data.getData().getGoodsSnapShotInfoVOList());
        snapPhotoAdapter.notifyDataSetChanged();
        String orderTransactionSnapshotWords = data.getData().getOfficeWords();
        // A null or empty message hides the text view. Otherwise it is shown, and since the inner
        // check repeats the outer one, the text is always set.
        if (!TextUtils.isEmpty(orderTransactionSnapshotWords)) {
            textMsg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderTransactionSnapshotWords))
                textMsg.setText(orderTransactionSnapshotWords);
        } else {
            textMsg.setVisibility(View.GONE);
        }

    }

    /**
     * Left empty; this screen only uses the list callback.
     */
    @Override
    public void getGoodsDetailH5DataSuccess(BaseModel<String> data) {

    }

    @Override
    public void getSnapGoodsDetailSuccess(BaseModel<GoodsDetailModel> data) {
    }
}
