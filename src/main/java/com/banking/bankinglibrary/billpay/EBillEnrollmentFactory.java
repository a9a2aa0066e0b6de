package com.banking.bankinglibrary.billpay;

import com.banking.bankinglibrary.model.datacontainer.billpay.EBillEnrollmentData;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Responsible for creating EBill Enrollment handler that supports handling of
 * rendering and events as per the defined type.
 */
public class EBillEnrollmentFactory {

    /**
     * Resolve EBill Enrollment type using available data.
     *
     * @param enrollmentData    instance that contains the EBill enrollment data.
     * @return EBill Enrollment type instance.
     */
    public static BillPayType.EBillEnrollmentType resolveEnrollmentType(BillPayEBillEnrollmentData enrollmentData) {
        BillPayType.EBillEnrollmentType billEnrollmentType = BillPayType.EBillEnrollmentType.DYNAMIC_FORM;


        if (enrollmentData != null && enrollmentData.isValid()) {
            //Description: Using the tokenID search form data response value  as 'body' will come in case form data as web design.
            List<EBillEnrollmentData.Token> tokens = enrollmentData.getEnrollmentDataContainer().getEBillEnrollmentData().getTokens();
            for (EBillEnrollmentData.Token token : tokens) {
                if (token.getTokenId().equalsIgnoreCase("body")) {
                    billEnrollmentType = BillPayType.EBillEnrollmentType.RESPONSIVE_PAGE;
                    break;
                }

            }
        }

        return billEnrollmentType;
    }

    /**
     * Creates a EBill Enrollment handler based on data.
     *
     * @param enrollmentData data the EBill Enrollment type is resolved from.
     * @param listener       receiver of the enrollment events.
     * @return handler for the resolved type, or null when the listener is null.
     */
    public static EBillEnrollmentView createHandler(BillPayEBillEnrollmentData enrollmentData, EBillEnrollmentListener listener) {

        EBillEnrollmentView handler = null;

        if (listener != null) {
            WeakReference<EBillEnrollmentListener> listenerRef = new WeakReference<>(listener);
            BillPayType.EBillEnrollmentType billPayType = resolveEnrollmentType(enrollmentData);
            if (billPayType == BillPayType.EBillEnrollmentType.DYNAMIC_FORM) {
                handler = new EBillEnrollmentForm(listenerRef);
            } else if (billPayType == BillPayType.EBillEnrollmentType.RESPONSIVE_PAGE) {
                handler = new EBillEnrollmentPage(listenerRef);
            }
        }

        return handler;
    }

}
