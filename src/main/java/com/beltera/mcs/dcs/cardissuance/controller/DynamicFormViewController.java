/*
 * Collects a dynamic card-application form from the user and submits it, passing each step's
 * outcome to a view listener. The controller passes itself to a DynamicFormInteractor for both
 * requests, so results come back through the four callback methods. On submit it first builds a
 * RequestCardFormData from the field values and stores it in the DcsManager singleton. It then
 * groups the same fields into ApplicationForm pages by their page index and sends those pages. The
 * loading view is shown before each request and is dismissed in the callbacks.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.interactor.DynamicFormInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DynamicFormInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RequestCardFormData;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DynamicFormViewListener;
import com.beltera.mcs.dcs.cardissuance.views.model.ApplicationForm;
import com.beltera.mcs.dcs.cardissuance.views.model.DateOfBirth;
import com.beltera.mcs.dcs.cardissuance.views.model.Form;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the interactor's callback: fetch results arrive in fetchDynamicFormSuccess or
 * fetchDynamicFormFailure, and submit results arrive in sendCustomerInfoPayloadSuccess or
 * sendCustomerInfoPayloadFailure.
 */
public class DynamicFormViewController extends JourneyBaseController implements DynamicFormInteractorListener {

    /**
     * Created once in the constructor and reused for every fetch and submit this controller makes.
     */
    private DynamicFormInteractor interactor;
    /**
     * Receives every loading, toast, error and success notification that this controller produces.
     */
    private DynamicFormViewListener listener;

    /**
     * Constructor for DynamicFormViewController
     *
     * @param activity Activity
     * @param listener DynamicFormViewListener
     */
    public DynamicFormViewController(Activity activity, DynamicFormViewListener listener) {
        super(activity);
        this.listener = listener;
        this.interactor = new DynamicFormInteractor();
    }

    /**
     * Method to fetch dynamic form data
     *
     * @param id String
     */
    public void fetchDynamicFormData(String id) {
        // The loading view is shown before the request starts; fetchDynamicFormSuccess dismisses
        // it once a response arrives.
        listener.showLoadingView(activity);
        // Passing this routes the result to this controller's fetchDynamicFormSuccess or
        // fetchDynamicFormFailure.
        interactor.fetchDynamicFormData(activity, id, this);
    }

    /**
     * Override method of callback of fetchDynamicFormData (Success)
     * @param response Object
     */
    @Override
    public void fetchDynamicFormSuccess(DynamicFormResponse response) {
        // Dismissing first means the loading view closes whether or not the response is usable.
        listener.dismissLoadingView();
        // Success requires a non-null status, a response code of exactly 0 and non-null content. A
        // null response or any other code falls through to the error branch.
        if (response != null && response.getResponseStatus() != null && response.getResponseStatus().getResponseCode() == 0
                && response.getContent() != null) {
            listener.onDynamicFormSuccess(response.getContent());
        } else {
            // No toast is shown when ErrorHandler returns no message for the response.
            String message = ErrorHandler.getUserMessage(response);
            if (message != null) {
                listener.showToastMessage(message);
            }
        }
    }

    /**
     * Override method of callback of fetchDynamicFormData (Failure)
     * @param errorType ErrorType
     * @param message String
     */
    @Override
    public void fetchDynamicFormFailure(ErrorType errorType, String message) {
        // Any exception thrown by the listener's error handling is caught here, so it never
        // propagates out of the interactor callback.
        try {
            listener.handleDcsError(activity, errorType, message, false);
        } catch(Exception ex) {
            // ignored
        }
    }

    /**
     * Method to send customer info payload
     *
     * @param hashMapPageFields Object
     * @param hashMapPageIndexes Object
     * @param hashMapPageTitles Object
     */
    public void sendCustomerInfoPayload(Map<Integer, DynamicFormResponse.InputField> hashMapPageFields, Map<Integer, Integer> hashMapPageIndexes, Map<Integer, String> hashMapPageTitles) {

        // The loading view stays up until the submit callbacks report a result; on a successful
        // response it is not dismissed by this controller.
        listener.showLoadingView(activity);
        // Populate the card form data from the page fields
        populateCardFormData(hashMapPageFields);
        /**
         * Add all forms as separate pages to applicationForms.
         */
        List<ApplicationForm> applicationForms = new ArrayList<>();
        // Each title key becomes the list position of one empty page, and the title text itself is
        // not used. For example, keys 0, 1, 2 visited in that order place pages at positions 0, 1
        // and 2.
        for (Map.Entry<Integer, String> page : hashMapPageTitles.entrySet()) {
            if (page != null) {
                ApplicationForm applicationForm = new ApplicationForm();
                applicationForm.setPageTitle("");
                applicationForms.add(page.getKey(), applicationForm);
            }
        }

        /**
         *  Add all the forms(pages) in the forms array of applicationForms
         */
        for (Map.Entry<Integer, DynamicFormResponse.InputField> field : hashMapPageFields.entrySet()) {
            if (field != null) {
                // The field id is copied onto the Form, along with its meta key and meta value.
                Integer key = field.getKey();
                Form form = new Form();
                form.setId(key);
                form.setMetaKey(hashMapPageFields.get(key).getMetaKey());
                form.setMetaValue(hashMapPageFields.get(key).getMetaValue());
                // hashMapPageIndexes maps a field id to the page it belongs to. A field whose id
                // has no entry is left out of every page. For example, field 7 with index 1 is
                // added to the page at position 1.
                if (hashMapPageIndexes.get(key) != null && applicationForms.get(hashMapPageIndexes.get(key)) != null) {
                    applicationForms.get(hashMapPageIndexes.get(key)).addForm(form);
                }
            }
        }
        /**
         * Initiating send customer info payload
         */
        interactor.sendCustomerInfoPayload(activity, applicationForms, this);
    }

