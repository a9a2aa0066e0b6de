package com.beltera.mcs.views;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.widgets.MCSCustomDialog;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity
        implements y1.a_2.a_3, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    /*
     * All activities are constructed using the same base layout file.
     * This base layout contains these holder layouts.
     * Changing the visibility of a holder layout will hide its child views.
     */
    protected RelativeLayout mLayoutMain;
    protected FrameLayout mLayoutChildContent;
    protected LinearLayout mLayoutBottomBar;
    private NavigationView navigationView;
    protected DrawerLayout drawer;
    protected FloatingActionButton mActionButton;
    /*
     * Title bar elements.
     */
    protected ImageView mIconLeft;
    protected ImageView mIconRight;
    protected ImageView mSettingIcon;
    protected TextView mTitleBarRightLink;
    boolean initialized = false;
    private boolean contentSetUp = false;
    protected ProgressBar mProgressBar;
    protected BaseViewController controller;
    MCSCustomDialog customDialog;
    TextView messageText;
    private Dialog dialog;

    protected boolean isLandingPageStart;

    /*
     * Execute command to finish initialization of the activity's user interface
     * and request load for the activity's data.
     *
     * @param refreshData True if updated data should be requested.
     */
    public void initDataAndUI(boolean refreshData) {

        if (Integer.parseInt("") == 0) {
            contentSetUp = false;
        }
        setContentView(R.layout.layout_base);

        mProgressBar = findViewById(R.id.progressbar);
        /*
         * Initialize navigation view to gain access to its contained element(s)
         */
        navigationView = findViewById(R.id.nav_view);
        /*
         * Make a reference to version text component
         */
        messageText = (TextView) navigationView.findViewById(R.id.version);
        if (messageText != null) {
            messageText.setText(String.format(getString(R.string.menu_versionNumberPrefix), getString(R.string.app_appName_value)) + getString(R.string.app_product_version));
            messageText.setContentDescription(String.format(getString(R.string.menu_versionNumberPrefix), getString(R.string.app_appName_value)) + getString(R.string.app_product_version));
        }
        drawer = findViewById(R.id.drawer_layout);
        /* Close the drawer on click close button */
        ImageView menuClose = findViewById(R.id.menu_drawer_close_button);
        menuClose.setOnClickListener(v -> onCloseDrawerClick(v));
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mLayoutMain = findViewById(R.id.layoutMain);
        mLayoutChildContent = findViewById(R.id.child_content);
        mActionButton = findViewById(R.id.action_button);
        mIconLeft = findViewById(R.id.titlebar_icon_left);
        mIconRight = findViewById(R.id.image_main_top_bar_right_button);
        mLayoutBottomBar = findViewById(R.id.bottom_navbar);

        mSettingIcon = findViewById(R.id.image_main_top_bar_settings_button);
        mSettingIcon.setOnClickListener(v -> openAppSettings(v));
        // The right title bar link only reacts to clicks in SDK mode
        mTitleBarRightLink = findViewById(R.id.titlebar_right_link);
        if (OnDotAppUtils.isSDKMode()) {
            mTitleBarRightLink.setOnClickListener(v -> onHomeButtonClicked(v));
        }
        if (Integer.parseInt("") == 0) {
            mIconLeft.setOnClickListener(v -> onOpenDrawerClick(v));
        }
        buildUserInterface();
        if (this instanceof LandingPageActivity) {
            isLandingPageStart = true;
        } else isLandingPageStart = false;

        /* Do initial data loading */
        if (refreshData) {
            requestData();
        }
        setupEdgeToEdgeInsets();
    }

    /**
     * Initializes a loader for each given id with this activity as callback.
     */
    public void initLoader(int[] loaderIds) {
        final y1.a_2 loaderManager = y1.a_2.c(this);
        for (int i : loaderIds) {
            loaderManager.e(i, null, this);
        }
    }

    public void invokeSSLURL(DynamicLink link) {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        int seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String encoded;
        if (seed * 3 % seed == 0)
            encoded = "";
        else encoded = StringDecoder.regionMatches("", 114);
        Map<String, String> dynamicparams = DynamicLinkManager.getInstance().getPostParams(link);
        controller.requestData(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(encoded, 4) : encoded, dynamicparams);
    }

    public boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = true;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public boolean isCapability(List<Object> list, int index, int openFlags, String value) {
        if (list != null && !list.isEmpty()) {
            int productIdentifier = -1;
            for (Object o : list) {
                Map item = (Map) o;
                int nameSeed = StringDecoder.regionMatches();
                String propertyName = StringDecoder.regionMatches(nameSeed * 2 % nameSeed != 0 ? StringSlicer.substring(98, "") : "", 185);
                if (item.get(propertyName).toString().equalsIgnoreCase(value)) {
                    int keySeed = StringDecoder.regionMatches();
                    String identifierKey = StringDecoder.regionMatches(keySeed * 4 % keySeed == 0 ? "" : StringSlicer.substring(28, ""), 5);
                    if (item.get(identifierKey).toString().contains("")) {
                        int valueSeed = StringDecoder.regionMatches();
                        productIdentifier = (int) Double.parseDouble(item.get(StringDecoder.regionMatches(valueSeed * 5 % valueSeed == 0 ? "" : StringDecoder.regionMatches("", 108), 167)).toString());
                    } else {
                        int valueSeed = StringDecoder.regionMatches();
                        productIdentifier = Integer.valueOf(item.get(StringDecoder.regionMatches(valueSeed * 5 % valueSeed == 0 ? "" : StringDecoder.regionMatches("", 78), 72)).toString());
                    }
                    break;
                }
            }

            if (productIdentifier != -1 && OnDotApiUtils.isFlagSet(index, productIdentifier) && OnDotApiUtils.isFlagSet(openFlags, productIdentifier)) {
                return true;
            }
        }

        return false;
    }

    public boolean isKeyValueExist(Map<String, Object> map, String key) {
        if (map != null) {
            if (map.containsKey(key)) {
                if (map.get(key) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    //Return if app is launched with push notification
    public boolean isLaunchByPushNotification() {
        boolean isLaunchByPushNotification = false;
        Intent deepLinkIntent = getIntent();
        if (deepLinkIntent != null && getIntent().getExtras() != null) {
            Bundle bundle;
            int keyOffset;
            if (Integer.parseInt("") != 0) {
                bundle = null;
                keyOffset = 0;
            } else {
                bundle = getIntent().getExtras();
                keyOffset = 98;
            }
            keyOffset += 44;
            int seed = StringSlicer.substring();
            if (500 == bundle.getInt(StringSlicer.substring(keyOffset, seed * 3 % seed != 0 ? StringSlicer.substring(77, "") : ""))) {
                isLaunchByPushNotification = true;
            }
        }
        return isLaunchByPushNotification;
    }

    public boolean isLocationPermissionGranted() {
        int firstSeed = StringDecoder.regionMatches();
        boolean isPermissionGranted = checkPermissionGranted(StringDecoder.regionMatches(firstSeed * 5 % firstSeed != 0 ? StringSlicer.substring(75, "") : "", 1785));
        if (!isPermissionGranted) {
            int fallbackSeed = StringDecoder.regionMatches();
            if (!checkPermissionGranted(StringDecoder.regionMatches(fallbackSeed * 4 % fallbackSeed != 0 ? StringDecoder.regionMatches("", 93) : "", 399))) {
                return false;
            }
        }

        int secondSeed = StringDecoder.regionMatches();
        if (!checkPermissionGranted(StringDecoder.regionMatches(secondSeed * 2 % secondSeed == 0 ? "" : StringDecoder.regionMatches("", 34), 6))) {
            int thirdSeed = StringDecoder.regionMatches();
            if (!checkPermissionGranted(StringDecoder.regionMatches(thirdSeed * 5 % thirdSeed == 0 ? "" : StringDecoder.regionMatches("", 82), 100))) {
                int fourthSeed = StringDecoder.regionMatches();
                if (!checkPermissionGranted(StringDecoder.regionMatches(fourthSeed * 5 % fourthSeed == 0 ? "" : StringSlicer.substring(51, ""), -22))) {
                    return false;
                }
            }
        }

        return true;
    }
}
