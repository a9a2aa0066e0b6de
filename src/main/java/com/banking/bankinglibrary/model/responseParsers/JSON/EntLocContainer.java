package com.banking.bankinglibrary.model.responseParsers.JSON;

import java.util.List;

/**
 * The reply to TINAccountsRequest as read by TinAccountsParser: the business user's accounts,
 * each an entitled location (a TIN account).
 */
public class EntLocContainer {
    public List<EntLoc> accounts;

    /** One TIN account of the reply; flags the reply leaves out are null. */
    public static class EntLoc {
        public String productId;
        public String productGroupMethodCode;
        public Boolean isPrimaryProduct;
        public Boolean isOnBoarded;
        public Boolean isOnBoardingInProgress;
        public Boolean isTagged;
        public String productUserGuid;
        public String locationName;
    }
}
