package com.beltera.mcs.dcs.cardissuance.controller;

/**
 * The failure that ResumeMenuViewController catches around its steps.
 */
public class ResumeMenuViewControllerIOException extends RuntimeException {
}
