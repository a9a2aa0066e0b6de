package com.banking.bankinglibrary.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.ColorContainer;

/** Context helpers for dialogs and windows of the banking screens. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The context themed with the app's light or dark theme, as the screens apply it. */
    public static Context getThemedContext(Context context) {
        int theme = ColorContainer.getInstance().assetIsLight()
                ? R.style.applicationTheme : R.style.applicationThemeDark;
        return new ContextThemeWrapper(context, theme);
    }

    /** The screens run with the status bar shown. */
    public static boolean isFullScreen() {
        return false;
    }

    /** A large screen (tablet layout). */
    public static boolean isTablet() {
        Context context = Utils.getAppContext();
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The icon shown in alert dialogs. */
    public static int getAlertIconResId() {
        return android.R.drawable.ic_dialog_alert;
    }
}
