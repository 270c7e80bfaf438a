/*
 * Edits the goods list of a live broadcast. imageLists starts from the selection passed in, a
 * placeholder "add" item always sits at index 0 while editing, and new picks are inserted right
 * after it. With no liveId the edited list is returned to the caller. With a liveId, save sends
 * the server a diff against oldList, marking each item as kept, added or removed. The placeholder
 * has to be removed before saving and put back when saving cannot go ahead.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.Live.adapter.LiveAddGoodsAdapter;
import com.ixriria.aumall.modules.Live.contract.LivingAddGoodsContract;
import com.ixriria.aumall.modules.Live.model.LiveAddGoodsModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @desc 直播添加商品
 */
public class LivingAddGoodsActivity2 extends BaseActivity<LivingAddGoodsContract.Presenter> implements LivingAddGoodsContract.View {

    /**
     * Request code used both for launching this screen and for the goods results it receives in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 2441;
    /**
     * Zero means no live broadcast is tied to the edit, and the list is only handed back. Any
     * other value makes save send the change to the server.
     */
    private int liveId = 0;
    @BindView(R.id.rv_list)
    RecyclerView mRecycler;
    @BindView(R.id.save)
    TextView saveView;

    private LiveAddGoodsAdapter mAdapter;
    /**
     * Working list backing the adapter. While editing, index 0 holds the placeholder tagged
     * "add_item".
     */
    ArrayList<SysAuGoods> imageLists = new ArrayList<>();
    /**
     * Snapshot of the goods selected when the screen opened, used by compareAndSet to find
     * removals. It never holds the placeholder.
     */
    private List<SysAuGoods> oldList = new ArrayList<>();

    /**
     * Sets only the selection extra, so a screen opened this way keeps liveId at 0.
     */
    public static void launchActivity(Context activity, List<SysAuGoods> imageList) {
        Intent intent = new Intent(activity, LivingAddGoodsActivity2.class);
        intent.putExtra("live_selected_list", (Serializable) imageList);
        ((BaseActivity) activity).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_add_goods_layout;
    }

    /**
     * With a live broadcast the screen closes with RESULT_OK and an empty intent instead of the
     * base back behaviour.
     */
    @Override
    public void back() {
        if (liveId == 0) {
            super.back();
        } else {
            finishWithResultOk();
        }
    }

    @OnClick({R.id.base_back, R.id.save})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                back();
                break;
            case R.id.save:
                // Drops the placeholder at index 0, so the size check below counts only real
                // goods.
                imageLists.remove(0);
                // With nothing selected, the placeholder is put back and save is disabled until
                // new goods arrive in onActivityResult.
                if (imageLists.size() <= 0) {
                    ToastUtils.showMsg("请先选择商品");
                    addAddButtonItem();
                    saveView.setEnabled(false);
                } else {
                    // Disables save while the request runs. addLivingGoodsFail enables it again.
                    if (liveId != 0) {
                        LiveAddGoodsModel liveAddGoodsModel = new LiveAddGoodsModel();
                        liveAddGoodsModel.setLiveId(liveId);
                        liveAddGoodsModel.setProductIdList(compareAndSet());
                        saveView.setEnabled(false);
                        presenter.addLivingGoods(liveAddGoodsModel);
                    } else {
                        finishAndSetResult();
                    }
                }
                break;
        }
    }

    /**
     * Builds the server diff: items in both lists keep their status, new items get status 1 and
     * dropped items get status 2. Matching uses SysAuGoods.equals. For example, old [A, B] and
     * current [B, C] give [B, C(1), A(2)].
     */
    private List<SysAuGoods> compareAndSet() {
        //有交集的
        List<SysAuGoods> duplicatedList = new ArrayList<>();
        imageLists.stream()
                .filter(item -> oldList.contains(item))
                .forEach(item -> duplicatedList.add(item));

        //新增
        List<SysAuGoods> addList = imageLists.stream()
                .filter(item -> !duplicatedList.contains(item)).collect(Collectors.toList());
        // setStatus changes the same objects held in imageLists and oldList, so those lists see
        // the new status too.
        addList.forEach(item -> item.setStatus(1));

        //删除
        List<SysAuGoods> deleteList = oldList.stream()
                .filter(item -> !duplicatedList.contains(item)).collect(Collectors.toList());
        deleteList.forEach(item -> item.setStatus(2));

        // Order of the result: kept items, then added items, then removed items.
        List<SysAuGoods> resultList = new ArrayList<>();
        resultList.addAll(duplicatedList);
        resultList.addAll(addList);
        resultList.addAll(deleteList);
        return resultList;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with REQUEST_CODE re-enables save and merges the returned goods.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            saveView.setEnabled(true);
            List<SysAuGoods> resultList = (List<SysAuGoods>) data.getSerializableExtra("live_selected_list");
            // Restores the placeholder if the list is empty, so the insert at index 1 below has a
            // valid position.
            if (imageLists.size() == 0) {
                addAddButtonItem();
            }
            for (SysAuGoods sysAuGoods : resultList) {
                sysAuGoods.setGoodsType("1");
            }
            // Inserts the new goods after the placeholder, ahead of earlier picks.
            imageLists.addAll(1, resultList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected LivingAddGoodsContract.Presenter createPresenter() {
        return new LivingAddGoodsContract.Presenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseTitle("管理商品", false);

        liveId = getIntent().getIntExtra("liveId", 0);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A missing or empty extra leaves both lists empty, so oldList has nothing to compare
        // against.
        List<SysAuGoods> imageList = (List<SysAuGoods>) getIntent().getSerializableExtra("live_selected_list");
        imageLists.clear();
        if (imageList != null && imageList.size() > 0) {
            imageLists.addAll(imageList);
            oldList.addAll(imageList);
        }
        // The placeholder is added after oldList is filled, so it never takes part in the diff.
        addAddButtonItem();

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecycler);
        // 开启拖拽
        mAdapter.enableDragItem(itemTouchHelper, R.id.main_goods_image, true);

        mRecycler.setAdapter(mAdapter);
    }

    private void addAddButtonItem() {
        // The tag marks this entry as the add button, not a real product.
        SysAuGoods item = new SysAuGoods().setTag("add_item");
        imageLists.add(0, item);
    }

    @Override
    public void addLivingGoodsSuccess(BaseModel<String> response) {
        finishAndSetResult();
    }

    @Override
    public void addLivingGoodsFail(String msg) {
        // Restores the placeholder that save removed, so the list is back in its editing shape for
        // a retry.
        addAddButtonItem();
        saveView.setEnabled(true);
    }


    /**
     * When called after save, imageLists no longer holds the placeholder, so the caller receives
     * only real goods.
     */
    private void finishAndSetResult() {
        Intent intent = new Intent();
        intent.putExtra("live_selected_list", imageLists);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a back-key press this closes with RESULT_OK when a liveId is set, and the key is
        // still passed on to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    finishWithResultOk();
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing when liveId is 0.
     */
    private void finishWithResultOk() {
        if (liveId != 0) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
