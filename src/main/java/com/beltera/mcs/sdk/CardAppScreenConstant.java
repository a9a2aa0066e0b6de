/*
 * Integer identifiers for SDK screens, from 0 for an unknown screen up to 4 for the hybrid screen.
 */
package com.beltera.mcs.sdk;

public class CardAppScreenConstant {
    public static final int UNKNOWN_SCREEN = 0;
    public static final int CARD_DETAIL_SCREEN = 1;
    public static final int ONBOARDING_SCREEN = 2;
    public static final int LOCATION_ENRICHMENT_SCREEN = 3;
    public static final int HYBRID_SCREEN = 4;
}
