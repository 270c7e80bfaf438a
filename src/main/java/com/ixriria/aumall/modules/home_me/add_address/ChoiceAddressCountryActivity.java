/*
 * Lets the user pick which country's address form to open when adding an address. Each option row
 * starts the matching add-address screen. When a screen started with request code 2 comes back
 * with RESULT_OK, this activity passes RESULT_OK to its own caller and closes. The screen has no
 * presenter and only navigates.
 */
package com.ixriria.aumall.modules.home_me.add_address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;

public class ChoiceAddressCountryActivity extends BaseActivity {

    /**
     * Puts the address under the key "model" and starts this screen for result with request code
     * 2. The caller's onActivityResult sees this screen's RESULT_OK under that code.
     */
    public static void launchActivity(Activity activity, AddressModel model) {
        Intent intent = new Intent(activity, ChoiceAddressCountryActivity.class);
        intent.putExtra("model", model);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Same as the overload above, but without an address extra.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, ChoiceAddressCountryActivity.class);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 捕捉回调事件
     * 回传过来的结果: RESULT_OK-操作成功  RESULT_CANCEL-取消操作请求失败
     *
     * @param requestCode 请求码
     * @param resultCode  回传回来的标识
     * @param data        携带数据的intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK is forwarded; a cancelled child leaves this picker
        // open so the user can choose again.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Sends an empty intent, so the caller learns only that an address was added, not
            // which one.
            setResult(RESULT_OK, new Intent());
            // Closes the picker so that going back does not return to it.
            this.finish();
        }
    }

    @OnClick({R.id.layout_choice_china, R.id.layout_choice_australia, R.id.layout_choice_newZealand, R.id.layout_choice_other})
    public void clickView(View view) {
        // Each id listed in @OnClick maps to one form screen; any other id does nothing.
        switch (view.getId()) {
            case R.id.layout_choice_china:
                // 添加国内地址
                AddMyAddressActivity.launchActivity(activity);
                break;
            case R.id.layout_choice_australia:
                AddOrEditAustraliaActivity.launchActivity(activity);
                break;
            case R.id.layout_choice_newZealand:
                AddNewZealandActivtiy.launchActivity(activity);
                break;
            case R.id.layout_choice_other:
                AddOrOtherAddressActivity.launchActivity(activity);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.add_address, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter because this screen makes no data calls.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_address_country;
    }
}
