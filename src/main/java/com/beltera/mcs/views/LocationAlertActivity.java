/*
 * Drives the card location preference screen: it builds toggle rows for my location, my region and
 * international travel, loads regions, travel plans, the subscriber record and the card row
 * through cursor loaders 0 to 3, and turns the card row's capability integers into which rows are
 * visible, enabled and checked. A user change flows from a touched toggle through handleToggle and
 * preferencesChanged, which may show confirmation or GPS dialogs, to sendRequestData and the
 * controller. onData then reloads card details, or removes deleted regions and travel plans from
 * local storage once the server confirms. Shared fields such as alertType, locationName, the
 * capability flags, assetsList and the pending deletion ids connect these steps. assetsList and
 * the view references set in buildUserInterface must exist before loader results arrive, or
 * capability checks read as false and layout lookups fail.
 */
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
import com.beltera.mcs.views.transaction.TransactionUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.SharedCardUser;
import java.util.ArrayList;
import java.util.List;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;
import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.core.content.ContextCompat;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LocationAlertController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.database.SubscriberRegionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.travelplan.TravelPlanActivity;
import com.beltera.mcs.views.travelplan.TravelPlanDetailActivity;
import com.beltera.mcs.views.travelplan.TravelPlanUtility;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import androidx.activity.result.contract.ActivityResultContracts;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener {
    /**
     * Handled together with REQUEST_CHECK_SETTINGS (1) in onReceiveActivityResult: on return from
     * the location settings, the location change is replayed through preferencesChanged unless a
     * GPS prompt is still outstanding.
     */
    public static final int ACTIVITY_REQUEST_CODE_SETTING = 6000;
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Request 102 in onReceiveActivityResult only calls requestCardDetails, so the card row is
     * fetched again after the launched screen returns.
     */
    public static final int REQUEST_EDIT_HOME_COUNTRY = 102;
    /**
     * Same value as the request code used to launch AddRegionActivity and as the result code
     * treated as success for request 101 in onReceiveActivityResult.
     */
    public static final int RESPONSE_SUCCESS = 100;
    /**
     * Projection for loader 1 on SubscriberProvider; case 1 of onLoadFinished reads one decrypted
     * column of it into currentCountry.
     */
    static final String[] regionStrings;
    /**
     * Projection for loader 3 on SubscriberCountryProvider, whose rows become travelPlans.
     */
    static final String[] alertStrings;
    /**
     * Projection for loader 0 on SubscriberRegionsProvider; case 0 of onLoadFinished maps ten of
     * its columns onto each OndotSubscriberRegion.
     */
    static final String[] subscriberRegionsProjection;
    /**
     * Projection for loader 2 on CardsProvider, the card row whose capability integers
     * configureAlertState interprets.
     */
    static final String[] statusStrings;
    static final String[] countryStrings;
    /**
     * Filled from the card cursor in loader 2; on one API version isLocationSetByOtherUser
     * compares it with the user's unique subscriber credentials.
     */
    private String countryName;
    /**
     * Capability table loaded in buildUserInterface; each element is a Map holding a capability
     * type name and a numeric value. While it is null or empty, isReadableCapability and
     * isWritableCapability both return false, so every capability-driven row stays hidden or
     * disabled.
     */
    List<Object> assetsList;
    /**
     * Created empty in onCreate and refilled by fillAlreadyHaveCountries with one name per travel
     * plan. deleteCountryPlan removes an entry from it, and the travel plan screens receive it
     * after removeDuplicates.
     */
    private ArrayList<String> countryNames;
    /**
     * Set only by a touch on a toggle, and cleared once handleToggle has used it or when loader 2
     * delivers data. Programmatic setChecked calls from updateRow, disableOtherRow or
     * disableToggle therefore fire the change listener without sending a request.
     */
    private boolean hasRegionUpdates;
    /**
     * True after a touch-driven change of row 2 or row 1, false after row 0 or row 3;
     * updateLocationToggle passes its negation to startLocationService.
     */
    private boolean alertEnabled;
    /**
     * Replaced in buildUserInterface by an intent extra. Requests wrap it in new BigInteger, so it
     * must hold a decimal integer string or those calls throw, and the loaders append it to their
     * selection text.
     */
    private String locationName = StringSlicer.substring(1175, "");
    private LinearLayout footerLayout;
    /**
     * Both view fields are reassigned by every getRow call, so after several rows are built they
     * refer to the last row created, not to a particular row.
     */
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
    /**
     * Rebuilt by loader 0. addRegion, showDeleteRegionDialog and deleteRegion index into it with
     * the tags that fillAlreadyHaveRegions assigned, so its order must match the rows on screen.
     */
    private ArrayList<OndotSubscriberRegion> regions;
    /**
     * Set before each save request, and by requestCardDetails when card details are pending or
     * needed; while true, preferencesChanged drops further toggle changes. onData clears it when
     * one particular operation succeeds.
     */
    private boolean isSaving = false;
    /**
     * Travel plan id waiting for the server to confirm a delete; -1 means none. On success onData
     * deletes the matching local SubscriberCountryProvider rows, and a failure response or onError
     * resets it to -1.
     */
    private int pendingRemovalId = -1;
    /**
     * deleteRegion stores the region id here, not a list position. On success onData deletes the
     * matching local SubscriberRegionsProvider rows; -1 means nothing is pending.
     */
    private int pendingRowIndex = -1;
    /**
     * Filled for the current card by getTravelPlanSharedUserData; a non-empty list makes
     * preferencesChanged show the shared-card impact warning before saving.
     */
    ArrayList<SharedCardUser> sharedCardUsers = new ArrayList<>();
    /**
     * Read by isLocationSetByOtherUser only while alertAccessGranted is false; loader 2 sets it
     * from flag 0x02 of the card's international column on one branch of the API version check.
     */
    private boolean alertAccessFallback = false;
    /**
     * Reset by setViewsIds and set by loader 2 when the card's controlling destination belongs to
     * a restricted shared card user; it is passed on to TravelPlanUtility.editHomeCountry.
     */
    boolean controlsDirty = false;
    /**
     * Computed per card row in loader 2, either from a 0x02 flag or from comparing a string
     * column; it feeds isLocationSetByOtherUser and the subtitle choice in disableOtherRow.
     */
    private boolean alertAccessGranted = false;
    /**
     * Read capability for the location rows: getRow hides rows 0 and 3 without it, and the
     * learn-more menu only offers the location tip with it.
     */
    private boolean canReadAlerts = false;
    /**
     * Read capability that controls visibility of the region toggle, the add-region row and each
     * existing region row, and whether the region tip is offered.
     */
    private boolean alertsEnabled = false;
    /**
     * Read capability for international travel: without it row 1, the add-country row and each
     * travel plan row are hidden, and travel plan rows get no click listener.
     */
    private boolean canReadTravelPlans = false;
    private boolean canWriteLocationMode = false;
    /**
     * Write capability for regions: enables the row 2 toggle and the add, edit and delete
     * listeners on region rows, and lets preferencesChanged save key 2.
     */
    private boolean regionEnabled = false;
    /**
     * Write capability for international travel: enables the row 1 toggle and the add-country
     * listener, and lets preferencesChanged save key 1.
     */
    private boolean internationalEnabled = false;
    private String pendingCountry;
    /**
     * Stays -1 until loader 2 reads the card's country id; it is passed as an extra to the region
     * and travel plan screens and used to look up the country name and preferred timezone.
     */
    private int countryId = -1;
    /**
     * Set when the travel plan screen is opened while a SystemConfig feature is on; a result of
     * 100 for request 101 then triggers the app rating prompt and clears it.
     */
    private boolean isSearchActive;
    /**
     * While true, addRegion and addTravelPlan do nothing; configureAlertState, onError and the
     * failure branch of onData clear it.
     */
    private boolean busy;
    /**
     * Consulted before starting the location service or prompting for GPS; configureAlertState
     * clears it at the end of every run.
     */
    private boolean isPermissionDenied;
    /**
     * Set after the region screen returns result 111 so the following requestCardDetails marks the
     * screen as saving; a toggle touch clears it.
     */
    private boolean cardDetailsPending;
    /**
     * Records that a GPS prompt is outstanding; showAlertToEnableGPS stores its last argument
     * here. While true, returning from settings does not replay the location change, and a
     * matching success in onData re-prompts when location services are still off.
     */
    private boolean enableGpsRequested;
    /**
     * Decrypted value from the subscriber record; isCurrentDevice compares it with this device's
     * unique id to decide whether this device is the one sharing location.
     */
    private String currentCountry;
    /**
     * Rebuilt by loader 3 and possibly sorted. Country rows, the delete dialog and
     * deleteCountryPlan all index into it by position, so the rows must be rebuilt whenever it
     * changes.
     */
    private ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<>();
    private boolean confirmationShown;
    /**
     * Read from the launching intent. 5 selects alert resources, bitmaps and request keys
     * throughout; any other value selects the control variants, and 6 additionally enables the
     * travel plan and other-user checks.
     */
    private int alertType = -1;
    private String cardName;
    boolean dataLoaded;
    /**
     * Attached to the right title bar icon in buildUserInterface to open the learn-more popup.
     */
    View.OnClickListener menuClickListener = this::showLearnMoreMenu;
    boolean selectionChanged;
    @SuppressLint("ClickableViewAccessibility")
    View.OnTouchListener touchListener = this::handleTouch;
    /**
     * Attached to every toggle in getRow; handleToggle only acts on it after a touch.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = this::handleToggle;
    /**
     * Opens AddRegionActivity; attached to the add-region arrow and to the title and edit icon of
     * each existing region row.
     */
    View.OnClickListener backClickListener = this::addRegion;
    /**
     * Attached to the add-country row only when international writes are allowed and the card
     * supports the feature.
     */
    View.OnClickListener featureClickListener = this::addTravelPlan;
    View.OnClickListener addRegionListener = this::showDeleteCountryPlanDialog;
    ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Attached to the arrow of each existing region row to confirm and then delete that region.
     */
    View.OnClickListener deleteClickListener = this::showDeleteRegionDialog;
    View.OnClickListener homeBackStackListener;
    View.OnClickListener countryPickerClickListener;

    // Encoded string tables, decoded once at class load.
    static {
        String[] ss = new String[4];
        // Every entry of these arrays is produced by StringDecoder.regionMatches from a
        // seed-selected source and a fixed offset; the first four arrays are handed to
        // onCreateLoader as cursor projections.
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

    /**
     * Static accessors expose private state to code holding an activity reference; inside this
     * class the learn-more menu listener reads the read capabilities and the travel plan list
     * through them.
     */
    public static int getCountryId(LocationAlertActivity activity) {
        return activity.countryId;
    }

    public static boolean getCanReadAlerts(LocationAlertActivity activity) {
        return activity.canReadAlerts;
    }

    /**
     * Rebuilds the toggle rows through updateLocationToggle2, picking the other-user variants when
     * they apply.
     */
    public static void callUpdateAlertViews(LocationAlertActivity activity) {
        activity.updateLocationToggle2();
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

    /**
     * Returns true only when the given string equals this device's unique id; an exception of the
     * caught type becomes false.
     */
    public static boolean callIsCountrySupported(LocationAlertActivity activity, String s) {
        try {
            return activity.isCurrentDevice(s);
        } catch (LocationAlertActivity$IOException e) {
            return false;
        }
    }

    /**
     * Runs before the toggle handles the touch: it marks the next checked change as user driven
     * for handleToggle and clears cardDetailsPending. Returning false leaves the event unconsumed,
     * so the toggle still flips normally.
     */
    private boolean handleTouch(View v, MotionEvent event){
        try{
            hasRegionUpdates = true;
            cardDetailsPending = false;
        }catch (LocationAlertActivity$IOException iox){
        }

        return false;
    }


    /**
     * Rebuilds the toggle rows from a resource string array. updateLocationToggle2 passes true
     * only for alertType 6 with location set by another user, which selects the other-user
     * variants; buildUserInterface passes false.
     */
    private void populateRows(boolean cardBasedOnOtherUser){
        Resources resources = getResources();
        String[] rowOptions = null;

        // Four arrays in all: other-user or normal, each in an alert (alertType 5) or control
        // variant.
        if (cardBasedOnOtherUser){
            if (alertType == 5){
                rowOptions = resources.getStringArray(R.array.app_cards_locationAlertListForOtherUser_values);
            }else{
                rowOptions = resources.getStringArray(R.array.app_cards_locationControlListForOtherUser_values);
            }
        }else{
            if (alertType == 5){
                rowOptions = resources.getStringArray(R.array.app_cards_alertListArray_values);
            }else{
                rowOptions = resources.getStringArray(R.array.app_cards_controlListArray_values);
            }
        }
        
        // Both layouts are emptied first so a rebuild after new capabilities arrive does not
        // duplicate rows.
        alertTypeLayout.removeAllViews();
        internationalAlertTypeLayout.removeAllViews();

        // The country row is hidden here and shown again only by updateCountryLayout, which getRow
        // calls while building the international row.
        View countryLayout = findViewById(R.id.country_layout);
        countryLayout.setVisibility(View.GONE);

        // Each option is matched case-insensitively against resource strings to choose its row
        // type: 0 my location, 3 location held by another user, 2 region, 1 international. An
        // option matching none adds no row.
        for (String currentRowOption: rowOptions) {

                if (currentRowOption.equalsIgnoreCase(getString(R.string.my_location))) {
                    alertTypeLayout.addView(getRow(StringSlicer.substring(441, ""), currentRowOption, 0));
            }else if (currentRowOption.equalsIgnoreCase(getString(R.string.my_location_different_user))) {
                    alertTypeLayout.addView(getRow(StringSlicer.substring(529, ""), currentRowOption, 3));
            }else if (currentRowOption.equalsIgnoreCase(getString(R.string.my_region))) {
                    alertTypeLayout.addView(getRow(StringSlicer.substring(16, ""), currentRowOption, 2));
            }else if (currentRowOption.equalsIgnoreCase(getString(R.string.international)) || currentRowOption.equalsIgnoreCase(getString(R.string.international_transactions))) {
                    /*
                     * International rows go to the international layout.
                     */
                    internationalAlertTypeLayout.addView(getRow(StringSlicer.substring(48, ""), currentRowOption, 1));
            }
            }
    }

    /**
     * Opens the detail screen for the travel plan stored in the clicked view's tag, as
     * getTravelPlanItemRow stores it; a view tagged with anything else is ignored.
     */
    private void onLandingButtonClick(View button){
        if (button.getTag() instanceof OndotSubscriberTravelPlan){
            OndotSubscriberTravelPlan selectedPlan = (OndotSubscriberTravelPlan)button.getTag();
            goToMyTravelPlan(selectedPlan);
        }
    }


    /**
     * True when at least one travel plan is loaded; a null list counts as empty.
     */
    private boolean isTravelPlanValid() {
        return travelPlans != null && !travelPlans.isEmpty();
    }

    /**
     * True when at least one region is loaded; a null list counts as empty.
     */
    private boolean isRegionValid() {
        return regions != null && !regions.isEmpty();
    }

    /**
     * Matches the given value against OnDotApiUtils.getDeviceUniqueId; null never matches.
     * configureAlertState passes currentCountry here to decide whether this device is the one
     * sharing location.
     */
    private boolean isCurrentDevice( String validationToken){
        String currentDeviceToken = OnDotApiUtils.getDeviceUniqueId(this);

        return ( (validationToken != null) && (validationToken.equals(currentDeviceToken)));

    }

    /**
     * Opens the home country editor through TravelPlanUtility with locationName and controlsDirty;
     * exceptions of the caught type are dropped.
     */
    private void onHomeCountryClicked(View v){
        try{
            TravelPlanUtility.editHomeCountry(this, locationName, controlsDirty);
        }catch (LocationAlertActivity$IOException iox){
        }
    }

    /**
     * Handles taps on the add-region row and on existing region rows. It proceeds only when the
     * region toggle (tag 2) reads as checked and nothing is busy, then checks Google Play services
     * before opening AddRegionActivity for a new region or for the tapped one.
     */
    private void addRegion(View v){
        confirmationShown = false;
        if( this.isFeatureEnabled(alertTypeLayout, 2)){
            if( (!busy)){
                int regionIndex = -1;

                // The tag is -1 for the add row and the region's list index for existing rows, as
                // getRow sets it from fillAlreadyHaveRegions; a tag that is not an integer would
                // make parseInt throw.
                regionIndex = Integer.parseInt(v.getTag().toString());

                /*
                 * Check if the play services is available to be used
                 */
                GoogleApiAvailability googleAvailability = GoogleApiAvailability.getInstance();
                // Any result other than ConnectionResult.SUCCESS goes to showPlayServicesError and
                // no screen opens.
                int configError = googleAvailability.isGooglePlayServicesAvailable(getApplicationContext());

                if(configError == ConnectionResult.SUCCESS){
                    /*
                     * If the user is allowed to add more regions, continue with the operation
                     */
                    boolean continueOperation = true;

                    /*
                     * Check if number of regions is over the max allowed and the region being added is new
                     */
                    if ( (regionIndex == -1) && (regions.size() >= getResources().getInteger(R.integer.app_cards_maxAllowedRegions_value)) ){
                        // Example: with a resource limit of 5 and five regions loaded, tapping the
                        // add row shows the threshold message formatted with 5 and opens nothing.
                        // Editing an existing region is never limited.
                        continueOperation = false;


                        String errText = String.format(getString(R.string.app_location_addRegionErrorOnthreshold_text), getResources().getInteger(R.integer.app_cards_maxAllowedRegions_value));
                        String title = getString(R.string.app_appName_value);

                        showBlockingMessage(null, title, errText, getString(R.string.app_global_ok_text), null, null);
                    }

                    if (continueOperation){
                        // Both launches use request code 100 so the result reaches case 100 of
                        // onReceiveActivityResult; a new region carries the card's countryId, an
                        // edited one carries the OndotSubscriberRegion itself.
                        if (regionIndex == -1){
                            Intent editRegionActivity = new Intent(LocationAlertActivity.this, AddRegionActivity.class);
                            editRegionActivity.putExtra(StringSlicer.substring(175, ""), alertType);
                            editRegionActivity.putExtra(StringSlicer.substring(5, ""), locationName);
                            editRegionActivity.putExtra(StringSlicer.substring(4, ""), cardName);
                            editRegionActivity.putExtra(StringSlicer.substring(26, ""), countryId);

                            getStartActivityForResultWrapper().launch(editRegionActivity, 100, this);

                        }else{
                            // An index past the end of the current list, possible if the list was
                            // reloaded after the rows were built, is ignored.
                            if (regionIndex < this.regions.size() ){
                                Intent editRegionActivity = new Intent(LocationAlertActivity.this, AddRegionActivity.class);
                                editRegionActivity.putExtra(StringSlicer.substring(2091, ""), alertType);
                                editRegionActivity.putExtra(StringSlicer.substring(5, ""), locationName);
                                editRegionActivity.putExtra(StringSlicer.substring(171, ""), cardName);
                                editRegionActivity.putExtra(StringSlicer.substring(192, ""), regions.get(regionIndex));

                                getStartActivityForResultWrapper().launch(editRegionActivity, 100, this);
                            }
                        }
                    }
                }else{
                    showPlayServicesError(configError, false, false);
                }
            }
        }
    }

    /**
     * Handles taps on the add-country row. It proceeds only when the international toggle (tag 1)
     * reads as checked and nothing is busy, and opens InternationalTravelPlan unless the limit
     * from getMaxTravelEventAllowedCount is reached.
     */
    private void addTravelPlan(View v){
        confirmationShown = false;
        // The count comes from TravelPlanHelper given the loaded list size and is stored back
        // before being compared with the limit.
        int travelPlanCount = TravelPlanHelper.getNumberOfTravelPlan(this, travelPlans.size());
        TravelPlanHelper.setNumberOfTravelPlan(this, travelPlanCount);

        if( this.isFeatureEnabled(internationalAlertTypeLayout, 1) ){
            if( (!busy)){
                int maxTraCount = getMaxTravelEventAllowedCount();
                // Example: with a limit of 3 and a count of 3, the threshold message shows 3 and
                // no screen opens.
                if( travelPlanCount >= maxTraCount){
                    final String errText = String.format(getString(R.string.app_location_addTravelPlanErrorOnthreshold_text), maxTraCount);
                    final String title = getString(R.string.app_appName_value);

                    showBlockingMessage(null, title, errText, getString(R.string.app_global_ok_text), null, null);
                }else {
                    Intent intent = new Intent(LocationAlertActivity.this, InternationalTravelPlan.class);
                    intent.putExtra(StringDecoder.regionMatches("", 43), alertType);
                    // REORDER_TO_FRONT brings an existing InternationalTravelPlan instance forward
                    // instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra(StringDecoder.regionMatches("", 741), locationName);
                    intent.putExtra(StringDecoder.regionMatches("", 117), countryId);
                    SystemConfig config = SystemConfig.getSharedInstance(getApplicationContext());
                    if (config.isFeatureEnable(StringDecoder.regionMatches("", 3) ) ){
                        // Remembered so that a successful result for request 101 triggers the app
                        // rating prompt.
                        isSearchActive  = true;
                    }
                    intent.putExtra(StringDecoder.regionMatches("", 4), true);
                    intent.putExtra(StringDecoder.regionMatches("", -37), cardName);
                    /*
                     * Remove the duplicates from the list
                     */
                    countryNames = (ArrayList<String>) removeDuplicates(countryNames);
                    intent.putStringArrayListExtra(StringDecoder.regionMatches("", 99), countryNames);
                    // Request code 101: a result of 100 reloads card details in
                    // onReceiveActivityResult.
                    getStartActivityForResultWrapper().launch(intent, 101, this);
                }
            }
        }
    }

    /**
     * Confirms deleting a travel plan. The view tag is parsed as a travelPlans index both for the
     * name shown here and, when Yes is tapped, for deleteCountryPlan, which re-reads the tag at
     * that moment.
     */
    private void showDeleteCountryPlanDialog(final View view) {
        OndotSubscriberTravelPlan country = travelPlans.get(Integer.parseInt(view.getTag().toString()));
        String countryName = country != null ? country.getCountryName() : "";
        
        DialogClickListener listener = new DialogClickListener(){

            @Override
            public void onButton1Click() {
                deleteCountryPlan(Integer.parseInt(view.getTag().toString()));
            }

        };
        String title = getString(R.string.app_appName_value);
        String msg = getString(R.string.app_region_confirmDelete_text);
        msg = String.format(msg, countryName);
        showBlockingMessage(listener, title, msg, getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
        
    }
    private String curentCountry;
    boolean compatibleAndroid;


    // Column names and log tags are kept encoded and decoded at runtime by StringSlicer.
    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor cursor) {
        // The base class sees the cursor first; a null cursor is ignored for every loader id.
        super.onLoadFinished(loader, cursor);
        if (cursor != null) {
            // Loader ids: 0 regions, 1 subscriber record, 2 card row, 3 travel plans. Cases 0 and
            // 3 both restart loader 2 afterwards, so configureAlertState, which runs from case 2,
            // always sees the lists that were just loaded.
            switch (loader.getId()) {
                case 0:
                    // The list object is kept and cleared rather than replaced, so references held
                    // elsewhere see the new contents.
                    if (regions == null) {
                        regions = new ArrayList<>();
                    }
                    regions.clear();
                    while (cursor.moveToNext()) {
                        OndotSubscriberRegion region = new OndotSubscriberRegion();
                        region.setCardId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6, ""))));
                        region.setRegionId(cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(134, ""))));
                        region.setRegionType(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-15, ""))));
                        region.setRegionName(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1435, ""))));
                        region.setCountryId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-46, ""))));
                        region.setStateCode(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-43, ""))));
                        region.setLatitude(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(4, ""))));
                        region.setLongitude(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(63, ""))));
                        region.setRadiusOfCircle(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5, ""))));
                        region.setPoligonData(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(595, ""))));
                        regions.add(region);
                    }
                    // A failed restart is only logged; the new region list is kept but the rows
                    // are not redrawn until loader 2 next runs.
                    try{
                        restartLoader(new int[]{2},  new Bundle());
                    }catch(Exception ex){
                        logger.error(StringSlicer.substring(189, ""),  ex.getMessage());
                    }
                    break;
                case 1:
                    while (cursor.moveToNext()) {
                        if(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(143, ""))) != null){
                             // When the checked column is non-null, a decrypted column value is
                             // stored; over several rows, the last such row wins.
                             currentCountry = OnDotCryptoUtils.decryptData(null, cursor.getString(cursor.getColumnIndex(StringSlicer.substring(735, ""))), this);
                        }
                    }
                    break;
                case 2:
                    // Clearing the touch flag means checked changes made while rows are rebuilt
                    // below are not sent as user changes.
                    hasRegionUpdates = false;
                    while (cursor.moveToNext()) {
                        String card = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-97, "")));
                        String regionId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-1, "")));
                        String regionType = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1003, "")));
                        countryName = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1209, "")));
                        countryId = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(18, "")));
                        int enableAlerts = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(1525, "")));
                        int isInternationalEnable = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(-10, "")));
                        int autoAlert = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(301, "")));
                        int smsNotification = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(3, "")));
                        int voiceNotification = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(4, "")));
                        int wakeupNotification = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(203, "")));
                        String supportedFeatures = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(78, "")));
                        // The features JSON becomes a map whose card list configures
                        // CardSupportedConfig; if parsing fails the error is logged and the
                        // configuration is not updated.
                        if (supportedFeatures != null) {
                            try {
                                Map<String, Object> supportedFeatureMap = OndotJSONUtils.toMap(supportedFeatures);
                                ArrayList cards = (ArrayList) supportedFeatureMap.get(StringSlicer.substring(-6, ""));
                                CardSupportedConfig.getSharedInstance(this).setConfig(cards);
                            } catch (IOException ex) {
                                logger.error(StringSlicer.substring(93, ""), ex.getMessage());
                            }
                        }
                        String controlingDestination = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(32, "")));
                        // An empty or null controlling destination leaves controlsDirty as it was;
                        // a non-integer value would make parseInt throw.
                        if(!TextUtils.isEmpty(controlingDestination)){
                            if(OnDotAppUtils.isRestrictedSharedCardUser(Integer.parseInt(controlingDestination))){
                                controlsDirty = true;
                            }
                        }
                        // Alert type 5 is checked against the alert capability bitmaps, all others against the auth ones
                        if (alertType == 5) {
                            int readBitmap = getResources().getInteger(R.integer.app_supportedfeature_AlertReadCapabilityBitmap_value);
                            int writeBitmap = getResources().getInteger(R.integer.app_supportedfeature_AlertWriteCapabilityBitmap_value);
                            // For type 5, write capabilities come from the autoAlert column and
                            // read capabilities from voiceNotification, both against the alert
                            // bitmaps; the else branch uses smsNotification and wakeupNotification
                            // against the auth bitmaps.
                            regionEnabled = isWritableCapability(autoAlert, writeBitmap, StringSlicer.substring(4, ""));
                            canWriteLocationMode0 = isWritableCapability(autoAlert, writeBitmap, StringSlicer.substring(177, ""));
                            internationalEnabled = isWritableCapability(autoAlert, writeBitmap, StringSlicer.substring(102, ""));
                            alertsEnabled = isReadableCapability(voiceNotification, readBitmap, StringSlicer.substring(-79, ""));
                            canReadAlerts = isReadableCapability(voiceNotification, readBitmap, StringSlicer.substring(-31, ""));
                            canReadTravelPlans = isReadableCapability(voiceNotification, readBitmap, StringSlicer.substring(84, ""));
                            // The value from enableAlerts is always overwritten in one of the two
                            // version branches that follow.
                            alertAccessGranted = OnDotApiUtils.isFlagSet(enableAlerts, 0x02);
                            if (savedAPIVersion.equalsIgnoreCase(StringSlicer.substring(3, ""))){
                                alertAccessGranted = OnDotApiUtils.isFlagSet(isInternationalEnable, 0x02);
                            } else {
                                // On other versions access comes from comparing a string column
                                // case-insensitively with a fixed value, and flag 0x02 of the
                                // international column becomes the fallback that
                                // isLocationSetByOtherUser reads.
                                String openModifyImplicitZones = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1323, "")));
                                boolean isEnableAlert = false;
                                if (openModifyImplicitZones != null && openModifyImplicitZones.equalsIgnoreCase(StringSlicer.substring(2223, ""))) {
                                    isEnableAlert = true;
                                }
                                alertAccessGranted = isEnableAlert;
                                alertAccessFallback = OnDotApiUtils.isFlagSet(isInternationalEnable, 0x02);
                            }
                        } else {
                            int readBitmap = getResources().getInteger(R.integer.app_supportedfeature_AuthReadCapabilityBitmap_value);
                            int writeBitmap = getResources().getInteger(R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value);
                            regionEnabled = isWritableCapability(smsNotification, writeBitmap, StringSlicer.substring(3, ""));
                            canWriteLocationMode0 = isWritableCapability(smsNotification, writeBitmap, StringSlicer.substring(6, ""));
                            internationalEnabled = isWritableCapability(smsNotification, writeBitmap, StringSlicer.substring(33, ""));
                            alertsEnabled = isReadableCapability(wakeupNotification, readBitmap, StringSlicer.substring(3, ""));
                            canReadAlerts = isReadableCapability(wakeupNotification, readBitmap, StringSlicer.substring(4, ""));
                            canReadTravelPlans = isReadableCapability(wakeupNotification, readBitmap, StringSlicer.substring(5, ""));
                            if (savedAPIVersion.equalsIgnoreCase(StringSlicer.substring(152, ""))){
                                alertAccessGranted = OnDotApiUtils.isFlagSet(isInternationalEnable, 0x02);
                            } else {
                                String openAMPS = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(91, "")));
                                boolean isEnableAlert = false;
                                if (openAMPS != null && openAMPS.equalsIgnoreCase(StringSlicer.substring(-72, ""))) {
                                    isEnableAlert = true;
                                }
                                alertAccessGranted = isEnableAlert;
                                alertAccessFallback = OnDotApiUtils.isFlagSet(isInternationalEnable, 0x02);
                            }
                        }
                        // Rows are rebuilt before configureAlertState so getRow reads the
                        // capability flags just computed, and shared users are loaded before the
                        // dialog logic checks sharedCardUsers.
                        updateLocationToggle2();
                        getTravelPlanSharedUserData(card);
                        String planId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5, "")));
                        String pAlertType = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(3, "")));
                        try {
                            // The order is fixed: configureAlertState reads index 0 as the alert
                            // state, 1 as the auth state, 2 and 3 as alert and auth write
                            // capabilities, 4 and 5 as alert and auth read capabilities.
                            int[] levels = new int[6];
                            levels[0] = enableAlerts;
                            levels[1] = isInternationalEnable;
                            levels[2] = autoAlert;
                            levels[3] = smsNotification;
                            levels[4] = voiceNotification;
                            levels[5] = wakeupNotification;
                            // Arguments pass positionally: regionId, regionType, planId and
                            // pAlertType arrive as alertStateString, alertCapabilityString,
                            // intlAlertStateString and cardTitle; updateCardNumber then gets
                            // cardTitle as the type code, regionId as the number, planId as the
                            // issuer and regionType as the holder-name text.
                            configureAlertState(regionId, regionType, planId, levels, alertAccessGranted, pAlertType);
                        } catch (NullPointerException ex) {
                            logger.error(StringSlicer.substring(4, ""), ex.getMessage());
                        }
                    }
                    break;
                case 3:
                    if(travelPlans == null){
                        travelPlans = new ArrayList<>();
                    }
                    // The list is cleared before refilling, so a plan deleted on the server
                    // disappears once its row is gone from the provider.
                    travelPlans.clear();
                    while (cursor.moveToNext()) {
                        OndotSubscriberTravelPlan usp = new OndotSubscriberTravelPlan();
                        usp.setCardId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6, ""))));
                        usp.setTravelPlanId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(10, ""))));
                        String statusId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(30, "")));
                        // The stored status id is replaced by its display label from the asset
                        // table.
                        usp.setStatus(getDisplayLabels(statusId));
                        usp.setStartDate(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(171, ""))));
                        usp.setEndDate(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(4, ""))));
                        usp.setContactPhonenumber(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(3, ""))));
                        usp.setMessageCode(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(24, ""))));
                        TravelPlanHelper.fillTravelPlanDestination(this, usp, compatibleAndroid);
                        travelPlans.add(usp);
                    }
                    // Plans are sorted by country name unless a SystemConfig feature is on, in
                    // which case the cursor order is kept.
                    if (!SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringSlicer.substring(-11, ""))) {
                        Collections.sort(travelPlans, (first, second) -> compareCountries(first, second));
                    }
                    try {
                        restartLoader(new int[]{2},  new Bundle());
                    }catch(Exception ex){
                        logger.error(StringSlicer.substring(5, ""), ex.getMessage());
                    }
                    break;
            }
        }
    }
    /**
     * Registered during field initialisation, early enough for registerForActivityResult; results
     * from TravelPlanDetailActivity arrive in handleTravelPlanResult.
     */
    ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleTravelPlanResult);

    /**
     * Sends a toggle change only when a touch set hasRegionUpdates. The toggle's tag is the row
     * type (0 location, 1 international, 2 region, 3 other user), passed to preferencesChanged as
     * the key with mine true; the flag is then cleared so the next programmatic change is ignored.
     */
    private void handleToggle(CompoundButton buttonView, boolean isChecked) {
        if(hasRegionUpdates) {
            int pushType = java.lang.Integer.parseInt(buttonView.getTag().toString());

            if (pushType == 2 || pushType == 1) {
                alertEnabled = true;
            } else {
                alertEnabled = false;
            }

            preferencesChanged(buttonView, pushType, isChecked, true, false);

            hasRegionUpdates = false;
        }
    }

    /**
     * Any result other than RESULT_OK leaves the screen as it is; RESULT_OK reloads card details.
     */
    private void handleTravelPlanResult(ActivityResult result) {
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            requestCardDetails();
        }
    }

    /**
     * Opens TravelPlanDetailActivity for one plan through activityLauncher, after resetting the
     * stored travel plan count to 0. It passes alertType, locationName, countryId, a false flag,
     * cardName, the deduplicated countryNames and the plan itself.
     */
    private void goToMyTravelPlan(OndotSubscriberTravelPlan _ondotSubscriberTravelPlan) {
        TravelPlanHelper.setNumberOfTravelPlan(this, 0);

        Intent i = new Intent(this, TravelPlanDetailActivity.class);
        // extra keys are decoded at runtime
        int keySeed = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(keySeed * 5 % keySeed != 0
                ? StringSlicer.substring(101, "") : "", 135), alertType);
        int keySeed1 = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(keySeed1 * 4 % keySeed1 != 0
                ? StringSlicer.substring(47, "") : "", -5), locationName);
        int keySeed2 = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(keySeed2 * 2 % keySeed2 != 0
                ? StringDecoder.regionMatches("", 1) : "", 1769), countryId);
        int keySeed3 = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(keySeed3 * 3 % keySeed3 != 0
                ? StringDecoder.regionMatches("", 21) : "", 4), false);
        int keySeed4 = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(keySeed4 * 3 % keySeed4 != 0
                ? StringDecoder.regionMatches("", 43) : "", 3), cardName);

        LocationAlertActivity activity;
        if (Integer.parseInt("") != 0) {
            activity = null;
        } else {
            activity = this;
        }
        // The shared list is deduplicated in place before it is attached to the intent.
        activity.countryNames = (ArrayList<String>) activity.removeDuplicates(countryNames);

        int keySeed5 = StringDecoder.regionMatches();
        i.putStringArrayListExtra(StringDecoder.regionMatches(keySeed5 * 2 % keySeed5 != 0
                ? StringDecoder.regionMatches("", 62) : "", 4), countryNames);
        int keySeed6 = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(keySeed6 * 2 % keySeed6 != 0
                ? StringSlicer.substring(103, "") : "", 86), _ondotSubscriberTravelPlan);
        activityLauncher.launch(i);
    }

    /**
     * Fills two entries of a region or international request. position is the bit number, 5 for
     * region and 7 for international as sendRequestData passes it. The first key always gets
     * getBitmapValue(position); the second gets the same value when isPlastic, the new toggle
     * state, is true and 0 when false. alertType 5 uses another key pair. The map is changed in
     * place and returned.
     */
    private Map<String, Object> putCardImages(Map<String, Object> cardImages,
                                              boolean isPlastic,
                                              int position) {
        if(alertType == 5) {
            int keySeed = StringSlicer.substring();
            cardImages.put(StringSlicer.substring(3, keySeed * 3 % keySeed == 0 ? ""
                    : StringSlicer.substring(29, "")), com.beltera.mcs.utils.OnDotApiUtils.getBitmapValue(position));

            if(isPlastic) {
                int keySeed1 = StringSlicer.substring();
                cardImages.put(StringSlicer.substring(38, keySeed1 * 4 % keySeed1 != 0
                        ? StringSlicer.substring(17, "") : ""), com.beltera.mcs.utils.OnDotApiUtils.getBitmapValue(position));
            } else {
                int keySeed1 = StringSlicer.substring();
                cardImages.put(StringSlicer.substring(1643, keySeed1 * 2 % keySeed1 == 0 ? ""
                        : StringDecoder.regionMatches("", 125)), 0);
            }
        } else {
            int keySeed = StringSlicer.substring();
            cardImages.put(StringSlicer.substring(171, keySeed * 2 % keySeed != 0
                    ? StringDecoder.regionMatches("", 12) : ""), com.beltera.mcs.utils.OnDotApiUtils.getBitmapValue(position));

            if(isPlastic) {
                int keySeed1 = StringSlicer.substring();
                cardImages.put(StringSlicer.substring(765, keySeed1 * 2 % keySeed1 != 0
                        ? StringDecoder.regionMatches("", 83) : ""), com.beltera.mcs.utils.OnDotApiUtils.getBitmapValue(position));
            } else {
                int keySeed1 = StringSlicer.substring();
                cardImages.put(StringSlicer.substring(3, keySeed1 * 5 % keySeed1 != 0
                        ? StringSlicer.substring(52, "") : ""), 0);
            }
        }

        return cardImages;
    }

    /**
     * Writes the card header: the number view gets the card type, a prefix string and the last
     * digits, and its content description gets the card type, the ending-in placeholder string and
     * the digits in AtmCardEndingNumber's form. The card type comes from AssetsSingleton using
     * issuer and cardTypeCode.
     */
    private void updateCardNumber(String cardTypeCode, String cardNumber,
                                  String issuer, String errorMessage) {
        if(cardNumber != null) {
            TextView txtCardNumber;
            String cardNumberWithoutSpaces = cardNumber.replace(" ", "");

            // Example: '4111 1111 1111 1234' loses its spaces to 16 digits and keeps '1234'; a
            // five-character value such as '12345' is kept whole because the test is length
            // greater than 5.
            if(cardNumberWithoutSpaces.length() > 5)  {
                cardNumberWithoutSpaces = cardNumberWithoutSpaces.substring(cardNumberWithoutSpaces.length() - 4, cardNumberWithoutSpaces.length());
            }

            int txtCardNumberId = com.beltera.mcs.R.id.txtCardNumber;
            String marker = "";
            int guard = Integer.parseInt("");
            String marker1 = "";
            StringBuilder builder;
            String marker2;
            int step;
            // card number text: card type, prefix and last digits
            if (guard != 0) {
                step = 7;
                txtCardNumber = null;
                builder = null;
                marker2 = "";
            } else {
                txtCardNumber = (TextView) findViewById(txtCardNumberId);
                builder = new StringBuilder();
                marker2 = "";
                step = 13;
            }
            String cardType;
            if (step != 0) {
                cardType = AssetsSingleton.getCardType(getApplicationContext(), issuer, cardTypeCode);
                marker2 = "";
                step = 0;
            } else {
                step += 4;
                cardType = null;
            }
            int prefixResId;
            Context context;
            if (Integer.parseInt(marker2) != 0) {
                step += 11;
                prefixResId = 1;
                context = null;
            } else {
                // The visible text is assembled as card type, then the prefix resource, then the
                // digits.
                builder.append(cardType);
                prefixResId = com.beltera.mcs.R.string.app_card_number_prefix_text;
                step += 11;
                context = this;
                marker2 = "";
            }
            if (step != 0) {
                builder.append(context.getString(prefixResId));
                builder.append(cardNumberWithoutSpaces);
                marker2 = "";
                step = 0;
            } else {
                step += 14;
            }
            AppCompatActivity activity;
            if (Integer.parseInt(marker2) != 0) {
                step += 8;
                activity = null;
                marker1 = marker2;
            } else {
                txtCardNumber.setText(builder.toString());
                step += 3;
                activity = this;
            }
            // content description: card type, "ending in" and the digits separated for accessibility
            View descriptionView;
            StringBuilder descriptionBuilder;
            int step1;
            if (step != 0) {
                descriptionView = activity.findViewById(txtCardNumberId);
                descriptionBuilder = new StringBuilder();
                step1 = 0;
            } else {
                step1 = step + 5;
                descriptionView = null;
                descriptionBuilder = null;
                marker = marker1;
            }
            String descriptionCardType;
            if (Integer.parseInt(marker) != 0) {
                step1 += 5;
                descriptionCardType = null;
            } else {
                descriptionCardType = AssetsSingleton.getCardType(getApplicationContext(), issuer, cardTypeCode);
                step1 += 10;
            }
            int endingInResId;
            Context context1;
            if (step1 != 0) {
                descriptionBuilder.append(descriptionCardType);
                endingInResId = com.beltera.mcs.R.string.app_global_placeholderEndingIn_text;
                context1 = this;
            } else {
                endingInResId = 1;
                context1 = null;
            }
            descriptionView.setContentDescription(descriptionBuilder.append(context1.getString(endingInResId))
                    .append(AtmCardEndingNumber.getCommaSeparatedString(cardNumberWithoutSpaces)).toString());
        }

        // Runs even when cardNumber is null, so the holder name flipper is updated with
        // errorMessage on every call.
        com.beltera.mcs.utils.OnDotAppUtils.animateCardHolderName((android.content.Context)this,
                errorMessage,
                (android.widget.ViewFlipper)this.findViewById(com.beltera.mcs.R.id.vfUserNames),
                null,
                true);
    }


    /**
     * Applies one card row's capabilities to the screen. It derives read permissions, closes the
     * screen when nothing is readable, refreshes the header and the region and country rows, then
     * per alertType shows, enables, checks or disables rows, starts or stops the location service
     * and shows GPS or primary-device prompts. Loader 2 calls it for every card row.
     */
    private void configureAlertState(String alertStateString, String alertCapabilityString, String intlAlertStateString, int[] arrayOfCapabilityBitmap, boolean isLocationEnabledByOtherUser, String cardTitle) {
        int alertStateInt, authStateInt, alertWriteCapabilityInt,
                authWriteCapabilityInt, alertReadCapabilityInt, authReadCapabilityInt, writeCapabilityBitmap;


        alertStateInt = arrayOfCapabilityBitmap[0];
        authStateInt = arrayOfCapabilityBitmap[1];
        alertWriteCapabilityInt = arrayOfCapabilityBitmap[2];
        authWriteCapabilityInt = arrayOfCapabilityBitmap[3];
        alertReadCapabilityInt = arrayOfCapabilityBitmap[4];
        authReadCapabilityInt = arrayOfCapabilityBitmap[5];


        boolean canModifyAlert = false, canReadAlert, canReadLocateFriend;
        boolean canReadIntlAlert;


        if (alertType == 5) {
            int alertReadBitmap = getResources().getInteger(R.integer.app_supportedfeature_AlertReadCapabilityBitmap_value);
            writeCapabilityBitmap = getResources().getInteger(R.integer.app_supportedfeature_AlertWriteCapabilityBitmap_value);


            canReadAlert = isReadableCapability(alertReadCapabilityInt, alertReadBitmap, StringSlicer.substring(66, ""));
            canReadLocateFriend = isReadableCapability(alertReadCapabilityInt, alertReadBitmap, StringSlicer.substring(4, ""));
            canReadIntlAlert = isReadableCapability(alertReadCapabilityInt, alertReadBitmap, StringSlicer.substring(93, ""));
        } else {
            int authReadBitmap = getResources().getInteger(R.integer.app_supportedfeature_AuthReadCapabilityBitmap_value);

            writeCapabilityBitmap = getResources().getInteger(R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value);


            canReadAlert = isReadableCapability(authReadCapabilityInt, authReadBitmap, StringSlicer.substring(9, ""));
            canReadLocateFriend = isReadableCapability(authReadCapabilityInt, authReadBitmap, StringSlicer.substring(-6, ""));
            canReadIntlAlert = isReadableCapability(authReadCapabilityInt, authReadBitmap, StringSlicer.substring(2109, ""));
        }

        // With no readable capability at all, the screen closes and nothing below runs.
        if (!canReadAlert && !canReadLocateFriend && !canReadIntlAlert) {
            finish();
            return;
        }

        updateCardNumber(cardTitle, alertStateString, intlAlertStateString, alertCapabilityString);

        // Optional sections are hidden first and re-shown below only where a capability allows it.
        regionContainer.setVisibility(View.GONE);
        countriesContainer.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);

        travelPlanTitleLayout.setVisibility(View.GONE);

        fillAlreadyHaveRegions();

        // Country rows are built only while the card feature is off; with it on, the footer link
        // replaces them.
        if (!isCardFeatureEnabled())
            fillAlreadyHaveCountries();

        boolean canAuthAddAlertDestination, canAuthLocateFriend, canAuthAddFriendsAlertDestination;
        if (alertType == 5) {

            // Bits 5, 2 and 7 of the alert state grant region, location and international;
            // sendRequestData and the delete requests use the same bit numbers.
            canAuthAddAlertDestination = OnDotApiUtils.isFlagSet(alertStateInt, 5);
            canAuthLocateFriend = OnDotApiUtils.isFlagSet(alertStateInt, 2);
            canAuthAddFriendsAlertDestination = OnDotApiUtils.isFlagSet(alertStateInt, 7);


            boolean canWriteIntlAlert = isWritableCapability(alertWriteCapabilityInt, writeCapabilityBitmap, StringSlicer.substring(1271, ""));
            boolean canWriteRegionalAlert = isWritableCapability(alertWriteCapabilityInt, writeCapabilityBitmap, StringSlicer.substring(183, ""));


            boolean canWriteLocateFriend = isWritableCapability(alertWriteCapabilityInt, writeCapabilityBitmap, StringSlicer.substring(-2, ""));
            boolean isLocationToggleOn;
            if (isLocationSetByOtherUser()) {
                isLocationToggleOn = false;
            } else {
                isLocationToggleOn = isLocationEnabledByOtherUser;
            }
            // Read as (!toggleOn && !canAuthLocateFriend) || !permission: the service stops when
            // neither source allows location or when the permission is missing.
            if (!isLocationToggleOn && !canAuthLocateFriend || !isLocationPermissionGranted()) {
                stopLocationService();
            }

            // With no write capability for any of the three features, the whole alert layout is
            // disabled and dimmed.
            if (!canWriteIntlAlert && !canWriteRegionalAlert && !canWriteLocateFriend) {
                OnDotAppUtils.enableDisableControlsWithAlpha(false, alertLayout);
            }

            // Region alert enable/disable option availability
            if (canAuthAddAlertDestination && canReadAlert) {
                updateRow(alertTypeLayout, 2, true);
                regionContainer.setVisibility(View.VISIBLE);
                if (regions.isEmpty()) {
                    LocationHelper.isLocationServicesEnabled(this);
                }
            }

            // International alert enable/disable option availability
            if (canAuthAddFriendsAlertDestination && canReadIntlAlert) {
                updateRow(internationalAlertTypeLayout, 1, true);
            }

            // Locate friends enable/disable option availability
            if (canAuthLocateFriend && canReadLocateFriend) {
                // Decides whether this device is the one sharing location by comparing
                // currentCountry from loader 1 with the device id.
                boolean isCurrentUserDevice = isCurrentDevice(currentCountry);
                boolean isLocatingSharedUser = !sharedCardUsers.isEmpty() ? true : false;


                updateLocationToggle();
                if (isCurrentUserDevice) {
                    // If current user device is sharing location

                    if (LocationHelper.isLocationServicesEnabled(this) || !isPermissionDenied) {
                        // If at least one service is enabled


                        startLocationServiceQuietly();

                    } else {
                        showAlertToEnableGPS(this, 0,
                                false, true);
                    }
                } else {
                    // Another device shares location: the flag stops a later settings return from
                    // replaying the change, and the primary-device alert appears only when no
                    // shared users exist, card details are not pending and permission was denied.
                    enableGpsRequested = true;
                    String alertMsg = getResources().getString(R.string.app_location_setDeviceAsPrimary_text);
                    if (!isLocatingSharedUser && !cardDetailsPending
                            && isPermissionDenied) {
                        showAlert(0, alertMsg, true,
                                true, "", true);
                    } else if (LocationHelper
                            .isLocationServicesEnabled(this) || !isPermissionDenied) {
                        // If at least one service is enabled

                    } else {
                        showAlertToEnableGPS(this, 0,
                                false, true);
                    }
                }
            }

            // On one API version rows conflict: location or region grants disable the
            // international layout, otherwise an international grant disables the location and
            // region layout. Other versions only refresh the subtitles.
            if (savedAPIVersion
                    .equalsIgnoreCase(StringSlicer.substring(4, ""))) {
                if (canAuthLocateFriend || canAuthAddAlertDestination) {
                    disableOtherRow(null, 1);
                } else {
                    if (canAuthAddFriendsAlertDestination) {
                        disableOtherRow(null, 0);
                    }
                }
            } else {
                updateDescriptionText(canAuthLocateFriend, canAuthAddAlertDestination, canAuthAddFriendsAlertDestination);
            }

        } else {

            // Control types read the region and international grants from the auth state (bits 5
            // and 7) but location from the alert state (bit 2).
            canModifyAlert = OnDotApiUtils.isFlagSet(authStateInt, 5);
            // Location held by another user overrides the enabled flag passed in from loader 2.
            isLocationEnabledByOtherUser = isLocationSetByOtherUser() ? false : isLocationEnabledByOtherUser;
            canAuthLocateFriend = OnDotApiUtils.isFlagSet(alertStateInt, 2);
            if (!isLocationEnabledByOtherUser && !canAuthLocateFriend || !isLocationPermissionGranted()) {
                stopLocationService();
            }
            canAuthAddFriendsAlertDestination = OnDotApiUtils.isFlagSet(authStateInt, 7);
            boolean canEnableDisableInterationAlert = isWritableCapability(authWriteCapabilityInt, writeCapabilityBitmap, StringSlicer.substring(63, ""));
            boolean canEnableDisableRegionAlert = isWritableCapability(authWriteCapabilityInt, writeCapabilityBitmap, StringSlicer.substring(407, ""));
            boolean canLocateFriend = isWritableCapability(authWriteCapabilityInt, writeCapabilityBitmap, StringSlicer.substring(240, ""));

            if ((canEnableDisableInterationAlert || canEnableDisableRegionAlert || canLocateFriend) == false) {

                OnDotAppUtils.enableDisableControlsWithAlpha(false, alertLayout);
            }
            if (canModifyAlert && canReadAlert) {
                updateRow(alertTypeLayout, 2, true);
                regionContainer.setVisibility(View.VISIBLE);
                if (regions != null && regions.isEmpty()) {
                    LocationHelper.isLocationServicesEnabled(this);
                }
            }
            if (isLocationEnabledByOtherUser && canReadLocateFriend) {
                boolean isCurrentUserDevice = isCurrentDevice(currentCountry);

                updateLocationToggle();
                if (isCurrentUserDevice) {
                    // If current user device is sharing location

                    if (LocationHelper.isLocationServicesEnabled(this) || !isPermissionDenied) {
                        // If at least one service is enabled

                        startLocationServiceQuietly();

                    } else {
                        showAlertToEnableGPS(this,
                                0, false, true);
                    }
                } else {
                    enableGpsRequested = true;
                    String alertMsg = getResources().getString(R.string.app_location_setDeviceAsPrimary_text);
                    if (!cardDetailsPending && isPermissionDenied) {
                        showAlert(0, alertMsg, true,
                                true, "", true);
                    } else if (LocationHelper.
                            isLocationServicesEnabled(this) || !isPermissionDenied) {
                        // If at least one service is enabled
                    } else {
                        showAlertToEnableGPS(this, 0,
                                false, true);
                    }
                }
            }
            // Country rows and the travel plan title appear only while the card feature is off.
            if (canAuthAddFriendsAlertDestination && canReadIntlAlert) {
                updateRow(internationalAlertTypeLayout, 1, true);
                if (!isCardFeatureEnabled()) {
                    countriesContainer.setVisibility(View.VISIBLE);
                    travelPlanTitleLayout.setVisibility(View.VISIBLE);
                }

            }

            // With the card feature on, the footer link to TravelPlanActivity takes the place of
            // the country rows.
            if (canReadIntlAlert && isCardFeatureEnabled()) {
                footerLayout.setVisibility(View.VISIBLE);
            }

            if (savedAPIVersion.equalsIgnoreCase(StringSlicer.substring(-126, ""))) {
                if (isLocationEnabledByOtherUser || isLocationSetByOtherUser() || canModifyAlert) {
                    disableOtherRow(null, 1);
                } else {
                    if (canAuthAddFriendsAlertDestination) {
                        disableOtherRow(null, 0);
                    }
                }
            } else {
                updateDescriptionText(isLocationEnabledByOtherUser, canModifyAlert, canAuthAddFriendsAlertDestination);
            }
        }

        // Reset at the end so the next run starts clean; clearing busy lets addRegion and
        // addTravelPlan act again.
        isPermissionDenied = false;
        busy = false;


        OndotConstants.setResumedFromSetting(false);
    }
    private boolean cardDetailsNeeded = false;

    /**
     * Orders plans by country name ignoring case; when either name is null the result is 1, so a
     * plan with a missing name sorts after the other. Example: ('spain', 'France') gives a
     * positive value, (null, 'France') gives 1.
     */
    private static int compareCountries(OndotSubscriberTravelPlan p1, OndotSubscriberTravelPlan p2)  {
        try {
            if(p1.getCountryName() != null &&
                    p2.getCountryName() != null) {
                return p1.getCountryName().compareToIgnoreCase(p2.getCountryName());
            } else {
                return 1;
            }
        }catch (LocationAlertActivity$IOException ex) {
            return 0;
        }
    }
    
    /**
     * Creates the LocationAlertController lazily; every request method calls this first so
     * controller is never null when requestData is called.
     */
    private void initController() {
        if (this.controller == null)
            this.controller = new LocationAlertController(this, this);
    }

    /**
     * Reads one SystemConfig feature flag; preferencesChanged shows the travel plan popup for key
     * 1 when this or isCardFeatureEnabled is true. Exceptions of the caught type count as off.
     */
    private boolean isSystemFeatureEnabled() {
        try {
            return SystemConfig.getSharedInstance(this.getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches("", 3));
        } catch (LocationAlertActivity$IOException e) {
            return false;
        }
    }

    /**
     * True only when the feature is on in both SystemConfig and the card's CardSupportedConfig.
     * The card part is set from loader 2's features JSON, so the answer can change after each card
     * load; it switches between country rows and the footer link.
     */
    private boolean isCardFeatureEnabled() {
        return SystemConfig.getSharedInstance(this.getApplicationContext()).isFeatureEnable(StringSlicer.substring(57, "")) &&
                CardSupportedConfig.getSharedInstance(this).isFeatureEnable(StringSlicer.substring(-94, ""));
    }

    /**
     * Sends the base class's primary device post data through the controller, creating the
     * controller first if needed; the response arrives in onData.
     */
    private void requestPrimaryDeviceData() {
        Map<String, Object> post = getPrimaryDevicePostData();
        initController();
        if (this.controller != null)
            this.controller.requestData(StringDecoder.regionMatches("", -24), post);
    }

    /**
     * Starts the location service with false and true, discarding exceptions of the caught type so
     * configureAlertState continues.
     */
    private void startLocationServiceQuietly() {
        try {
            startLocationService(false, true);
        }catch (LocationAlertActivity$IOException ex) {
        }
    }
    
    /**
     * Shows the country of residence row only when TravelPlanHelper allows it and makes it open
     * the home country editor. The name text and content description are always set from
     * countryId, which is -1 until loader 2 has run.
     */
    private void updateCountryLayout() {
        RelativeLayout countryLayout = findViewById(R.id.country_layout);
        TextView countryText = findViewById(R.id.textCountryName);

        if (TravelPlanHelper.canShowCountryOfResident(this)) {
            countryLayout.setVisibility(View.VISIBLE);
            countryLayout.setOnClickListener(countryClickListener);
        }

        String countryName = TransactionUtils.getCountryName(this, String.valueOf(this.countryId), this.cardName);
        countryText.setText(countryName);
        countryLayout.setContentDescription(String.format(getString(R.string.app_country_of_resident_layout_content_description), countryName));
    }

    View.OnClickListener countryClickListener = this::onHomeCountryClicked;

    /**
     * Rebuilds all toggle rows, choosing the other-user variants only for alertType 6 while
     * isLocationSetByOtherUser is true.
     */
    private void updateLocationToggle2() {
        populateRows(this.alertType == 6 && isLocationSetByOtherUser());
    }

    boolean touchHandled = false;

    /**
     * Exposes alertsEnabled, the region read capability, to the learn-more menu.
     */
    public static boolean isLocationFlagSet(LocationAlertActivity instance) {
        return instance.alertsEnabled;
    }

    private View.OnClickListener doneClickListener = this::onLandingButtonClick;

    /**
     * Confirms deleting a region: the view tag indexes regions for the name in the message, and
     * Yes passes the tag again to deleteRegion.
     */
    private void showDeleteRegionDialog(final View view) {

        OndotSubscriberRegion region = this.regions.get(Integer.parseInt(view.getTag().toString()));
        String regionName = (region != null) ? region.getName() : "";
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                deleteRegion(Integer.parseInt(view.getTag().toString()));
            }
        };

        String title = getString(R.string.app_appName_value);
        String message = String.format(getString(R.string.app_region_confirmDelete_text), regionName);
        String button1Title = getString(R.string.app_global_yes_text);
        String button2Title = getString(R.string.app_global_no_text);
        showBlockingMessage(listener, title, message,
                button1Title,
                button2Title,
                null);
    }

    /**
     * Opens a one-item popup under the menu icon; choosing the item builds three tips whose texts
     * depend on alertType, with the region tip formatted with the maximum region count.
     */
    private void showLearnMoreMenu(View view) {
        try {
            final ArrayList<Tip> tips = new ArrayList<>();
            PopupMenu popup = new PopupMenu(this, view, Gravity.END);
            Menu menu = popup.getMenu();

            menu.add(1, R.id.menu_learn_more, Menu.NONE, getString(R.string.menu_tell_me_more));
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                Tip locationTip, regionTip, countryTip;

                @Override
                @SuppressLint("StringFormatMatches")
                public boolean onMenuItemClick(MenuItem item) {
                    if (alertType == 5) {
                        locationTip = new Tip(getString(R.string.title_tips_alert_pref_location_mylocation),
                                getString(R.string.tips_alert_pref_location_mylocation));
                        regionTip = new Tip(getString(R.string.title_tips_alert_pref_location_myregion),
                                String.format(getString(R.string.tips_alert_pref_location_myregion), getResources().getInteger(R.integer.app_cards_maxAllowedRegions_value)));
                        countryTip = new Tip(getString(R.string.title_tips_alert_pref_location_mycountry),
                                getString(R.string.tips_alert_pref_location_mycountry));
                    } else {
                        locationTip = new Tip(getString(R.string.title_tips_control_pref_location_mylocation),
                                getString(R.string.tips_control_pref_location_mylocation));
                        regionTip = new Tip(getString(R.string.title_tips_control_pref_location_myregion),
                                String.format(getString(R.string.tips_control_pref_location_myregion), getResources().getInteger(R.integer.app_cards_maxAllowedRegions_value)));
                        countryTip = new Tip(getString(R.string.title_tips_control_pref_location_mycountry),
                                getString(R.string.tips_control_pref_location_mycountry));
                    }

                    // Tips are added per capability: location with canReadAlerts, region with
                    // alertsEnabled, country only when travel plans are readable and none exist
                    // yet. With no tips, nothing opens.
                    if (getCanReadAlerts(LocationAlertActivity.this)) {
                        tips.add(locationTip);
                    }

                    if (isLocationFlagSet(LocationAlertActivity.this)) {
                        tips.add(regionTip);
                    }

                    if (getCanReadTravelPlans(LocationAlertActivity.this) && !callIsTravelPlanValid(LocationAlertActivity.this)) {
                        tips.add(countryTip);
                    }

                    if (!tips.isEmpty()) {
                        showAddtionalTips(tips);
                    }

                    return false;
                }
            });

            popup.show();
        } catch (LocationAlertActivity$IOException e) {
        }

    }

    /**
     * Builds the screen: inflates the layout and sets it as content, reads card number,
     * locationName, alertType and display extras from the intent, loads assetsList, sets the help
     * id and title by alertType, wires the menu icon, looks up view references, builds the first
     * rows and sets accessibility order. It ends by writing the card header.
     */
    @Override
    public void buildUserInterface() {
        // Keys are decoded at runtime; the step counters and flags only steer the control flow.
        int serviceSeed = StringDecoder.regionMatches();
        String serviceName;
        if (serviceSeed * 5 % serviceSeed != 0) {
            serviceName = StringSlicer.substring(55, "");
        } else {
            serviceName = "";
        }
        String flagText = "";
        int skipFlag = Integer.parseInt("");
        String flagFallback = "";
        String stepFlag;
        int step;
        if (skipFlag != 0) {
            stepFlag = "";
            step = 6;
        } else {
            serviceName = StringDecoder.regionMatches(serviceName, 215);
            stepFlag = "";
            step = 12;
        }
        LayoutInflater inflater;
        int inflaterStep;
        if (step != 0) {
            inflater = (LayoutInflater) getSystemService(serviceName);
            stepFlag = "";
            inflaterStep = 0;
        } else {
            inflaterStep = step + 7;
            inflater = null;
        }
        int viewStep;
        View mainView;
        if (Integer.parseInt(stepFlag) != 0) {
            viewStep = inflaterStep + 4;
            mainView = null;
        } else {
            // The layout inflated here supplies every id that setViewsIds looks up, so it must be
            // set as content before those lookups.
            mainView = inflater.inflate(R.layout.layout_location_preference, null);
            viewStep = inflaterStep + 3;
            stepFlag = "";
        }
        int contentStep;
        if (viewStep != 0) {
            setMainContent(mainView);
            stepFlag = "";
            contentStep = 0;
        } else {
            contentStep = viewStep + 7;
        }
        int intentStep;
        String cardNumber;
        if (Integer.parseInt(stepFlag) != 0) {
            intentStep = contentStep + 15;
            cardNumber = null;
        } else {
            intentStep = contentStep + 4;
            cardNumber = "";
        }
        int traversalTarget = 1;
        Intent intent;
        int nameSeed;
        if (intentStep != 0) {
            intent = getIntent();
            nameSeed = StringDecoder.regionMatches();
        } else {
            intent = null;
            nameSeed = 1;
        }
        // The card number extra is read only when the intent carries both extras checked here.
        if (intent.hasExtra(StringDecoder.regionMatches(nameSeed * 4 % nameSeed == 0 ? ""
                : StringSlicer.substring(26, ""), 1247))) {
            Intent nameIntent = getIntent();
            int checkSeed;
            int checkDivisor;
            int checkFactor;
            if (Integer.parseInt("") != 0) {
                checkSeed = 1;
                checkDivisor = 1;
                checkFactor = 1;
            } else {
                checkSeed = StringDecoder.regionMatches();
                checkFactor = 4;
                checkDivisor = checkSeed;
            }
            if (nameIntent.getStringExtra(StringDecoder.regionMatches(checkSeed * checkFactor % checkDivisor == 0 ? ""
                    : StringSlicer.substring(78, ""), 87)) != null) {
                Intent cardIntent = getIntent();
                int cardSeed;
                int cardDivisor;
                BaseBundle cardExtras;
                if (Integer.parseInt("") != 0) {
                    cardSeed = 1;
                    cardDivisor = 1;
                    cardExtras = null;
                } else {
                    cardExtras = cardIntent.getExtras();
                    cardSeed = StringDecoder.regionMatches();
                    cardDivisor = cardSeed;
                }
                cardNumber = cardExtras.getString(StringDecoder.regionMatches(cardSeed * 3 % cardDivisor == 0 ? ""
                        : StringSlicer.substring(62, ""), 15));
            }
        }

        AssetsSingleton assets = AssetsSingleton.getSharedInstance();
        int categorySeed;
        Context context;
        if (Integer.parseInt("") != 0) {
            categorySeed = 1;
            context = null;
        } else {
            context = getApplicationContext();
            categorySeed = StringDecoder.regionMatches();
        }
        String category;
        if (categorySeed * 5 % categorySeed != 0) {
            category = StringSlicer.substring(62, "");
        } else {
            category = "";
        }
        int categoryStep;
        if (Integer.parseInt("") != 0) {
            categoryStep = 12;
        } else {
            category = StringDecoder.regionMatches(category, 3);
            categoryStep = 4;
        }
        int subcategorySeed;
        int subcategoryFactor;
        int subcategoryDivisor;
        if (categoryStep != 0) {
            subcategorySeed = StringDecoder.regionMatches();
            subcategoryFactor = 3;
            subcategoryDivisor = subcategorySeed;
        } else {
            subcategorySeed = 1;
            subcategoryDivisor = 1;
            subcategoryFactor = 1;
        }
        String subcategory;
        if (subcategorySeed * subcategoryFactor % subcategoryDivisor == 0) {
            subcategory = "";
        } else {
            subcategory = StringDecoder.regionMatches("", 36);
        }
        String assetsFlag;
        int assetsStep;
        if (Integer.parseInt("") != 0) {
            assetsFlag = "";
            assetsStep = 12;
        } else {
            subcategory = StringDecoder.regionMatches(subcategory, 1281);
            assetsFlag = "";
            assetsStep = 7;
        }
        int locationStep;
        if (assetsStep != 0) {
            // assetsList is filled here, before any loader result, so the capability checks in
            // loader 2 have a table to search.
            assetsList = assets.getAssetsListForCategory(context, category, subcategory, cardNumber);
            assetsFlag = "";
            locationStep = 0;
        } else {
            locationStep = assetsStep + 7;
        }

        int extrasStep;
        Intent locationIntent;
        LocationAlertActivity activity;
        if (Integer.parseInt(assetsFlag) != 0) {
            extrasStep = locationStep + 15;
            locationIntent = null;
            activity = null;
        } else {
            locationIntent = getIntent();
            extrasStep = locationStep + 15;
            activity = this;
        }
        BaseBundle extras;
        int locationSeed;
        int locationDivisor;
        if (extrasStep != 0) {
            extras = locationIntent.getExtras();
            locationSeed = StringDecoder.regionMatches();
            locationDivisor = locationSeed;
        } else {
            locationSeed = 1;
            locationDivisor = 1;
            extras = null;
        }
        String locationKey;
        if (locationSeed * 5 % locationDivisor == 0) {
            locationKey = "";
        } else {
            locationKey = StringSlicer.substring(118,
                    "");
        }
        String locationFlag;
        int locationKeyStep;
        if (Integer.parseInt("") != 0) {
            locationFlag = "";
            locationKeyStep = 7;
        } else {
            locationKey = StringDecoder.regionMatches(locationKey, -15);
            locationKeyStep = 6;
            locationFlag = "";
        }
        int alertTypeStep;
        if (locationKeyStep != 0) {
            // locationName must be present for the requests; alertType falls back to 0 when the
            // key is missing, as Bundle.getInt does.
            activity.locationName = extras.getString(locationKey);
            activity = this;
            locationFlag = "";
            alertTypeStep = 0;
        } else {
            alertTypeStep = locationKeyStep + 4;
        }
        BaseBundle typeExtras;
        if (Integer.parseInt(locationFlag) != 0) {
            alertTypeStep += 10;
            typeExtras = null;
        } else {
            typeExtras = getIntent().getExtras();
            alertTypeStep += 14;
        }
        int typeSeed;
        int typeDivisor;
        int typeFactor;
        if (alertTypeStep != 0) {
            typeSeed = StringDecoder.regionMatches();
            typeDivisor = typeSeed;
            typeFactor = 4;
        } else {
            typeSeed = 1;
            typeDivisor = 1;
            typeFactor = 1;
        }
        String typeKey;
        if (typeSeed * typeFactor % typeDivisor != 0) {
            typeKey = StringDecoder.regionMatches("", 55);
        } else {
            typeKey = "";
        }
        String typeFlag;
        int typeKeyStep;
        if (Integer.parseInt("") != 0) {
            typeFlag = "";
            typeKeyStep = 11;
        } else {
            typeKey = StringDecoder.regionMatches(typeKey, 2009);
            typeFlag = "";
            typeKeyStep = 2;
        }
        if (typeKeyStep != 0) {
            activity.alertType = typeExtras.getInt(typeKey);
            activity = this;
            typeFlag = "";
        }

        int nickSeed;
        int nickDivisor;
        Intent nickIntent;
        if (Integer.parseInt(typeFlag) != 0) {
            nickSeed = 1;
            nickDivisor = 1;
            nickIntent = null;
        } else {
            nickIntent = activity.getIntent();
            nickSeed = StringDecoder.regionMatches();
            nickDivisor = nickSeed;
        }
        String nickKey;
        if (nickSeed * 5 % nickDivisor == 0) {
            nickKey = "";
        } else {
            nickKey = StringSlicer.substring(93, "");
        }
        String nickFlag;
        int nickStep;
        if (Integer.parseInt("") != 0) {
            nickFlag = "";
            nickStep = 7;
        } else {
            nickKey = StringDecoder.regionMatches(nickKey, 70);
            nickStep = 6;
            nickFlag = "";
        }
        String nickName;
        Activity nickActivity;
        if (nickStep != 0) {
            nickName = nickIntent.getStringExtra(nickKey);
            nickActivity = this;
            nickFlag = "";
        } else {
            nickName = null;
            nickActivity = null;
        }

        int faceSeed;
        int faceDivisor;
        Intent faceIntent;
        if (Integer.parseInt(nickFlag) != 0) {
            faceSeed = 1;
            faceDivisor = 1;
            faceIntent = null;
        } else {
            faceIntent = nickActivity.getIntent();
            faceSeed = StringDecoder.regionMatches();
            faceDivisor = faceSeed;
        }
        String faceKey;
        if (faceSeed * 3 % faceDivisor == 0) {
            faceKey = "";
        } else {
            faceKey = StringSlicer.substring(108, "");
        }
        String faceFlag;
        int faceStep;
        if (Integer.parseInt("") != 0) {
            faceFlag = "";
            faceStep = 12;
        } else {
            faceKey = StringDecoder.regionMatches(faceKey, 667);
            faceFlag = "";
            faceStep = 8;
        }
        String faceValue;
        Activity faceActivity;
        if (faceStep != 0) {
            faceValue = faceIntent.getStringExtra(faceKey);
            faceActivity = this;
            faceFlag = "";
        } else {
            faceValue = null;
            faceActivity = null;
        }

        int labelSeed;
        int labelDivisor;
        Intent labelIntent;
        if (Integer.parseInt(faceFlag) != 0) {
            labelSeed = 1;
            labelDivisor = 1;
            labelIntent = null;
        } else {
            labelIntent = faceActivity.getIntent();
            labelSeed = StringDecoder.regionMatches();
            labelDivisor = labelSeed;
        }
        String labelKey;
        if (labelSeed * 2 % labelDivisor == 0) {
            labelKey = "";
        } else {
            labelKey = StringDecoder.regionMatches("", 68);
        }
        String label = labelIntent.getStringExtra(Integer.parseInt("") == 0
                ? StringDecoder.regionMatches(labelKey, 6) : labelKey);

        // alertType 5 selects the alert help id and title; any other value the control ones.
        if (alertType == 5) {
            Help help = Help.getSharedInstance();
            int helpStep;
            if (Integer.parseInt("") != 0) {
                helpStep = 11;
            } else {
                help.setOpId(getString(R.string.helpid_alert_location_preference));
                helpStep = 5;
            }
            BaseActivity titleActivity;
            boolean titleOption;
            if (helpStep != 0) {
                titleActivity = this;
                titleOption = true;
            } else {
                titleOption = false;
                titleActivity = null;
            }
            titleActivity.setTitleBar(true, titleOption, false,
                    getString(R.string.app_card_LocationAlertTitle_text));
        } else {
            Help help = Help.getSharedInstance();
            int helpStep;
            if (Integer.parseInt("") != 0) {
                helpStep = 4;
            } else {
                help.setOpId(getString(R.string.helpid_control_location_preference));
                helpStep = 8;
            }
            BaseActivity titleActivity;
            boolean titleOption;
            if (helpStep != 0) {
                titleActivity = this;
                titleOption = true;
            } else {
                titleOption = false;
                titleActivity = null;
            }
            titleActivity.setTitleBar(true, titleOption, false,
                    getString(R.string.app_card_LocationControlTitle_text));
        }

        ImageView menuIcon = this.mIconRight;
        BaseActivity iconActivity;
        if (Integer.parseInt("") != 0) {
            iconActivity = null;
        } else {
            menuIcon.setImageResource(R.drawable.sub_menu);
            iconActivity = this;
        }
        // Tapping the right title icon opens the learn-more popup.
        iconActivity.mIconRight.setOnClickListener(menuClickListener);

        if (OnDotAppUtils.isSDKMode()) {
            this.mIconRight.setVisibility(View.VISIBLE);
        }

        // setViewsIds must run before populateRows, which adds rows to the layouts it looks up.
        setViewsIds();

        int rowsStep;
        String accessibilityFlag;
        if (Integer.parseInt("") != 0) {
            rowsStep = 9;
            accessibilityFlag = "";
        } else {
            populateRows(false);
            accessibilityFlag = "";
            rowsStep = 2;
        }
        View menuView;
        BaseActivity resourcesActivity;
        int descriptionStep;
        if (rowsStep != 0) {
            menuView = this.mIconRight;
            resourcesActivity = this;
            accessibilityFlag = "";
            descriptionStep = 0;
        } else {
            descriptionStep = rowsStep + 4;
            menuView = null;
            resourcesActivity = null;
        }
        String description;
        if (Integer.parseInt(accessibilityFlag) != 0) {
            descriptionStep += 12;
            description = null;
        } else {
            description = resourcesActivity.getResources().getString(R.string.more_options);
            descriptionStep += 2;
            accessibilityFlag = "";
        }
        int importanceStep;
        if (descriptionStep != 0) {
            menuView.setContentDescription(description);
            menuView = this.mIconRight;
            accessibilityFlag = "";
            importanceStep = 0;
        } else {
            importanceStep = descriptionStep + 8;
        }
        int focusStep;
        BaseActivity focusActivity;
        if (Integer.parseInt(accessibilityFlag) != 0) {
            focusStep = importanceStep + 7;
            focusActivity = null;
        } else {
            // The menu icon is made important and focusable for accessibility so screen readers
            // reach it.
            menuView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            focusStep = importanceStep + 8;
            focusActivity = this;
            accessibilityFlag = "";
        }
        int traversalStep;
        if (focusStep != 0) {
            focusActivity.mIconRight.setFocusable(true);
            accessibilityFlag = "";
            traversalStep = 0;
        } else {
            traversalStep = focusStep + 12;
        }

        int infoStep;
        View traversalView;
        if (Integer.parseInt(accessibilityFlag) != 0) {
            infoStep = traversalStep + 11;
            flagFallback = accessibilityFlag;
            traversalView = null;
        } else {
            traversalView = infoIcon;
            traversalTarget = R.id.titlebar_text;
            infoStep = traversalStep + 5;
        }
        int iconStep;
        if (infoStep != 0) {
            // Traversal order: the left title icon after the title text, the right icon after the
            // left icon, and the name flipper after the sub menu.
            traversalView.setAccessibilityTraversalAfter(traversalTarget);
            traversalView = this.mIconRight;
            iconStep = 0;
        } else {
            iconStep = infoStep + 11;
            flagText = flagFallback;
        }
        int flipperStep;
        LocationAlertActivity flipperActivity;
        if (Integer.parseInt(flagText) != 0) {
            flipperStep = iconStep + 4;
            flipperActivity = null;
        } else {
            traversalView.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
            flipperStep = iconStep + 7;
            flipperActivity = this;
        }
        if (flipperStep != 0) {
            flipperActivity.contentFlipper.setAccessibilityTraversalAfter(R.id.sub_menu);
        }

        // Arguments pass positionally: the card number extra as the type code, the nick name extra
        // as the number, the label as the issuer and the face value as the holder-name text.
        updateCardNumber(cardNumber, nickName, label, faceValue);

    }

    /**
     * Asks the server to remove one travel plan. planId is a position in travelPlans, not a plan
     * id. The country name leaves countryNames at once; the real plan id waits in pendingRemovalId
     * until onData confirms and removes the local rows.
     */
    public void deleteCountryPlan(int planId) {
        initController();
        OndotSubscriberTravelPlan thisPlan = travelPlans.get(planId);
        if(thisPlan != null){
            try{
                if(countryNames != null){
                    // Removing by trimmed name drops only the first equal entry; a null name
                    // throws, which is logged and leaves the list unchanged.
                    countryNames.remove(thisPlan.getCountryName().trim());
                }
            }catch(Exception ex){
                logger.error(StringSlicer.substring(3, ""), ex.getMessage());
            }
        }

        // Request keys are encoded strings resolved at runtime
        Map<String, Object> preference = new HashMap<String, Object>();
        // Every request identifies the card by locationName as a BigInteger and the screen type by
        // the bitmap of alertType.
        preference.put(StringSlicer.substring(-25, ""), new BigInteger(locationName));
        preference.put(StringSlicer.substring(22, ""), OnDotApiUtils.getBitmapValue(alertType));

        Map<String, Object> destination = new HashMap<String, Object>();
        if(alertType == 5){
            // Bit 7, the international bit, fills both destination keys.
            destination.put(StringSlicer.substring(70, ""), OnDotApiUtils.getBitmapValue(7));
            destination.put(StringSlicer.substring(166, ""), OnDotApiUtils.getBitmapValue(7));
        }else{
            destination.put(StringSlicer.substring(6, ""), OnDotApiUtils.getBitmapValue(7));
            destination.put(StringSlicer.substring(33, ""), OnDotApiUtils.getBitmapValue(7));
        }

        ArrayList<Map<String, Object>> deliveryOptions = new ArrayList<Map<String, Object>>();
        Map<String, Object> deliveryOptionsList = new HashMap<String, Object>();
        deliveryOptionsList.put(StringSlicer.substring(95, ""), StringSlicer.substring(441, ""));
        if(thisPlan != null){
            deliveryOptionsList.put(StringSlicer.substring(5, ""), thisPlan.getCountryId());
            if(StringUtils.isEmpty(thisPlan.getTravelPlanId())){
                deliveryOptionsList.put(StringSlicer.substring(3, ""), thisPlan.getTravelPlanId());
            }
            // The plan id must parse as an int; onData matches it after the server confirms.
            pendingRemovalId = Integer.parseInt(thisPlan.getTravelPlanId());
        }
        deliveryOptions.add(deliveryOptionsList);
        destination.put(StringSlicer.substring(115, ""), deliveryOptions);

        if(alertType == 5){
            preference.put(StringSlicer.substring(4, ""), destination);
        }else{
            preference.put(StringSlicer.substring(62, ""), destination);
        }
        // The response arrives in onData under this operation's id.
        controller.requestData(StringSlicer.substring(79, ""), preference);
    }

    /**
     * Asks the server to remove one region. rowId indexes regions; the request carries
     * getBitmapValue(5) under both destination keys and a delivery option with the region id,
     * which waits in pendingRowIndex until onData confirms and removes the local rows.
     */
    public void deleteRegion(Integer rowId) {
        initController();
        Map<String, Object> preference = new HashMap<String, Object>();
        preference.put(StringDecoder.regionMatches("", 36), new BigInteger(locationName));
        preference.put(StringDecoder.regionMatches("", 3465), OnDotApiUtils.getBitmapValue(alertType));

        Map<String, Object> destination = new HashMap<String, Object>();
        ArrayList<Map<String, Object>> deliveryOptions = new ArrayList<Map<String, Object>>();
        if(alertType == 5){
            destination.put(StringDecoder.regionMatches("", 4), OnDotApiUtils.getBitmapValue(5));
            destination.put(StringDecoder.regionMatches("", -98), OnDotApiUtils.getBitmapValue(5));
        }else{
            destination.put(StringDecoder.regionMatches("", 160), OnDotApiUtils.getBitmapValue(5));
            destination.put(StringDecoder.regionMatches("", 333), OnDotApiUtils.getBitmapValue(5));
        }

        Map<String, Object> deliveryOptionsList = null;

        OndotSubscriberRegion thisRegion = regions.get(rowId);
        if(thisRegion != null){
            deliveryOptionsList = new HashMap<String, Object>();
            deliveryOptionsList.put(StringDecoder.regionMatches("", 175), thisRegion.getRegionId());
            deliveryOptionsList.put(StringDecoder.regionMatches("", 47), StringDecoder.regionMatches("", 90));
            deliveryOptions.add(deliveryOptionsList);
            destination.put(StringDecoder.regionMatches("", 10), deliveryOptions);

            if(alertType == 5){
                preference.put(StringDecoder.regionMatches("", 121), destination);
            }else{
                preference.put(StringDecoder.regionMatches("", -47), destination);
            }
            pendingRowIndex = thisRegion.getRegionId();
        }

        controller.requestData(StringDecoder.regionMatches("", 6), preference);
    }

    /**
     * Disables a whole row layout after a conflict. With a null layout, ignoreAlertType 1 picks
     * the international layout and any other value the location and region layout, and an
     * explanatory subtitle is set on the international row. The recursion passes the chosen layout
     * down, so the subtitle step runs once.
     */
    public void disableOtherRow(ViewGroup disableLayout, int ignoreAlertType){
        SpannableString subText = SpannableString.valueOf("");
        // Subtitle priority: location and region read together, then alert access, then region
        // read alone; with none, the subtitle is left unchanged.
        if((ignoreAlertType == 1) && (disableLayout == null)){
            disableLayout = internationalAlertTypeLayout;
            if(canReadAlerts && alertsEnabled){
                subText = SpannableString.valueOf(getString(R.string.sub_title_disable_international));
            }else if(alertAccessGranted){
                subText = SpannableString.valueOf(getString(R.string.sub_title_disable_international_myloc));
            }else if(alertsEnabled){
                subText = SpannableString.valueOf(getString(R.string.sub_title_disable_international_myregion));
            }
            if(subText.length() > 0){
                updateSubTitle(internationalAlertTypeLayout, 1, subText);
            }
        }else if((ignoreAlertType != 1) && (disableLayout == null)){
            disableLayout = alertTypeLayout;
            if(canReadAlerts && alertsEnabled){
                subText = SpannableString.valueOf(getString(R.string.sub_title_disable_myloc_myregion));
            }
            if(subText.length() > 0) {
                updateSubTitle(internationalAlertTypeLayout, 1, subText);
            }
        }

        // Toggles are unchecked, disabled and drawn at half opacity; the unchecking is sent only
        // if a touch has just set hasRegionUpdates. ToggleButton is a TextView, so it is tested
        // first; untagged text is dimmed while tagged subtitles stay fully visible.
        for (int i = 0; i < (disableLayout.getChildCount()); i++){
            View v = disableLayout.getChildAt(i);
            if (v instanceof ViewGroup){
                ViewGroup innerGroup = (ViewGroup) v;
                disableOtherRow(innerGroup, ignoreAlertType);
            }else if (v instanceof ToggleButton){
                ((ToggleButton)v).setChecked(false);
                v.setEnabled(false);
                v.setAlpha(.50F);
            }else if ((v instanceof TextView) && (!(v instanceof ToggleButton))){
                if(((TextView)v).getTag() == null){
                    ((TextView)v).setAlpha(.50F);
                }
            }
        }
    }

    /**
     * Sets the checked state of every toggle in the tree whose Integer tag equals tag, leaving
     * enabled state alone; the change is sent only if a touch has just set hasRegionUpdates.
     */
    public void disableToggle(ViewGroup group, int tag, boolean check){
        try{
            ViewGroup viewGroup = group;
            for (int i = 0; i < (viewGroup.getChildCount()); i++){
                View v = viewGroup.getChildAt(i);
                if (v instanceof ViewGroup){
                    ViewGroup innerGroup = (ViewGroup) v;
                    disableToggle(innerGroup, tag, check);
                }else if(v instanceof ToggleButton){
                    ToggleButton vToggle = (ToggleButton) v;
                    int vTag = (Integer) vToggle.getTag();
                    if(vTag == tag){
                        vToggle.setChecked(check);
                    }
                }
            }
        }catch (LocationAlertActivity$IOException x){
        }
    }
        
    /**
     * Rebuilds the international country rows and countryNames from travelPlans, ending with an
     * add row, and records pendingCountry from the preferred timezone map of the card's country.
     * configureAlertState calls it only while the card feature is off.
     */
    public void fillAlreadyHaveCountries(){
        String currentAPIVersion=this.savedAPIVersion;
        
        int i1 = Integer.parseInt("");
        if ((i1 != 0))
        {
            i1 = (1);
        }
        else
        {
            i1 = (LabelStringDecoder.regionMatches());
        }
        // On one API version the method leaves the country rows as they are.
        if(currentAPIVersion.equalsIgnoreCase(LabelStringDecoder.regionMatches(((i1 * 4) % i1) != 0 ? (LabelStringDecoder.regionMatches("", 85)) : (""), 20)))
        {
            
        }
        else{
            Map<String, Object> timezoneMap=OnDotAppUtils.getPreferTimeZoneByCountryId(getApplicationContext(), Integer.parseInt("") != 0 ? null : (String.valueOf(countryId)), cardName);
            
            
            if(timezoneMap!=null){
                int i2 = (LabelStringDecoder.regionMatches());
                pendingCountry=(String) timezoneMap.get((LabelStringDecoder.regionMatches(((i2 * 2) % i2) == 0 ? ("") : (LabelStringDecoder.regionMatches("", 83)), 45)));
            }
            // Without a timezone entry, pendingCountry falls back to a fixed decoded value.
            if(pendingCountry==null)
            {
                int i3 = (LabelStringDecoder.regionMatches());
                pendingCountry=(LabelStringDecoder.regionMatches((((i3 * 3) % i3) == 0 ? ("") : (LabelStringDecoder.regionMatches("", 104)))
                        , 3));
            }
            if(Integer.parseInt("") == 0)
            countriesContainer.removeAllViews();
            // countryNames is rebuilt from the plans on every call, so it always matches the rows
            // built below.
            countryNames.clear();
            if(travelPlans!=null&&!travelPlans.isEmpty())
            {
                int i =0;
                
                for(OndotSubscriberTravelPlan tp:travelPlans){
                LocationAlertActivity _this = (Integer.parseInt("") != 0)?(null):(this);
                countryNames.add(Integer.parseInt("") != 0 ? null : (tp.getCountryName()));
                _this = (Integer.parseInt("") != 0) ? (null) : (this);
                ViewGroup vg = (Integer.parseInt("") != 0) ? (null) : (_this.countriesContainer);
                int i3 = (LabelStringDecoder.regionMatches());
                String d = ((i3 * 3) % i3) != 0 ? (LabelStringDecoder.regionMatches("", 97)) : (""); 
                String defaultDial = Integer.parseInt("") != 0 ? null : (LabelStringDecoder.regionMatches((d),
                    -2));
                _this = (Integer.parseInt("") != 0) ? (null) : (this);
                // Each plan row receives its index, which getTravelPlanItemRow uses to fetch the
                // plan again.
                vg.addView(_this.getTravelPlanItemRow(defaultDial, Integer.parseInt("") != 0 ? null : (tp.getCountryName()), Integer.parseInt("") != 0 ? 1 : (i)));
                i++;
            }
            }
            int i3 = LabelStringDecoder.regionMatches();
            // The add row's text depends on a SystemConfig feature: add travel plan or add
            // country.
            String addCountryTravelPlan = Integer.parseInt("") != 0 ? null : (Integer.parseInt("") != 0) ? null : (SystemConfig.getSharedInstance(Integer.parseInt("") != 0 ? null : (getApplicationContext()))).isFeatureEnable(LabelStringDecoder.regionMatches((((i3 * 4) % i3) != 0 ? (StringSlicer.substring(116, "")) : ("")), 155))?
                    (getString(R.string.tap_to_add_travel_plan)):(getString(R.string.tap_to_add_country));
            int i4 = LabelStringDecoder.regionMatches();
            // The add row goes after the plan rows, with tag -1.
            countriesContainer.addView(Integer.parseInt("") != 0 ? null : (getRow(Integer.parseInt("") != 0 ? null : (Integer.parseInt("") != 0) ? null : (LabelStringDecoder.regionMatches((((i4 * 3) % i4) != 0 ? (LabelStringDecoder.regionMatches("", 44)) : (""))
                    , 5))
                    ,addCountryTravelPlan, -1)));
            
            int i5 = LabelStringDecoder.regionMatches();
            // When the card does not support the feature, the whole container is disabled and
            // dimmed.
            if(Integer.parseInt("") == 0&&!CardSupportedConfig.getSharedInstance(Integer.parseInt("") != 0 ? null : (this)).isFeatureEnable(LabelStringDecoder.regionMatches((((i5 * 3) % i5) != 0 ? (LabelStringDecoder.regionMatches("", 32)) : (""))
                    , 27))){
                OnDotAppUtils.enableDisableControlsWithAlpha(false, Integer.parseInt("") != 0 ? null : (countriesContainer));
            }
            
        }
        
    }
    
    /**
     * Rebuilds region rows: the add row first with tag -1, then one row per region tagged with its
     * list index, which addRegion, showDeleteRegionDialog and deleteRegion use to find it.
     * Example: regions [Home, Office] give tags -1, 0 and 1.
     */
    public void fillAlreadyHaveRegions(){
        ViewGroup vg = (Integer.parseInt("") != 0) ? (null) : (regionContainer);
        vg.removeAllViews();
        int i1 = LabelStringDecoder.regionMatches();
        String s1 = ((i1 * 3) % i1) != 0 ? (StringSlicer.substring(47, "")) : ("");
        vg.addView(getRow(Integer.parseInt("") != 0 ? s1 : (LabelStringDecoder.regionMatches(s1, -74)), Integer.parseInt("") != 0 ? null : getString(R.string.tap_to_add_region), -1));
        if(regions!=null&&!regions.isEmpty()){
            int i =0;
            for(OndotSubscriberRegion region:regions){
                vg = (Integer.parseInt("") != 0) ? (null) : (regionContainer);
                int i2 = LabelStringDecoder.regionMatches();
                String s = ((i2 * 5) % i2) != 0 ? (StringSlicer.substring(68, "")) : ("");
                vg.addView(Integer.parseInt("") != 0 ? null : (getRow(Integer.parseInt("") != 0 ? null : (LabelStringDecoder.regionMatches(s, 5)), Integer.parseInt("") != 0 ? null : (region.getName()), Integer.parseInt("") != 0 ? 1 : (i))));
                i++;
            }
        }
        
    }
    
    /**
     * Resolves a country name through TravelPlanHelper; exceptions of the caught type give null.
     */
    public String getCountryName(String countryCode){
        try {
            return TravelPlanHelper.getDestinationCountryName(getApplicationContext(), countryCode);
        } catch (LocationAlertActivity$IOException e) {
            return null;
        }
    }

    /**
     * Maps a status id to its display text through an asset category for the default group id;
     * returns an empty string when no asset map exists, otherwise the mapped value as text.
     */
    public String getDisplayLabels(String key){
        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        int i1 = StringSlicer.substring();
        String assetsCategoryName = StringSlicer.substring(52+106, ((i1 * 2) % i1) == 0 ? "" : LabelStringDecoder.regionMatches("", 93));
        String groupId = getApplicationContext()
                .getString(Integer.parseInt("") != 0 ? 0 : Integer.parseInt("") != 0 ? 0 : com.beltera.mcs.R.string.app_default_group_id);
        Map assets = assetsSingleton.getAssetsForCategoryWithGroupId(
                Integer.parseInt("") != 0 ? null : (this),
                assetsCategoryName,
                groupId);
        if (assets == null) {
            return "";
        }
        return assets.get(key) != null ? assets.get(key).toString() : (Integer.parseInt("") != 0) ? "" : null;
    }
    
    

    /**
     * Reads the travel plan limit from TravelPlanHelper's defaults; addTravelPlan refuses to open
     * the travel plan screen once the stored count reaches it.
     */
    public int getMaxTravelEventAllowedCount(){
        int i = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
        return TravelPlanHelper.getTravelPlansDefaults(
                this,
                StringSlicer.substring(3, ((i * 4) % i) != 0 ? StringSlicer.substring(81, "") : ""));
    }

    /**
     * Write capability for location rows 0 and 3: enables their toggles in getRow and updateRow;
     * without it, preferencesChanged refuses key 0.
     */
    private boolean canWriteLocationMode0 = false;

    //endregion

    //region Overriden methods
    @SuppressLint("ClickableViewAccessibility")
    public View getRow(String identifier, String title, int rowType) {

        // Inflates one preference row and configures it by identifier: a toggle row for rowType 0
        // to 3, an add-region row, an add-country row or an existing region row. rowType doubles
        // as the tag that later lookups and click handlers read back. Visibility, alpha and
        // listeners follow the capability flags as they are when the row is built.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService( StringDecoder.regionMatches( "", 759 ) );

        View list_item = inflater.inflate(R.layout.row_location_preference_list, null);

        if (title == null) {
            title = "";
        }

        final TextView txtName = list_item.findViewById(R.id.txtTitle);
        final TextView txtTown = list_item.findViewById(R.id.txt_subtitle);
        txtTown.setClickable(false);
        txtTown.setOnClickListener(null);
        txtTown.setOnLongClickListener(null);
        txtTown.setLongClickable(false);

        // The subtitle must never act as a button: clickable flags are cleared here and again
        // whenever an accessibility event is populated for it.
        ViewCompat.setAccessibilityDelegate(txtTown, new AccessibilityDelegateCompat() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                host.setClickable( false );
                host.setLongClickable( false );
            }
        });

        // Both fields are overwritten for every row built, leaving them on the last row's views.
        mTextCountryOfResidence = list_item.findViewById(R.id.txt_country_of_residence);
        final ToggleButton checkbox_intl = list_item.findViewById(R.id.checkbox);

        mRightArrow = list_item.findViewById(R.id.right_arrow);
        ImageView rowDelete = list_item.findViewById(R.id.edit_icon);
        View rowShadow = list_item.findViewById(R.id.row_shadow_view);
        LinearLayout checkboxLayout = list_item.findViewById(R.id.parent_layout_location_row);
        FrameLayout checkboxAccessibilityLayout = list_item.findViewById(R.id.checkbox_accessibility);
        txtName.setText(title);

        // Toggle rows: the toggle and the subtitle both carry rowType as tag, which updateRow,
        // updateSubTitle, disableToggle and isFeatureEnabled use to find them.
        if ( identifier.equalsIgnoreCase(  StringDecoder.regionMatches( "", 141 ) ) )
        {
            // Show toggle
            checkbox_intl.setVisibility(View.VISIBLE);

            // show valid layout
            checkboxAccessibilityLayout.setVisibility( View.VISIBLE);

            // Add tag
            checkbox_intl.setTag(rowType);

            // Add touch listener
            checkbox_intl.setOnTouchListener( touchListener );

            // Listen to changes
            checkbox_intl.setOnCheckedChangeListener( checkedChangeListener );

            // Add tag
            txtTown.setTag( rowType );

            // Rows 0 and 3 follow the location write capability; row 3 shows only its bold-marked
            // subtitle, while row 0 shows the location description.
            if(rowType == 0 || rowType == 3) {

                // Enable disable with toggle
                checkbox_intl.setEnabled(canWriteLocationMode0);
                checkbox_intl.setAlpha(canWriteLocationMode0 ? 1f : 0.6f);
                txtName.setAlpha(canWriteLocationMode0 ? 1f : 0.6f);

                // Hide subtitle for row type 3
                if( rowType !=  3 )
                {
                    if (alertType == 5)
                        txtTown.setText(resources.getString(R.string.alert_my_location_description));
                    else
                        txtTown.setText(resources.getString(R.string.control_my_location_description));
                }
                else
                    txtTown.setVisibility(View.GONE);

                list_item.findViewById(R.id.seprator).setVisibility(View.VISIBLE);

                // Remove the line if other user layout
                if ( isLocationSetByOtherUser() && rowType == 0 )
                    list_item.findViewById(R.id.seprator).setVisibility(View.GONE);

                // Row type 3 shows only the subtitle with its bold part
                if(  rowType == 3 )
                {
                    checkboxLayout.setPadding( getResources().getDimensionPixelOffset(R.dimen.dim_16dp)
                            , getResources().getDimensionPixelOffset( R.dimen.dim_10dp) , 0 , 0);
                    checkbox_intl.setVisibility(View.GONE);
                    checkboxAccessibilityLayout.setVisibility(View.GONE);
                    txtName.setVisibility(View.GONE);

                    SpannableStringBuilder str = new SpannableStringBuilder( title );

                    // The bold phrase is found in the title and given a bold span in the subtitle
                    // text.
                    int index = title.indexOf(getString(R.string.different_user_text_change_to_bold));
                    str.setSpan(new StyleSpan(Typeface.BOLD), index, index + getString(R.string.different_user_text_change_to_bold).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    txtTown.setText(str);
                    txtTown.setVisibility(View.VISIBLE);
                    TextViewCompat.setTextAppearance(txtTown, R.style.text_small_alpha58);
                }
            }

            if(rowType == 2) {
                checkbox_intl.setEnabled(regionEnabled);
                checkbox_intl.setAlpha(regionEnabled ? 1f : 0.6f);

                if (alertType == 5)
                    txtTown.setText(resources.getString(R.string.alert_my_region_description));
                else
                    txtTown.setText(resources.getString(R.string.control_my_region_description));

                txtName.setAlpha(regionEnabled ? 1f : 0.6f);
            }

            if(rowType == 1) {
                checkbox_intl.setEnabled(internationalEnabled);
                checkbox_intl.setAlpha( internationalEnabled  ? 1f : 0.6f);
                if (alertType == 5)
                    txtTown.setText(resources.getString(R.string.alert_international_description));
                else if (isCardFeatureEnabled())
                    txtTown.setText(resources.getString(R.string.decoupled_travel_plan_international_description));
                else
                    txtTown.setText(resources.getString(R.string.control_international_description));

                txtName.setAlpha( internationalEnabled  ? 1f : 0.6f);

                updateCountryLayout();
            }

            // Visibility follows the read capabilities: rows 0 and 3 canReadAlerts, row 1
            // canReadTravelPlans, row 2 alertsEnabled.
            if ( rowType == 0 ||  rowType == 3)
                list_item.setVisibility(canReadAlerts ? View.VISIBLE : View.GONE);
            else if(rowType == 1 )
                list_item.setVisibility(canReadTravelPlans ? View.VISIBLE : View.GONE);
            else
                list_item.setVisibility(alertsEnabled ? View.VISIBLE : View.GONE);
        }
        else if ( identifier.equalsIgnoreCase(  StringDecoder.regionMatches( "", 43 ) ) )
        {
            // Style of add button
            list_item.setBackgroundResource(R.color.DarkerWhite);

            // Show the navigation arrow icon
            mRightArrow.setVisibility(View.VISIBLE);
            // Add-region row: the arrow carries the add icon and the row's tag, and opens
            // addRegion only when region writes are allowed; without them the row is only dimmed.
            rowDelete.setVisibility(View.GONE);

            // Set proper icon
            mRightArrow.setImageResource( R.drawable.add_row );

            // Set Color Filter
            mRightArrow.setColorFilter(ContextCompat.getColor(this, R.color.color_app_icon_image), android.graphics.PorterDuff.Mode.SRC_IN);

            // Add text
            mRightArrow.setContentDescription(txtName.getText());

            // Set row type here
            list_item.setTag(rowType);

            // addRegion reads this tag; -1 means a new region.
            mRightArrow.setTag(rowType);

            // Handle Add a location button click
            if (regionEnabled)
                mRightArrow.setOnClickListener(backClickListener);

            // Add opacity of text
            txtName.setAlpha(regionEnabled ? 1f : 0.6f);

            txtTown.setAlpha( regionEnabled  ? 1f : 0.6f);

            mRightArrow.setAlpha( regionEnabled  ? 1f : 0.6f);

            // Hide name
            txtName.setVisibility(View.GONE);

            // UI settings
            txtTown.setText(title);
            TextViewCompat.setTextAppearance(txtTown, R.style.text_list_title);

            list_item.findViewById(R.id.seprator).setVisibility(View.VISIBLE);
            list_item.setVisibility(alertsEnabled ? View.VISIBLE : View.GONE);
        }
        else if ( identifier.equalsIgnoreCase(  StringDecoder.regionMatches( "", 5 ) ) )
        {

            // Add-country row: the whole row opens addTravelPlan only when international writes
            // are allowed and the card supports the feature.
            mRightArrow.setVisibility(View.VISIBLE);
            rowShadow.setVisibility(View.GONE);
            rowDelete.setVisibility(View.GONE);

            // Set proper icon
            mRightArrow.setImageResource( R.drawable.add_row );

            // Set Color Filter
            mRightArrow.setColorFilter(ContextCompat.getColor(this, R.color.color_app_icon_image), android.graphics.PorterDuff.Mode.SRC_IN);

            // Add text
            mRightArrow.setContentDescription(txtName.getText());

            // Set row type here
            list_item.setTag(rowType);

            if (internationalEnabled)
            {

                // Check whether the feature is supported
                CardSupportedConfig config = CardSupportedConfig.getSharedInstance( this );
                final boolean hasAccess = config.isFeatureEnable( StringDecoder.regionMatches( "", 495 ) );
                if(hasAccess)
                    list_item.setOnClickListener(featureClickListener);
            }

            txtName.setAlpha( internationalEnabled  ? 1f : 0.6f);
            txtName.setVisibility(View.GONE);
            txtTown.setText(title);

            TextViewCompat.setTextAppearance(txtTown, R.style.text_list_title);
            txtTown.setAlpha( regionEnabled  ? 1f : 0.6f);
            mRightArrow.setAlpha( internationalEnabled  ? 1f : 0.6f);

            list_item.findViewById(R.id.seprator).setVisibility(View.GONE);
            list_item.setVisibility(canReadTravelPlans ? View.VISIBLE : View.GONE);
        }
        else if ( identifier.equalsIgnoreCase(  StringDecoder.regionMatches( "", 5 ) ) )
        {
            // Show the navigation arrow
            mRightArrow.setVisibility(View.VISIBLE);
            // Existing region row: title and edit icon open addRegion with the row's index, the
            // arrow opens the delete dialog, and all of them are wired only when region writes are
            // allowed.
            rowDelete.setVisibility(View.VISIBLE);

            mRightArrow.setImageResource(R.drawable.delete_row);
            // Set Color Filter
            mRightArrow.setColorFilter(ContextCompat.getColor(this, R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);

            // Add text
            mRightArrow.setContentDescription( new StringBuilder()
                    .append( getString( R.string.remove ) ).append( " " ).append( txtName.getText() )
                    .toString() );

            // Set row type here
            list_item.setTag(rowType);
            rowDelete.setTag(rowType);

            txtName.setTag(rowType);
            mRightArrow.setTag(rowType);

            // Without region write capability the row stays visible but has no click handlers.
            if (regionEnabled) {
                rowDelete.setOnClickListener(backClickListener);
                txtName.setOnClickListener(backClickListener);
                mRightArrow.setOnClickListener(deleteClickListener);
            }

            // Add text opacity
            txtName.setAlpha(regionEnabled ? 1f : 0.6f);

            mRightArrow.setAlpha(regionEnabled ? 1f : 0.6f);

            list_item.findViewById(R.id.seprator).setVisibility(View.VISIBLE);
            list_item.setVisibility(alertsEnabled ? View.VISIBLE : View.GONE);
            txtTown.setVisibility(View.GONE);
            txtName .setAccessibilityHeading( false );
        }

        rowDelete.setFocusable(true);

        rowDelete.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        /* Set the content description for toggle buttons for accessibility. */
        final String toggleState = getString(checkbox_intl.isChecked() ? R.string.switch_on : R.string.switch_off);
        // The description uses the toggle's state when the row is built; updateRow rewrites the
        // parent's description when the state later changes.
        final String description = txtName.getText()
                + " " + toggleState + " " + getString(R.string.accessibility_double_tap_to_toggle);

        checkboxAccessibilityLayout.setContentDescription( description );

        return list_item;
    }
    private String travelPlanTimeZone;

    /**
     * Builds one travel plan row for travelPlans index i: title and flag from the first
     * destination, dates and status when a SystemConfig feature is on, a spoken description, and
     * the plan as the view tag. The click listener is attached only with the travel plan read
     * capability.
     */
    public View getTravelPlanItemRow(String pendingCountry,
            String expiryCountry, int i) {

        OndotSubscriberTravelPlan item = this.travelPlans
                .get(i);
        LayoutInflater layoutInflater = (LayoutInflater) this
                .getSystemService(StringDecoder.regionMatches("", 4));
        View view = layoutInflater.inflate(R.layout.item_travel_plan, null);
        TextView txt_title = view.findViewById(R.id.txtTitle);
        // The first destination supplies the title and the flag, so every plan needs at least one
        // destination.
        txt_title.setText(item.getDestinations().get(0).getCountryName());
        TextView txt_status = view.findViewById(R.id.txt_subtitle);
        txt_status.setVisibility(View.GONE);
        TextView countryIcon = view.findViewById(R.id.textCountryIcon);
        String cid = item.getDestinations().get(0).getCountryId();
        String countryCode = OnDotAppUtils.getCountryCodeById(this, cid, cardName);

        if (!TextUtils.isEmpty(countryCode)) {

            countryIcon.setText(OnDotAppUtils.getCountryEmoji(countryCode));
        }

        String sdate = "";
        String edate = "";
        TextView txt_date = view.findViewById(R.id.travel_date);
        String startDate = "";
        String endDate = "";
        String dateDescription = "";
        SystemConfig config = SystemConfig.getSharedInstance(this
                .getApplicationContext());

        if (config.isFeatureEnable(StringDecoder.regionMatches("", 3))) {

            if (item.getStartDate() != null) {

                String sdatetxt = item.getStartDate();
                // Dates are stored as numeric strings and parsed through double, so
                // '1700000000000' and '1.7E12' give the same long.
                long sdatelng = (long) Double.parseDouble(sdatetxt);

                // Each date is formatted twice with different patterns, one for the visible text
                // and one for the spoken description.
                sdate = OndotDateUtils.getDateStringByTimeZone(sdatelng,
                        StringDecoder.regionMatches("", 30), travelPlanTimeZone);
                startDate = OndotDateUtils.getDateStringByTimeZone(
                        sdatelng, StringDecoder.regionMatches("", 157), travelPlanTimeZone);

            }
            if (item.getEndDate() != null) {
                String sdatetxt = item.getEndDate();
                long sdatelng = (long) Double.parseDouble(sdatetxt);

                edate = OndotDateUtils.getDateStringByTimeZone(sdatelng,
                        StringDecoder.regionMatches("", 223), travelPlanTimeZone);
                endDate = OndotDateUtils.getDateStringByTimeZone(sdatelng,
                        StringDecoder.regionMatches("", 47), travelPlanTimeZone);

            }
            // The status is shown only when it is non-empty and a resource boolean allows it.
            if (item.getStatus() != null && item.getStatus().length() > 0) {

                if (getResources().getBoolean(
                        R.bool.app_travelPlanStatusShouldShow_enabled)) {
                    txt_status.setText(item.getStatus());
                    txt_status.setVisibility(View.VISIBLE);
                }
            }
        }

        // The date line appears only when both start and end dates were formatted.
        if (!StringUtils.isEmpty(sdate) && !StringUtils.isEmpty(edate)) {
            txt_date.setText(sdate + StringDecoder.regionMatches("", 147) + edate);
            dateDescription = startDate + StringDecoder.regionMatches("", 1035) + endDate;
            txt_date.setVisibility(View.VISIBLE);
        }

        String contentDescription = String.format(
                this.getString(R.string.app_travel_plan_item_content_description),
                txt_title.getText(), txt_status.getText(), dateDescription);
        view.setContentDescription(contentDescription);
        // The plan object is the tag that onLandingButtonClick reads.
        view.setTag(item);

        if (canReadTravelPlans) {
            view.setOnClickListener(onClickActionDone);
        }
        view.setVisibility(canReadTravelPlans ? View.VISIBLE : View.GONE);

        return view;
    }

    private View.OnClickListener onClickActionDone;

    /**
     * Decides whether location alerts belong to another user. On one API version it is true when
     * the card row's countryName is non-empty and differs, ignoring case, from the user's unique
     * subscriber credentials. Otherwise it is true only when alertAccessGranted is false and
     * alertAccessFallback is true.
     */
    public boolean isLocationSetByOtherUser() {
        boolean withInGracePeriod;
        
        if (savedAPIVersion.equalsIgnoreCase(StringDecoder.regionMatches("", 651))) {
            String selectCountry = MCSUserModel.getSharedInstance(this)
                    .getUniqueSubscriberCredentials();
            if (countryName != null && selectCountry != null && countryName.length() > 0) {
                withInGracePeriod = !countryName.equalsIgnoreCase(selectCountry);
            } else {
                withInGracePeriod = false;
            }
        }else{
        
        withInGracePeriod = !alertAccessGranted ? alertAccessFallback
                : false;
        }

        return withInGracePeriod;
    }

    /**
     * Loads the users sharing the card into sharedCardUsers through TravelPlanUtility; loader 2
     * passes its card column value. Exceptions of the caught type leave the list as it was.
     */
    public void getTravelPlanSharedUserData(String cardName) {
        try {

            TravelPlanUtility.getSharedUSerData(this, cardName,
                    sharedCardUsers, false);
        } catch (LocationAlertActivity$IOException e) {
        }
    }

    boolean featureToggleChecked;

    /**
     * Walks the view tree for the toggle whose tag matches the given id and
     * remembers its checked state.
     */
    public boolean isFeatureEnabled(final ViewGroup view, int responseDOne) {
        try {
            for (int i = 0; i < view.getChildCount(); i++) {
                View child = view.getChildAt(i);
                if (child instanceof ViewGroup) {
                    // The recursive result is ignored; the field carries the answer, and break
                    // leaves only the current level, so a later match elsewhere in the tree
                    // overwrites it. When no toggle matches, the value from the previous call is
                    // returned.
                    isFeatureEnabled((ViewGroup) child, responseDOne);
                } else if (child instanceof ToggleButton) {
                    if (((Integer) ((ToggleButton) child).getTag()).intValue() == responseDOne) {

                        featureToggleChecked = ((ToggleButton) child).isChecked();
                        break;
                    }
                }
            }
            return featureToggleChecked;
        } catch (LocationAlertActivity$IOException e) {
            return false;
        }
    }

    /**
     * Finds the asset entry whose type equals capTypes, ignoring case, and reads its numeric value
     * as a flag. The capability is readable only when that flag is set both in the card's response
     * integer and in the resource bitmap; no assets or no matching entry gives false. Example: a
     * matching value of 4 set in the response but not in the bitmap gives false.
     */
    public boolean isReadableCapability(int responseDOne, int mappingCapabilities,
            String capTypes) {
        boolean isReadable = false;
        if (assetsList != null && !assetsList.isEmpty()) {
            int capValue = -1;

            for (Object object : assetsList) {
                Map item = (Map) object;
                Object capType = item.get(StringSlicer.substring(705, ""));
                if (capType.toString().equalsIgnoreCase(capTypes)) {
                    Object capVal = item.get(StringSlicer.substring(80, ""));
                    capValue = Integer.parseInt(capVal.toString());

                    break;
                }
            }

            if (capValue != -1) {
                boolean isGranted = OnDotApiUtils.isFlagSet(responseDOne,
                        capValue);

                isReadable = isGranted
                        && OnDotApiUtils.isFlagSet(mappingCapabilities, capValue);
            }
        }
        return isReadable;
    }

    /**
     * Same rule as isReadableCapability against the write bitmaps, with its keys from
     * StringDecoder instead of StringSlicer. A value that is not an integer makes Integer.valueOf
     * throw.
     */
    public boolean isWritableCapability(int responseDOne, int mappingCapabilities,
            String capTypes) {
        boolean isWritable = false;
        if (assetsList!= null && !assetsList.isEmpty()) {
            int capValue = -1;

            for (Object object : assetsList) {
                Map item = (Map) object;
                Object capType = item.get(StringDecoder.regionMatches("", 861));
                if (capType.toString().equalsIgnoreCase(capTypes)) {
                    Object capVal = item.get(StringDecoder.regionMatches("", 19));
                    capValue = Integer.valueOf(capVal.toString());
                    break;
                }
            }

            if (capValue != -1) {
                boolean isGranted = OnDotApiUtils.isFlagSet(responseDOne,
                        capValue);
                isWritable = isGranted
                        && OnDotApiUtils.isFlagSet(mappingCapabilities, capValue);
            }
        }

        return isWritable;
    }

    /**
     * Shows the GPS disabled dialog. The settings button goes to the one-argument
     * showAlertToEnableGPS; the later button, unless finishAfterRequestCode, replays an enable of
     * key 0 with switchedBack true, so preferencesChanged skips the GPS check and moves to the
     * vicinity confirmation.
     */
    public void manuallyChangeLocationSetting(final Activity activity,
            int requestCode, final boolean isPrompt, final boolean finishAfterRequestCode) {

        showBlockingMessage(new DialogClickListener() {

            @Override
            public void onButton2Click() {
                try {
                    showAlertToEnableGPS(activity);
                } catch (LocationAlertActivity$IOException e) {
                }
            }

            @Override
            public void onButton1Click() {
                if (!finishAfterRequestCode) {
                    preferencesChanged(null, 0, true, true, true);
                }
            }

        }, getString(R.string.app_global_gpsDisableTitle_text),
                getResources().getString(R.string.app_global_gpsDisabledDesc_text),
                getString(R.string.app_global_later_text),
                getString(R.string.app_global_gotoSettingButton_text), null);
    }

    /**
     * Back goes through validateControlsChanged, which may ask for a region or travel plan before
     * leaving.
     */
    @Override
    public void onBackPressed() {
        try {
            validateControlsChanged(false);
        } catch (LocationAlertActivity$IOException e) {
        }
    }
    private boolean firstLaunch;

    /**
     * Handles the left title icon and the footer. The icon opens the drawer unless an enabled
     * feature has nothing configured: the region toggle on with no regions asks for a region
     * first, and for alertType 6 the international toggle on with no plans asks for one when a
     * card feature is supported and the card feature switch is off.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == com.beltera.mcs.R.id.titlebar_icon_left) {
            confirmationShown = false;
            if(regionEnabled && isFeatureEnabled(alertTypeLayout, 2) && regions.isEmpty()) {
                showConfirmation(true, 2);
            } else if(isFeatureEnabled(internationalAlertTypeLayout, 1) && travelPlans.isEmpty() && alertType == 6 && internationalEnabled){
                CardSupportedConfig config = CardSupportedConfig.getSharedInstance(this);
                int step;
                int keyOffset;
                if (Integer.parseInt("") != 0) {
                    step = 13;
                    keyOffset = 1;
                } else {
                    keyOffset = 4;
                    step = 10;
                }
                int seed;
                int factor;
                int divisor;
                if (step != 0) {
                    seed = StringSlicer.substring();
                    factor = 5;
                    divisor = seed;
                } else {
                    seed = 1;
                    divisor = 1;
                    factor = 1;
                }
                if(config.isFeatureEnable(StringSlicer.substring(keyOffset,
                        seed * factor % divisor == 0 ? ""
                        : StringSlicer.substring(100, ""))) && !isCardFeatureEnabled()) {
                    showConfirmation(true, 1);
                } else {
                    openDrawer();
                }
            } else {
                openDrawer();
            }
        } else if(view == footerLayout){

            // The footer opens TravelPlanActivity with the card's locationName and cardName.
            Intent intent = new Intent(getApplicationContext(), TravelPlanActivity.class);
            int locationSeed = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(1457,
                    locationSeed * 3 % locationSeed == 0 ? ""
                    : StringSlicer.substring(30, "")), locationName);
            int cardSeed = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(145,
                    cardSeed * 4 % cardSeed == 0 ? ""
                    : StringSlicer.substring(69, "")), cardName);
            startActivity(intent);
        }
    }

    // Resets the alert flags, creates the country list and registers this activity as location toggle listener.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String zeroText = "";
        int branchFlag = Integer.parseInt("");
        String pendingText = "";
        String flagText;
        int step;
        if (branchFlag != 0) {
            flagText = "";
            step = 8;
        } else {
            canWriteLocationMode = false;
            step = 13;
            flagText = "";
        }
        int counter;
        if (step != 0) {
            isHomeButtonValidationNeeded = true;
            flagText = "";
            counter = 0;
        } else {
            counter = step + 8;
        }
        if (Integer.parseInt(flagText) != 0) {
            counter += 13;
        } else {
            // Capability flags start false, so rows built before loader 2 delivers the card row
            // are hidden or disabled.
            regionEnabled = false;
            counter += 11;
            flagText = "";
        }
        if (counter != 0) {
            internationalEnabled = false;
            flagText = "";
            counter = 0;
        } else {
            counter += 5;
        }
        if (Integer.parseInt(flagText) != 0) {
            counter += 11;
        } else {
            canReadAlerts = false;
            counter += 4;
            flagText = "";
        }
        if (counter != 0) {
            alertsEnabled = false;
            flagText = "";
            counter = 0;
        } else {
            counter += 4;
        }
        int nextCounter;
        if (Integer.parseInt(flagText) != 0) {
            nextCounter = counter + 8;
        } else {
            canReadTravelPlans = false;
            nextCounter = counter + 13;
            flagText = "";
        }
        if (nextCounter != 0) {
            cardDetailsPending = false;
            flagText = "";
            nextCounter = 0;
        } else {
            nextCounter += 5;
        }
        if (Integer.parseInt(flagText) != 0) {
            nextCounter += 11;
            pendingText = flagText;
        } else {
            firstLaunch = true;
            nextCounter += 6;
        }
        LocationAlertActivity listener = null;
        ArrayList<String> list;
        LocationAlertActivity target;
        if (nextCounter != 0) {
            list = new ArrayList<>();
            target = this;
        } else {
            list = null;
            target = null;
            zeroText = pendingText;
        }
        if (Integer.parseInt(zeroText) == 0) {
            // countryNames must exist before fillAlreadyHaveCountries clears it and before the
            // travel plan screens deduplicate it.
            target.countryNames = list;
            listener = this;
            target = listener;
        }
        // Registers this activity so onMyLocationToggleUpdate receives location toggle changes.
        target.setMyLocationToggleListener(listener);
        // The stored travel plan count starts at 0 for each new screen.
        TravelPlanHelper.setNumberOfTravelPlan(this, 0);
    }

    // Builds the cursor loader for the requested loader id.
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        String tailText = "";
        int scale = 13;
        int offset = 24;
        String checkText = "";
        int regionFactor = 2;
        int countryFactor = 5;
        int base = 0;
        int value = 1;
        // Selections are assembled as text: a fixed fragment, locationName, more fragments and,
        // for loaders 0 and 3, alertType. Loader 1 reads the whole SubscriberProvider table;
        // loader 2 matches on locationName alone.
        switch (i) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                int seedFlag;
                int keyOffset;
                if (Integer.parseInt("") != 0) {
                    seedFlag = 7;
                    keyOffset = 1;
                } else {
                    keyOffset = 4;
                    seedFlag = 8;
                }
                int seed;
                if (seedFlag != 0) {
                    seed = StringSlicer.substring();
                } else {
                    regionFactor = 1;
                    seed = 1;
                }
                String part = StringSlicer.substring(keyOffset,
                        seed * regionFactor % seed == 0 ? ""
                        : StringSlicer.substring(1, ""));
                if (Integer.parseInt("") != 0) {
                    checkText = "";
                    countryFactor = 8;
                } else {
                    builder.append(part);
                    part = locationName;
                }
                int shift;
                int delta;
                if (countryFactor != 0) {
                    builder.append(part);
                    shift = -36;
                    delta = -14;
                    checkText = "";
                } else {
                    delta = 0;
                    shift = 0;
                }
                int divisor;
                int nameOffset;
                if (Integer.parseInt(checkText) != 0) {
                    divisor = 1;
                    nameOffset = 1;
                } else {
                    divisor = StringSlicer.substring();
                    nameOffset = delta - shift;
                    value = divisor;
                }
                String separator = StringSlicer.substring(nameOffset,
                        value * 3 % divisor == 0 ? "" : StringSlicer.substring(110, ""));
                if (Integer.parseInt("") != 0) {
                    scale = 0;
                } else {
                    builder.append(separator);
                    base = 61;
                }
                int typeOffset = base * scale;
                int typeSeed = StringSlicer.substring();
                String typeKey = StringSlicer.substring(typeOffset,
                        typeSeed * 3 % typeSeed != 0 ? StringSlicer.substring(24, "")
                        : "");
                if (Integer.parseInt("") != 0) {
                    tailText = typeKey;
                } else {
                    builder.append(typeKey);
                }
                String selection = builder.append(tailText).append(alertType).toString();
                int orderSeed;
                return new CursorLoader(this, SubscriberRegionsProvider.CONTENT_URI,
                        subscriberRegionsProjection,
                        selection,
                        null,
                        StringSlicer.substring(3,
                        (orderSeed = StringSlicer.substring()) * 4 % orderSeed == 0
                        ? ""
                        : StringSlicer.substring(50, "")));
            }

            case 1:
                return new CursorLoader(this, SubscriberProvider.CONTENT_URI, regionStrings, null, null, null);

            case 2: {
                int cardSeed;
                return new CursorLoader(this, CardsProvider.CONTENT_URI,
                        statusStrings,
                        new StringBuilder()
                        .append(StringSlicer.substring(741,
                        (cardSeed = StringSlicer.substring()) * 5 % cardSeed == 0
                        ? "" : StringSlicer.substring(19, "")))
                        .append(locationName).append("").toString(),
                        null,
                        null);
            }

            case 3: {
                StringBuilder builder = new StringBuilder();
                int branchFlag = Integer.parseInt("");
                int appendFlag = 11;
                int countFlag = 12;
                int keyOffset;
                int seedFlag;
                if (branchFlag != 0) {
                    keyOffset = 1;
                    seedFlag = 11;
                } else {
                    keyOffset = 1953;
                    seedFlag = 12;
                }
                int seed;
                if (seedFlag != 0) {
                    seed = StringSlicer.substring();
                } else {
                    countryFactor = 1;
                    seed = 1;
                }
                String part = StringSlicer.substring(keyOffset,
                        seed * countryFactor % seed == 0 ? ""
                        : StringSlicer.substring(18, ""));
                if (Integer.parseInt("") != 0) {
                    checkText = "";
                } else {
                    builder.append(part);
                    part = locationName;
                    appendFlag = 6;
                }
                int delta;
                if (appendFlag != 0) {
                    builder.append(part);
                    delta = -4;
                    checkText = "";
                } else {
                    offset = 0;
                    delta = 0;
                }
                int separatorSeed;
                int nameOffset;
                if (Integer.parseInt(checkText) != 0) {
                    separatorSeed = 1;
                    nameOffset = 1;
                } else {
                    nameOffset = delta + offset;
                    separatorSeed = StringSlicer.substring();
                }
                String separator = StringSlicer.substring(nameOffset,
                        separatorSeed * 3 % separatorSeed != 0
                        ? StringSlicer.substring(1, "") : "");
                int shift;
                if (Integer.parseInt("") != 0) {
                    shift = 0;
                    countFlag = 6;
                } else {
                    builder.append(separator);
                    base = 31;
                    shift = -42;
                }
                int typeOffset;
                int typeSeed;
                int typeDivisor;
                if (countFlag != 0) {
                    typeOffset = base - shift;
                    typeSeed = StringSlicer.substring();
                    typeDivisor = typeSeed;
                } else {
                    typeSeed = 1;
                    typeDivisor = 1;
                    typeOffset = 1;
                }
                String typeKey = StringSlicer.substring(typeOffset,
                        typeSeed * 3 % typeDivisor == 0 ? ""
                        : StringDecoder.regionMatches("", 4));
                if (Integer.parseInt("") != 0) {
                    tailText = typeKey;
                } else {
                    builder.append(typeKey);
                    scale = 4;
                }
                if (scale != 0) {
                    builder.append(tailText);
                    value = alertType;
                }
                String selection = builder.append(value).toString();
                int orderSeed;
                return new CursorLoader(this, SubscriberCountryProvider.CONTENT_URI,
                        alertStrings, selection,
                        null,
                        StringSlicer.substring(203,
                        (orderSeed = StringSlicer.substring()) * 5 % orderSeed != 0
                        ? StringSlicer.substring(63, "")
                        : ""));
            }
        }

        // Any other id gets no loader.
        return null;
    }

    /**
     * The parent linear layout that contains all the child alert views.
     */
    private LinearLayout alertLayout;

    /**
     * Process the response received from server.
     * 
     * 
     */
    @Override
    public void onData(Map<String, Object> data) {
        //check for null data
        if (data == null) {
            return;
        }
        int parsed = Integer.parseInt("");
        LocationAlertActivity target = null;
        int[] loaderIds = null;

        //check for valid session
        String srvResp;
        if (parsed != 0) {
            srvResp = null;
        } else {
            // The operation id decides below which follow-up a response triggers.
            srvResp = getOpId(data);
        }

        // Returns early when isValidSession reports true for the operation id.
        if (isValidSession(srvResp)) {
            return;
        }

        // keys are decoded at runtime
        int seed = StringDecoder.regionMatches();
        boolean hasResponseMap = data.containsKey(StringDecoder.regionMatches(seed * 2 % seed
                != 0
                ? StringDecoder.regionMatches("",
                65) : "", 31));
        int step = 8;
        int factor = 4;
        boolean removeFlag = false;
        String message = "";
        int responseCode;

        parseResponse: {
            // Without a response map the response counts as success with code 0 and an empty
            // message.
            if (hasResponseMap) {
                int seed1 = StringDecoder.regionMatches();
                @SuppressWarnings("unchecked")
                Map<String, Object> responseMap = (Map<String, Object>) data
                        .get(StringDecoder.regionMatches(seed1 * 3 % seed1 == 0
                                ? "" : StringSlicer.substring(105, ""), -91));

                // A response map key with a null value ends processing silently.
                if (responseMap == null) {
                    return;
                }

                //parse response and extract message and status
                int seed2 = StringDecoder.regionMatches();
                // The code value must parse as an int or parseInt throws.
                responseCode = Integer.parseInt(responseMap.get(StringDecoder.regionMatches(seed2 * 4
                        % seed2 != 0 ? StringSlicer.substring(105, "")
                        : "", 7)).toString());
                int seed3 = StringDecoder.regionMatches();
                if (responseMap.containsKey(StringDecoder.regionMatches(seed3 * 3 % seed3 == 0
                        ? "" : StringSlicer.substring(34, ""), -63))) {
                    int seed4 = StringDecoder.regionMatches();
                    if (responseMap.get(StringDecoder.regionMatches(seed4 * 2 % seed4 != 0
                            ? StringSlicer.substring(3, "")
                            : "", -1)) != null) {
                        int seed5 = StringDecoder.regionMatches();
                        Object rawMessage = responseMap.get(StringDecoder.regionMatches(seed5 * 4 % seed5
                                != 0
                                ? StringSlicer.substring(117,
                                "") : "", 9));
                        String messageKey;
                        AssetsSingleton singleton;
                        if (Integer.parseInt("") != 0) {
                            messageKey = null;
                            singleton = null;
                        } else {
                            messageKey = rawMessage.toString();
                            singleton = AssetsSingleton.getSharedInstance();
                        }
                        // A message key is turned into display text through the asset table, and
                        // its placeholders are filled from another response field when present.
                        message = singleton.getDisaplaybleMessage(getApplicationContext(), messageKey, cardName);
                        int seed6 = StringDecoder.regionMatches();
                        if (responseMap.containsKey(StringDecoder.regionMatches(seed6 * 5 % seed6
                                != 0
                                ? StringDecoder.regionMatches("",
                                43) : "", 4))) {
                            int seed7 = StringDecoder.regionMatches();
                            if (message.contains(StringDecoder.regionMatches(seed7 * 5 % seed7
                                    == 0 ? ""
                                    : StringSlicer.substring(54, ""), -74))) {
                                //fill placeholders into the message
                                int seed8 = StringDecoder.regionMatches();
                                message = AssetsSingleton.getDynamicMessageText(message,
                                        responseMap.get(StringDecoder.regionMatches(seed8 * 2
                                        % seed8 != 0
                                        ? StringDecoder.regionMatches("", 8)
                                        : "", -24)));
                            }
                        }
                        // With a message key found, the plain message field below is skipped.
                        break parseResponse;
                    }
                }
                int seed4 = StringDecoder.regionMatches();
                if (responseMap.containsKey(StringDecoder.regionMatches(seed4 * 5 % seed4 != 0
                        ? StringDecoder.regionMatches("", 119) : "", 3))) {
                    int seed5 = StringDecoder.regionMatches();
                    if (responseMap.get(StringDecoder.regionMatches(seed5 * 5 % seed5 != 0
                            ? StringDecoder.regionMatches("", 86) : "", 127))
                            != null) {
                        int seed6 = StringDecoder.regionMatches();
                        message = responseMap.get(StringDecoder.regionMatches(seed6 * 3 % seed6 == 0
                                ? ""
                                : StringSlicer.substring(23,
                                ""), 46)).toString();
                    }
                }
            } else {
                responseCode = 0;
            }
        }

        String blank = "";
        int scale = 2;
        int count = 1;
        // Codes -1 and 2 are failures; 0 is success; any other code does nothing.
        if (responseCode != -1 && responseCode != 2) {
            if (responseCode == 0) {
                int seed1 = StringDecoder.regionMatches();
                // One operation id needs no follow-up on success.
                if (srvResp.equals(StringDecoder.regionMatches(seed1 * 2 % seed1 == 0
                        ? "" : StringSlicer.substring(25, ""), 2451))) {
                    return;
                }
                int seed2 = StringDecoder.regionMatches();
                if (srvResp.equals(StringDecoder.regionMatches(seed2 * 4 % seed2 == 0
                        ? ""
                        : StringSlicer.substring(43, ""), 210))) {
                    //ask to enable location services when they are off
                    if (!LocationHelper.isLocationServicesEnabled(this)
                            && enableGpsRequested) {
                        showAlertToEnableGPS(this, 0, false,
                                true);
                        return;
                    }
                    // For this operation the location change is sent again as enabled and user
                    // data refreshed, unless location services are off while a GPS prompt is
                    // pending, in which case the prompt is shown again instead.
                    sendRequestData(0, true);
                    refreshUserData();
                }

                else {
                    //update display on cards request response
                    requestCardDetails();

                    // Every other successful operation reloads card details and clears the pending
                    // GPS flag.
                    enableGpsRequested = false;
                    int seed3 = StringDecoder.regionMatches();
                    if (srvResp.equals(StringDecoder.regionMatches(seed3 * 5 % seed3 == 0
                            ? ""
                            : StringSlicer.substring(8, ""), 38))
                            && isSaving) {
                        isSaving = false;
                    }
                    //remove the pending entry from local data once the server confirmed it
                    int seed4 = StringDecoder.regionMatches();
                    // A confirmed travel plan delete removes the local country rows for
                    // pendingRemovalId and clears it; a confirmed region delete does the same for
                    // pendingRowIndex on the regions table.
                    if (srvResp.equals(StringDecoder.regionMatches(seed4 * 2 % seed4 == 0
                            ? ""
                            : StringDecoder.regionMatches("", 82), 2013)) && pendingRemovalId != -1) {
                        MCSLogger logger = this.logger;
                        int divisor;
                        if (Integer.parseInt("") != 0) {
                            divisor = 1;
                            factor = 1;
                        } else {
                            count = StringDecoder.regionMatches();
                            divisor = count;
                        }
                        String tag;
                        if (count * factor % divisor != 0) {
                            tag = StringDecoder.regionMatches("", 106);
                        } else {
                            tag = "";
                        }
                        if (Integer.parseInt("") == 0) {
                            tag = StringDecoder.regionMatches(tag, 126);
                        }
                        int seed5 = StringDecoder.regionMatches();
                        String text;
                        if (seed5 * 3 % seed5 != 0) {
                            text = StringDecoder.regionMatches("", 76);
                        } else {
                            text = "";
                        }
                        logger.debug(tag,
                                Integer.parseInt("") == 0 ? StringDecoder.regionMatches(text, 861) : text);
                        if (Integer.parseInt("") == 0) {
                            removeLocalData(false, pendingRemovalId);
                        }
                        pendingRemovalId = -1;

                    } else {
                        int seed5 = StringDecoder.regionMatches();
                        if (srvResp.equals(StringDecoder.regionMatches(seed5 * 3 % seed5 != 0
                                ? StringSlicer.substring(12, "") : blank, 64)) && pendingRowIndex != -1) {
                            MCSLogger logger = this.logger;
                            int seedValue;
                            int divisor;
                            int multiplier;
                            if (Integer.parseInt("") != 0) {
                                seedValue = 1;
                                divisor = 1;
                                multiplier = 1;
                            } else {
                                seedValue = StringDecoder.regionMatches();
                                divisor = seedValue;
                                multiplier = 4;
                            }
                            String tag;
                            if (seedValue * multiplier % divisor == 0) {
                                tag = "";
                            } else {
                                tag = StringDecoder.regionMatches("", 70);
                            }
                            if (Integer.parseInt("") == 0) {
                                tag = StringDecoder.regionMatches(tag, 55);
                                step = 10;
                            }
                            int seed6;
                            int divisor6;
                            if (step != 0) {
                                seed6 = StringDecoder.regionMatches();
                                divisor6 = seed6;
                            } else {
                                seed6 = 1;
                                divisor6 = 1;
                                scale = 1;
                            }
                            String text;
                            if (seed6 * scale % divisor6 != 0) {
                                text = StringDecoder.regionMatches("", 119);
                            } else {
                                text = "";
                            }
                            if (Integer.parseInt("") == 0) {
                                text = StringDecoder.regionMatches(text, 98);
                                factor = 11;
                            }
                            if (factor != 0) {
                                logger.debug(tag, text);
                                target = this;
                                removeFlag = true;
                            }
                            target.removeLocalData(removeFlag, pendingRowIndex);
                            pendingRowIndex = -1;
                        }
                    }
                }
            }
        } else {
            // Failure: the server message is shown and both pending deletion ids are cleared so no
            // local rows are removed.
            showToast(message, false);
            if (Integer.parseInt("") == 0) {
                pendingRemovalId = -1;
            }
            pendingRowIndex = -1;
            //reload data when the failed request matches
            int seed1 = StringDecoder.regionMatches();
            // For one operation the failure also clears busy and restarts loader 2, so the toggles
            // fall back to the stored card state.
            if (srvResp.equalsIgnoreCase(StringDecoder.regionMatches(seed1 * 2 % seed1 != 0
                    ? StringSlicer.substring(71, "")
                    : blank, 64))) {
                if (Integer.parseInt("") != 0) {
                    step = 5;
                    count = 0;
                } else {
                    busy = false;
                }
                if (step != 0) {
                    loaderIds = new int[count];
                }
                loaderIds[0] = 2;
                restartLoader(loaderIds, new Bundle());
            }
        }
    }

    /**
     * Called when the activity will start interacting with the user.
     */
    @Override
    public void onResume() {
        // The help id is set again on every resume because other screens change the shared Help
        // instance.
        super.onResume();

        int titleId;
        if (alertType == 5)
            titleId = R.string.helpid_alert_location_preference;
        else
            titleId = R.string.helpid_control_location_preference;

        //set help file to activity when onResume
        Help.getSharedInstance().setOpId(getString(titleId));

        String numberText = "";
        int step;
        String emptyText;
        int[] slots;
        int[] loaderIds;
        if (Integer.parseInt("") != 0) {
            step = 6;
            emptyText = "";
            slots = null;
            loaderIds = null;
        } else {
            loaderIds = new int[3];
            emptyText = "";
            step = 10;
            slots = loaderIds;
        }
        int value = 0;
        if (step != 0) {
            slots[0] = 0;
            slots = loaderIds;
            step = 0;
        } else {
            step += 15;
            numberText = emptyText;
        }
        int parsed = Integer.parseInt(numberText);
        int index = 2;
        if (parsed != 0) {
            step += 12;
        } else {
            slots[1] = 3;
            step += 2;
        }
        int[] lastSlots;
        if (step != 0) {
            lastSlots = loaderIds;
            value = 1;
        } else {
            lastSlots = null;
            index = 1;
        }
        lastSlots[index] = value;
        // On the path that fills every slot the ids are 0, 3 and 1: regions, travel plans and the
        // subscriber record. Loader 2 is not listed because cases 0 and 3 of onLoadFinished
        // restart it.
        restartLoader(loaderIds, null);
    }

    @Override
    public void onDestroy() {
        // Drawables under alertLayout are released, and the location receiver, if set, is
        // unregistered and cleared so it is not unregistered twice.
        super.onDestroy();
        OnDotAppUtils.removeDrawables(alertLayout);
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
            locationReceiver = null;
        }
    }

    @Override
    public void onError() {
        // A failed request clears busy and both pending deletion markers, so a later success in
        // onData cannot delete local rows for the failed request; the base class then handles the
        // error.
        int parsed = Integer.parseInt("");
        int rowValue = -1;
        int branch;
        int removalValue;
        if (parsed != 0) {
            branch = 14;
            removalValue = 1;
        } else {
            busy = false;
            branch = 7;
            removalValue = -1;
        }
        if (branch != 0) {
            pendingRemovalId = removalValue;
        } else {
            rowValue = removalValue;
        }
        pendingRowIndex = rowValue;
        super.onError();
    }

    /**
     * Called when a previously created loader is being reset.
     * 
     * @param loader
     *            loader
     */
    @Override
    public void onLoaderReset(androidx.loader.content.Loader<Cursor> loader) {

    }

    /**
     * Checks or unchecks row 0 when the listener registered in onCreate reports a change; since no
     * touch set hasRegionUpdates, handleToggle does not send it.
     */
    @Override
    public void onMyLocationToggleUpdate(boolean isActive) {
        try {
            updateRow(alertTypeLayout, 0, isActive);
        } catch (LocationAlertActivity$IOException e) {

        }
    }

    /**
     * Requests title bar focus after resume with a delay argument of 1000; exceptions of the
     * caught type are ignored.
     */
    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            super.requestTitleBarFocus(1000L);
        } catch (LocationAlertActivity$IOException e) {

        }
    }

    /**
     * Routes screen results: 101 travel plan added, 100 region screen, 102 home country, 1 and
     * 6000 location settings, 1234 Google Play services.
     */
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        int keyOffset = 0;
        switch (requestCode) {
        // Result 100 marks card details as needed, reloads them and triggers the rating prompt
        // once if a search was active.
        case 101:
            if (resultCode == 100) {
                cardDetailsNeeded = true;
                //reload card details
                requestCardDetails();
                if (isSearchActive) {
                    // trigger the app rating prompt once a travel plan was added
                    AppRatingPromptHandler.getInstance(this)
                            .triggerAppRatingPrompt(
                                    AppRatingPromptEvent.TRAVEL_PLAN_ADDED,
                                    true);
                }
                isSearchActive = false;
            }
            break;
        case 100:
            // Result 111 first removes local region rows when the result names one, then reloads
            // card details with cardDetailsPending set so requestCardDetails marks the screen as
            // saving.
            if (resultCode == 111) {
                if (data.getExtras() != null) {
                    BaseBundle extras = data.getExtras();
                    int parsed = Integer.parseInt("");
                    int steps = 7;
                    int keyId;
                    int branch;
                    if (parsed != 0) {
                        keyId = 1;
                        branch = 7;
                    } else {
                        branch = 4;
                        keyId = 629;
                    }
                    int seed;
                    int multiplier;
                    int divisor;
                    if (branch != 0) {
                        seed = StringSlicer.substring();
                        multiplier = 5;
                        divisor = seed;
                    } else {
                        seed = 1;
                        divisor = 1;
                        multiplier = 1;
                    }
                    if (extras.getInt(StringSlicer.substring(keyId,
                            seed * multiplier % divisor == 0
                            ? ""
                            : StringSlicer.substring(41,
                            ""))) != -1) {
                        BaseBundle bundle;
                        if (Integer.parseInt("") != 0) {
                            steps = 15;
                            bundle = null;
                        } else {
                            bundle = data.getExtras();
                            keyOffset = 9;
                        }
                        int seed1;
                        if (steps != 0) {
                            keyOffset -= 18;
                            seed1 = StringSlicer.substring();
                        } else {
                            seed1 = 1;
                            keyOffset = 1;
                        }
                        removeLocalData(true,
                                bundle.getInt(StringSlicer.substring(keyOffset,
                                seed1 * 4 % seed1 != 0
                                ? StringSlicer.substring(70, "")
                                : "")));
                    }
                }
                cardDetailsPending = true;
                //reload card details
                requestCardDetails();
            }
            break;
        case 102:
            requestCardDetails();
            break;

        // switchedBack is true when location services are still off, which skips the GPS prompt,
        // so returning from settings never loops back into it.
        case 1:
        case 6000:
            if (!enableGpsRequested)
                preferencesChanged(null, 0, true, true,
                        !LocationHelper.isLocationServicesEnabled(this));
            OndotConstants.setResumedFromSetting(false);
            break;
        // A cancelled result (0) shows the Play services required toast.
        case 1234:
            if (resultCode == 0) {
                showToast(getResources().getString(
                        R.string.msg_google_play_service_required), false);
            }
            break;
        }
    }

    private boolean myLocationToggled = false;

    /**
     * Entry point for every preference change. whichKey is the row type: 0 location, 1
     * international, 2 region, 3 other user. With mine true, the write capability is checked and
     * confirmation, GPS or shared-card dialogs may take over; those paths return without sending.
     * With mine false, only the isSaving guard applies before sendRequestData.
     */
    public void preferencesChanged(View view, int whichKey, boolean value, boolean mine, boolean switchedBack) {
        int debugStep = 2;
        boolean alertFlag = false;
        int messageSeed = 1;
        // Example: alertType 6, key 2 and regionEnabled false with mine true shows the no-write
        // toast and sends nothing; the same call with mine false skips this check.
        if (mine && (whichKey == 0 && !canWriteLocationMode0 || whichKey == 2 && !regionEnabled
                || whichKey == 1 && !internationalEnabled)) {
            showToast(getString(com.beltera.mcs.R.string.app_location_noWriteCapability_text), false);
            return;
        }
        int alertStep = 15;
        String okKey = "";
        MCSLogger debugLogger = null;
        String okText = null;
        if (value) {
            int type = this.alertType;
            int popupStep = 5;
            // Enabling in type 6: key 0 logs, checks GPS, then shows the other-user, shared-card
            // or vicinity dialog and returns; other keys except 3 with shared users show the
            // shared-card alert and return.
            if (type == 6 && mine) {
                int logStep = 3;
                if (whichKey == 0) {
                    if (Integer.parseInt("") != 0) {
                        logStep = 11;
                    } else {
                        myLocationToggled = true;
                        debugLogger = this.logger;
                    }
                    int tagSeed;
                    int tagFactor;
                    int tagDivisor;
                    if (logStep != 0) {
                        tagSeed = StringDecoder.regionMatches();
                        tagFactor = 2;
                        tagDivisor = tagSeed;
                    } else {
                        tagSeed = 1;
                        tagDivisor = 1;
                        tagFactor = 1;
                    }
                    String tag;
                    if (tagSeed * tagFactor % tagDivisor != 0) {
                        tag = StringDecoder.regionMatches("", 81);
                    } else {
                        tag = "";
                    }
                    if (Integer.parseInt("") != 0) {
                        debugStep = 8;
                    } else {
                        tag = StringDecoder.regionMatches(tag, -54);
                    }
                    int messageDivisor;
                    int messageFactor;
                    if (debugStep != 0) {
                        messageSeed = StringDecoder.regionMatches();
                        messageDivisor = messageSeed;
                        messageFactor = 5;
                    } else {
                        messageFactor = 1;
                        messageDivisor = 1;
                    }
                    String message;
                    if (messageSeed * messageFactor % messageDivisor == 0) {
                        message = "";
                    } else {
                        message = StringDecoder.regionMatches("", 61);
                    }
                    debugLogger.debug(tag, Integer.parseInt("") == 0 ? StringDecoder.regionMatches(message, 5) : message);
                    // switchedBack true skips the GPS check; manuallyChangeLocationSetting and the
                    // settings return use this to avoid prompting again.
                    if (!LocationHelper.isLocationServicesEnabled(this) && !switchedBack) {
                        showAlertToEnableGPS(this, whichKey, false, false);
                        return;
                    }
                    if (isLocationSetByOtherUser()) {
                        showTransInVicinityAlerts(whichKey,
                                getString(com.beltera.mcs.R.string.app_location_myLocationSetByAnotherUser_text),
                                false);
                        return;
                    }
                    if (!sharedCardUsers.isEmpty()) {
                        showTransInVicinityAlerts(whichKey,
                                getString(com.beltera.mcs.R.string.app_location_sharedCardImpact_text), false);
                    } else {
                        showTransInVicinityAlerts(whichKey,
                                getString(com.beltera.mcs.R.string.app_location_tranactionInVicinity_text), false);
                    }
                    return;
                }
                if (whichKey != 3 && !sharedCardUsers.isEmpty()) {
                    String alertText;
                    if (Integer.parseInt("") != 0) {
                        alertStep = 7;
                        alertText = null;
                    } else {
                        alertText = getString(com.beltera.mcs.R.string.app_location_sharedCardImpact_text);
                    }
                    String alertExtra;
                    boolean secondFlag;
                    if (alertStep != 0) {
                        alertExtra = "";
                        secondFlag = false;
                    } else {
                        alertExtra = null;
                        secondFlag = true;
                        alertFlag = true;
                    }
                    showAlert(whichKey, alertText, alertFlag, secondFlag, alertExtra, false);
                    return;
                }
                // Enabling international with the card or system feature shows an informational
                // popup but still goes on to send.
                if (whichKey == 1 && (isCardFeatureEnabled() || isSystemFeatureEnabled())) {
                    String blankKey;
                    String title;
                    if (Integer.parseInt("") != 0) {
                        popupStep = 9;
                        blankKey = "";
                        title = null;
                    } else {
                        title = getString(com.beltera.mcs.R.string.app_appName_value);
                        blankKey = "";
                    }
                    String popupText;
                    if (popupStep != 0) {
                        popupText = getString(com.beltera.mcs.R.string.app_location_decoupled_travel_plan_popup_text);
                    } else {
                        okKey = blankKey;
                        popupText = null;
                    }
                    showBlockingMessage(null, title, popupText,
                            Integer.parseInt(okKey) == 0 ? getString(com.beltera.mcs.R.string.app_global_ok_text) : okText,
                            null, null);
                }
            } else if (type == 5 && mine && whichKey == 0) {
                // Type 5 location enabling always ends in a dialog, either the GPS prompt or the
                // vicinity confirmation.
                if (!LocationHelper.isLocationServicesEnabled(this) && !switchedBack) {
                    showAlertToEnableGPS(this, whichKey, false, false);
                } else {
                    showTransInVicinityAlerts(whichKey,
                            getString(com.beltera.mcs.R.string.app_location_tranactionInVicinity_text), false);
                }
                return;
            }
        } else if (this.alertType == 6 && mine && !sharedCardUsers.isEmpty() && whichKey != 0) {
            // Disabling a shared card's region or international alert in type 6 shows the
            // shared-card warning as a back alert and sends nothing.
            String alertText;
            if (Integer.parseInt("") != 0) {
                alertText = null;
            } else {
                alertText = getString(com.beltera.mcs.R.string.app_location_sharedCardImpact_text);
                alertStep = 7;
            }
            String alertExtra;
            boolean secondFlag;
            if (alertStep != 0) {
                alertExtra = "";
                secondFlag = false;
            } else {
                alertExtra = null;
                secondFlag = true;
                alertFlag = true;
            }
            showAlert(whichKey, alertText, alertFlag, secondFlag, alertExtra, true);
            return;
        }

        // A save already in flight causes later changes to be dropped, not queued.
        if (isSaving) {
            return;
        }

        // The toggle stays disabled while the request runs.
        if (view != null) {
            view.setEnabled(false);
        }

        isSaving = true;
        sendRequestData(whichKey, value);
    }

    /**
     * Requests fresh user data: bits 0, 1 and 5 are combined by OnDotApiUtils.getBitmapValue into
     * one value, which is sent through the controller. requestData and one success branch of
     * onData call it.
     */
    public void refreshUserData() {
        initController();
        int parsedValue = Integer.parseInt("");
        String indexKey = "";
        BaseViewController controller = null;
        int step;
        String stepKey;
        Map<String, Object> requestMap;
        if (parsedValue != 0) {
            step = 11;
            stepKey = "";
            requestMap = null;
        } else {
            requestMap = new HashMap<>();
            stepKey = "";
            step = 10;
        }
        int secondIndex = 0;
        int[] bits;
        int counter;
        if (step != 0) {
            bits = new int[3];
            stepKey = "";
            counter = 0;
        } else {
            counter = step + 10;
            bits = null;
            requestMap = null;
        }
        int parsedStep = Integer.parseInt(stepKey);
        int urlStep = 15;
        int urlSeed = 1;
        int firstIndex;
        int[] target;
        if (parsedStep != 0) {
            counter += 15;
            indexKey = stepKey;
            firstIndex = 1;
            target = null;
        } else {
            counter += 13;
            target = bits;
            firstIndex = 0;
        }
        if (counter != 0) {
            target[firstIndex] = 0;
            indexKey = "";
            target = bits;
            secondIndex = 1;
        }
        if (Integer.parseInt(indexKey) == 0) {
            target[secondIndex] = 1;
            target = bits;
        }
        target[2] = 5;
        int bitmapValue = OnDotApiUtils.getBitmapValue(bits);
        int keySeed = StringDecoder.regionMatches();
        requestMap.put(StringDecoder.regionMatches(keySeed * 4 % keySeed != 0
                ? StringDecoder.regionMatches("", 59) : "", 3), bitmapValue);
        if (Integer.parseInt("") != 0) {
            urlStep = 14;
        } else {
            controller = this.controller;
        }
        int urlFactor;
        int urlDivisor;
        if (urlStep != 0) {
            urlSeed = StringDecoder.regionMatches();
            urlFactor = 4;
            urlDivisor = urlSeed;
        } else {
            urlFactor = 1;
            urlDivisor = 1;
        }
        controller.requestData(StringDecoder.regionMatches(urlSeed * urlFactor % urlDivisor != 0
                ? StringDecoder.regionMatches("", 67) : "",
                58), requestMap);
    }

    /**
     * Removes repeated entries keeping the first occurrence order, using a LinkedHashSet; the list
     * passed in is changed in place and returned. Example: [Spain, France, Spain] becomes [Spain,
     * France]; matching is case-sensitive, so Spain and spain both stay.
     */
    public List<String> removeDuplicates(List<String> oldList) {
        LinkedHashSet<String> oldSet = new LinkedHashSet<String>(oldList);
        if (Integer.parseInt("") != 0) {
            oldSet = null;
        } else {
            oldList.clear();
        }
        oldList.addAll(oldSet);
        return oldList;
    }

    /**
     * Deletes local rows for one id after the server confirmed a delete: true targets
     * SubscriberRegionsProvider, false SubscriberCountryProvider. The where clause is a fixed
     * column fragment followed by the id.
     */
    public void removeLocalData(boolean dataLocation, int whichKey) {
        Context context = this;
        int step = 7;
        int seed = 1;
        if (dataLocation) {
            StringBuilder whereBuf = new StringBuilder();
            int parsedValue = Integer.parseInt("");
            int factor = 5;
            int keyStep;
            int keyIndex;
            if (parsedValue != 0) {
                keyStep = 6;
                keyIndex = 1;
            } else {
                keyIndex = 1271;
                keyStep = 5;
            }
            int divisor;
            if (keyStep != 0) {
                seed = StringSlicer.substring();
                divisor = seed;
            } else {
                divisor = 1;
                factor = 1;
            }
            String column = StringSlicer.substring(keyIndex,
                    seed * factor % divisor != 0 ? StringDecoder.regionMatches("", 91)
                    : "");
            if (Integer.parseInt("") == 0) {
                whereBuf.append(column);
                whereBuf.append(whichKey);
                step = 12;
            }
            String where;
            if (step != 0) {
                where = whereBuf.toString();
            } else {
                context = null;
                where = null;
            }
            context.getContentResolver().delete(SubscriberRegionsProvider.CONTENT_URI, where, null);
        } else {
            StringBuilder whereBuf = new StringBuilder();
            int keyStep;
            int keyIndex;
            if (Integer.parseInt("") != 0) {
                keyStep = 13;
                keyIndex = 1;
            } else {
                keyIndex = 222;
                keyStep = 11;
            }
            int factor;
            int divisor;
            if (keyStep != 0) {
                seed = StringSlicer.substring();
                factor = 3;
                divisor = seed;
            } else {
                factor = 1;
                divisor = 1;
            }
            String column = StringSlicer.substring(keyIndex,
                    seed * factor % divisor == 0 ? ""
                    : StringDecoder.regionMatches("", 93));
            if (Integer.parseInt("") != 0) {
                step = 10;
            } else {
                whereBuf.append(column);
                whereBuf.append(whichKey);
            }
            String where;
            if (step != 0) {
                where = whereBuf.toString();
            } else {
                context = null;
                where = null;
            }
            context.getContentResolver().delete(SubscriberCountryProvider.CONTENT_URI, where, null);
        }
    }

    /**
     * Requests the card's details with the card detail bitmap and a one-element list holding
     * locationName as a BigInteger. When details are pending or needed, isSaving is set first so
     * toggle changes wait for the response.
     */
    public void requestCardDetails() {
        boolean pending = this.cardDetailsPending;
        int urlSeed = 1;
        if (pending || cardDetailsNeeded) {
            isSaving = true;
        }
        // Create the request
        initController();
        Map<String, Object> cardDetailsData = new HashMap<String, Object>();
        int bitmapSeed = StringSlicer.substring();
        cardDetailsData.put(StringSlicer.substring(-109,
                bitmapSeed * 4 % bitmapSeed != 0
                ? StringDecoder.regionMatches("", 66)
                : ""), ApiBitmapUtils.getGetCardDetailsBitmap(this));
        String urlKey = "";
        int parsedValue = Integer.parseInt("");
        BaseViewController controller = null;
        ArrayList<BigInteger> travelPlanIds;
        if (parsedValue != 0) {
            travelPlanIds = null;
        } else {
            travelPlanIds = new ArrayList<BigInteger>();
        }
        // locationName must be a decimal integer string or BigInteger throws here.
        travelPlanIds.add(new BigInteger(locationName));
        int listSeed = StringSlicer.substring();
        cardDetailsData.put(StringSlicer.substring(-11,
                listSeed * 3 % listSeed != 0 ? StringDecoder.regionMatches("", 84)
                : ""), travelPlanIds);
        int step;
        String stepKey;
        if (Integer.parseInt("") != 0) {
            step = 8;
            stepKey = "";
        } else {
            controller = this.controller;
            step = 10;
            stepKey = "";
        }
        int urlIndex;
        if (step != 0) {
            urlIndex = 1155;
        } else {
            urlIndex = 1;
            urlKey = stepKey;
        }
        int urlFactor;
        int urlDivisor;
        if (Integer.parseInt(urlKey) != 0) {
            urlFactor = 1;
            urlDivisor = 1;
        } else {
            urlSeed = StringSlicer.substring();
            urlFactor = 3;
            urlDivisor = urlSeed;
        }
        controller.requestData(StringSlicer.substring(urlIndex,
                urlSeed * urlFactor % urlDivisor == 0 ? "" : StringDecoder.regionMatches("", 51)), cardDetailsData);
    }

    /**
     * The base class's data request is served by refreshUserData.
     */
    @Override
    public void requestData() {
        refreshUserData();
    }

    /**
     * Builds and sends a save request for one key: location (0) bit 2, region (2) bit 5,
     * international (1) bit 7. The card id and alertType bitmap go at the top, the details under
     * an alert or control key. Any other key, such as 3, returns without sending.
     */
    public void sendRequestData(int whichKey, boolean value) {
        // Create the request
        initController();
        Map<String, Object> mainRequest = new HashMap<String, Object>();
        int idSeed = StringSlicer.substring();
        mainRequest.put(StringSlicer.substring(-108,
                idSeed * 4 % idSeed != 0
                ? StringDecoder.regionMatches("", 92) : ""),
                new BigInteger(locationName));
        int maskSeed = StringSlicer.substring();
        String maskKey = StringSlicer.substring(567,
                maskSeed * 3 % maskSeed != 0
                ? StringSlicer.substring(102, "")
                : "");
        int urlSeed = 1;
        mainRequest.put(maskKey, OnDotApiUtils.getBitmapValue(alertType));
        Map<String, Object> countryDetails = new HashMap<String, Object>();
        int urlFactor = 5;
        if (whichKey == 0) {// My Location
            // Type 5 sends the bit 2 bitmap in the first entry and either the same bitmap or 0 in
            // the second, following value.
            if (alertType == 5) {
                int notificationSeed = StringSlicer.substring();
                countryDetails.put(StringSlicer.substring(23,
                        notificationSeed * 2 % notificationSeed != 0
                        ? StringSlicer.substring(47,
                        "") : ""),
                        OnDotApiUtils.getBitmapValue(2));
                if (value) {
                    int modeSeed = StringSlicer.substring();
                    countryDetails.put(StringSlicer.substring(611,
                            modeSeed * 5 % modeSeed == 0 ? ""
                            : StringSlicer.substring(19,
                            "")),
                            OnDotApiUtils.getBitmapValue(2));
                } else {
                    int modeSeed = StringSlicer.substring();
                    countryDetails.put(StringSlicer.substring(5,
                            modeSeed * 5 % modeSeed != 0
                            ? StringSlicer.substring(106, "")
                            : ""), 0);
                }
            } else {
                // Control types follow the same pattern on one API version; otherwise the second
                // entry carries the boolean value itself.
                String savedAPIVersion = this.savedAPIVersion;
                int firstFactor;
                int secondFactor;
                int step;
                if (Integer.parseInt("") != 0) {
                    firstFactor = 0;
                    secondFactor = 0;
                    step = 12;
                } else {
                    firstFactor = 37;
                    secondFactor = 31;
                    step = 8;
                }
                int versionSeed;
                int versionIndex;
                if (step != 0) {
                    versionSeed = StringSlicer.substring();
                    versionIndex = secondFactor * firstFactor;
                } else {
                    versionIndex = 1;
                    versionSeed = 1;
                }
                if (savedAPIVersion.equalsIgnoreCase(StringSlicer.substring(versionIndex,
                        versionSeed * 4 % versionSeed == 0 ? ""
                        : StringSlicer.substring(47,
                        "")))) {
                    int notificationSeed = StringSlicer.substring();
                    countryDetails.put(StringSlicer.substring(75,
                            notificationSeed * 5 % notificationSeed != 0
                            ? StringDecoder.regionMatches("", 25)
                            : ""), OnDotApiUtils.getBitmapValue(2));
                    if (value) {
                        int modeSeed = StringSlicer.substring();
                        countryDetails.put(StringSlicer.substring(697,
                                modeSeed * 4 % modeSeed == 0 ? ""
                                : StringDecoder.regionMatches("",
                                36)), OnDotApiUtils.getBitmapValue(2));
                    } else {
                        int modeSeed = StringSlicer.substring();
                        countryDetails.put(StringSlicer.substring(137,
                                modeSeed * 5 % modeSeed != 0
                                ? StringSlicer.substring(12, "")
                                : ""), 0);
                    }
                } else {
                    int notificationSeed = StringSlicer.substring();
                    countryDetails.put(StringSlicer.substring(2183,
                            notificationSeed * 4 % notificationSeed != 0
                            ? StringSlicer.substring(33, "")
                            : ""), OnDotApiUtils.getBitmapValue(2));
                    int modeSeed = StringSlicer.substring();
                    countryDetails.put(StringSlicer.substring(6,
                            modeSeed * 4 % modeSeed == 0 ? ""
                            : StringSlicer.substring(19,
                            "")),
                            value);
                }
            }
        } else if (whichKey == 2) {
            // Region and international details come from putCardImages with bit 5 and bit 7.
            putCardImages(countryDetails, value, 5);
        } else {
            if (whichKey != 1) {
                return;
            }
            putCardImages(countryDetails, value, 7);
        }

        // alertType 5 nests the details under the alert key, other types under the control key.
        if (alertType == 5) {
            int detailsSeed = StringSlicer.substring();
            mainRequest.put(StringSlicer.substring(3,
                    detailsSeed * 3 % detailsSeed == 0 ? ""
                    : StringSlicer.substring(89, "")), countryDetails);
        } else {
            int detailsSeed = StringSlicer.substring();
            mainRequest.put(StringSlicer.substring(-7,
                    detailsSeed * 5 % detailsSeed != 0 ? StringDecoder.regionMatches("", 1)
                    : ""), countryDetails);
        }

        BaseViewController controller = this.controller;
        int step;
        int urlIndex;
        if (Integer.parseInt("") != 0) {
            step = 10;
            urlIndex = 1;
        } else {
            step = 11;
            urlIndex = 23;
        }
        int urlDivisor;
        if (step != 0) {
            urlSeed = StringSlicer.substring();
            urlDivisor = urlSeed;
        } else {
            urlDivisor = 1;
            urlFactor = 1;
        }
        controller.requestData(StringSlicer.substring(urlIndex,
                urlSeed * urlFactor % urlDivisor == 0 ? ""
                : StringDecoder.regionMatches("", 64)), mainRequest);
    }

    /**
     * Looks up the containers, row layouts, title icon and name flipper in the inflated layout,
     * and makes the footer and left title icon call onClick. Must run after the layout is set and
     * before any rows are built.
     */
    public void setViewsIds() {
        controlsDirty = false;

        // Retrieve main container layout.
        alertLayout = (LinearLayout) findViewById(R.id.location_alert_container);

        // Retrieve regions linear layout.
        regionContainer = (LinearLayout) findViewById(R.id.regions);

        countriesContainer = (LinearLayout) findViewById(R.id.countries);

        travelPlanTitleLayout = (LinearLayout) findViewById(R.id.travelPlanTitleLayout);

        footerLayout = (LinearLayout) findViewById(R.id.layout_travel_planLink);
        footerLayout.setOnClickListener(this);

        alertTypeLayout = ((LinearLayout) findViewById(R.id.alert_type));
        internationalAlertTypeLayout = ((LinearLayout) findViewById(R.id.alert_type_international));

        infoIcon = (ImageView) findViewById(R.id.titlebar_icon_left);
        infoIcon.setOnClickListener(this);

        contentFlipper = (ViewFlipper) findViewById(R.id.vfUserNames);
    }

    /**
     * Shows a blocking dialog handled by LocationAlertActionListener: server-driven alerts get Yes
     * and No, others OK and Cancel. Exceptions of the caught type are ignored.
     */
    public void showAlert(int iAlertType, String sMessage, boolean fromWebService, boolean showDontKeepAlert,
            String sTravelPlanTitle, boolean isBackAlert) {
        try {
            LocationAlertActionListener locAlertActionListener = new LocationAlertActionListener(this, fromWebService,
                    sTravelPlanTitle, isBackAlert, iAlertType, showDontKeepAlert);

            if (fromWebService) {
                OnDotDialogUtils.showBlockingMessage(this, locAlertActionListener,
                        getString(R.string.app_appName_value), sMessage, getString(R.string.app_global_yes_text), null,
                        getString(R.string.app_global_no_text));

            } else {
                OnDotDialogUtils.showBlockingMessage(this, locAlertActionListener,
                        getString(R.string.app_appName_value), sMessage, null, getString(R.string.app_global_ok_text),
                        getString(R.string.app_global_cancel_text));
            }
        } catch (LocationAlertActivity$IOException e) {
        }
    }

    /**
     * Stores showDONTKEEPChkBox into enableGpsRequested and then shows the GPS dialog;
     * configureAlertState passes true, preferencesChanged false.
     */
    public void showAlertToEnableGPS(final Activity activity, final int callFor, final boolean showCancel,
            final boolean showDONTKEEPChkBox) {
        try {
            enableGpsRequested = showDONTKEEPChkBox;
            manuallyChangeLocationSetting(activity, callFor, showCancel, showDONTKEEPChkBox);
        } catch (LocationAlertActivity$IOException e) {
        }
    }

    /**
     * Shows Alert With navigation to other screen.
     *
     * @param showDirty
     *            {true} if should show dirty message
     * @param flag
     *            which check triggered the message
     */
    public void showConfirmation(final boolean showDirty, int flag) {
        try {
            String message = "";
            String buttonText = null;

            // 6: decoupled travel plan screen
            if (alertType == 6) {
                // alertType 6 asks for a region when flag is 2 and for a travel plan with a
                // Continue button when flag is 1; other types only ask for a region. Example:
                // alertType 5 with flag 1 yields no message.
                if (flag == 2) {// Control region with no regions selected
                    message = getString(R.string.app_controlregion_atleastOneRegion_text);
                } else if (flag == 1) {// International travel plan with no
                    // travel plans added
                    buttonText = getString(R.string.app_global_continue_text);
                    message = getString(R.string.app_travelevent_atleastOneTravelEvent_text);
                }
            } else {
                if (flag == 2) {// Alert region with no regions selected
                    message = getString(R.string.app_alertregion_atleastOneRegion_text);
                }
            }

            // With a message, OK opens the drawer or navigates home or back; without one, only the
            // drawer case acts.
            if (message.length() > 0) {
                OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {

                    @Override
                    public void onButton1Click() {
                        if (showDirty) {
                            openDrawer();
                        } else {
                            navigateForHomeOrBack(isFromHome);
                        }
                    }
                }, getString(R.string.app_appName_value), message, buttonText, getString(R.string.app_global_ok_text),
                        null);
            } else if (showDirty) {
                openDrawer();
            }
        } catch (LocationAlertActivity$IOException e) {
        }
    }

    /**
     * Shows a blocking OK and Cancel dialog handled by PrimaryDeviceAlertListener with the key and
     * back flag.
     */
    public void showTransInVicinityAlerts(int launchFromInitFlag, String primaryAdminMessage, boolean isOnBackPressed) {
        try {
            showBlockingMessage(
                    new PrimaryDeviceAlertListener(this, launchFromInitFlag, isOnBackPressed),
                    getString(R.string.app_appName_value),
                    primaryAdminMessage,
                    getString(R.string.app_global_ok_text),
                    null,
                    getString(R.string.app_global_cancel_text));
        } catch (LocationAlertActivity$IOException e) {
        }
    }

    /**
     * Sets row subtitles: location and region on the location layout, international on its own
     * layout, each in the alert or control wording by alertType; international uses the decoupled
     * wording when the card feature is on.
     */
    public void updateDescriptionText(boolean UpdateLocation, boolean UpdateRegion, boolean UpdateInternational) {

        // Alert type 5 shows the alert texts, other types the control texts.
        if (UpdateLocation) {
            String locationDescription = getString(R.string.control_my_location_description);
            if (alertType == 5) {
                locationDescription = getString(R.string.alert_my_location_description);
            }
            updateSubTitle(alertTypeLayout, 0, SpannableString.valueOf(locationDescription));
        }

        if (UpdateRegion) {
            String regionDescription = getString(R.string.control_my_region_description);
            if (alertType == 5) {
                regionDescription = getString(R.string.alert_my_region_description);
            }
            updateSubTitle(alertTypeLayout, 2, SpannableString.valueOf(regionDescription));
        }

        if (UpdateInternational) {
            String internationalDescription = getString(R.string.control_international_description);
            if (alertType == 5) {
                internationalDescription = getString(R.string.alert_international_description);
            } else if (isCardFeatureEnabled()) {
                internationalDescription = getString(R.string.decoupled_travel_plan_international_description);
            }

            updateSubTitle(internationalAlertTypeLayout, 1, SpannableString
                    .valueOf(internationalDescription));

        }
    }

    /**
     * Checks row 0 and then starts the location service with !alertEnabled when permission is
     * granted, otherwise stops it; since no touch set hasRegionUpdates, checking the row sends
     * nothing.
     */
    public void updateLocationToggle() {

        // Row 0 is the location row.
        updateRow(alertTypeLayout, 0, true);

        if (isLocationPermissionGranted()) {
            startLocationService(false, !alertEnabled);
        } else {
            stopLocationService();
        }
    }

    /**
     * Walks the tree and sets the toggle tagged rowId to enabled, then sets its enabled state and
     * opacity from the matching write capability and rewrites its FrameLayout parent's spoken
     * description. Tagged image buttons for rows 2 and 1 are shown only while enabled and
     * writable.
     */
    public void updateRow(ViewGroup alertsLayout, int rowId, boolean enabled) {
        try {

            // Row ids: 0 location, 1 international, 2 region.
            for (int n = 0; n < alertsLayout.getChildCount(); n++) {
                View view = alertsLayout.getChildAt(n);
                // Check if it is ViewGroup
                if (view instanceof ViewGroup) { // ViewGroup instance
                    updateRow((ViewGroup) view, rowId, enabled);
                } else if (view instanceof ToggleButton) { // ToggleButton instance
                    ToggleButton toggleButton = (ToggleButton) view;
                    if (((Integer) toggleButton.getTag()) == rowId) {
                        // Now update row
                        toggleButton.setChecked(enabled);
                        FrameLayout flParent = (FrameLayout) view.getParent();
                        String strEnabledState = enabled ? getString(R.string.switch_on) : getString(R.string.switch_off);

                        if (rowId == 0) {
                            toggleButton.setEnabled(canWriteLocationMode0);
                            toggleButton.setAlpha(canWriteLocationMode0 ? 1 : 0.6f);

                            flParent.setContentDescription(getString(R.string.my_location) + " " + strEnabledState + " "
                                    + getString(R.string.accessibility_double_tap_to_toggle));
                        }
                        if (rowId == 2) {
                            toggleButton.setEnabled(regionEnabled);
                            toggleButton.setAlpha(regionEnabled ? 1 : 0.6f);
                            flParent.setContentDescription(getString(R.string.my_region) + " " + strEnabledState + " "
                                    + getString(R.string.accessibility_double_tap_to_toggle));
                        }
                        if (rowId == 1) {

                            toggleButton.setEnabled(internationalEnabled);
                            toggleButton.setAlpha(internationalEnabled ? 1 : 0.6f);
                            flParent.setContentDescription(getString(R.string.international) + " " + strEnabledState
                                            +

                                            " "
                                            + getString(R.string.accessibility_double_tap_to_toggle));
                        }

                    }
                } else if (view instanceof ImageButton) {
                    ImageButton button = (ImageButton) view;
                    if (enabled && button.getTag() != null && ((Integer) button.getTag()) == rowId) {

                        if (rowId == 2)
                            button.setVisibility(regionEnabled ? View.VISIBLE : View.GONE);
                        if (rowId == 1)
                            button.setVisibility(internationalEnabled ? View.VISIBLE : View.GONE);

                    }
                }
            }
        } catch (LocationAlertActivity$IOException e) {
        }
    }

    /**
     * Sets the subtitle on every tagged text view whose tag equals rowId; null hides it.
     * LinkMovementMethod makes any link spans in the text clickable.
     */
    public void updateSubTitle(ViewGroup alertsLayout, int rowId, SpannableString subTitle) {
        for (int n = 0; n < alertsLayout.getChildCount(); n++) {
            View view = alertsLayout.getChildAt(n);
            // Check if it is ViewGroup
            if (view instanceof ViewGroup) { // ViewGroup instance
                updateSubTitle((ViewGroup) view, rowId, subTitle);
            } else if (view instanceof TextView && !(view instanceof ToggleButton)) {// TextView
                // instance
                TextView txtView = (TextView) view;
                if (txtView.getTag() != null && ((Integer) txtView.getTag()) == rowId) {
                    if (subTitle != null) {
                        txtView.setVisibility(View.VISIBLE);
                        txtView.setText(subTitle);
                        txtView.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        txtView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Runs on back and home: closes an open drawer first, asks for a region when the region toggle
     * is on with none, asks for a travel plan in type 6 under the same conditions as onClick
     * except on one API version, and otherwise navigates.
     */
    @Override
    public void validateControlsChanged(boolean isFromHome) {
        confirmationShown = false;
        this.isFromHome = isFromHome;
        if (drawer.isDrawerOpen(Gravity.START)) {
            /* Close drawer if it is opened on clicking back/home button */
            closeDrawer();
        } else if (regionEnabled && isFeatureEnabled(alertTypeLayout, 2)
                && (regions.isEmpty())) {
            showConfirmation(false, 2);
        } else {
            if (isFeatureEnabled(internationalAlertTypeLayout, 1)
                    && (travelPlans.isEmpty()) && alertType == 6
                    && internationalEnabled) {
                CardSupportedConfig sharedInstance = CardSupportedConfig.getSharedInstance(this);
                int featureKey = StringSlicer.substring();
                if (sharedInstance.isFeatureEnable(StringSlicer.substring(-64,
                        featureKey * 2 % featureKey == 0 ? "" : StringSlicer.substring(84, "")))
                        && !isCardFeatureEnabled()) {
                    int versionKey = StringSlicer.substring();
                    if (!savedAPIVersion.equalsIgnoreCase(StringSlicer.substring(2491,
                            versionKey * 5 % versionKey != 0 ? StringSlicer.substring(119, "") : ""))) {
                        showConfirmation(false, 1);
                        return;
                    }
                }
            }
            navigateForHomeOrBack(isFromHome);
        }
    }
}
