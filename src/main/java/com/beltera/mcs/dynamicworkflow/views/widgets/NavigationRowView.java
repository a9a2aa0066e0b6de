/*
 * Shows a tappable navigation row with one label. Tapping anywhere on the inflated `layout_parent`
 * calls the registered listener with this view and its navigation type. The row reports no form
 * value.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.NavigationType;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.NavigationRowField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnNavigationViewClickListener;

import org.apache.commons.lang3.StringUtils;

public class NavigationRowView extends LinearLayout implements NavigationRowField, View.OnClickListener {
    private TextView labelView;
    /**
     * No method here changes this value, so each click reports this default type.
     */
    private NavigationType navigationType = NavigationType.NAVIGATION_TYPE_MANAGE_FUNDING_ACCOUNT;
    private OnNavigationViewClickListener clickListener;

    public NavigationRowView(Context context) {
        super(context);
        initView(context);
    }

    public NavigationRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NavigationRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.row_navigation_item, this);
        // The listener sits on the inflated parent layout, so the whole row responds to taps.
        findViewById(R.id.layout_parent).setOnClickListener(this);
        labelView = (TextView) view.findViewById(R.id.labe1);
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public void setValue(Object value) {
        // Only non-empty strings replace the label, and any other input leaves the current text
        // unchanged.
        if (!(value instanceof String)) return;

        String labelText = (String) value;
        if (StringUtils.isEmpty(labelText)) return;
        labelView.setText(labelText);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // Taps made before a listener is set are silently ignored.
        if (clickListener != null) {
            clickListener.onLinkClick(this, navigationType, null);
        }
    }

    @Override
    public void setItemClickListener(OnNavigationViewClickListener listener) {
        this.clickListener = listener;
    }
}
