/*
 * Shows one card's travel plans and its international-usage switch, and lets the user open, add or
 * toggle them. onCreate starts loader 1, which reads plan rows into travelPlans. When it finishes
 * it starts loader 0, which reads the card row, shows the card and runs validateUserPrivileges;
 * that step checks read and write capability bits, fills the plan list through fillTravelPlanData
 * and sets the switch through updateInternationalToggle. buildUserInterface picks a decoupled mode
 * from two configuration flags; in that mode plans are opened and added through a workflow
 * (startWorkFlow) instead of the detail and add screens, and the switch row is hidden. Server
 * replies reach onData and results from started screens reach onReceiveActivityResult, and both
 * can re-fetch card details with callCardDetailsApi, while the isAddLocked and isAddPlanLockActive
 * flags drop taps and switch changes during a pending load or request.
 */
package com.beltera.mcs.views.travelplan;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.beltera.mcs.views.transaction.TransactionUtils;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.TextUtils;
import android.widget.ViewFlipper;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanHelper;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import android.content.Intent;
import com.beltera.mcs.utils.OnDotApiUtils;
import java.util.LinkedHashSet;
import org.apache.commons.lang3.StringUtils;
import android.content.SharedPreferences;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.views.InternationalTravelPlan;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import com.beltera.mcs.controller.LocationAlertController;
import java.math.BigInteger;
import java.util.HashMap;
import android.os.Bundle;
import com.beltera.mcs.model.travelplan.TravelPlanDestination;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;

/**
 * Receives workflow callbacks (progressedToNextState and the onError variants) as a
 * WorkFlowUpdateListener and handles its own taps in onClick. onClick tells views apart by
 * comparing the clicked view with the stored fields, except for the title bar icon, which it
 * matches by id.
 */
