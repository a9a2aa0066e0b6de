/*
 * A horizontal, focusable list row inflated from row_preference_list, with a leading icon, a
 * title, an optional subtitle and a trailing chevron. Values can come from ControlsListItem XML
 * attributes, read once while the row is built, or from the public setters afterwards. setIcon and
 * setIconAsEnabled tint the icon with the app icon color, and setIconAsDisabled tints it with the
 * disabled color.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;

import androidx.core.content.ContextCompat;

public class ControlsListItem extends LinearLayout {
    private TextView subTitle;
    private ImageView chevronIcon;
    private ImageView icon;
    private TextView title;

    public ControlsListItem(Context context) {
        this(context, null);
    }

    public ControlsListItem(Context context, AttributeSet attributeSet) {
        // Every constructor ends in the three-argument one, so initView runs exactly once per
        // instance.
        this(context, attributeSet, -1);
    }

    public ControlsListItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this row, so the lookups below search its new
        // children.
        View view = inflater.inflate(R.layout.row_preference_list, this, true);
        icon = (ImageView) view.findViewById(R.id.icon);
        chevronIcon = (ImageView) view.findViewById(R.id.chevron_icon);
        title = (TextView) view.findViewById(R.id.title);
        subTitle = (TextView) view.findViewById(R.id.description);
        setFocusable(true);
        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so the row is announced as one unit.
        setImportantForAccessibility(1);
        // 16 is Gravity.CENTER_VERTICAL; the 0 passed to setOrientation below is HORIZONTAL.
        setGravity(16);
        Resources resources = context.getResources();
        int padding = resources.getDimensionPixelSize(R.dimen.dim_16dp);
        setPadding(padding, padding, padding, padding);
        setOrientation(0);
        if (attributeSet != null) {
            Resources.Theme theme = context.getTheme();
            TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, R.styleable.ControlsListItem, 0, 0);
            // -1 marks an unset attribute, and in that case the icon setter is skipped.
            int iconRes = typedArray.getResourceId(R.styleable.ControlsListItem_icon, -1);
            if (iconRes != -1) {
                setIcon(iconRes);
            }
            String string = typedArray.getString(R.styleable.ControlsListItem_title);
            if (!TextUtils.isEmpty(string)) {
                setTitle(string);
            }
            String string2 = typedArray.getString(R.styleable.ControlsListItem_subTitle);
            // The subtitle is passed on unchecked because setSubTitle ignores null or empty text
            // itself.
            setSubTitle(string2);
            int chevronRes = typedArray.getResourceId(R.styleable.ControlsListItem_chevronIcon, -1);
            if (chevronRes != -1) {
                setChevronIcon(chevronRes);
            }
            // The TypedArray must not be read after recycle, so this comes after every attribute
            // has been read.
            typedArray.recycle();
        }
    }

    public void setChevronIcon(int resId) {
        try {
            this.chevronIcon.setImageResource(resId);
        } catch (NullPointerException e) {
        }
    }

    public void setIcon(int resId) {
        this.icon.setImageResource(resId);
        this.icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Only the tint changes and the image stays the same; setIconAsEnabled restores the color that
     * setIcon applies.
     */
    public void setIconAsDisabled() {
        this.icon.setColorFilter(getContext().getColor(R.color.color_preference_disabled_icon), PorterDuff.Mode.SRC_IN);
    }

    public void setIconAsEnabled() {
        this.icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
    }

    public void setSubTitle(String text) {
        // Null or empty text leaves the subtitle's visibility and text as they were, so this never
        // hides it.
        if (!TextUtils.isEmpty(text)) {
            this.subTitle.setVisibility(0);
            this.subTitle.setText(text);
        }
    }

    public void setTitle(String text) {
        try {
            this.title.setText(text);
        } catch (NullPointerException e) {
        }
    }
}
