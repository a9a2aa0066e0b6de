/*
 * Handles a tap on a push notification by reading the launching intent's extras and, when the push
 * flag is set, routing by notification type. One type group forwards the push data to
 * InstantAccessActivity; another dials the phone number the push carries. On every path the
 * notification is then cancelled by its id and the activity finishes at once.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Simple controller to take action when the user clicks on a push notification
 */
public class PushClickActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The application context only names the target component here; the intent is started from
		// this activity.
		Context context = MCSApplicationInstance.getInstance();
		Intent pushIntent;
		boolean isMCSPushNotification;
		int notificationId;
		String notificationType;
		String item;
		String phoneNumber;
		String message;
		String quickAccount;
		boolean goToDeniedAppScreen;
		DeniedTransactionAlertModel deniedAltertModel;

		// extra keys are decoded at runtime
		pushIntent = getIntent();

		isMCSPushNotification = pushIntent.getBooleanExtra(StringSlicer.decode(5, ""), false);
		// A missing id extra yields -1, which is still passed to cancel below.
		notificationId = getIntent().getIntExtra(StringSlicer.decode(115, ""), -1);

		notificationType = getIntent().getStringExtra(StringSlicer.decode(130, ""));
		item = getIntent().getStringExtra(StringSlicer.decode(-6, ""));

		phoneNumber = getIntent().getStringExtra(StringSlicer.decode(189, ""));
		message = getIntent().getStringExtra(StringSlicer.decode(-10, ""));
		quickAccount = getIntent().getStringExtra(StringSlicer.decode(196, ""));
		goToDeniedAppScreen = getIntent().getBooleanExtra(StringSlicer.decode(189, ""), false);
		// A missing extra gives null, which is forwarded unchanged; an extra of another
		// Serializable type throws ClassCastException here.
		deniedAltertModel = (DeniedTransactionAlertModel) getIntent().getSerializableExtra(StringSlicer.decode(1225, ""));

		// Intents without the push flag skip all routing but still reach the cancel and finish
		// below.
		if (isMCSPushNotification) {
			// Calling equalsIgnoreCase on the decoded constant keeps a null type from throwing; it
			// just matches no branch.
			if (StringSlicer.decode(206, "").equalsIgnoreCase(notificationType) || StringSlicer.decode(793, "").equalsIgnoreCase(notificationType)) {
				Intent instantAccessIntent = new Intent(context, InstantAccessActivity.class);
				instantAccessIntent.setAction(StringSlicer.decode(4, ""));

				// CLEAR_TOP clears activities above an existing InstantAccessActivity in the task
				// instead of stacking another copy.
				instantAccessIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

				instantAccessIntent.putExtra(StringSlicer.decode(99, ""), notificationId);

				instantAccessIntent.putExtra(StringSlicer.decode(-46, ""), true);

				instantAccessIntent.putExtra(StringSlicer.decode(3, ""), message);

				instantAccessIntent.putExtra(StringSlicer.decode(-114, ""), goToDeniedAppScreen);

				instantAccessIntent.putExtra(StringSlicer.decode(6, ""), quickAccount);

				instantAccessIntent.putExtra(StringSlicer.decode(483, ""), item);

				instantAccessIntent.putExtra(StringSlicer.decode(6, ""), deniedAltertModel);

				startActivity(instantAccessIntent);

			} else if (StringSlicer.decode(45, "").equalsIgnoreCase(notificationType)) {
				// dial the phone number carried by the push
				if (!TextUtils.isEmpty(phoneNumber)) {
					Intent callIntent = new Intent(StringSlicer.decode(-3, ""));
					// The phone number is appended to the decoded prefix as is, without encoding.
					callIntent.setData(Uri.parse(StringSlicer.decode(287, "") + phoneNumber));
					callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Dialing goes through OnDotAppUtils.dialPhoneNumber with this activity rather
					// than a direct startActivity call.
					OnDotAppUtils.dialPhoneNumber(PushClickActivity.this, callIntent);
				}
			}
		}

		//remove notification if still in window
		NotificationManager notificationManager = (NotificationManager) getSystemService(StringSlicer.decode(3, ""));
		// Cancelling an id that has no shown notification has no effect.
		notificationManager.cancel(notificationId);

		finish();
	}


}
