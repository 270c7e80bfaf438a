/*
 * Shows a paged list of live-room users in one of two modes chosen by the "type" extra: "manager"
 * lists managers and offers an add-manager flow, while "black" lists blocked users and hides the
 * add button. The current page number is kept as an AtomicInteger in the refresh layout's tag, and
 * getData reads it for every request. Results come back through getLiveManagerUserListSuccess,
 * which fills mAllData, the list shared with the adapter. Adding a manager takes two dialogs: a
 * code lookup, then a confirmation that shows the found user.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.Live.adapter.LiveManagerUserListAdapter;
import com.ixriria.aumall.modules.Live.contract.LiveManagerUserContract;
import com.ixriria.aumall.modules.Live.model.LiveUserModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.ixriria.aumall.utils.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LiveManagerUserListActivity extends BaseActivity<LiveManagerUserContract.Presenter> implements LiveManagerUserContract.View {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.button_add_manager)
    Button addManagerView;
    LiveManagerUserListAdapter mLiveManagerUserListAdapter;
    /**
     * Page size sent with every list request.
     */
    int LIMIT = 10;

    List<LiveUserModel> mAllData = new ArrayList<>();
    private String type;
    /**
     * Id of the signed-in user, read once in onCreate and sent with every list and add-manager
     * request.
     */
    private Integer userId;

    /**
     * The type string decides the list mode and must be "manager" or "black", because
     * initRecyclerView and getData switch on it.
     */
    public static void launchActivity(BaseActivity context, String type) {
        Intent intent = new Intent(context, LiveManagerUserListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * First step of adding a manager: a dialog asks for a code. A successful lookup then leads the
     * presenter to call getManagerInformationSuccess.
     */
    @OnClick({R.id.button_add_manager})
    public void onClickView(View view) {
        if (view.getId() == R.id.button_add_manager) {
            CustomDialog.show(this, LayoutInflater.from(this).inflate(R.layout.living_first_add_manager, null), (dialog, v) -> {
                v.findViewById(R.id.confirm).setOnClickListener(v1 -> {
                    EditText editText = v.findViewById(R.id.edit_code);
                    String text = editText.getText().toString();
                    // An empty code only shows a hint and keeps the dialog open. The click is
                    // still tracked before returning.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showMsg(getString(R.string.add_manager_code));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                        return;
                    }
                    // The dialog is dismissed by the presenter's callback, not here, so it stays
                    // open while the lookup runs.
                    presenter.getManagerInformation(text, () -> {
                        dialog.doDismiss();
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                v.findViewById(R.id.cancel).setOnClickListener(v12 -> {
                    dialog.doDismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                });
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_manager_user_list;
    }

    @Override
    protected LiveManagerUserContract.Presenter createPresenter() {
        return new LiveManagerUserContract.Presenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        type = getIntent().getStringExtra("type");
        // If the stored string is not a decimal integer, Integer.valueOf throws
        // NumberFormatException and onCreate fails.
        userId = Integer.valueOf(SPUtils.getInstance(this).getString("userId"));
        initRecyclerView();
    }

    private void initRecyclerView() {
        SmartRefreshLayoutHelper.initRefreshListener(mSmartRefreshLayout, () -> {
            getData();
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Only these two values build an adapter. bindToRecyclerView below needs one of them to
        // have run.
        switch (type) {
            case "manager":
                setBaseTitle(R.string.manager_user_list, false);
                mLiveManagerUserListAdapter = new LiveManagerUserListAdapter(mAllData, presenter);
                break;
            case "black":
                setBaseTitle(R.string.black_user, false);
                addManagerView.setVisibility(View.GONE);
                mLiveManagerUserListAdapter = new LiveManagerUserListAdapter(mAllData, presenter, type);
                break;
        }
        mLiveManagerUserListAdapter.bindToRecyclerView(mRecyclerView);
        mLiveManagerUserListAdapter.setEmptyView(R.layout.view_empty_list);

        // Loads the first page once the adapter is bound.
        refGetData();
    }

    /**
     * Resets the page tag to 1 before loading, so a full reload always starts from the first page.
     */
    private void refGetData() {
        // 刷新
        mSmartRefreshLayout.setTag(new AtomicInteger(1));
        getData();
    }

    /**
     * The page number comes from the refresh layout's tag, which refGetData must have set before
     * the first call.
     */
    private void getData() {
        switch (type) {
            case "manager":
                // The manager request takes the page before the limit. The black-list call below
                // takes them the other way round, so each must match its own presenter signature.
                presenter.getLiveManagerUserList(userId, ((AtomicInteger) mSmartRefreshLayout.getTag()).get(), LIMIT);
                break;
            case "black":
                presenter.getLiveBlackUserList(userId, LIMIT, ((AtomicInteger) mSmartRefreshLayout.getTag()).get());
                break;
        }
    }

    @Override
    public void getLiveManagerUserListSuccess(BaseModel<? extends BasePageModel<? extends LiveUserModel>> model) {
        // Clearing mAllData is left to the helper through this callback. Whatever it leaves in the
        // list is then extended with the returned page, and the adapter is redrawn.
        SmartRefreshLayoutHelper.onSuccessFinish(mSmartRefreshLayout, model.getData().getList(), () -> {
            mAllData.clear();
        }, null);
        mAllData.addAll(model.getData().getList());
        mLiveManagerUserListAdapter.notifyDataSetChanged();

    }

    @Override
    public void refreshList() {
        // Reloads from page 1 rather than refreshing the current page.
        refGetData();
    }

    /**
     * Second step of adding a manager: confirms the user found by the code lookup, showing their
     * name and avatar.
     */
    @Override
    public void getManagerInformationSuccess(BaseModel<LiveUserModel> model) {
        CustomDialog.show(this, LayoutInflater.from(this).inflate(R.layout.living_second_add_manager, null), (dialog, v) -> {
            v.findViewById(R.id.confirm).setOnClickListener(v1 -> {
                // Sends the code from the lookup result, not the typed text, and dismisses the
                // dialog only through the presenter's callback.
                presenter.addLiveManager(userId, model.getData().getCode(), () -> dialog.doDismiss());
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            ((TextView) v.findViewById(R.id.txt_dialog_title)).setText(model.getData().getUsername());
            // Adds an image-processing style query to the avatar URL so that a resized variant is
            // loaded.
            ImageLoader.displayImage(this, (model.getData().getHeadIco() + "?x-oss-process=style/goods-middle"), v.findViewById(R.id.avatar));

            v.findViewById(R.id.cancel).setOnClickListener(v12 -> {
                dialog.doDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v12);
            });
        });
    }
}
