/*
 * Builds an overlay for a DynamicLink from the activate_card_overlay layout, showing the link's
 * first label in a status TextView that forwards clicks to the listener. getView stores the
 * overlay and that status view, so it must run before update. update either replaces the status
 * text or, when the text is null or empty or the view is missing, hides the whole overlay.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.dynamiclink.DynamicLink;

public class DynamicLinkOverlayComponent {
    Context context;
    DynamicLink link;
    TextView labelView;
    DynamicLinkListener listener;
    RelativeLayout overlayView;

    /**
     * Passes the link and this component to the listener; an IOException from it is ignored.
     */
    private void handleClick(View view) {
        try {
            this.listener.onDynamicLinkViewClick(this.link, this);
        } catch (IOException unused) {
        }
    }

    public DynamicLinkOverlayComponent(Context context, DynamicLink dynamicLink, DynamicLinkListener dynamicLinkListener) {
        this.context = context;
        this.link = dynamicLink;
        this.listener = dynamicLinkListener;
    }

    public View getView() {
        String labelFlag = "0";
        int parseInt = Integer.parseInt("0");
        String fallbackFlag = "10";
        String linkLabel1 = null;
        String str;
        int step;
        LayoutInflater layoutInflater;
        if (parseInt != 0) {
            str = "0";
            step = 14;
            layoutInflater = null;
        } else {
            layoutInflater = ((Activity) this.context).getLayoutInflater();
            str = "10";
            step = 13;
        }
        View inflate;
        // With parseInt("0") being 0, step is 13 here, so the layout is inflated and str is reset
        // to "0". Each later check then takes its assigning branch, so overlayView and labelView
        // are set and both are made visible.
        if (step != 0) {
            inflate = layoutInflater.inflate(R.layout.activate_card_overlay, null);
            str = "0";
            step = 0;
        } else {
            step += 7;
            inflate = null;
        }
        if (Integer.parseInt(str) != 0) {
            step += 13;
        } else {
            this.overlayView = (RelativeLayout) inflate;
            step += 11;
            str = "10";
        }
        int findStep;
        if (step != 0) {
            this.overlayView.setVisibility(0);
            str = "0";
            findStep = 0;
        } else {
            findStep = step + 14;
        }
        View overlayRoot;
        DynamicLinkOverlayComponent component;
        if (Integer.parseInt(str) != 0) {
            findStep += 7;
            overlayRoot = null;
            component = null;
            fallbackFlag = str;
        } else {
            overlayRoot = this.overlayView;
            findStep += 6;
            component = this;
        }
        TextView statusView;
        int showStep;
        if (findStep != 0) {
            statusView = (TextView) overlayRoot.findViewById(R.id.text_activate_card_status);
            showStep = 0;
        } else {
            showStep = findStep + 13;
            labelFlag = fallbackFlag;
            statusView = null;
        }
        View findViewById;
        if (Integer.parseInt(labelFlag) != 0) {
            showStep += 10;
            findViewById = null;
        } else {
            component.labelView = statusView;
            findViewById = this.labelView;
            showStep += 7;
        }
        if (showStep != 0) {
            findViewById.setVisibility(0);
        }
        DynamicLink dynamicLink = this.link;
        if (dynamicLink != null) {
            linkLabel1 = dynamicLink.getLinkLabel1();
        }
        // The label is shown only when it is non-empty; otherwise the layout's own text stays.
        if (linkLabel1 != null && !linkLabel1.isEmpty()) {
            this.labelView.setVisibility(0);
            this.labelView.setText(linkLabel1);
        }
        // Only the status text, not the whole overlay, handles clicks.
        this.labelView.setOnClickListener(clicked -> handleClick(clicked));
        return this.overlayView;
    }

    public void update(String str) {
        TextView textView = this.labelView;
        // A non-empty text replaces the status and returns early, so the overlay stays visible.
        if (textView != null && !TextUtils.isEmpty(str)) {
            this.labelView.setText(str);
            return;
        }
        RelativeLayout relativeLayout = this.overlayView;
        // Reached for null or empty text, or before getView has set labelView; the overlay is then
        // hidden (8 is View.GONE).
        if (relativeLayout != null) {
            relativeLayout.setVisibility(8);
        }
    }
}
