/*
 * Lets the user edit a personal signature of at most 100 characters and returns it to the caller
 * as an activity result. launchActivity passes the current text under the idiograph extra, and
 * onCreate loads it and installs the length filter. The submit button then sends the text back
 * under personal_signature.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PersonalSignatureActivity extends BaseActivity {

    @BindView(R.id.signature_edit)
    EditText mEditSignature;
    @BindView(R.id.button_submit)
    Button mButtonSubmit;
    private final int maxLength = 100;

    /**
     * Started for a result, so the caller's onActivityResult receives the edited text along with
     * this requestCode.
     */
    public static void launchActivity(Activity launchActivity, int requestCode, String idiograph) {
        Intent intent = new Intent(launchActivity, PersonalSignatureActivity.class);
        intent.putExtra("idiograph", idiograph);
        launchActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_signature;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.person_signature);
        String idiograph = getIntent().getStringExtra("idiograph");
        mEditSignature.setText(idiograph);
        // The filter is installed after setText, so the preloaded text is not trimmed by it.
        mEditSignature.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // dest.length() + dstart - dend is the length of the text kept around the edited
                // range, and at exactly 100 any insert is refused with a toast. For example, 100
                // characters with the cursor at 50 gives 100 + 50 - 50 = 100. Below that,
                // LengthFilter trims instead: 98 characters plus a 5-character paste keeps 2.
                if (source != null && source.length() > 0 && (dest == null ? 0 : dest.length()) + dstart - dend == maxLength) {
                    ToastUtils.showMsg("字数超过限制");
                    return "";
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }});
        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEditSignature.getText().toString();
                Intent data = new Intent();
                data.putExtra("personal_signature", content);
                // The caller must check for result code 2; the text may be empty.
                setResult(2, data);
                PersonalSignatureActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
