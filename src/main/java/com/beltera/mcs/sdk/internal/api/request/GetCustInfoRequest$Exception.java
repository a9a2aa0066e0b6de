package com.beltera.mcs.sdk.internal.api.request;

/**
 * The failure that GetCustInfoRequest catches around its steps.
 */
public class GetCustInfoRequest$Exception extends RuntimeException {
}
