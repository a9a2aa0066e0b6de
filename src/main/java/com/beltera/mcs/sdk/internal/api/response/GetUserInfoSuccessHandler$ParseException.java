package com.beltera.mcs.sdk.internal.api.response;

/**
 * The failure that GetUserInfoSuccessHandler catches around its steps.
 */
public class GetUserInfoSuccessHandler$ParseException extends RuntimeException {
}
