/*
 * Immutable value holding one push button option: every field is final and set once by the
 * constructor, and the getters return the fields unchanged.
 */
package com.beltera.mcs.push.actions;

/** One option of an actionable push message, as {@link ActionablePushActionMapper} reads it. */
public class PushButtonAction {

    private final String action;
    private final String title;
    private final String buttonText;
    private final String subtitle;
    private final String category;
    private final boolean canSendLocation;

    /**
     * Five String parameters sit side by side, so passing them in the wrong order compiles without
     * error; keep calls in action, title, buttonText, subtitle, category order.
     */
    public PushButtonAction(String action, String title, String buttonText, String subtitle, String category,
                            boolean canSendLocation) {
        this.action = action;
        this.title = title;
        this.buttonText = buttonText;
        this.subtitle = subtitle;
        this.category = category;
        this.canSendLocation = canSendLocation;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCategory() {
        return category;
    }

    public boolean canSendLocation() {
        return canSendLocation;
    }
}
