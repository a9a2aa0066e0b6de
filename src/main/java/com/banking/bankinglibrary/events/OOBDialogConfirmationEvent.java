package com.banking.bankinglibrary.events;

/**
 * Posted when the user confirms a dialog of the out-of-band confirmation screen;
 * {@link #dialogId} is the code the screen gave the dialog.
 */
public class OOBDialogConfirmationEvent {
    public final int dialogId;

    public OOBDialogConfirmationEvent(int dialogId) {
        this.dialogId = dialogId;
    }
}
