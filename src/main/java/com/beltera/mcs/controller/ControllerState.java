package com.beltera.mcs.controller;

import com.beltera.mcs.interfaces.UserInterfaceDelegate;

/**
 * The current state of a controller (one of {@link ControllerStateConstants}); a change is told to
 * the screen the controller reports to.
 */
public class ControllerState {

    private final UserInterfaceDelegate delegate;
    private short currentState;

    public ControllerState(UserInterfaceDelegate delegate, short state) {
        this.delegate = delegate;
        this.currentState = state;
    }

    public void setCurrentState(short state) {
        this.currentState = state;
        if (delegate == null) {
            return;
        }
        switch (state) {
            case ControllerStateConstants.C_STATE_READY:
                delegate.onReady();
                break;
            case ControllerStateConstants.C_STATE_UPDATE_STARTED:
                delegate.onUpdateProgress();
                break;
            case ControllerStateConstants.C_STATE_QUIT:
                delegate.onQuit();
                break;
            default:
                break;
        }
    }
}
