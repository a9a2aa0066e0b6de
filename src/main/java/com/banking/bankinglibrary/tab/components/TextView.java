/*
 * Adds no behaviour to AppCompatTextView: each constructor only hands its arguments to the
 * matching superclass constructor, so layouts can name this type.
 */
package com.banking.bankinglibrary.tab.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text view of the app's dialogs and forms. */
public class TextView extends AppCompatTextView {
    public TextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, passing the XML attributes.
     */
    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
