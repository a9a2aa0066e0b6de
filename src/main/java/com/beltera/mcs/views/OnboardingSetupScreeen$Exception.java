package com.beltera.mcs.views;

/**
 * The failure that OnboardingSetupScreeen catches around its steps.
 */
public class OnboardingSetupScreeen$Exception extends RuntimeException {
}
