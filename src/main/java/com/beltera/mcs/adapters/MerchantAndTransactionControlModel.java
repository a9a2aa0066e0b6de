package com.beltera.mcs.adapters;

/**
 * One merchant or transaction type control of the controls lists: the bit it stands for in the
 * card's policy bitmap, its label and description, whether it is on and enabled, and whether its
 * description is shown on one line (collapsed) or in full.
 */
public class MerchantAndTransactionControlModel {

    private final int bitPosition;
    private final String displayLabel;
    private final String displayDesc;
    private boolean checked;
    private boolean enabled = true;
    private boolean singleLine = true;

    public MerchantAndTransactionControlModel(int bitPosition, String displayLabel, String displayDesc) {
        this.bitPosition = bitPosition;
        this.displayLabel = displayLabel;
        this.displayDesc = displayDesc;
    }

    public int getBitPosition() {
        return bitPosition;
    }

    /** The same bit position, under the name the merchant controls page reads it by. */
    public int getBitmapPosition() {
        return bitPosition;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public String getDisplayDesc() {
        return displayDesc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
