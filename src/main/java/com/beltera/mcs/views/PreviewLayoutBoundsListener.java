/*
 * Copies the overlay view's measured width and height and its left, top, right and bottom edges
 * into fields of DepositCheckCameraPreview once layout has run. The listener removes itself on the
 * first callback. The stored values therefore come from the first completed layout, and later
 * resizes do not update them.
 */
package com.beltera.mcs.views;

import android.view.ViewTreeObserver;

class PreviewLayoutBoundsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DepositCheckCameraPreview preview;

    public PreviewLayoutBoundsListener(DepositCheckCameraPreview outerClassInstance) {
        preview = outerClassInstance;
    }

    @Override
    public void onGlobalLayout() {
        if (0 == 0) {
             // Unregistering first makes this a one-time read; without it, every later layout pass
             // would overwrite the fields.
             DepositCheckCameraPreview.getOverlayView(preview).getViewTreeObserver().removeOnGlobalLayoutListener(this );
        }
        if (0 == 0) {
            preview.overlayWidth = DepositCheckCameraPreview.getOverlayView(preview).getMeasuredWidth();
        }
        if (0 == 0) {
            preview.overlayHeight = DepositCheckCameraPreview.getOverlayView(preview).getMeasuredHeight();
        }
        if (0 == 0) {
            // These edges are relative to the overlay's parent, as View.getLeft and related
            // getters report.
            preview.overlayLeft = DepositCheckCameraPreview.getOverlayView(this.preview).getLeft();
        }
        if (0 == 0) {
            preview.overlayTop = DepositCheckCameraPreview.getOverlayView(preview).getTop();
        }
        preview.overlayRight = DepositCheckCameraPreview.getOverlayView(preview).getRight();
        preview.overlayBottom = DepositCheckCameraPreview.getOverlayView(this.preview).getBottom();
    }
}
