/*
 * Forwards app icon lookups to AppIconHelperV26. The class cannot be instantiated because its
 * constructor throws.
 */
package com.beltera.mcs.utils;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

public class AppIconHelper {

	private AppIconHelper(){
		int seed;
		throw new IllegalStateException(StringDecoder.substring(671, (seed = StringDecoder.substring()) * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 59) : ""));
	}
	
	/**
	 * Returns null for an unknown package or an icon type the delegate cannot turn into a bitmap.
	 */
	public static Bitmap getAppIcon(PackageManager packageManager, String packageName) {
		return AppIconHelperV26.getAppIcon(packageManager, packageName);
	}
	
}
