/*
 * Shows one web page on its own screen. getLaunchIntent packs two strings into an Intent, and
 * onCreate reads the title and URL back from its extras, sets the title bar and swaps a new
 * WebViewFragment into the layout's fragment container. The fragment then calls back through
 * WebViewEventsListener: onFragmentAdded gives it the stored URL, and the page-load callbacks
 * drive the progress bar and title focus. The extra keys and log texts are computed at run time by
 * StringSlicer and StringDecoder rather than written as literals.
 */
package com.beltera.mcs.views.webview;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Hosts a WebViewFragment and receives its load and error events as its listener.
 */
public class DisplayWebPageActivity extends BaseActivity implements WebViewFragment.WebViewEventsListener {
    /**
     * Set from the launch extras in onCreate, and null when the extras or the key are absent.
     */
    private String pageTitle;

    /**
     * Kept until the fragment reports it is added, then handed to it; null when the extra is
     * absent.
     */
    private String pageUrl;

    /**
     * Assigned in addWebViewFragment before the transaction commits.
     */
    private WebViewFragment webViewFragment;

    private void addWebViewFragment() {
        WebViewFragment fragment = new WebViewFragment();
        String str = "";
        int parseInt = Integer.parseInt("");
        WebViewFragment fragmentToAdd = null;
        int i;
        String str2;
        FragmentManager supportFragmentManager;
        if (parseInt != 0) {
            i = 9;
            str2 = "";
            supportFragmentManager = null;
        } else {
            // Stored before the transaction is built, because onFragmentAdded loads the URL
            // through this field and must reach the same instance that goes into the container.
            this.webViewFragment = fragment;
            supportFragmentManager = getSupportFragmentManager();
            str2 = "";
            i = 15;
        }
        FragmentTransaction r;
        if (i != 0) {
            r = supportFragmentManager.beginTransaction();
        } else {
            r = null;
            str = str2;
        }
        int containerId;
        if (Integer.parseInt(str) != 0) {
            containerId = 1;
        } else {
            containerId = R.id.fragmentContainer;
            fragmentToAdd = this.webViewFragment;
        }
        // commit() runs the replace later on the main thread, so the fragment is not attached when
        // this returns; that is why the URL is loaded in onFragmentAdded rather than here.
        r.replace(containerId, fragmentToAdd).commit();
    }

