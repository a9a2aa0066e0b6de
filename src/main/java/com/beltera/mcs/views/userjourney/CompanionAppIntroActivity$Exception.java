package com.beltera.mcs.views.userjourney;

/**
 * The failure that CompanionAppIntroActivity catches around its steps.
 */
public class CompanionAppIntroActivity$Exception extends RuntimeException {
}
