package com.beltera.mcs.push.actions;

/**
 * The failure that ActionablePushReceiver catches around its steps.
 */
public class ActionablePushReceiver$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
