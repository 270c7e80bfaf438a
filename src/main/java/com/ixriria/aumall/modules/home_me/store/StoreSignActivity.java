/*
 * Edit screen for a store's text. It is opened for a result with the current text, shows that text
 * in an input capped at 100 characters, and on confirm returns the edited text to the caller under
 * the extra edit_state with RESULT_OK. It implements StoreDetailView only to pair with
 * StoreDetailPresenter: both view callbacks are empty, and no presenter call is made here.
 */
package com.ixriria.aumall.modules.home_me.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.store.m.StoreInfoModel;
import com.ixriria.aumall.modules.home_me.store.p.StoreDetailPresenter;
import com.ixriria.aumall.modules.home_me.store.v.StoreDetailView;
import com.ixriria.aumall.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class StoreSignActivity extends BaseActivity<StoreDetailPresenter> implements StoreDetailView {

    /**
     * Used both as the LengthFilter cap and in the filter's own full-length check, so the two
     * limits stay equal.
     */
    private final int maxLength = 100;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.sure)
    TextView sure;

    /**
     * resultCode is passed as the request code of startActivityForResult, so the caller must match
     * this value in onActivityResult; the current text travels in the extra state.
     */
    public static void launchActivity(Activity activity, int resultCode, String state) {
        Intent it = new Intent(activity, StoreSignActivity.class);
        it.putExtra("state", state);
        activity.startActivityForResult(it, resultCode);
    }


    @Override
    protected StoreDetailPresenter createPresenter() {
        return new StoreDetailPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("我的店铺", false);
        //从我的店铺传递过来的信息，设置到编辑框中
        String state = getIntent().getStringExtra("state");
        editText.setText(state);
        //限制字数最大为100
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Deletions arrive with an empty source and go straight to LengthFilter, so no
                // toast is shown for them.
                if (source == null || source.length() <= 0) {
                    return super.filter(source, start, end, dest, dstart, dend);
                } else {
                    // 字符长度限制
                    int destLen = dest == null ? 0 : dest.length();
                    // destLen + dstart - dend is the length left after removing the replaced
                    // range. When that is exactly maxLength, for example 100 characters with no
                    // selection, the input is dropped and the toast is shown. Other cases fall to
                    // LengthFilter, which trims: 98 characters plus a 5-character paste keeps only
                    // 2.
                    if (destLen + dstart - dend == maxLength) {
                        ToastUtils.showMsg("字数超过限制");
                        return "";
                    } else {
                        return super.filter(source, start, end, dest, dstart, dend);
                    }
                }
            }
        }});

        // setResult comes before finish so that the caller receives edit_state. The text is
        // returned as typed and may be empty.
        sure.setOnClickListener(view -> {
            String strText = editText.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("edit_state", strText);
            setResult(RESULT_OK, intent);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_tofans;
    }

    @Override
    public void updateStoreInfoSuccess() {

    }

    @Override
    public void getStoreInfoEditSuccess(BaseModel<StoreInfoModel> model) {

    }
}
