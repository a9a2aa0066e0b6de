/*
 * Makes an ALERT message-centre entry that can offer a dialog when tapped. The dialog's title,
 * text and action-button label are stored here, together with the id of the navigation item the
 * action opens. All four are plain strings set one by one and may stay null. When parcelled they
 * follow the base fields in a fixed order.
 */
package com.banking.bankinglibrary.model.datacontainer.common;

import android.os.Parcel;

import com.banking.bankinglibrary.utils.AppConstants;

/**
 * An alert the server sent to the user. Tapping it may offer to open a feature: the dialog's
 * title, text and action button, and the navigation item (id) the action opens.
 */
public class NotificationMessage extends BaseMessage {
    /**
     * Title, text and button label describe the dialog that tapping the alert may show.
     */
    private String notificationDialogTitle;
    private String notificationDialogText;
    private String notificationDialogActionButtonText;
    /**
     * Null when the alert links to no feature; it is parcelled as null and comes back as null.
     */
    private String navigationItemId;

    public NotificationMessage() {
        // Every alert built through this constructor has the ALERT type; the parcel constructor
        // takes the type from the parcel instead.
        super(AppConstants.MessageTypeEnum.ALERT);
    }

    protected NotificationMessage(Parcel in) {
        super(in);
        // Reads title, text, button label and navigation id in exactly the order writeToParcel
        // writes them, after the base fields.
        notificationDialogTitle = in.readString();
        notificationDialogText = in.readString();
        notificationDialogActionButtonText = in.readString();
        navigationItemId = in.readString();
    }

    public String getNotificationDialogTitle() {
        return notificationDialogTitle;
    }

    public void setNotificationDialogTitle(String notificationDialogTitle) {
        this.notificationDialogTitle = notificationDialogTitle;
    }

    public String getNotificationDialogText() {
        return notificationDialogText;
    }

    public void setNotificationDialogText(String notificationDialogText) {
        this.notificationDialogText = notificationDialogText;
    }

    public String getNotificationDialogActionButtonText() {
        return notificationDialogActionButtonText;
    }

    public void setNotificationDialogActionButtonText(String notificationDialogActionButtonText) {
        this.notificationDialogActionButtonText = notificationDialogActionButtonText;
    }

    /** The id of the navigation item the alert's action opens, or null. */
    public String getNavigationItemId() {
        return navigationItemId;
    }

    public void setNavigationItemId(String navigationItemId) {
        this.navigationItemId = navigationItemId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, so the Parcel constructor can hand the same parcel to
        // super(in) before reading these four.
        super.writeToParcel(dest, flags);
        dest.writeString(notificationDialogTitle);
        dest.writeString(notificationDialogText);
        dest.writeString(notificationDialogActionButtonText);
        dest.writeString(navigationItemId);
    }

    public static final Creator<NotificationMessage> CREATOR = new Creator<NotificationMessage>() {
        @Override
        public NotificationMessage createFromParcel(Parcel in) {
            return new NotificationMessage(in);
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };
}
