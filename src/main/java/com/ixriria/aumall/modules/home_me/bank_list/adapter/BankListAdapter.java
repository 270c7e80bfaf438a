/*
 * Binds each bank-account model to one card row of a list and wires up the row's taps. convert
 * fills in the name, the masked card number, the background and the edit button. It then calls
 * setSavingText, setIdCard and setLsxzData in turn, and the last of these can overwrite the
 * background, the text colors and the shared bank_name label set earlier, so the order matters.
 * Tapping the card can block the pick, warn in a dialog before editing, or hand the model back to
 * the calling activity as its result. The edit and register buttons open web pages, the register
 * one through the presenter.
 */
package com.ixriria.aumall.modules.home_me.bank_list.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_me.bank_list.m.BankListModel;
import com.ixriria.aumall.modules.home_me.bank_list.p.BankListPresenter;
import com.ixriria.aumall.modules.home_me.tixian_apply.web.WebActivity;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v3.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankListModel, BaseViewHolder> {

    /**
     * Used to open web pages, show the warning dialog and receive the picked card as its result;
     * the dialog code casts it to AppCompatActivity, so it must be one.
     */
    private Activity activity;
    /**
     * Receives getLsxzHtml requests from the register button; the fragment that owns the presenter
     * opens the page that comes back.
     */
    private BankListPresenter presenter;

    public BankListAdapter(List<BankListModel> dataList, Activity activity, BankListPresenter presenter) {
        super(R.layout.item_bank_list, dataList);
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Runs on every bind, including recycled rows, so each visibility here is set in both branches
     * to clear state left over from an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, final BankListModel item) {

        //编辑按钮添加点击事件
        ViewGroup layout_edit = helper.getView(R.id.layout_edit);
        layout_edit.setBackgroundResource(R.drawable.bank_edit_bg);
        // Only bankType 1 hides the edit button; a null bankType counts as "not 1" and the button
        // shows.
        if(item.getBankType() != null && item.getBankType() == 1){
            layout_edit.setVisibility(View.GONE);
        }else{
            layout_edit.setVisibility(View.VISIBLE);
        }
        layout_edit.setOnClickListener(v -> {
            goEdit(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //设置名字
        TextView text_bank_name = helper.getView(R.id.text_bank_name);
        text_bank_name.setText(item.getBankName());

        //设置银行卡号
        TextView text_bank_no = helper.getView(R.id.text_bank_no);
        TextView bank_name = helper.getView(R.id.bank_name);

        // Classify 1 rows show companyBankName in white (-1 is opaque white as an ARGB int) with
        // no icon. Other rows hide the label here, though setLsxzData may show it again for
        // classify 2 cards under or failing review.
        if(item.getClassify() != null && item.getClassify() == 1){
            bank_name.setVisibility(View.VISIBLE);
            bank_name.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            bank_name.setText(item.getCompanyBankName());
            bank_name.setTextColor(-1);
        }else{
            bank_name.setVisibility(View.GONE);
        }

        ViewGroup card = helper.getView(R.id.card);
        String bankCardNum = item.getBankCardNum();
        // Only the last four digits are shown, e.g. "6222020200112233" becomes "**** **** ****
        // 2233"; a number of four or fewer characters is shown whole. The number is read without a
        // null check, so every model must carry one.
        if (bankCardNum.length() > 4) {
            text_bank_no.setText("**** **** **** " + bankCardNum.substring(bankCardNum.length()-4));
            CommonUtils.setTextFonts(text_bank_no, mContext);
        }else {
            text_bank_no.setText(bankCardNum);
            CommonUtils.setTextFonts(text_bank_no, mContext);
        }
        // Non-person accounts keep the first drawable. Person accounts pick by isChina, then
        // isAustralia, and otherwise fall back to the same drawable as China. isAlipay overrides
        // all of these, and setLsxzData may later swap in a grey drawable for a pending review.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.color46bbb1_6dp);
        if(!item.isPerson()){
            drawable = mContext.getResources().getDrawable(R.drawable.color46bbb1_6dp);
        }else if (item.isChina()){
            drawable = mContext.getResources().getDrawable(R.drawable.colorf85656_6dp);
        }else if(item.isAustralia()){
            drawable = mContext.getResources().getDrawable(R.drawable.colorf9ca3c_6dp);
        }else{
            drawable = mContext.getResources().getDrawable(R.drawable.colorf85656_6dp);
        }

        if(item.isAlipay()){
            drawable = mContext.getResources().getDrawable(R.drawable.color2e93f5_6dp);
        }

        // setBackground exists from API 16 (JELLY_BEAN); older devices need the deprecated
        // setBackgroundDrawable.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            card.setBackground(drawable);
        }else{
            card.setBackgroundDrawable(drawable);
        }

        card.setOnClickListener(v -> {

            Integer isLsxz = item.getLsxzStatus();
            Integer statusType = item.getClassify();
            // A classify 2 card whose review status is 0 can't be picked. The tap only shows a
            // toast and returns early, so it is tracked here because the tracking call at the end
            // is skipped.
            if(statusType != null && statusType == 2 && isLsxz != null && isLsxz == 0){
                ToastUtils.showMsg("当前银行卡暂不可用");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // A non-empty attribution text turns the tap into a confirm dialog that shows that
            // text; confirming opens the edit page instead of selecting the card.
            if(!TextUtils.isEmpty(item.getBankAttributionStr())){
                CustomDialog.show((AppCompatActivity) activity, R.layout.put_blacklist, (dialog, v1) -> {

                    LinearLayout layout = v1.findViewById(R.id.main_layout);
                    // Forces the dialog's root to wrap its content so the height follows the
                    // length of the message.
                    layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    TextView txt_title=(TextView)v1.findViewById(R.id.txt_title);
                    txt_title.setText(activity.getString(R.string.warm_tips));
                    txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                    txt_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    TextView txt_spec=(TextView)v1.findViewById(R.id.txt_spec);
                    txt_spec.setText(item.getBankAttributionStr());
                    txt_spec.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);

                    TextView txt_no=(TextView)v1.findViewById(R.id.living_over);
                    txt_no.setText(activity.getString(R.string.cancel));
                    txt_no.setOnClickListener(v2 -> {
                        dialog.doDismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                    });

                    TextView txt_yes=(TextView)v1.findViewById(R.id.living_pause);
                    txt_yes.setText(activity.getString(R.string.confirm));
                    txt_yes.setOnClickListener(v3 -> {
                        dialog.doDismiss();
                        goEdit(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v3);
                    });
                });
            }else {
                // With no warning, the model goes back to the caller under the "model" key and the
                // activity closes, so BankListModel must be Serializable or Parcelable for
                // putExtra to accept it.
                Intent intent = new Intent();
                intent.putExtra("model",item);
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }

            // Reached after either branch; CustomDialog.show returns right away, so the tap is
            // tracked before the user answers the dialog.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //设置是否为储蓄卡
        setSavingText(helper, item);

        //设置身份证
        setIdCard(helper, item);

        //设置客户姓名以及状态
        setLsxzData(helper, item);
    }

    /**
     * Classify 1 opens the company-account page in CommonWebViewActivity with companyType.
     * Classify 2 opens the personal page in WebActivity with bankType. Any other or null classify
     * does nothing. The token and ids go into the query through format, where a null id or type
     * prints as "null".
     */
    private void goEdit(BankListModel item){
        Integer itemType = item.getClassify();

        if(itemType != null && itemType == 1){
            String url = String.format("https://h5.mall.example/app/index.html?token=%s&id=%d&type=%d#/pages/addAccount/addAccountGs", SPUtils.getToken(), item.getBankCardId(),item.getCompanyType());
            CommonWebViewActivity.launchActivity(activity,url);
        }else if(itemType != null && itemType == 2){
            String url = String.format("https://h5.mall.example/app/index.html?token=%s&id=%d&type=%d#/pages/addAccount/addAccountGr", SPUtils.getToken(), item.getBankCardId(),item.getBankType());
            WebActivity.launchActivity(activity,url);
        }
    }

    /**
     * Runs last in convert, so the grey pending-review styling here overrides the card background
     * and the text colors set earlier.
     */
    private void setLsxzData(BaseViewHolder helper, BankListModel item) {

        TextView textView = helper.getView(R.id.text_username);
        textView.setText(item.getName());
        Drawable drawable= mContext.getResources().getDrawable(R.mipmap.owns_icon);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable ,null,null,null);
        textView.setCompoundDrawablePadding(5);

        ViewGroup layout_register = helper.getView(R.id.layout_register);

        // Sends the row's ID card number to the presenter; the fragment's getLsxzHtmlSuccess then
        // opens the URL that comes back.
        layout_register.setOnClickListener(v -> {
            presenter.getLsxzHtml(item.getIdCard());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Integer bankType = item.getClassify();

        TextView bank_name = helper.getView(R.id.bank_name);
        View text_lsxz_status = helper.getView(R.id.text_lsxz_status);
        // Hides the badge and resets all text to white on every bind, so a row recycled from a
        // pending card doesn't stay grey.
        text_lsxz_status.setVisibility(View.GONE);
        setTextColor(-1,helper);

        //审核状态
        Integer lsxzStatus = item.getLsxzStatus();
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        if(item.isShowRegisterButton()){
            layout_register.setVisibility(View.VISIBLE);
        }else{
            layout_register.setVisibility(View.INVISIBLE);
        }

        Drawable noclickDrawable = mContext.getResources().getDrawable(R.mipmap.tixingzhuce);
        String status = null;
        // A null status maps to -1 so the switch never unboxes null. Status 0 picks the
        // under-review icon and text; status 2 gets the failure text with the default reminder
        // icon; any other value leaves status null.
        switch (lsxzStatus == null ? -1 : lsxzStatus){
            case 0:
                noclickDrawable = mContext.getResources().getDrawable(R.mipmap.leishuishenhe);
                status = mContext.getString(R.string.lsxz_checking);
                break;
            case 2:
                status = mContext.getString(R.string.lsxz_check_fail);
                break;
            default:break;
        }
        // The status label reuses bank_name. convert fills bank_name only for classify 1 and clears
        // the status icon there, so a row recycled from a pending card shows no stale icon.
        if(lsxzStatus != null && (lsxzStatus == 0 || lsxzStatus == 2) && bankType != null && 2 == bankType){
            bank_name.setText(status);
            bank_name.setVisibility(View.VISIBLE);
            bank_name.setCompoundDrawablesWithIntrinsicBounds(noclickDrawable,null,null,null);
            bank_name.setCompoundDrawablePadding(5);
        }

        ViewGroup layout_edit = helper.getView(R.id.layout_edit);
        layout_edit.setBackgroundResource(R.drawable.bank_edit_bg);

        // A pending review (status 0) shows the badge, grays the card, text and user icon, and
        // colors the status label dark grey.
        if(lsxzStatus != null && lsxzStatus == 0){
            text_lsxz_status.setVisibility(View.VISIBLE);
            ViewGroup view = helper.getView(R.id.card);
            Drawable viewDrawable = mContext.getResources().getDrawable(R.drawable.colorddd_6dp);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                view.setBackground(viewDrawable);
            }else{
                view.setBackgroundDrawable(viewDrawable);
            }
            setTextColor(mContext.getResources().getColor(R.color.color999),helper);
            bank_name.setTextColor(mContext.getResources().getColor(R.color.colorff333));
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.owns_icongray) ,null,null,null);
            textView.setCompoundDrawablePadding(5);
        }
    }

    /**
     * Applies one color to the five fixed text views; bank_name isn't among them, so its color is
     * set separately by the callers.
     */
    private void setTextColor(int color, BaseViewHolder helper) {
        TextView text_bank_name = helper.getView(R.id.text_bank_name);
        text_bank_name.setTextColor(color);
        TextView text_no = helper.getView(R.id.text_saving_text);
        text_no.setTextColor(color);
        TextView text_id_card = helper.getView(R.id.text_id_card);
        text_id_card.setTextColor(color);
        TextView text_username = helper.getView(R.id.text_username);
        text_username.setTextColor(color);
        TextView text_bank_no = helper.getView(R.id.text_bank_no);
        text_bank_no.setTextColor(color);
    }

    /*
     * 设置身份证
     */
    private void setIdCard(BaseViewHolder helper, BankListModel item) {

        TextView text_id_card = helper.getView(R.id.text_id_card);

        String idCard = item.getIdCard();
        // A null or empty ID card hides the field rather than showing a blank line.
        if (TextUtils.isEmpty(idCard)) {
            text_id_card.setVisibility(View.GONE);
        } else {
            text_id_card.setVisibility(View.VISIBLE);
            text_id_card.setText(idCard);
        }
    }

    /*
     * 是否是储蓄卡
     */
    private void setSavingText(BaseViewHolder helper, BankListModel item) {

        TextView text_saving_text = helper.getView(R.id.text_saving_text);

        Integer bankType = item.getBankType();
        // The saving-card label shows only for bankType 2; null and every other value hide it.
        if (bankType != null && bankType == 2) {
            text_saving_text.setVisibility(View.VISIBLE);
        } else {
            text_saving_text.setVisibility(View.GONE);
        }
    }
}
