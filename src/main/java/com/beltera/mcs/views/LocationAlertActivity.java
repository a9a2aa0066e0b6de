package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.activity.result.ActivityResultLauncher;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.SharedCardUser;
import java.util.ArrayList;
import java.util.List;

public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener {
    public static final int ACTIVITY_REQUEST_CODE_SETTING = 6000;
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    public static final int REQUEST_EDIT_HOME_COUNTRY = 102;
    public static final int RESPONSE_SUCCESS = 100;
    static final String[] regionStrings;
    static final String[] alertStrings;
    static final String[] subscriberRegionsProjection;
    static final String[] statusStrings;
    static final String[] countryStrings;
    private String countryName;
    List<Object> assetsList;
    private ArrayList<String> countryNames;
    private boolean hasRegionUpdates;
    private boolean alertEnabled;
    private String locationName;
    private LinearLayout footerLayout;
    protected ImageView mRightArrow;
    protected TextView mTextCountryOfResidence;
    private LinearLayout regionContainer;
    private LinearLayout countriesContainer;
    private LinearLayout travelPlanTitleLayout;
    private LinearLayout alertTypeLayout;
    private LinearLayout internationalAlertTypeLayout;
    private LinearLayout alertTypeExpandableTextLayout;
    private ImageView infoIcon;
    private ViewFlipper contentFlipper;
    private BroadcastReceiver locationReceiver;
    private ArrayList<OndotSubscriberRegion> regions;
    private boolean isSaving = false;
    private int pendingRemovalId = -1;
    private int pendingRowIndex = -1;
    ArrayList<SharedCardUser> sharedCardUsers = new ArrayList<>();
    private boolean alertAccessFallback = false;
    boolean controlsDirty = false;
    private boolean alertAccessGranted = false;
    private boolean canReadAlerts = false;
    private boolean alertsEnabled = false;
    private boolean canReadTravelPlans = false;
    private boolean canWriteLocationMode = false;
    private boolean regionEnabled = false;
    private boolean internationalEnabled = false;
    private String pendingCountry;
    private int countryId;
    private boolean isSearchActive;
    private boolean busy;
    private boolean isPermissionDenied;
    private boolean cardDetailsPending;
    private boolean enableGpsRequested;
    private String currentCountry;
    private ArrayList<OndotSubscriberTravelPlan> travelPlans;
    private boolean confirmationShown;
    private int alertType;
    private String cardName;
    boolean dataLoaded;
    View.OnClickListener menuClickListener;
    boolean selectionChanged;
    @SuppressLint("ClickableViewAccessibility")
    View.OnTouchListener touchListener;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    View.OnClickListener backClickListener;
    View.OnClickListener featureClickListener;
    private View.OnClickListener addRegionListener;
    ActivityResultLauncher<Intent> settingsLauncher;
    View.OnClickListener deleteClickListener;
    View.OnClickListener homeBackStackListener;
    View.OnClickListener countryPickerClickListener;

    // Encoded string tables, decoded once at class load.
    static {
        String[] ss = new String[4];
        int regionMatches = StringDecoder.regionMatches();
        ss[0] = StringDecoder.regionMatches(regionMatches * 5 % regionMatches == 0
                ? "" : StringSlicer.substring(17, ""),
                58);
        int regionMatches1 = StringDecoder.regionMatches();
        ss[1] = StringDecoder.regionMatches(regionMatches1 * 3 % regionMatches1 != 0
                ? StringSlicer.substring(75, "")
                : "", 4);
        int regionMatches2 = StringDecoder.regionMatches();
        ss[2] = StringDecoder.regionMatches(regionMatches2 * 5 % regionMatches2 != 0
                ? StringSlicer.substring(9, "") : "", 26);
        int regionMatches3 = StringDecoder.regionMatches();
        ss[3] = StringDecoder.regionMatches(regionMatches3 * 3 % regionMatches3 == 0 ? ""
                : StringSlicer.substring(73, ""), 375);
        regionStrings = ss;
        String[] ss1 = new String[17];
        int regionMatches4 = StringDecoder.regionMatches();
        ss1[0] = StringDecoder.regionMatches(regionMatches4 * 4 % regionMatches4 != 0
                ? StringSlicer.substring(115, "")
                : "", 385);
        int regionMatches5 = StringDecoder.regionMatches();
        ss1[1] = StringDecoder.regionMatches(regionMatches5 * 5 % regionMatches5 == 0 ? ""
                : StringSlicer.substring(105, ""), 507);
        int regionMatches6 = StringDecoder.regionMatches();
        ss1[2] = StringDecoder.regionMatches(regionMatches6 * 2 % regionMatches6 != 0
                ? StringDecoder.regionMatches("", 125) : "", 2173);
        int regionMatches7 = StringDecoder.regionMatches();
        ss1[3] = StringDecoder.regionMatches(regionMatches7 * 2 % regionMatches7 == 0 ? ""
                : StringDecoder.regionMatches("", 14), 69);
        int regionMatches8 = StringDecoder.regionMatches();
        ss1[4] = StringDecoder.regionMatches(regionMatches8 * 5 % regionMatches8 != 0
                ? StringDecoder.regionMatches("", 68) : "", 147);
        int regionMatches9 = StringDecoder.regionMatches();
        ss1[5] = StringDecoder.regionMatches(regionMatches9 * 3 % regionMatches9 != 0
                ? StringDecoder.regionMatches("", 57)
                : "", 53);
        int regionMatches10 = StringDecoder.regionMatches();
        ss1[6] = StringDecoder.regionMatches(regionMatches10 * 4 % regionMatches10 != 0
                ? StringDecoder.regionMatches("", 25) : "", 61);
        int regionMatches11 = StringDecoder.regionMatches();
        ss1[7] = StringDecoder.regionMatches(regionMatches11 * 3 % regionMatches11 != 0
                ? StringSlicer.substring(94, "") : "", 243);
        int regionMatches12 = StringDecoder.regionMatches();
        ss1[8] = StringDecoder.regionMatches(regionMatches12 * 3 % regionMatches12 != 0
                ? StringSlicer.substring(21, "")
                : "", 4);
        int regionMatches13 = StringDecoder.regionMatches();
        ss1[9] = StringDecoder.regionMatches(regionMatches13 * 3 % regionMatches13 != 0
                ? StringDecoder.regionMatches("", 22)
                : "", 215);
        int regionMatches14 = StringDecoder.regionMatches();
        ss1[10] = StringDecoder.regionMatches(regionMatches14 * 5 % regionMatches14 == 0
                ? ""
                : StringDecoder.regionMatches("", 15), 75);
        int regionMatches15 = StringDecoder.regionMatches();
        ss1[11] = StringDecoder.regionMatches(regionMatches15 * 4 % regionMatches15 == 0
                ? ""
                : StringSlicer.substring(8, ""), 83);
        int regionMatches16 = StringDecoder.regionMatches();
        ss1[12] = StringDecoder.regionMatches(regionMatches16 * 2 % regionMatches16 != 0
                ? StringDecoder.regionMatches("",
                116) : "", 2021);
        int regionMatches17 = StringDecoder.regionMatches();
        ss1[13] = StringDecoder.regionMatches(regionMatches17 * 4 % regionMatches17 == 0
                ? "" : StringSlicer.substring(18, ""),
                -22);
        int regionMatches18 = StringDecoder.regionMatches();
        ss1[14] = StringDecoder.regionMatches(regionMatches18 * 2 % regionMatches18 == 0
                ? "" : StringDecoder.regionMatches("", 2), 5);
        int regionMatches19 = StringDecoder.regionMatches();
        ss1[15] = StringDecoder.regionMatches(regionMatches19 * 2 % regionMatches19 == 0 ? ""
                : StringSlicer.substring(89, ""), 15);
        int regionMatches20 = StringDecoder.regionMatches();
        ss1[16] = StringDecoder.regionMatches(regionMatches20 * 4 % regionMatches20 == 0 ? ""
                : StringSlicer.substring(96, ""), 3);
        alertStrings = ss1;
        String[] ss2 = new String[12];
        int regionMatches21 = StringDecoder.regionMatches();
        ss2[0] = StringDecoder.regionMatches(regionMatches21 * 5 % regionMatches21 == 0
                ? ""
                : StringSlicer.substring(108, ""), 99);
        int regionMatches22 = StringDecoder.regionMatches();
        ss2[1] = StringDecoder.regionMatches(regionMatches22 * 3 % regionMatches22 != 0
                ? StringSlicer.substring(92, "")
                : "", 70);
        int regionMatches23 = StringDecoder.regionMatches();
        ss2[2] = StringDecoder.regionMatches(regionMatches23 * 5 % regionMatches23 == 0
                ? ""
                : StringDecoder.regionMatches("", 103), 6);
        int regionMatches24 = StringDecoder.regionMatches();
        ss2[3] = StringDecoder.regionMatches(regionMatches24 * 2 % regionMatches24 != 0
                ? StringDecoder.regionMatches("", 52) : "", 345);
        int regionMatches25 = StringDecoder.regionMatches();
        ss2[4] = StringDecoder.regionMatches(regionMatches25 * 4 % regionMatches25 != 0
                ? StringSlicer.substring(73, "") : "", 5);
        int regionMatches26 = StringDecoder.regionMatches();
        ss2[5] = StringDecoder.regionMatches(regionMatches26 * 5 % regionMatches26 != 0
                ? StringDecoder.regionMatches("", 110) : "",
                116);
        int regionMatches27 = StringDecoder.regionMatches();
        ss2[6] = StringDecoder.regionMatches(regionMatches27 * 2 % regionMatches27 == 0 ? ""
                : StringSlicer.substring(37, ""), 4);
        int regionMatches28 = StringDecoder.regionMatches();
        ss2[7] = StringDecoder.regionMatches(regionMatches28 * 4 % regionMatches28 == 0 ? ""
                : StringDecoder.regionMatches("",
                84), -38);
        int regionMatches29 = StringDecoder.regionMatches();
        ss2[8] = StringDecoder.regionMatches(regionMatches29 * 3 % regionMatches29 != 0
                ? StringSlicer.substring(84, "")
                : "", 24);
        int regionMatches30 = StringDecoder.regionMatches();
        ss2[9] = StringDecoder.regionMatches(regionMatches30 * 2 % regionMatches30 != 0
                ? StringDecoder.regionMatches("", 41) : "", 66);
        int regionMatches31 = StringDecoder.regionMatches();
        ss2[10] = StringDecoder.regionMatches(regionMatches31 * 4 % regionMatches31 != 0
                ? StringDecoder.regionMatches("", 89)
                : "", 6);
        int regionMatches32 = StringDecoder.regionMatches();
        ss2[11] = StringDecoder.regionMatches(regionMatches32 * 4 % regionMatches32 != 0
                ? StringDecoder.regionMatches("", 123) : "",
                132);
        subscriberRegionsProjection = ss2;
        String[] ss3 = new String[8];
        int regionMatches33 = StringDecoder.regionMatches();
        ss3[0] = StringDecoder.regionMatches(regionMatches33 * 5 % regionMatches33 != 0
                ? StringSlicer.substring(21, "") : "",
                177);
        int regionMatches34 = StringDecoder.regionMatches();
        ss3[1] = StringDecoder.regionMatches(regionMatches34 * 2 % regionMatches34 != 0
                ? StringSlicer.substring(97, "") : "", 2);
        int regionMatches35 = StringDecoder.regionMatches();
        ss3[2] = StringDecoder.regionMatches(regionMatches35 * 4 % regionMatches35 != 0
                ? StringDecoder.regionMatches("", 45)
                : "", 142);
        int regionMatches36 = StringDecoder.regionMatches();
        ss3[3] = StringDecoder.regionMatches(regionMatches36 * 3 % regionMatches36 == 0 ? ""
                : StringSlicer.substring(108, ""), 5);
        int regionMatches37 = StringDecoder.regionMatches();
        ss3[4] = StringDecoder.regionMatches(regionMatches37 * 4 % regionMatches37 == 0 ? ""
                : StringDecoder.regionMatches("", 104), 3);
        int regionMatches38 = StringDecoder.regionMatches();
        ss3[5] = StringDecoder.regionMatches(regionMatches38 * 2 % regionMatches38 != 0
                ? StringSlicer.substring(51, "") : "", 705);
        int regionMatches39 = StringDecoder.regionMatches();
        ss3[6] = StringDecoder.regionMatches(regionMatches39 * 5 % regionMatches39 != 0
                ? StringSlicer.substring(80, "") : "", 58);
        int regionMatches40 = StringDecoder.regionMatches();
        ss3[7] = StringDecoder.regionMatches(regionMatches40 * 3 % regionMatches40 == 0 ? ""
                : StringSlicer.substring(33, ""), -13);
        statusStrings = ss3;
        String[] ss4 = new String[3];
        int regionMatches41 = StringDecoder.regionMatches();
        ss4[0] = StringDecoder.regionMatches(regionMatches41 * 3 % regionMatches41 == 0
                ? ""
                : StringSlicer.substring(84,
                ""), 567);
        int regionMatches42 = StringDecoder.regionMatches();
        ss4[1] = StringDecoder.regionMatches(regionMatches42 * 2 % regionMatches42 == 0 ? ""
                : StringDecoder.regionMatches("", 105), 73);
        int regionMatches43 = StringDecoder.regionMatches();
        ss4[2] = StringDecoder.regionMatches(regionMatches43 * 5 % regionMatches43 != 0
                ? StringSlicer.substring(13, "")
                : "", 6);
        countryStrings = ss4;
    }

    public static int getCountryId(LocationAlertActivity activity) {
        return activity.countryId;
    }

    public static boolean getCanReadAlerts(LocationAlertActivity activity) {
        return activity.canReadAlerts;
    }

    public static void callUpdateAlertViews(LocationAlertActivity activity) {
        activity.updateAlertViews();
    }

    public static boolean getCanReadTravelPlans(LocationAlertActivity activity) {
        return activity.canReadTravelPlans;
    }

    public static boolean callIsTravelPlanValid(LocationAlertActivity activity) {
        return activity.isTravelPlanValid();
    }

    public static LinearLayout getRegionContainer(LocationAlertActivity activity) {
        return activity.regionContainer;
    }

    public static String getCurrentCountry(LocationAlertActivity activity) {
        return activity.currentCountry;
    }

    public static LinearLayout getCountriesContainer(LocationAlertActivity activity) {
        return activity.countriesContainer;
    }

    public static boolean callIsRegionValid(LocationAlertActivity activity) {
        return activity.isRegionValid();
    }

    public static boolean callIsCountrySupported(LocationAlertActivity activity, String s) {
        try {
            return activity.isCountrySupported(s);
        } catch (LocationAlertActivity$IOException e) {
            return false;
        }
    }
}
