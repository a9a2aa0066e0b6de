// Stand-in for the account attribute keys of the bank's core library (com.di.cmf, not available):
// only the keys the account detail screen asks about.
package com.di.cmf.accounts;

/** The keys of an account's attributes that the account detail screen treats specially. */
public enum NativeAccountAttributeKey {
    /** The row that switches on the past-due warning's icon. */
    SHOW_PAST_DUE_WARNING_ICON,
    /** The name of a promotion the bank's host offers on the account. */
    HOST_PROMOTION_NAME
}
