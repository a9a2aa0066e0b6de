/*
 * Tracks the camera device lifecycle for a DepositCheckCameraPreview, sharing the device through
 * the preview's cameraDevice field. onOpened assigns the opened device to that field and then
 * calls createCameraPreview. onDisconnected and onError close the device held in the field, and
 * onError also resets the field to null.
 */
package com.beltera.mcs.views;

import android.hardware.camera2.CameraDevice;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

class CameraStateCallback extends CameraDevice.StateCallback {
    final DepositCheckCameraPreview preview;

    public CameraStateCallback(DepositCheckCameraPreview outerClassInstance) {
        preview = outerClassInstance;
    }

    @Override
    public void onOpened(CameraDevice cameraDevice) {
        // decoded strings are computed but not used
        int key = StringDecoder.regionMatches();
        String tag = key * 5 % key != 0
                ? StringDecoder.regionMatches("", 120)
                : "";
        if (Integer.parseInt("") == 0) {
            StringDecoder.regionMatches(tag, 190);
        }
        int key1 = StringDecoder.regionMatches();
        String tag1 = key1 * 4 % key1 == 0 ? ""
                : StringDecoder.regionMatches("", 121);
        if (Integer.parseInt("") == 0) {
            StringDecoder.regionMatches(tag1, 22);
        }
        if (Integer.parseInt("") == 0) {
            preview.cameraDevice = cameraDevice;
        }
        preview.createCameraPreview();
    }

    @Override
    public void onDisconnected(CameraDevice cameraDevice) {
        // Closes the device held by the preview, not the cameraDevice argument. A
        // DepositCheckCameraPreview$ParseException thrown here is caught and ignored.
        try {
            preview.cameraDevice.close();
        } catch (DepositCheckCameraPreview$ParseException e) {
        }
    }

    @Override
    public void onError(CameraDevice cameraDevice, int i) {
        if (Integer.parseInt("") == 0) {
            preview.cameraDevice.close();
        }
        // Nulling the field means the preview no longer holds a device after an error.
        preview.cameraDevice = null;
    }
}
