package com.beltera.mcs.views;

import com.beltera.mcs.interfaces.DialogClickListener;

class CaptureButtonClickListener extends DialogClickListener {
    final DepositCheckCameraPreview preview;

    public CaptureButtonClickListener(DepositCheckCameraPreview outerClassInstance) {
        preview = outerClassInstance;
    }

    @Override
    public void onButton1Click() {
        if (DepositCheckCameraPreview.getCaptureButton(preview) != null && DepositCheckCameraPreview.getSecondaryButton(preview) != null) {
            if (0 == 0) {
                DepositCheckCameraPreview.getCaptureButton(preview).setEnabled(true);
            }
            if (0 == 0) {
                DepositCheckCameraPreview.getCaptureButton(preview).setImageAlpha(0xFFFFFFFF);
            }
            DepositCheckCameraPreview.getSecondaryButton(preview).setEnabled(true);
            DepositCheckCameraPreview.getSecondaryButton(preview).setImageAlpha(0xFFFFFFFF);
        }
    }
}
