/*
 * Copies the texture view's measured width and height into the preview's previewWidth and
 * previewHeight after the first layout pass.
 */
package com.beltera.mcs.views;

import android.view.ViewTreeObserver;

class PreviewLayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DepositCheckCameraPreview preview;

    public PreviewLayoutSizeListener(DepositCheckCameraPreview outerClassInstance) {
        preview = outerClassInstance;
    }

    @Override
    public void onGlobalLayout() {
        if (0 == 0) {
            // Removing the listener keeps these values from the first layout. Measured sizes are
            // only meaningful after a layout pass, which is why they are read in this callback.
            DepositCheckCameraPreview.getTextureView(preview).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (0 == 0) {
            preview.previewWidth = DepositCheckCameraPreview.getTextureView(preview).getMeasuredWidth();
        }
        preview.previewHeight = DepositCheckCameraPreview.getTextureView(preview).getMeasuredHeight();
    }
}
