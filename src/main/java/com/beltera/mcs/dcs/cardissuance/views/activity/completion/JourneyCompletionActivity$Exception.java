package com.beltera.mcs.dcs.cardissuance.views.activity.completion;

/**
 * The failure that JourneyCompletionActivity catches around its steps.
 */
public class JourneyCompletionActivity$Exception extends RuntimeException {
}
