/*
 * Writes dynamic-link debug messages through one MCSLogger that is built once, when the class
 * loads. The constructor is private, so callers can only use the static method.
 */
package com.beltera.mcs.views.dynamiclink;

import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.logger.RemoteLoggingConstants;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class DynamicLinkLogger {

	private static final MCSLogger logger;

	static{
		MCSLogger loggerNew = null;
		try {
			loggerNew = new MCSLogger();
		} catch (DynamicLinkLogger$ArrayOutOfBoundsException aioobe) {

		}
		// The field is set from the local variable, so the final field is assigned even when
		// construction throws. In that case it holds null.
		logger = loggerNew;
	}

	private DynamicLinkLogger() {

	}

	public static void printDynamicLinkLogs(String message) {
		int tagKey;
		int tagOffset;
		if (Integer.parseInt("") != 0) {
			tagKey = 1;
			tagOffset = 1;
		} else {
			tagKey = StringSlicer.substring();
			tagOffset = 1435;
		}
		String tag = StringSlicer.substring(tagOffset,
				tagKey * 2 % tagKey == 0 ? "" : StringSlicer.substring(109, ""));
		int attributeKey = StringSlicer.substring();
		// No throwable is passed. The attribute map carries the DYNAMICLINK log type string, so
		// every message from this method is tagged with that type.
		logger.debug(tag, message, null, OnDotAppUtils.getSingleAttributeMapForLogger(StringSlicer.substring(217,
				attributeKey * 2 % attributeKey != 0 ? StringSlicer.substring(85, "") : ""),
				RemoteLoggingConstants.LogType.DYNAMICLINK.getTypeString()));
	}

}
