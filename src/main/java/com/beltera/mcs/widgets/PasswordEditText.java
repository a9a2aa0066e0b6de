/*
 * Password field with a show/hide toggle drawable at its end. Construction disables the
 * text-selection actions and installs the "show" drawable. A tap released over that drawable
 * switches the field between masked and visible input, swaps the drawable label and cancels the
 * tap as a normal click. The drawable setter override keeps the stored end drawable, so a call
 * passing null never removes the toggle. Whether a new drawable is stored depends on an app-wide
 * boolean resource.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.utils.OnDotAppUtils;

public class PasswordEditText extends OndotCustomEditText {

    public PasswordEditText(Context context) {
		super(context);
        init();
	}

	public PasswordEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
        init();
	}

	public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
	}

	private void init() {
        // The parent installs its action-mode interceptor here and turns off long-press.
        this.setupTextActions();
        this.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                OnDotAppUtils.getShowHideDrawable(this.getResources().getString(R.string.show), this.getContext()),
                null);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
        // Every touch turns the cursor back on for each visible, enabled EditText in the whole
        // window's view tree.
        View currentView = this.getRootView();
        OndotCustomEditText.setCursorVisibility(currentView, true);

		// Toggling happens only on release, once per tap.
		if (event.getAction() == MotionEvent.ACTION_UP) {
            // Toggle password visibility when the end drawable is tapped
            if (this.endDrawable != null) {
                // Hit test: x must lie between the width minus the drawable width and the width
                // minus the right padding, and y must lie within the top and bottom padding. For
                // example, a width of 600, a drawable of 48 and right padding of 16 accept x from
                // 552 to 584.
                Rect bounds = this.endDrawable.getBounds();
                final int x = (int) event.getX();
                final int y = (int) event.getY();

                if (x >= (this.getWidth() - bounds.width()) && x <= (this.getWidth() - this.getPaddingRight())
                        && y >= this.getPaddingTop() && y <= (this.getHeight() - this.getPaddingBottom()) ) {
                    // Check current selected mode and update view
                    if (this.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                            || this.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        // The field is currently masked, either as the bare password variation or
                        // combined with the text class. Removing the transformation and switching
                        // to the visible-password variation reveals the text, and the drawable
                        // then reads "hide".
                        if (Integer.parseInt("0") == 0) {
                            this.setTransformationMethod(null);
                            this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        }
                        this.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                OnDotAppUtils.getShowHideDrawable((Integer.parseInt("0") != 0 ? null : this.getResources()).getString(R.string.hide), this.getContext()),
                                null);
                    } else {
                        // Any other input type, including visible password, is masked again and
                        // the drawable reads "show".
                        if (Integer.parseInt("0") == 0) {
                            this.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        }
                        this.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                OnDotAppUtils.getShowHideDrawable((Integer.parseInt("0") != 0 ? null : this.getResources()).getString(R.string.show), this.getContext()),
                                null);
                    }

                    // Cancel single click event
                    event.setAction(MotionEvent.ACTION_CANCEL);

                    // Move cursor back to end
                    this.setSelection(this.getText().length());
                }
            }
		}

		// After a toggle hit, the superclass receives the event as ACTION_CANCEL, so the tap does
		// not also act as a normal click, and the cursor has already been moved to the end of the
		// text.
		return super.onTouchEvent(event);
	}

    /** Override default function to prevent drawable from resetting */
    Drawable endDrawable;

    /**
     * A right drawable is stored only when it is non-null and the resource flag is on; otherwise
     * the previously stored one, possibly null, is reused. With the flag off, endDrawable stays
     * null, no toggle shows and onTouchEvent skips the hit test.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (right != null) {
            if (MCSApplicationInstance.getInstance().getResources().getBoolean(R.bool.app_global_passwordViewSwitcher_enabled)) {
                endDrawable = right;
            }
        }

        super.setCompoundDrawablesWithIntrinsicBounds(left, top, endDrawable, bottom);
    }
}
