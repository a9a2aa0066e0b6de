// Stand-in for the Dyneti DyScan card-scanning SDK (com.dyneti.android.dyscan, not available):
// the scanner view of the scan screen. There is no camera scanner behind it: it keeps the card
// orientation the screen sets, and once the screen resumes it tells the result listener that
// no card could be scanned, so the user enters the card number by hand.
package com.dyneti.android.dyscan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DyScanView extends FrameLayout {

    /** The error code given to the listener: no scanner is available. */
    public static final int ERROR_SCANNER_UNAVAILABLE = 1;

    public interface DyScanResultListener {
        void onSuccess(CreditCard creditCard);

        void onFailure(int errorCode);
    }

    private DyScanResultListener resultListener;
    private boolean vertical;
    private boolean permissionsGranted;

    public DyScanView(Context context) {
        super(context);
    }

    public DyScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPermissionsGranted() {
        permissionsGranted = true;
    }

    public void setResultListener(DyScanResultListener listener) {
        resultListener = listener;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public void onResume() {
        if (permissionsGranted && resultListener != null) {
            resultListener.onFailure(ERROR_SCANNER_UNAVAILABLE);
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        resultListener = null;
    }
}