    /**
     * Override method of callback of sendCustomerInfoPayload (Success)
     * @param baseDcsResponse Object
     */
    @Override
    public void sendCustomerInfoPayloadSuccess(BaseDcsResponse baseDcsResponse) {
        // ResponseStatusHandler decides what counts as success. On success the response goes
        // straight to the listener without dismissing the loading view.
        if (ResponseStatusHandler.isSuccess(baseDcsResponse)) {
            listener.onSendCustomerInfoPayloadSuccess(baseDcsResponse);
        } else {
            String message = ErrorHandler.getUserMessage(baseDcsResponse);
            if (message != null) {
                listener.showToastMessage(message);
            }
            // The loading view is dismissed here only for an unsuccessful response, after any
            // toast has been shown.
            listener.dismissLoadingView();
        }
    }

    /**
     * Override method of callback of sendCustomerInfoPayload (Failure)
     * @param errorType ErrorType
     * @param message  String
     */
    @Override
    public void sendCustomerInfoPayloadFailure(ErrorType errorType, String message) {
        // The loading view is dismissed before the error is handed to the listener.
        listener.dismissLoadingView();
        listener.handleDcsError(activity, errorType, message, false);


    }

    /**
     * Method to populate RequestCardFormData class object using dynamic form data
     * @param hashMapPageFields Map of page fields, key is the field id and value is the field object
     */
    private void populateCardFormData(Map<Integer, DynamicFormResponse.InputField> hashMapPageFields) {
        // A new object is built on every call, so the form data stored in DcsManager at the end
        // fully replaces any earlier one.
        RequestCardFormData requestCardFormData = new RequestCardFormData();
        for (Map.Entry<Integer, DynamicFormResponse.InputField> field : hashMapPageFields.entrySet()) {
            if (field != null) {
                Integer key = field.getKey();
                // This reads the same object as field.getValue(), looked up again by its key.
                DynamicFormResponse.InputField inputField = hashMapPageFields.get(key);
                // The meta key is compared, ignoring case, against a chain of constant keys. The
                // first match wins, so a field sets at most one property, and a field with an
                // unmatched key is ignored.
                String metaKey = inputField.getMetaKey();
                String metaValue = inputField.getMetaValue();

                // Match the meta key against the known field keys
                if (StringSlicer.substring(425, "").equalsIgnoreCase(metaKey)) {
                    requestCardFormData.setFirstName(metaValue);
                } else if (StringSlicer.substring(1591, "").equalsIgnoreCase(metaKey)) {
                    requestCardFormData.setLastName(metaValue);
                } else if (StringSlicer.substring(799, "").equalsIgnoreCase(metaKey)) {
                    requestCardFormData.setCity(metaValue);
                } else if (StringSlicer.substring(5, "").equalsIgnoreCase(metaKey)) {
                    requestCardFormData.setState(metaValue);
                } else if (StringSlicer.substring(3, "").equalsIgnoreCase(metaKey)) {
                    requestCardFormData.setAddress1(metaValue);
                    // The second address line is cleared whenever the first address line is set.
                    requestCardFormData.setAddress2("");
                } else if (StringSlicer.substring(98, "").equalsIgnoreCase(metaKey)) {
                    // An empty date value is skipped, leaving the year, month, day and dob fields
                    // unset.
                    if (!TextUtils.isEmpty(metaValue)) {
                        try {
                            // A ParseException from the parse is caught below and logged. In that
                            // case no date fields are set for this field.
                            DateOfBirth dateOfBirth = BuildRequestUtil.getDateOfBirthFromFormatString(metaValue);
                            requestCardFormData.setYyyy(dateOfBirth.getYear());
                            requestCardFormData.setMm(dateOfBirth.getMonth());
                            requestCardFormData.setDd(dateOfBirth.getDay());
                            // The parts are concatenated as month, day, year with no separators.
                            // For example, parts "04", "09" and "1990" give "04091990".
                            requestCardFormData.setDob(requestCardFormData.getMm() + "" + requestCardFormData.getDd() + "" + requestCardFormData.getYyyy());
                        } catch (ParseException e) {
                            // The logger is created only when parsing fails.
                            MCSLogger mcsLogger = new MCSLogger();
                            mcsLogger.debug(StringSlicer.substring(2583, ""), e.getMessage());
                        }
                    }
                } else if (StringSlicer.substring(42, "").equalsIgnoreCase(metaKey)) {
                    // The value is stored as given, with no format check.
                    requestCardFormData.setZip(metaValue);
                } else if (StringSlicer.substring(3, "").equalsIgnoreCase(metaKey)) {
                    requestCardFormData.setSocialSecurityNumber(metaValue);
                } else if (StringSlicer.substring(4, "").equalsIgnoreCase(metaKey)) {
                    // no form data field for this key
                } else if (StringSlicer.substring(5, "").equalsIgnoreCase(metaKey)) {
                    // no form data field for this key
                }
            }
        }
        // Store the populated form data in DcsManager
        DcsManager.getInstance().setFormData(requestCardFormData);
    }
}
