package com.beltera.mcs.dcs.cardissuance.views.activity.journey;

/**
 * The failure that JourneyScreenNavigator catches around its steps.
 */
public class JourneyScreenNavigator$IOException extends RuntimeException {
}
