package com.beltera.mcs.dcs.cardissuance.views.adapter;

/**
 * The failure that TenureChannelListAdapter catches around its steps.
 */
public class TenureChannelListAdapter$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
