/*
 * Turns an in-app notification into a screen launch. showPushNotificationPendingIntent pulls the
 * push type, ref id, ref key, subscriber ref id and transaction time from InAppNotificationData.
 * When a push type is present and the auth cookie is non-empty, it maps the type to a numeric
 * target and calls one private open* helper, each of which builds an Intent and starts it.
 * Otherwise it either records the pending navigation in the shared PushNavHander, when already on
 * the landing or login screen, or opens the landing page with the ids as extras.
 */
package com.beltera.mcs.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.push.model.InAppNotificationData;
import com.beltera.mcs.push.utils.PushUtility;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.AccountDetailActivity;
import com.beltera.mcs.views.AccountManagePreloadActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.LoginActivity;
import com.beltera.mcs.views.MessagesActivity;
import com.beltera.mcs.views.TransactionActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.fraudalert.FraudAlertWorkFlowActivity;
import com.beltera.mcs.views.reportloststolen.lostcardstatus.LostCardStatusActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static-only utility: the private constructor blocks instances.
 */
public class InAppNotificationNavigator {

	/**
	 * Compared with incoming ids in openCardDetail and openAccountDetail to decide whether an id
	 * was supplied.
	 */
	public static final String ID_DEFAULT_VALUE = "";
	/**
	 * Parsed as an integer in several helpers to decide whether launch flags are added or a list
	 * is created.
	 */
	public static final String CARD_REFERENCE_ID = "";

	private InAppNotificationNavigator() {

	}

