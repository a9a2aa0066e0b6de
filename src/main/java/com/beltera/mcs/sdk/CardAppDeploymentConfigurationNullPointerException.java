package com.beltera.mcs.sdk;

/**
 * The failure that CardAppDeploymentConfigurationNullPointerException catches around its steps.
 */
public class CardAppDeploymentConfigurationNullPointerException extends NullPointerException {
}
