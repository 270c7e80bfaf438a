/*
 * Edit text that reformats its own content after every change, so that the characters appear in
 * groups of four with a single space between groups. Spaces the user types are removed before
 * regrouping.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code entry that shows its characters in groups of four separated by spaces ("ABCD EFGH").
 * Readers strip the spaces.
 */
public class HPEditText extends AppCompatEditText {
    /**
     * Set while the watcher rewrites the text, so that the afterTextChanged call raised by that
     * rewrite returns at once.
     */
    private boolean formatting;

    public HPEditText(Context context) {
        this(context, null);
    }

    public HPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                // For example, typing E after "ABCD" gives raw "ABCDE", which is regrouped as
                // "ABCD E"; deleting back to "ABCD " gives "ABCD".
                String raw = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < raw.length(); i++) {
                    if (i > 0 && i % 4 == 0) grouped.append(' ');
                    grouped.append(raw.charAt(i));
                }
                // Only a text that differs is replaced, which stops an edit that would change
                // nothing.
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
            }
        });
    }
}
