package com.beltera.mcs.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.push.model.InAppNotificationData;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.OnDotFileSystemUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.g_2;

public abstract class BaseActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {
    private Intent launchIntent;
    protected String biometricText;
    private Dialog dialog;
    // views
    protected TextView mTitleBarRightLink;
    protected boolean menuSupported;
    protected Resources resources;

    boolean initialized = false;
    protected MCSLogger logger = new MCSLogger();
    private boolean biometricPromptShown;

    public class AccessibilityFocusRunnable implements Runnable {

        boolean focusOnTitle;

        public AccessibilityFocusRunnable(boolean focusOnTitle) {
            this.focusOnTitle = focusOnTitle;
        }

        @Override
        public void run() {
            if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
                if (focusOnTitle)
                    mTitlebarText.requestFocus();
                OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }
    }

    public void showLoadingDialog(Activity activity, String dialogMessage, boolean fullScreen) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        } catch (final java.lang.Exception e) {
            logger.error(StringDecoder.regionMatches("", 6), e.getMessage());
        }

        dialog = new AppCompatDialog(activity);
        dialog.setCancelable(false);
        if (fullScreen) {
            dialog.setContentView(R.layout.dialog_loading_full_screen);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        } else {
            dialog.setContentView(R.layout.dialog_loading);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setTint(ContextCompat.getColor(this, R.color.color_primary_button_background));

        TextView progressMsg = dialog.findViewById(R.id.tv_progress_message);

        progressMsg.setText(dialogMessage);
        progressMsg.setContentDescription(getString(R.string.app_dialog_loading_processing_link));

        dialog.show();
        if (fullScreen) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void showToast(String toastMsg, boolean replacePopup, boolean replacePopupOptions) {
        if (g_2.j(toastMsg)) return;

        DialogClickListener dialogClickListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {

            }

            @Override
            public void onButton2Click() {

            }

            @Override
            public void onButton3Click() {

            }
        };
        OnDotDialogUtils.showBlockingMessage(this, dialogClickListener, getString(R.string.app_appName_value), toastMsg, getString(R.string.app_global_ok_text), null, null);
        dismissLoadingDialog();
    }

    public static Intent getStoredIntent(BaseActivity activity) {
        return activity.launchIntent;
    }

    private void showSecurityProviderOutdatedMessage(DialogInterface dialogInterface) {
        try {
            showToast(getResources().getString(R.string.msg_security_provider_not_uptodate), false);
        } catch (final BaseActivity.Exception e) {
        }
    }

    private String getBiometricConfirmMessage() {

        SharedPreferences preference = MCSApplicationInstance.getInstance().getSharedPreferences(StringSlicer.substring(50, ""), Context.MODE_PRIVATE);
        String encryptedUserCredential = preference.getString(StringSlicer.substring(83, ""), "");

        String decryptedUserCredential = OnDotCryptoUtils.decryptData(null, encryptedUserCredential.trim(), MCSApplicationInstance.getInstance());

        if (!TextUtils.isEmpty(decryptedUserCredential) && !this.biometricPromptShown) {
            if (getResources().getBoolean(R.bool.app_forLowerVersionServer_enabled))
                return String.format(getString(R.string.confirm_finger_print_no_user), biometricText);
            else
                return String.format(getString(R.string.confirm_finger_print), biometricText, decryptedUserCredential);
        } else {
            return String.format(getString(R.string.confirm_finger_print_no_user), biometricText);
        }
    }

    public static Bitmap getBrandingImages(String fileName, Activity activity) {

        if (TextUtils.isEmpty(fileName)) return null;
        File destinationDirectory = new File(activity.getApplicationContext().getFilesDir(),activity.getApplicationContext().getResources().getString(R.string.app_appName_value));
        byte[] image = null;
        try {
            image = OnDotFileSystemUtils.readImageFromCache(getHashedFile(destinationDirectory,fileName));
        } catch (final java.lang.Exception e) {
        }

        if(image == null)
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(image, 0, image.length, options);
        // Calculate inSampleSize
        Resources resources = activity.getResources();
        options.inSampleSize = calculateInSampleSize2(options, resources.getDimension(R.dimen.card_width), activity.getResources().getDimension(R.dimen.card_width));
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(image,  0, image.length, options);

    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        try {
            if (data != null && !data.isClosed() && data.isAfterLast()) {
                data.moveToFirst();
                data.moveToPrevious();
            }
        } catch (final BaseActivity.Exception e) {
        }
    }

    public void requestTitleBarFocus(long delay, boolean focusOnTitle) {

        AccessibilityFocusRunnable r = new AccessibilityFocusRunnable(focusOnTitle);
        final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
        worker.schedule(r, delay, TimeUnit.MILLISECONDS);
    }

    public void showAddtionalTips(ArrayList<Tip> additionalTips, String title) {

        Intent intent = new Intent(this, TellMeMore.class);
        intent.putExtra(StringDecoder.regionMatches("", 6), additionalTips);
        if (title != null)
            intent.putExtra(StringDecoder.regionMatches("", -28), title);
        startActivity(intent);
    }

    public static Intent setStoredIntent(BaseActivity activity, Intent intent) {
        try {
            activity.launchIntent = intent;
            return activity.launchIntent;
        } catch (final BaseActivity.Exception e) {
            return null;
        }
    }

    private void resetSessionAndFinish() {
        if (this instanceof LandingPageActivity) {
            logger.debug(StringSlicer.substring(2745, ""), StringSlicer.substring(-27, ""));
            finish();
        } else {
            // Reset values of MCSUSerModel
            MCSUserModel userModel = MCSUserModel.getSharedInstance(this);
            userModel.resetValues();
            clearOndotNonPerisitentPref();
        }
    }

    private void notifyExitCardApp() {
        sendExitCardAppCallback();
    }

    public static void forwardWorkFlowUpdate(BaseActivity activity, String guidelineId, String pageDefIndex, WorkFlowUpdateListener callback) {
        try {
            activity.startWorkFlow(guidelineId, pageDefIndex, callback);
        } catch (final BaseActivity.Exception e) {
        }
    }

    private void setHomeLinkVisibility(int visibility) {
        if (OnDotAppUtils.isSDKMode() && this.getClass() != OnDotAppUtils.getLandingPageClass(this) && !(this instanceof LoginActivity) && menuSupported) {
            mTitleBarRightLink.setText(getString(R.string.sdk_home_button_text));
            mTitleBarRightLink.setContentDescription(getString(R.string.sdk_home_button_text_desc));
            mTitleBarRightLink.setVisibility(visibility);
            OnDotAppUtils.sendAccessibilityEvent(mTitleBarRightLink, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            mTitleBarRightLink.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            mTitleBarRightLink.setFocusable(true);
        } else if (!OnDotAppUtils.isSDKMode()) {
            mTitleBarRightLink.setVisibility(visibility);
        }
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {

        try {
            // Android 13
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return super.registerReceiver(receiver, filter, broadcastPermission, scheduler, 4); // Context.RECEIVER_NOT_EXPORTED
            }
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
        } catch (final BaseActivity.Exception e) {
        }

       return null;

    }

    public static void handleDynamicLink(BaseActivity activity, DynamicLink dynamicLink) {
        try {
            activity.openDynamicLink(dynamicLink);
        } catch (final BaseActivity.Exception e) {
        }
    }

    public static void handleDynamicLinkWithExtras(BaseActivity activity, DynamicLink dynamicLink, String articleId, boolean conversation) {
        try {

            activity.openDynamicLinkWebView(dynamicLink,articleId,conversation);
        } catch (final BaseActivity.Exception e) {
        }

    }

    private static boolean hideCursorOnTouch(View view, MotionEvent motionEvent) {
        try {
            view = view.getRootView();
            setCursorVisibility(view, true);
        } catch (final BaseActivity.Exception e) {
        }

        return false;
    }

    private void showPlayServicesRequiredMessage(DialogInterface dialogInterface) {
        try {
            showToast(getResources().getString(R.string.msg_google_play_service_required), false);
        } catch (final BaseActivity.Exception e) {
        }
    }

    public void showToast(String toastMsg, boolean replacePopup) {
        try {
            showToast(toastMsg, replacePopup, false);
        } catch (final BaseActivity.Exception e) {
        }
    }

    private void handleNotificationButton(OnDotDialogUtils.DialogButtonType buttonNumber, InAppNotificationData inAppNotificationData) {
        if (buttonNumber == OnDotDialogUtils.DialogButtonType.BUTTON2) {
            String pushType = inAppNotificationData.getPushType();
            String refId = inAppNotificationData.getRefId();
            String searchPushType = StringSlicer.substring(-20, "");
            if (searchPushType.equals(pushType) && refId != null && !TextUtils.isEmpty(OndotAuthObject.getOndotCookie(this))) {
                requestData();
            }
        }

    }
}
