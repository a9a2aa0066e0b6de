package com.beltera.mcs.views.usermgmt;

/**
 * One password guideline: its label, the pattern a new password must match (none for a heading),
 * whether it is a checkable item and whether the typed password matches it.
 */
public class GuideLine {
    private String displayLabel;
    private String regex;
    private boolean selectable;
    private boolean regexSatisfied;

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isRegexSatisfied() {
        return regexSatisfied;
    }

    public void setRegexSatisfied(boolean regexSatisfied) {
        this.regexSatisfied = regexSatisfied;
    }

}
