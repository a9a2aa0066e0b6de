package com.beltera.mcs.views.scancard;

import android.content.Context;
import android.content.Intent;

/**
 * A card-scanning (OCR) library: starts a scan and reads the scan screen's result.
 */
public interface IOCRFramework {

    void scanCard(Context context);

    void handleScanCardResult(int requestCode, Intent data, IScanCardResultHandler scanCardResultHandler);
}
