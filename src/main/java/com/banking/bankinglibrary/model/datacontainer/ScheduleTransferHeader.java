/*
 * Stands in the scheduled transfers list as a row that carries only a section type and no
 * transfer. Every transfer getter returns null, so code that reads transfer fields from a header
 * row gets null. equals() and hashCode() ignore the type, while getId() includes it.
 */
package com.banking.bankinglibrary.model.datacontainer;

import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionFrequencyCondition;
import com.banking.bankinglibrary.utils.TransferUtils;
import com.banking.bankinglibrary.viewmodel.BaseTransferViewModel;

/**
 * A section header row ("Active" or "Expired") of the scheduled transfers list; its type is an
 * ACTIVE_HEADER or EXPIRED_HEADER ordinal. Every header equals every other, so a fresh header
 * finds one already in a list.
 */
public class ScheduleTransferHeader extends BaseTransferViewModel {

    private int type = TransferUtils.ScheduleTransferType.ACTIVE_HEADER.ordinal();

    @Override
    public String getId() {
        // The id is built from the stored ordinal: an ordinal of 1 gives "header-1". This keeps
        // the two section headers' ids apart even though they compare equal.
        return "header-" + type;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setShowRemove(boolean show) {
    }

    @Override
    public boolean isShowingRemove() {
        return false;
    }

    @Override
    public boolean isMarkedForRemoval() {
        return false;
    }

    @Override
    public String getTransferDate() {
        return null;
    }

    @Override
    public String getToAccount() {
        return null;
    }

    @Override
    public String getFromAccount() {
        return null;
    }

    @Override
    public String getToAccountId() {
        return null;
    }

    @Override
    public String getFromAccountId() {
        return null;
    }

    @Override
    public SubscriptionFrequencyCondition.RepeatFrequency getFrequency() {
        return null;
    }

    @Override
    public String getFrequencyText() {
        return null;
    }

    @Override
    public String getMemoText() {
        return null;
    }

    @Override
    public String getAmount() {
        return null;
    }

    @Override
    public SRTConfigurationData getConfigData() {
        return null;
    }

    @Override
    public String getRecipientId() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        // The type is not compared, so an Active header and an Expired header are equal. An
        // equals-based lookup such as indexOf matches the first header in the list, whatever its
        // section. hashCode below returns one constant to stay consistent with this.
        return other instanceof ScheduleTransferHeader;
    }

    @Override
    public int hashCode() {
        return ScheduleTransferHeader.class.hashCode();
    }
}
