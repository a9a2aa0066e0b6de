/*
 * Numeric password field whose trailing icon switches the digits between masked and plain. Each
 * constructor runs the parent setup and then setupPasswordToggle. Later, onTouchEvent uses
 * endDrawable, inherited from the parent, to find the icon area. A lifted touch inside that area
 * swaps both the input type and the icon drawable. A touch outside the icon, or any action other
 * than lift, goes straight to the parent handler.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.OnDotAppUtils;

public class PasswordEditTextNumeric extends PasswordEditText {

    public PasswordEditTextNumeric(Context context, AttributeSet attrs)
    {
        super (context, attrs);
        setupPasswordToggle();
    }

    public PasswordEditTextNumeric(Context context, AttributeSet attrs, int defStyle)
    {
        super (context, attrs, defStyle);
        setupPasswordToggle();
    }

    public PasswordEditTextNumeric(Context context)
    {
        super(context);
        setupPasswordToggle();
    }

    private void setupPasswordToggle()
    {
        // Every constructor reaches this inherited text-action setup, so all three entry points
        // configure the field the same way.
        setupTextActions();
        OnDotAppUtils.getShowHideDrawable(getContext().getResources().getString(R.string.show), getContext());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Cursor visibility is turned on for the root view on every touch, before the action type
        // is checked.
        OndotCustomEditText.setCursorVisibility(getRootView(), true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (endDrawable != null) {
                Rect bounds = endDrawable.getBounds();

                // Hit zone example: with width 600, an icon 40 wide and right padding 20, x from
                // 560 to 580 counts; y must lie between the top and bottom padding.
                final int x = (int)event.getX();
                final int y = (int)event.getY();

                //check to make sure the touch event was within the bounds of the drawable
                if (x >= (getWidth()-bounds.width())  && x <= (getWidth()-getPaddingRight()) && y >= getPaddingTop()
                        && y <= (getHeight()-getPaddingBottom())) {

                    // The bare password variation and number-class-plus-password both count as
                    // currently masked. Any other type, including the plain TYPE_CLASS_NUMBER set
                    // by the first branch, falls to default and is masked again, so successive
                    // taps alternate.
                    switch (getInputType()) {

                        case InputType.TYPE_NUMBER_VARIATION_PASSWORD:
                        case InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD:

                            //remove transformation method so password is visible
                            setTransformationMethod(null);

                            // Plain number class keeps the numeric keypad while the digits show,
                            // and the icon switches to the hide label.
                            setInputType(InputType.TYPE_CLASS_NUMBER);

                            setCompoundDrawablesWithIntrinsicBounds(null,
                                    null, OnDotAppUtils.getShowHideDrawable(getContext().getResources().getString(R.string.hide),
                                            getContext()), null);
                            break;

                        default:

                            //apply transformation method so password is hidden
                            setTransformationMethod(PasswordTransformationMethod.getInstance());

                            // Restores the masked numeric type and pairs it with the show label,
                            // the opposite of the first branch.
                            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

                            setCompoundDrawablesWithIntrinsicBounds(null,
                                    null, OnDotAppUtils.getShowHideDrawable(getContext().getResources().getString(R.string.show),
                                            getContext()), null);
                    }

                    //cancel the touch so it is not handled as a regular tap
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }

            }
        }

        // Every event reaches the parent handler; when the icon was hit it arrives there as
        // ACTION_CANCEL.
        return super.onTouchEvent(event);
    }

}
