package com.banking.bankinglibrary.model.datacontainer.intraFI;

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's recipients inside the FI, as the session keeps them under this class's name.
 */
public class IntraFIRecipientsDataContainer extends BaseDataContainer {
    private final List<IntraFIRecipientBaseDataContainer> recipients = new ArrayList<>();

    public List<IntraFIRecipientBaseDataContainer> getRecipients() {
        return recipients;
    }
}
