package com.beltera.mcs.model.transactionenrichment;

/**
 * The failure that MerchantLocationNullPointerException catches around its steps.
 */
public class MerchantLocationNullPointerException extends NullPointerException {
}
