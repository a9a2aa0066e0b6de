package com.beltera.mcs.views.appraterpompt;

/**
 * The failure that AppRatingPromptHandler catches around its steps.
 */
public class AppRatingPromptHandler$IOException extends RuntimeException {
}
