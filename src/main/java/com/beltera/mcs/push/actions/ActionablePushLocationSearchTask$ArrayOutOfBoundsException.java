package com.beltera.mcs.push.actions;

/**
 * The failure that ActionablePushLocationSearchTask catches around its steps.
 */
public class ActionablePushLocationSearchTask$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
