/*
 * Abstract base for a card status screen that keeps one card's details, shows its link groups and
 * sends taps to other screens. fillOndotCard copies cursor columns into the protected card fields
 * and builds an OndotCard from them. The navigation methods then pass those same fields as intent
 * extras, so cardReferenceId and fillOndotCard must be set before any tap is handled. Results from
 * in-app provisioning (request 200) lead to a default-card request, and results for request 102
 * end in a message dialog. Link groups, fetched or read from cache, are rebuilt into bottomLayout
 * from either generated views or views prebuilt in staticViewMap.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkUiHandler;
import com.beltera.mcs.widgets.RowActionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so subclasses can register this activity on the views that
 * onClick compares by identity.
 */
public abstract class StatusActivity extends BaseActivity implements View.OnClickListener {
	protected String currencySymbol;
	protected String groupId;
	protected String cardNumberMask;
	protected String pno;
	protected String addedTokenId;
	protected PushProvisioningHelper pushProvisioningHelper;
	protected String cardOnOffState;
	protected String cardExpiryDate;
	/**
	 * Stays null until a subclass assigns it; it is sent with every navigation extra and stored
	 * into the OndotCard.
	 */
	protected String cardReferenceId = null;
	/**
	 * Prebuilt views keyed by link group key; addDynamicLinkViews adds them for non-dynamic groups
	 * and skips keys with no entry.
	 */
	protected HashMap<String,View> staticViewMap = new HashMap<String,View>();
	/**
	 * Null or empty makes addDynamicLinkViews fall back to the cached groups before drawing.
	 */
	protected List<DynamicLinkPageGroup> dynamicLinkPageData = null;
	protected static final int CARD_DETAILS_LOADER = 0x00;
	protected String cardUserName;
	/**
	 * Only fillOndotCard sets this, and only to true; nothing in this class sets it back to false.
	 */
	protected boolean isEligibleForGooglePay = false;
	protected String cardType;
	protected LinearLayout layoutAddress;
	protected LinearLayout bottomLayout;
	protected OndotCard ondotCard;
	protected TextView mRevealCardInfo;
	protected TextView mContactUs;
	protected TextView textAddress;
	protected LinearLayout layoutContactUs;
	protected LinearLayout recentTransactions;
	protected LinearLayout myMerchants;
	protected RowActionView digitalWalletLayout;
	protected RowActionView viewCardDetails;
	/**
	 * Read in onCreate from the SystemConfig feature flags.
	 */
	protected boolean isContactUsEnabled;

	
	/**
	 * Empty on purpose, so this screen triggers no request through this base hook.
	 */
	@Override
	public void requestData() {
	}

