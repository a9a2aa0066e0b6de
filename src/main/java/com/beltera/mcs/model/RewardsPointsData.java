/*
 * Carries the result of a rewards-points request: the vested points as text, a read-only flag,
 * loosely typed extra info, a status code and a freshness flag. A status code of 0 is the default
 * and means no response has been recorded. isRewardsPointsResponseReceived and isRewardsDataLatest
 * report those two states to callers.
 */
package com.beltera.mcs.model;

public class RewardsPointsData {

    private String vestedPoints;
    private boolean isReadOnly;
    private Object additionalInfo;
    /**
     * Zero is reserved for "no response yet". Any other value, success or error, counts as a
     * received response.
     */
    private int statusCode = 0;
    /**
     * Stays false until setLatest(true) is called, so a new object never reports fresh data.
     */
    private boolean latest = false;

    public String getVestedPoints() {
        return this.vestedPoints;
    }

    public void setVestedPoints(String vestedPoints) {
        try {
            this.vestedPoints = vestedPoints;
        } catch (Exception ignored) {
        }
    }

    public boolean isReadOnly() {
        return this.isReadOnly;
    }

    public void setReadOnly(boolean readOnly) {
        try {
            this.isReadOnly = readOnly;
        } catch (Exception ignored) {
        }
    }

    public Object getAdditionalInfo() {
        return this.additionalInfo;
    }

    public void setAdditionalInfo(Object additionalInfo) {
        try {
            this.additionalInfo = additionalInfo;
        } catch (Exception ignored) {
        }
    }

    public boolean isRewardsDataLatest() {
        boolean rewardsDataLatest;
        try {
            rewardsDataLatest = latest;
        } catch (Exception e) {
            rewardsDataLatest = false;
        }
        return rewardsDataLatest;
    }

    public void setLatest(boolean latest) {
        try {
            this.latest = latest;
        } catch (Exception ignored) {
        }
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(int statusCode) {
        try {
            this.statusCode = statusCode;
        } catch (Exception ignored) {
        }
    }

    /**
     * Any non-zero status returns true; for example, both 200 and 500 count. Only the default of
     * 0, or an explicit 0 set by a caller, returns false.
     */
    public boolean isRewardsPointsResponseReceived() {
        boolean receivedResponse;
        try {
            receivedResponse = statusCode != 0;
        } catch (Exception e) {
            receivedResponse = false;
        }
        return receivedResponse;
    }
}
