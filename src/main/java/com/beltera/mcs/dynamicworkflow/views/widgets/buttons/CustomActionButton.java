/*
 * A themed text button that ends a workflow screen: when tapped, it hands itself and its direction
 * to a listener. The constructor registers the button as its own click listener, so a listener set
 * later through setButtonActionListener still gets taps. The type stays positive until
 * setActionButtonType changes it.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;

/**
 * A text button of a workflow screen, styled by the given theme, that tells its listener which
 * way it goes when tapped.
 */
public class CustomActionButton extends AppCompatButton implements FormActionButton, View.OnClickListener {

    private FormActionButtonType actionButtonType = FormActionButtonType.POSITIVE;
    private ButtonActionListener actionListener;

    public CustomActionButton(Context context, int themeResId) {
        // Wrapping the context with themeResId is what gives the button its style.
        super(new ContextThemeWrapper(context, themeResId));
        setOnClickListener(this);
    }

    @Override
    public FormActionButtonType getActionButtonType() {
        return actionButtonType;
    }

    public void setActionButtonType(FormActionButtonType actionButtonType) {
        this.actionButtonType = actionButtonType;
    }

    public void setButtonActionListener(ButtonActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // Taps made before a listener is set are dropped.
        if (actionListener != null) {
            actionListener.onActionButtonClicked(view, actionButtonType);
        }
    }
}