	/**
	 * Shows a blocking dialog with a single labelled button; the second and third labels are null,
	 * so only button 1 acts.
	 */
	private void showSetDefaultCardResultDialog(int resultCode, String message) {
		OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {

			@Override
			public void onButton3Click() {

			}

			@Override
			public void onButton2Click() {

			}

			@Override
			public void onButton1Click() {
				// Only a successful result counts as a finished provisioning, so only then is the
				// app rating prompt raised.
				if (resultCode == RESULT_OK) {
					AppRatingPromptHandler
							.getInstance(StatusActivity.this)
							.triggerAppRatingPrompt(
									AppRatingPromptEvent.PUSH_PROVISIONING_SUCCESSFUL,
									true);
				}
			}
		},
				Integer.parseInt("") != 0 ? null : getString(R.string.app_appName_value),
				message,
				getString(R.string.app_global_ok_text),
				null,
				null);
	}

	// Applies the loaded links only when they belong to the requested call.
	private void handleDynamicLinksResult(final String callID, String cardUid,
										  final List<DynamicLinkPageGroup> dynamicLinkPageGroups,
										  boolean fromCache) {
		// Compared ignoring case; a callback for a different card id leaves the current groups and
		// layout untouched.
		if (cardUid.equalsIgnoreCase(callID)) {
			dynamicLinkPageData = dynamicLinkPageGroups;
			// If the delivered list is null or empty, addDynamicLinkViews replaces it with the
			// cached groups.
			addDynamicLinkViews(callID);
		}
	}

	/**
	 * Opens UserRegistrationActivity in the IN_APP_PROVISION state and passes the card fields
	 * under keys returned by StringDecoder.
	 */
	private void startInAppProvisioning() {
		Intent provisionIntent = new Intent(this, UserRegistrationActivity.class);
		int seed = StringDecoder.regionMatches();
		provisionIntent.putExtra(StringDecoder.regionMatches(seed * 5 % seed != 0
						? StringDecoder.regionMatches("", 117) : "", 51),
				UserRegistrationActivity.RegistrationState.IN_APP_PROVISION);
		seed = StringDecoder.regionMatches();
		provisionIntent.putExtra(StringDecoder.regionMatches(seed * 2 % seed != 0
						? StringDecoder.regionMatches("", 95) : "", -91),
				cardReferenceId);
		seed = StringDecoder.regionMatches();
		provisionIntent.putExtra(StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
						: StringDecoder.regionMatches("", 61), 7),
				cardNumberMask);
		seed = StringDecoder.regionMatches();
		provisionIntent.putExtra(StringDecoder.regionMatches(seed * 4 % seed == 0 ? ""
						: StringSlicer.substring(3, ""), 145),
				pno);
		seed = StringDecoder.regionMatches();
		provisionIntent.putExtra(StringDecoder.regionMatches(seed * 2 % seed != 0
						? StringSlicer.substring(48, "") : "", -102),
				cardType);
		seed = StringDecoder.regionMatches();
		provisionIntent.putExtra(StringDecoder.regionMatches(seed * 2 % seed == 0 ? ""
						: StringDecoder.regionMatches("", 95), 5),
				cardUserName);
		seed = StringDecoder.regionMatches();
		provisionIntent.putExtra(StringDecoder.regionMatches(seed * 2 % seed != 0
						? StringDecoder.regionMatches("", 101) : "", 3),
				groupId);
		// Request code 200 is the one onReceiveActivityResult checks to read the new token id.
		getStartActivityForResultWrapper().launch(provisionIntent, 200, this);
	}

	/**
	 * Builds the message for the default-card outcome. On success it formats the card type name
	 * and the last four characters of cardNumberMask, so "XXXXXXXX1234" gives "1234". The mask
	 * must be non-null and at least four characters long.
	 */
	private void onSetDefaultCardResult(int resultCode) {
		String resultNotificationMsg = "";

		if (resultCode == RESULT_OK) {
			resultNotificationMsg = String.format(getResources().getString(
					R.string.app_text_card__is_set_as_default), AssetsSingleton.getCardType(
							getApplicationContext(), cardType, groupId), cardNumberMask
								.substring(cardNumberMask.length() - 4));
		} else {
			resultNotificationMsg = getResources().getString(
					R.string.app_text_card__could_not_set_as_default);
		}
		showSetDefaultCardResultDialog(resultCode, resultNotificationMsg);
	}

	@Override
	public void onBackPressed() {
		// Back always goes to the card detail screen, and startCardDetailActivity also finishes
		// this activity.
		startCardDetailActivity();
	}

	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode, Intent intent) {
		try {
			// The base class sees every result first, before the two request codes are handled
			// here.
			super.onReceiveActivityResult(requestCode, resultCode, intent);
			if (requestCode == 200) {
				// A cancelled result or a missing intent leaves addedTokenId unchanged and asks
				// for nothing.
				if (resultCode == RESULT_OK && intent != null) {
					int seed = StringDecoder.regionMatches();
					addedTokenId = intent.getStringExtra(StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
							: StringDecoder.regionMatches("", 75), 6));
					// pushProvisioningHelper is never created in this class, so the default-card
					// request runs only if a subclass has set it.
					if (pushProvisioningHelper != null)
						pushProvisioningHelper.requestDefaultCard(addedTokenId,
								null,   this);
				}
			}

			else if (requestCode == 102) {
				// Every result code reaches the dialog here, so failures also show a message.
				onSetDefaultCardResult(resultCode);
			}
		} catch (StatusActivity.ArrayOutOfBoundsException exception) {
		}
	}

	/**
	 * Rebuilds bottomLayout from dynamicLinkPageData, loading cached groups first when the list is
	 * null or empty.
	 */
	private void addDynamicLinkViews(String callID) {
		if (dynamicLinkPageData == null || dynamicLinkPageData.isEmpty()) {
			int seed = StringSlicer.substring();
			dynamicLinkPageData =
					getDynamicLinksFromCache(
							StringSlicer.substring(1537, seed * 2 % seed != 0
									? StringDecoder.regionMatches("", 92) : ""),
							callID, cardReferenceId);
		}
		// With no groups in memory or in the cache, the layout keeps whatever it already shows.
		if (dynamicLinkPageData != null && !dynamicLinkPageData.isEmpty()) {
			// Clearing first stops repeated calls from stacking duplicates. It also detaches the
			// static views so they can be added again, since a View can have only one parent.
			bottomLayout.removeAllViews();
			for (DynamicLinkPageGroup dynamicLinkPageGroup : dynamicLinkPageData) {
				if (dynamicLinkPageGroup != null) {
					// Dynamic groups are placed by their group order through DynamicLinkUiHandler,
					// while static groups are appended in list order.
					if (dynamicLinkPageGroup.isDynamic()) {
						DynamicLinkUiHandler.getInstance()
								.addDynamicGroupViewToViewPosition(
										this,
										dynamicLinkPageGroup.getGroupOrder(),
										false,
										false,
										bottomLayout,
										dynamicLinkPageGroup,
										dynamicLinkListener);
					} else {
						// A group with a null key, or with a key not found in staticViewMap, adds
						// nothing.
						if (dynamicLinkPageGroup.getGroupKey() != null) {
							View dynamicLink = Integer.parseInt("") != 0 ? null
											: staticViewMap.get(dynamicLinkPageGroup.getGroupKey());
							if (dynamicLink != null) {
								bottomLayout.addView(dynamicLink);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Starts the inherited populateDynamicLinks for this card. The lambda keeps callID so
	 * handleDynamicLinksResult can drop answers that belong to another card.
	 */
	public void fetchDynamicLinks(final String callID) {
		try {
			populateDynamicLinks(this, callID, cardReferenceId, (cardUid,
					dynamicLinkPageGroups, fromCache) -> handleDynamicLinksResult(callID, cardUid,
							dynamicLinkPageGroups, fromCache));
		} catch (ArrayOutOfBoundsException exception) {
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> arg0) {
	}

	/**
	 * Opens TransactionActivity. The first extra's value is itself a string from StringSlicer, and
	 * the rest carry the card fields.
	 */
	public void startTransactionActivity() {
		Intent intent = new Intent(this, TransactionActivity.class);
		int seed = StringSlicer.substring();
		String key = StringSlicer.substring(217, seed * 5 % seed == 0 ? ""
				: StringDecoder.regionMatches("", 60));
		seed = StringSlicer.substring();
		intent.putExtra(key,
				StringSlicer.substring(5, seed * 5 % seed != 0
						? StringDecoder.regionMatches("", 48) : ""));
		seed = StringSlicer.substring();
		intent.putExtra(
				StringSlicer.substring(385, seed * 4 % seed != 0
						? StringDecoder.regionMatches("", 21) : ""),
				cardReferenceId);
		seed = StringSlicer.substring();
		intent.putExtra(
				StringSlicer.substring(1833, seed * 3 % seed == 0 ? ""
						: StringSlicer.substring(41, "")),
				cardNumberMask);
		seed = StringSlicer.substring();
		intent.putExtra(
				StringSlicer.substring(45, seed * 4 % seed == 0 ? ""
						: StringSlicer.substring(17, "")),
				cardType);
		seed = StringSlicer.substring();
		intent.putExtra(
				StringSlicer.substring(46, seed * 3 % seed != 0
						? StringDecoder.regionMatches("", 5) : ""),
				cardOnOffState);
		seed = StringSlicer.substring();
		intent.putExtra(
				StringSlicer.substring(75, seed * 4 % seed == 0 ? ""
						: StringSlicer.substring(32, "")),
				cardUserName);
		seed = StringSlicer.substring();
		intent.putExtra(
				StringSlicer.substring(14, seed * 5 % seed == 0 ? ""
						: StringSlicer.substring(29, "")),
				groupId);
		startActivity(intent);
	}

	/**
	 * Goes to card detail by one of two routes. With SDK navigation it hands CardAppScreenParams
	 * to LandingPageDecider. Otherwise it starts CardDetailFragmentActivity with
	 * FLAG_ACTIVITY_CLEAR_TOP, which reuses an existing instance in the task.
	 */
	public void startCardDetailActivity() {
		if (CardAppSDK.isNavigationSupported()) {
			CardAppScreenParams cardDetailParams =
					new CardAppScreenParams(1);
			int seed = StringSlicer.substring();
			cardDetailParams.addParams(
					StringSlicer.substring(1323, seed * 5 % seed != 0
							? StringDecoder.regionMatches("", 63) : ""),
					cardReferenceId);
			LandingPageDecider.handleNextFragment(cardDetailParams);
		} else {
			Intent cardDetailsScreen = new Intent(this, CardDetailFragmentActivity.class);
			int seed = StringSlicer.substring();
			cardDetailsScreen
					.putExtra(
							StringSlicer.substring(84, seed * 4 % seed == 0 ? ""
									: StringDecoder.regionMatches("", 35)),
							cardReferenceId);
			cardDetailsScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(cardDetailsScreen);
		}
		// Runs on both routes, so this status screen never stays on the back stack after leaving
		// for card detail.
		finish();
	}

	/**
	 * Opens ContactUs with one integer extra set to 1.
	 */
	public void startContactUsActivity() {
		Intent contactUsScreen = new Intent(this, ContactUs.class);
		int seed = StringSlicer.substring();
		contactUsScreen.putExtra(
				StringSlicer.substring(5, seed * 3 % seed != 0
						? StringSlicer.substring(38, "") : ""),
				1);
		startActivity(contactUsScreen);
	}

	/**
	 * The Range lint check is suppressed, so every column looked up below must exist in the
	 * cursor. The cursor must also already sit on the card's row.
	 */
	@SuppressLint("Range")
	public void fillOndotCard(Cursor data) {
		int seed = StringDecoder.regionMatches();
		currencySymbol =
				data.getString(data.getColumnIndex(StringDecoder.regionMatches(seed * 4 % seed == 0 ? ""
						: StringDecoder.regionMatches("", 125), 109)));
		seed = StringDecoder.regionMatches();
		groupId =
				data.getString(data.getColumnIndex(StringDecoder.regionMatches(seed * 3 % seed == 0 ? ""
						: StringSlicer.substring(71, ""), 3)));
		seed = StringDecoder.regionMatches();
		cardNumberMask =
				data.getString(data.getColumnIndex(StringDecoder.regionMatches(seed * 2 % seed != 0
						? StringSlicer.substring(44, "") : "", -11)));
		seed = StringDecoder.regionMatches();
		cardType =
				data.getString(data.getColumnIndex(StringDecoder.regionMatches(seed * 2 % seed == 0 ? ""
						: StringDecoder.regionMatches("", 33), 16)));
		seed = StringDecoder.regionMatches();
		cardUserName =
				data.getString(data.getColumnIndex(StringDecoder.regionMatches(seed * 3 % seed == 0 ? ""
						: StringSlicer.substring(63, ""), 377)));
		seed = StringDecoder.regionMatches();
		cardOnOffState =
				data.getString(data.getColumnIndex(StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
						: StringDecoder.regionMatches("", 39), 209)));
		seed = StringDecoder.regionMatches();
		currencySymbol =
				data.getString(data.getColumnIndex(StringDecoder.regionMatches(seed * 2 % seed == 0 ? ""
						: StringDecoder.regionMatches("", 94), 195)));
		seed = StringDecoder.regionMatches();
		cardExpiryDate =
				data.getString(data.getColumnIndex(StringDecoder.regionMatches(seed * 5 % seed != 0
						? StringSlicer.substring(98, "") : "", 4)));
		seed = StringDecoder.regionMatches();
		int gPayEnable =
				data.getInt(data.getColumnIndex(StringDecoder.regionMatches(seed * 2 % seed != 0
						? StringSlicer.substring(1, "") : "", 58)));
		// Any value other than 1 leaves pno as it was, possibly null, and that value still goes
		// into the OndotCard.
		if (gPayEnable == 1) {
			isEligibleForGooglePay = true;
			seed = StringDecoder.regionMatches();
			pno =
					data.getString(data.getColumnIndex(StringDecoder.regionMatches(seed * 2 % seed != 0
							? StringDecoder.regionMatches("", 41) : "", 605)));
		}
		ondotCard = Integer.parseInt("") != 0 ? null : new OndotCard();
		// Uses cardReferenceId as the card id, so it must be assigned before this method runs.
		ondotCard.setcardId(cardReferenceId);
		ondotCard.setCardGroupId(groupId);
		ondotCard.setcardUserName(cardUserName);
		ondotCard.setCardNumber(cardNumberMask);
		ondotCard.setcardType(cardType);
		ondotCard.setCardExp(cardExpiryDate);
		ondotCard.setPno(pno);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The contact-us flag is read before super.onCreate, so it is already set while the base
		// class creates the screen.
		SystemConfig config = SystemConfig.getSharedInstance(this);
		int seed = StringDecoder.regionMatches();
		isContactUsEnabled = config.isFeatureEnable(
				StringDecoder.regionMatches(seed * 2 % seed == 0 ? ""
						: StringSlicer.substring(71, ""), 731));
		super.onCreate(savedInstanceState);
	}

	public int getCardDetailsBitmap() {
		// Passes this activity to ApiBitmapUtils and returns the int it gives back.
		return ApiBitmapUtils.getGetCardDetailsBitmap(this);
	}

	@Override
	public void onClick(View v) {
		try {
			// Views are matched by identity. mRevealCardInfo is null-checked because some layouts
			// may not have it, and a null field never equals the clicked view.
			if (v == viewCardDetails || (mRevealCardInfo != null && v == mRevealCardInfo)) {
				startCardDetailActivity();
			} else if (v == mContactUs) {
				startContactUsActivity();
			} else if (v == recentTransactions) {
				startTransactionActivity();
			} else if (v == digitalWalletLayout) {
				startInAppProvisioning();
			}
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	/**
	 * Loads the cached dynamic links for the given call and rebuilds the bottom layout.
	 */
	public void getDynamicLinksFromCache(String callID) {
		// Unlike the fallback in addDynamicLinkViews, this always replaces the in-memory groups
		// with the cached ones before redrawing.
		int seed = StringSlicer.substring();
		String cacheKey = StringSlicer.substring(3, seed * 3 % seed == 0 ? ""
				: StringDecoder.regionMatches("", 114));
		dynamicLinkPageData =
				Integer.parseInt("") != 0 ? null : getDynamicLinksFromCache(cacheKey, callID, cardReferenceId);
		addDynamicLinkViews(callID);
	}

	/**
	 * Picks a display message from a response map and returns "" for a null map or when no branch
	 * applies. A non-empty value under the first key is returned as is. Otherwise a value under
	 * the second key is looked up through AssetsSingleton, and its placeholder may be filled from
	 * the map.
	 */
	public String getMessageFromResponseData(Map<String, Object> controlListenerData) {
		String customMessage = "";
		if (controlListenerData == null) {
			return "";
		}
		int seed = StringDecoder.regionMatches();
		if (controlListenerData.containsKey(StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
				: StringSlicer.substring(93, ""), 165))) {
			seed = StringDecoder.regionMatches();
			if (controlListenerData.get(StringDecoder.regionMatches(seed * 4 % seed == 0 ? ""
					: StringSlicer.substring(53, ""), 21)) != null) {
				seed = StringDecoder.regionMatches();
				// toString is only reached for a non-null value, so an empty string falls through
				// to the second lookup.
				if (controlListenerData.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
						: StringDecoder.regionMatches("", 46), -27)).toString().length() > 0) {
					seed = StringDecoder.regionMatches();
					return controlListenerData.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
							: StringDecoder.regionMatches("", 90), 667)).toString();
				}
			}
		}
		seed = StringDecoder.regionMatches();
		if (controlListenerData.containsKey(StringDecoder.regionMatches(seed * 5 % seed != 0
				? StringDecoder.regionMatches("", 80) : "", 4))) {
			seed = StringDecoder.regionMatches();
			if (controlListenerData.get(StringDecoder.regionMatches(seed * 4 % seed == 0 ? ""
					: StringSlicer.substring(6, ""), 1537)) != null) {
				seed = StringDecoder.regionMatches();
				// The value is turned to a string and used as the message key passed to
				// getDisaplaybleMessage.
				Object messageKey = controlListenerData.get(StringDecoder.regionMatches(seed * 2 % seed == 0 ? ""
						: StringDecoder.regionMatches("", 66), 89));
				customMessage =
						AssetsSingleton.getSharedInstance().getDisaplaybleMessage(
								getApplicationContext(),
								messageKey.toString(),
								null);
				seed = StringDecoder.regionMatches();
				if (controlListenerData.containsKey(StringDecoder.regionMatches(seed * 2 % seed == 0 ? ""
						: StringSlicer.substring(125, ""), -31))) {
					seed = StringDecoder.regionMatches();
					// The dynamic text is substituted only when both the extra key is present and
					// the looked-up message contains the decoded marker.
					if (customMessage.contains(StringDecoder.regionMatches(seed * 5 % seed != 0
							? StringDecoder.regionMatches("", 113) : "", -10))) {
						seed = StringDecoder.regionMatches();
						customMessage =
								AssetsSingleton.getDynamicMessageText(customMessage,
										controlListenerData.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
												: StringSlicer.substring(96, ""), 6)));
					}
				}
			}
		}
		// Holds either the looked-up message, possibly with text substituted, or the initial empty
		// string.
		return customMessage;
	}

	/**
	 * A non-static inner RuntimeException, so each instance belongs to an activity instance; the
	 * handlers in this class catch it and do nothing.
	 */
	public class ArrayOutOfBoundsException extends RuntimeException {
	}
}
