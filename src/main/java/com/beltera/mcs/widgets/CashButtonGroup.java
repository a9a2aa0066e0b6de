package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The rows of card-free cash amounts; tells its listener which {@link CashRadioButton} got checked.
 */
public class CashButtonGroup extends LinearLayout {

    /** Told the group, the checked button, whether the code (not the user) checked it, and its id. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(View group, View checkedButton, boolean fromCode, int checkedId);
    }

    private OnCheckedChangeListener onCheckedChangeListener;

    public CashButtonGroup(Context context) {
        super(context);
    }

    public CashButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    void onButtonChecked(CashRadioButton button, boolean fromCode) {
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, button, fromCode, button.getId());
        }
    }
}
