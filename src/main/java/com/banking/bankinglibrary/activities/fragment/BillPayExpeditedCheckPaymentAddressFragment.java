/*
 * Collects a mailing address and phone number for an expedited check payment, keeps them in one
 * ExpeditedCheckPaymentAddress model, and returns that model to the launching activity. The model
 * is loaded from the saved state bundle, or on first creation from the launching intent's extra,
 * and it is saved back under the same key. bindViews then fills the inputs from it and attaches
 * watchers that copy every edit into the model. Focus-loss listeners check one field at a time.
 * The done button checks all fields in order and, only if they pass, returns the model with
 * RESULT_OK. bindViews reads rootView, so onCreateView must have run before onActivityCreated.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Filter;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.model.beans.ExpeditedCheckPaymentAddress;
import com.banking.bankinglibrary.utils.AppDataStore;
import com.banking.bankinglibrary.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.regex.Pattern;

public class BillPayExpeditedCheckPaymentAddressFragment extends BaseScreenFragment {
    public TextInputLayout line1Layout;
    public TextInputLayout line2Layout;
    public TextInputLayout cityLayout;
    public TextInputLayout stateLayout;
    public TextInputLayout zipLayout;
    public TextInputLayout phoneLayout;
    public TextInputEditText line1Input;
    public TextInputEditText line2Input;
    public TextInputEditText cityInput;
    public AutoCompleteTextView stateInput;
    public TextInputEditText zipInput;
    public TextInputEditText phoneInput;
    public Button doneButton;
    /**
     * The single source of truth for the form: text watchers write into it, and validateField
     * reads from it rather than from the views. It is replaced in onActivityCreated by a restored
     * or passed-in instance.
     */
    public ExpeditedCheckPaymentAddress address = new ExpeditedCheckPaymentAddress();

    public View.OnClickListener onDoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The && chain in validateForm stops at the first failing field. Only that field gets
            // an error shown, and fields after it keep whatever error state they already had.
            if (isFormValid(BillPayExpeditedCheckPaymentAddressFragment.this)) {
                Intent intent = new Intent();
                intent.putExtra("KEY_EXPEDITED_CHECK_PAYMENT_ADDRESS",
                        getAddress(BillPayExpeditedCheckPaymentAddressFragment.this));
                getActivity().setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    };

    public View.OnClickListener onDropDownClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The state input is made non-focusable in bindViews, so a tap on it only opens the
            // list through this click handler.
            if (v instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) v).showDropDown();
            }
        }
    };

    @Override
    public boolean onKeyDownEvent(int keyCode, KeyEvent event) {
        // The back key finishes the screen without putting a result here. The check uses the
        // event's key code rather than the keyCode parameter.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDownEvent(keyCode, event);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first creation the model comes from the intent. On recreation the saved bundle wins,
        // so edits made before a rotation survive. If neither holds the key, the empty model built
        // at field initialisation stays.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("KEY_EXPEDITED_CHECK_PAYMENT_ADDRESS")) {
                address = intent.getParcelableExtra("KEY_EXPEDITED_CHECK_PAYMENT_ADDRESS");
            }
        } else {
            if (savedInstanceState.containsKey("KEY_EXPEDITED_CHECK_PAYMENT_ADDRESS")) {
                address = savedInstanceState.getParcelable("KEY_EXPEDITED_CHECK_PAYMENT_ADDRESS");
            }
        }
        // Must run after the model is restored so that the inputs are prefilled from the right
        // instance.
        bindViews(rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = wrapLayoutInflater(inflater);
        rootView = inflater.inflate(R.layout.bill_pay_expedited_check_payment_address_fragment_layout, container,
                false);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the live model, including any partly typed values, so onActivityCreated can
        // restore it after recreation.
        savedInstanceState.putParcelable("KEY_EXPEDITED_CHECK_PAYMENT_ADDRESS", address);
    }

    public final void bindViews(View rootView) {
        line1Layout = rootView.findViewById(R.id.overnight_check_address_line1_layout);
        line1Input = rootView.findViewById(R.id.overnight_check_address_line1);
        line1Input.addTextChangedListener(new AddressTextWatcher(R.id.overnight_check_address_line1));
        line1Input.setOnFocusChangeListener(new FocusValidationListener(R.id.overnight_check_address_line1));
        // The watcher is attached before setText, so prefilling fires it and writes the same value
        // back into the model.
        if (!TextUtils.isEmpty(address.getAddress1())) {
            line1Input.setText(address.getAddress1());
        }

        line2Layout = rootView.findViewById(R.id.overnight_check_address_line2_layout);
        line2Input = rootView.findViewById(R.id.overnight_check_address_line2);
        line2Input.addTextChangedListener(new AddressTextWatcher(R.id.overnight_check_address_line2));
        line2Input.setOnFocusChangeListener(new FocusValidationListener(R.id.overnight_check_address_line2));
        if (!TextUtils.isEmpty(address.getAddress2())) {
            line2Input.setText(address.getAddress2());
        }

        cityLayout = rootView.findViewById(R.id.overnight_check_address_city_layout);
        cityInput = rootView.findViewById(R.id.overnight_check_address_city);
        cityInput.addTextChangedListener(new AddressTextWatcher(R.id.overnight_check_address_city));
        cityInput.setOnFocusChangeListener(new FocusValidationListener(R.id.overnight_check_address_city));
        if (!TextUtils.isEmpty(address.getCity())) {
            cityInput.setText(address.getCity());
        }

        stateLayout = rootView.findViewById(R.id.overnight_check_address_state_layout);
        stateInput = rootView.findViewById(R.id.overnight_check_address_state);
        // The state can only be picked from the list. No focus listener is attached here, so the
        // state is checked only when the done button is pressed.
        stateInput.setClickable(true);
        stateInput.setFocusable(false);
        stateInput.setTextIsSelectable(false);
        applyDropDownIcon(stateInput);
        stateInput.setOnClickListener(onDropDownClickListener);
        stateInput.addTextChangedListener(new AddressTextWatcher(R.id.overnight_check_address_state));
        StateDropDownAdapter dropDownAdapter = new StateDropDownAdapter(getActivity(),
                R.layout.dropdown_item_layout, R.id.dropdown_text, AppDataStore.getStateList());
        stateInput.setAdapter(dropDownAdapter);
        if (!TextUtils.isEmpty(address.getState())) {
            // Passing false skips filtering while prefilling. The adapter's filter returns no
            // results in any case.
            stateInput.setText(address.getState(), false);
        }

        zipLayout = rootView.findViewById(R.id.overnight_check_address_zip_layout);
        zipInput = rootView.findViewById(R.id.overnight_check_address_zip);
        // Only digits and hyphens can be typed. The zip watcher removes hyphens before storing the
        // value.
        zipInput.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
        zipInput.addTextChangedListener(new AddressTextWatcher(R.id.overnight_check_address_zip));
        zipInput.setOnFocusChangeListener(new FocusValidationListener(R.id.overnight_check_address_zip));
        if (!TextUtils.isEmpty(address.getZipCode())) {
            zipInput.setText(address.getZipCode());
        }

        phoneLayout = rootView.findViewById(R.id.overnight_check_address_phone_layout);
        phoneInput = rootView.findViewById(R.id.overnight_check_address_phone);
        // Allows the digits and punctuation produced by the formatting watcher. Separators are
        // stripped before the value reaches the model.
        phoneInput.setKeyListener(DigitsKeyListener.getInstance("0123456789-() "));
        phoneInput.addTextChangedListener(new PhoneNumberWatcher());
        phoneInput.setOnFocusChangeListener(new FocusValidationListener(R.id.overnight_check_address_phone));
        if (!TextUtils.isEmpty(address.getPhoneNumber())) {
            phoneInput.setText(address.getPhoneNumber());
        }

        doneButton = rootView.findViewById(R.id.overnight_check_address_done_button);
        doneButton.setOnClickListener(onDoneClickListener);
    }

    /**
     * Scales the arrow bitmap to a square whose side is the integer resource value, tints it with
     * the secondary text colour, and places it at the end of the field. It assumes the drawable
     * resource is a BitmapDrawable.
     */
    public final void applyDropDownIcon(AutoCompleteTextView autoCompleteTextView) {
        Bitmap dropDownIconBitmap =
                ((BitmapDrawable) getResources().getDrawable(R.drawable.drop_down_arrow_icon)).getBitmap();
        int iconDimension = getResources().getInteger(R.integer.drop_down_arrow_icon_dimension);
        Drawable dropDownDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(dropDownIconBitmap,
                iconDimension, iconDimension, true));
        dropDownDrawable.setTint(getResources().getColor(R.color.bill_pay_text_secondary_color));
        autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, dropDownDrawable, null);
    }

    /**
     * Static pass-throughs used by the listeners and inner classes. They reach the fragment's
     * model and validation methods.
     */
    public static ExpeditedCheckPaymentAddress getAddress(BillPayExpeditedCheckPaymentAddressFragment fragment) {
        return fragment.address;
    }

    public static boolean isFormValid(BillPayExpeditedCheckPaymentAddressFragment fragment) {
        return fragment.validateForm();
    }

    public static boolean validateFieldFocus(BillPayExpeditedCheckPaymentAddressFragment fragment, int viewId) {
        return fragment.validateField(viewId);
    }

    public final boolean validateForm() {
        return validateField(R.id.overnight_check_address_line1)
                && validateField(R.id.overnight_check_address_line2)
                && validateField(R.id.overnight_check_address_city)
                && validateField(R.id.overnight_check_address_state)
                && validateField(R.id.overnight_check_address_zip)
                && validateField(R.id.overnight_check_address_phone);
    }

    public final boolean validateField(int viewId) {
        boolean fieldValid = true;
        if(viewId == R.id.overnight_check_address_line1) {
            if (TextUtils.isEmpty(address.getAddress1())) {
                fieldValid = false;
                line1Layout.setErrorEnabled(true);
                line1Layout.setError(Utils.getStringResource(R.string.bill_pay_overnight_check_address_is_required));
            }else {
                line1Layout.setErrorEnabled(false);
            }
        }else if(viewId == R.id.overnight_check_address_line2) {
            //not required field
        }else if(viewId == R.id.overnight_check_address_city) {
            if (TextUtils.isEmpty(address.getCity())) {
                fieldValid = false;
                cityLayout.setErrorEnabled(true);
                cityLayout.setError(Utils.getStringResource(R.string.bill_pay_overnight_check_address_is_required));
            }else {
                cityLayout.setErrorEnabled(false);
            }
        }else if(viewId == R.id.overnight_check_address_state) {
            if (TextUtils.isEmpty(address.getState())) {
                fieldValid = false;
                stateLayout.setErrorEnabled(true);
                stateLayout.setError(Utils.getStringResource(R.string.bill_pay_overnight_check_address_is_required));
            }else {
                stateLayout.setErrorEnabled(false);
            }
        }else if(viewId == R.id.overnight_check_address_zip) {
            if (TextUtils.isEmpty(address.getZipCode())) {
                fieldValid = false;
                zipLayout.setErrorEnabled(true);
                zipLayout.setError(Utils.getStringResource(R.string.bill_pay_overnight_check_address_is_required));
            }else if (!Pattern.matches("^[0-9]{5}(?:[0-9]{4})?$", address.getZipCode())) {
                fieldValid = false;
                zipLayout.setErrorEnabled(true);
                zipLayout.setError(Utils.getStringResource(R.string.bill_pay_overnight_check_address_invalid_zip));
            } else {
                zipLayout.setErrorEnabled(false);
            }
        }else if(viewId == R.id.overnight_check_address_phone) {
            if (TextUtils.isEmpty(address.getPhoneNumber())) {
                fieldValid = false;
                phoneLayout.setErrorEnabled(true);
                phoneLayout.setError(Utils.getStringResource(R.string.bill_pay_overnight_check_address_is_required));
            } else if (!Pattern.matches("^(?!0.)([1][0-9]{10}|(?!1.)[0-9]{10})$", address.getPhoneNumber())) {
                fieldValid = false;
                phoneLayout.setErrorEnabled(true);
                phoneLayout.setError(Utils.getStringResource(R.string.bill_pay_overnight_check_address_invalid_phone));
            } else {
                phoneLayout.setErrorEnabled(false);
            }
        }
        return fieldValid;
    }

    /**
     * Attached once per text field with that field's view id. It routes each edit to the matching
     * model setter.
     */
    public class AddressTextWatcher implements TextWatcher {
        public int fieldId;

        public AddressTextWatcher(int fieldId) {
            this.fieldId = fieldId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The phone field uses PhoneNumberWatcher instead, so this chain has no phone branch.
            if(fieldId == R.id.overnight_check_address_line1) {
                getAddress(BillPayExpeditedCheckPaymentAddressFragment.this).setAddress1(s.toString());
            }else if(fieldId == R.id.overnight_check_address_line2) {
                getAddress(BillPayExpeditedCheckPaymentAddressFragment.this).setAddress2(s.toString());
            }else if(fieldId == R.id.overnight_check_address_city) {
                getAddress(BillPayExpeditedCheckPaymentAddressFragment.this).setCity(s.toString());
            }else if(fieldId == R.id.overnight_check_address_state) {
                getAddress(BillPayExpeditedCheckPaymentAddressFragment.this).setState(s.toString());
            }else if(fieldId == R.id.overnight_check_address_zip) {
                // The hyphen-free value is stored before any hyphen is inserted. For example,
                // typing "123456" stores "123456", then the insert shows "12345-6". The insert
                // fires this method again, which stores "123456" again and skips inserting because
                // a hyphen is now present. A hyphen the user types elsewhere, as in "1234-5",
                // suppresses the insertion.
                getAddress(BillPayExpeditedCheckPaymentAddressFragment.this).setZipCode(s.toString().replaceAll("-", ""));
                if (!s.toString().contains("-") && s.length() > 5) {
                    s.insert(5, "-");
                }
            }
        }
    }

    /**
     * Checks a field only when it loses focus, so errors do not appear while the user is still
     * typing.
     */
    public class FocusValidationListener implements View.OnFocusChangeListener {
        public int fieldId;

        public FocusValidationListener(int fieldId) {
            this.fieldId = fieldId;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                validateFieldFocus(BillPayExpeditedCheckPaymentAddressFragment.this, fieldId);
            }
        }
    }

    /**
     * The platform superclass reformats the number as the user types. Its changes to the editable
     * re-enter afterTextChanged, so the model ends with the final text stripped of separators.
     */
    public class PhoneNumberWatcher extends PhoneNumberFormattingTextWatcher {
        public PhoneNumberWatcher() {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The superclass must format first, so that the stripped value is taken from the text
            // as it finally appears.
            super.afterTextChanged(editable);
            getAddress(BillPayExpeditedCheckPaymentAddressFragment.this)
                    .setPhoneNumber(PhoneNumberUtils.stripSeparators(editable.toString()));
        }
    };

    /**
     * Lists the states from AppDataStore. Its filter never narrows the list, so showDropDown
     * always shows every entry, whatever text is in the field.
     */
    public class StateDropDownAdapter extends ArrayAdapter<String> {
        public StateDropDownAdapter(Context context, int resource, int textViewResourceId,
                             List<String> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    // Returning null with an empty publishResults leaves the adapter's data
                    // unchanged.
                    return null;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {

                }
            };
            return filter;
        }
    }
}
