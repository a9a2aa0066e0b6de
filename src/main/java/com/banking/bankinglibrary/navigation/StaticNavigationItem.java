/*
 * Maps the ids that a server navigation item may carry to label and icon resources shipped with
 * the app, and finds the entry for an id through forId.
 */
package com.banking.bankinglibrary.navigation;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;

/**
 * Navigation items the app knows without the server's navigation: their ids (as the server
 * names them), their labels and icons.
 */
public enum StaticNavigationItem {
    /**
     * Some ids share a label and an icon: RDC and BMA_RDC, MY_PROFILE and BMA_MY_PROFILE, and
     * BILLPAY and BMA_BILL_PAY each point to the same pair of resources.
     */
    MORE("More", R.string.navigation_more, R.drawable.icon_navigation_more),
    LOCATIONS("Locations", R.string.navigation_locations, R.drawable.icon_navigation_locations),
    RDC("RDC", R.string.navigation_rdc, R.drawable.icon_navigation_rdc),
    BMA_RDC("BMA_RDC", R.string.navigation_rdc, R.drawable.icon_navigation_rdc),
    MY_PROFILE("MY_PROFILE", R.string.navigation_my_profile, R.drawable.icon_navigation_my_profile),
    BMA_MY_PROFILE("BMA_MY_PROFILE", R.string.navigation_my_profile, R.drawable.icon_navigation_my_profile),
    BILLPAY("BILLPAY", R.string.navigation_bill_pay, R.drawable.icon_navigation_bill_pay),
    BMA_BILL_PAY("BMA_BILL_PAY", R.string.navigation_bill_pay, R.drawable.icon_navigation_bill_pay),
    BMA_USER_ACCESS("BMA_USER_ACCESS", R.string.navigation_user_access, R.drawable.icon_navigation_user_access),
    BMA_APPROVAL("BMA_APPROVAL", R.string.navigation_approvals, R.drawable.icon_navigation_approvals),
    FISERVZELLE("FISERVZELLE", R.string.navigation_zelle, R.drawable.icon_navigation_zelle);

    private final String id;
    private final int labelResourceId;
    private final int drawableResourceId;

    StaticNavigationItem(String id, int labelResourceId, int drawableResourceId) {
        this.id = id;
        this.labelResourceId = labelResourceId;
        this.drawableResourceId = drawableResourceId;
    }

    public String getId() {
        return id;
    }

    public int getLabelResourceId() {
        return labelResourceId;
    }

    public int getDrawableResourceId() {
        return drawableResourceId;
    }

    /**
     * Every static item reports itself as a standard item, because no per-constant type is kept.
     */
    public Item.Type getType() {
        return Item.Type.STANDARD;
    }

    /** The static item with the id, or null. */
    public static StaticNavigationItem forId(String id) {
        // Scans in declaration order and ignores case, so "more" finds MORE. No two ids are equal
        // when case is ignored, so at most one entry can match. A null or unknown id matches
        // nothing and gives null.
        for (StaticNavigationItem item : values()) {
            if (item.id.equalsIgnoreCase(id)) {
                return item;
            }
        }
        return null;
    }
}
