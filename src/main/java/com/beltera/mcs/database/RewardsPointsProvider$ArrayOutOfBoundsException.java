package com.beltera.mcs.database;

/**
 * The failure that RewardsPointsProvider catches around its steps.
 */
public class RewardsPointsProvider$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
