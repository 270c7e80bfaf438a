// Stand-in for Kongzue DialogV3 (com.kongzue.dialog, not served): the text style of a dialog part.
package com.kongzue.dialog.util;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextInfo {
    private boolean bold;
    private Integer fontColor;

    public TextInfo setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public void apply(TextView textView) {
        textView.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
        if (fontColor != null) {
            textView.setTextColor(fontColor);
        }
    }
}
