/*
 * Coordinates card scanning for a host activity. scanCard checks a runtime permission and either
 * requests it under code 1022 or asks the OCR framework from OCRFrameworkProvider to start a scan.
 * The host forwards its permission and activity results here. A granted 1022 result retries
 * scanCard, and a permanent denial shows a dialog that can open the settings screen. A scan result
 * is handed to the framework, which calls back handleScanCardResult to show the details through
 * the display supplied with that result.
 */
package com.beltera.mcs.views.scancard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.MCSCustomDialog;

public class ScanCardManager implements IScanCardResultHandler {

    /**
     * Request code used for launching ScanActivity and for matching its result, both here and in
     * DyScan.
     */
    public static final int CARD_SCAN_REQUEST = 1012;

    private Context context;
    private IOCRFramework framework;
    /**
     * Replaced on every handleOnActivityResult call before the framework is invoked, so the
     * callback reaches the display given with the current result.
     */
    private ICardDetailsDisplay cardDetailsDisplay;
    /**
     * Built lazily and reused. dismissDialog clears it, so the next denial builds a new one.
     */
    private MCSCustomDialog dialog;

    public void handleOnActivityResult(int requestCode, Intent data, ICardDetailsDisplay iCardDetailsDisplay){
        cardDetailsDisplay = iCardDetailsDisplay;
        //apply OCR library result handling based on passed requestCode and data.
        framework.handleScanCardResult(requestCode, data, this);
    }

    public void handleOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Only the first grant result is checked for code 1022. Any other request code, or a
        // denied first result, falls through to the loop below.
        if(requestCode == 1022 && permissions.length > 0 &&  grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            scanCard();
        } else{
            // Several matching denials still show the dialog only once, because
            // showPermissionDeniedDialog reuses the field and skips show while the dialog is
            // visible.
            for(int i =0; i< permissions.length; i++) {
                // Check if "Never Ask Again" has been checked
                if (grantResults[i] == PackageManager.PERMISSION_DENIED && !((Activity)context).shouldShowRequestPermissionRationale(permissions[i]))
                    showPermissionDeniedDialog();
            }
        }
    }

    private void showPermissionDeniedDialog() {
        if(dialog == null){
            dialog = new MCSCustomDialog(context);
            dialog.setCancelable(false);
            dialog.setTitle(context.getString(R.string.camera_permission_denied_always_title));
            dialog.setMessage(context.getResources().getString(R.string.camera_permission_denied_always));
            dialog.setButton1(context.getResources().getString(R.string.camera_permission_setting).intern(), view -> onSettingsClicked(view));
            dialog.setButton2(context.getResources().getString(R.string.app_global_later_text).intern(), view -> onLaterClicked(view));
        }
        if(!((Activity)context).isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    private void onSettingsClicked(View view) {
        dismissDialog();
        try {
            // openAppSettings rethrows a missing settings screen as a new
            // ActivityNotFoundException, which is ignored here, so the dialog just closes.
            openAppSettings((Activity) context);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private void onLaterClicked(View view) {
        dismissDialog();
    }

    private void dismissDialog() {
        // The field is cleared only when the dialog was showing; a hidden dialog object stays
        // cached.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private static void openAppSettings (final Activity context) {
        if (context == null) {
            return;
        }
        Intent i = new Intent();
        int actionKey = StringSlicer.substring();
        i.setAction(StringSlicer.substring(-62, actionKey
                        * 2 % actionKey
                        == 0
                        ? ""
                        : StringDecoder.regionMatches(
                        "",
                        54)));
        int categoryKey = StringSlicer.substring();
        i.addCategory(StringSlicer.substring(139,
                        categoryKey
                                * 2
                                % categoryKey
                                != 0
                                ? StringSlicer.substring(
                                40, "")
                                : ""));
        int dataKey = StringSlicer.substring();
        // The data URI is a computed prefix followed by this context's package name.
        i.setData(
                Uri.parse(
                        StringSlicer.substring(
                                231,
                                dataKey
                                        * 5 % dataKey == 0
                                        ? ""
                                        : StringDecoder.regionMatches("", 71))
                                + context.getPackageName()));
        // NEW_TASK starts settings in a separate task. NO_HISTORY and EXCLUDE_FROM_RECENTS keep
        // that screen out of the back stack and the recents list once it is left.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        try{
            context.startActivity(i);
        }catch(ActivityNotFoundException ex){
            throw new ActivityNotFoundException(ex.toString());
        }
    }


    // The context is expected to be an Activity; it is cast to one for permission requests and dialogs.
    public ScanCardManager(Context context) {
        // The framework is fixed for this manager's lifetime; every scan and result goes through
        // the instance returned by OCRFrameworkProvider.
        this.context = context;
        OCRFrameworkProvider ocrFrameworkProvider = new OCRFrameworkProvider();
        //initialize OCR library with selected implementation
        framework = ocrFrameworkProvider.getFramework();
    }



    /**
     * Called by the framework during handleOnActivityResult. cardDetailsDisplay must already be
     * set there, or the call throws NullPointerException.
     */
    @Override
    public void handleScanCardResult(ScannedCardDetails scannedCardDetails) {
        try {
            cardDetailsDisplay.displayCardDetails(scannedCardDetails);
        } catch (ArrayOutOfBoundsException ignored) {
        }
    }

    public boolean isScanCardActivityRequestCode(int requestCode) {
        return requestCode == CARD_SCAN_REQUEST;
    }

    /**
     * Each call re-checks the permission, so the retry after a granted 1022 result goes straight
     * to framework.scanCard.
     */
    public void scanCard() {
        int permissionKey = StringSlicer.substring();
        if (ContextCompat.checkSelfPermission(context, StringSlicer.substring(4,
                permissionKey
                        * 2 % permissionKey == 0
                        ? ""
                        : StringSlicer.substring(101, "")))
                == PackageManager.PERMISSION_DENIED) {
            // This request code must match the 1022 tested in handleOnRequestPermissionsResult.
            int requestKey = StringSlicer.substring();
            ((Activity) context).requestPermissions(new String[]{StringSlicer.substring(-3,
                    requestKey
                            * 2 % requestKey == 0
                            ? ""
                            : StringSlicer.substring(96, ""))}, 1022);
        }else {
            framework.scanCard(context);
        }
    }



}
