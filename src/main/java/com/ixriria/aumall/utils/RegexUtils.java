package com.ixriria.aumall.utils;

/**
 * Input checks.
 */
public class RegexUtils {

    /**
     * A password of 6 to 20 letters and digits with at least one of each.
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,20}$");
    }
}
