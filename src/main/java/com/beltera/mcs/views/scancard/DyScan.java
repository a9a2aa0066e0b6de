/*
 * Launches ScanActivity for a result under ScanCardManager.CARD_SCAN_REQUEST. When that result
 * comes back, it copies the card number and expiry extras from the returned Intent into a
 * ScannedCardDetails and passes it to the caller's handler. The two halves are linked only by the
 * request code and the extra names.
 */
package com.beltera.mcs.views.scancard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class DyScan implements IOCRFramework {

    @Override
    public void handleScanCardResult(int requestCode, Intent data, IScanCardResultHandler scanCardResultHandler) {
        // Results for other request codes are ignored, and so is a scan screen closed without
        // setResult, which gives null data. In both cases the handler is not called.
        if(requestCode == ScanCardManager.CARD_SCAN_REQUEST && data != null) {
            ScannedCardDetails scannedDetails = new ScannedCardDetails();
            // Each extra name is computed by StringDecoder.regionMatches from a key fetched just
            // before it. A missing extra leaves that field null.
            int cardNumberKey = StringDecoder.regionMatches();
            scannedDetails.setCrdNo(data.getStringExtra(StringDecoder.regionMatches(cardNumberKey * 3
                    % cardNumberKey == 0 ? ""
                    : StringDecoder.regionMatches("", 55), -13)));
            int expiryDateKey = StringDecoder.regionMatches();
            scannedDetails.setExpiryDate(data.getStringExtra(StringDecoder.regionMatches(expiryDateKey * 5
                    % expiryDateKey != 0 ? StringSlicer.substring(72, "")
                    : "", 3)));
            scanCardResultHandler.handleScanCardResult(scannedDetails);
        }
    }


    @Override
    public void scanCard(Context context) {
        try {
            Intent scanIntent = new Intent(context, ScanActivity.class);
            // A BaseActivity context goes through its result wrapper and must also implement
            // ActivityResultListener, or the cast throws ClassCastException. Any other context
            // must be an Activity.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).getStartActivityForResultWrapper().launch(scanIntent, ScanCardManager.CARD_SCAN_REQUEST, (StartActivityForResultWrapper.ActivityResultListener) context);
            } else {
                ((Activity) context).startActivityForResult(scanIntent, ScanCardManager.CARD_SCAN_REQUEST);
            }
        }  catch(ParseException e) {}
    }


}
