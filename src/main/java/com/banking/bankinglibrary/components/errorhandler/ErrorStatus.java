package com.banking.bankinglibrary.components.errorhandler;

/** An error to show the user and what to do once it was acknowledged. */
public class ErrorStatus {

    /** What follows the error dialog. */
    public enum Action {
        /** Leave the screen. */
        BACK,
        /** Close the dialog and stay. */
        DISMISS,
        /** The session timed out; log out. */
        SESSION_TIMEOUT
    }

    private final Action action;
    private final ErrorStatusContainer statusContainer;

    public ErrorStatus(Action action, ErrorStatusContainer statusContainer) {
        this.action = action;
        this.statusContainer = statusContainer;
    }

    public Action getAction() {
        return action;
    }

    public ErrorStatusContainer getStatusContainer() {
        return statusContainer;
    }
}
