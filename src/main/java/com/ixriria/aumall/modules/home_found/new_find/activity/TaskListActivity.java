/*
 * Shows the tasks for one mark and level. Callers start it through launchActivity, which packs the
 * ids, title, origin tag and an optional job DTO into a Bundle, and onCreate reads them back from
 * the Intent. onCreate then sets the title, builds the RecyclerView and asks TaskListPresenter for
 * the tasks. The presenter answers through getTaskListSuccess, which appends rows to mDates.
 * Tapping a row with status 1 or 3 opens RedCopyChoicePicFirstActivity, and the origin tag decides
 * what isFromJobView reports to BaseActivity.
 */
package com.ixriria.aumall.modules.home_found.new_find.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.modules.home_found.new_find.adapter.TaskListAdapter;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.TaskListDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.TaskListPresenter;
import com.ixriria.aumall.modules.home_found.seeding.activity.RedCopyChoicePicFirstActivity;
import com.ixriria.aumall.utils.DpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表
 */
public class TaskListActivity extends BaseActivity<TaskListPresenter> implements TaskListPresenter.TaskListView {

    @BindView(R.id.recycler_task_list)
    RecyclerView mRecyclerViewTaskList;
    @BindView(R.id.text_title)
    TextView textTitle;

    TaskListAdapter taskListAdapter;
    /**
     * Rows for the adapter. Only getTaskListSuccess fills it, so it stays empty until the
     * presenter answers.
     */
    List<TaskListDTO> mDates = new ArrayList<>();

    String title; // 标题
    /**
     * Origin tag from the caller, passed on unchanged when a task is opened. The value "job" makes
     * isFromJobView return true, and PushListAdapter passes "punch".
     */
    String mFrom;
    /**
     * Null when the activity is started through the five-argument launchActivity.
     */
    private JobFirstListDTO jobFirstListDTO;


    /**
     * Filled from the Intent in onCreate; an absent extra becomes 0.
     */
    Integer grassLevelDetailId;
    Integer grassMarkId;

    /**
     * Overload for callers with no job DTO. It passes null, so getJobViewCountTime later returns
     * null.
     */
    public static void launchActivity(Context context, Integer grassLevelDetailId, Integer grassMarkId, String title, String mFrom) {
        launchActivity(context, grassLevelDetailId,grassMarkId, title, mFrom, null);
    }

    public static void launchActivity(Context context, Integer grassLevelDetailId, Integer grassMarkId, String title, String mFrom, JobFirstListDTO jobFirstListDTO) {


        Bundle bundle = new Bundle();
        bundle.putInt("grass_level_detail_id", grassLevelDetailId);
        bundle.putInt("grass_mark_Id", grassMarkId);
        bundle.putString("title", title);
        bundle.putString("from", mFrom);
        bundle.putSerializable("jobFirstListDTO", jobFirstListDTO);

        launchActivity(context, TaskListActivity.class, bundle);

    }


    @Override
    protected boolean isFromJobView() {
        // Putting the literal first keeps this false instead of failing when no "from" extra was
        // given and mFrom is null.
        return "job".equals(mFrom);
    }


    @Override
    public JobFirstListDTO getJobViewCountTime() {
        return jobFirstListDTO;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).reset().init();
    }

    @Override
    protected TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            mFrom = intent.getStringExtra("from");
            jobFirstListDTO = (JobFirstListDTO) intent.getSerializableExtra("jobFirstListDTO");
            // Missing ids fall back to 0, so the presenter request in initRecyclerView still runs
            // with 0 for that id.
            grassLevelDetailId = intent.getIntExtra("grass_level_detail_id", 0);
            grassMarkId = intent.getIntExtra("grass_mark_Id",0);
        }
        textTitle.setText(title);
        // The extras are read before this call because the presenter request at the end of
        // initRecyclerView sends grassLevelDetailId and grassMarkId.
        initRecyclerView();
        countDownJobView();
    }

    private void initRecyclerView() {
        taskListAdapter = new TaskListAdapter(mDates);

        mRecyclerViewTaskList.setAdapter(taskListAdapter);



        taskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data at the tapped position.
                TaskListDTO dto = (TaskListDTO) adapter.getData().get(position);
                if (dto == null) return;
                Integer status = dto.getStatus();
                // 状态为 3 时带上 grassId
                Integer grassId = status == 3 ? dto.getGrassId() : 0;
                // Only statuses 1 and 3 open the picture-choice screen. Status 1 sends grassId 0,
                // status 3 with grassId 42 sends 42, and any other status does nothing. The
                // level-detail id comes from this activity, not from the row.
                if (status==1||status==3){
                    RedCopyChoicePicFirstActivity.launchActivity(activity, dto.getGrassMarkId(), grassLevelDetailId, dto.getTitle(),grassId ,mFrom);
                }
            }
        });

        // The transparent 10 dp gap between rows is added only when no decoration is attached yet,
        // so running initRecyclerView again does not stack gaps.
        if (mRecyclerViewTaskList.getItemDecorationCount() == 0) {
            HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this)
                    .color(Color.TRANSPARENT)
                    .size(DpUtils.dp2px(10.0F))
                    .build();

            mRecyclerViewTaskList.addItemDecoration(divider);
        }
        // The request is issued last, after the adapter and click listener exist, so the success
        // callback has an adapter to notify.
        presenter.getTaskList(grassLevelDetailId,grassMarkId);
    }

    @Override
    public void getTaskListSuccess(List<TaskListDTO> dates) {
        // Appends rather than replaces: two successful responses of 3 tasks each leave 6 rows.
        // mDates is the list passed to the adapter's constructor, and notifyDataSetChanged redraws
        // every row.
        mDates.addAll(dates);
        taskListAdapter.notifyDataSetChanged();
    }
}
