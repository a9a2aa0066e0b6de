package com.beltera.mcs.views.reportloststolen.lostcardstatus;

/**
 * The failure that LostCardStatus catches around its steps.
 */
public class LostCardStatusException extends RuntimeException {
}
