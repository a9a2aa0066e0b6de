package com.beltera.mcs.database;

/**
 * The failure that UserChannelsProvider catches around its steps.
 */
public class UserChannelsProvider$NullPointerException extends NullPointerException {
}