    /**
     * Only moves focus when accessibility is on, and then also sends an event for the title view.
     */
    private void focusTitleForAccessibility() {
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
            this.mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(this.mTitlebarText, 8);
        }
    }

    private void inflateContentView() {
        int i;
        int i2;
        String str2 = "";
        if (Integer.parseInt(str2) != 0) {
            i = 1;
            i2 = 1;
        } else {
            i2 = 101;
            i = StringSlicer.substring();
        }
        // The service name comes from StringSlicer.substring. getSystemService returns null for an
        // unknown name, and in that case no main content is set.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringSlicer.substring(i2, i * 4 % i == 0 ? str2 : StringDecoder.regionMatches(str2, 61)));
        if (layoutInflater != null) {
            // Inflated with a null root, so the layout's root layout_* attributes are not applied
            // at inflation.
            setMainContent(layoutInflater.inflate(R.layout.activity_display_web_page, null));
        }
    }

    /**
     * Any exception of the ParseException type thrown by setTitleBar is dropped, and the title bar
     * stays as it was.
     */
    private void applyTitle(String str) {
        try {
            setTitleBar(true, true, false, str);
        } catch (DisplayWebPageActivity$ParseException e) {
        }
    }

    public static Intent getLaunchIntent(Context context, String str, String str2) {
        try {
            Intent intent = new Intent(context, DisplayWebPageActivity.class);
            int regionMatches = StringDecoder.regionMatches();
            // The first string is stored under one computed key and the second under another.
            // onCreate reads them back with keys built by StringSlicer, so both sides must produce
            // the same strings or the extras are not found.
            intent.putExtra(StringDecoder.regionMatches(regionMatches * 3 % regionMatches == 0 ? "" : StringDecoder.regionMatches("", 80), -46), str);
            int regionMatches2 = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(regionMatches2 * 4 % regionMatches2 == 0 ? "" : StringDecoder.regionMatches("", 26), 387), str2);
            return intent;
        } catch (DisplayWebPageActivity$ParseException e) {
            // Callers get null instead of an Intent when building it fails, so they must check the
            // result before starting the activity.
            return null;
        }
    }

    @Override
    public void buildUserInterface() {
        // The content view is inflated before anything is logged. The debug text is built by
        // StringDecoder at run time.
        inflateContentView();
        MCSLogger mCSLogger;
        int i;
        if (Integer.parseInt("") != 0) {
            mCSLogger = null;
            i = 1;
        } else {
            mCSLogger = this.logger;
            i = StringDecoder.regionMatches();
        }
        String str;
        if (i * 3 % i != 0) {
            str = StringDecoder.regionMatches("", 84);
        } else {
            str = "";
        }
        mCSLogger.debug(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(str, -27) : str, "");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle extras = getIntent().getExtras();
        String str2 = "";
        if (extras != null) {
            int substring = StringSlicer.substring();
            // Each key is checked before it is read. applyTitle and addWebViewFragment still run
            // when a field stays null.
            if (extras.containsKey(StringSlicer.substring(88, substring * 5 % substring == 0 ? str2 : StringSlicer.substring(24, str2)))) {
                int substring3 = StringSlicer.substring();
                this.pageTitle = extras.getString(StringSlicer.substring(1173, substring3 * 2 % substring3 != 0 ? StringDecoder.regionMatches(str2, 82) : str2));
            }
            int substring4 = StringSlicer.substring();
            if (extras.containsKey(StringSlicer.substring(57, substring4 * 3 % substring4 != 0 ? StringSlicer.substring(45, str2) : str2))) {
                int substring6 = StringSlicer.substring();
                this.pageUrl = extras.getString(StringSlicer.substring(87, substring6 * 2 % substring6 != 0 ? StringDecoder.regionMatches(str2, 86) : str2));
            }
        }
        applyTitle(this.pageTitle);
        addWebViewFragment();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // A main-looper Handler keeps the focus change on the UI thread, and the 2000 ms delay is
        // counted from this call.
        Handler handler = Integer.parseInt("") != 0 ? null : new Handler(Looper.getMainLooper());
        DisplayWebPageActivity activity = this;
        // Move accessibility focus to the title bar once the screen has settled.
        handler.postDelayed(() -> activity.focusTitleForAccessibility(), 2000L);
    }

    @Override
    public void onResume() {
        super.onResume();
        int i;
        MCSLogger mCSLogger = null;
        DisplayWebPageActivity displayWebPageActivity;
        if (Integer.parseInt("") != 0) {
            i = 15;
            displayWebPageActivity = null;
        } else {
            // Calling onPostResume here posts a delayed focus task in addition to the one posted
            // by the framework's own onPostResume call after onResume.
            onPostResume();
            displayWebPageActivity = this;
            i = 7;
        }
        int regionMatches;
        if (i != 0) {
            mCSLogger = displayWebPageActivity.logger;
            regionMatches = StringDecoder.regionMatches();
        } else {
            regionMatches = 1;
        }
        String str;
        if (regionMatches * 4 % regionMatches == 0) {
            str = "";
        } else {
            str = StringDecoder.regionMatches("", 57);
        }
        mCSLogger.debug(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(str, 1271) : str, "");
    }

    @Override
    public void requestData() {
    }

    @Override
    public void showError(String str) {
        try {
            // An exception of the ParseException type from showToast is dropped, so it does not
            // propagate back to the fragment that reported the error.
            showToast(str, false);
        } catch (DisplayWebPageActivity$ParseException e) {
        }
    }

    @Override
    public void onFragmentAdded() {
        try {
            // pageUrl is passed to the fragment unchanged, including null when the launch intent
            // lacked the URL extra.
            this.webViewFragment.loadUrl(this.pageUrl);
        } catch (DisplayWebPageActivity$ParseException e) {
        }
    }

    @Override
    public void onPageLoadFinished(String str) {
        int parseInt = Integer.parseInt("");
        int i = 0;
        int i2;
        if (parseInt != 0) {
            i2 = 1;
        } else {
            i2 = 0;
            i = 8;
        }
        setProgressBarVisibility(8, i, i2, null);
        // Unlike focusTitleForAccessibility, this focus request does not check whether
        // accessibility is on.
        this.mTitlebarText.requestFocus();
    }

    @Override
    public void onPageLoadStarted(String str) {
        try {
            // An exception of the ParseException type from this call is ignored, so it does not
            // propagate into the fragment's callback.
            setProgressBarVisibility(8, 0, 0, null);
        } catch (DisplayWebPageActivity$ParseException e) {
        }
    }
}
