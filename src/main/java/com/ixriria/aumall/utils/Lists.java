package com.ixriria.aumall.utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * List helpers.
 */
public class Lists {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean notEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /**
     * Drops repeated (equal) entries in place, keeping the first of each in its order.
     */
    public static <T> void listDeduplication(List<T> list) {
        if (isEmpty(list)) {
            return;
        }
        List<T> unique = new ArrayList<>(new LinkedHashSet<>(list));
        list.clear();
        list.addAll(unique);
    }
}
