package com.beltera.mcs.database.operation;

/**
 * The failure that RewardsPointsListOperation catches around its steps.
 */
public class RewardsPointsListOperation$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
