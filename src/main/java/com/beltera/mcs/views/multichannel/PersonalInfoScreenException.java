package com.beltera.mcs.views.multichannel;

/**
 * The failure the classes of this package catch around their steps.
 */
public class PersonalInfoScreenException extends RuntimeException {
}
