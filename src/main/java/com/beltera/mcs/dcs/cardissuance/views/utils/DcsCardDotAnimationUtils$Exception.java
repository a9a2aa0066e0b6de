package com.beltera.mcs.dcs.cardissuance.views.utils;

/**
 * The failure that DcsCardDotAnimationUtils catches around its steps.
 */
public class DcsCardDotAnimationUtils$Exception extends RuntimeException {
}
