package com.beltera.mcs.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

/**
 * BaseViewController is the super class for the view controllers.
 *
 * @see MCSApiHandler
 * @see MCSLogger
 */
public abstract class BaseViewController implements MCSApiResponseListener {

    /**
     * Context activity used by this controller object
     */
    protected Activity activity;

    /**
     * Broadcast receiver responsible for intercepting the data-received intent
     */
    BroadcastReceiver dataReceiver;

    /**
     * Intent action used to notify data completion
     */
    private String intentAction;

    /**
     * An instance of a UserInterfaceDelegate.<br>
     * A UI delegate is used to manage the behavior of the user interface.
     */
    protected UserInterfaceDelegate userInterfaceDelegate;

    /**
     * An instance of MCSApiHandler.<br>
     * The {@link MCSApiHandler} manages all data related operations.
     */
    protected MCSApiHandler mcsApiHandler;

    /**
     * An instance of MCSLogger.<br>
     * The {@link MCSLogger} used for the controller's logs.
     */
    protected MCSLogger logger;

    /**
     * An instance of ControllerState.<br>
     * ControllerState describes the current state of the Controller.
     */
    protected ControllerState controllerState;

    /**
     * BaseViewController's constructor
     *
     * @param activity The sender activity
     * @param userInterfaceDelegate The user interface delegate
     * @param intentActionName The filter for data intent
     */
    public BaseViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate, String intentActionName) {
        logger = new MCSLogger();
        int actionSeed = StringSlicer.sliceSeed();
        intentAction = StringSlicer.slice(1089,
                actionSeed * 5 % actionSeed == 0 ? "" : LabelStringDecoder.decode("", 44));
        // Logs the received broadcast and notifies the user interface
        dataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Integer.parseInt("") == 0) {
                    int messageSeed = StringSlicer.sliceSeed();
                    String message = intentAction + StringSlicer.slice(6,
                            messageSeed * 5 % messageSeed == 0 ? "" : StringSlicer.slice(6, ""));
                    int tagSeed = StringSlicer.sliceSeed();
                    logger.debug(message, StringSlicer.slice(22,
                            tagSeed * 4 % tagSeed == 0 ? "" : LabelStringDecoder.decode("", 66)));
                    dataReceivedNotification();
                }
            }
        };
        this.userInterfaceDelegate = userInterfaceDelegate;
        this.activity = activity;
        this.intentAction = intentActionName;
        controllerState = new ControllerState(userInterfaceDelegate, (short) 0);
        mcsApiHandler = MCSApiHandler.getSharedInstance();
    }

    public void clearOndotNonPerisitentPref(Context context) {
        int prefsSeed = StringSlicer.sliceSeed();
        SharedPreferences ondotNonPersistentPrefs = context.getSharedPreferences(StringSlicer.slice(2499,
                prefsSeed * 5 % prefsSeed == 0 ? "" : StringSlicer.slice(7, "")), Context.MODE_PRIVATE);
        if (Integer.parseInt("") == 0) {
            ondotNonPersistentPrefs.edit().clear().apply();
        }
        MCSUserModel.getSharedInstance(context).setOndotSessionId(null);
    }

    /**
     * Notifies the user interface that the controller has completed fetching a view data.
     */
    public void dataReceivedNotification() {
        try {
            userInterfaceDelegate.onUpdateComplete(null);
        } catch (DelegateCallbackException ignored) {
        }
    }

    /**
     * destroy clears all set data in this BaseViewController
     */
    public void destroy(){
        // We do nothing...
    }

    /**
     * Requests for a data.
     *
     * @param requestName The controller request
     * @param args The arguments provided by the request
     */
    public abstract void requestData(String requestName, Map<String, Object> args);

    /**
     * Gets the current card fields
     *
     * @param cardId card ID
     * @return An empty map if cardId is null, otherwise null
     */
    public Map<String, Object> getCardFieldData(String cardId) {
        Map<String, Object> dataMap = cardId == null ? new HashMap<>() : null;
        return dataMap;
    }

    /**
     * Retrieves which intent action will be used to notify data completion
     *
     * @return The intent action name
     */
    public String getIntentActionDataReceived() {
        return intentAction;
    }

    /**
     * This is called if an error occurs.
     *
     * @param extendedErrorCode The error code
     * @param requestStatus The status
     */
    @Override
    public void onError(int extendedErrorCode, String requestStatus) {
        try {
            userInterfaceDelegate.onError();
        } catch (DelegateCallbackException ignored) {
        }
    }

    @Override
    public void onOperationComplete(String requestName) {
        try {
            userInterfaceDelegate.onUpdateComplete(requestName);
        } catch (DelegateCallbackException ignored) {
        }
    }

    @Override
    public void onResponse(Map<String, Object> apiResponse) {
        try {
            userInterfaceDelegate.onData(apiResponse);
        } catch (DelegateCallbackException ignored) {
        }
    }

    public void onPause() {
        try {
            activity.unregisterReceiver(dataReceiver);
        } catch (Exception e) {
        }
    }

    public void onResume() {
        IntentFilter intentFilter = new IntentFilter(intentAction);

        // From Android 13 the receiver is registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permissionSeed = StringSlicer.sliceSeed();
            activity.registerReceiver(dataReceiver, intentFilter,
                    activity.getPackageName() + StringSlicer.slice(220,
                            permissionSeed * 4 % permissionSeed != 0 ? StringSlicer.slice(84, "") : ""),
                    null, Context.RECEIVER_NOT_EXPORTED);
        } else {
            int permissionSeed = StringSlicer.sliceSeed();
            activity.registerReceiver(dataReceiver, intentFilter,
                    activity.getPackageName() + StringSlicer.slice(43,
                            permissionSeed * 2 % permissionSeed == 0 ? "" : StringSlicer.slice(57, "")),
                    null);
        }
    }

}
