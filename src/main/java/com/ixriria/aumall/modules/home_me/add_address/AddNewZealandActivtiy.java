/*
 * Variant of the AddOrEditAustraliaActivity form that supplies its own mobile hint, the dialling
 * code "+64" and country id 3, with launchers that start it for a result with request code 2.
 */
package com.ixriria.aumall.modules.home_me.add_address;

import android.app.Activity;
import android.content.Intent;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;

public class AddNewZealandActivtiy extends AddOrEditAustraliaActivity {
    public static void launchActivity(Activity activity, AddressModel model) {
        Intent intent = new Intent(activity, AddNewZealandActivtiy.class);
        // The extra is put even when model is null.
        intent.putExtra("model", model);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Add mode: no model extra is attached.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, AddNewZealandActivtiy.class);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected String getHintMobile() {
        return getString(R.string.input_mobile);
    }

    @Override
    protected String createCountryCode() {
        return "+64";
    }

    @Override
    public int getCountryId() {
        return 3;
    }
}
