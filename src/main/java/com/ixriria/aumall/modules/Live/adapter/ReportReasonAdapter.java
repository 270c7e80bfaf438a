/*
 * Shows report reasons as a single-choice list. Tapping an unselected row clears every selection,
 * rebinds the list and marks the tapped row. The listener is told only when the "其他" reason goes
 * from unselected to selected or back. getSelected returns the first selected reason, or null if
 * none is selected.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.ixriria.aumall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 举报原因
 */
public class ReportReasonAdapter extends BaseQuickAdapter<ReportReasonAdapter.ReportReasonWrapper, BaseViewHolder> {

    /**
     * The last value reported to the listener, used so the listener only hears changes.
     */
    private boolean otherSelected;
    private OnOtherSelectedListener listener;

    public ReportReasonAdapter() {
        super(R.layout.item_report_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportReasonWrapper item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setChecked(item.selected);
        helper.setText(R.id.tv_report_reason, item.reason);
        helper.getView(R.id.ll_report_reason).setOnClickListener(v -> {
            if (!item.selected) {
                //先取消全部选中的状态，再选中自己
                clearSelectedStatus();
                item.selected = true;
                checkBox.setChecked(true);
                // Without a listener, otherSelected is not updated either, so the first report
                // after a listener is set compares against the older value.
                if (listener != null) {
                    boolean isOtherSelected = TextUtils.equals(item.reason, "其他");
                    if (otherSelected != isOtherSelected) {
                        otherSelected = isOtherSelected;
                        listener.onOtherSelected(otherSelected);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                //已选中不做任何操作
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public String getSelected() {
        for (ReportReasonWrapper item : getData()) {
            if (item.selected) {
                return item.reason;
            }
        }
        return null;
    }

    private void clearSelectedStatus() {
        for (ReportReasonWrapper item : getData()) {
            item.selected = false;
        }
        notifyDataSetChanged();
    }

    public void setOnOtherSelectedListener(OnOtherSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnOtherSelectedListener {
        void onOtherSelected(boolean isSelected);
    }

    /**
     * The fields are private but read and written directly by the enclosing adapter. Every wrapper
     * starts unselected.
     */
    public static class ReportReasonWrapper {
        private String reason;
        private boolean selected;

        public ReportReasonWrapper(String reason) {
            this.reason = reason;
        }
    }
}
