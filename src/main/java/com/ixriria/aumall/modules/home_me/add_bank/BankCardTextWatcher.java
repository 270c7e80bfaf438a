/*
 * Reformats a card-number EditText on every edit: it strips the spaces, regroups the characters in
 * fours, and rewrites the field only when the text has changed. bind is the only way to create
 * one, and it attaches the watcher to the field; setBankNameWatcher can be chained after it. Once
 * six or more characters are present, the first six are looked up in a fixed prefix table, and a
 * match is passed to the listener.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Groups a bank card number in blocks of four ("6222 0212 3456 7890") while it is typed, and tells
 * the listener the issuing bank when the number's prefix is a known one.
 */
public class BankCardTextWatcher implements TextWatcher {

    /**
     * Card number prefixes (BIN) of common Chinese banks.
     */
    private static final Map<String, String> BANKS = new LinkedHashMap<>();

    static {
        // Lookups use exactly the first six characters, so every key must be six long; a repeated
        // key would replace the earlier name.
        BANKS.put("622202", "中国工商银行");
        BANKS.put("622208", "中国工商银行");
        BANKS.put("622848", "中国农业银行");
        BANKS.put("622845", "中国农业银行");
        BANKS.put("622700", "中国建设银行");
        BANKS.put("621700", "中国建设银行");
        BANKS.put("436742", "中国建设银行");
        BANKS.put("601382", "中国银行");
        BANKS.put("621661", "中国银行");
        BANKS.put("622262", "交通银行");
        BANKS.put("622588", "招商银行");
        BANKS.put("621483", "招商银行");
    }

    public interface GetBankNameWatcher {
        void getBankName(String name);
    }

    private final EditText editText;
    private GetBankNameWatcher bankNameWatcher;
    /**
     * True only while this watcher rewrites the field itself, so the afterTextChanged call caused
     * by that setText returns at once instead of looping.
     */
    private boolean formatting;

    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Creates the watcher and registers it in one step; calling it twice on one field adds two
     * watchers.
     */
    public static BankCardTextWatcher bind(EditText editText) {
        BankCardTextWatcher watcher = new BankCardTextWatcher(editText);
        editText.addTextChangedListener(watcher);
        return watcher;
    }

    public BankCardTextWatcher setBankNameWatcher(GetBankNameWatcher bankNameWatcher) {
        this.bankNameWatcher = bankNameWatcher;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        // Only spaces are removed; any other character left in the text is grouped along with the
        // digits.
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // For example, "622202123" gets a space before index 4 and index 8, which gives "6222
            // 0212 3".
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Comparing first avoids a setText and a cursor jump when the text is already grouped.
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            editText.setText(grouped);
            // The cursor is always moved to the end after a rewrite, even when the edit was in the
            // middle.
            editText.setSelection(editText.getText().length());
            formatting = false;
        }
        // The listener hears on every edit that leaves a known prefix, not only the first time. It
        // is never told when the prefix becomes unknown or drops below six characters.
        if (bankNameWatcher != null && digits.length() >= 6) {
            String name = BANKS.get(digits.substring(0, 6));
            if (name != null) {
                bankNameWatcher.getBankName(name);
            }
        }
    }
}
