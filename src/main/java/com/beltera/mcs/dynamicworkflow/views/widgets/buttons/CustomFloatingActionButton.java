/*
 * Defines a floating action button that styles itself in every constructor and reports clicks to a
 * ButtonActionListener as a POSITIVE form action. It listens to its own clicks and passes the
 * click together with its fixed button type to the listener set through setButtonActionListener.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import androidx.core.content.ContextCompat;

public class CustomFloatingActionButton extends FloatingActionButton implements FormActionButton, View.OnClickListener {

    private ButtonActionListener actionListener;

    public CustomFloatingActionButton(Context context) {
        super(context);
        setupButton(context);
    }

    public CustomFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupButton(context);
    }

    public CustomFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupButton(context);
    }

    private void setupButton(Context context) {

        // The tint list is applied first. Then, if a background drawable exists, it is tinted
        // again with the primary button colour.
        this.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.fab_background_color));
        this.setElevation(getContext().getResources().getDimension(R.dimen.dim_6dp));
        this.setSize(FloatingActionButton.SIZE_AUTO);
        this.setImageResource(R.drawable.save_action_icon);
        if(this.getBackground()!=null){
            this.getBackground().setTint(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));
        }

        // Registering itself as the click listener means an outside setOnClickListener call would
        // replace this forwarding.
        this.setOnClickListener(this);
    }

    @Override
    public FormActionButtonType getActionButtonType() {
        return FormActionButtonType.POSITIVE;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // Clicks made before a listener is set are dropped without effect.
        if (actionListener != null) {
            actionListener.onActionButtonClicked(view, getActionButtonType());
        }
    }

    public void setButtonActionListener(ButtonActionListener actionListener) {
        try {
            this.actionListener = actionListener;
        } catch (ActionButtonNullPointerException ex){}
    }
}
