/*
 * Builds and updates a bold two-label action row for a DynamicLink. getView inflates the row,
 * hides the link icon, and fills each label only when the link supplies non-empty text. It also
 * shows the right-hand view and passes row clicks to the listener together with this component.
 * update changes the label texts later and hides the whole row when all four strings are empty. It
 * needs getView to have run first, because it uses rootLayout and the labels that getView sets.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.dynamiclink.DynamicLink;

public class DynamicLinkActionRowBoldComponent {

    Context context;
    DynamicLink dynamicLink;
    DynamicLinkListener listener;
    RelativeLayout rootLayout;
    TextView label1;
    TextView label2;

    public DynamicLinkActionRowBoldComponent(Context context, DynamicLink dl, DynamicLinkListener listener) {
        this.context = context;
        this.dynamicLink = dl;
        this.listener = listener;
    }

    public View getView() {

        // The context must be an Activity, since this cast fails for any other kind of Context.
        LayoutInflater li = ((Activity) context).getLayoutInflater();
        rootLayout = (RelativeLayout) li.inflate(R.layout.dynamic_link_bold_action_row, null);
        ((ImageView) rootLayout.findViewById(R.id.icon_link)).setVisibility(View.GONE);
        LinearLayout rightView = (LinearLayout) rootLayout.findViewById(R.id.right_view);
        label1 = (TextView) rootLayout.findViewById(R.id.tv_label_1);
        label2 = (TextView) rootLayout.findViewById(R.id.tv_label_2);

        String topLabel = null;
        String bottomLabel = null;
        if(dynamicLink != null){
            topLabel = dynamicLink.getLinkLabel1();
            bottomLabel = dynamicLink.getLinkLabel2();
        }

        // Labels are only made visible here, so missing or empty text leaves a label as the layout
        // defines it.
        if(topLabel != null && !topLabel.isEmpty()) {
            label1.setVisibility(View.VISIBLE);
            label1.setText(topLabel);
        }

        if(bottomLabel != null && !bottomLabel.isEmpty()) {
            label2.setVisibility(View.VISIBLE);
            label2.setText(bottomLabel);
        }

        rightView.setVisibility(View.VISIBLE);
        rootLayout.setOnClickListener(v -> handleClick(v));
        return rootLayout;
    }
    public void update(String link1, String link2, String value1, String value2) {
        // A null argument keeps the current text, while an empty string clears it.
        if (label1 != null && link1 != null) {
            label1.setText(link1);
        }

        if (label2 != null && link2 != null) {
            label2.setText(link2);
        }

        // The two value arguments are never displayed; they only take part in this emptiness
        // check.
        if (TextUtils.isEmpty(link1) && TextUtils.isEmpty(link2) && TextUtils.isEmpty(value1) && TextUtils.isEmpty(value2)) {
            rootLayout.setVisibility(View.GONE);
        }
    }

    private void handleClick(View view) {
        try {
            listener.onDynamicLinkViewClick(dynamicLink, this);
        } catch (DynamicLinkActionRowBoldComponent$Exception ignore) {}
    }
}
