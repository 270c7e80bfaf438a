package com.ixriria.aumall.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

/**
 * Text helpers.
 */
public class StringUtils {

    /**
     * Text split by separator: index 0 is the part before the first separator, any other index the
     * part after the last one; the whole text when it has no separator. For example the area name
     * split("<font>B</font>&nbsp;&nbsp;北京", "nbsp;", 1) is "北京".
     */
    public static String split(String text, String separator, int index) {
        if (text == null) {
            return "";
        }
        String[] parts = text.split(separator);
        return parts.length < 2 ? text : parts[index == 0 ? 0 : parts.length - 1];
    }

    /**
     * An ID card number with its middle hidden: the first 4 and the last 4 characters stay.
     */
    public static String setIDCardNumFormat(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder builder = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(idCard.substring(idCard.length() - 4)).toString();
    }

    public static Spanned getTextFromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * The text with the first occurrence of filter drawn in the given text appearance style.
     */
    public static SpannableString changeTextFilterColor(Context context, String text, String filter, int style) {
        SpannableString spannable = new SpannableString(text);
        int start = TextUtils.isEmpty(filter) ? -1 : text.indexOf(filter);
        if (start >= 0) {
            spannable.setSpan(new TextAppearanceSpan(context, style), start, start + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
