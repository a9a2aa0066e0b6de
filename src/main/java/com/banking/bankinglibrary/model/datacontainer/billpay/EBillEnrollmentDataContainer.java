package com.banking.bankinglibrary.model.datacontainer.billpay;

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer;

/**
 * The e-bill enrollment the server gave for a payee, as the session keeps it under this class's
 * name.
 */
public class EBillEnrollmentDataContainer extends BaseDataContainer {
    private EBillEnrollmentData eBillEnrollmentData = new EBillEnrollmentData();

    public EBillEnrollmentData getEBillEnrollmentData() {
        return eBillEnrollmentData;
    }

    public void setEBillEnrollmentData(EBillEnrollmentData eBillEnrollmentData) {
        this.eBillEnrollmentData = eBillEnrollmentData;
    }
}
