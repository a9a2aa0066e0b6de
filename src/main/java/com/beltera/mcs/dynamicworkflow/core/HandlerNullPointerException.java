package com.beltera.mcs.dynamicworkflow.core;

/**
 * The failure that WorkFlowResponseHandler catches around its conversions.
 */
public class HandlerNullPointerException extends NullPointerException {
}
