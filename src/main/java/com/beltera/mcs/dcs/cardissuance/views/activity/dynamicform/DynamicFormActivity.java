/*
 * Shows a multi-page form built from a server response, one DynamicFormFragment per page, and
 * gathers the user's answers before sending them on. The controller fetches the form; showForm
 * then builds every page fragment and shows the first. The fragments report edits and selections
 * back, and only non-empty values are kept in inputFieldsById. The Next button validates the
 * current page against those values and pushes the next page onto the back stack, so the stack
 * depth is the shown page's index. After the last page, the answers, each field's page and the
 * page titles go to the controller, and a successful send moves the journey on.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.dynamicform;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.controller.DynamicFormViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.fragment.dynamicform.DynamicFormFragment;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DynamicFormEventListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DynamicFormViewListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.utils.FormatWatcher;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DynamicFormActivity extends DcsBaseActivity implements DynamicFormViewListener, NextJourneyCallBack {
    /**
     * Created in buildUserInterface, so that must run before requestData or sendCustomerInfo use
     * it.
     */
    private DynamicFormViewController controller;
    /**
     * Holds only fields whose current value is non-empty; this map is both validated per page and
     * sent as the payload.
     */
    Map<Integer, DynamicFormResponse.InputField> inputFieldsById;
    Map<Integer, Integer> fieldPageIndex;
    Map<Integer, String> pageTitles;
    FragmentTransaction fragmentTransaction;
    List<DynamicFormFragment> fragments;
    /**
     * Stays false until a form is shown, so a back press before loading falls through to the
     * default handling.
     */
    private boolean atFirstPage = false;
    FragmentManager fragmentManager;

    @Override
    public void buildUserInterface() {
        // The activity is passed twice, as context and as the listener that receives the fetch and
        // send results.
        controller = new DynamicFormViewController(this, this);
        int slicerKey = StringSlicer.substring();
        String systemService = StringSlicer.substring(29, slicerKey * 3 % slicerKey != 0 ? StringSlicer.substring(56, "UMSaRYK\"") : "q\u007ffotv\\mk`ki}oy");
        // Inflates without a parent, then hands the view to the base activity as its main content.
        View inflate = ((LayoutInflater) getSystemService(systemService)).inflate(R.layout.activity_dynamic_form, null);
        setMainContent(inflate);
        setPageTitle("");
    }

    @Override
    public void requestData() {
        try {
            String initialFormId = getInitialFormId();
            // When the intent carries no form id, null is passed on to the controller.
            controller.fetchDynamicFormData(initialFormId);
        } catch (DynamicFormActivity$Exception unused) {
        }
    }

    @Override
    public void onDynamicFormSuccess(DynamicFormResponse.Content[] response) {
        try {
            showForm(response);
        } catch (DynamicFormActivity$Exception unused) {
        }
    }

    /**
     * Needs at least one page: with an empty array, fragments.get(0) throws
     * IndexOutOfBoundsException.
     */
    private void showForm(DynamicFormResponse.Content[] contents) {
        this.inputFieldsById = new HashMap<>();
        this.fieldPageIndex = new HashMap<>();
        this.pageTitles = new LinkedHashMap<>();
        this.fragmentManager = getSupportFragmentManager();
        this.fragmentTransaction = this.fragmentManager.beginTransaction();
        this.fragments = new ArrayList<>();
        for (int pageIndex = 0; pageIndex < contents.length; pageIndex++) {
            createPageFragment(pageIndex, contents[pageIndex]);
        }
        // Marks the first page so that back offers the discontinue popup instead of leaving the
        // form.
        this.atFirstPage = true;
        setPageTitle(this.fragments.get(0).getPageTitle());
        // The first page is not added to the back stack, which keeps its depth at zero.
        this.fragmentTransaction.replace(R.id.dynamicFormFragmentContainer, this.fragments.get(0)).commit();
    }

    private void createPageFragment(final int pageIndex, DynamicFormResponse.Content content) {
        List<DynamicFormResponse.InputField> arrayList = new ArrayList<>();
        DynamicFormResponse.InputField[] inputFieldArr = content.getInputFields();
        int length = inputFieldArr.length;
        int fieldIndex = 0;
        while (fieldIndex < length) {
            DynamicFormResponse.InputField inputField = inputFieldArr[fieldIndex];
            // A field id that appears on two pages ends up mapped to the later page. Example: page
            // 1 with fields 7 and 9 gives {7:1, 9:1}.
            this.fieldPageIndex.put(Integer.valueOf(inputField.getId()), Integer.valueOf(pageIndex));
            // Written inside the loop, so a page without input fields gets no title entry.
            this.pageTitles.put(Integer.valueOf(pageIndex), content.getPageTitle());
            arrayList.add(inputField);
            fieldIndex++;
        }
        DynamicFormFragment dynamicFormFragment = new DynamicFormFragment();
        dynamicFormFragment.setTitle(content.getPageTitle());
        dynamicFormFragment.setData(arrayList);
        dynamicFormFragment.setListener(new DynamicFormEventListener() {
            @Override
            public void onItemSelected(String str, DynamicFormResponse.InputField inputField) {
                try {
                    DynamicFormActivity.this.handleSelected(str, inputField);
                } catch (DynamicFormActivity$Exception unused) {
                }
            }

            @Override
            public void onTextChanged(String str, DynamicFormResponse.InputField inputField) {
                try {
                    DynamicFormActivity.this.handleEdited(str, inputField);
                } catch (DynamicFormActivity$Exception unused) {
                }
            }
        });
        this.fragments.add(dynamicFormFragment);
    }

    public void handleSelected(String value, DynamicFormResponse.InputField inputField) {
        // An emptied selection drops the field and leaves its meta value unchanged.
        if (TextUtils.isEmpty(value)) {
            this.inputFieldsById.remove(Integer.valueOf(inputField.getId()));
            return;
        }
        int id = inputField.getId();
        if (Integer.parseInt("0") != 0) {
            id = 1;
        } else {
            inputField.setMetaValue(value);
        }
        Map<Integer, DynamicFormResponse.InputField> map = this.inputFieldsById;
        if (Integer.parseInt("0") != 0) {
            id = 1;
        }
        map.put(Integer.valueOf(id), inputField);
    }

    public void handleEdited(String value, DynamicFormResponse.InputField inputField) {
        if (!TextUtils.isEmpty(inputField.getTextPresentationFormat())) {
            // Presentation formatting is stripped using the field's own format before the value is
            // stored.
            value = FormatWatcher.removePunctuation(value, inputField.getTextPresentationFormat());
        }
        // Unlike handleSelected, the meta value is overwritten even when it becomes empty.
        inputField.setMetaValue(value);
        int id = inputField.getId();
        if (TextUtils.isEmpty(value)) {
            this.inputFieldsById.remove(Integer.valueOf(id));
        } else {
            this.inputFieldsById.put(Integer.valueOf(id), inputField);
        }
    }

    public void handleNextButtonClick() {
        // The back stack depth is the index of the page being shown
        int currentIndex = Integer.parseInt("0") != 0 ? 1 : this.fragmentManager.getBackStackEntryCount();
        // A page that fails validation keeps the user on it, and the fragment updates its own
        // error tips.
        if (this.fragments.get(currentIndex).validateFormAndUpdateErrorTip(this.inputFieldsById)) {
            this.atFirstPage = false;
            // With three pages, Next at depth 2 sends the answers instead of moving on.
            if (currentIndex == this.fragments.size() - 1) {
                sendCustomerInfo();
                return;
            }
            DynamicFormFragment nextFragment = this.fragments.get(currentIndex + 1);
            setPageTitle(nextFragment.getPageTitle());
            // Adding to the back stack raises the depth by one, which keeps it equal to the new
            // page's index.
            this.fragmentManager.beginTransaction().replace(R.id.dynamicFormFragmentContainer, nextFragment).addToBackStack(null).commit();
        }
    }

    @Override
    public void onSendCustomerInfoPayloadSuccess(BaseDcsResponse response) {
        try {
            // The activity also serves as the NextJourneyCallBack that hears the result.
            DcsJourneyFlowManager.get().moveToNextJourney(this, this);
        } catch (DynamicFormActivity$Exception unused) {
        }
    }

    @Override
    public void onNextJourneySuccess() {
        // Hides the loading view once the next journey has started.
        dismissDcsLoadingView();
    }

    private void setPageTitle(String pageTitle) {
        try {
            // Every page title gets the close menu with the save-later exit option.
            setTitleBarWithCloseMenu(pageTitle, DcsBaseActivity.DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
        } catch (DynamicFormActivity$Exception unused) {
        }
    }

    private String getInitialFormId() {
        Intent intent = getIntent();
        int decoderKey = StringDecoder.regionMatches();
        String extraKey = decoderKey * 3 % decoderKey == 0 ? "nty|nOr}}`pxcGp~Dptmk" : StringSlicer.substring(73, "xx|b}`\u007f~`");
        // Reads a serialized list from the launching intent, using a key produced by
        // StringDecoder.
        ArrayList arrayList = (ArrayList) intent.getSerializableExtra(StringDecoder.regionMatches(extraKey, 1323));
        if (arrayList != null && !arrayList.isEmpty()) {
            // Only the first element is used, and it is expected to be an Integer.
            return ((Integer) arrayList.get(0)).toString();
        }
        return null;
    }

    public void sendCustomerInfo() {
        // Sends all collected answers, not just the last page's, along with each field's page and
        // the page titles.
        this.controller.sendCustomerInfoPayload(this.inputFieldsById, this.fieldPageIndex, this.pageTitles);
    }

    @Override
    public void onBackPressed() {
        if (this.atFirstPage) {
            // On the first page the popup replaces the default back action.
            showScreenDiscontinuationPopup();
            return;
        }
        // The default handling pops the back stack immediately, so the count read below is already
        // the restored page's index. Example: going back from page 2 leaves depth 1, which shows
        // fragments[1]'s title.
        super.onBackPressed();
        FragmentManager fragmentManager = this.fragmentManager;
        // This is null when no form was ever shown, and then only the default handling applies.
        if (fragmentManager != null) {
            int currentIndex = fragmentManager.getBackStackEntryCount();
            DynamicFormFragment dynamicFormFragment = this.fragments.get(currentIndex);
            setPageTitle(dynamicFormFragment.getPageTitle());
            if (currentIndex == 0) {
                this.atFirstPage = true;
            }
        }
    }
}
