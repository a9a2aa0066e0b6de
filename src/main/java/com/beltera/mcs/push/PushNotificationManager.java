/*
 * Routes each incoming Firebase push message through one shared, lazily created manager.
 * handleNotificationResponse stores the caller's context and hands the message to
 * DynamicLinkManager. Messages with no data get a false result, silent ones go to
 * SilentPushRouter, and the rest reach dispatchNotification. That method picks a system
 * notification when the app is in the background or the message is marked HTML, and otherwise
 * shows an in-app dialog posted to the current activity's UI thread. init stores the flow
 * notification instance that the getter later returns.
 */
package com.beltera.mcs.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.push.config.PushFlowConfiguration;
import com.beltera.mcs.push.delegates.PushFlowNotificationInstance;
import com.beltera.mcs.push.router.SilentPushRouter;
import com.beltera.mcs.push.view.PushNotificationHtmlView;
import com.beltera.mcs.push.view.PushNotificationView;
import com.beltera.mcs.sdk.CardAppNotificationResult;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;

import java.util.Map;

public class PushNotificationManager {

  private static PushNotificationManager instance;

  /**
   * Overwritten by every handleNotificationResponse call, so getContext returns the context of the
   * latest message, or null before the first one.
   */
  private Context context;
  /**
   * Stays null until init is called.
   */
  private PushFlowNotificationInstance flowNotificationInstance;

  private MCSLogger logger = new MCSLogger();

  /**
   * True only when the data value under the looked-up key matches the constant string, ignoring
   * case.
   */
  private static boolean isFlagged(RemoteMessage remoteMessage) {
    Map<String, String> remoteMessageData = remoteMessage.getData();
    if (remoteMessageData.get(StringDecoder.regionMatches("", 1221)).equalsIgnoreCase(StringDecoder.regionMatches("", 5))) {
      return true;
    }
    return false;
  }

  /**
   * Returns true whenever a notification or dialog path was taken, otherwise the result of
   * showInAppNotification.
   */
  private CardAppNotificationResult dispatchNotification(Context context, RemoteMessage remoteMessage, Intent intent, PushNotificationDialogButtonListener pushNotificationDialogButtonListener) {
    try {
      boolean htmlMessage = false;
      // The HTML check runs only when the first data value is non-empty; otherwise htmlMessage
      // stays false and a foreground message goes to an in-app dialog.
      if (!TextUtils.isEmpty(remoteMessage.getData().get(StringSlicer.substring(191, "")))) {
        htmlMessage = remoteMessage.getData().get(StringSlicer.substring(57, "")).equalsIgnoreCase(StringSlicer.substring(4, ""));
      }
      if (MCSApplicationInstance.isAppInBackground()) {
        logger.debug(StringSlicer.substring(66, ""), StringSlicer.substring(5, ""));
        // Removes one entry from the message's own data map before the view is built, so the view
        // and any later reader of this RemoteMessage no longer see it.
        remoteMessage.getData().remove(StringSlicer.substring(3, ""));
        showPushNotification(context, remoteMessage, intent);
        return CardAppNotificationResult.create(true);
      } else {
        logger.debug(StringSlicer.substring(665, ""), StringSlicer.substring(6, "") + htmlMessage);
        if (htmlMessage) {
          showPushNotification(context, remoteMessage, intent);
          return CardAppNotificationResult.create(true);
        } else {
          return this.showInAppNotification(MCSApplicationInstance.getCurrentActivity(), remoteMessage, intent, pushNotificationDialogButtonListener);
        }
      }
    } catch(PushNotificationManagerException ex) {

    }
    // Reached only after a PushNotificationManagerException is caught, so the caller then receives
    // null instead of a result.
    return null;
  }

  /**
   * The context passed in by dispatchNotification is already the current activity. Either branch
   * reports true, even when no activity is available and nothing is posted.
   */
  private CardAppNotificationResult showInAppNotification(Context context, RemoteMessage remoteMessage, Intent intent, PushNotificationDialogButtonListener pushNotificationDialogButtonListener) {
    if (remoteMessage.getData().containsKey(StringDecoder.regionMatches("", 5))) {
      logger.debug(StringDecoder.regionMatches("", 151), StringDecoder.regionMatches("", 42));
      PushNotificationHtmlView pushNotificationHtmlView = new PushNotificationHtmlView(context, remoteMessage, intent);
      showHtmlInAppDialog(pushNotificationHtmlView, pushNotificationDialogButtonListener);
    } else {
      logger.debug(StringDecoder.regionMatches("", 5), StringDecoder.regionMatches("", 94));
      PushNotificationView pushNotificationView = new PushNotificationView(context, remoteMessage, intent);
      final Activity activity = MCSApplicationInstance.getCurrentActivity();
      if (activity != null) {
        // Dialog creation must run on the UI thread, so it is posted to the activity; if there is
        // no current activity, no dialog is shown.
        activity.runOnUiThread(() -> showInAppDialog(pushNotificationView, activity, pushNotificationDialogButtonListener));
      }
    }
    return CardAppNotificationResult.create(true);
  }

