package com.beltera.mcs.dcs.cardissuance.data.interactor;

/**
 * The failure that ResumeMenuInteractor catches around its steps.
 */
public class ResumeMenuInteractor$Exception extends RuntimeException {
}
