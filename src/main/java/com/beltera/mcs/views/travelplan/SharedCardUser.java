package com.beltera.mcs.views.travelplan;

/**
 * A user a card is shared with, as the travel plan and location screens list them: name, phone,
 * user id and whether the user may be located.
 */
public class SharedCardUser {
    private final String userName;
    private final String phone;
    private final String userId;
    private final boolean allowQuery;

    public SharedCardUser(String userName, String phone, String userId, boolean allowQuery) {
        this.userName = userName;
        this.phone = phone;
        this.userId = userId;
        this.allowQuery = allowQuery;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAllowQuery() {
        return allowQuery;
    }
}