	/**
	 * Entry point for both routing paths. The helpers it calls use the context directly to start
	 * activities, except the SDK path of openCardDetail.
	 */
	public static void showPushNotificationPendingIntent(Context context, InAppNotificationData notificationData) {

		// the values are shifted through "value": push type, ref id, ref key, subscriber id
		String value = notificationData.getPushType();
		// The parsed flag decides whether the ref id is read and whether pushType keeps the first
		// value; when it is non-zero, pushType stays null and the fallback branch runs.
		int parseFlag = Integer.parseInt("");
		// Starts at 6 so that the last recognised push type, which sets no target of its own,
		// routes to the lost card status screen.
		int target = 6;
		String refKey = null;
		String flagValue;
		int stage;
		String pushType;
		if (parseFlag != 0) {
			flagValue = "";
			stage = 6;
			pushType = null;
		} else {
			String id = notificationData.getRefId();
			stage = 14;
			flagValue = "";
			pushType = value;
			value = id;
		}
		String refId;
		// stage is 6 or 14 on both paths above, so this branch always runs and refId takes
		// whatever value holds at this point.
		if (stage != 0) {
			String key = notificationData.getRefKey();
			flagValue = "";
			refId = value;
			value = key;
		} else {
			refId = null;
		}
		// On success, refKey receives the ref key and value moves on to the subscriber ref id,
		// which setNavigationState later receives as subscriberId.
		if (Integer.parseInt(flagValue) == 0) {
			String subscriberRefId = notificationData.getSubscriberRefId();
			refKey = value;
			value = subscriberRefId;
		}
		long transactionTime = notificationData.getTransactionTime();

		// An empty cookie is treated like a missing push type: the user is sent through the
		// landing or login flow instead of straight to a detail screen.
		if (pushType != null && !OndotAuthObject.getOndotCookie(context).equalsIgnoreCase("")) {
			// resolve the push type to a navigation target
			switch (pushType.hashCode()) {
				case -1816998568: {
					int seed = StringDecoder.seed();
					if (pushType.equals(StringDecoder.decode(seed * 4 % seed == 0
							? "" : StringSlicer.decode(53, ""), 22))) {
						target = 4;
						break;
					}
					target = -1;
					break;
				}
				case -1814876037: {
					int seed = StringDecoder.seed();
					if (pushType.equals(StringDecoder.decode(seed * 5 % seed != 0
							? StringDecoder.decode("", 58) : "", 4))) {
						target = 5;
						break;
					}
					target = -1;
					break;
				}
				case 96402: {
					int seed = StringDecoder.seed();
					if (pushType.equals(StringDecoder.decode(seed * 4 % seed != 0
							? StringSlicer.decode(81, "") : "", 114))) {
						target = 2;
						break;
					}
					target = -1;
					break;
				}
				case 108417: {
					int seed = StringDecoder.seed();
					if (pushType.equals(StringDecoder.decode(seed * 2 % seed == 0
							? "" : StringDecoder.decode("", 88), 315))) {
						target = 3;
						break;
					}
					target = -1;
					break;
				}
				case 115306: {
					int seed = StringDecoder.seed();
					if (pushType.equals(StringDecoder.decode(seed * 2 % seed == 0
							? "" : StringDecoder.decode("", 71), 475))) {
						target = 0;
						break;
					}
					target = -1;
					break;
				}
				case 3046160: {
					int seed = StringDecoder.seed();
					if (pushType.equals(StringDecoder.decode(seed * 2 % seed == 0
							? "" : StringSlicer.decode(49, ""), 37))) {
						target = 1;
						break;
					}
					target = -1;
					break;
				}
				case 1515993111: {
					int seed = StringDecoder.seed();
					if (pushType.equals(StringDecoder.decode(seed * 5 % seed == 0
							? "" : StringSlicer.decode(96, ""), 1617))) {
						break;
					}
					target = -1;
					break;
				}
				default:
					target = -1;
					break;
			}

			// Target -1, from an unmatched or unconfirmed type, lands in the default branch.
			switch (target) {
				case 0:
					openTransaction(context, refId, transactionTime);
					break;
				case 1:
					openCardDetail(context, refId, false);
					break;
				case 2:
					// Account detail is skipped entirely when the app-wide no-accounts mode is on,
					// so such a push opens nothing.
					if (!OnDotAppUtils.appGlobalNoAccountsEnabled(context)) {
						openAccountDetail(context, refId);
					}
					break;
				case 3:
					// The messages screen is keyed by the card ref id from the notification, not
					// by refId.
					openMessages(context, notificationData.getCardRefId());
					break;
				case 4:
					openFraudAlert(context, notificationData);
					break;
				case 5:
					openAccountManage(context, refId);
					break;
				case 6:
					openLostCardStatus(context, refId);
					break;
				default:
					// When the card detail fragment is not active, card detail is opened in
					// dynamic-link mode. Otherwise the push type goes to
					// PushUtility.handleDynamicLinkPush to be handled in place.
					if (!DynamicLinkManager.getInstance().isCDFragmentActive()) {
						openCardDetail(context, refId, true);
						break;
					}
					PushUtility.handleDynamicLinkPush(context, pushType);
					break;
			}
		} else {
			try {
				// On the landing or login screen, navigation is deferred by storing state in
				// PushNavHander instead of starting a new activity.
				if (context instanceof LandingPageActivity || context instanceof LoginActivity) {
					setNavigationState(context, refId, refKey, value, notificationData.getCardRefId());
				} else {
					openLandingPage(context, refId, refKey);
				}
			} catch (Exception e) {
				// navigation failures are ignored
			}
		}
	}

	/**
	 * Runs inside the caller's try block, so any exception thrown here ends navigation without a
	 * launch.
	 */
	private static void openLandingPage(Context context, String id, String key) {
		Intent i = new Intent(context, LandingPageActivity.class);

		int seed = StringSlicer.seed();
		// Adds a fixed integer 500 under a decoded key. Most helpers tag their intents this way.
		i.putExtra(StringSlicer.decode(247, seed * 3 % seed != 0
				? StringDecoder.decode("", 126) : ""), 500);
		if (Integer.parseInt(CARD_REFERENCE_ID) == 0) {
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		}
		// The id is attached only when a key is present. A non-empty id with an empty key adds
		// neither extra.
		if (key.length() > 0) {
			int keySeed = StringSlicer.seed();
			i.putExtra(StringSlicer.decode(5, keySeed * 3 % keySeed == 0
					? "" : StringSlicer.decode(114, "")), key);
			if (id.length() > 0) {
				int idSeed = StringSlicer.seed();
				i.putExtra(StringSlicer.decode(4, idSeed * 2 % idSeed == 0
						? "" : StringDecoder.decode("", 109)), id);
			}
		}

		context.startActivity(i);
	}

