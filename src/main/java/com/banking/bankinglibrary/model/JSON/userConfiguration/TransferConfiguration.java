package com.banking.bankinglibrary.model.JSON.userConfiguration;

import com.banking.bankinglibrary.model.JSON.LocalizationLabel;

/**
 * The user configuration's section for transfers: the FI's message shown when a transfer was
 * scheduled (none by default).
 */
public class TransferConfiguration implements FeatureConfiguration {
    private LocalizationLabel successMessage = new LocalizationLabel();

    public LocalizationLabel getSuccessMessage() {
        return successMessage;
    }
}
