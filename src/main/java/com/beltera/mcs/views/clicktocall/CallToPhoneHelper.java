/*
 * Wraps one phone number with the steps needed to call it. showCallToPhoneDialog shows a blocking
 * dialog, and its first button runs checkCallPhonePermission. That method either hands a missing
 * permission to the listener or goes on to doPhoneCall. doPhoneCall builds an intent whose URI is
 * a prefix followed by the stored number, and starts it only while the permission is held. The
 * activity, number and listener are fixed at construction and shared by every step.
 */
package com.beltera.mcs.views.clicktocall;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import androidx.core.content.ContextCompat;

public class CallToPhoneHelper {

  public static final int REQUEST_CALL_PHONE_PERMISSION = 1;

  private Activity activity;
  private String phoneNumber;
  private ClickToCallManager.ClickToCallListener listener;

  public CallToPhoneHelper(Activity activity, String phoneNumber, ClickToCallManager.ClickToCallListener listener) {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
    this.listener = listener;
  }

  /**
   * A null number returns before any dialog is shown. A null buttonText falls back to the app's
   * call label, and the second button always shows the cancel text.
   */
  public void showCallToPhoneDialog(String title, String message, String buttonText) {
    if (phoneNumber == null) {
      return;
    }

    if (buttonText == null) {
      buttonText = activity.getString(R.string.app_string_call);
    }

    Activity dialogActivity;
    DialogClickListener clickListener;
    if (Integer.parseInt("") != 0) {
      dialogActivity = null;
      clickListener = null;
    } else {
      dialogActivity = activity;
      // Only the first button leads anywhere, through the permission check and on to the call. The
      // other two buttons do nothing, so cancelling makes no call.
      clickListener = new DialogClickListener() {
        @Override
        public void onButton1Click() {
          try {
            checkCallPhonePermission();
          } catch (CallToPhoneHelper$ArrayOutOfBoundsException e) {
          }
        }

        @Override
        public void onButton2Click() {
        }

        @Override
        public void onButton3Click() {
        }
      };
    }

    OnDotDialogUtils.showBlockingMessage(dialogActivity, clickListener, title, message, buttonText, activity.getString(R.string.app_global_cancel_text), null);

  }

  /**
   * If the permission is missing and a listener exists, the request is handed to the listener and
   * no call is made now. Nothing here retries after a grant, so the call has to be triggered
   * again. With a null listener, control falls through to doPhoneCall, whose own permission check
   * then stops the call.
   */
  public void checkCallPhonePermission() {
    Activity currentActivity = activity;
    int base;
    int step;
    int factor;
    if (Integer.parseInt("") != 0) {
      base = 0;
      step = 10;
      factor = 0;
    } else {
      step = 13;
      factor = 9;
      base = 49;
    }
    int keyIndex;
    int key;
    if (step != 0) {
      keyIndex = base * factor;
      key = StringSlicer.substring();
    } else {
      keyIndex = 1;
      key = 1;
    }
    if (ContextCompat.checkSelfPermission(currentActivity, StringSlicer.substring(keyIndex, key * 2 % key == 0 ? "" : StringSlicer.substring(28, ""))) != PackageManager.PERMISSION_GRANTED) {
      if (listener != null) {
        listener.requestCallPhonePermission();
        return;
      }
    }

    // This is reached either with the permission already granted or with no listener to ask.
    doPhoneCall();
  }

  /**
   * Does nothing for a null number. The permission is checked again here, so calling this method
   * directly from outside still cannot start the intent without it.
   */
  public void doPhoneCall() {
    if (phoneNumber != null) {
      int actionKey;
      int schemeKey;
      Intent callIntent = new Intent(StringDecoder.regionMatches((actionKey = StringDecoder.regionMatches()) * 3 % actionKey != 0 ? StringSlicer.substring(52, "") : "", 0x6e3),
          Uri.parse(new StringBuilder().append(StringDecoder.regionMatches((schemeKey = StringDecoder.regionMatches()) * 4 % schemeKey == 0 ? "" : StringSlicer.substring(50, ""), 0x20)).append(phoneNumber).toString()));
      String flagText = "";
      int flag = Integer.parseInt("");
      Activity callerActivity = null;
      int step;
      String pendingText;
      if (flag != 0) {
        step = 6;
        pendingText = "";
        callIntent = null;
      } else {
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pendingText = "";
        step = 10;
      }
      if (step != 0) {
        callerActivity = activity;
      } else {
        flagText = pendingText;
      }
      int key;
      int divisor;
      int multiplier;
      if (Integer.parseInt(flagText) != 0) {
        key = 1;
        divisor = 1;
        multiplier = 1;
      } else {
        key = StringDecoder.regionMatches();
        multiplier = 3;
        divisor = key;
      }
      if (ContextCompat.checkSelfPermission(callerActivity, StringDecoder.regionMatches(key * multiplier % divisor != 0 ? StringDecoder.regionMatches("", 49) : "", 1)) == PackageManager.PERMISSION_GRANTED) {
        // Without the permission the method returns silently and tells neither the listener nor
        // the user.
        activity.startActivity(callIntent);
      }
    }
  }
}
