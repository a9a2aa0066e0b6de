package com.beltera.mcs.views;

/**
 * The failure that DepositCheckCameraPreview catches around its steps.
 */
public class DepositCheckCameraPreview$ParseException extends RuntimeException {
}