public class TravelPlanActivity extends BaseActivity implements
		WorkFlowUpdateListener, View.OnClickListener {

	/**
	 * onReceiveActivityResult's case 102 matches this value and re-fetches card details whatever
	 * the result code is.
	 */
	public static final int REQUEST_EDIT_HOME_COUNTRY = 102;
	/**
	 * Equals the literal 100 that onReceiveActivityResult expects as the add screen's success
	 * result for request code 101.
	 */
	public static final int RESPONSE_SUCCESS = 100;

    /**
     * Built once in the static initializer; its 17 entries serve, through cardProjection, as the
     * column projection of loader 0.
     */
    static final String[] stringTableA;
    /**
     * Built once in the static initializer; its 8 entries serve as the column projection of loader
     * 1.
     */
    static final String[] stringTableB;

	/**
	 * Scanned as a list of maps by isReadableCapability and isWritableCapability; while it is null
	 * or empty both checks return false.
	 */
	List<Object> assets;
	/**
	 * Created in onCreate, cleared and refilled from travelPlans by fillTravelPlanData, and
	 * deduplicated in place before it is sent to the detail or add screen.
	 */
	private ArrayList<String> countryNames;
	/**
	 * Read from the launching intent in buildUserInterface and passed to the country, time-zone,
	 * asset and message lookups.
	 */
	private String countryCode;
	LinearLayout dtpPageInfoLayout;
	LinearLayout controlsLayout;
	LinearLayout contentLayout;
	LinearLayout internationalLayout;
	ToggleButton internationalToggle;
	RelativeLayout countryLayout;
	TextView countryNameText;
	ImageButton addButton;
	LinearLayout removeLayout;
	LinearLayout detailsLayout;
	RelativeLayout addPlanLayout;
	LinearLayout emptyStateLayout;
	InfoLabelField bottomInfoLabel;
	TextView headerText;
	TextView helperText;
	/**
	 * Fetched in onCreate and fetched again when null before later initLoader calls.
	 */
	private LoaderManager dataLoader;
	/**
	 * Passed unchanged to getSharedUSerData and fillTravelPlanDestination.
	 */
	boolean isEditing = false;
	/**
	 * Set once any card row has restricted rights and not cleared in this class; onClick passes it
	 * to editHomeCountry.
	 */
	boolean hasRestrictedSharedCardUser = false;
	/**
	 * Marks a switch change as user-made. onClick sets it before flipping the toggle, and
	 * onInternationalToggled acts on a change, and clears the flag, only when it is set. As a
	 * result, setChecked calls from code, such as the cancel button of the shared-user popup, send
	 * no request.
	 */
	boolean toggleRequested = false;
	/**
	 * Result of the write-capability check for the card row. onError re-enables the switch from
	 * it, and the exit warning is offered only when it is true.
	 */
	private boolean allowCardFlow = false;
	/**
	 * Raised when an open cursor is delivered and by callCardDetailsApi; while it is set, taps on
	 * the add row are ignored. onError and a status 2 or -1 reply in onData clear it.
	 */
	private boolean isAddLocked = false;
	/**
	 * Set by addNewTravelPlan when a configuration flag is on. A successful add result consumes it
	 * once, triggers the app rating prompt and resets it.
	 */
	private boolean featureEnabled = false;
	/**
	 * Configuration flag read in buildUserInterface; it chooses the heading texts and whether rows
	 * outside decoupled mode show dates.
	 */
	private boolean featureEnabled2 = false;

	/**
	 * Rebuilt from scratch by each loader 1 result.
	 */
	ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<>();
	/**
	 * Handed to getSharedUSerData for each card row. A non-empty list makes a switch change show
	 * the shared-user impact popup instead of sending the request.
	 */
	ArrayList<SharedCardUser> sharedCardUsers = new ArrayList<>();
	/**
	 * Starts at -1 and is set to 6 in buildUserInterface. The same value ends the loader 1
	 * selection (2 replaces it in decoupled mode), is sent as an extra to the detail and add
	 * screens, and becomes a bitmap value in the switch request.
	 */
	private int planPosition = -1;
	/**
	 * Chosen in buildUserInterface; it is true only when both a system and a card configuration
	 * flag are on.
	 */
	private boolean isDecoupled = false;
	/**
	 * Overwritten by each card row, so with several rows the last one wins. It is used for the
	 * country name, the time zone and the screen extras.
	 */
	private int countryId = -1;
	/**
	 * Set by fillTravelPlanData before it builds the rows, because getTravelPlanItem formats dates
	 * in this zone.
	 */
	private String timeZone = null;
	/**
	 * Despite its name, this ends up holding the intent extra read in buildUserInterface and is
	 * used as the card reference. It is appended to both loader selections and parsed with new
	 * BigInteger for requests, so there it must be a decimal integer string.
	 */
	private String homeCountry;
	private String cardReferenceIdExtraKey;
	private String countryCodeExtraKey;
	private View.OnClickListener clickListener;
	/**
	 * Built in the constructor and reattached at the end of updateInternationalToggle, after the
	 * switch state has been set.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;


	/**
	 * Orders plans by country name, ignoring case: "france" against "Germany" gives a negative
	 * value, so France sorts first. When either name is null the result is 1, and a caught
	 * ArrayOutOfBoundsException gives 0.
	 */
	@SuppressWarnings("null")
	private static int compareByCountry(OndotSubscriberTravelPlan plan1,
			OndotSubscriberTravelPlan plan2) {
		try {
			if (plan1.getCountryName() != null
					&& plan2.getCountryName() != null) {
				return plan1.getCountryName().compareToIgnoreCase(
						plan2.getCountryName());
			} else {
				return 1;
			}

		} catch (TravelPlanActivity$ArrayOutOfBoundsException ex) {
			return 0;
		}

	}




	/**
	 * Warns that at least one travel event is needed. The first button opens the drawer when
	 * openDrawer is true; otherwise it navigates through navigateForHomeOrBack when isFromHome is
	 * set, and failing that it finishes. The other two buttons do nothing here.
	 */
	private void showExitDialog(final boolean openDrawer) {
		
		DialogClickListener listener = new DialogClickListener() {

			@Override
			public void onButton1Click() {
				try {
					if (openDrawer) {
						TravelPlanActivity.openDrawerFor(TravelPlanActivity.this);
					} else if (TravelPlanActivity.isOpenedFromHome(TravelPlanActivity.this)) {
						TravelPlanActivity activity = TravelPlanActivity.this;
						activity.navigateForHomeOrBack(TravelPlanActivity.isActivityFromHome(activity));
					} else {
						TravelPlanActivity.this.finish();
					}
				} catch (TravelPlanActivity$ArrayOutOfBoundsException ex) {
				}
			}

			@Override
			public void onButton2Click() {
			}

			@Override
			public void onButton3Click() {
			}

		};

		String title;
		if (Integer.parseInt("") != 0) {
			title = null;
		} else {
			title = getString(R.string.app_appName_value);
		}
		// Both callers get the same message; only the first button's action differs, as chosen by
		// openDrawer.
		String message = getString(R.string.app_travelevent_atleastOneTravelEvent_text);

		OnDotDialogUtils.showBlockingMessage(this, listener,
				title,
				message,
				Integer.parseInt("") != 0 ? null : getString(R.string.app_global_continue_text),
				getString(R.string.app_global_ok_text), null );

	}

    static {
        // At class load, fills stringTableA with 17 values and stringTableB with 8, each taken
        // from StringDecoder. Both projections therefore stay fixed for the life of the process.
        String[] strArr = new String[17];
        int cs0 = StringDecoder.regionMatches();
        strArr[0] = StringDecoder.regionMatches(cs0*3%cs0 == 0 ? "" : StringSlicer.substring(50, ""), 4);
        int cs1 = StringDecoder.regionMatches();
        strArr[1] = StringDecoder.regionMatches(cs1*5%cs1 == 0 ? "" : StringDecoder.regionMatches("", 92), 1591);
        int cs2 = StringDecoder.regionMatches();
        strArr[2] = StringDecoder.regionMatches(cs2*5%cs2 == 0 ? "" : StringDecoder.regionMatches("", 36), 42);
        int cs3 = StringDecoder.regionMatches();
        strArr[3] = StringDecoder.regionMatches(cs3*5%cs3 == 0 ? "" : StringSlicer.substring(104, ""), 54);
        int cs4 = StringDecoder.regionMatches();
        strArr[4] = StringDecoder.regionMatches(cs4*4%cs4 != 0 ? StringSlicer.substring(11, "") : "", 41);
        int cs5 = StringDecoder.regionMatches();
        strArr[5] = StringDecoder.regionMatches(cs5*2%cs5 != 0 ? StringDecoder.regionMatches("", 58) : "", 4);
        int cs6 = StringDecoder.regionMatches();
        strArr[6] = StringDecoder.regionMatches(cs6*2%cs6 != 0 ? StringSlicer.substring(93, "") : "", 783);
        int cs7 = StringDecoder.regionMatches();
        strArr[7] = StringDecoder.regionMatches(cs7*5%cs7 == 0 ? "" : StringDecoder.regionMatches("", 123), -53);
        int cs8 = StringDecoder.regionMatches();
        strArr[8] = StringDecoder.regionMatches(cs8*5%cs8 != 0 ? StringSlicer.substring(99, "") : "", 168);
        int cs9 = StringDecoder.regionMatches();
        strArr[9] = StringDecoder.regionMatches(cs9*3%cs9 != 0 ? StringDecoder.regionMatches("", 69) : "", 6);
        int cs10 = StringDecoder.regionMatches();
        strArr[10] = StringDecoder.regionMatches(cs10*4%cs10 != 0 ? StringDecoder.regionMatches("", 44) : "", 957);
        int cs11 = StringDecoder.regionMatches();
        strArr[11] = StringDecoder.regionMatches(cs11*4%cs11 == 0 ? "" : StringSlicer.substring(70, ""), 23);
        int cs12 = StringDecoder.regionMatches();
        strArr[12] = StringDecoder.regionMatches(cs12*3%cs12 == 0 ? "" : StringDecoder.regionMatches("", 3), 935);
        int cs13 = StringDecoder.regionMatches();
        strArr[13] = StringDecoder.regionMatches(cs13*5%cs13 != 0 ? StringSlicer.substring(82, "") : "", 3);
        int cs14 = StringDecoder.regionMatches();
        strArr[14] = StringDecoder.regionMatches(cs14*4%cs14 == 0 ? "" : StringSlicer.substring(20, ""), 126);
        int cs15 = StringDecoder.regionMatches();
        strArr[15] = StringDecoder.regionMatches(cs15*5%cs15 != 0 ? StringSlicer.substring(90, "") : "", -10);
        int cs16 = StringDecoder.regionMatches();
        strArr[16] = StringDecoder.regionMatches(cs16*2%cs16 == 0 ? "" : StringSlicer.substring(119, ""), 567);
        stringTableA = strArr;
        String[] strArr2 = new String[8];
        int cs17 = StringDecoder.regionMatches();
        strArr2[0] = StringDecoder.regionMatches(cs17*2%cs17 == 0 ? "" : StringDecoder.regionMatches("", 122), 83);
        int cs18 = StringDecoder.regionMatches();
        strArr2[1] = StringDecoder.regionMatches(cs18*4%cs18 != 0 ? StringSlicer.substring(110, "") : "", -72);
        int cs19 = StringDecoder.regionMatches();
        strArr2[2] = StringDecoder.regionMatches(cs19*2%cs19 != 0 ? StringSlicer.substring(77, "") : "", 207);
        int cs20 = StringDecoder.regionMatches();
        strArr2[3] = StringDecoder.regionMatches(cs20*5%cs20 == 0 ? "" : StringSlicer.substring(86, ""), 63);
        int cs21 = StringDecoder.regionMatches();
        strArr2[4] = StringDecoder.regionMatches(cs21*2%cs21 == 0 ? "" : StringDecoder.regionMatches("", 67), 1369);
        int cs22 = StringDecoder.regionMatches();
        strArr2[5] = StringDecoder.regionMatches(cs22*5%cs22 != 0 ? StringSlicer.substring(18, "") : "", 3);
        int cs23 = StringDecoder.regionMatches();
        strArr2[6] = StringDecoder.regionMatches(cs23*2%cs23 == 0 ? "" : StringDecoder.regionMatches("", 26), 16);
        int cs24 = StringDecoder.regionMatches();
        strArr2[7] = StringDecoder.regionMatches(cs24*3%cs24 == 0 ? "" : StringDecoder.regionMatches("", 19), 5);
        stringTableB = strArr2;
    }

    /**
     * These static accessors let the anonymous dialog listener reach the drawer and the isFromHome
     * flag of this activity.
     */
    public static void openDrawerFor(TravelPlanActivity tpa) {
        tpa.openDrawer();
    }

    public static boolean isActivityFromHome(TravelPlanActivity tpa) {
        return tpa.isFromHome;
    }

    /**
     * Both overloads below delegate here, so every error callback ends the same way: the loading
     * dialog is hidden and the add row unlocked.
     */
    @Override
    public void onError() {
        super.onError();
        TravelPlanActivity tpa;
        if (Integer.parseInt("") != 0) {
            tpa = null;
        } else {
            dismissLoadingDialog();
            tpa = this;
        }
        // The switch is re-enabled only when the card row allowed writing, which undoes the
        // disable applied in onInternationalToggled.
        tpa.internationalToggle.setEnabled(this.allowCardFlow);
        this.isAddLocked = false;
    }

	/**
	 * Handles both loaders. Loader 1 (plan rows) finishes first and then starts loader 0 (card
	 * row), so validateUserPrivileges, which draws the list, sees the fresh travelPlans. A null or
	 * closed cursor is ignored.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
	{
		super.onLoadFinished(loader, cursor);
		OndotSubscriberTravelPlan travelPlan;

		if(cursor != null && !cursor.isClosed())
	   {

		 // Locks the add row for the rest of this load; nothing in this method clears it.
		 this.isAddLocked = true;

			switch (loader.getId())
			{
				case 0:

					// Each card row is processed in turn. Fields such as countryId and
					// allowCardFlow keep the values of the last row, while showCardDetails and
					// validateUserPrivileges run once per row.
					while(cursor.moveToNext())
					 {
						int seed = StringSlicer.substring();
						String sharedCardUserID = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(83,
								seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 5))));
						seed = StringSlicer.substring();
						String sharedCardNumber = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6,
								seed * 3 % seed == 0 ? "" : StringSlicer.substring(50, ""))));
						seed = StringSlicer.substring();
						String sharedCardUserName = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(24,
								seed * 4 % seed != 0 ? StringSlicer.substring(7, "") : "")));

						seed = StringSlicer.substring();
						countryId  = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(31,
								seed * 2 % seed != 0 ? StringSlicer.substring(121, "hhhhh") : "")));
						seed = StringSlicer.substring();
						// Despite their names, everywherePlan is passed to validateUserPrivileges
						// as its feature flags, where bit 7 decides international usage.
						// hideAchImage is passed as the write capability and CreditCardExpired as
						// the read capability.
						int everywherePlan = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(134,
								seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 84))));
						seed = StringSlicer.substring();
						int hideAchImage = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(3,
								seed * 2 % seed == 0 ? "" : StringSlicer.substring(74, ""))));

						seed = StringSlicer.substring();
						int CreditCardExpired = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(735,
								seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 112) : "")));

						seed = StringSlicer.substring();
						String mccGroupCodes = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1845,
								seed * 2 % seed == 0 ? "" : StringSlicer.substring(28, ""))));

						// When the card row carries a JSON config, one list from it is passed to
						// setConfig. A parse failure is only logged, and setConfig is not called.
						if(mccGroupCodes != null)
						{
							ArrayList MCCGroupCodesInConfig = new ArrayList<>();
							try
							{
								Map<String, Object> configDetails = OndotJSONUtils.toMap(mccGroupCodes);
								int keySeed = StringSlicer.substring();
								MCCGroupCodesInConfig = (ArrayList) configDetails.get(StringSlicer.substring(56,
										keySeed * 3 % keySeed != 0 ? StringSlicer.substring(67, "") : ""));
								CardSupportedConfig.getSharedInstance(this).setConfig(MCCGroupCodesInConfig);
							} catch (IOException e)
							{
								MCSLogger log;
								int keyIndex;
								if (Integer.parseInt("") != 0)
								{
									log = null;
									keyIndex = 0;
								}
								else
								{
									log = this.logger;
									keyIndex = 24 + 79;
								}
								int logSeed = StringSlicer.substring();
								log.debug(StringSlicer.substring(keyIndex,
										logSeed * 4 % logSeed == 0 ? "" : StringSlicer.substring(67, "")), e.getMessage());
							}
						}


						seed = StringSlicer.substring();
						String rightsBitmap = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(833,
								seed * 3 % seed != 0 ? StringSlicer.substring(69, "") : "")));
						// A non-empty rights value sets the restricted-shared-user flag when the
						// rights test passes; an empty or null value leaves the flag unchanged.
						if (!TextUtils.isEmpty(rightsBitmap)) {
							if (OnDotAppUtils.isRestrictedSharedCardUser(Integer.valueOf(rightsBitmap))) {
								hasRestrictedSharedCardUser = true;
							}
						}
						Resources resources = getResources();
						int authWriteCapabilityBitmap = Integer.parseInt("") != 0 ? 1
								: resources.getInteger(R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value);
						int dividend;
						int divisor;
						if (Integer.parseInt("") != 0)
						{
							dividend = 256;
							authWriteCapabilityBitmap = 1;
							divisor = 0;
						}
						else
						{
							divisor = 73;
							dividend = 232;
						}
						// 232 / 73 truncates to 3, the key index of the asset name used for the
						// write check.
						int keyIndex = dividend / divisor;
						seed = StringSlicer.substring();
						String cardindex = StringSlicer.substring(keyIndex,
								seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 111) : "");

						if (Integer.parseInt("") == 0)
						{
							// Both the row's capability and the app's configured write bitmap must
							// have the bit of that asset.
							allowCardFlow = isWritableCapability(hideAchImage, authWriteCapabilityBitmap, cardindex);
						}

						TravelPlanUtility.getSharedUSerData(this, sharedCardUserID, sharedCardUsers, isEditing);

						seed = StringSlicer.substring();
						String globalcardtype = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(171,
								seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 125) : "")));
						seed = StringSlicer.substring();
						String globalcardproduct = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(182,
								seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 113) : "")));

						if (Integer.parseInt("") != 0)
						{
							globalcardproduct = null;
						}
						else
						{
							// Runs before validateUserPrivileges, which may finish the activity
							// when the card lacks read capability.
							showCardDetails(sharedCardNumber, sharedCardUserName, globalcardtype, globalcardproduct);
						}

						validateUserPrivileges(everywherePlan, hideAchImage, CreditCardExpired, globalcardproduct);

					}
				break;
				case 1:
					// A reload replaces the list rather than appending to it.
					if (travelPlans == null) {
						travelPlans = new ArrayList<OndotSubscriberTravelPlan>();
					}
					travelPlans.clear();
					while (cursor.moveToNext()) {
						 travelPlan = new OndotSubscriberTravelPlan();
						int seed = StringSlicer.substring();
						travelPlan.setCardId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-5,
								seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 63) : ""))));
						seed = StringSlicer.substring();
						travelPlan.setTravelPlanId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1887,
								seed * 3 % seed == 0 ? "" : StringSlicer.substring(78, "")))));
						seed = StringSlicer.substring();
						// The status is stored as its display label, which is empty when no assets
						// exist and null for an unknown key.
						travelPlan.setStatus(getDisplayLabels(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5,
								seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 80))))));
						seed = StringSlicer.substring();
						travelPlan.setStartDate(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(64,
								seed * 4 % seed != 0 ? StringSlicer.substring(106, "") : ""))));
						seed = StringSlicer.substring();
						travelPlan.setEndDate(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(333,
								seed * 5 % seed != 0 ? StringSlicer.substring(34, "") : ""))));
						seed = StringSlicer.substring();
						travelPlan.setContactPhonenumber(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(38,
								seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 11)))));
						seed = StringSlicer.substring();
						travelPlan.setMessageCode(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(279,
								seed * 5 % seed == 0 ? "" : StringSlicer.substring(64, "")))));

						if(Integer.parseInt("") == 0)
						{
							// Fills the plan's destinations; getTravelPlanItem later reads them
							// for titles, country icons and subtitles.
							TravelPlanHelper.fillTravelPlanDestination(this, travelPlan, isEditing);
						}
						travelPlans.add(travelPlan);
					}

					// Plans are sorted by country only outside decoupled mode and only when a
					// system flag is off; otherwise they keep the cursor order.
					if (!this.isDecoupled)
					{
						Context applicationContext = getApplicationContext();
						SystemConfig config;
						int keyIndex;
						if (Integer.parseInt("") != 0)
						{
							config = null;
							keyIndex = 0;
						}
						else
						{
							config = SystemConfig.getSharedInstance(applicationContext);
							keyIndex = 3 * 53;
						}
						int seed = StringSlicer.substring();
						if(!config.isFeatureEnable(StringSlicer.substring(keyIndex,
								seed * 2 % seed == 0 ? "" : StringSlicer.substring(122, ""))))
						{
							Collections.sort(this.travelPlans, (tp1, tp2) -> compareByCountry(tp1, tp2));
						}
					}

					try
					{
						if(dataLoader == null)
						{
							dataLoader = LoaderManager.getInstance(this);
						}
						// Starting the card loader only after the plans are read is what chains
						// the two loads. A failure here is only logged, so no card row arrives for
						// this load.
						initLoader(new int[]{0});
					} catch (Exception e)
					{
						MCSLogger log;
						int keyIndex;
						if (Integer.parseInt("") != 0)
						{
							log = null;
							keyIndex = 0;
						}
						else
						{
							log = this.logger;
							keyIndex = 3 * 23;
						}
						int logSeed = StringSlicer.substring();
						log.debug(StringSlicer.substring(keyIndex,
								logSeed * 5 % logSeed != 0 ? StringDecoder.regionMatches("", 4) : ""), e.getMessage());
					}

				break;
			}
	 }

	}

	/**
	 * Writes the card type and trailing digits into the card number view and builds a longer label
	 * for the card row's content description. Spaces are stripped, and a number longer than five
	 * characters keeps only its last four: "1234 5678 9012 3456" becomes "3456", while "12345"
	 * stays whole. With no number, the label is only the user's name.
	 */
	private void showCardDetails(String sharedCardNumber, String sharedCardUserName, String globalcardtype, String globalcardproduct)
	{
		TextView txtCardNumber = (TextView) findViewById(R.id.txtCardNumber);
		String cardLabel = "";

		if(sharedCardNumber != null)
		{
			sharedCardNumber = sharedCardNumber.replace(" ", "");

			if(sharedCardNumber != null && sharedCardNumber.length() > 5)
			{
				sharedCardNumber = sharedCardNumber.substring(sharedCardNumber.length() - 4, sharedCardNumber.length());
			}

			txtCardNumber.setText(AssetsSingleton.getCardType(getApplicationContext(), globalcardtype, globalcardproduct) + getString(R.string.app_card_number_prefix_text) + sharedCardNumber);

			StringBuilder sb = Integer.parseInt("") != 0 ? null : new StringBuilder();
			sb.append(sharedCardUserName);
			int seed = StringDecoder.regionMatches();
			String separator = seed * 5 % seed == 0 ? "" : StringSlicer.substring(74, "");
			if (Integer.parseInt("") == 0)
			{
				separator = StringDecoder.regionMatches(separator, 4);
			}
			sb.append(separator);
			Context applicationContext = getApplicationContext();
			String cardType = Integer.parseInt("") != 0 ? null
					: AssetsSingleton.getCardType(applicationContext, globalcardtype, globalcardproduct);
			// The label reads: user name, separator, card type, the ending-in text, then the
			// digits in the form AtmCardEndingNumber produces.
			sb.append(cardType).append(getString(R.string.app_global_placeholderEndingIn_text))
					.append(AtmCardEndingNumber.getCommaSeparatedString(sharedCardNumber));
			cardLabel = sb.toString();
		}
		else
		{
			cardLabel = sharedCardUserName;
		}


		// The holder name is animated in the flipper whether or not a card number exists.
		OnDotAppUtils.animateCardHolderName(this, sharedCardUserName, (ViewFlipper) findViewById(R.id.vfUserNames), null, true);

		View az = Integer.parseInt("") != 0 ? null : findViewById(R.id.vfData);
		// The row's content description is the fixed prefix text followed by cardLabel.
		az.setContentDescription(new StringBuilder()
				.append(Integer.parseInt("") == 0 ? getString(R.string.app_cardrow_content_description) : (String) null)
				.append(cardLabel).toString());

	}

	@Override
	public void onError(McsApiResponse<?> result)
	{
		onError();
	}

	@Override
	public void onError(int statusCode, String resultMessage)
	{
		onError();
	}

	/**
	 * Filled by loadAssetsList with the asset list for one category and the current country code.
	 */
	List<Object> listCountry;

	/**
	 * Read in two places: onInternationalToggled refuses a change with a toast when it is false,
	 * and updateInternationalToggle enables the switch from it.
	 */
	private boolean isAllowed = false;

	/**
	 * Set while validateUserPrivileges runs and while a switch request is pending, and
	 * onInternationalToggled drops changes while it is set. It is cleared at the end of
	 * validateUserPrivileges, so a pending request is unlocked by the next card load.
	 */
	private boolean isAddPlanLockActive = false;

	/**
	 * Computed in the constructor; it is the extra key under which onTravelPlanSelected passes
	 * homeCountry.
	 */
	private String carReferenceID;

	/**
	 * Computed in the constructor; it is the extra key for countryCode in the detail screen
	 * intent.
	 */
	private String countryCodeWithCommaStr;

	/**
	 * Attached to every plan row by getTravelPlanItem.
	 */
	private View.OnClickListener clickListener3;

	/**
	 * Gates and draws the screen for one card row. It locks switch changes, reloads the asset
	 * list, then checks read capability; outside decoupled mode, a card without it closes the
	 * activity. Otherwise it shows the content, updates the country of residence and reads the
	 * international flag. It then greys the controls when write capability is missing, fills the
	 * list when allowed, sets the switch and unlocks.
	 */
	private void validateUserPrivileges(int featureFlags, int writeAcl, int readAcl, String label) {
		String writeMarker = "";
		if (Integer.parseInt("") == 0) {
			isAddPlanLockActive = true;
			// Refreshes listCountry for the current country code on each card row.
			loadAssetsList();
		}
		Resources appConfigResources = getResources();
		int readBitmapId = R.integer.app_supportedfeature_AuthReadCapabilityBitmap_value;
		int markerValue = Integer.parseInt("");
		TravelPlanActivity writeTarget = null;
		String pendingMarker = "";
		int authReadCapability;
		int step;
		BaseActivity resourceOwner;
		String marker;
		if (markerValue != 0) {
			marker = "";
			authReadCapability = 1;
			step = 7;
			resourceOwner = null;
		} else {
			// The app's configured read bitmap; the card's own value arrives as readAcl.
			authReadCapability = appConfigResources.getInteger(readBitmapId);
			resourceOwner = this;
			step = 13;
			marker = "";
		}
		int authWriteCapability;
		if (step != 0) {
			// The app's configured write bitmap, compared later with writeAcl.
			authWriteCapability = resourceOwner.getResources()
					.getInteger(R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value);
			marker = "";
			step = 0;
		} else {
			step += 10;
			authWriteCapability = 1;
		}
		int readMarkerValue = Integer.parseInt(marker);
		int multiplier = 4;
		int nextStep;
		TravelPlanActivity readTarget;
		if (readMarkerValue != 0) {
			nextStep = step + 4;
			readTarget = null;
			readAcl = 1;
			authWriteCapability = 1;
		} else {
			readTarget = this;
			marker = "";
			nextStep = step + 9;
		}
		int dividend;
		int divisor;
		if (nextStep != 0) {
			dividend = 1396;
			divisor = 218;
			marker = "";
		} else {
			dividend = 256;
			authReadCapability = 1;
			divisor = 256;
		}
		int readKey;
		int readSeed;
		if (Integer.parseInt(marker) != 0) {
			readKey = 1;
			readSeed = 1;
		} else {
			// 1396 / 218 truncates to 6, the key index of the asset name for the read check.
			readKey = dividend / divisor;
			readSeed = StringSlicer.substring();
		}
		// The plan is readable only when that asset exists and its bit is set both in readAcl and
		// in the configured read bitmap.
		boolean canReadTravelPlan = readTarget.isReadableCapability(readAcl, authReadCapability,
				StringSlicer.substring(readKey,
				readSeed * 5 % readSeed == 0 ? "" : StringSlicer.substring(5, "")));
		// Decoupled mode keeps the screen even without read capability; otherwise the activity
		// closes and isAddPlanLockActive stays set.
		if (!isDecoupled && !canReadTravelPlan) {
			finish();
			return;
		}
		View contentView = this.contentLayout;
		String state;
		TravelPlanActivity layoutOwner;
		int phase;
		if (Integer.parseInt("") != 0) {
			phase = 6;
			state = "";
			layoutOwner = null;
		} else {
			// The content is made visible here, with the add row hidden until fillTravelPlanData
			// decides on it.
			contentView.setVisibility(View.VISIBLE);
			layoutOwner = this;
			state = "";
			phase = 9;
		}
		if (phase != 0) {
			layoutOwner.addPlanLayout.setVisibility(View.GONE);
			state = "";
			phase = 0;
		} else {
			phase += 15;
		}
		if (Integer.parseInt(state) != 0) {
			phase += 10;
			featureFlags = 1;
		} else {
			// Runs after the card row has set countryId, so the country name uses the card's
			// country.
			updateCountryOfResident();
			phase += 13;
			state = "";
		}
		boolean isDDIAllowed;
		int writePhase;
		if (phase != 0) {
			// Bit 7 of the card's flags, as tested by isFlagSet, decides whether international
			// usage is on.
			isDDIAllowed = OnDotApiUtils.isFlagSet(featureFlags, 7);
			state = "";
			writePhase = 0;
		} else {
			writePhase = phase + 4;
			isDDIAllowed = true;
		}
		int writeStep;
		if (Integer.parseInt(state) != 0) {
			pendingMarker = state;
			authWriteCapability = 1;
			writeStep = writePhase + 8;
			writeAcl = 1;
		} else {
			writeTarget = this;
			writeStep = writePhase + 9;
		}
		int writeKey;
		if (writeStep != 0) {
			// -53 is the key index of the asset name for the write check.
			writeKey = -53;
		} else {
			writeMarker = pendingMarker;
			writeKey = 1;
		}
		int writeSeed;
		int writeDivisor;
		if (Integer.parseInt(writeMarker) != 0) {
			writeSeed = 1;
			writeDivisor = 1;
			multiplier = 1;
		} else {
			writeSeed = StringSlicer.substring();
			writeDivisor = writeSeed;
		}
		// Missing write capability greys and disables the whole control area, but the list can
		// still be drawn below.
		if (!writeTarget.isWritableCapability(writeAcl, authWriteCapability,
				StringSlicer.substring(writeKey,
				writeSeed * multiplier % writeDivisor == 0 ? ""
				: StringDecoder.regionMatches("", 108)))) {
			OnDotAppUtils.enableDisableControlsWithAlpha(false, controlsLayout);
		}
		// Outside decoupled mode the list is drawn only while international usage is on; when it
		// is off, updateInternationalToggle hides the list layouts.
		if (isDecoupled || isDDIAllowed) {
			// Decoupled mode or international usage allowed
			fillTravelPlanData();
		}
		updateInternationalToggle(isDDIAllowed);
		// Released only on this path; the early finish above returns before it.
		isAddPlanLockActive = false;
	}

	/**
	 * Opens one plan. In decoupled mode, only ids starting with a fixed prefix are handled: a
	 * fixed part is removed and the rest starts the workflow, while other ids are ignored.
	 * Otherwise the detail screen is launched with request code 4300; a RESULT_OK from it makes
	 * onReceiveActivityResult re-fetch card details.
	 */
	private void onTravelPlanSelected(OndotSubscriberTravelPlan plan) {
		if (isDecoupled) {
			String travelPlanId = plan.getTravelPlanId();
			if (!StringUtils.isEmpty(travelPlanId)) {
				int prefixSeed = StringDecoder.regionMatches();
				if (travelPlanId.startsWith(StringDecoder.regionMatches(prefixSeed * 2 % prefixSeed == 0
						? ""
						: StringSlicer.substring(41, ""),
						105))) {
					int replaceSeed = StringDecoder.regionMatches();
					startWorkFlow(travelPlanId.replace(StringDecoder.regionMatches(replaceSeed * 5 % replaceSeed != 0
							? StringSlicer.substring(51, "") : "", 4), ""));
				}
			}
		} else {
			Intent travelPlanDetailsIntent = new Intent(this,
					TravelPlanDetailActivity.class);
			int seed = StringDecoder.regionMatches();
			// The extras are the plan position, homeCountry under carReferenceID, countryId, a
			// false flag, countryCode under countryCodeWithCommaStr, the deduplicated names and
			// the plan itself.
			travelPlanDetailsIntent.putExtra(StringDecoder.regionMatches(seed * 2 % seed == 0 ? ""
					: StringSlicer.substring(59, ""), 903), planPosition);
			travelPlanDetailsIntent.putExtra(this.carReferenceID, this.homeCountry);
			seed = StringDecoder.regionMatches();
			String countryIdKey = seed * 3 % seed == 0 ? ""
					: StringDecoder.regionMatches("", 103);
			int step = 5;
			travelPlanDetailsIntent.putExtra(StringDecoder.regionMatches(countryIdKey, 5), countryId);
			seed = StringDecoder.regionMatches();
			travelPlanDetailsIntent.putExtra(StringDecoder.regionMatches(seed * 2 % seed == 0
					? "" : StringDecoder.regionMatches("", 126),
					3), false);
			if (Integer.parseInt("") != 0) {
				step = 14;
			} else {
				travelPlanDetailsIntent.putExtra(this.countryCodeWithCommaStr, countryCode);
			}
			TravelPlanActivity target;
			if (step != 0) {
				target = this;
			} else {
				target = null;
			}
			// Deduplicates countryNames in place before it is sent.
			target.countryNames = target.removeDuplicates(countryNames);
			seed = StringDecoder.regionMatches();
			travelPlanDetailsIntent.putStringArrayListExtra(StringDecoder.regionMatches(seed * 5 % seed == 0
					? ""
					: StringSlicer.substring(39, ""),
					62), countryNames);
			seed = StringDecoder.regionMatches();
			travelPlanDetailsIntent.putExtra(StringDecoder.regionMatches(seed * 3 % seed == 0
					? ""
					: StringSlicer.substring(110, ""), 40),
					plan);
			getStartActivityForResultWrapper().launch(travelPlanDetailsIntent, 4300, this);
		}

	}

	/**
	 * Removes repeated entries in place, keeping each first occurrence in the original order:
	 * ["France", "Spain", "France"] becomes ["France", "Spain"]. The comparison is exact, so
	 * "france" and "France" both stay. The same list object is returned.
	 */
	private ArrayList<String> removeDuplicates(ArrayList<String> alList) {
		LinkedHashSet<String> set = new LinkedHashSet<>(alList);
		if (Integer.parseInt("") != 0) {
			set = null;
		} else {
			alList.clear();
		}
		alList.addAll(set);
		return alList;
	}

	/**
	 * Acts only on user-made changes flagged by toggleRequested, and checks in order. Without
	 * write permission it shows a toast, and with shared card users it shows the impact popup. A
	 * pending lock drops the change; otherwise the switch is disabled, the lock is set and the
	 * request is sent.
	 */
	private void onInternationalToggled(CompoundButton buttonView,
										boolean isChecked) {
		if (this.toggleRequested) {
			this.toggleRequested = false;
			if (!this.isAllowed) {
				showToast(getString(R.string.app_location_noWriteCapability_text), false);
				return;
			}
			if (!this.sharedCardUsers.isEmpty()) {
				// The popup receives the old state (!isChecked). Its second button sends the
				// negation of that, which is the new state, and its third button puts the switch
				// back to the old state.
				showShareUserImpactPopup(getString(R.string.app_location_sharedCardImpact_text), !isChecked);
				return;
			}
			if (isAddPlanLockActive) {
				return;
			}
			View toggleView = this.internationalToggle;
			TravelPlanActivity target;
			if (Integer.parseInt("") != 0) {
				target = null;
			} else {
				// The switch stays disabled until onError or updateInternationalToggle sets its
				// enabled state again.
				toggleView.setEnabled(false);
				target = this;
			}
			target.isAddPlanLockActive = true;
			sendRequestForInternationalToggle(isChecked);
		}
	}

	/**
	 * Computes the two extra keys and the initial homeCountry from StringDecoder, and wraps the
	 * private handlers in lambdas for the rows and the switch.
	 */
	public TravelPlanActivity() {
		int seed = StringDecoder.regionMatches();
		homeCountry = StringDecoder.regionMatches(seed * 4 % seed != 0
				? StringSlicer.substring(35, "") : "", 47);
		seed = StringDecoder.regionMatches();
		carReferenceID = StringDecoder.regionMatches(seed * 2 % seed == 0
				? "" : StringDecoder.regionMatches("", 21), -24);
		seed = StringDecoder.regionMatches();
		countryCodeWithCommaStr = StringDecoder.regionMatches(seed * 3 % seed == 0 ? ""
				: StringSlicer.substring(13, ""), 22);
		clickListener3 = view -> onPlanViewClicked(view);
		checkedChangeListener = (compoundButton, isChecked) -> onInternationalToggled(compoundButton, isChecked);
	}

	/**
	 * Logs a fixed tag and message from StringDecoder, then hides the loading dialog; onResponse
	 * and progressedToNextState both end this way.
	 */
	private void logDebugAndDismiss() {
		MCSLogger logger = this.logger;
		int markerValue = Integer.parseInt("");
		int messageSeed = 1;
		int tagSeed;
		int tagDivisor;
		int tagMultiplier;
		if (markerValue != 0) {
			tagSeed = 1;
			tagDivisor = 1;
			tagMultiplier = 1;
		} else {
			tagSeed = StringDecoder.regionMatches();
			tagMultiplier = 3;
			tagDivisor = tagSeed;
		}
		String tag;
		if (tagSeed * tagMultiplier % tagDivisor == 0) {
			tag = "";
		} else {
			tag = StringSlicer.substring(67, "");
		}
		int step;
		if (Integer.parseInt("") != 0) {
			step = 5;
		} else {
			tag = StringDecoder.regionMatches(tag, -15);
			step = 9;
		}
		int messageMultiplier;
		int messageDivisor;
		if (step != 0) {
			messageSeed = StringDecoder.regionMatches();
			messageMultiplier = 2;
			messageDivisor = messageSeed;
		} else {
			messageMultiplier = 1;
			messageDivisor = 1;
		}
		String message;
		if (messageSeed * messageMultiplier % messageDivisor == 0) {
			message = "";
		} else {
			message = StringSlicer.substring(43, "");
		}
		logger.debug(tag, Integer.parseInt("") == 0 ? StringDecoder.regionMatches(message, 1107) : message);
		dismissLoadingDialog();
	}

	/**
	 * Reads a default through TravelPlanHelper under a computed key; a caught
	 * ArrayOutOfBoundsException gives 0. fillTravelPlanData compares this value with the number of
	 * plans, so it acts as the count at which adding stops: with 3 and three plans, the add row
	 * stays hidden.
	 */
	private int getDefaultPlanType() {
		try {
			int seed = StringDecoder.regionMatches();
			return TravelPlanHelper.getTravelPlansDefaults(this,
					StringDecoder.regionMatches(seed * 5 % seed != 0
					? StringSlicer.substring(84, "")
					: "", -6));
		} catch (ArrayOutOfBoundsException e) {
			return 0;
		}
	}

	/**
	 * A second default, read the same way; it appears only as a number in the bottom info text.
	 */
	private int getDefaultPlanLimit() {
		try {
			int seed = StringDecoder.regionMatches();
			return TravelPlanHelper.getTravelPlansDefaults(this,
					StringDecoder.regionMatches(seed * 5 % seed != 0
					? StringSlicer.substring(5, "")
					: "",
					437));
		} catch (ArrayOutOfBoundsException e) {
			return 0;
		}
	}

	/**
	 * Fetches the asset list for one category and type, filtered by countryCode, into listCountry.
	 * The category key index is 41 * 39 = 1599 and the type key index is 135.
	 */
	private void loadAssetsList() {
		AssetsSingleton sharedInstance = AssetsSingleton.getSharedInstance();
		int step;
		Context applicationContext;
		int categoryBase;
		if (Integer.parseInt("") != 0) {
			step = 15;
			applicationContext = null;
			categoryBase = 0;
		} else {
			applicationContext = getApplicationContext();
			categoryBase = 41;
			step = 5;
		}
		int typeSeed = 1;
		int categoryKey;
		int categorySeed;
		if (step != 0) {
			categoryKey = categoryBase * 39;
			categorySeed = StringSlicer.substring();
		} else {
			categorySeed = 1;
			categoryKey = 1;
		}
		String category = StringSlicer.substring(categoryKey,
				categorySeed * 3 % categorySeed == 0 ? ""
				: StringSlicer.substring(126, ""));
		int markerValue = Integer.parseInt("");
		int typeMultiplier = 2;
		int typeStep;
		int typeKey;
		if (markerValue != 0) {
			typeStep = 14;
			typeKey = 1;
		} else {
			typeKey = 135;
			typeStep = 2;
		}
		int typeDivisor;
		if (typeStep != 0) {
			typeSeed = StringSlicer.substring();
			typeDivisor = typeSeed;
		} else {
			typeDivisor = 1;
			typeMultiplier = 1;
		}
		listCountry = sharedInstance.getAssetsListForCategory(applicationContext, category,
				StringSlicer.substring(typeKey,
				typeSeed * typeMultiplier % typeDivisor != 0 ? StringDecoder.regionMatches("", 40)
				: ""), countryCode);
	}

	/**
	 * Shows the country-of-residence row when the helper allows it, and makes both that row and
	 * the add button open the home-country editor through onClick. It then writes the country name
	 * for countryId and countryCode and sets a content description formatted with that name.
	 */
	private void updateCountryOfResident() {
		if (TravelPlanHelper.canShowCountryOfResident(this)) {
			this.countryLayout.setVisibility(View.VISIBLE);
		}
		View layout = this.countryLayout;
		String marker = "";
		int markerValue = Integer.parseInt("");
		String pendingMarker = "";
		String descriptionFormat = null;
		TravelPlanActivity owner;
		String state;
		int step;
		if (markerValue != 0) {
			state = "";
			step = 9;
			owner = null;
		} else {
			layout.setOnClickListener(this);
			step = 2;
			owner = this;
			state = "";
		}
		if (step != 0) {
			owner.addButton.setOnClickListener(this);
			step = 0;
			state = "";
		} else {
			step += 13;
		}
		TravelPlanActivity nameOwner;
		int id;
		if (Integer.parseInt(state) != 0) {
			step += 13;
			nameOwner = null;
			id = 1;
		} else {
			id = countryId;
			step += 14;
			nameOwner = this;
			state = "";
		}
		String countryIdText;
		String code;
		if (step != 0) {
			countryIdText = String.valueOf(id);
			code = this.countryCode;
			state = "";
			step = 0;
		} else {
			step += 12;
			countryIdText = null;
			code = null;
		}
		String name;
		if (Integer.parseInt(state) != 0) {
			step += 14;
			name = null;
			pendingMarker = state;
		} else {
			// The name comes from countryId as text together with countryCode.
			name = TransactionUtils.getCountryName(nameOwner, countryIdText, code);
			step += 12;
			nameOwner = this;
		}
		if (step != 0) {
			nameOwner.countryNameText.setText(name);
			step = 0;
		} else {
			step += 14;
			marker = pendingMarker;
		}
		if (Integer.parseInt(marker) != 0) {
			step += 11;
		} else {
			descriptionFormat = getString(R.string.app_country_of_resident_layout_content_description);
			step += 9;
		}
		// The format is filled with the country name, so a format with one %s and the name Spain
		// yields that sentence with Spain in place.
		String countryNameTextContentDescription = step != 0 ? String.format(descriptionFormat, name) : descriptionFormat;
		this.countryLayout.setContentDescription(countryNameTextContentDescription);
	}

	public static boolean isOpenedFromHome(TravelPlanActivity activity) {
		return activity.isFromHome;
	}

	/**
	 * Used only outside decoupled mode. It builds the switch row's content description from the
	 * international label, a separator, a description and the on or off text. It then enables the
	 * switch from isAllowed, sets its checked state with no listener attached, and shows the list
	 * layouts only when international usage is on.
	 */
	private void updateInternationalToggle(boolean isDDIAllowed) {
		if (isDecoupled) {
			return;
		}
		StringBuilder descriptionBuilder = new StringBuilder();
		String marker = "";
		int markerValue = Integer.parseInt("");
		int hiddenVisibility = View.GONE;
		TravelPlanActivity toggleOwner = null;
		int step;
		String controlName;
		if (markerValue != 0) {
			step = 8;
			controlName = null;
		} else {
			controlName = getString(R.string.international);
			step = 4;
		}
		int descriptionId = 1;
		int seed;
		if (step != 0) {
			descriptionBuilder.append(controlName);
			seed = StringDecoder.regionMatches();
		} else {
			seed = 1;
		}
		int toggleStep = 2;
		String separator;
		if (seed * 2 % seed == 0) {
			separator = "";
		} else {
			separator = StringSlicer.substring(67,
					"");
		}
		int decodeStep;
		if (Integer.parseInt("") != 0) {
			decodeStep = 5;
		} else {
			separator = StringDecoder.regionMatches(separator, -16);
			decodeStep = 8;
		}
		Context context;
		if (decodeStep != 0) {
			descriptionBuilder.append(separator);
			descriptionId = R.string.control_international_description;
			context = this;
		} else {
			context = null;
		}
		String description = descriptionBuilder.append(context.getString(descriptionId)).toString();
		String contentDescription;
		if (isDDIAllowed) {
			StringBuilder accessibilityBuilder = new StringBuilder();
			Context stringSource;
			if (Integer.parseInt("") != 0) {
				stringSource = null;
			} else {
				accessibilityBuilder.append(description);
				stringSource = this;
			}
			contentDescription = accessibilityBuilder.append(stringSource.getString(R.string.app_accessibility_switch_on))
					.toString();
		} else {
			StringBuilder accessibilityBuilder = new StringBuilder();
			Context stringSource;
			if (Integer.parseInt("") != 0) {
				stringSource = null;
			} else {
				accessibilityBuilder.append(description);
				stringSource = this;
			}
			contentDescription = accessibilityBuilder.append(stringSource.getString(R.string.app_accessibility_switch_off))
					.toString();
		}
		View layout = this.internationalLayout;
		TravelPlanActivity layoutOwner;
		if (Integer.parseInt("") != 0) {
			layoutOwner = null;
		} else {
			layout.setContentDescription(contentDescription);
			layoutOwner = this;
		}
		ToggleButton toggle = layoutOwner.internationalToggle;
		boolean allowed = isAllowed;
		String toggleMarker;
		if (Integer.parseInt("") != 0) {
			toggleStep = 11;
			toggleMarker = "";
		} else {
			toggle.setEnabled(allowed);
			toggle = this.internationalToggle;
			toggleMarker = "";
		}
		// Detach the listener so that setting the state programmatically does not trigger a request
		if (toggleStep != 0) {
			toggle.setOnCheckedChangeListener(null);
			toggleOwner = this;
		} else {
			marker = toggleMarker;
		}
		if (Integer.parseInt(marker) == 0) {
			toggleOwner.internationalToggle.setChecked(isDDIAllowed);
		}
		// With international usage off, both the remove and the details layouts are hidden.
		this.removeLayout.setVisibility(isDDIAllowed ? View.VISIBLE : View.GONE);
		this.detailsLayout.setVisibility(isDDIAllowed ? View.VISIBLE : hiddenVisibility);
		// Reattached after setChecked, so only later changes reach onInternationalToggled.
		this.internationalToggle.setOnCheckedChangeListener(checkedChangeListener);
	}

	/**
	 * Sent to the workflow config and the add-plan intent.
	 */
	private String cardReferenceId;

	/**
	 * Starts the workflow for the given plan id, or for a new plan when it is null. Any running
	 * workflow is cleared first so init starts from its first state. The config names this
	 * activity as the result page and returns here once the operation completes. The loading
	 * dialog shown last is dismissed by progressedToNextState or onError.
	 */
	private void startWorkFlow(String travelPlanId) {
		if (WorkFlowInteractor.hasWorkFlowStarted())
			WorkFlowInteractor.clearInstance();

		WorkFlowConfig workFlowConfig = WorkFlowConfig.builder(TravelPlanActivity.this)
				.moduleId(StringDecoder.decode("", 6))
				.opId(StringDecoder.decode("", 107))
				.groupId(getString(R.string.app_default_group_id))
				.appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
				.fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
				.resultPage(TravelPlanActivity.class)
				.cardReferenceId(cardReferenceId)
				.travelPlanReferenceId(travelPlanId)
				.returnBackToCallerOnOperationCompleted(true)
				.build();

		WorkFlowInteractor workFlowInteractor = WorkFlowInteractor.init(
				getApplication(),
				this,
				workFlowConfig,
				new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()),
				new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()),
				this);
		workFlowInteractor.getNextState(null);
		showLoadingDialog(this);
	}

	/**
	 * Rows carry their plan as the view tag; views without one are ignored.
	 */
	private void onPlanViewClicked(View view) {
		if (view.getTag() instanceof OndotSubscriberTravelPlan) {
			onTravelPlanSelected((OndotSubscriberTravelPlan) view.getTag());
		}
	}

	/**
	 * The bitmap sent with each card details request.
	 */
	private int getCardDetailsBitmap() {
		return ApiBitmapUtils.getGetCardDetailsBitmap(TravelPlanActivity.this);
	}

	/**
	 * Reads the plan limit as text from private preferences, so "5" gives 5. A missing, empty or
	 * non-numeric value is logged and gives 0.
	 */
	private int getMaxTravelEventAllowedCount() {
		SharedPreferences sharedPreferences = getSharedPreferences(StringSlicer.slice(57,""), Context.MODE_PRIVATE);
		int threshHoldCount = 0;
		String value = sharedPreferences.getString(StringSlicer.slice(50,""), "");
		try {
			threshHoldCount = Integer.parseInt(value);
		} catch (Exception e) {
			logger.debug(StringSlicer.slice(897,""), e.getMessage());
		}
		return threshHoldCount;
	}

	// Looks up the asset's bit and checks it in both the capability and the token permission.
	private boolean isReadableCapability(int capability, int tokenPermission, String assetName) {
		// With no assets, the card is never readable.
		boolean isReaderEnable = false;
		if(assets != null && !assets.isEmpty()) {
			int assetVal = -1;
			for (Object asset : assets) {
				Map<Object, Object> val = (Map<Object, Object>) asset;
				// The first asset whose name matches, ignoring case, supplies the bit number. -1
				// means no asset matched, which makes the result false.
				if (val.get(StringSlicer.slice(73,"")).toString().equalsIgnoreCase(assetName)) {
					assetVal = Integer.valueOf(val.get(StringSlicer.slice(153,"")).toString());
					break;
				}
			}
			isReaderEnable = (assetVal != -1 && OnDotApiUtils.isFlagSet(capability, assetVal)
					&& OnDotApiUtils.isFlagSet(tokenPermission, assetVal));
		}
		return isReaderEnable;
	}

	/**
	 * Same lookup as isReadableCapability, but with different map keys. The result is true only
	 * when a matching asset exists and its bit is set both in the card capability and in the
	 * configured permission.
	 */
	private boolean isWritableCapability(int capability, int tokenPermission, String assetName) {
		boolean isReaderEnable = false;
		if(assets != null && !assets.isEmpty()) {
			int assetVal = -1;
			for (Object asset : assets) {
				Map<Object, Object> val = (Map<Object, Object>) asset;
				if (val.get(StringSlicer.slice(3,"")).toString().equalsIgnoreCase(assetName)) {
					assetVal = Integer.valueOf(val.get(StringSlicer.slice(6,"")).toString());
					break;
				}
			}
			isReaderEnable = (assetVal != -1 && OnDotApiUtils.isFlagSet(capability, assetVal)
					&& OnDotApiUtils.isFlagSet(tokenPermission, assetVal));
		}
		return isReaderEnable;
	}

	/**
	 * Adds a plan through the add screen unless the limit from preferences is reached. With a
	 * limit of 3 and three plans, the limit message is shown, formatted with 3; with a limit of 0
	 * it is always shown. Otherwise the add screen starts with request code 101, whose success
	 * result of 100 re-fetches card details.
	 */
	public void addNewTravelPlan() {
		int maxAllowed = getMaxTravelEventAllowedCount();
		if (travelPlans.size() >= maxAllowed) {
			String message = getString(R.string.app_location_addCountryErrorOnthreshold_text);

			// A system flag switches the wording from countries to travel plans.
			if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.decode("", 87))) {
				message = getString(R.string.app_location_addTravelPlanErrorOnthreshold_text);
			}

			showBlockingMessage(null, getString(R.string.app_appName_value), String.format(message, maxAllowed),
					getString(R.string.app_global_ok_text), null, null);

		} else {
			// The extras are planPosition, cardReferenceId, countryId, a true flag, countryCode
			// and the deduplicated names.
			Intent addPlanIntent = new Intent(this, InternationalTravelPlan.class);
			addPlanIntent.putExtra(StringDecoder.decode("", -19), planPosition);
			addPlanIntent.putExtra(cardReferenceIdExtraKey, cardReferenceId);
			addPlanIntent.putExtra(StringDecoder.decode("", -67), countryId);

			// Remembers that a successful add should trigger the app rating prompt.
			if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.decode("", 83))) {
				featureEnabled = true;
			}

			addPlanIntent.putExtra(StringDecoder.decode("", -30), true);
			addPlanIntent.putExtra(countryCodeExtraKey,countryCode);

			// The names are deduplicated in place before being sent.
			countryNames = removeDuplicates(countryNames);
			addPlanIntent.putStringArrayListExtra(StringDecoder.decode("", 184), countryNames);

			getStartActivityForResultWrapper().launch(addPlanIntent, 101, this);
		}
	}

	/**
	 * Builds the view and sets the mode; decoupled mode needs a system flag and then a card flag.
	 * It reads the card reference and country code from the intent extras, wires the switch row,
	 * country row, add button, add row and left icon to onClick, and fixes planPosition at 6. All
	 * of this happens before the first card row is handled.
	 */
	@Override
	public void buildUserInterface() {

		// service names and feature keys are decoded at runtime
		int inflaterSeed = StringDecoder.regionMatches();
		// The inflater's service name comes from StringDecoder.
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches(inflaterSeed * 2 % inflaterSeed == 0 ? "" : StringSlicer.substring(82, ""), 15));

		View mainLayout = inflater.inflate(R.layout.layout_travelplan_activity, null);
		setMainContent(mainLayout);

		SystemConfig systemConfig = SystemConfig.getSharedInstance(this);
		CardSupportedConfig cardSupportedConfig = null;
		isDecoupled = false;
		int configSeed = StringDecoder.regionMatches();
		if(systemConfig.isFeatureEnable(StringDecoder.regionMatches(configSeed * 2 % configSeed != 0 ? StringDecoder.regionMatches("", 53) : "", 2115))) {
			cardSupportedConfig = CardSupportedConfig.getSharedInstance(this);
			int cardSeed = StringDecoder.regionMatches();
			if(cardSupportedConfig.isFeatureEnable(StringDecoder.regionMatches(cardSeed * 4 % cardSeed != 0 ? StringSlicer.substring(53, "") : "", 5)))
				isDecoupled = true;
		}


		setTitleBar(true, true, false, getString(R.string.app_manage_card_option_travel_plan_text));

		// Forward focus moves from the left icon to the card summary row, and accessibility
		// traversal reaches the icon after the title.
		mIconLeft.setNextFocusForwardId(R.id.row_card_summary);
		mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);

		Intent intent = getIntent();
		BaseBundle extras = intent.getExtras();
		homeCountry = extras.getString(cardReferenceIdExtraKey);

		BaseBundle extras2 = getIntent().getExtras();
		countryCode = extras2.getString(countryCodeExtraKey);

		// This position becomes the tail of the loader 1 selection and the bitmap sent with the
		// switch request.
		planPosition = 6;

		loadAssetsList();

		dtpPageInfoLayout = (LinearLayout) findViewById(R.id.layout_dtp_page_info);
		if(isDecoupled)
			dtpPageInfoLayout.setVisibility(View.VISIBLE);

		controlsLayout = (LinearLayout) findViewById(R.id.layout_international_root);
		contentLayout = (LinearLayout) findViewById(R.id.international_layout);
		internationalLayout = (LinearLayout) findViewById(R.id.layout_international_toggle);
		internationalLayout.setOnClickListener(this);

		internationalToggle = (ToggleButton) findViewById(R.id.toggle_international);

		countryLayout = (RelativeLayout) findViewById(R.id.country_layout);
		countryLayout.setOnClickListener(this);

		countryNameText = (TextView) findViewById(R.id.textCountryName);

		addButton = (ImageButton) findViewById(R.id.clear_text);
		addButton.setOnClickListener(this);

		removeLayout = (LinearLayout) findViewById(R.id.layout_travel_plan);

		detailsLayout = (LinearLayout) findViewById(R.id.layout_travel_plan_list);

		addPlanLayout = (RelativeLayout) findViewById(R.id.layout_add_travelplan);
		addPlanLayout.setVisibility(View.GONE);
		addPlanLayout.setOnClickListener(this);

		headerText = (TextView) findViewById(R.id.txtTitle);
		helperText = (TextView) findViewById(R.id.label_travel_plan);

		emptyStateLayout = findViewById(R.id.layout_international_info);

		bottomInfoLabel = findViewById(R.id.txtInternationalInfo);

		SystemConfig appConfig = SystemConfig.getSharedInstance(getApplicationContext());
		int appSeed = StringDecoder.regionMatches();
		featureEnabled2 = appConfig.isFeatureEnable(StringDecoder.regionMatches(appSeed * 2 % appSeed == 0 ? "" : StringSlicer.substring(25, ""), 1159));
		// There are three heading cases. Outside decoupled mode with the flag off, the country
		// texts are used. Decoupled mode shows the info panel, hides the switch row and formats
		// the bottom text with the default plan count and limit. Outside decoupled mode with the
		// flag on, the layout texts stay.
		if(!isDecoupled && !featureEnabled2) {
			helperText.setText(getString(R.string.text_countries));
			helperText.setContentDescription(getString(R.string.app_countries_heading_content_desc));
			headerText.setText(getString(R.string.menu_add_country));
		}
		else if(isDecoupled) {
			emptyStateLayout.setVisibility(View.VISIBLE);
			internationalLayout.setVisibility(View.GONE);
			bottomInfoLabel.setValue(String.format(getString(R.string.decoupled_travel_plan_list_bottom_info), getDefaultPlanType(), getDefaultPlanLimit()));
		}

		// Found again here so this activity handles its taps; onClick sends them to the exit check
		// or the drawer.
		mIconLeft = (ImageView) findViewById(R.id.titlebar_icon_left);
		mIconLeft.setOnClickListener(this);

		// In SDK mode the lower line takes the edit-box colour, when the layout has that view.
		if(OnDotAppUtils.isSDKMode()){
			if(findViewById(R.id.box_lower_line) != null){
				findViewById(R.id.box_lower_line).setBackgroundColor(ContextCompat.getColor(this, R.color.color_edittext_box));
			}
		}
	}

	// Get Card Details
	public void callCardDetailsApi() {
		// Locks the add row until a reply arrives, creates the controller once, and sends the card
		// details request. The request carries the details bitmap under one key and a one-element
		// list holding homeCountry as a BigInteger under another.
		isAddLocked = true;
		if (controller == null) {
			controller = new LocationAlertController(TravelPlanActivity.this, TravelPlanActivity.this);
		}

		String cardDetailskey = "";
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		String bitmaskkey = StringSlicer.substring(2205, StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringSlicer.substring(52, cardDetailskey) : "");
		dataMap.put(bitmaskkey, getCardDetailsBitmap());

		ArrayList<BigInteger> countryIds = cardDetailskey.isEmpty() ? new ArrayList<BigInteger>() : null;
		// homeCountry must be a decimal integer string here, or new BigInteger throws.
		countryIds.add(new BigInteger(homeCountry));
		String countryIDKey = StringSlicer.substring(2, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(cardDetailskey, 117) : "");
		dataMap.put(countryIDKey, countryIds);

		controller.requestData(StringSlicer.substring(4, StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? cardDetailskey : StringDecoder.regionMatches(cardDetailskey, 115)),
				dataMap);
	}

	/**
	 * it fill travel plan data on screen
	 *
	 */
	public void fillTravelPlanData() {

		String key = "";
		// Skips everything when savedAPIVersion equals a fixed value.
		if (this.savedAPIVersion.equalsIgnoreCase(StringSlicer.substring(777, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? key : StringDecoder.regionMatches(key, 63)))) {
			return;
		}

		// The time zone preferred for the country wins; otherwise a fixed zone name is used.
		Map preferredTimeZone = OnDotAppUtils.getPreferTimeZoneByCountryId(this, String.valueOf(countryId), countryCode);
		if (preferredTimeZone != null)
			timeZone = preferredTimeZone.get(StringSlicer.substring(10, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringSlicer.substring(91, key) : key)).toString();
		else
			timeZone = StringSlicer.substring(555, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(71, key) : key);

		// Rows and names are rebuilt from travelPlans on each call.
		detailsLayout.removeAllViews();
		int count = 0;
		countryNames.clear();

		String headerLabel = getString(R.string.tap_to_add_travel_plan);
		// Outside decoupled mode with a system flag off, the header asks to add a country instead
		// of a travel plan.
		if (!isDecoupled && !SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringSlicer.substring(-58 - 37, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? key : StringDecoder.regionMatches(key, 69)))) {
			headerLabel = getString(R.string.tap_to_add_country);
		}
		headerText.setText(headerLabel);
		addPlanLayout.setContentDescription(headerText.getText());
		addPlanLayout.setOnClickListener(this);
		// Hidden first; the mode checks below decide whether it comes back.
		addPlanLayout.setVisibility(View.GONE);

		if (this.travelPlans != null && !this.travelPlans.isEmpty()) {

			// count includes plans without destinations, even though only plans with destinations
			// get a row; every plan's name is added to countryNames.
			count = this.travelPlans.size();
			for (OndotSubscriberTravelPlan travelPlan : this.travelPlans) {
				countryNames.add(travelPlan.getCountryName());
				if (travelPlan.getDestinations() != null) {
					detailsLayout.addView(getTravelPlanItem(travelPlan));
				}
			}

		}

		if (isDecoupled) {

			// In decoupled mode the add row appears only while the plans are fewer than the
			// default count. With a default of 3, two plans show the row and the add info, while
			// three plans hide it and show the delete info instead.
			if (getDefaultPlanType() <= count) {
				bottomInfoLabel.setValue(String.format(getString(R.string.decoupled_travel_plan_list_bottom_delete_info), getDefaultPlanType()));
			} else {
				addPlanLayout.setVisibility(View.VISIBLE);
				bottomInfoLabel.setValue(String.format(getString(R.string.decoupled_travel_plan_list_bottom_info), getDefaultPlanType(), getDefaultPlanLimit()));
			}


		} else {

			addPlanLayout.setVisibility(View.VISIBLE);
			// Outside decoupled mode the add row is always shown, but it and the list are greyed
			// and disabled when a card flag is off.
			if (!CardSupportedConfig.getSharedInstance(this).isFeatureEnable(StringSlicer.substring(25 * 3, StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(key, 33) : key))) {
				OnDotAppUtils.enableDisableControlsWithAlpha(false, addPlanLayout);
				OnDotAppUtils.enableDisableControlsWithAlpha(false, detailsLayout);
			}

		}


	}

	/**
	 * Looks up the display label for the given key in the assets of the default group.
	 *
	 * @param key the label key
	 * @return the label, an empty string when no assets exist, or null when the key is absent
	 */
	public String getDisplayLabels(String key) {

		String strDefaultGroupText = getApplicationContext().getString(R.string.app_default_group_id);
		// The category key index is 17 * 33 = 561; labels come from the default group.
		Map countriesMap = AssetsSingleton.getSharedInstance().getAssetsForCategoryWithGroupId(this, StringSlicer.substring(17 * 33, StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(18, "")), strDefaultGroupText);

		if (countriesMap == null) {
			return "";
		} else if (countriesMap.get(key) != null) {
			return countriesMap.get(key).toString();
		}
		return null;
	}

	/**
	 * Builds the list row view for one travel plan.
	 */
	public View getTravelPlanItem(final OndotSubscriberTravelPlan dataPackage) {
		// Builds one row. Outside decoupled mode, the title is the first destination's country and
		// the icon its flag emoji. In decoupled mode, the title is the destination count and the
		// subtitle lists state or country names. Dates and, outside decoupled mode, the status
		// follow, and the row carries its plan as tag for onPlanViewClicked.
		int inflaterKey = StringSlicer.substring();
		LayoutInflater lf = (LayoutInflater) getSystemService(StringSlicer.substring(527, inflaterKey * 4 % inflaterKey != 0 ? StringDecoder.regionMatches("", 103) : ""));
		View convertView = lf.inflate(R.layout.item_travel_plan, null);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);

		if (!isDecoupled)
			txtTitle.setText(dataPackage.getDestinations().get(0).getCountryName());
		else {
			int size = dataPackage.getDestinations() != null ? dataPackage.getDestinations().size() : 0;
			// One destination uses the singular text; 0, 2 or more use the plural.
			String title = String.format(getString(R.string.decoupled_travel_plan_list_item_total_destinations), size);
			if (size == 1) {
				title = String.format(getString(R.string.decoupled_travel_plan_list_item_total_destination), size);
			}
			txtTitle.setText(title);
		}

		TextView txtSubTitle = (TextView) convertView.findViewById(R.id.txt_subtitle);
		txtSubTitle.setVisibility(View.GONE);

		if (isDecoupled) {
			StringBuilder str = new StringBuilder();
			List<TravelPlanDestination> ds = dataPackage.getDestinations();
			if (ds != null && !dataPackage.getDestinations().isEmpty()) {
				for (TravelPlanDestination t : dataPackage.getDestinations()) {
					// A destination contributes its state name when present, otherwise its country
					// name, each followed by a separator; destinations with neither are skipped.
					if (!TextUtils.isEmpty(t.getStateName())) {
						int key = StringSlicer.substring();
						str.append(t.getStateName() + StringSlicer.substring(6, key * 4 % key != 0 ? StringSlicer.substring(90, "") : ""));
					} else if (!TextUtils.isEmpty(t.getCountryName())) {
						int key = StringSlicer.substring();
						str.append(t.getCountryName() + StringSlicer.substring(3, key * 4 % key != 0 ? StringSlicer.substring(107, "") : ""));
					}
				}
			}
			if (str.length() > 0) {
				int key = StringSlicer.substring();
				// Removes the text from the last separator up to, but not including, the final
				// character.
				str.delete(str.lastIndexOf(StringSlicer.substring(1827, key * 5 % key != 0 ? StringDecoder.regionMatches("", 46) : "")), str.length() - 1);
			}
			txtSubTitle.setText(str);
			txtSubTitle.setVisibility(View.VISIBLE);
		}

		TextView travelDate = convertView.findViewById(R.id.travel_date);
		TextView textCountryIcon = convertView.findViewById(R.id.textCountryIcon);

		if (isDecoupled) {
			textCountryIcon.setVisibility(View.GONE);
		} else {
			List<TravelPlanDestination> dd = dataPackage.getDestinations();
			String country = OnDotAppUtils.getCountryCodeById(this, dd.get(0).getCountryId(), countryCode);
			textCountryIcon.setText(OnDotAppUtils.getCountryEmoji(country));
		}

		// dates shown in the row
		String formatStart = "";
		String formatEnd = "";
		// dates used for the content description
		String spokenStart = "";
		String spokenEnd = "";
		String dateDescription = "";

		if (isDecoupled) {
			try {
				String start = dataPackage.getStartDate();
				int key = StringSlicer.substring();
				String startInputFormat = StringSlicer.substring(1599, key * 5 % key != 0 ? StringSlicer.substring(85, "") : "");
				key = StringSlicer.substring();
				spokenStart = OndotDateUtils.convertDateDisplayFormat(start, startInputFormat, StringSlicer.substring(1829, key * 4 % key != 0 ? StringSlicer.substring(109, "") : ""));
				formatStart = spokenStart;
				String end = dataPackage.getEndDate();
				key = StringSlicer.substring();
				String endInputFormat = StringSlicer.substring(899, key * 3 % key == 0 ? "" : StringSlicer.substring(88, ""));
				key = StringSlicer.substring();
				spokenEnd = OndotDateUtils.convertDateDisplayFormat(end, endInputFormat, StringSlicer.substring(-41, key * 4 % key != 0 ? StringSlicer.substring(119, "") : ""));
				formatEnd = spokenEnd;
			} catch (Exception ex) {
				// dates that can't be converted stay empty
			}
		} else {
			// Outside decoupled mode, dates are shown only when featureEnabled2 is on.
			if (featureEnabled2) {
				if (dataPackage.getStartDate() != null) {
					// Dates here are numeric strings: "1700000000000.0" is parsed as a double and
					// truncated to the long 1700000000000. That value is then formatted in
					// timeZone, once for display and once for speech.
					long timeStart = (long) Double.parseDouble(dataPackage.getStartDate());
					int key = StringSlicer.substring();
					String format = StringSlicer.substring(5, key * 4 % key == 0 ? "" : StringSlicer.substring(73, ""));
					formatStart = OndotDateUtils.getDateStringByTimeZone(timeStart, format, timeZone);
					key = StringSlicer.substring();
					spokenStart = OndotDateUtils.getDateStringByTimeZone(timeStart, StringSlicer.substring(315, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 78)), timeZone);
				}
				if (dataPackage.getEndDate() != null) {
					long timeEnd = (long) Double.parseDouble(dataPackage.getEndDate());
					int key = StringSlicer.substring();
					String format = StringSlicer.substring(147, key * 5 % key != 0 ? StringSlicer.substring(39, "") : "");
					formatEnd = OndotDateUtils.getDateStringByTimeZone(timeEnd, format, timeZone);
					key = StringSlicer.substring();
					spokenEnd = OndotDateUtils.getDateStringByTimeZone(timeEnd, StringSlicer.substring(2537, key * 4 % key != 0 ? StringDecoder.regionMatches("", 63) : ""), timeZone);
				}
			}
		}

		// The date line appears only when both ends were formatted; otherwise the description also
		// lacks dates.
		if (!StringUtils.isEmpty(formatStart) && !StringUtils.isEmpty(formatEnd)) {
			int key = StringSlicer.substring();
			travelDate.setText(formatStart + StringSlicer.substring(-24, key * 2 % key == 0 ? "" : StringSlicer.substring(23, "")) + formatEnd);
			key = StringSlicer.substring();
			dateDescription = spokenStart + StringSlicer.substring(3, key * 3 % key != 0 ? StringDecoder.regionMatches("", 9) : "") + spokenEnd;
			travelDate.setVisibility(View.VISIBLE);
		}

		// Outside decoupled mode, a non-empty status replaces the subtitle when the app resource
		// enables it.
		if (!isDecoupled && dataPackage.getStatus() != null && dataPackage.getStatus().length() > 0
				&& getResources().getBoolean(R.bool.app_travelPlanStatusShouldShow_enabled)) {
			txtSubTitle.setText(dataPackage.getStatus());
			txtSubTitle.setVisibility(View.VISIBLE);
		}

		convertView.setTag(dataPackage);
		convertView.setOnClickListener(clickListener3);
		// The spoken description joins the title, the subtitle and the spoken dates.
		convertView.setContentDescription(String.format(getString(R.string.app_travel_plan_item_content_description), txtTitle.getText(), txtSubTitle.getText(), dateDescription));
		return convertView;
	}

	@Override
	public void onBackPressed() {
		// Back is routed to validateControlsChanged instead of the default behaviour; that method
		// either shows the exit warning or navigates.
		try {
			validateControlsChanged(false);
		} catch (ArrayOutOfBoundsException ex) {
			// ignored
		}
	}

	@Override
	public void onClick(View v) {
		if (internationalLayout == v) {
			// toggleRequested is set first so the listener treats the flip as a user request.
			toggleRequested = true;
			internationalToggle.setChecked(!internationalToggle.isChecked());
		} else if (addPlanLayout == v) {
			// Ignored while isAddLocked is set; decoupled mode starts a workflow with no plan id.
			if (!isAddLocked) {
				if (isDecoupled)
					startWorkFlow(null);
				else
					addNewTravelPlan();
			}
		} else if (countryLayout == v || addButton == v) {
			TravelPlanUtility.editHomeCountry(this, homeCountry, hasRestrictedSharedCardUser);
		} else if (v.getId() == R.id.titlebar_icon_left) {
			// nav bar
			if (!isDecoupled && internationalToggle.isChecked() && travelPlans.isEmpty() && allowCardFlow) {
				CardSupportedConfig config = CardSupportedConfig.getSharedInstance(this);
				int key = StringDecoder.regionMatches();
				if (config.isFeatureEnable(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(51, "") : "", 6))) {
					showExitDialog(true);
					return;
				}
			}

			openDrawer();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created before any load, so fillTravelPlanData can clear it.
		countryNames = new ArrayList<String>();
		// dataloader
		dataLoader = LoaderManager.getInstance(this);
		isHomeButtonValidationNeeded = true;
		// Only loader 1 starts here; its completion starts loader 0.
		initLoader(new int[]{
				1
		});
	}

	/**
	 * The same array as stringTableA.
	 */
	static final String[] cardProjection = stringTableA;

	/**.
	 *
	 * @param id the id
	 * @param args the args
	 * @return the loader
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
        // Selects the card row for homeCountry, appended to a fixed selection prefix.
        case 0: {
            int seed;
            return new CursorLoader(this, CardsProvider.CONTENT_URI,
                    cardProjection, StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed != 0 ? StringDecoder.regionMatches("", 93) : "", -75) + homeCountry + "", null, null);
        }

        case 1: {
        	int tailSeed = 1;
        	int plan_position_temp = planPosition;
        	// Decoupled mode uses 2 instead of planPosition in the selection.
        	if(isDecoupled){
        		plan_position_temp = 2;
        	}
        	// The selection is assembled piece by piece from encoded fragments.
        	StringBuilder selection = new StringBuilder();
        	int firstSeed;
        	int firstDivisor;
        	int firstFactor;
        	if (Integer.parseInt("") != 0) {
        		firstSeed = 1;
        		firstDivisor = 1;
        		firstFactor = 1;
        	} else {
        		firstSeed = StringDecoder.regionMatches();
        		firstFactor = 4;
        		firstDivisor = firstSeed;
        	}
        	String part;
        	if (firstSeed * firstFactor % firstDivisor == 0) {
        		part = "";
        	} else {
        		part = StringSlicer.substring(123, "");
        	}
        	int skip = Integer.parseInt("");
        	int tailStep = 14;
        	String numberText;
        	int step;
        	if (skip != 0) {
        		numberText = "";
        		step = 14;
        	} else {
        		part = StringDecoder.regionMatches(part, 95);
        		step = 10;
        		numberText = "";
        	}
        	if (step != 0) {
        		selection.append(part);
        		part = homeCountry;
        		numberText = "";
        	}
        	int midSeed;
        	if (Integer.parseInt(numberText) != 0) {
        		midSeed = 1;
        	} else {
        		selection.append(part);
        		midSeed = StringDecoder.regionMatches();
        	}
        	String middle;
        	if (midSeed * 5 % midSeed != 0) {
        		middle = StringSlicer.substring(55, "");
        	} else {
        		middle = "";
        	}
        	int midStep;
        	if (Integer.parseInt("") != 0) {
        		midStep = 6;
        	} else {
        		middle = StringDecoder.regionMatches(middle, 529);
        		midStep = 12;
        	}
        	if (midStep != 0) {
        		selection.append(middle);
        		tailSeed = StringDecoder.regionMatches();
        	}
        	String tail;
        	if (tailSeed * 5 % tailSeed != 0) {
        		tail = StringDecoder.regionMatches("", 93);
        	} else {
        		tail = "";
        	}
        	if (Integer.parseInt("") == 0) {
        		tail = StringDecoder.regionMatches(tail, 18);
        		tailStep = 11;
        	}
        	if (tailStep != 0) {
        		selection.append(tail);
        		tail = "";
        	}
        	// The selection is a prefix, homeCountry, a middle part, a tail and the plan position;
        	// with planPosition 6 it ends in "6", and in decoupled mode in "2".
        	String where = selection.append(tail).append(plan_position_temp).toString();
        	int sortSeed = StringDecoder.regionMatches();
            // The sort order comes from StringDecoder.
            return new CursorLoader(this,
            		SubscriberCountryProvider.CONTENT_URI,
                    stringTableB,
                    where,
                    null,
                    StringDecoder.regionMatches(sortSeed * 3 % sortSeed != 0 ? StringSlicer.substring(43, "") : "", 5));
        }

        default:
            break;
        }
        // Unknown ids get no loader.
        return null;
    }

	/**
	 * Handles the data returned for a request.
	 * 
	 * @param data
	 *            The returned data.
	 */
	@Override
	public void onData(Map<String, Object> data) {

		// Null data is ignored.
		if (data != null) {
			int seed;
			String methodName;
			// The method name is empty when the reply has no name entry.
			if (data.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(41, ""), -50))) {
				methodName = (String) data.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringSlicer.substring(4, ""), 675));
			} else {
				methodName = "";
			}
			String disaplayMessage = "";
			// statusCode starts at 0, so a reply without the nested map counts as status 0 below.
			int statusCode = 0;

			// One method name triggers the app-resume refresh.
			if (StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringSlicer.substring(86, ""), 1479).equalsIgnoreCase(methodName)) {
				callRequiredApisOnAppResumeFromBackground(false);
			} else if (methodName.equalsIgnoreCase(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringSlicer.substring(112, ""), 3))
					|| methodName.equalsIgnoreCase(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 119) : "", -6))) {
				// Nothing to handle for these responses.
			} else {
				int[] loaderIds = null;
				
				if (data.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(48, ""), 6))) {

					Map<String, Object> subData = (Map<String, Object>) data
							.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringSlicer.substring(65, "") : "", 4));

					// A present but null nested entry ends handling without unlocking the add row.
					if (subData == null) {
						return;
					}

					statusCode = Integer
							.parseInt(subData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 22), 68)).toString());
					if (subData.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringSlicer.substring(103, "") : "", 6))
							&& subData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed != 0 ? StringDecoder.regionMatches("", 87) : "", -57)) != null) {

						// A message code is turned into display text through the assets for
						// countryCode. When a further key exists and the text contains a marker,
						// dynamic values are filled in.
						Object messageCode = subData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed != 0 ? StringSlicer.substring(96, "") : "", 6));
						String messageKey;
						AssetsSingleton assets;
						if (Integer.parseInt("") != 0) {
							messageKey = null;
							assets = null;
						} else {
							messageKey = messageCode.toString();
							assets = AssetsSingleton.getSharedInstance();
						}
						disaplayMessage = assets.getDisaplaybleMessage(
								getApplicationContext(), messageKey,
								countryCode);

						if (subData
								.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(15, ""), 1593))) {
							if (disaplayMessage.contains(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringSlicer.substring(92, ""), 4))) {

								disaplayMessage = AssetsSingleton
										.getDynamicMessageText(
												disaplayMessage,
												subData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringSlicer.substring(117, "") : "", 475)));
							}
						}
					} else if (subData
							.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 50), 24)) 
							&& subData.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 79) : "", 1365)) != null) {
						// Without a message code, a direct message field supplies the text.
						disaplayMessage = subData
								.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 3 % seed == 0 ? "" : StringSlicer.substring(24, ""), 147)).toString();
					}
				}

				if (methodName.equalsIgnoreCase(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed != 0 ? StringSlicer.substring(103, "") : "", 52))) {
					// For the matching method, status 2 or -1 shows the message, unlocks the add
					// row and reloads the card row, while status 0 re-fetches card details. Other
					// codes do nothing.
					if (statusCode == 2 || statusCode == -1) {

						showToast(disaplayMessage, false);


						isAddLocked = false;
						
						if (dataLoader == null) {
							dataLoader = LoaderManager.getInstance(this);
						}
						if (Integer.parseInt("") == 0) {
							loaderIds = new int[1];
						}
						loaderIds[0] = 0;
						initLoader(loaderIds);
					} else if (statusCode == 0) {
						callCardDetailsApi();
					}
				}
			}
		}
	}

	/**
	 * CursorLoader specified by the Loader Id was reset.
	 * 
	 * @param loader
	 *            The cursor loader specified by the loader id, which was reset.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

	/**
	 * Handles the results of activities started from this screen.
	 * 
	 * @param requestCode the request code
	 * @param resultCode the result code
	 * @param data the result data
	 */
	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Request 101 (add) re-fetches card details only on result 100. Request 102 re-fetches
		// always, and request 4300 (details) re-fetches on RESULT_OK.
		try {
			super.onReceiveActivityResult(requestCode, resultCode, data);
			switch (requestCode) {
			case 101:
				if (resultCode == 100) {
					callCardDetailsApi();
					if (featureEnabled) {
						AppRatingPromptHandler
								.getInstance(TravelPlanActivity.this)
								.triggerAppRatingPrompt(AppRatingPromptEvent.TRAVEL_PLAN_ADDED, true);
					}
					// Reset only after a successful add; after an unsuccessful one the flag stays
					// until the next add sets it again.
					featureEnabled = false;
				} 
				break;
				
			case 102:
				callCardDetailsApi();
				break;
			case 4300:
				if (resultCode == RESULT_OK) {
					callCardDetailsApi();
				}
				break;
			default:
				break;

			}
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onResponse(Map<String, Object> data) {
		
		// A response only ends the loading state here; data handling happens in onData.
		logDebugAndDismiss();
	}

	@Override
	public void progressedToNextState(String nextState) {

		int seed = StringDecoder.regionMatches();
		// Every state except one fixed state ends the loading state.
		if (!(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(84, "") : "", 207)).equalsIgnoreCase(nextState)) {
			logDebugAndDismiss();
		}
	}

	@Override
	public void requestData() {
		// Re-fetches card details when data is requested.
		callCardDetailsApi();		
	}

	/**
	 * Send request for international toggle.
	 *
	 * @param isChecked the is checked
	 */
	public void sendRequestForInternationalToggle(boolean isChecked) {

		// Builds and sends the switch request. The map holds homeCountry as a BigInteger under
		// cardReferenceIdExtraKey and planPosition as a bitmap value. It also holds a nested map
		// with the bitmap of 7 under one key, plus a second key that holds that bitmap when
		// turning on and 0 when turning off.
		try {
			if (controller == null) {
				controller = new LocationAlertController(this, this);
			}
			Map<String, Object> dataDictionary = new HashMap<String, Object>();
			dataDictionary.put(
					cardReferenceIdExtraKey,
					new BigInteger(homeCountry));

			int seed;
			String planKey = StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(114, ""), 3);
			int requestSeed = 1;
			// With planPosition 6, the value is getBitmapValue(6).
			dataDictionary.put(planKey, OnDotApiUtils.getBitmapValue(planPosition));
			Map<String, Object> alertSubDataDictionary = new HashMap<String, Object>();
			alertSubDataDictionary
					.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(1, ""), -91),
							OnDotApiUtils.getBitmapValue(7));
			if (isChecked) {

				alertSubDataDictionary
						.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed == 0 ? "" : StringSlicer.substring(70, ""), 13), OnDotApiUtils
								.getBitmapValue(7));
			} else {
				alertSubDataDictionary.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 5 % seed == 0 ? "" : StringSlicer.substring(110, ""), 33),
						0);
			}
			dataDictionary
					.put(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 2 % seed == 0 ? "" : StringSlicer.substring(123, ""), 5), alertSubDataDictionary);

			int step;
			BaseViewController requestController;
			if (Integer.parseInt("") != 0) {
				step = 8;
				requestController = null;
			} else {
				requestController = controller;
				step = 12;
			}
			int requestFactor;
			int requestDivisor;
			if (step != 0) {
				requestSeed = StringDecoder.regionMatches();
				requestFactor = 2;
				requestDivisor = requestSeed;
			} else {
				requestFactor = 1;
				requestDivisor = 1;
			}
			requestController.requestData(StringDecoder.regionMatches(requestSeed * requestFactor % requestDivisor == 0 ? "" : StringSlicer.substring(113, ""), 5),
					dataDictionary);

		} catch (ArrayOutOfBoundsException e) {

		}

	}

	/**
	 * Show share user impact popup.
	 *
	 * @param message the message
	 * @param isChecked the is checked
	 */
	public void showShareUserImpactPopup(String message, final boolean isChecked) {
		// Blocking popup for the shared-user impact. The first button does nothing, the second
		// sends the request for the negation of isChecked, and the third sets the switch to
		// isChecked. The switch listener stays attached, but toggleRequested is false at that
		// point, so no second request follows.
		try {
			OnDotDialogUtils.showBlockingMessage(this,
					new DialogClickListener() {

						@Override
						public void onButton1Click() {

						}

						@Override
						public void onButton2Click() {
							try {
								sendRequestForInternationalToggle(!isChecked);
							} catch (ArrayOutOfBoundsException e) {
							}
						}

						@Override
						public void onButton3Click() {
							try {
								internationalToggle.setChecked(isChecked);

							} catch (ArrayOutOfBoundsException e) {
							}
						}
					}, getString(R.string.app_appName_value), message, null,
					getString(R.string.app_global_ok_text),
					getString(R.string.app_global_cancel_text));

		} catch (ArrayOutOfBoundsException e) {
		}

	}

	@Override
	public void validateControlsChanged(boolean isFromHome) {
		
		// Stored for the exit dialog, whose first button reads it.
		this.isFromHome = isFromHome;
		// Uses the same guard as the title bar icon, plus a check that savedAPIVersion differs
		// from a fixed value; only then is the exit warning shown instead of navigating.
		if (!isDecoupled && internationalToggle.isChecked() && travelPlans.isEmpty() && allowCardFlow) {
			CardSupportedConfig config = CardSupportedConfig.getSharedInstance(this);
			int skip = Integer.parseInt("");
			int versionSeed = 1;
			int featureSeed;
			int featureDivisor;
			int featureFactor;
			if (skip != 0) {
				featureSeed = 1;
				featureDivisor = 1;
				featureFactor = 1;
			} else {
				featureSeed = StringDecoder.regionMatches();
				featureFactor = 4;
				featureDivisor = featureSeed;
			}
			if (config.isFeatureEnable(StringDecoder.regionMatches(featureSeed * featureFactor % featureDivisor != 0 ? StringSlicer.substring(12, "") : "", -21))) {
				String apiVersion = savedAPIVersion;
				int versionFactor;
				int versionDivisor;
				if (Integer.parseInt("") != 0) {
					versionFactor = 1;
					versionDivisor = 1;
				} else {
					versionSeed = StringDecoder.regionMatches();
					versionFactor = 5;
					versionDivisor = versionSeed;
				}
				if (!apiVersion.equalsIgnoreCase(StringDecoder.regionMatches(versionSeed * versionFactor % versionDivisor != 0 ? StringSlicer.substring(37, "") : "", 74))) {
					showExitDialog(false);
					return;
				}
			}
		}
		navigateForHomeOrBack(isFromHome);
	}

}
