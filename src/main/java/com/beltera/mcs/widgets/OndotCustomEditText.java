package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * EditText that never offers suggestions and turns hover events into touches while touch
 * exploration is on.
 */
public class OndotCustomEditText extends AppCompatEditText {

    public OndotCustomEditText(Context context) {
        super(context);
    }

    public OndotCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OndotCustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the cursor visibility for all the edit texts nested inside the specified container recursively.
     *
     * @param view The root container view inside which all the edit texts are to be found.
     * @param cursorVisible Whether the cursor is to be visible or not.
     */
    public static void setCursorVisibility(View view, boolean cursorVisible) {
        // Walks the whole view tree. Only visible, enabled edit texts change; other leaf views are
        // ignored.
        try {
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                if (editText.getVisibility() == View.VISIBLE && editText.isEnabled()) {
                    editText.setCursorVisible(cursorVisible);
                }
            } else if (view instanceof ViewGroup) {

                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                    setCursorVisibility(((ViewGroup) view).getChildAt(i), cursorVisible);
                }
            }
        } catch (OndotCustomEditText$IOException ex) {}
    }

    public void setupTextActions() {
        try {
            // Long-click is turned off along with installing the interceptor, so a long press does
            // not start selection handling.
            this.setCustomSelectionActionModeCallback(new CustomTextInputEditText.ActionModeCallbackInterceptor());
            this.setLongClickable(false);
        } catch (OndotCustomEditText$IOException ex) {}
    }

    /**
     * Disable enforced "Suggestions" into EditText
     */
    @Override
    public boolean isSuggestionsEnabled() {
        // Returning false keeps the suggestion popup off whatever input type flags are set.
        return false;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // If touch exploration is enabled, transform hover events to touch events.
        Context context = getContext();
        int key = StringDecoder.regionMatches();
        String encoded = key * 3 % key == 0 ? "%&%\";:#)%!';)" : StringSlicer.substring(40, "\ud835\ude2a");
        AccessibilityManager manager =
            (AccessibilityManager) context.getSystemService(StringDecoder.regionMatches(encoded, 100));
        // The event is changed in place, so onTouchEvent receives down, move or up instead of a
        // hover. Other hover actions pass through unchanged.
        if (manager.isTouchExplorationEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    event.setAction(MotionEvent.ACTION_DOWN);
                    break;
                case MotionEvent.ACTION_HOVER_MOVE:
                    event.setAction(MotionEvent.ACTION_MOVE);
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    event.setAction(MotionEvent.ACTION_UP);
                    break;
            }
            return onTouchEvent(event);
        }
        // With touch exploration off, hovers go to the default hover handling.
        return super.onHoverEvent(event);
    }

}