  /**
   * Overload for plain views; a PushNotificationManagerException from dialog creation is caught
   * here, so nothing propagates to the UI thread.
   */
  private static void showInAppDialog(PushNotificationView view, Activity activity, PushNotificationDialogButtonListener pushNotificationDialogButtonListener) {
    try {
      view.createInAppNotificationDialog(activity, pushNotificationDialogButtonListener);
    } catch(PushNotificationManagerException ex) {

    }
  }

  /**
   * Looks up the current activity itself rather than using the view's context, and posts the HTML
   * dialog to that activity's UI thread.
   */
  private void showHtmlInAppDialog(PushNotificationHtmlView view, PushNotificationDialogButtonListener pushNotificationDialogButtonListener) {
    final Activity activity = MCSApplicationInstance.getCurrentActivity();
    if (activity != null) {
      activity.runOnUiThread(() -> showInAppDialog(view, activity, pushNotificationDialogButtonListener));
    }
  }

  private static void showInAppDialog(PushNotificationHtmlView view, Activity activity, PushNotificationDialogButtonListener pushNotificationDialogButtonListener) {
    try {
      view.createInAppNotificationDialog(activity, pushNotificationDialogButtonListener);
    } catch(PushNotificationManagerException ex) {

    }
  }

  /**
   * Builds a system notification: the HTML view is used when its key is present, otherwise the
   * plain view with false.
   */
  private void showPushNotification(Context context, RemoteMessage remoteMessage, Intent intent) {
    if (remoteMessage.getData().containsKey(StringDecoder.regionMatches("", 159))) {
      logger.debug(StringDecoder.regionMatches("", 43), StringDecoder.regionMatches("", -1));
      PushNotificationHtmlView pushNotificationHtmlView = new PushNotificationHtmlView(context, remoteMessage, intent);
      pushNotificationHtmlView.createPushNotification();
    } else {
      logger.debug(StringDecoder.regionMatches("", -41), StringDecoder.regionMatches("", 147));
      PushNotificationView pushNotificationView = new PushNotificationView(context, remoteMessage, intent);
      pushNotificationView.createPushNotification(false);
    }
  }

  /**
   * Private, so instances come only from getInstance.
   */
  private PushNotificationManager() {

  }


  /**
   * Synchronized so concurrent first calls create a single instance.
   */
  public static synchronized PushNotificationManager getInstance() {
    if (instance == null) {
      instance = new PushNotificationManager();
    }
    return instance;
  }

  public static boolean isSilentPushNotification(RemoteMessage remoteMessage) {
    // Starts as true, so a message that has the key and is not flagged counts as silent without
    // any prefix test.
    boolean isSilentPushNotification = true;
    // The prefix is only checked when the key is missing or the message is flagged
    if (!remoteMessage.getData().containsKey(StringDecoder.regionMatches("", 1287)) || isFlagged(remoteMessage)) {
      // A missing value is read as an empty string rather than null before the prefix test.
      isSilentPushNotification = remoteMessage.getData().getOrDefault(StringDecoder.regionMatches("", -13), "").startsWith(StringDecoder.regionMatches("", 114));
    }
    return isSilentPushNotification;
  }

  public Context getContext() {
    return context;
  }

  public PushFlowNotificationInstance getPushFlowNotificationInstance() {
    return flowNotificationInstance;
  }

  /**
   * Returns false only for null or empty data. Silent messages always return true, and all other
   * messages return dispatchNotification's result, which can be null.
   */
  public CardAppNotificationResult handleNotificationResponse(Context context, Intent intent, RemoteMessage remoteMessage, PushNotificationDialogButtonListener pushNotificationDialogButtonListener) {
    logger.debug(StringDecoder.regionMatches("", 210), StringDecoder.regionMatches("", 899));
    this.context = context;
    // The message is handed to DynamicLinkManager before the data check, so it is stored even when
    // the data is empty.
    DynamicLinkManager.getInstance().setRemoteMessage(remoteMessage);
    if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()) {
      if (isSilentPushNotification(remoteMessage)) {
        logger.debug(StringDecoder.regionMatches("", 6), StringDecoder.regionMatches("", 13));
        SilentPushRouter router = new SilentPushRouter();
        router.navigateSilentPush(context, remoteMessage);
        return CardAppNotificationResult.create(true);
      } else {
        logger.debug(StringDecoder.regionMatches("", 8), StringDecoder.regionMatches("", 1525));
        return this.dispatchNotification(context, remoteMessage, intent, pushNotificationDialogButtonListener);
      }
    } else {
      logger.debug(StringDecoder.regionMatches("", 95), StringDecoder.regionMatches("", 123));
      return CardAppNotificationResult.create(false);
    }
  }

  /**
   * Only the notification instance is kept; the configuration argument is not stored.
   */
  public void init(PushFlowConfiguration pushFlowConfiguration, PushFlowNotificationInstance pushFlowNotificationInstance) {
    try {

      this.flowNotificationInstance = pushFlowNotificationInstance;

    } catch(PushNotificationManagerException ex) {
    }
  }
}
