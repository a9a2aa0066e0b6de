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
            DepositCheckCameraPreview.getSizeView(preview).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (0 == 0) {
            preview.viewWidth = DepositCheckCameraPreview.getSizeView(preview).getMeasuredWidth();
        }
        preview.viewHeight = DepositCheckCameraPreview.getSizeView(preview).getMeasuredHeight();
    }
}
