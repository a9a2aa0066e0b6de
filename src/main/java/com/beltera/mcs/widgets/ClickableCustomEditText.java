package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A field that opens a picker when tapped: a click is told to its listener.
 */
public class ClickableCustomEditText extends CustomEditText {

    /** Told that the field was tapped. */
    public interface OnEditTextClickListener {
        void onEditTextClick();
    }

    private OnEditTextClickListener onEditTextClickListener;

    public ClickableCustomEditText(Context context) {
        super(context);
    }

    public ClickableCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEditTextClickListener(OnEditTextClickListener listener) {
        this.onEditTextClickListener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onEditTextClickListener != null) {
            onEditTextClickListener.onEditTextClick();
        }
        return handled;
    }
}
