/*
 * Keeps an opid string in a lazily created shared Help instance. The constructor seeds the value
 * from StringDecoder and setOpId replaces it, so every caller of getSharedInstance sees the latest
 * value.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class Help {

    private static Help help = null;
    private String opid;

    public Help() {
        int seed = StringDecoder.regionMatches();
        opid = StringDecoder.regionMatches(seed * 4 % seed != 0
                ? StringSlicer.substring(101, "") : "", 3087);
    }
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Help getSharedInstance() { if (help == null) help = new Help(); return help; }
    public String getOpId() {
        return opid;
    }
    public void setOpId(String opid) {
        try {
            this.opid = opid;
        } catch (RuntimeException ignored) {
        }
    }
}
