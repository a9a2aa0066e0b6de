/*
 * Makes a message-centre entry that opens one of the app's screens when tapped, with the type
 * fixed to LINKED_ACTIVITY_NOTIFICATION. The screen is kept as a class-name string, and getIntent
 * turns it back into an explicit Intent. When parcelled, the class name and date follow the base
 * fields in that order.
 */
package com.banking.bankinglibrary.model.datacontainer.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.banking.bankinglibrary.utils.AppConstants;

/** A message-centre entry that opens a screen of the app when tapped; it carries when it was made. */
public class LinkedActivityNotification extends BaseMessage {
    private final String activityClassName;
    private final String date;

    public LinkedActivityNotification(Class<? extends Activity> activityClass, String date) {
        super(AppConstants.MessageTypeEnum.LINKED_ACTIVITY_NOTIFICATION);
        // Keeping only the name lets the entry be parcelled with writeString and rebuilt without
        // the Class object.
        this.activityClassName = activityClass.getName();
        this.date = date;
    }

    protected LinkedActivityNotification(Parcel in) {
        // Base fields come first in the parcel, so they must be read before the name and date.
        super(in);
        activityClassName = in.readString();
        date = in.readString();
    }

    public String getDate() {
        return date;
    }

    /** The intent that opens the linked screen. */
    public Intent getIntent(Context context) {
        // setClassName with a Context targets that class inside the context's own package, so the
        // linked screen has to be part of this app.
        return new Intent().setClassName(context, activityClassName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(activityClassName);
        dest.writeString(date);
    }

    public static final Creator<LinkedActivityNotification> CREATOR = new Creator<LinkedActivityNotification>() {
        @Override
        public LinkedActivityNotification createFromParcel(Parcel in) {
            return new LinkedActivityNotification(in);
        }

        @Override
        public LinkedActivityNotification[] newArray(int size) {
            return new LinkedActivityNotification[size];
        }
    };
}
