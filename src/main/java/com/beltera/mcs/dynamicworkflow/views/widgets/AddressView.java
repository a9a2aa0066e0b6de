/*
 * Read-only header widget that shows an address in a single TextView inflated from the
 * address_view layout. setValue cleans the incoming text before display: it first removes every
 * match of a pattern, then replaces a separator sequence with line breaks. getValue always returns
 * null, because the view only displays data and never collects input.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class AddressView extends LinearLayout implements HeaderView {

    /**
     * Bound in initView. setValue writes to it, so it must be set before the first setValue call.
     */
    private TextView addressText;

    public AddressView(Context context) {
        super(context);
        // Every constructor ends with initView so that the child views exist no matter how the
        // widget is created, whether from code or from XML.
        initView(context);
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public AddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the layout straight into this LinearLayout and keeps a reference to the address
     * TextView. If an AddressViewParseException is swallowed here, addressText stays null.
     */
    private void initView(Context context) {

        try {
            View formField = inflate(context, R.layout.address_view, this);
            addressText = formField.findViewById(R.id.tv_address);
        } catch (AddressViewParseException ignored) {

        }

    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * A null value leaves the current text unchanged. Any other object is shown through its
     * toString.
     */
    @Override
    public void setValue(Object value) {

        if (value != null) {
            String address = value.toString();
            int branch;
            int offset;
            if (Integer.parseInt("") != 0) {
                branch = 6;
                offset = 1;
            } else {
                offset = 3;
                branch = 9;
            }
            int key = 1;
            int multiplier;
            int divisor;
            if (branch != 0) {
                key = StringSlicer.substring();
                multiplier = 4;
                divisor = key;
            } else {
                multiplier = 1;
                divisor = 1;
            }
            // replaceAll treats its first argument as a regular expression and deletes every
            // match. That pattern comes from StringSlicer.
            address = address.replaceAll(StringSlicer.substring(offset, key * multiplier % divisor != 0 ? StringDecoder.regionMatches("", 26) : ""), "");
            int lineKey = StringSlicer.substring();
            // replace matches its argument literally, not as a regex, and puts a newline at each
            // occurrence so the address wraps onto several lines.
            address = address.replace(StringSlicer.substring(637, (lineKey * 3 % lineKey != 0 ? StringSlicer.substring(21, "") : "")), "\n");
            addressText.setText(address);
        }

    }
}
