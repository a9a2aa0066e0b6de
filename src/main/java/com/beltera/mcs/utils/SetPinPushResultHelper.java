/*
 * SetPinPushResultHelper is a lazily created shared holder for the outcome of a PIN-set push. It
 * keeps a flag for whether the PIN was set on CAS, a seed time, a one-time pass code, and whether
 * the set-PIN journey should start. setPinOTPData and setStartSetPinJourney write this state, the
 * getters read it, and clear drops the shared instance.
 */
package com.beltera.mcs.utils;

import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class SetPinPushResultHelper {

    /**
     * Shared by every caller of getInstance until clear sets it back to null.
     */
    private static SetPinPushResultHelper instance;
    private String oneTimePassCode;
    private String seedTime;
    private boolean pinSetOnCAS = false;
    private boolean startSetPinJourney = false;

    /**
     * Only the static reference is reset. A caller still holding the old object keeps seeing its
     * values, while the next getInstance call creates a fresh object with every field at its
     * default.
     */
    public void clear() {
        this.instance = null;
    }

    public String getOneTimePassCode() {
        String response = "";
        try {

            // If setPinOTPData has never run, this returns null rather than the empty string
            // assigned above. getSeedTime behaves the same way.
            response = oneTimePassCode;
        } catch (Exception e) {
        } finally {
            return response;
        }
    }

    public String getSeedTime() {
        String response = "";
        try {

            response = seedTime;
        } catch (Exception e) {
        } finally {
            return response;
        }
    }


    public boolean isPinSetOnCAS() {
        boolean response = false;
        try {

            response = pinSetOnCAS;
        } catch (Exception e) {
        } finally {
            return response;
        }
    }

    public boolean isStartSetPinJourney() {
        boolean response = false;
        try {

            response = startSetPinJourney;
        } catch (Exception e) {
        } finally {
            return response;
        }
    }

    public static SetPinPushResultHelper getInstance() {

        if (instance == null) {
            instance = new SetPinPushResultHelper();
        }
        return instance;
    }

    /**
     * Sets the flag and stores both the seed time and the pass code on every call, so values from
     * an earlier push are always overwritten, even with null.
     */
    public void setPinOTPData(String pinSetFlag, String seedTime, String oneTimePassCode) {
        try {

            // pinSetOnCAS becomes true only for a non-empty flag equal, ignoring case, to the
            // string StringSlicer.decode returns. A null, empty or other flag stores false.
            if (!TextUtils.isEmpty(pinSetFlag)) {
                int key = StringSlicer.seed();
                if (pinSetFlag.equalsIgnoreCase(StringSlicer.decode(158,
                        key * 3 % key == 0 ? "jmud"
                        : StringDecoder.decode("", 88)))) {
                    pinSetOnCAS = true;
                } else {
                    pinSetOnCAS = false;
                }
            } else {
                pinSetOnCAS = false;

            }
            this.seedTime = seedTime;
            this.oneTimePassCode = oneTimePassCode;

        } catch (SetPinPushResultHelper$Exception e) {
        }

    }

    public void setStartSetPinJourney(boolean startJourney) {
        try {

            startSetPinJourney = startJourney;
        } catch (SetPinPushResultHelper$Exception e) {
        }
    }
}
