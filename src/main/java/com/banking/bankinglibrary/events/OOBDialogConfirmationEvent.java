package com.banking.bankinglibrary.events;

import java.io.Serializable;

/**
 * Posted when the user confirms a dialog of the out-of-band confirmation screen;
 * {@link #dialogId} is the code the screen gave the dialog.
 */
public class OOBDialogConfirmationEvent implements Serializable {
    public final int dialogId;

    public OOBDialogConfirmationEvent(int dialogId) {
        this.dialogId = dialogId;
    }
}
