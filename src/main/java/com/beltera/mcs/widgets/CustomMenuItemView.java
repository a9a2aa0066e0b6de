/*
 * A menu row made of an icon and a label, inflated from a layout into this ConstraintLayout. All
 * constructors reach init, which inflates the layout, finds the label and icon children and
 * applies the menu_icon and menu_label attributes. It then sets the row to full width with wrapped
 * height. setIcon and setLabel let callers change the row afterwards.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltera.mcs.R;

public class CustomMenuItemView extends ConstraintLayout {
    public CustomMenuItemView(Context context) {
        // Null attributes make readAttributes return early, so the row starts with no icon or
        // label applied.
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater 
        inflater = LayoutInflater.from(context); 
        // Attached with this view as root, so the layout's children become children of this row.
        inflater.inflate(R.layout.layout_menu_item, this, true); 
        // Must follow inflation, because the child lookups need the inflated views to exist.
        bindViews();
        readAttributes(attrs);

        // Replaces any layout params set before this point with full width and content-wrapping
        // height.
        ConstraintLayout.LayoutParams params =
                new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    public CustomMenuItemView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor, which runs init.
        this(context, attrs, -1);
    }

    public CustomMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private TextView labelView;
    private ImageView iconView;

    private void bindViews() {
        try {
            labelView = this.findViewById(R.id.card_options_text);
            iconView = this.findViewById(R.id.ondotBrandedNormalImageView);
        } catch (CustomMenuItemViewException pe) {
        }
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs == null) return;
        // Obtain a typed array of attributes
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomMenuItemView);
        // Extract custom attributes
        Drawable icon = typedArray.getDrawable(R.styleable.CustomMenuItemView_menu_icon);
        String label = typedArray.getString(R.styleable.CustomMenuItemView_menu_label);
        // Set values to UI elements
        setIcon(icon);
        setLabel(label);
        // TypedArray objects are shared and must be recycled.
        typedArray.recycle();
    }

    public void setIcon(Drawable icon) {
        try {
            iconView.setImageDrawable(icon);
        } catch (CustomMenuItemViewException pe) {
        }
    }

    public void setLabel(String label) {
        // A null label leaves the current text unchanged; setIcon has no such check, so a null
        // icon clears the image.
        if(label==null) return;
        try {
            labelView.setText(label);
        } catch (CustomMenuItemViewException pe) {
        }
    }
}
