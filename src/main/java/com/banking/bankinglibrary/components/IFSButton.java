package com.banking.bankinglibrary.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button; its style says whether it is the screen's main action (primary) or another
 * one (secondary).
 */
public class IFSButton extends AppCompatButton {

    /** The role of a button on its screen. */
    public enum ButtonStyle {
        PRIMARY,
        SECONDARY
    }

    private ButtonStyle buttonStyle = ButtonStyle.PRIMARY;

    public IFSButton(Context context) {
        super(context);
    }

    public IFSButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IFSButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ButtonStyle getButtonStyle() {
        return buttonStyle;
    }

    public void setButtonStyle(ButtonStyle buttonStyle) {
        this.buttonStyle = buttonStyle;
    }
}
