package com.banking.bankinglibrary.billpay;

/**
 * Kinds used by bill pay.
 */
public final class BillPayType {
    private BillPayType() {
    }

    /**
     * How a biller's e-bill enrollment is shown: as a form built from its fields, or as the web
     * page the biller sends (a "body" token).
     */
    public enum EBillEnrollmentType {
        DYNAMIC_FORM,
        RESPONSIVE_PAGE
    }
}
