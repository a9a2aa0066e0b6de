package com.beltera.mcs.dynamicworkflow.core;

/**
 * The failure that WorkFlowRouter catches around its steps.
 */
public class WorkFlowRouter$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
