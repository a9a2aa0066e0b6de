/*
 * Re-enables the retake and upload buttons of a DepositCheckCameraPreview when the dialog's first
 * button is clicked, and sets their image alpha.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.interfaces.DialogClickListener;

class CaptureButtonClickListener extends DialogClickListener {
    final DepositCheckCameraPreview preview;

    public CaptureButtonClickListener(DepositCheckCameraPreview outerClassInstance) {
        preview = outerClassInstance;
    }

    @Override
    public void onButton1Click() {
        // Both buttons must exist before either one is changed, so a preview whose buttons are not
        // set up yet is left as it is.
        if (DepositCheckCameraPreview.getRetakeButton(preview) != null && DepositCheckCameraPreview.getUploadButton(preview) != null) {
            if (0 == 0) {
                DepositCheckCameraPreview.getRetakeButton(preview).setEnabled(true);
            }
            if (0 == 0) {
                DepositCheckCameraPreview.getRetakeButton(preview).setImageAlpha(0xFFFFFFFF);
            }
            DepositCheckCameraPreview.getUploadButton(preview).setEnabled(true);
            DepositCheckCameraPreview.getUploadButton(preview).setImageAlpha(0xFFFFFFFF);
        }
    }
}
