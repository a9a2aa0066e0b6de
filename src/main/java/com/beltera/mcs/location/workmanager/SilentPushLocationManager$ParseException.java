package com.beltera.mcs.location.workmanager;

/**
 * The failure that SilentPushLocationManager catches around its steps.
 */
public class SilentPushLocationManager$ParseException extends RuntimeException {
}
