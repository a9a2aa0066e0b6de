/*
 * Lists the states of a custom card, each paired with its wire string. Gson maps JSON through
 * @SerializedName, while toString and fromString use the same strings held in value.
 */
package me.greenlight.platform.core.data.card;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the state of the custom card.
 */
public enum CustomCardState {
    @SerializedName("no_card_ordered")
    NO_CARD_ORDERED("no_card_ordered"),
    @SerializedName("child_requested_image_pending_approval")
    CHILD_REQUESTED_IMAGE_PENDING_APPROVAL("child_requested_image_pending_approval"),
    @SerializedName("child_requested_image_approved")
    CHILD_REQUESTED_IMAGE_APPROVED("child_requested_image_approved"),
    @SerializedName("parent_paid_pending_child_upload")
    PARENT_PAID_PENDING_CHILD_UPLOAD("parent_paid_pending_child_upload"),
    @SerializedName("parent_paid_parent_upload_rejected")
    PARENT_PAID_PARENT_UPLOAD_REJECTED("parent_paid_parent_upload_rejected"),
    @SerializedName("paid_image_pending_approval")
    PAID_IMAGE_PENDING_APPROVAL("paid_image_pending_approval"),
    @SerializedName("paid_image_approved_not_activated")
    PAID_IMAGE_APPROVED_NOT_ACTIVATED("paid_image_approved_not_activated"),
    @SerializedName("custom_card_activated")
    ACTIVATED("custom_card_activated");

    private final String value;

    CustomCardState(String value) {
        this.value = value;
    }

    /**
     * Matches against toString(), not name(), ignoring case. "Custom_Card_Activated" gives
     * ACTIVATED, but "activated" gives null, because ACTIVATED's wire value is
     * custom_card_activated. Null or unknown input returns null rather than throwing, so callers
     * must check the result.
     */
    public static final CustomCardState fromString(String str) {
        if (str == null) {
            return null;
        }

        for (CustomCardState state: CustomCardState.values()) {
            if (str.equalsIgnoreCase(state.toString())) {
                return state;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return value;
    }
}
