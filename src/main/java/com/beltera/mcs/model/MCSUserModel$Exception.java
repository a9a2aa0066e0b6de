package com.beltera.mcs.model;

/**
 * The failure that MCSUserModel catches around its steps.
 */
public class MCSUserModel$Exception extends RuntimeException {
}
