/*
 * Reports each button that becomes checked to the nearest enclosing CashButtonGroup, which passes
 * it to its listener. Unchecking a button, or checking one that is already checked, reports
 * nothing.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * One amount of card-free cash to pick; the buttons sit in a {@link CashButtonGroup}.
 */
public class CashRadioButton extends AppCompatRadioButton {

    public CashRadioButton(Context context) {
        super(context);
    }

    public CashRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // This must be read before super.setChecked, because afterwards isChecked() already equals
        // checked.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && checked) {
            // Walks up all parents because the group holds rows of buttons and need not be the
            // direct parent. A pressed button counts as checked by the user; otherwise it counts
            // as checked by code.
            for (android.view.ViewParent p = getParent(); p != null; p = p.getParent()) {
                if (p instanceof CashButtonGroup) {
                    ((CashButtonGroup) p).onButtonChecked(this, !isPressed());
                    break;
                }
            }
        }
    }
}
