/*
 * Holds one recipient's id, name and account type, all given to the constructor. They are exposed
 * through getters only, so a recipient cannot change after it is made. The id is the value lookups
 * compare when they search for a recipient's name.
 */
package com.banking.bankinglibrary.model.datacontainer.intraFI;

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer;

/**
 * A transfer recipient inside the FI (another member's account): its id, name and account type.
 */
public class IntraFIRecipientBaseDataContainer extends BaseDataContainer {
    private String id;
    private String intraFIRecipientName;
    private String accountType;

    public IntraFIRecipientBaseDataContainer(String id, String intraFIRecipientName, String accountType) {
        this.id = id;
        this.intraFIRecipientName = intraFIRecipientName;
        this.accountType = accountType;
    }

    public String getId() {
        return id;
    }

    public String getIntraFIRecipientName() {
        return intraFIRecipientName;
    }

    public String getAccountType() {
        return accountType;
    }
}
