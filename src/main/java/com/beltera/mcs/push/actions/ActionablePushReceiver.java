/*
 * Reacts to the actions a user takes on an actionable push notification about a denied
 * transaction, and sends the chosen response, or just the location, to the server through
 * MCSApiHandler. onReceive picks the path from the intent extras: send the response directly, look
 * up a location first, look up a location only, cancel the notification, or dial a phone number.
 * Both request builders flatten the alert model into the request map by reflection in
 * putModelFields and pass this receiver as the API listener. The server's answer comes back
 * through onResponse or onError, which turn it into a package-scoped broadcast.
 */
package com.beltera.mcs.push.actions;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles the actions of actionable push notifications. Extra keys, log texts and
 * request keys are decoded at runtime through StringSlicer and StringDecoder.
 */
public class ActionablePushReceiver  extends BroadcastReceiver implements MCSApiResponseListener {
    // region data

    Context context;

    MCSLogger logger = new MCSLogger();
    /**
     * Replaced with the shared MCSApiHandler instance by each request builder just before it
     * sends, so it is only non-null once a request has been made.
     */
    private MCSApiHandler apiHandler;

    //location system: set while a location-only request is pending, its response is not broadcast
    private boolean waitingForLocation = false;

//endregion

    //region broadcast

    @Override
    public void onReceive(Context context, Intent intent) {

        int tagKey = Integer.parseInt("") != 0 ? 1 : 182;
        int check = StringSlicer.substring();
        String tag = StringSlicer.substring(tagKey, check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 33));
        int messageKey = Integer.parseInt("") != 0 ? 1 : 135;
        check = StringSlicer.substring();
        String message = StringSlicer.substring(messageKey, check * 3 % check != 0 ? StringSlicer.substring(32, "") : "");

        Context applicationInstance = null;
        if (Integer.parseInt("") == 0) {
            logger.debug(tag, message);
            applicationInstance = MCSApplicationInstance.getInstance();
        }
        // Later steps use the application context, which lives longer than the context handed to
        // onReceive, so async location and API callbacks can still use it after the receiver
        // returns.
        this.context = applicationInstance.getApplicationContext();

        // Clears the shared push action state before this intent is handled, so values from an
        // earlier notification action do not carry over.
        PushActionHandler.getSharedInstance().resetValues();

