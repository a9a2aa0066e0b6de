package com.banking.bankinglibrary.viewmodel;

import com.banking.bankinglibrary.model.datacontainer.SRTConfigurationData;
import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionFrequencyCondition;

/**
 * A row of the scheduled transfers list: a transfer (ScheduledTransferViewModel) or a section
 * header. The type is the row's view type (a TransferUtils.ScheduleTransferType ordinal).
 */
public abstract class BaseTransferViewModel {

    public abstract String getId();

    public abstract int getType();

    public abstract void setShowRemove(boolean show);

    public abstract boolean isShowingRemove();

    public abstract boolean isMarkedForRemoval();

    public abstract String getTransferDate();

    public abstract String getToAccount();

    public abstract String getFromAccount();

    public abstract String getToAccountId();

    public abstract String getFromAccountId();

    public abstract SubscriptionFrequencyCondition.RepeatFrequency getFrequency();

    public abstract String getFrequencyText();

    public abstract String getMemoText();

    public abstract String getAmount();

    public abstract SRTConfigurationData getConfigData();

    public abstract String getRecipientId();
}
