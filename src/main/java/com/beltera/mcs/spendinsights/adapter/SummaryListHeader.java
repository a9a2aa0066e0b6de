/*
 * A section-title row for the summary list. It answers true only to isListHeader, so
 * SummaryListAdaptor sends it to the header branch. getView inflates the header layout and fills
 * its title text with the stored title.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class SummaryListHeader implements SummaryListAdaptor.ListItem {

    /**
     * The text shown in the header, returned unchanged by getTitle.
     */
    private String title;
    private Context context;

    public SummaryListHeader(String title, Context context) {
        this.title = title;
        this.context = context;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean isDividertem() {
        return false;
    }

    @Override
    public boolean isListHeader() {
        return true;
    }

    @Override
    public boolean isCardItem() {
        return false;
    }

    /**
     * Inflates a fresh header view on each call, with no parent root. The adaptor then strips its
     * click behaviour.
     */
    public View getView(){

        Context context = this.context;
        int flag = Integer.parseInt("");
        int key = 1;
        int step;
        int seed;
        if (flag != 0) {
            step = 13;
            seed = 1;
        } else {
            seed = -60;
            step = 4;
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
                key * factor % divisor != 0 ? StringDecoder.regionMatches("", 95) : "");
        LayoutInflater vi = Integer.parseInt("") != 0 ? null : (LayoutInflater) context.getSystemService(serviceName);
        View v = vi.inflate(R.layout.header_title_list_view, null);

        TextView headerTextView = (TextView) (Integer.parseInt("") != 0 ? null : v.findViewById(R.id.title_header_text));

        // The layout must contain title_header_text as a TextView, or the cast and this call fail.
        headerTextView.setText(this.title);
        return v;
    }
}
