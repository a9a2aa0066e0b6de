/*
 * Decides whether the resume expiry timestamp held by the DcsManager singleton has passed. It
 * parses that string with a SimpleDateFormat set to a fixed time zone and compares the result with
 * the system clock in milliseconds. A missing timestamp, or one that fails to parse, is reported
 * as not expired, and parse failures are logged through one static logger.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DcsDateTimeUtils {


    /**
     * This one instance is shared by every call to the class, so logging does not create a logger
     * each time.
     */
    private static MCSLogger logger = new MCSLogger();

    /**
     * Helper method to check if Resume Expiry time is expired or not.
     *
     * @return true if the stored resume expiry time has already passed
     */
    public static boolean isResumeTimeExpired() {

        // A null value means no resume window is stored, and the method goes straight to returning
        // false.
        String resumeExpiryTime = DcsManager.getInstance().getResumeExpiryTime();

        if (resumeExpiryTime != null) {

            try {
                int formatKey = StringSlicer.substring();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringSlicer.substring(5,
                        formatKey * 4 % formatKey != 0 ? StringSlicer.substring(48, "") : ""));

                int zoneKey = StringSlicer.substring();
                // The zone is set before parsing so the stored text is read as wall-clock time in
                // that zone instead of the device default; TimeZone.getTimeZone falls back to GMT
                // for an ID it does not recognise.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(StringSlicer.substring(-58,
                        zoneKey * 2 % zoneKey == 0 ? "" : LabelStringDecoder.regionMatches("", 97))));
                Date expiryTimeDate = Integer.parseInt("") != 0 ? null : simpleDateFormat.parse(resumeExpiryTime);
                long currentTime = System.currentTimeMillis();

                // The comparison is strict: with an expiry of 1000 ms, a current time of 1000
                // still gives not expired, and 1001 gives expired.
                if (currentTime > expiryTimeDate.getTime()) {
                    return true;
                }
            } catch (ParseException e) {
                int guard;
                int keyOffset;
                if (Integer.parseInt("") != 0) {
                    guard = 15;
                    keyOffset = 1;
                } else {
                    keyOffset = 18;
                    guard = 13;
                }
                int seed = 1;
                int factor;
                int divisor;
                if (guard != 0) {
                    seed = StringSlicer.substring();
                    factor = 2;
                    divisor = seed;
                } else {
                    factor = 1;
                    divisor = 1;
                }
                logger.error(StringSlicer.substring(keyOffset,
                        seed * factor % divisor != 0 ? StringSlicer.substring(111, "") : ""), e.getMessage());
            }
        }
        // Reached when no time is stored, when the expiry is still ahead or equal to now, or after
        // a parse failure.
        return false;
    }
}
