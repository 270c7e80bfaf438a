/*
 * Collects plain text and colour requests in a builder and applies them all at once in showIn,
 * where each requested part is searched for in the finished text. A part added in an earlier or
 * later call can therefore colour text from any section, and a request whose part does not occur
 * adds nothing.
 */
package com.ixriria.aumall.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a text from sections, with some parts coloured:
 * SpanUtil.create().addSection("a").addSection("b").setForeColor("b", R.color.x).showIn(textView).
 * showIn empties the builder, so one builder can serve many rows.
 */
public class SpanUtil {

    /**
     * Picks which matches of a part showIn styles: the first, the last, or every one.
     */
    public enum Which {FIRST, LAST, ALL}

    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    public static class SpanBuilder {
        private final StringBuilder text = new StringBuilder();
        private final List<ColorPart> colorParts = new ArrayList<>();

        public SpanBuilder addSection(String section) {
            // A null section adds nothing, where StringBuilder would otherwise append the text
            // "null".
            text.append(section == null ? "" : section);
            return this;
        }

        /**
         * Every occurrence of part gets the colour (a colour resource).
         */
        public SpanBuilder setForeColor(String part, int colorRes) {
            return setForeColor(part, colorRes, false, Which.ALL);
        }

        /**
         * The chosen occurrence(s) of part get the colour, in bold when bold is true.
         */
        public SpanBuilder setForeColor(String part, int colorRes, boolean bold, Which which) {
            colorParts.add(new ColorPart(part, colorRes, bold, which));
            return this;
        }

        public void showIn(TextView textView) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text.toString());
            String all = text.toString();
            for (ColorPart colorPart : colorParts) {
                // An empty part is skipped because it is found again at the same index, so the
                // search loop below would never end.
                if (colorPart.part == null || colorPart.part.isEmpty()) {
                    continue;
                }
                int color = ContextCompat.getColor(textView.getContext(), colorPart.colorRes);
                List<Integer> starts = new ArrayList<>();
                int index = all.indexOf(colorPart.part);
                while (index >= 0) {
                    starts.add(index);
                    // The search resumes after the end of each match, so matches never overlap: in
                    // "aaaa" the part "aa" is found at 0 and 2, not at 1.
                    index = all.indexOf(colorPart.part, index + colorPart.part.length());
                }
                if (starts.isEmpty()) {
                    continue;
                }
                // starts is non-empty here, so FIRST and LAST each cut it to exactly one start,
                // and ALL keeps every one.
                if (colorPart.which == Which.FIRST) {
                    starts = starts.subList(0, 1);
                } else if (colorPart.which == Which.LAST) {
                    starts = starts.subList(starts.size() - 1, starts.size());
                }
                for (int start : starts) {
                    int end = start + colorPart.part.length();
                    // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either
                    // edge.
                    builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (colorPart.bold) {
                        builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            textView.setText(builder);
            text.setLength(0);
            colorParts.clear();
        }
    }

    /**
     * One setForeColor request, held until showIn applies it.
     */
    private static class ColorPart {
        final String part;
        final int colorRes;
        final boolean bold;
        final Which which;

        ColorPart(String part, int colorRes, boolean bold, Which which) {
            this.part = part;
            this.colorRes = colorRes;
            this.bold = bold;
            this.which = which;
        }
    }
}
