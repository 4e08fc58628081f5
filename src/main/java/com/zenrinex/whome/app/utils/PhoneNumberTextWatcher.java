/*
 * A TextWatcher that rewrites the field's own text after each edit into grouped digits and moves
 * the cursor to the end.
 */
package com.zenrinex.whome.app.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a mobile number as "138 1234 5678" while it is typed: digits only, at most 11, with a space
 * after the 3rd and the 7th digit. Readers strip the spaces again.
 */
public class PhoneNumberTextWatcher implements TextWatcher {
    private static final int MAX_DIGITS = 11;

    private final EditText editText;
    /**
     * This flag is set while this watcher replaces the text, because that replace calls
     * afterTextChanged again.
     */
    private boolean formatting = false;

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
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
        StringBuilder digits = new StringBuilder();
        // Non-digits are dropped and collecting stops at 11 digits, so extra typed digits are
        // ignored.
        for (int i = 0; i < s.length() && digits.length() < MAX_DIGITS; i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the 4th and the 8th digit: "13812345678" becomes "138 1234
            // 5678".
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        String text = formatted.toString();
        // When the text already matches, nothing is replaced and the cursor stays where it is.
        if (!text.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), text);
            formatting = false;
            // After a rewrite the cursor goes to the end, because offsets in the old text no
            // longer fit the new one.
            editText.setSelection(s.length());
        }
    }
}
