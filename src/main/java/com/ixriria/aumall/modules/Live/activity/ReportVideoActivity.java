/*
 * Runs the screen for reporting a live video. launchActivity passes in the live id, and onCreate
 * asks the presenter for the report reasons, which arrive back through setVideoReportReason. A tap
 * on submit checks the chosen reason, then the remark, then the picked images, in that order, and
 * hands everything to the presenter's upload call. Choosing the "其他" reason shows the remark box,
 * and the remark text is then sent in place of the reason.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.modules.Live.adapter.ReportImageAdapter;
import com.ixriria.aumall.modules.Live.adapter.ReportReasonAdapter;
import com.ixriria.aumall.modules.Live.contract.ReportVideoContract;
import com.ixriria.aumall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * LiveDescription: 举报视频页
 */
public class ReportVideoActivity extends BaseActivity<ReportVideoContract.Presenter> implements ReportVideoContract.View {
    @BindView(R.id.ll_base)
    LinearLayout llBase;

    @BindView(R.id.rv_report_reason)
    RecyclerView rvReportReason;
    @BindView(R.id.rv_report_image)
    RecyclerView rvReportImage;

    @BindView(R.id.ll_report_remark)
    LinearLayout llReportRemark;
    @BindView(R.id.et_report_remark)
    EditText etReportRemark;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private ReportReasonAdapter adapterReportReason;
    private ReportImageAdapter adapterReportImage;
    /**
     * Holds -1 when the intent carried no liveId extra; the value is passed to the presenter
     * unchanged at submit.
     */
    private int liveId;

    public static void launchActivity(Context context, int liveId) {
        Intent intent = new Intent(context, ReportVideoActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is the fallback when the screen is opened without going through launchActivity.
        liveId = getIntent().getIntExtra("liveId", -1);
        // initView and the presenter call come after super.onCreate because they use the presenter
        // and baseRightText fields inherited from BaseActivity.
        initView();

        // This runs after initView so the reason adapter already exists when setVideoReportReason
        // fills it.
        presenter.getVideoReportReason();
    }

    private void initView() {
        setBaseTitle("举报视频");
        llBase.setFitsSystemWindows(true);
        baseRightText.setVisibility(View.GONE);

        rvReportReason.setLayoutManager(new LinearLayoutManager(this));
        adapterReportReason = new ReportReasonAdapter();
        // The remark box is visible only while the other-reason entry is selected, which matches
        // the remark check in submit.
        adapterReportReason.setOnOtherSelectedListener(selected -> {
            llReportRemark.setVisibility(selected ? View.VISIBLE : View.GONE);
        });
        rvReportReason.setAdapter(adapterReportReason);

        adapterReportImage = new ReportImageAdapter();
        // Evidence images scroll horizontally in a single row.
        rvReportImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvReportImage.setAdapter(adapterReportImage);
    }

    @Override
    protected ReportVideoContract.Presenter createPresenter() {
        return new ReportVideoContract.Presenter(this);
    }

    /**
     * Validation stops at the first failure and shows a toast; the presenter is called only when
     * every check passes.
     */
    @OnClick(R.id.tv_submit)
    void submit() {
        String reason = adapterReportReason.getSelected();
        int reasonType;
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showMsg("请选择举报原因");
            return;
        }
        String remark = etReportRemark.getText().toString().trim();
        // The "其他" reason sends reasonType 2 with the trimmed remark as the reason text. After
        // trimming, a 14-character remark is rejected and a 15-character one passes. Any other
        // reason sends type 1 with its own text and ignores the remark.
        if (TextUtils.equals(reason, "其他")) {
            if (TextUtils.isEmpty(remark)) {
                reason = "请填写备注说明";
                ToastUtils.showMsg(reason);
                return;
            } else if (remark.length() < 15) {
                ToastUtils.showMsg("备注不得少于15字");
                return;
            }
            reasonType = 2;
            reason = remark;
        } else {
            reasonType = 1;
        }

        // At least one image must be picked as evidence before anything is sent.
        List<String> imageList = adapterReportImage.getData();
        if (imageList.isEmpty()) {
            ToastUtils.showMsg("请选取上传凭证");
            return;
        }
        // tvSubmit is handed to the presenter along with the report data.
        presenter.uploadLocalImageToOss(reason, liveId, reasonType, imageList, tvSubmit);
    }

    @Override
    public void setVideoReportReason(List<String> reasons) {
        // A null or empty reason list gives no wrappers, so replaceData clears any rows shown
        // earlier.
        List<ReportReasonAdapter.ReportReasonWrapper> wrappers = new ArrayList<>();
        if (reasons != null && !reasons.isEmpty()) {
            for (String reason : reasons) {
                wrappers.add(new ReportReasonAdapter.ReportReasonWrapper(reason));
            }
        }
        adapterReportReason.replaceData(wrappers);
    }
}
