package com.beltera.mcs.controller;

/**
 * The failure that CfcViewControllerException catches around its steps.
 */
public class CfcViewControllerException extends RuntimeException {
}
