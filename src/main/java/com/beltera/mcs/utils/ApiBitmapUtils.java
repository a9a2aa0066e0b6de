/*
 * Builds integer bitmaps from lists of bit positions through OnDotApiUtils.getBitmapValue for
 * account-detail and card-detail calls. Account details use a fixed set of positions. Card details
 * start from a base set and add positions as SystemConfig feature flags allow.
 */
package com.beltera.mcs.utils;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.travelplan.TravelPlanActivity;

import java.util.ArrayList;
import java.util.List;

public class ApiBitmapUtils {

	private ApiBitmapUtils() {
		// Do nothing
	}
	
	/**
	 * Sets positions 0 to 3.
	 */
	public static int getAccountDetailsBitmap() {
		int[] bitValues = new int[4];
		bitValues[0] = 0;
		bitValues[1] = 2;
		bitValues[2] = 1;
		bitValues[3] = 3;
		return OnDotApiUtils.getBitmapValue(bitValues);
	}
	
	/**
	 * The base positions are 0 to 6, 16 and 17; extra positions depend on feature flags.
	 */
	public static int getGetCardDetailsBitmap(Context context) {
		List<Integer> bitValues = new ArrayList<Integer>();
		bitValues.add(0);
		bitValues.add(1);
		bitValues.add(2);
		bitValues.add(3);
		bitValues.add(5);
		bitValues.add(6);
		bitValues.add(4);
		bitValues.add(16);
		bitValues.add(17);
		SystemConfig systemConfig = SystemConfig.getSharedInstance(context);
		int seed;
		// Position 12 needs both the flag and a TravelPlanActivity context; any other context
		// skips it.
		if(systemConfig.isFeatureEnable(StringDecoder.substring(3, (seed = StringDecoder.substring()) * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 1))) && context instanceof TravelPlanActivity) {
			bitValues.add(12);
		}
		systemConfig = SystemConfig.getSharedInstance(context);
		// Position 7 depends only on this second flag, not on the context.
		if(systemConfig.isFeatureEnable(StringDecoder.substring(63 + 16, (seed = StringDecoder.substring()) * 3 % seed != 0 ? StringDecoder.substring(13, "") : ""))) {
			bitValues.add(7);
		}
		
		// ListUtils turns the list into the int array that getBitmapValue takes.
		return OnDotApiUtils.getBitmapValue(ListUtils.toArray(bitValues));
	}
	
}