	/**
	 * Passes refId to the account manage preload screen under a single decoded key.
	 */
	private static void openAccountManage(Context context, String id) {
		Intent i = new Intent(context, AccountManagePreloadActivity.class);
		int seed = StringSlicer.seed();
		i.putExtra(StringSlicer.decode(148, seed * 3 % seed == 0
				? "" : StringDecoder.decode("", 69)), id);
		context.startActivity(i);
	}

	/**
	 * Reads the ref id and card ref id from the notification itself, not from the shifted local
	 * values.
	 */
	private static void openFraudAlert(Context context, InAppNotificationData notificationData) {
		Intent i = new Intent(context, FraudAlertWorkFlowActivity.class);
		int seed = StringSlicer.seed();
		i.putExtra(StringSlicer.decode(1813, seed * 5 % seed == 0
				? "" : StringDecoder.decode("", 118)), 500);
		int refIdSeed = StringSlicer.seed();
		i.putExtra(StringSlicer.decode(64, refIdSeed * 5 % refIdSeed == 0
				? "" : StringSlicer.decode(87, "")), notificationData.getRefId());
		int cardRefIdSeed = StringSlicer.seed();
		i.putExtra(StringSlicer.decode(29, cardRefIdSeed * 3 % cardRefIdSeed == 0
				? "" : StringSlicer.decode(118, "")), notificationData.getCardRefId());
		if (Integer.parseInt(CARD_REFERENCE_ID) == 0) {
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		context.startActivity(i);
	}

	/**
	 * fromDL selects the dynamic-link extras instead of the id extras. Both intent paths finish
	 * with CLEAR_TOP.
	 */
	private static void openCardDetail(Context context, String id, boolean fromDL) {
		// The Intent path runs unless the app is in SDK mode and the SDK supports navigation. In
		// that case the extras go into a map for PushUtility instead.
		if (OnDotAppUtils.isSDKMode() == false || CardAppSDK.isNavigationSupported() == false) {
			Intent intent = new Intent(context, LandingScreenActivity.class);

			// The default target is LandingScreenActivity. Card-detail-landing configuration or
			// no-accounts mode makes card detail the landing screen.
			if (OnDotAppUtils.isCardDetailLandingScreen(context) || OnDotAppUtils.appGlobalNoAccountsEnabled(context))
			{
				intent = new Intent(context, CardDetailFragmentActivity.class);
			}

			if (fromDL) {
				int seed = StringSlicer.seed();
				intent.putExtra(StringSlicer.decode(3, seed * 4 % seed != 0
						? StringSlicer.decode(55, "") : ""), 500);
				int keySeed = StringSlicer.seed();
				String key = StringSlicer.decode(5, keySeed * 4 % keySeed == 0
						? "" : StringDecoder.decode("", 62));
				int valueSeed = StringSlicer.seed();
				intent.putExtra(key, StringSlicer.decode(132, valueSeed * 4 % valueSeed == 0
						? "" : StringSlicer.decode(115, "")));

			}
			else if (!id.equals(ID_DEFAULT_VALUE)) {
				int seed = StringSlicer.seed();
				if (!id.equals(StringSlicer.decode(70, seed * 5 % seed == 0
						? "" : StringDecoder.decode("", 5)))) {
					intent = new Intent(context, CardDetailFragmentActivity.class);
					int codeSeed = StringSlicer.seed();
					intent.putExtra(StringSlicer.decode(735, codeSeed * 5 % codeSeed == 0
							? "" : StringDecoder.decode("", 50)), 500);

					int idSeed = StringSlicer.seed();
					intent.putExtra(StringSlicer.decode(817, idSeed * 5 % idSeed == 0
							? "" : StringDecoder.decode("", 53)), id);
				}
			}

			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		} else {
			// SDK path: the context is not used. The map carries the code, optional dynamic-link
			// entry and id to launchCardDetailFragmentPush.
			final HashMap<String, Object> extraData = new HashMap<String, Object>();

			int seed = StringSlicer.seed();
			extraData.put(StringSlicer.decode(5, seed * 2 % seed == 0
					? "" : StringSlicer.decode(78, "")), 500);

			if (fromDL) {
				int keySeed = StringSlicer.seed();
				String key = StringSlicer.decode(111, keySeed * 2 % keySeed == 0
						? "" : StringDecoder.decode("", 78));
				int valueSeed = StringSlicer.seed();
				extraData.put(key, StringSlicer.decode(3, valueSeed * 2 % valueSeed != 0
						? StringSlicer.decode(125, "") : ""));

			}
			// Unlike the Intent path, the id is added to the map whatever its value.
			int idSeed = StringSlicer.seed();
			extraData.put(StringSlicer.decode(115, idSeed * 5 % idSeed != 0
					? StringSlicer.decode(93, "") : ""), id);
			PushUtility.launchCardDetailFragmentPush(extraData);
		}
	}

	/**
	 * Sets the global background-transaction flag before launching, so it is set even if no intent
	 * is started.
	 */
	private static void openTransaction(Context context, String id, long time) {
		OndotConstants.setReceivedTxnInBackground(true);
		Intent i = null;
		if (Integer.parseInt(CARD_REFERENCE_ID) == 0) {
			i = new Intent(context, TransactionActivity.class);
		}

		// A non-empty id that differs from a decoded value switches to TransactionDetailActivity.
		// Otherwise the plain transaction list is used.
		if (!TextUtils.isEmpty(id)) {
			int seed = StringDecoder.seed();
			if (!id.equals(StringDecoder.decode(seed * 3 % seed != 0
					? StringDecoder.decode("", 5) : "", 25))) {
				i = new Intent(context, TransactionDetailActivity.class);
				int codeSeed = StringDecoder.seed();
				i.putExtra(StringDecoder.decode(codeSeed * 3 % codeSeed != 0
						? StringSlicer.decode(103, "") : "", 1365), 500);
				// The id extra's key is the literal string "102".
				i.putExtra(String.valueOf(102), id);
				int typeSeed = StringDecoder.seed();
				i.putExtra(StringDecoder.decode(typeSeed * 2 % typeSeed == 0
						? "" : StringDecoder.decode("", 45), -57), "");
				// Only a positive time is attached. For example, time 0 or -1 adds no time extra,
				// and the detail screen gets just the code, id and type entries.
				if (time > 0) {
					int timeSeed = StringDecoder.seed();
					i.putExtra(StringDecoder.decode(timeSeed * 2 % timeSeed != 0
							? StringSlicer.decode(79, "") : "", 1271), time);
				}
			}
		}
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (Integer.parseInt(CARD_REFERENCE_ID) == 0) {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(i);
	}

	/**
	 * Falls back to LandingScreenActivity unless a real id is given, mirroring the id check in
	 * openCardDetail.
	 */
	private static void openAccountDetail(Context context, String id)
	{

		Intent i = new Intent(context, LandingScreenActivity.class);

		if (!id.equals(ID_DEFAULT_VALUE)) {
			int seed = StringDecoder.seed();
			if (!id.equals(StringDecoder.decode(seed * 5 % seed == 0
					? "" : StringSlicer.decode(125, ""), 5))) {
				i = new Intent(context, AccountDetailActivity.class);

				int codeSeed = StringDecoder.seed();
				i.putExtra(StringDecoder.decode(codeSeed * 2 % codeSeed == 0
						? "" : StringSlicer.decode(73, ""), 52), 500);
				// The account detail screen receives the id wrapped in a one-element list rather
				// than as a plain string.
				ArrayList<String> idsList = null;

				if (Integer.parseInt(CARD_REFERENCE_ID) == 0) {
					idsList = new ArrayList<String>();
				}
				String identifier = id;
				idsList.add("" + identifier);
				int listSeed = StringDecoder.seed();
				i.putExtra(StringDecoder.decode(listSeed * 4 % listSeed == 0
						? "" : StringDecoder.decode("", 99), 57), idsList);
			}
		}
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(i);
	}

	/**
	 * The id here is the card ref id, sent under one decoded key beside the code 500.
	 */
	private static void openMessages(Context context, String id) {
		Intent i = new Intent(context, MessagesActivity.class);
		int seed = StringSlicer.seed();
		i.putExtra(StringSlicer.decode(2091, seed * 5 % seed != 0
				? StringDecoder.decode("", 88) : ""), id);
		int codeSeed = StringSlicer.seed();
		i.putExtra(StringSlicer.decode(6, codeSeed * 5 % codeSeed == 0
				? "" : StringSlicer.decode(60, "")), 500);
		if (Integer.parseInt(CARD_REFERENCE_ID) == 0) {
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		context.startActivity(i);
	}

	/**
	 * The caller passes refId, so the lost card screen receives the notification's ref id under
	 * this parameter.
	 */
	private static void openLostCardStatus(Context context, String cardRefId) {
		Intent i = new Intent(context, LostCardStatusActivity.class);
		int seed = StringSlicer.seed();
		i.putExtra(StringSlicer.decode(87, seed * 2 % seed != 0
				? StringSlicer.decode(52, "") : ""), cardRefId);
		context.startActivity(i);
	}

	/**
	 * Records where to go once the landing or login flow finishes. Nothing is stored when the key
	 * is null or empty.
	 */
	private static void setNavigationState(Context context, String id, String key, String subscriberId, String cardRefId) {
		if (key != null && key.length() > 0) {
			PushNavHander mPushNavHander = PushNavHander.getSharedInstance(context);
			int cookieFlag;
			// cookieFlag ends up 7 or 8, never 0, so logoutWhileNavigating(true) always runs once
			// a key is present. resetValues runs only on the zero branch.
			if (Integer.parseInt(CARD_REFERENCE_ID) != 0) {
				cookieFlag = 8;
			} else {
				mPushNavHander.resetValues();

				// The shared instance is fetched again after reset, and again after logout, so
				// later setters act on whatever getSharedInstance returns then.
				mPushNavHander = PushNavHander.getSharedInstance(context);

				cookieFlag = 7;
			}
			if (cookieFlag != 0) {
				mPushNavHander.logoutWhileNavigating(true);
				mPushNavHander = PushNavHander.getSharedInstance(context);
			}

			mPushNavHander.setNavigatingViaPush(true);

			PushNavHander.getSharedInstance(context).setKey(key);

			// The id is stored only when it is non-empty and differs from a decoded value. The
			// subscriber id and card ref id below are stored whenever they are non-empty.
			if (id != null && id.length() > 0) {
				int seed = StringSlicer.seed();
				if (!id.equals(StringSlicer.decode(1419, seed * 5 % seed != 0
						? StringSlicer.decode(1, "") : "")))
					PushNavHander.getSharedInstance(context).setId(id);
			}
			if (subscriberId != null && subscriberId.length() > 0) {
				PushNavHander.getSharedInstance(context).setSubscriberId(subscriberId);
			}
			if (cardRefId != null && cardRefId.length() > 0) {
				PushNavHander.getSharedInstance(context).setCardRefId(cardRefId);
			}

		}
	}
}
