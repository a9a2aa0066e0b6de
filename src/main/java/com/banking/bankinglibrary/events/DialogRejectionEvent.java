package com.banking.bankinglibrary.events;

import java.io.Serializable;

/**
 * Posted when the user declines an alert dialog (its negative button); {@link #what} is the code
 * the screen gave the dialog.
 */
public class DialogRejectionEvent implements Serializable {
    public final int what;

    public DialogRejectionEvent() {
        this(0);
    }

    public DialogRejectionEvent(int what) {
        this.what = what;
    }
}
