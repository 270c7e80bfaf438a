package com.ixriria.aumall.utils;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Reading the account and password fields.
 */
public class PassWordUtils {

    /**
     * The field's text without surrounding spaces.
     */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Whether both the name and the password are filled.
     */
    public static boolean isNamePwd(String name, String password) {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(password);
    }
}
