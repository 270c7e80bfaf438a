/*
 * Joins a list of paths with commas and splits such a string back into a new, mutable list.
 */
package com.ixriria.aumall.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picture paths stored in one database column, separated by commas.
 */
public class PathUtil {

    public static String toPath(List<String> paths) {
        if (paths == null) {
            return "";
        }
        return TextUtils.join(",", paths);
    }

    public static List<String> getPathsCutDouHao(String paths) {
        if (TextUtils.isEmpty(paths)) {
            return new ArrayList<>();
        }
        // split drops trailing empty pieces: "a,b," gives [a, b], but ",a" gives ["", a].
        return new ArrayList<>(Arrays.asList(paths.split(",")));
    }
}
