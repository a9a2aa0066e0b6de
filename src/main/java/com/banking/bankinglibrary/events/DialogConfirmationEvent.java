package com.banking.bankinglibrary.events;

import java.io.Serializable;

/**
 * Posted when the user confirms an alert dialog (its positive button); {@link #what} is the code
 * the screen gave the dialog, so the subscriber knows which dialog was confirmed.
 */
public class DialogConfirmationEvent implements Serializable {
    public final int what;

    public DialogConfirmationEvent() {
        this(0);
    }

    public DialogConfirmationEvent(int what) {
        this.what = what;
    }
}
