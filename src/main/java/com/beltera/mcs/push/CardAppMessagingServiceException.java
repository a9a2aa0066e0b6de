package com.beltera.mcs.push;

/**
 * The failure that CardAppMessagingServiceException catches around its steps.
 */
public class CardAppMessagingServiceException extends RuntimeException {
}