        check = StringSlicer.substring();
        // The visibility flag defaults to false when the extra is absent, which sends a selected
        // response without looking up a location.
        boolean isVisible = intent.getBooleanExtra(StringSlicer.substring(93, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 59)), false);

        check = StringSlicer.substring();
        // Model handling runs only when this extra is present. The notification-cancel and phone
        // blocks below are checked on their own, so one intent can trigger several of them.
        if(intent.hasExtra(StringSlicer.substring(5, check * 2 % check == 0 ? "" : StringSlicer.substring(49, "")))) {
            BaseBundle bundle = null;
            if (Integer.parseInt("") == 0) {
                // Clearing the flag here lets onResponse broadcast the result of a response
                // request even after an earlier location-only request set it.
                this.waitingForLocation = false;
                bundle = intent.getExtras();
            }

            check = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            // The alert model is read from the bundle and cast to DeniedTransactionAlertModel. It
            // may be null, and both request builders skip putModelFields for a null model.
            DeniedTransactionAlertModel pushActionModel = (DeniedTransactionAlertModel) bundle.get(StringSlicer.substring(96, check * 5 % check == 0 ? "" : StringSlicer.substring(14, "")));

            check = StringSlicer.substring();
            // With a response extra the user picked an action. Without one, a visible notification
            // only triggers a location-only request.
            if(intent.hasExtra(StringSlicer.substring(174, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 86)))){
                check = StringSlicer.substring();
                String selectedResponse = intent.getStringExtra(StringSlicer.substring(-68, check * 5 % check != 0 ? StringDecoder.regionMatches("", 101) : ""));

                // An empty or missing response string sends nothing, so no request and no
                // broadcast happen for this intent.
                if(!TextUtils.isEmpty(selectedResponse)) {
                    check = StringSlicer.substring();
                    // One particular response value, compared without regard to case, also
                    // triggers an in-app broadcast before the request is sent. Any other value
                    // goes straight to the request step.
                    if (selectedResponse.equalsIgnoreCase(StringSlicer.substring(1953, check * 3 % check != 0 ? StringSlicer.substring(125, "") : ""))) {

                        check = StringSlicer.substring();
                        Intent broadcastIntent = new Intent(StringSlicer.substring(58, check * 4 % check != 0 ? StringSlicer.substring(83, "") : ""));
                        // Setting the package limits delivery to receivers inside this app.
                        broadcastIntent.setPackage(context.getPackageName());

                        check = StringSlicer.substring();
                        broadcastIntent.putExtra(StringSlicer.substring(2067, check * 4 % check != 0 ? StringSlicer.substring(19, "") : ""), context.getString(R.string.app_appName_value));
                        check = StringSlicer.substring();
                        broadcastIntent.putExtra(StringSlicer.substring(3, check * 5 % check != 0 ? StringDecoder.regionMatches("", 46) : ""), false);

                        check = StringSlicer.substring();
                        // The second argument is a receiver permission built from the package
                        // name, so only receivers holding that permission get the broadcast.
                        context.sendBroadcast(broadcastIntent, this.context.getPackageName() + StringSlicer.substring(5, check * 3 % check != 0 ? StringDecoder.regionMatches("", 118) : ""));
                    }

                    // Visible notifications look up a location before sending. Others send at once
                    // with a null location, which sendNotificationResponseRequest handles by
                    // leaving out the coordinates.
                    if(isVisible) {
                        searchLocationForResponse(pushActionModel, selectedResponse);
                    } else {
                        sendNotificationResponseRequest(pushActionModel, selectedResponse, null);
                    }
                }
            } else if(isVisible) {
                // A visible notification with no selected response only reports the location,
                // through startLocationSearch.
                startLocationSearch(pushActionModel);
            }
        }

        check = StringSlicer.substring();
        // Cancelling uses the notification id from the intent. If the id extra is missing, -1 is
        // passed, which matches no posted notification unless one was posted with that id.
        if(intent.hasExtra(StringSlicer.substring(1769, check * 4 % check != 0 ? StringSlicer.substring(6, "") : ""))) {
            check = StringSlicer.substring();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringSlicer.substring(7, check * 3 % check != 0 ? StringSlicer.substring(43, "") : ""));
            check = StringSlicer.substring();
            notificationManager.cancel(intent.getIntExtra(StringSlicer.substring(-28, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 126)), -1));
        }

        check = StringSlicer.substring();
        // Dialling is separate from the push response. An empty or missing number does nothing.
        if(intent.hasExtra(StringSlicer.substring(211, check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 28)))) {
            check = StringSlicer.substring();
            String phonenumber = intent.getStringExtra(StringSlicer.substring(705, check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 55)));

            if(!TextUtils.isEmpty(phonenumber)) {
                check = StringSlicer.substring();
                Intent broadcastIntent = new Intent(StringSlicer.substring(3, check * 5 % check != 0 ? StringSlicer.substring(123, "") : ""));
                check = StringSlicer.substring();
                broadcastIntent.setData(Uri.parse(StringSlicer.substring(3, check * 4 % check != 0 ? StringDecoder.regionMatches("", 107) : "") + phonenumber));
                // FLAG_ACTIVITY_NEW_TASK is needed because the intent starts from a non-activity
                // context.
                broadcastIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                OnDotAppUtils.dialPhoneNumber(context, broadcastIntent);
            }
        }
    }

    //endregion

    private void searchLocationForResponse(final DeniedTransactionAlertModel model, final String response) {
        try {
            // LocationResponseListener carries the model and response so that a location result
            // and a failed search both end in sendNotificationResponseRequest.
            ActionablePushLocationSearchTask task = new ActionablePushLocationSearchTask(this.context, new LocationResponseListener(this, model, response));
            task.initLocationRegister();
        } catch(ActionablePushReceiver$ArrayOutOfBoundsException e) {
        }
    }

    private void startLocationSearch(final DeniedTransactionAlertModel model) {
        ActionablePushLocationSearchTask task;
        if (Integer.parseInt("") != 0) {
            task = null;
        } else {
            // The flag is set before the search starts, so the response to the location-only
            // request is dropped by onResponse and not broadcast.
            this.waitingForLocation = true;
            task = new ActionablePushLocationSearchTask(this.context, new ActionablePushLocationSearchTask.LocationResultListener() {
                    @Override
                    public void onResult(Location location) {
                        try {
                            // A found location is reported with no response value through
                            // sendLocationOnly.
                            sendLocationOnly(model, location);
                        } catch(ActionablePushReceiver$ArrayOutOfBoundsException e) {
                        }
                    }
                    @Override
                    public void onFailed() {
                        // Unlike LocationResponseListener, a failed location-only search only logs
                        // and sends no request.
                        MCSLogger failureLogger;
                        int check;
                        if (Integer.parseInt("") != 0) {
                            failureLogger = null;
                            check = 1;
                        } else {
                            failureLogger = logger;
                            check = StringDecoder.regionMatches();
                        }
                        String tag = check * 5 % check != 0 ? StringSlicer.substring(54, "") : "";
                        if (Integer.parseInt("") == 0) {
                            tag = StringDecoder.regionMatches(tag, 3);
                        }
                        check = StringDecoder.regionMatches();
                        failureLogger.debug(tag, StringDecoder.regionMatches(check * 2 % check != 0 ? StringSlicer.substring(98, "") : "", 77));
                    }
                });
        }

        // initLocationRegister starts the search, and its listener callbacks drive the rest of
        // this path.
        task.initLocationRegister();
    }

    /**
     * Copies every field declared directly on the model's class into the request map, under its
     * own name or a renamed key, and logs each name, type and value. getDeclaredFields does not
     * return inherited fields, so superclass fields are left out.
     */
    private void putModelFields(HashMap<String, Object> map, DeniedTransactionAlertModel model) {
        /*
            iterating through model fields to add them to the payload
         */
        for (Field field : model.getClass().getDeclaredFields()){
            // setAccessible lets private fields be read by field.get below.
            field.setAccessible(true);

            try {
                String keyValue;
                int check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                // Two field names, matched without regard to case, are stored under other request
                // keys. All other fields keep their Java field name as the key.
                if(field.getName().equalsIgnoreCase(StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 104), 4))) {
                    check = StringDecoder.regionMatches();
                    keyValue = StringDecoder.regionMatches(check * 4 % check == 0 ? "" : StringSlicer.substring(26, ""), 387);
                } else {
                    check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                    if(field.getName().equalsIgnoreCase(StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringSlicer.substring(88, ""), 4))) {
                        check = StringDecoder.regionMatches();
                        keyValue = StringDecoder.regionMatches(check * 3 % check != 0 ? StringDecoder.regionMatches("", 93) : "", -68);
                    } else {
                        keyValue = field.getName();
                    }
                }

                // A key already in the map is overwritten. The entries the callers put in before
                // this call can be replaced by a field with the same key, and the credentials put
                // in afterwards always win.
                map.put(keyValue, field.get(model));

                check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                String tag = check * 3 % check != 0 ? StringDecoder.regionMatches("", 118) : "";
                if (Integer.parseInt("") == 0) {
                    tag = StringDecoder.regionMatches(tag, 3);
                }
                StringBuilder builder = new StringBuilder();
                check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                String label = check * 4 % check != 0 ? StringDecoder.regionMatches("", 89) : "";
                if (Integer.parseInt("") == 0) {
                    label = StringDecoder.regionMatches(label, -14);
                }
                builder.append(label);
                if (Integer.parseInt("") != 0) {
                    check = 1;
                } else {
                    builder.append(field.getName());
                    check = StringDecoder.regionMatches();
                }
                String separator = check * 5 % check == 0 ? "" : StringSlicer.substring(7, "");
                if (Integer.parseInt("") == 0) {
                    separator = StringDecoder.regionMatches(separator, 5);
                }
                builder.append(separator);
                Class<?> type = field.getType();
                String spacer = null;
                if (Integer.parseInt("") == 0) {
                    builder.append(type);
                    spacer = " ";
                }
                logger.debug(tag, builder.append(spacer).append(field.get(model)).toString());
            } catch (IllegalAccessException e) {
                // A field that cannot be read is logged and skipped, and the loop goes on with the
                // next field.
                int check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                logger.debug(StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 42), 14), e.getMessage());
            }
        }
    }

    /**
     * Success callback from MCSApiHandler that only logs the message.
     */
    @Override
    public void onOperationComplete(String message) {
        int check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String tag = check * 3 % check == 0 ? "" : StringSlicer.substring(99, "");
        if (Integer.parseInt("") == 0) {
            tag = StringDecoder.regionMatches(tag, 6);
        }
        check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String prefix = check * 4 % check != 0 ? StringDecoder.regionMatches("", 62) : "";
        logger.debug(tag, (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(prefix, 1155) : prefix) + message);
    }

    /**
     * Failure callback: logs the status code path and broadcasts a server-unreachable message with
     * the app name, so the app can show an error instead of waiting.
     */
    @Override
    public void onError(int statusCode, String message) {

        int check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String tag = check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 87);
        if (Integer.parseInt("") == 0) {
            tag = StringDecoder.regionMatches(tag, 1365);
        }
        check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String prefix = check * 3 % check == 0 ? "" : StringSlicer.substring(117, "");
        logger.debug(tag, (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(prefix, -55) : prefix) + message);

        check = StringDecoder.regionMatches();
        // Like the success broadcast, this one is limited to the app's package.
        Intent intent = new Intent(StringDecoder.regionMatches(check * 4 % check != 0 ? StringSlicer.substring(39, "") : "", 5));
        intent.setPackage(this.context.getPackageName());

        check = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(check * 3 % check != 0 ? StringSlicer.substring(59, "") : "", 110), this.context.getString(R.string.app_appName_value));
        check = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 58), 805), this.context.getString(R.string.app_global_serverUnreachable_text));
        check = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 7), -36), false);
        check = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(check * 2 % check != 0 ? StringDecoder.regionMatches("", 78) : "", 3), true);
        check = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 88), 147), false);

        check = StringDecoder.regionMatches();
        // The same package-based receiver permission applies as in onResponse.
        this.context.sendBroadcast(intent, this.context.getPackageName() + StringDecoder.regionMatches(check * 2 % check != 0 ? StringSlicer.substring(80, "") : "", 1849));
    }

    /**
     * Turns the server reply into a broadcast holding a display message and flags chosen by the
     * response code.
     */
    @Override
    public void onResponse(Map<String, Object> responseObject) {
        int tagKey = Integer.parseInt("") != 0 ? 1 : 5;
        int check = StringSlicer.substring();
        String tag = StringSlicer.substring(tagKey, check * 2 % check != 0 ? StringDecoder.regionMatches("", 114) : "");
        StringBuilder builder = Integer.parseInt("") != 0 ? null : new StringBuilder();
        check = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
        String label = StringSlicer.substring(31, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 24));
        if (Integer.parseInt("") == 0) {
            builder.append(label);
            builder.append(responseObject);
        }
        logger.debug(tag, builder.toString());
        // Replies to location-only requests, and null replies, are logged and go no further.
        if(this.waitingForLocation || responseObject == null) { return; }

        check = StringSlicer.substring();
        Object dataObj = responseObject.get(StringSlicer.substring(211, check * 3 % check == 0 ? "" : StringSlicer.substring(21, "")));
        // The reply must hold a nested map under this key. Any other type, or a missing key, ends
        // the method without a broadcast.
        Map<String, Object> data = dataObj instanceof Map? (Map) dataObj : null;

        if(data == null) { return; }

        // Defaults used when the reply holds neither a code nor a message: an empty message and
        // code -1.
        String message = "";
        int responseCode = -1;
        lookup:
        {
            try {
                check = StringSlicer.substring();
                if (data.containsKey(StringSlicer.substring(39, check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 49)))) {
                    check = StringSlicer.substring();
                    // The code is read through toString, so both a number and a numeric string
                    // work. A non-numeric value makes Integer.parseInt throw
                    // NumberFormatException, which the ClassCastException handler does not catch.
                    responseCode = Integer.parseInt(data.get(StringSlicer.substring(1, check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 84))).toString());
                } else {
                    responseCode = -1;
                }

                // a message sent with the response takes precedence over the error code message
                check = StringSlicer.substring();
                // The message has to be present, non-null and non-empty to win. An empty string
                // falls through to the error code lookup.
                if (data.containsKey(StringSlicer.substring(79, check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 15)))) {
                    check = StringSlicer.substring();
                    if (data.get(StringSlicer.substring(-105, check * 4 % check == 0 ? "" : StringSlicer.substring(120, ""))) != null) {
                        check = StringSlicer.substring();
                        if (data.get(StringSlicer.substring(2451, check * 2 % check != 0 ? StringSlicer.substring(104, "") : "")).toString().length() > 0) {
                            check = StringSlicer.substring();
                            message = data.get(StringSlicer.substring(4, check * 5 % check != 0 ? StringDecoder.regionMatches("", 6) : "")).toString();
                            // Leaving the labeled block skips the error code lookup and goes
                            // straight to building the broadcast.
                            break lookup;
                        }
                    }
                }

                check = StringSlicer.substring();
                if (data.containsKey(StringSlicer.substring(49, check * 5 % check != 0 ? StringSlicer.substring(105, "") : ""))) {
                    check = StringSlicer.substring();
                    if (data.get(StringSlicer.substring(129, check * 3 % check != 0 ? StringSlicer.substring(64, "") : "")) != null) {
                        check = StringSlicer.substring();
                        // The error code is turned into display text by AssetsSingleton. Any value
                        // is accepted, since only toString is called on it.
                        Object errorCode = data.get(StringSlicer.substring(88, check * 2 % check == 0 ? "" : StringSlicer.substring(71, "")));
                        String code = Integer.parseInt("") != 0 ? null : errorCode.toString();

                        int codeTagKey;
                        if (Integer.parseInt("") != 0) {
                            codeTagKey = 1;
                            check = 1;
                        } else {
                            check = StringSlicer.substring();
                            codeTagKey = 2295;
                        }
                        String codeTag = StringSlicer.substring(codeTagKey, check * 4 % check != 0 ? StringSlicer.substring(17, "") : "");
                        StringBuilder codeBuilder = Integer.parseInt("") != 0 ? null : new StringBuilder();
                        check = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                        String codeLabel = StringSlicer.substring(-26, check * 5 % check == 0 ? "" : StringSlicer.substring(47, ""));
                        if (Integer.parseInt("") == 0) {
                            codeBuilder.append(codeLabel);
                            codeBuilder.append(code);
                        }
                        logger.debug(codeTag, codeBuilder.toString());

                        AssetsSingleton assets = AssetsSingleton.getSharedInstance();
                        message = Integer.parseInt("") != 0 ? null : assets.getDisaplaybleMessage(this.context, code, null);

                        int messageTagKey = Integer.parseInt("") != 0 ? 1 : 5;
                        check = StringSlicer.substring();
                        String messageTag = StringSlicer.substring(messageTagKey, check * 5 % check != 0 ? StringDecoder.regionMatches("", 54) : "");
                        StringBuilder messageBuilder = Integer.parseInt("") != 0 ? null : new StringBuilder();
                        check = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                        logger.debug(messageTag, messageBuilder.append(StringSlicer.substring(549, check * 2 % check == 0 ? "" : StringSlicer.substring(75, ""))).append(message).toString());

                        check = StringSlicer.substring();
                        // When the reply carries this extra key and the looked-up text contains
                        // the marker, getDynamicMessageText fills the text with the reply's value.
                        if (data.containsKey(StringSlicer.substring(4, check * 4 % check != 0 ? StringSlicer.substring(70, "") : ""))) {
                            check = StringSlicer.substring();
                            if (message.contains(StringSlicer.substring(627, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 7)))) {
                                check = StringSlicer.substring();
                                message = AssetsSingleton.getDynamicMessageText(message, data.get(StringSlicer.substring(173, check * 2 % check != 0 ? StringDecoder.regionMatches("", 57) : "")));
                            }
                        }
                    }
                }
            } catch(ClassCastException e) {
            }
        }

        check = StringSlicer.substring();
        // A ClassCastException inside the block leaves the message and code as set so far, and the
        // broadcast is still sent with them.
        Intent intent = new Intent(StringSlicer.substring(155, check * 3 % check != 0 ? StringDecoder.regionMatches("", 68) : ""));
        intent.setPackage(this.context.getPackageName());

        check = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(1705, check * 4 % check != 0 ? StringSlicer.substring(49, "") : ""), this.context.getString(R.string.app_appName_value));
        check = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(-77, check * 5 % check != 0 ? StringDecoder.regionMatches("", 120) : ""), message);
        check = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(-124, check * 3 % check == 0 ? "" : StringSlicer.substring(104, "")), false);

        // Codes 2 and -1 put this flag in as false, and code 0 puts a different flag in as true.
        // Any other code, for example 5, adds neither extra.
        switch (responseCode) {
            case 2:
            case -1:
                check = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(1075, check * 4 % check != 0 ? StringDecoder.regionMatches("", 52) : ""), false);
                break;
            case 0:
                check = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(3, check * 2 % check == 0 ? "" : StringSlicer.substring(33, "")), true);
                break;
        }


        check = StringSlicer.substring();
        // Sent with the package name plus a suffix as the receiver permission, as in the other
        // broadcasts.
        this.context.sendBroadcast(intent, this.context.getPackageName() + StringSlicer.substring(253, check * 2 % check != 0 ? StringDecoder.regionMatches("", 36) : ""));
    }

    /**
     * Make an api call with location
     */
    public void sendLocationOnly(DeniedTransactionAlertModel model, Location location) {
        // Builds a request that carries the location and no user response, and sends it with this
        // receiver as listener. Its reply is dropped in onResponse while waitingForLocation is
        // set.
        int tagKey = Integer.parseInt("") != 0 ? 0 : 84;
        int check = StringSlicer.substring();
        String tag = StringSlicer.substring(tagKey, check * 2 % check != 0 ? StringDecoder.regionMatches("", 8) : "");
        int messageKey = Integer.parseInt("") != 0 ? 1 : 3;
        check = StringSlicer.substring();
        String message = StringSlicer.substring(messageKey, check * 4 % check == 0 ? "" : StringSlicer.substring(81, ""));

        MCSApiHandler handler = null;
        if (Integer.parseInt("") == 0) {
            logger.debug(tag, message);
            handler = MCSApiHandler.getSharedInstance();
        }
        // The handler is kept in the field and used at the end of this method.
        this.apiHandler = handler;

        HashMap<String, Object> requestParams = new HashMap<>();

        check = StringSlicer.substring();
        String firstKey = StringSlicer.substring(1025, check * 3 % check == 0 ? "" : StringSlicer.substring(44, ""));
        check = StringSlicer.substring();
        // The two fixed entries are put in before the model fields, so a model field whose key
        // matches one of them replaces it.
        requestParams.put(firstKey, StringSlicer.substring(6, check * 3 % check != 0 ? StringDecoder.regionMatches("", 83) : ""));
        check = StringSlicer.substring();
        String secondKey = StringSlicer.substring(207, check * 4 % check != 0 ? StringSlicer.substring(71, "") : "");
        check = StringSlicer.substring();
        requestParams.put(secondKey, StringSlicer.substring(64, check * 4 % check == 0 ? "" : StringSlicer.substring(104, "")));

        // A null model just leaves the model fields out of the request.
        if(model != null) {
            putModelFields(requestParams, model);
        }

        check = StringSlicer.substring();
        // Subscriber credentials are put in after the model fields, so a model field cannot
        // replace them.
        requestParams.put(StringSlicer.substring(26, check * 2 % check != 0 ? StringDecoder.regionMatches("", 73) : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentialsPermanent());

        // Coordinates are added only for a non-null location. Otherwise the request goes out
        // without them and the gap is only logged.
        if(location != null) {
            check = StringSlicer.substring();
            requestParams.put(StringSlicer.substring(627, check * 5 % check != 0 ? StringDecoder.regionMatches("", 68) : ""), location.getLongitude());
            check = StringSlicer.substring();
            requestParams.put(StringSlicer.substring(165, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 102)), location.getLatitude());
        } else {
            int missingTagKey = Integer.parseInt("") != 0 ? 1 : 38;
            check = StringSlicer.substring();
            String missingTag = StringSlicer.substring(missingTagKey, check * 5 % check == 0 ? "" : StringSlicer.substring(122, ""));
            int missingMessageKey = Integer.parseInt("") != 0 ? 1 : 6;
            check = StringSlicer.substring();
            logger.debug(missingTag, StringSlicer.substring(missingMessageKey, check * 2 % check != 0 ? StringDecoder.regionMatches("", 123) : ""));
        }

        int operationKey = Integer.parseInt("") != 0 ? 1 : 5;
        check = StringSlicer.substring();
        // Passing this as the listener routes the reply to onResponse or onError.
        this.apiHandler.sendNotificationResponse(StringSlicer.substring(operationKey, check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 7)), this.context, this, requestParams);
    }

    /**
     * Builds and sends the request for a selected response, called directly from onReceive or from
     * LocationResponseListener once the location search ends. The location may be null.
     */
    public void sendNotificationResponseRequest(final DeniedTransactionAlertModel model, final String responseValue, Location location) {
        int check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String tag = check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 64);
        if (Integer.parseInt("") == 0) {
            tag = StringDecoder.regionMatches(tag, 5);
        }
        check = StringDecoder.regionMatches();
        String message = check * 5 % check != 0 ? StringSlicer.substring(25, "") : "";
        if (Integer.parseInt("") == 0) {
            message = StringDecoder.regionMatches(message, 6);
        }
        logger.debug(tag, message);

        // Unlike sendLocationOnly, this method does not check waitingForLocation. onReceive clears
        // the flag before reaching here, so the reply is broadcast.
        this.apiHandler = MCSApiHandler.getSharedInstance();

        HashMap<String, Object> requestParams = new HashMap<>();

        check = StringDecoder.regionMatches();
        // The response value goes in first, so a model field with the same key would replace it in
        // putModelFields.
        requestParams.put(StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringSlicer.substring(38, ""), 841), responseValue);

        // Model fields are added only when the bundle held a model.
        if(model != null) {
            putModelFields(requestParams, model);
        }

        check = StringDecoder.regionMatches();
        // Put in after the model fields, so the credentials always keep their value.
        requestParams.put(StringDecoder.regionMatches(check * 4 % check == 0 ? "" : StringSlicer.substring(56, ""), 46), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentialsPermanent());

        // Without a location the request is still sent, just without longitude and latitude.
        if(location != null) {
            check = StringDecoder.regionMatches();
            requestParams.put(StringDecoder.regionMatches(check * 3 % check != 0 ? StringDecoder.regionMatches("", 46) : "", 20), location.getLongitude());
            check = StringDecoder.regionMatches();
            requestParams.put(StringDecoder.regionMatches(check * 4 % check == 0 ? "" : StringSlicer.substring(113, ""), -15), location.getLatitude());
        } else {
            check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
            String missingTag = check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 94);
            if (Integer.parseInt("") == 0) {
                missingTag = StringDecoder.regionMatches(missingTag, 3);
            }
            check = StringDecoder.regionMatches();
            logger.debug(missingTag, StringDecoder.regionMatches(check * 4 % check != 0 ? StringDecoder.regionMatches("", 4) : "", 1265));
        }

        check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String operation = check * 3 % check != 0 ? StringSlicer.substring(62, "") : "";
        // This receiver is the API listener, so the broadcast flow in onResponse and onError
        // follows this request.
        this.apiHandler.sendNotificationResponse(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(operation, 152) : operation, this.context, this, requestParams);
    }
}
