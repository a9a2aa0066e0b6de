package com.beltera.mcs.views.reportloststolen.lostcardstatus;

/**
 * The failure that LostCardStatusController catches around its steps.
 */
public class LostCardStatusControllerException extends RuntimeException {
}
