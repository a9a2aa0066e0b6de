package com.beltera.mcs.adapters;

/**
 * One merchant or transaction control of a card as the controls list shows it: its bit in the
 * card's control bitmap, label and description, whether it is on, can be changed, and whether its
 * description shows on one line.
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

    /** The position of the control's bit in the bitmap sent to the server. */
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
