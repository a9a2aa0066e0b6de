/*
 * Maps service error code strings to enum constants by comparing them case-insensitively, with
 * UNHANDLED_ERROR as the fallback for any code not listed.
 */
package com.banking.bankinglibrary.p2p;

public enum P2PServiceErrorCodeEnum {
    UNHANDLED_ERROR("unhandled"),
    MISSING_FIRST_OR_LAST_NAME("p2p-INT011"),
    INVALID_EMAIL("p2p-INT019"),
    INVALID_FIRSTNAME("p2p-INT057"),
    INVALID_LASTNAME("p2p-INT058"),
    INVALID_PHONE("p2p-INT060"),
    UNSUPPORTED_FEE_TYPE("p2p-BIZ022");

    private String errorCode;

    P2PServiceErrorCodeEnum(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public static P2PServiceErrorCodeEnum fromErrorCode(String errorCode)
    {
        P2PServiceErrorCodeEnum p2PServiceErrorCodeEnum = P2PServiceErrorCodeEnum.UNHANDLED_ERROR;
        // UNHANDLED_ERROR also serves as the not-found marker, so the loop stops at the first
        // match. For example, "P2P-int019" gives INVALID_EMAIL, while null or an unknown code
        // leaves UNHANDLED_ERROR.
        for(int i = 0; p2PServiceErrorCodeEnum == P2PServiceErrorCodeEnum.UNHANDLED_ERROR && i < P2PServiceErrorCodeEnum.values().length; i++) {
            p2PServiceErrorCodeEnum = P2PServiceErrorCodeEnum.values()[i];
            if (!p2PServiceErrorCodeEnum.errorCode.equalsIgnoreCase(errorCode))
                p2PServiceErrorCodeEnum = P2PServiceErrorCodeEnum.UNHANDLED_ERROR;
        }
        return p2PServiceErrorCodeEnum;
    }

    public String getString()
    {
        return this.errorCode;
    }
}
