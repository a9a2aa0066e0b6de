package com.beltera.mcs.model;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * holds the data of a push notification action and broadcasts it within the app
 */
public class PushActionHandler
{
    private static PushActionHandler sInstance = null;
    private String newNotificationDataForUpdate;
    private String actionOpId;
    private int notificationId;
    private boolean sendLocation;
    private DeniedTransactionAlertModel payLoadData;
    private boolean isNavigatingViaPush = false;
    private String category;
    private String buttonId;
    private boolean isActionNotification = false;
    private String pushDataString;

    /**
     * Method to get single tone instance of PushActionHandler.
     * If the instance is not available PushActionHandler creates and returns a new instance
     */
    public static PushActionHandler getSharedInstance()
    {
        if (sInstance == null)
        {
            sInstance = new PushActionHandler();
        }
        return sInstance;
    }

    /**
     * method to get actionOpId from Push Notification
     */
    public String getActionOpId() {
        return actionOpId;
    }

    /**
     * method to get buttonId from Push Notification
     */
    public String getButtonId() {
        return buttonId;
    }

    /**
     * method to get category from Push Notification
     */
    public String getCategory() {
        return category;
    }

    public String getNewNotificationDataForUpdate()
    {
        return newNotificationDataForUpdate;
    }

    /**
     * method to get notificationId from Push Notification
     */
    public int getNotificationId() {
        return notificationId;
    }

    /**
     * method to get payloadData from Push Notification
     */
    public DeniedTransactionAlertModel getPayLoadData() {
        return payLoadData;
    }

    public String getPushDataString() {
        return pushDataString;
    }

    /**
     * methot to know whether notification is actionable or not
     */
    public boolean isActionNotification() {
        return this.isActionNotification;
    }

    /**
     * method to know whether app is being navigated via push
     */
    public boolean isNavigatingViaPush() {
        return isNavigatingViaPush;
    }

    /**
     * method to check if location related message has to be sent or not
     */
    public boolean isSendLocation() {
        return sendLocation;
    }

    public void resetNewNotificationDataForUpdate()
    {
        try {
            newNotificationDataForUpdate = null;
        } catch (PushActionHandlerException e) {
        }
    }

    /**
     * method to reset the push navigation values, except the data kept for update
     */
    public void resetValues() {
        String lastFlag = "";
        int parseInt = Integer.parseInt("");
        String carriedFlag = "";
        int step;
        int resetId;
        String flag;
        if (parseInt != 0) {
            step = 9;
            resetId = 1;
            flag = "";
        } else {
            this.isNavigatingViaPush = false;
            resetId = -1;
            flag = "";
            step = 7;
        }
        if (step != 0) {
            this.notificationId = resetId;
            flag = "";
            step = 0;
        } else {
            step += 5;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 7;
        } else {
            this.actionOpId = null;
            step += 12;
            flag = "";
        }
        if (step != 0) {
            this.sendLocation = false;
            flag = "";
            step = 0;
        } else {
            step += 5;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 7;
            carriedFlag = flag;
        } else {
            this.payLoadData = null;
            step += 6;
        }
        if (step != 0) {
            this.category = null;
        } else {
            lastFlag = carriedFlag;
        }
        if (Integer.parseInt(lastFlag) == 0) {
            this.buttonId = null;
        }

        this.pushDataString = null;

        this.isActionNotification = false;
    }

    /**
     * method to broadcast the push data to receivers within the app package
     */
    public void sendBroadCast(Context context) {
        try {
            int actionKey;
            Intent intent = new Intent(StringSlicer.substring(645,
                    (actionKey = StringSlicer.substring()) * 2 % actionKey != 0
                    ? StringDecoder.regionMatches("", 106) : ""));
            intent.addCategory(context.getPackageName());
            int idKey = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(116,
                    idKey * 4 % idKey != 0 ? StringSlicer.substring(14, "")
                    : ""), this.notificationId);
            int opIdKey = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(3,
                    opIdKey * 4 % opIdKey == 0 ? ""
                    : StringDecoder.regionMatches("", 43)), this.actionOpId);
            int locationKey = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(212,
                    locationKey * 4 % locationKey == 0 ? ""
                    : StringDecoder.regionMatches("", 119)), this.sendLocation);
            int payloadKey = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(186,
                    payloadKey * 3 % payloadKey != 0 ? StringDecoder.regionMatches("", 64)
                    : ""), this.payLoadData);
            int categoryKey = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(1363,
                    categoryKey * 3 % categoryKey == 0 ? ""
                    : StringSlicer.substring(79, "")), this.category);
            intent.setPackage(context.getPackageName());
            // the receiver permission is the package name followed by a decoded suffix
            StringBuilder builder = new StringBuilder().append(context.getPackageName());
            int permissionKey = StringSlicer.substring();
            context.sendBroadcast(intent,
                    builder.append(StringSlicer.substring(130,
                    permissionKey * 3 % permissionKey == 0 ? ""
                    : StringDecoder.regionMatches("", 58))).toString());
        } catch (PushActionHandlerException e) {
        }
    }

    /**
     * method to set action notification
     */
    public void setActionNotification(boolean actionNotification) {
        try {
            this.isActionNotification = actionNotification;
        } catch (PushActionHandlerException e) {
        }
    }

    /**
     * method to set action operation id
     */
    public void setActionOpId(String actionOpId) {
        try {
            this.actionOpId = actionOpId;
        } catch (PushActionHandlerException e) {
        }
    }

    /**
     * method to set button id
     */
    public void setButtonId(String buttonId) {
        try {
            this.buttonId = buttonId;
        } catch (PushActionHandlerException e) {
        }
    }

    /**
     * method to set the category received from Push
     */
    public void setCategory(String category) {
        try {
            this.category = category;
        } catch (PushActionHandlerException e) {
        }
    }

    /**
     * method to set if app is being navigated via push notification intent to any screen
     */
    public void setNavigatingViaPush(boolean isPush) {
        try {
            this.isNavigatingViaPush = isPush;
        } catch (PushActionHandlerException e) {
        }
    }

    public void setNewNotificationDataForUpdate(String newNotificationDataForUpdate)
    {
        try {
            this.newNotificationDataForUpdate = newNotificationDataForUpdate;
        } catch (PushActionHandlerException e) {
        }
    }

    /**
     * method to set notification id, which is sent with the broadcast
     */
    public void setNotificationId(int notificationId) {
        try {
            this.notificationId = notificationId;
        } catch (PushActionHandlerException e) {
        }
    }

    /**
     * method to set payload data, which is sent with the broadcast
     */
    public void setPayLoadData(DeniedTransactionAlertModel payLoadData) {
        try {
            this.payLoadData = payLoadData;
        } catch (PushActionHandlerException e) {
        }
    }

    public void setPushDataString(String pushDataString) {
        try {
            this.pushDataString = pushDataString;
        } catch (PushActionHandlerException e) {
        }
    }

    /**
     * method to set if app has to send location
     */
    public void setSendLocation(boolean sendLocation) {
        try {
            this.sendLocation = sendLocation;
        } catch (PushActionHandlerException e) {
        }
    }
}
