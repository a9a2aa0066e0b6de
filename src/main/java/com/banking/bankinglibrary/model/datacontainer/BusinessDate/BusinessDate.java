package com.banking.bankinglibrary.model.datacontainer.BusinessDate;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** One business date of a payment: the day it is sent and the day it is expected to arrive. */
@Root(name = "BusinessDate", strict = false)
public class BusinessDate {

    @Element(name = "PaymentDate", required = false)
    private Date paymentDate;

    @Element(name = "ExpectedDeliveryDate", required = false)
    private Date expectedDeliveryDate;

    public Date getPaymentDate() {
        return paymentDate;
    }

    public Date getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }
}
