package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.OnLocationMenuSelectedListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.logger.RemoteLoggingConstants;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Shared base for the app's activities, acting as loader callback, UI delegate, navigation
 * listener and journey callback in one place.
 */
public abstract class BaseActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Map<String, Object>>, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    /**
     * Marks an outstanding card-status request so that onError undoes the card status only for
     * that request.
     */
    protected boolean apiCalledForCardStatus = false;
    protected MCSLogger logger = new MCSLogger();
    /**
     * When false, onDestroy skips the receiver, drawable and object cleanup.
     */
    boolean cleanupEnabled = true;
    DialogInterface.OnCancelListener cancelListener;
    protected BaseViewController controller;
    BroadcastReceiver networkConnectivityReceiver;
    protected boolean isRootedDevice;
    protected boolean isEmulator;
    protected boolean menuSupported;
    protected OnLocationMenuSelectedListener menuOpenedFromRegion;
    protected boolean isSSODataLoading;
    protected RelativeLayout mLayoutMain;
    private BroadcastReceiver appUpdateReceiver;

    @Override
    public void onError() {
        // Any error ends a pending SSO load so the screen does not stay in the loading state.
        isSSODataLoading = false;
        showToast(getString(R.string.app_global_serverUnreachable_text), false);
        if (this instanceof CardDetailFragmentActivity && apiCalledForCardStatus) {
            ((CardDetailFragmentActivity) this).resetCardStatusOnError();
            // Reset so that a later unrelated error does not undo the card status again.
            apiCalledForCardStatus = false;
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onNetworkError(String message) {
    }

    @Override
    public void onQuit() {
        // The controller may never have been set, so it is destroyed only when present.
        if (controller != null) {
            controller.destroy();
        }
    }

    public void onGooglePayDataChanged() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int tagKey = StringSlicer.substring();
        String tag = StringSlicer.substring(1265, tagKey * 5 % tagKey != 0
                ? StringDecoder.regionMatches("wvr%/!/(} y*%,%t  %~vrtxs,./utzc56ifgbd", 49)
                : "><\u00171&\"%7 ");
        int prefixKey = StringSlicer.substring();
        String prefix = StringSlicer.substring(-4, prefixKey * 2 % prefixKey != 0
                ? StringDecoder.regionMatches("\ud873\udee4", 110)
                : "\u001e<-:Abvjrlr~(fdOi~z}\u007fh2)4");
        String message = prefix + this.getClass().getSimpleName();
        int attributeKey = StringSlicer.substring();
        String attributeName = StringSlicer.substring(10, attributeKey * 2 % attributeKey != 0
                ? StringSlicer.substring(49, "q}07z(")
                : "fdkYw\u007fu");
        // Logged before the cleanup check, so every destroy is recorded, including on rooted
        // devices and emulators.
        logger.debug(tag, message, null, OnDotAppUtils.getSingleAttributeMapForLogger(attributeName, RemoteLoggingConstants.LogType.EVENT.getTypeString()));
        // Skip cleanup if device is rooted/emulator
        if (!isRootedDevice && !isEmulator && cleanupEnabled) {
            unregisterSecondaryReceiver();
            unregisterReceivers();
            OnDotAppUtils.removeDrawables(mLayoutMain);
            cleanUpObject();  //For use when classes need to clean up their own objects
            int cleanUpTagKey = StringSlicer.substring();
            String cleanUpTag = StringSlicer.substring(925, cleanUpTagKey * 2 % cleanUpTagKey != 0
                    ? StringDecoder.regionMatches("afwa`l", 48)
                    : "_\u007fle@awmsosq");
            int cleanUpMessageKey = StringSlicer.substring();
            logger.debug(cleanUpTag, StringSlicer.substring(3, cleanUpMessageKey * 3 % cleanUpMessageKey != 0
                    ? StringSlicer.substring(52, "|abgk#54pr}~,)-00jc4")
                    : "AevcFk}c}eyw/0~|3ppecjvc;<"));
        }

    }

    //to open the menu on pressing the Hard key
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is always consumed, even when the drawer stays closed, so default menu
        // handling never sees it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (menuSupported && !OnDotAppUtils.isSDKMode()) {
                openDrawer();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // While a home-country edit has changes, the selection goes to the popup instead of
        // navigating. menuOpenedFromRegion must be set on that screen.
        if ((this instanceof HomeCountryEditActivity) && (menuOpenedFromRegion.stateHasChanged())) {
            menuOpenedFromRegion.showPopUp(id);
            return true;
        }
        return openDrawerOption(id);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Map<String, Object>> loader) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Errors here are logged rather than rethrown, so pausing always completes.
        try {
            unregisterReceivers();
            // Clearing the current activity keeps the rating prompt from showing over a paused
            // screen.
            AppRatingPromptHandler.getInstance(this).setCurrentActivity(null);
        } catch (Exception e) {
            int errorKey = StringDecoder.regionMatches();
            logger.error(StringDecoder.regionMatches(errorKey * 2 % errorKey != 0
                    ? StringDecoder.regionMatches("dg2<<><<=1:9o>* '#w/s'|\u007f -+-&%16f4>44b>", 2)
                    : "42\r?*3$", 731), e.getMessage());
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Focus is set 500 ms after resume on a scheduler thread, not the main thread.
        Executors.newSingleThreadScheduledExecutor().schedule(() -> BaseActivity.this.setupAccessibilityFocus(), 500, TimeUnit.MILLISECONDS);
    }

}
