package com.beltera.mcs.model;

/**
 * The failure that PushActionHandlerException catches around its steps.
 */
public class PushActionHandlerException extends RuntimeException {
}
