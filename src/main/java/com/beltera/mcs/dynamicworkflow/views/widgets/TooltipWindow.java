/*
 * Shows a popup tooltip just below an anchor view, with an up arrow placed toward the start or end
 * side. The constructor inflates the layout once and caches its child views. setText,
 * setTipsAlignment and setAutoHide store state that showToolTip reads, so call them before
 * showing. showToolTip measures the anchor on screen, pads or resizes the popup so the arrow sits
 * near the anchor's centre, and may schedule a dismissal.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class TooltipWindow {
    private final PopupWindow popupWindow;
    private final View tooltipView;
    private final TextView tooltipText;
    private final ImageView navUp, navUpEnd, closeIcon;

    /**
     * Only Gravity.START and Gravity.END change the layout in showToolTip; any other value leaves
     * padding, width and arrow visibility as they are.
     */
    private int gravity;
    private boolean autoHide;

    public TooltipWindow(Context context) {
        gravity = Gravity.START;
        autoHide = true;
        popupWindow = new PopupWindow(context);
        // The inflater service name is decoded at runtime
        int seed = StringDecoder.seed();
        // The layout is inflated with a null root, so its root layout params are not applied
        // against a parent; the popup gives the size instead.
        tooltipView = ((LayoutInflater) context.getSystemService(StringDecoder.decode(seed * 4
                % seed != 0 ? StringSlicer.slice(106, "")
                : "", 6))).inflate(R.layout.tooltip_layout, null);
        tooltipText = tooltipView.findViewById(R.id.tooltip_text);
        closeIcon = tooltipView.findViewById(R.id.tooltip_close_icon);
        navUp = tooltipView.findViewById(R.id.tooltip_nav_up);
        navUpEnd = tooltipView.findViewById(R.id.tooltip_nav_up_end);

        setTipsAlignment(Gravity.START);
        setAutoHide(true);
    }

    /**
     * Returns the target's screen bounds from its measured size, so the target must already be
     * measured. For example, location (100, 200) with size 50x40 gives (100, 200, 150, 240).
     */
    public RectF calculateRectOnScreen(View target) {
        try {
            int[] location = new int[2];

            if (target != null) {
                target.getLocationOnScreen(location);

                return new RectF(location[0], location[1],
                        (float) location[0] + target.getMeasuredWidth(),
                        (float) location[1] + target.getMeasuredHeight());
            }
            // With a null target this returns an empty rect at the origin, so showToolTip still
            // computes offsets without failing.
            return new RectF(0, 0, 0, 0);
        } catch(TooltipWindowException ex) {
        }
        return null;
    }

    public void dismissTooltip() {
        if (isPopupShowing()) {
            popupWindow.dismiss();
        }
    }

    private boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Uses the system display density, not the density of the context passed to the constructor.
     * For example, 10dp at density 2 gives 20px.
     */
    public float dpToPx(float dp) {
        try {
            return dp * Resources.getSystem().getDisplayMetrics().density;
        } catch(TooltipWindowException ex) {
        }
        return 0;
    }

    public void setAutoHide(boolean autoHide) {
        try {
            this.autoHide = autoHide;
        } catch(TooltipWindowException ex) {
        }
    }

    public void setText(String content) {
        try {
            tooltipText.setText(content);
        } catch(TooltipWindowException ex) {
        }
    }

    public void setTipsAlignment(int gravity) {
        try {
            this.gravity = gravity;
        } catch(TooltipWindowException ex) {
        }
    }

    public void showToolTip(View anchor) {
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        // A transparent background drawable lets outside touches dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setContentView(tooltipView);

        RectF anchorRect = calculateRectOnScreen(anchor);
        float xOffset = anchorRect.centerX();
        // The popup's top starts 10dp above the anchor's bottom edge, so the arrow overlaps the
        // anchor slightly.
        float yOffset = anchorRect.bottom - dpToPx(10);

        if (gravity == Gravity.START) {
            // The left padding shifts the content so the arrow lands near the anchor's centre. For
            // example, at density 2 with centerX 300, the padding is 300 - 40 = 260px on the left
            // and 120px on the right.
            float arrowOffset = xOffset - dpToPx(20);
            tooltipView.setPadding((int) arrowOffset, 0, (int) dpToPx(60), 0);
        } else if (gravity == Gravity.END) {
            float arrowOffset = xOffset + dpToPx(20);
            int arrowX = (int) dpToPx(20);
            // The popup is shown at x 0, so its width sets where its right edge falls. With
            // centerX 300 at density 2, the width is 340 + 40 = 380px.
            popupWindow.setWidth(((int) arrowOffset) + arrowX);
            tooltipView.setPadding((int) dpToPx(60), 0, arrowX, 0);
            // These visibility changes persist on the cached views for later calls.
            navUpEnd.setVisibility(View.VISIBLE);
            navUp.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setLayoutDirection(gravity);
            navUp.setLayoutParams(params);
        }

        if (anchor != null) {
            // With a null anchor the popup is not shown, though the auto-hide timer is still
            // posted.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, (int) yOffset);
        }
        if (autoHide) {
            // The dismissal runs after 4000 ms on the main thread. dismissTooltip checks isShowing
            // first, so this does nothing if the popup is already closed.
            new Handler(Looper.getMainLooper()).postDelayed(this::dismissTooltip, 4000);
        }
        closeIcon.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View closeView) {
        dismissTooltip();
    }

}
