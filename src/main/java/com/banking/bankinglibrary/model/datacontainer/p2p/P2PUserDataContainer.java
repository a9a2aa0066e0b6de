/*
 * Parses the payment service's user object into a status, the open registration steps, the options
 * for lifting a hold and the out-of-band transaction id. Unrecognised status text maps to UNKNOWN,
 * which hasValidData treats as invalid. Unrecognised registration entries become UNKNOWN, and
 * unrecognised mitigation options become CUSTOMER_SERVICE. The two lists are created once and
 * filled only by fromJson; the getters return the lists themselves, so callers share them and can
 * change them.
 */
package com.banking.bankinglibrary.model.datacontainer.p2p;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user at the payment service: {"id", "status", "registrationStatus": [..],
 * "mitigationOptions": [..], "oobTrnxId"}.
 */
public class P2PUserDataContainer extends P2PCommonObj {
    private P2PUserStatusEnum status = P2PUserStatusEnum.UNKNOWN;
    private final List<P2PUserRegistrationStatusEnum> userRegistrationStatus = new ArrayList<>();
    private final List<P2PMitigationOptionsEnum> mitigationOptions = new ArrayList<>();
    private String oobTrnxId;

    public static P2PUserDataContainer fromJson(JSONObject json) {
        P2PUserDataContainer user = new P2PUserDataContainer();
        user.setId(json.optString("id", null));
        user.status = P2PUserStatusEnum.fromValue(json.optString("status"));
        JSONArray registration = json.optJSONArray("registrationStatus");
        // A missing or non-array field leaves the list empty; the null check sits in the loop
        // condition, so no separate guard is needed.
        for (int i = 0; registration != null && i < registration.length(); i++) {
            user.userRegistrationStatus.add(P2PUserRegistrationStatusEnum.fromValue(registration.optString(i)));
        }
        JSONArray options = json.optJSONArray("mitigationOptions");
        for (int i = 0; options != null && i < options.length(); i++) {
            user.mitigationOptions.add(P2PMitigationOptionsEnum.fromValue(options.optString(i)));
        }
        user.oobTrnxId = json.optString("oobTrnxId", null);
        return user;
    }

    @Override
    public boolean hasValidData() {
        // Every recognised status counts as valid data, SUSPENDED and UNREGISTERED included.
        return status != P2PUserStatusEnum.UNKNOWN;
    }

    public P2PUserStatusEnum getStatus() {
        return status;
    }

    public List<P2PUserRegistrationStatusEnum> getUserRegistrationStatus() {
        return userRegistrationStatus;
    }

    public List<P2PMitigationOptionsEnum> getMitigationOptions() {
        return mitigationOptions;
    }

    /** Id of the out-of-band (code by phone) step that lifts an on-hold user. */
    public String getOOBTrnxId() {
        return oobTrnxId;
    }

    public void setOOBTrnxId(String oobTrnxId) {
        this.oobTrnxId = oobTrnxId;
    }
}
