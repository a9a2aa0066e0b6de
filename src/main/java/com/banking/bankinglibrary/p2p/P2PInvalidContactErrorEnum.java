/*
 * Lists contact validation errors, each with a severity rank: 0 for VALID, 1 for missing or bad
 * fields, 2 for a duplicate name, 3 for a duplicate name combined with another field, 4 for a
 * duplicate token, and 99 for a conflicting id. The static checks group errors for callers, and
 * outranks compares ranks so a higher-ranked error can replace a lower one.
 */
package com.banking.bankinglibrary.p2p;

public enum P2PInvalidContactErrorEnum
{
    VALID                   (0),
    FIRST_NAME              (1),
    LAST_NAME               (1),
    TOKEN_REQUIRED          (1),
    INVALID_TOKEN           (1),
    DUPLICATE_NAME          (2),
    DUPLICATE_EMAIL         (4),
    DUPLICATE_PHONE         (4),
    DUPLICATE_ACCOUNT       (4),
    DUPLICATE_NAME_AND_ACCOUNT (3),
    DUPLICATE_NAME_AND_EMAIL   (3),
    DUPLICATE_NAME_AND_PHONE   (3),
    CONFLICTING_CONTACT_ID (99);

    /**
     * Several errors share a rank, and outranks compares only this number.
     */
    private int value;

    P2PInvalidContactErrorEnum(int value)
    {
        this.value = value;
    }

    public static boolean isDuplicateEmail(P2PInvalidContactErrorEnum error)
    {
        return (DUPLICATE_EMAIL == error);
    }

    public static boolean isDuplicateName(P2PInvalidContactErrorEnum error)
    {
        // Includes the combined name-and-token errors as well as plain DUPLICATE_NAME.
        return (DUPLICATE_NAME == error) ||
               (DUPLICATE_NAME_AND_PHONE   == error) ||
               (DUPLICATE_NAME_AND_EMAIL   == error) ||
               (DUPLICATE_NAME_AND_ACCOUNT == error);
    }

    public static boolean isDuplicatePhone(P2PInvalidContactErrorEnum error)
    {
        return (DUPLICATE_PHONE == error);
    }

    public static boolean isRequiredFieldError(P2PInvalidContactErrorEnum error)
    {
        return (FIRST_NAME == error) ||
               (LAST_NAME == error) ||
               (TOKEN_REQUIRED == error) ||
               (INVALID_TOKEN == error);
    }

    // true when the given error is null or ranks below this one
    public boolean outranks(P2PInvalidContactErrorEnum error)
    {
        // The comparison is strict, so DUPLICATE_EMAIL (4) outranks DUPLICATE_NAME (2), but
        // FIRST_NAME does not outrank LAST_NAME, since both are 1.
        return (error == null) || (this.value > error.value);
    }

}
