/*
 * Builds the Android Intent that a push notification opens, choosing the target screen and the
 * extras it carries. For a payload map, getNotificationIntent lets a NotificationIntentCreator
 * propose an intent and a reference key and id, falls back to the landing page, and switches to
 * the landing page when the auth cookie is empty, the payload's recipient does not match the
 * stored subscriber, there is no current activity, or the app is not running.
 * getOtoNotificationIntent does the same for a denied-transaction model, routing to transaction
 * details or, for action notifications, through applyActionExtras. Each public entry point
 * overwrites the notificationId field, which applyActionExtras then reads.
 */
package com.beltera.mcs.push.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.push.creator.NotificationIntentCreator;
import com.beltera.mcs.push.model.ButtonAction;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.push.utils.PushUtility;
import com.beltera.mcs.views.InstantAccessActivity;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

/**
 * Holds per-call state in notificationId, so calls on one instance should not overlap.
 */
public class NotificationIntentValidater
{
	private final MCSLogger logger = new MCSLogger();
	/**
	 * Starts at 0 and is replaced by each public entry point before any extra uses it.
	 */
	private int notificationId = 0;

	/**
	 * Never returns null: a missing creator intent becomes the landing page. Only when
	 * isFromNotificationBar is true are payload values and the reference key and id copied into
	 * extras.
	 */
	public Intent getNotificationIntent(Context context, int notificationId, Map<String, String> data, boolean
			isFromNotificationBar)
	{
		noOp();
		this.notificationId = notificationId;

		// pass the message to the creator
		NotificationIntentCreator creator = new NotificationIntentCreator(context, notificationId, data);
		// The key, id and intent are read from the creator only after invoke() has run on it.
		creator.invoke();

		String refKey = creator.getKey();

		String refId = creator.getId();

		// May be null, which is handled by the fallback just below.
		Intent intent = creator.getNotificationIntent();

		// default page will be the home page.
		if(intent == null)
		{
			// Fallback target: the landing page with an int extra of 500 and two boolean flags set
			// to true.
			intent = new Intent(context, LandingPageActivity.class);
			int seed = StringSlicer.key();
			intent.putExtra(StringSlicer.decode(451, seed * 2 % seed != 0 ? StringDecoder.decode("", 14) : ""),
					500);
			seed = StringSlicer.key();
			intent.putExtra(StringSlicer.decode(6, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 20)), true);
			seed = StringSlicer.key();
			intent.putExtra(StringSlicer.decode(-13, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 49)),
					true);
		}

		// validate the intended receiver for the message against the logged in user.
		boolean isOTOForUser = isSubscriberMatch(context, data);

		// An empty cookie is treated as the user not being logged in.
		String ondotCookie = OndotAuthObject.getOndotCookie(context);

		// Any one of the four conditions forces the landing page, even if the creator built
		// another screen; for example, a matching subscriber with a valid cookie still lands here
		// when the app is not running. A new Intent is made, so earlier extras are dropped.
		if(ondotCookie.equalsIgnoreCase("") || !isOTOForUser || MCSApplicationInstance
				.getCurrentActivity()==null
				|| !MCSApplicationInstance.isAppRunning())
		{
			// user is not logged in or the message is not for the user, so changing the default to landing page.
			intent = new Intent(context, LandingPageActivity.class);
			int seed = StringSlicer.key();
			intent.putExtra(StringSlicer.decode(-75, seed * 5 % seed != 0 ? StringSlicer.decode(28, "") : ""),
					true);
			seed = StringSlicer.key();
			intent.putExtra(StringSlicer.decode(113, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 24)),
					true);
			seed = StringSlicer.key();
			intent.putExtra(StringSlicer.decode(-21, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 82)),
					500);
		}


		// With CLEAR_TOP, if the target activity is already in the task, the activities above it
		// are finished instead of stacking another copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// since the intent is being launched from notification bar
		if(isFromNotificationBar)
		{
			int seed = StringSlicer.key();
			// Marks the launch as coming from the notification bar; the extras below are only
			// added on this path.
			intent.putExtra(StringSlicer.decode(28, seed * 5 % seed != 0 ? StringDecoder.decode("", 27) : ""), true);

			seed = StringSlicer.key();
			if (data.containsKey(StringSlicer.decode(3, seed * 4 % seed != 0 ? StringDecoder.decode("", 54) : "")))
			{
				seed = StringSlicer.key();
				// containsKey alone is not enough, since a map can hold a key with a null value;
				// this check keeps a null out of the extra.
				if (data.get(StringSlicer.decode(13, seed * 5 % seed != 0 ? StringSlicer.decode(13, "") : ""))
						!= null)
				{
					seed = StringSlicer.key();
					String extraKey = StringSlicer.decode(4, seed * 5 % seed != 0 ? StringSlicer.decode(87, "") : "");
					seed = StringSlicer.key();
					intent.putExtra(extraKey,
							data.get(StringSlicer.decode(2025, seed * 4 % seed != 0 ? StringSlicer.decode(83, "")
									: "")));
				}
			}

			seed = StringSlicer.key();
			if (data.containsKey(StringSlicer.decode(1525, seed * 2 % seed == 0 ? "" : StringSlicer.decode(70, ""))))
			{
				seed = StringSlicer.key();
				if (data.get(StringSlicer.decode(1927, seed * 5 % seed != 0 ? StringSlicer.decode(20, "") : ""))
						!= null)
				{
					seed = StringSlicer.key();
					String extraKey = StringSlicer.decode(4, seed * 4 % seed != 0 ? StringDecoder.decode("", 97)
							: "");
					seed = StringSlicer.key();
					intent.putExtra(extraKey,
							data.get(StringSlicer.decode(-44, seed * 3 % seed != 0 ? StringSlicer.decode(80, "")
									: "")));
				}
			}

			// The reference key is added only when non-empty, and the id only inside this block,
			// so an id without a key is dropped.
			if(!TextUtils.isEmpty(refKey))
			{
				seed = StringSlicer.key();
				intent.putExtra(StringSlicer.decode(6, seed * 3 % seed != 0 ? StringDecoder.decode("", 12) : ""),
						refKey);

				//reference id has to be passed only when refkey is available.
				if(!TextUtils.isEmpty(refId))
				{
					seed = StringSlicer.key();
                    intent.putExtra(StringSlicer.decode(1449, seed * 2 % seed == 0 ? ""
							: StringDecoder.decode("", 34)), refId);
                }
			}
		}

		// Any intent returned here has CLEAR_TOP set.
		return intent;
	}

	// apply the action specific extras
	private Intent applyActionExtras(Intent intent, Context context, DeniedTransactionAlertModel transactionModel,
									 ButtonAction action)
	{
		if(action!=null)
		{
			int seed = StringDecoder.key();
			// Both negated comparisons must pass, meaning the button id matches neither reserved
			// id, before the new intent is built.
			if(!StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 18), 59)
					.equalsIgnoreCase(action.getButtonId()))
			{
				seed = StringDecoder.key();
				if(!StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 110), 72)
						.equalsIgnoreCase(action.getButtonId()))
				{
					intent = new Intent(context, InstantAccessActivity.class);

					seed = StringDecoder.key();
					intent.putExtra(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 70),
							153), notificationId);

					seed = StringDecoder.key();
					String tag = StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 23) : "", -78);
					seed = StringDecoder.key();
					String logMessage = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 94),
							121);
					// Logs the debug message with the current notification id appended.
					logger.debug(tag, logMessage + notificationId);

					seed = StringDecoder.key();
					intent.putExtra(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 32) : "", 4),
							false);
					seed = StringDecoder.key();
					intent.putExtra(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 75), 6),
							transactionModel);
					seed = StringDecoder.key();
					intent.putExtra(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 77) : "", -5),
							action.getDisplayLabel());

					// A null or empty category skips straight to the general extras below.
					if(!TextUtils.isEmpty(transactionModel.getCategory()))
					{
						seed = StringDecoder.key();
						if(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.decode(69, ""), 114)
								.equalsIgnoreCase(transactionModel.getCategory()))
						{
							seed = StringDecoder.key();
							String extraKey = StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.decode(48, "")
									: "", 155);
							seed = StringDecoder.key();
							intent.putExtra(extraKey, StringDecoder.decode(seed * 5 % seed != 0
									? StringDecoder.decode("", 61) : "", 17));
							seed = StringDecoder.key();
							intent.putExtra(StringDecoder.decode(seed * 4 % seed == 0 ? ""
									: StringSlicer.decode(104, ""), 155), action.getActionOpId());
							// Returning early here skips the operation, send location, model and
							// category extras below.
							return intent;
						}
					}

					// General path: adds the operation id, send location, the model again under
					// another key, and the category.
					seed = StringDecoder.key();
					intent.putExtra(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringSlicer.decode(72, ""), 6),
							action.getActionOpId());
					seed = StringDecoder.key();
					intent.putExtra(StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.decode(118, "") : "", 5),
							transactionModel.getSendLocation());
					seed = StringDecoder.key();
					intent.putExtra(StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.decode(60, "") : "", -83),
							transactionModel);
					seed = StringDecoder.key();
					intent.putExtra(StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.decode(86, "") : "", -55),
							transactionModel.getCategory());
				}
			}
		}

		return intent;
	}

	// validates the sent messages recipient id with the currently logged in user identifier.
	private boolean isSubscriberMatch(Context context, Map<String, String> data)
	{
		int seed = StringDecoder.key();
		if(data.containsKey(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(78, ""), 81)))
		{
			seed = StringDecoder.key();
			if(!TextUtils.isEmpty(data.get(StringDecoder.decode(seed * 4 % seed == 0 ? ""
					: StringDecoder.decode("", 56), -34))) && !TextUtils.isEmpty
					(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentialsPermanent()))
			{
				seed = StringDecoder.key();
				if(data.get(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.decode(87, ""), -40))
						.equalsIgnoreCase(MCSUserModel.getSharedInstance(context)
						.getUniqueSubscriberCredentialsPermanent()))
				{
					return true;
				}
			}
        }

		return false;
	}

	/**
	 * Passes the RemoteMessage's data map to the map-based overload; returns null if the caught
	 * exception is thrown.
	 */
	public Intent getNotificationIntent(Context context, int notificationId, RemoteMessage message, boolean
			isFromNotificationBar)
	{
		try
		{
			return getNotificationIntent(context, notificationId, message.getData(), isFromNotificationBar );
		}
		catch(NotificationIntentValidater$IOException e)
		{
			return null;
		}
	}

	private static void noOp()
	{
	}

	// get the notificationintent based on the clicked button.
	public Intent getOtoNotificationIntent(Context context, PushNotificationHtmlViewModel message, ButtonAction
			action)
	{
		// The cast throws ClassCastException for any other model type, while a null model passes
		// through.
		DeniedTransactionAlertModel transactionModel = (DeniedTransactionAlertModel) message.getPushNotificationModel
				();

		// Set before any call to applyActionExtras, which puts this id into its extras.
		notificationId = message.getNotificationId();

		String refKey = "", refId = "";
		Intent intent = new Intent(context, LandingPageActivity.class);

		// puts the reference to transaction
		if(transactionModel!=null && transactionModel.getTid()!=null)
		{
			int seed = StringDecoder.key();
			// refKey is set only on this path, so without a tid the reference extras at the end
			// are skipped.
			refKey = StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 31), 3);

			noOp();
			refId = transactionModel.getTid();

			// Records the tid against this notification id through PushUtility.
			PushUtility.saveTransactionReferenceIdForNotification(context, refId, notificationId);

			intent = new Intent(context, TransactionDetailActivity.class);
			seed = StringDecoder.key();
			// The detail intent carries an int extra of 500 and the tid.
			intent.putExtra(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 18) : "", 195), 500);
			seed = StringDecoder.key();
			intent.putExtra(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 4), 92),
					transactionModel.getTid());

			// For action notifications, the detail intent may be replaced by the
			// InstantAccessActivity intent.
			if(message.isActionNotification())
			{
                intent = applyActionExtras(intent, context, transactionModel, action);
            }
		}

		// if user is not logged in or if the message is not intended for the user then redirect to landing page based on the condition.
		boolean isSubscriberMatch = ((transactionModel !=null && transactionModel.getSid()!=null
				&& !TextUtils.isEmpty(transactionModel.getSid()) &&
				!TextUtils.isEmpty(MCSUserModel.getSharedInstance(context)
						.getUniqueSubscriberCredentialsPermanent())) && transactionModel.getSid()
				.equalsIgnoreCase(MCSUserModel.getSharedInstance
                        (context).getUniqueSubscriberCredentialsPermanent()));

		String ondotCookie = OndotAuthObject.getOndotCookie(context);

		// The subscriber match above compares the model's sid with the stored credential ignoring
		// case, and is false for a null model or an empty value on either side. Any failed
		// condition resets the target to the landing page with two true flags, an int of 500 and
		// the notification id.
		if(ondotCookie.equalsIgnoreCase("") || !isSubscriberMatch || MCSApplicationInstance.getCurrentActivity()
				==null || !MCSApplicationInstance.isAppRunning())
		{
			// user is not logged in or the message is not for the user, so changing the default to landing page.
			intent = new Intent(context, LandingPageActivity.class);
			int seed = StringDecoder.key();
			intent.putExtra(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 55) : "", -31), true);
			seed = StringDecoder.key();
			intent.putExtra(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 14), 5), true);
			seed = StringDecoder.key();
			intent.putExtra(StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.decode(89, "") : "", 5), 500);
			seed = StringDecoder.key();
			intent.putExtra(StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.decode(102, "") : "", -28),
					notificationId);

			// Applying the action extras again here means that an action whose button id is not
			// reserved still opens InstantAccessActivity instead of the landing page.
			if(message.isActionNotification())
			{
                intent = applyActionExtras(intent, context, transactionModel, action);
            }
		}

		// The subscriber id is attached to whichever intent was chosen above.
		if(transactionModel!=null && transactionModel.getSid()!=null)
		{
			int seed = StringDecoder.key();
			intent.putExtra(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 123) : "", -47),
					transactionModel.getSid());
		}

		// Set after every branch, so the final intent always has CLEAR_TOP.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		if(!TextUtils.isEmpty(refKey))
		{
			int seed = StringDecoder.key();
			intent.putExtra(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 80) : "", 44), refKey);

			//reference id has to be passed only when refkey is available.
			if(!TextUtils.isEmpty(refId))
            {
				seed = StringDecoder.key();
                intent.putExtra(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(8, ""), 29),
						refId);
            }
		}

		// Adds the merchant class only when it is non-empty.
		if(!TextUtils.isEmpty(transactionModel.getMerchantClass()))
		{
			int seed = StringDecoder.key();
			intent.putExtra(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 94) : "", 5),
					transactionModel.getMerchantClass());
		}

		if(!TextUtils.isEmpty(transactionModel.getCardReferenceId()))
		{
			int seed = StringDecoder.key();
			intent.putExtra(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 35) : "", 3),
					transactionModel.getMerchantClassId());
		}

		return intent;
	}
}
