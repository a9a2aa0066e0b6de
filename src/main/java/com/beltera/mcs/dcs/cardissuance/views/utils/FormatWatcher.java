package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a field's text in its presentation format while the user types: letters and digits of
 * the format stand for typed characters, every other character of the format (such as '-' or '/')
 * is punctuation put in by the watcher. "XXX-XX-XXXX" turns "123456789" into "123-45-6789".
 */
public class FormatWatcher implements TextWatcher {

    private final String format;
    private boolean formatting;

    public FormatWatcher(String format) {
        this.format = format == null ? "" : format;
    }

    private static boolean isPlaceholder(char c) {
        return Character.isLetterOrDigit(c);
    }

    /**
     * The value without the punctuation characters of the format.
     */
    public static String removePunctuation(String value, String format) {
        if (value == null || format == null) {
            return value;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (isPlaceholder(c) || format.indexOf(c) < 0) {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * The typed characters laid into the format, punctuation added, cut at the format's length.
     */
    public static String applyFormat(String value, String format) {
        String raw = removePunctuation(value, format);
        StringBuilder result = new StringBuilder();
        int rawIndex = 0;
        for (int i = 0; i < format.length() && rawIndex < raw.length(); i++) {
            char f = format.charAt(i);
            if (isPlaceholder(f)) {
                result.append(raw.charAt(rawIndex++));
            } else {
                result.append(f);
            }
        }
        return result.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || format.isEmpty()) {
            return;
        }
        String formatted = applyFormat(s.toString(), format);
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
