/*
 * Wraps the first occurrence of a keyword in an HTML font tag so that word can be shown in the
 * given color.
 */
package com.ixriria.aumall.utils;

public class ColorUtils {

    final static String COLOR_FOMART_START = "<font color='%s'>";
    final static String COLOR_FOMART_END = "</font>";

    public static String changeTextColor(String text, String key, String color) {
        StringBuilder stringBuilder = new StringBuilder();
        //修改关键字的字体颜色
        int index = text.indexOf(key);
        // Only the first match is wrapped, and nothing is HTML-escaped; for example, text "abcab",
        // key "ab" and color "#f00" give "<font color='#f00'>ab</font>cab".
        if (index == -1) {
            return text;
        }
        stringBuilder.append(text.substring(0, index));
        stringBuilder.append(String.format(COLOR_FOMART_START, color));
        stringBuilder.append(key);
        stringBuilder.append(COLOR_FOMART_END);

        //如果index + key.lenght() < text.length()说明还没有到结尾，把剩余的text添加到字符串
        //这种则说明找的key并不是text的最后匹配
        if (index + key.length() < text.length()) {
            stringBuilder.append(text.substring(index + key.length()));
        }
        return stringBuilder.toString();
    }

}
