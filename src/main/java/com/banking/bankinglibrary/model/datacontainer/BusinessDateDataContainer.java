/*
 * Parses business dates from a Simple XML "Success" response. Once parsing commits, it indexes
 * them by the epoch milliseconds of whichever date matters in the current date mode.
 */
package com.banking.bankinglibrary.model.datacontainer;

import com.banking.bankinglibrary.model.datacontainer.BusinessDate.BusinessDate;
import com.banking.bankinglibrary.utils.DateModeUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

/**
 * Container to hold a list of business dates.
 */
@Root(name = "Success", strict = false)
public class BusinessDateDataContainer extends BaseDataContainer {

    @ElementList(name = "BusinessDates", required = false)
    private ArrayList<BusinessDate> mBusinessDates = new ArrayList<>();

    /**
     * The TreeMap keeps keys in ascending time order. When two dates share a key, only the later
     * one in the list remains.
     */
    private Map<Long, BusinessDate> mBusinessDateMap = new TreeMap<>();

    /**
     * SEND_ON keys each entry by payment date and DELIVER_BY by expected delivery date; the mode
     * is read from DateModeUtils at build time. A mode that matches neither case adds nothing.
     */
    private void addBusinessDate(BusinessDate businessDate) {
        switch (DateModeUtils.getDateMode()) {
            case SEND_ON:
                mBusinessDateMap.put(businessDate.getPaymentDate().getTime(), businessDate);
                break;
            case DELIVER_BY:
                mBusinessDateMap.put(businessDate.getExpectedDeliveryDate().getTime(), businessDate);
                break;
        }
    }

    @Commit
    private void build() {
        for (BusinessDate businessDate : mBusinessDates) {
            addBusinessDate(businessDate);
        }
    }

    /**
     * Returns the live map itself rather than a list; it stays empty until build has run.
     */
    public Map<Long, BusinessDate> getBusinessDateList() {
        return mBusinessDateMap;
    }

}
