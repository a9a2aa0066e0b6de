package com.banking.bankinglibrary.model.beans;

/**
 * A step the user must go through after login before the accounts open (a disclosure to accept,
 * a contact to verify, a PIN or one-time-code set-up, a permission prompt), and whether it was
 * handled.
 */
public class PostLoginCondition {
    public enum PostLoginConditionType {
        EMAIL,
        TCPA,
        LOGINID,
        E_SIGN,
        SECONDARY_DISCLOSURE,
        PERMISSION_PRIMING,
        PIN,
        TOTP_PROMPT
    }

    public enum PostLoginConditionStatus {
        NOT_HANDLED,
        HANDLED
    }

    private final PostLoginConditionType type;
    private PostLoginConditionStatus status = PostLoginConditionStatus.NOT_HANDLED;

    public PostLoginCondition(PostLoginConditionType type) {
        this.type = type;
    }

    public PostLoginConditionType getType() {
        return type;
    }

    public PostLoginConditionStatus getStatus() {
        return status;
    }

    public void setStatus(PostLoginConditionStatus status) {
        this.status = status;
    }
}
