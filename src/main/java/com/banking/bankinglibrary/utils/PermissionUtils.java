package com.banking.bankinglibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Runtime permission requests of the screens; one request at a time. */
public final class PermissionUtils {
    private static boolean requestPending;

    private PermissionUtils() {
    }

    public static boolean isRequestPending() {
        return requestPending;
    }

    public static void setRequestPending(boolean pending) {
        requestPending = pending;
    }

    /** Permissions are granted at install time (before Android 6), so none is asked for. */
    public static boolean isLegacyDevice() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M;
    }

    /** The user refused the permission before, so the app should say why it needs it. */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static boolean needsPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        requestPending = true;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    private static boolean locationPermissionGranted;

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void setLocationPermissionGranted(boolean granted) {
        locationPermissionGranted = granted;
    }

    /**
     * True when the screen's app already holds the permission; otherwise asks for it, and the
     * answer comes to the fragment's onRequestPermissionsResult under the request code.
     */
    public static boolean checkOrRequestPermission(Fragment fragment, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPending = true;
        fragment.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    /** All requested permissions were granted (and there was at least one). */
    public static boolean isGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Explains in a dialog why the permission is needed; finishes the screen if asked to. */
    public static void showDeniedDialog(Activity activity, int titleId, int messageId, boolean finishOnClose) {
        new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (finishOnClose) {
                        activity.finish();
                    }
                })
                .show();
    }

    /** Explains in a short message why the permission is needed. */
    public static void showDeniedMessage(Activity activity, int titleId, int messageId) {
        Toast.makeText(activity, activity.getString(titleId) + "\n" + activity.getString(messageId),
                Toast.LENGTH_LONG).show();
    }

    /**
     * True when the app already holds the permission; otherwise asks for it, and the answer comes
     * to the activity's onRequestPermissionsResult under the request code.
     */
    public static boolean checkAndRequestPermission(Activity activity, String permission, int requestCode) {
        if (!needsPermission(activity, permission)) {
            return true;
        }
        requestPermission(activity, permission, requestCode);
        return false;
    }

    /** Same as {@link #isGranted(int[])}. */
    public static boolean isPermissionGranted(int[] grantResults) {
        return isGranted(grantResults);
    }

    /** Explains in a dialog why the permission is needed; the screen stays open. */
    public static void showPermissionDeniedDialog(Activity activity, int titleId, int messageId) {
        showDeniedDialog(activity, titleId, messageId, false);
    }

    /** Asks for the permission from the fragment; the answer comes to its onRequestPermissionsResult. */
    public static void requestPermission(Fragment fragment, String permission, int requestCode) {
        requestPending = true;
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }
}
