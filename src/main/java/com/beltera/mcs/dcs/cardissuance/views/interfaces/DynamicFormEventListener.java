package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;

/**
 * Told when the user picks a choice or changes the text of a dynamic form field.
 */
public interface DynamicFormEventListener {

    void onItemSelected(String value, DynamicFormResponse.InputField inputField);

    void onTextChanged(String value, DynamicFormResponse.InputField inputField);
}
