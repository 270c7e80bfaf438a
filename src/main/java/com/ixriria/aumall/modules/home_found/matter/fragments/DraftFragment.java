/*
 * Shows locally saved drafts from SqliteDBHelper in a RecyclerView and lets the user check and
 * delete them. onViewCreated loads lruCacheList, hands it to DraftAdapter, and wires
 * pull-to-refresh and item taps. While the adapter's title is checkBoxTitle, a tap toggles an
 * item's check flag and mirrors it in modelListSelected. The delete button asks for confirmation
 * through a dialog, then removes the checked items from the list and from the database by uuid.
 * Most methods assume onViewCreated has already built the adapter and loaded the list.
 */
package com.ixriria.aumall.modules.home_found.matter.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_found.matter.adapter.DraftAdapter;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.modules.home_found.seeding.sqlite.SqliteDBHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DraftFragment extends BaseFragment implements IShow {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.text_delete)
    TextView textDelete;
    @BindView(R.id.layout_footer)
    RelativeLayout layoutFooter;

    DraftAdapter draftAdapter;
    /**
     * Checked items in tap order, sharing their objects with lruCacheList, so each entry's check
     * flag matches whether it is in this list.
     */
    List<UpGrassModel> modelListSelected = new ArrayList<>();
    /**
     * The rows shown by the adapter; null until onViewCreated, and replaced by a fresh list on
     * each refresh.
     */
    List<UpGrassModel> lruCacheList;


    /**
     * Opened in onViewCreated and used for the first load, for each refresh and for deletes.
     */
    SqliteDBHelper dbHelper = null;

    @OnClick({R.id.text_delete})
    public void clickView(View view) {
        if (view.getId() == R.id.text_delete) {
            MessageDialog.show(activity, "温馨提示", "确定要删除？", "确定", "取消")
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                        // With nothing checked, confirming changes neither the list nor the
                        // footer.
                        if (null != modelListSelected && modelListSelected.size() > 0) {
                            for (UpGrassModel model : modelListSelected) {
                                lruCacheList.remove(model);
                            }
                            // deleteCheck walks modelListSelected, so it must run before the clear
                            // below, or no rows would leave the database.
                            deleteCheck();
                            modelListSelected.clear();
                            draftAdapter.notifyDataSetChanged();
                            layoutFooter.setVisibility(View.GONE);
                        }
                        return false;
                    });
        }
    }


    /**
     * 重置checkBox状态
     */
    private void resetCheckBoxStatus() {
        //重置状态
        for (UpGrassModel model : lruCacheList) {
            model.setCheckBox(false);
        }
        draftAdapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matter;
    }


    /**
     * true sets the adapter to checkBoxTitleMsg, where taps do nothing here, and wipes any
     * selection; false sets checkBoxTitle, where taps select rows, and keeps the existing checks.
     */
    public void showManagerUi(boolean show) {
        if (show) {
            draftAdapter.setCheckBoxTitle("checkBoxTitleMsg");
            resetCheck();
        } else {
            draftAdapter.setCheckBoxTitle("checkBoxTitle");
        }
        draftAdapter.notifyDataSetChanged();
    }


    /**
     * 重置选中
     */
    private void resetCheck() {
        // Flags on every row are cleared first, so no row stays checked once modelListSelected is
        // emptied.
        resetCheckBoxStatus();
        modelListSelected.clear();
        layoutFooter.setVisibility(View.GONE);
    }

    /**
     * 删除选中项
     */
    private void deleteCheck() {
        for (UpGrassModel model : modelListSelected) {
            // Rows are deleted by the model's uuid, not by position; clickView has already trimmed
            // the shown list.
            dbHelper.deleteLamp(model.getUuId());
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //1.拿到数据库对象
        dbHelper = new SqliteDBHelper(activity);
        //2.去数据库获取数据

        lruCacheList = dbHelper.queryGrassAll();
        // A null result is replaced by an empty list, so the later loops, removes and index reads
        // have a list to work on.
        if (lruCacheList == null) {
            lruCacheList = new ArrayList<>();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        draftAdapter = new DraftAdapter(lruCacheList, activity);
        recyclerView.setAdapter(draftAdapter);
        // setEmptyView by layout id inflates against the bound RecyclerView, so binding must come
        // first.
        draftAdapter.bindToRecyclerView(recyclerView);
        draftAdapter.setEmptyView(R.layout.view_empty_list);
        // Load-more is off because the whole table is read in one query.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh re-reads the table into a new list, hands it to the adapter and clears the
            // selection, whose old objects are no longer shown.
            lruCacheList = dbHelper.queryGrassAll();
            if (lruCacheList == null) {
                lruCacheList = new ArrayList<>();
            }
            smartRefreshLayout.finishRefresh(true);
            draftAdapter.setNewData(lruCacheList);
            resetCheck();
        });
        draftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only checkBoxTitle mode toggles rows. Example: tapping two rows shows 已选(2);
                // tapping one of them again gives 已选(1), and unticking the last one hides the
                // footer.
                if ("checkBoxTitle".equals(draftAdapter.getCheckBoxTitle())) {
                    if (!lruCacheList.get(position).getCheckBox()) {
                        lruCacheList.get(position).setCheckBox(true);
                        modelListSelected.add(lruCacheList.get(position));
                    } else {
                        lruCacheList.get(position).setCheckBox(false);
                        modelListSelected.remove(lruCacheList.get(position));
                    }
                    if (modelListSelected.size() > 0) {
                        layoutFooter.setVisibility(View.VISIBLE);
                        tvCheckAll.setText("已选(" + modelListSelected.size() + ")");
                    } else {
                        layoutFooter.setVisibility(View.GONE);
                    }
                    draftAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean isShow() {
        // True while the adapter is in checkBoxTitle mode, in which taps select rows.
        return TextUtils.equals("checkBoxTitle", draftAdapter.getCheckBoxTitle());
    }
}
