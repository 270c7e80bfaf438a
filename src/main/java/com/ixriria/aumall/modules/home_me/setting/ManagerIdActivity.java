/*
 * Keeps one list of ManagerIdModel rows behind the adapter and refills it from each list reply
 * sent to the ManagerIdView callbacks. The presenter carries the list, switch and delete requests,
 * and the switch and delete callbacks each end by requesting the list again. The adapter's status
 * string, common or edit, decides what a row tap does.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.setting.adapter.ManagerIdAdapter;
import com.ixriria.aumall.modules.home_me.setting.model.AddManagerIdModel;
import com.ixriria.aumall.modules.home_me.setting.model.ManagerIdModel;
import com.ixriria.aumall.modules.home_me.setting.p.ManagerIdPresenter;
import com.ixriria.aumall.modules.home_me.setting.view.ManagerIdView;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理者ID管理: lists the accounts of the user's group. In "common" mode a tap switches to that
 * account (its token replaces the stored one); in "edit" mode taps tick rows for deletion. The add
 * button opens AddIdLoginActivity, and a successful add reloads the list.
 */
public class ManagerIdActivity extends BaseActivity<ManagerIdPresenter> implements ManagerIdView {
    /**
     * Request code checked in onActivityResult; a result with any other code goes only to super.
     */
    private static final int REQUEST_ADD_ID = 0x22;

    /**
     * Final and handed to the adapter in onCreate, this list is only cleared and refilled in
     * place. The click listener indexes it by adapter position, so the list must stay in step with
     * the adapter.
     */
    private final List<ManagerIdModel> idModels = new ArrayList<>();
    private ManagerIdAdapter adapter;
    private TextView buttonAdd;
    private TextView buttonDelete;

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ManagerIdActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_id;
    }

    @Override
    protected ManagerIdPresenter createPresenter() {
        return new ManagerIdPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.id_manager);
        baseRightText.setVisibility(View.VISIBLE);
        baseRightText.setText(R.string.edit);
        // This listener reads adapter and buttonDelete, which are assigned further down in
        // onCreate. It works because the listener only runs on a tap after onCreate has finished.
        baseRightText.setOnClickListener(v -> {
            // Example: status common gives toEdit true, so the adapter turns to edit, the text
            // becomes 完成, delete shows and add hides. Any other status goes back to common.
            boolean toEdit = "common".equals(adapter.getStatus());
            // Ticks are cleared on every toggle in both directions, so a selection does not carry
            // into the next edit session or stay behind in common mode.
            for (ManagerIdModel model : idModels) {
                model.setCheck(false);
            }
            adapter.setStatus(toEdit ? "edit" : "common");
            baseRightText.setText(toEdit ? "完成" : getString(R.string.edit));
            buttonDelete.setVisibility(toEdit ? View.VISIBLE : View.GONE);
            buttonAdd.setVisibility(toEdit ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ManagerIdAdapter(idModels);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            ManagerIdModel model = idModels.get(position);
            if ("edit".equals(adapter.getStatus())) {
                model.setCheck(!model.isCheck());
                adapter.notifyItemChanged(position);
            } else {
                // In common mode a tap asks the presenter to switch to this row's userGroupId; the
                // list is refreshed afterwards in switchManagerIdSuccess.
                presenter.switchManagerId(model.getUserGroupId());
            }
        });

        buttonAdd = findViewById(R.id.button_add);
        buttonAdd.setOnClickListener(v -> AddIdLoginActivity.launchActivity(activity));
        buttonDelete = findViewById(R.id.button_delete);
        buttonDelete.setOnClickListener(v -> {
            List<ManagerIdModel> checked = new ArrayList<>();
            for (ManagerIdModel model : idModels) {
                if (model.isCheck()) {
                    checked.add(model);
                }
            }
            // With nothing ticked, a toast is shown and no delete request is sent.
            if (checked.isEmpty()) {
                ToastUtils.showMsg("请选择要删除的账号");
                return;
            }
            presenter.deleteManagerIds(checked);
        });

        // The first load runs last, after the adapter and buttons exist, because its success
        // callback notifies the adapter.
        presenter.getManagerIdList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_ID && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("addIdSuccess", false)) {
            // The added account's token is now the stored one, so the user data is reloaded too.
            EventBus.getDefault().post("login_success");
            presenter.getManagerIdList();
        }
    }

    @Override
    public void getManageIdListSuccess(BaseModel<BasePageModel<ManagerIdModel>> baseModel) {
        // Clearing first means a reply with null data or a null list leaves an empty screen rather
        // than stale rows.
        idModels.clear();
        if (baseModel.getData() != null && baseModel.getData().getList() != null) {
            idModels.addAll(baseModel.getData().getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void switchManagerIdSuccess(BaseModel<AddManagerIdModel> baseModel) {
        // If data is null, the stored token is kept and no event is posted, but the list is still
        // reloaded.
        AddManagerIdModel idModel = baseModel.getData();
        if (idModel != null) {
            SPUtils.getInstance(MyAumallApp.getApplication()).put("token", idModel.getToken());
            EventBus.getDefault().post("login_success");
        }
        presenter.getManagerIdList();
    }

    @Override
    public void deleteManagerIdsSuccess(BaseModel<String> baseModel) {
        // The adapter status is not reset here, so the screen stays in edit mode after a delete.
        ToastUtils.showMsg(baseModel.getMsg());
        presenter.getManagerIdList();
    }
}
