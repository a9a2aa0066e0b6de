/*
 * A list row that acts as a divider in the summary list. It answers true only to isDividertem, so
 * SummaryListAdaptor routes it to the divider branch and calls getView. getView inflates the
 * separator layout through a LayoutInflater taken from the stored Context.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class DividerItem implements SummaryListAdaptor.ListItem {

    /**
     * This Context supplies the system service that getView uses to inflate the row, so it must be
     * able to provide a LayoutInflater.
     */
    private Context context;

    public DividerItem(Context context) {
        this.context = context;
    }

    /**
     * SummaryListAdaptor checks this flag first and casts to DividerItem when it is true, so only
     * this class may return true here.
     */
    @Override
    public boolean isDividertem() {
        return true;
    }

    @Override
    public boolean isListHeader() {
        return false;
    }

    @Override
    public boolean isCardItem() {
        return false;
    }

    /**
     * Every call inflates a new separator view, so the adaptor never recycles divider rows.
     */
    public View getView(){

        Context context = this.context;
        int flag = Integer.parseInt("");
        int key = 1;
        int step;
        int seed;
        if (flag != 0) {
            step = 14;
            seed = 1;
        } else {
            seed = 1333;
            step = 9;
        }
        int factor;
        int divisor;
        if (step != 0) {
            key = StringSlicer.substring();
            factor = 2;
            divisor = key;
        } else {
            factor = 1;
            divisor = 1;
        }
        // the system service name is decoded at runtime
        String serviceName = StringSlicer.substring(seed,
                key * factor % divisor == 0 ? "" : StringDecoder.regionMatches("", 123));
        LayoutInflater vi = Integer.parseInt("") != 0 ? null : (LayoutInflater) context.getSystemService(serviceName);
        // Passing a null root means the view has no parent while inflating, so layout params on
        // the layout's root element are not applied.
        View v = vi.inflate(R.layout.separator_list_views, null);

        return v;
    }
}
