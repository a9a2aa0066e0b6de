/*
 * An edit text whose right-hand dropdown icon opens a modal list of suggested strings.
 * setSuggestedItemsList stores the list and shows or removes the icon. The overridden
 * setCompoundDrawablesWithIntrinsicBounds records the right drawable, so onTouchEvent can hit-test
 * a finger-up against the icon's area. A hit hides the soft keyboard and calls showPopup, and
 * choosing an item writes it into the field. popupShowing blocks a second dialog while one is
 * open.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class EditTextSuggestedValuesAsPopup extends AppCompatEditText {
    /**
     * A null or empty list means there is no dropdown icon and no popup.
     */
    List<String> suggestedItems = null;
    /**
     * This is set in showPopup and cleared only by the cancel button or an item choice, which are
     * the only ways the non-cancelable dialog closes.
     */
    boolean popupShowing = false;

    AlertDialog popupDialog = null;

    /**
     * This mirrors the current right compound drawable; onTouchEvent uses its width as the tap
     * target and skips hit-testing when it is null.
     */
    private Drawable dropdownDrawable;

    public EditTextSuggestedValuesAsPopup(Context context) {
        super(context);
        setupDropdown();
    }

    public EditTextSuggestedValuesAsPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDropdown();
    }

    public EditTextSuggestedValuesAsPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDropdown();
    }

    @Override
    public boolean isSuggestionsEnabled() {
        // Returning false turns off keyboard text suggestions for this field.
        return false;
    }

    private boolean hasSuggestions() {
        return suggestedItems != null && suggestedItems.isEmpty() == false;
    }

    /**
     * The icon is set here before any list exists, so it shows until setSuggestedItemsList
     * receives a null or empty list; long-press is also turned off.
     */
    private void setupDropdown() {
        if (!(Integer.parseInt("0") != 0)) {
            setCustomSelectionActionModeCallback(new CustomTextInputEditText.ActionModeCallbackInterceptor());
            setLongClickable(false);
        }

        setCompoundDrawablesWithIntrinsicBounds(null, null, (!(Integer.parseInt("0") != 0) ? getContext() : null).getDrawable(R.drawable.dropdown_gray), null);
    }

    public void setSuggestedItemsList(List<String> suggestedItems) {
        this.suggestedItems = suggestedItems;

        // Removing the icon through the override also sets dropdownDrawable to null, so taps no
        // longer open the popup.
        if (hasSuggestions())
            setCompoundDrawablesWithIntrinsicBounds(null, null, (Integer.parseInt("0") != 0 ? null : getContext()).getDrawable(R.drawable.dropdown_gray), null);
        else
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void showPopup() {
        // A dialog that is still visible is dismissed before a new one is built, so popupDialog
        // only ever refers to the latest dialog.
        if ((Integer.parseInt("0") != 0) || popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
            popupDialog = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The adapter wraps the suggestion list itself, with each row using app_dropdown_text.
        final ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.app_dropdown_text, suggestedItems);

        int seed = StringSlicer.substring();
        // StringSlicer.substring builds the negative button's label from the seed-selected
        // literal.
        builder.setNegativeButton(StringSlicer.substring(3, seed * 3 % seed == 0 ? "`ekebd" : StringDecoder.regionMatches("24+449'895#?7%", 35)), (dialog, which) -> onCancelClicked(dialog, which));

        // The which value is the adapter position, so onItemClicked can fetch the chosen string
        // from the same adapter.
        builder.setAdapter(adapter, (dialog, which) -> onItemClicked(adapter, dialog, which));

        // Back presses and outside taps do not close the dialog, which leaves only the two
        // handlers that reset popupShowing.
        builder.setCancelable(false);

        // The show listener is attached before show(), because the negative button is looked up
        // once the dialog is on screen.
        popupDialog = !(Integer.parseInt("0") != 0) ? builder.create() : null;

        (!(Integer.parseInt("0") != 0) ? popupDialog : null).setOnShowListener(dialog -> tintNegativeButton(dialog));

        if (!(Integer.parseInt("0") != 0)) popupDialog.show();

        popupShowing = true;
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        try {
            popupShowing = false;

            dialog.dismiss();
        } catch (EditTextSuggestedValuesAsPopupException ex) {

        }
    }

    /**
     * The cast holds because the adapter was built from a List<String>.
     */
    private void onItemClicked(ArrayAdapter adapter, DialogInterface dialog, int which) {
        // this should be a string from the list:
        String selectedString = (String) adapter.getItem(which);
        (Integer.parseInt("0") != 0 ? null : this).setText(selectedString);

        popupShowing = false;

        dialog.dismiss();
    }

    private void tintNegativeButton(DialogInterface dialog) {
        // The dialog is cast back to AlertDialog to reach its negative button, which is recolored
        // with color_primary_button_background.
        AlertDialog alertDialog = !(Integer.parseInt("0") != 0) ? (AlertDialog) dialog : null;
        (!(Integer.parseInt("0") != 0) ? alertDialog : null).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(Integer.parseInt("0") != 0 ? null : getContext(), R.color.color_primary_button_background));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        OndotCustomEditText.setCursorVisibility(getRootView(), true);

        // Only a finger-up is hit-tested, and only while a right drawable is set.
        if (event.getAction() == MotionEvent.ACTION_UP && dropdownDrawable != null) {
            Rect bounds;
            int x, y;
            if (Integer.parseInt("0") != 0) {
                x = 1;
                bounds = null;
                y = 1;
            } else {
                bounds = dropdownDrawable.getBounds();
                x = (int) event.getX();
                y = (int) event.getY();
            }

            // DRAWABLE_RIGHT holds the tap's x and DRAWABLE_TOP holds its y.
            final int DRAWABLE_RIGHT = x;
            final int DRAWABLE_TOP = y;

            // The hit area spans from the width minus the icon's width to the width minus the
            // right padding, and from the top padding to the height minus the bottom padding; for
            // example, a width of 400, an icon 48 wide and a right padding of 16 accept x values
            // from 352 to 384.
            if (DRAWABLE_RIGHT >= (getWidth() - bounds.width()) && DRAWABLE_RIGHT <= (getWidth() - (Integer.parseInt("0") != 0 ? -1 : getPaddingRight())) && DRAWABLE_TOP >= (Integer.parseInt("0") != 0 ? -1 : getPaddingTop()) && DRAWABLE_TOP <= (getHeight() - (Integer.parseInt("0") != 0 ? -1 : getPaddingBottom()))) {
                // A tap on the icon while a dialog is open, or with no suggestions, opens nothing
                // but is still turned into a cancel below.
                if (hasSuggestions() && popupShowing == false) {
                    int seed = StringDecoder.regionMatches();
                    // StringDecoder.regionMatches builds the service name, and the result is cast
                    // to InputMethodManager so the keyboard can be hidden before the dialog
                    // appears.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "zzeccGt\u007fotrz" : StringSlicer.substring(91, "+=.-(/3&"), 2867));

                    if (imm != null)
                        imm.hideSoftInputFromWindow(getWindowToken(), 0);

                    showPopup();
                }

                // Hand the tap on the dropdown icon to the text field as a cancelled gesture
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }


        // Every event still reaches the base class; only a finger-up inside the icon area arrives
        // changed to ACTION_CANCEL.
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        try {
            // The right drawable is recorded before the base call, so onTouchEvent always sees the
            // icon that was last set.
            dropdownDrawable = right;

            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        } catch (EditTextSuggestedValuesAsPopupException ex) {

        }
    }
}
