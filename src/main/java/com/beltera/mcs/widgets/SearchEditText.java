/*
 * Search text field that reports taps on its right-hand icon to the hosting context. The
 * setCompoundDrawablesWithIntrinsicBounds override records the right drawable. onTouchEvent then
 * uses that drawable's bounds to decide whether a lifted touch hit it, calling searchIconClicked
 * before cancelling the event. Every constructor turns off long-click and routes selection through
 * an intercepting callback, and suggestions are always reported as disabled.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.interfaces.SearchClickListner;

public class SearchEditText extends AppCompatEditText
{
    SearchClickListner searchClickListener;
    Drawable searchIcon;
    Rect searchIconBounds;

    public SearchEditText( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        // Only this constructor casts the context to SearchClickListner, so it throws
        // ClassCastException if the host does not implement it; the other two constructors leave
        // the listener null.
        searchClickListener = (SearchClickListner)context;
        configureInput();
    }

    public SearchEditText( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        configureInput();
    }

    public SearchEditText(Context context) {
        super(context);
        configureInput();
    }

    private void configureInput()
    {
        try
        {
            // Selection action mode goes through the callback from CustomTextInputEditText; any
            // exception here is ignored so construction still completes.
            setCustomSelectionActionModeCallback( new CustomTextInputEditText.ActionModeCallbackInterceptor() );
            setLongClickable( false );
        }
        catch ( Exception e )
        {
        }
    }

    @Override
    public boolean isSuggestionsEnabled()
    {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // The icon is known only once a non-null right drawable has been set through the
            // override below; until then every touch passes straight through.
            if (searchIcon != null)
            {
                searchIconBounds = searchIcon.getBounds();

                // The hit zone runs from the icon's width left of getWidth() to the right padding.
                // With getWidth() 500, an icon 48 wide and padding 16, x from 452 to 484 counts.
                final int x = (int)event.getX();
                final int y = (int)event.getY();

                //check to make sure the touch event was within the bounds of the drawable
                if (x >= (getWidth() - searchIconBounds.width()) && x <= (getWidth() - getPaddingRight()) && y >= getPaddingTop()
                        && y <= (getHeight() - getPaddingBottom()))
                {
                    searchClickListener.searchIconClicked();
                    //cancel the touch so it is not handled as a regular tap
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top,
                                                        Drawable right, Drawable bottom)
    {
        // A null right drawable does not clear the stored icon, so the earlier icon's bounds keep
        // governing the hit test.
        if (right != null)
        {
            this.searchIcon = right;
        }

        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
