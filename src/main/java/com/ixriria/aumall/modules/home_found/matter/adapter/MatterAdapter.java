/*
 * Binds each post DTO to an item_matter row and routes its buttons to MatterPresenter. convert
 * picks the thumbnail by media type: 2 shows the photo and a play icon, 1 shows the first
 * comma-separated entry of picGroup with a style suffix, and any other type clears the image. The
 * review status decides whether the submit button, a status label or a reject-reason link is
 * shown. Edit asks the presenter for the item's details, submit re-saves the item's fields, and
 * the reason link opens a dialog with the cause. checkBoxTitle controls whether row checkboxes are
 * visible.
 */
package com.ixriria.aumall.modules.home_found.matter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.matter.p.MatterPresenter;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v3.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MatterAdapter extends BaseQuickAdapter<MatterBBSDetailDTO, BaseViewHolder> {

    /**
     * The checkboxes show only while this holds the exact text "checkBoxTitle"; any other value,
     * null included, hides them.
     */
    public String checkBoxTitle;
    private MatterPresenter presenter;

    public String getCheckBoxTitle() {
        return checkBoxTitle;
    }

    public void setCheckBoxTitle(String checkBoxTitle) {
        this.checkBoxTitle = checkBoxTitle;
    }

    public MatterAdapter(List<MatterBBSDetailDTO> data, MatterPresenter presenter) {
        super(R.layout.item_matter, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatterBBSDetailDTO item) {
        ImageView ivPlay = helper.getView(R.id.iv_play);
        // The play icon marks media type 2; every other type hides it.
        ivPlay.setVisibility(item.getMediaType() == 2 ? View.VISIBLE : View.GONE);
        TextView textTitle = helper.getView(R.id.text_title);
        String title = item.getTitle();
        // Both branches set text, so a recycled row never keeps a title from its earlier item.
        if (!TextUtils.isEmpty(title))
            textTitle.setText(title);
        else
            textTitle.setText("");
        TextView textContent = helper.getView(R.id.text_content);
        String content = item.getContent();
        if (!TextUtils.isEmpty(content))
            textContent.setText(content);
        else
            textContent.setText("");
        CheckBox checkBox = helper.getView(R.id.cb_check);
        // Reads the item's own flag on every bind, so a recycled checkbox reflects this item's
        // state.
        checkBox.setChecked(item.getCheckBox());
        ImageView image = helper.getView(R.id.iv_image);
        if (item.getMediaType() == 2) {
            String photo = item.getPhoto();
            ImageLoader.displayItemImage(mContext, photo, image);
        } else if (item.getMediaType() == 1) {
            String picGroup = item.getPicGroup();
            if (!TextUtils.isEmpty(picGroup)) {
                // For "a.jpg,b.jpg" only "a.jpg" plus the suffix is loaded; one path without a
                // comma gets the same suffix.
                if (picGroup.contains(",")) {
                    picGroup = picGroup.split(",")[0] + "?x-oss-process=style/grass-middle";
                    ImageLoader.displayItemImage(mContext, picGroup, image);
                } else {
                    picGroup = picGroup + "?x-oss-process=style/grass-middle";
                    ImageLoader.displayItemImage(mContext, picGroup, image);
                }
            } else {
                // A missing picGroup shows a color resource as a placeholder in place of an image.
                image.setImageResource(R.color.color999);
            }
        } else {
            image.setImageDrawable(null);
        }
        if ("checkBoxTitle".equals(checkBoxTitle)) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        ImageView textEdit = helper.getView(R.id.text_edit);
        // Listeners are set again on every bind, so a recycled row's buttons act on the current
        // item.
        textEdit.setOnClickListener(v -> {
            handleEdit(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ImageView textSubmit = helper.getView(R.id.text_submit);
        textSubmit.setOnClickListener(v -> {
            List<String> imageList = new ArrayList<>();
            // The whole picGroup string, commas included, goes in as one list element and is not
            // split.
            imageList.add(item.getPicGroup());
            presenter.saveOrUpdateMatterInfo(item.getTitle(), item.getContent(), item.getSysAuGoodsVos(), item.getId(), imageList);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView textStatusName = helper.getView(R.id.text_status_name);
        TextView reason = helper.getView(R.id.reason);
        reason.setOnClickListener(v -> {
            // The cast needs the adapter's context to be an AppCompatActivity, or the click throws
            // ClassCastException.
            CustomDialog.show(((AppCompatActivity) mContext), R.layout.dialog_reject_reason, (dialog, rootView) -> {
                TextView causeText = rootView.findViewById(R.id.text_content);
                causeText.setText(item.getCause());
                rootView.findViewById(R.id.image_dismiss).setOnClickListener(v1 -> {
                    dialog.doDismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Status 0 shows only submit, 1 and 2 show a label without submit, and 3 also shows the
        // reason link when a cause exists. Any other value leaves these three views as the
        // recycled row last had them.
        switch (item.getStatus()) {
            case 0:
                textStatusName.setVisibility(View.GONE);
                textSubmit.setVisibility(View.VISIBLE);
                reason.setVisibility(View.GONE);
                break;
            case 1:
                textStatusName.setText("待审核");
                textStatusName.setVisibility(View.VISIBLE);
                textSubmit.setVisibility(View.GONE);
                reason.setVisibility(View.GONE);
                break;
            case 2:
                textStatusName.setText("已审核");
                textStatusName.setVisibility(View.VISIBLE);
                textSubmit.setVisibility(View.GONE);
                reason.setVisibility(View.GONE);
                break;
            case 3:
                textStatusName.setText("未通过");
                textStatusName.setVisibility(View.VISIBLE);
                textSubmit.setVisibility(View.GONE);
                reason.setText(item.getCause());
                // An empty cause hides the link even for status 3, so the dialog never opens with
                // nothing to show.
                reason.setVisibility(TextUtils.isEmpty(item.getCause()) ? View.GONE : View.VISIBLE);
                break;
        }
    }

    private void handleEdit(MatterBBSDetailDTO item) {
        // Only the id is passed; loading the details and any later navigation are left to the
        // presenter.
        presenter.getGrassDetailData(item.getId());
    }
}
