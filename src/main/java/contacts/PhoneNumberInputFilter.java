package contacts;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only the characters of a phone number into a field: digits, and with formatting also
 * "(", ")", "-", "+", "." and spaces.
 */
public class PhoneNumberInputFilter implements InputFilter {
    private final boolean allowFormatting;

    public PhoneNumberInputFilter(boolean allowFormatting) {
        this.allowFormatting = allowFormatting;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c) || (allowFormatting && "()-+. ".indexOf(c) >= 0)) {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? kept.toString() : null;
    }
}
