package com.beltera.mcs.dcs.cardissuance.views.fragment.dynamicform;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;

/**
 * Lets the screen reader name an application form field by its field name, also when the field
 * already holds text and the hint is not shown.
 */
public class FieldAccessibilityDelegate extends View.AccessibilityDelegate {

    private final DynamicFormFragment fragment;
    private final DynamicFormResponse.InputField field;

    public FieldAccessibilityDelegate(DynamicFormFragment fragment, DynamicFormResponse.InputField field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (fragment.isAdded() && field.getFieldName() != null) {
            info.setHintText(field.getFieldName());
        }
    }
}
