/*
 * Shows one travel plan taken from a workflow state model and lets the user either edit it or
 * delete it. onCreate runs three steps in a fixed order. First it creates the UI build engine and
 * the controller, then binds the inflated views, and then walks the state parameters. That walk
 * fills in the destinations, dates and contact number, keeps the hidden submit field and the
 * reference id, and collects every generated view into a Form. Each button writes its own action
 * value into the submit field, copies the form back into the state model and hands that model to
 * the controller. When a later response meets all of onData's checks, the matching local row is
 * deleted through the content provider.
 */
package com.beltera.mcs.views.travelplan.workflow;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.utils.DateUtils;
import com.beltera.mcs.dynamicworkflow.views.widgets.HiddenLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.model.travelplan.TravelPlanDestination;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;

/**
 * Used to view a Travel Plan.
 */
public class TravelPlanReviewActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate {

    Button buttonEditTravelPlan;
    Button buttonDeleteTravelPlan;

    LinearLayout layoutCountryName;
    TextView textCountryName;
    TextView textCountryLabel;
    LinearLayout layoutStartDate;
    TextView labelStartDate;
    TextView textStartDate;
    LinearLayout layoutEndDate;
    TextView labelEndDate;
    TextView textEndDate;
    LinearLayout layoutTimeZone;
    LinearLayout layoutContactNumber;
    TextView textContactNumber;

    /**
     * Hidden field built for the SUBMIT_ACTION parameter; onClick writes the chosen action into it
     * so the value travels back with the form.
     */
    HiddenLabelField submitField;
    /**
     * Rebuilt on every buildViewsFromState call and holds one view per state parameter, in list
     * order; continueWorkflow does nothing while it is null.
     */
    private Form form;
    /**
     * Taken from the TRAVEL_PLAN_REF_ID parameter; onData ignores responses while it is empty, and
     * it becomes the selection argument when the row is deleted.
     */
    String travelPlanRefId;

    boolean deleteRequested = false;
    /**
     * Cleared and refilled by parseDestinations each time destination data arrives.
     */
    ArrayList<TravelPlanDestination> destinations = new ArrayList<>();
    /**
     * onData deletes the local row only while this is true; the delete button sets it before
     * continuing.
     */
    boolean deleteAllowed = true;

    /**
     * Inflates the review layout and installs it as the main content with a default title; if no
     * inflater is returned, nothing is shown. buildViewsFromState may later replace the title with
     * the state model's page title.
     */
    @Override
    public void buildUserInterface() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(StringDecoder.regionMatches("", -16));

        if (layoutInflater != null) {

            View content = layoutInflater.inflate(R.layout.layout_travelplanworkflow_review, null);

            setMainContent(content);
            setupTitleBar(getString(R.string.text_travel_plan));
        }
    }

    /**
     * The order matters. The engine must exist before buildViewsFromState asks it for views, and
     * bindViews must look up the text views before buildViewsFromState writes into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEngines();
        bindViews();
        buildViewsFromState(this.stateModel);
    }

    /**
     * Lets the base class handle the map first. A local delete needs four things together: a known
     * reference id, status 0, an operation id equal to a fixed value, a status flag found by
     * hasStatusFlag, and deleteAllowed.
     */
    @Override
    public void onData(Map<String, Object> map) {
        super.onData(map);

        if (!StringUtils.isEmpty(travelPlanRefId)) {
            Map<String, Object> data = getResponseData(map);

            int status = getStatusCode(data);
            String opId = getOpId(map);
            boolean hasStatusFlag = hasStatusFlag(map);

            if (status == 0 && opId.equalsIgnoreCase(StringSlicer.substring(5, "")) && hasStatusFlag && deleteAllowed) {

                    removeTravelPlanFromDB(travelPlanRefId);

            }
        }
    }

    /**
     * Besides setting the title, this clears the right icon's listener and moves focus to the
     * title. It also sends a focus accessibility event so a screen reader announces the new title,
     * which also happens when the state model's title overrides the default.
     */
    private void setupTitleBar(String title) {
        setTitleBar(true, false, false, title);
        mIconRight.setOnClickListener(null);
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * A null state model leaves a new, empty Form with no components set. Otherwise every
     * parameter's view goes into the form, even one whose value is also copied into the fixed text
     * views below.
     */
    private void buildViewsFromState(StateModel stateModel) {
        form = new Form();

        if (stateModel != null) {

            if (!StringUtils.isEmpty(stateModel.getPageTitle())) {
                setupTitleBar(stateModel.getPageTitle());
            }

            List<StateParameterModel> stateParamsList = stateModel.getStateParameterList();

            List<BaseDynamicView> baseDynamicViewList = new ArrayList<>();

            if (stateParamsList != null) {
                for (StateParameterModel stateParameterModel : stateParamsList) {

                    // Type and key are resolved separately, so one parameter can match the
                    // destination branch and one of the key branches in the same pass.
                    StateParameterType stateParameterType = StateParameterType.get(stateParameterModel.getParamType());
                    StateParameterName stateParameterKey = StateParameterName.get(stateParameterModel.getStateParamKey());
                    BaseDynamicView baseDynamicView = workFlowUiBuildEngine.getView(stateParameterModel);

                    // If this is a destination control, load destinations
                    if (stateParameterType == StateParameterType.TRAVEL_DESTINATION_CONTROL) {
                        try {
                            // The value is read as a JSON array string. A null value, malformed
                            // JSON or a non-map element (cast later in parseDestinations) ends in
                            // the catch below, which logs the message and leaves the destination
                            // text as it was.
                            ArrayList list = (ArrayList) OndotJSONUtils.toList(new JSONArray(stateParameterModel.getValue().toString()));
                            setDestinations(list);
                        }
                        catch (Exception e){
                            logger.debug (StringDecoder.regionMatches("", 23),
                                    StringDecoder.regionMatches("", 3) + e.getMessage());
                        }
                    }

                    // Handle date, contact, submit and reference id parameters
                    if (stateParameterKey == StateParameterName.PLAN_START_DATE) {
                        setDateDisplay(stateParameterModel.getValue(), stateParameterModel.getDisplayLabel(), true);
                    }
                    if (stateParameterKey == StateParameterName.PLAN_END_DATE) {
                        setDateDisplay(stateParameterModel.getValue(), stateParameterModel.getDisplayLabel(), false);
                    }
                    if (stateParameterKey == StateParameterName.CONTACT_NUMBER){
                        showContactNumber (stateParameterModel.getValue());
                    }
                    if (stateParameterKey == StateParameterName.SUBMIT_ACTION) {
                        // The cast assumes the engine returns a HiddenLabelField for this
                        // parameter; any other view type throws ClassCastException here.
                        submitField = (HiddenLabelField) baseDynamicView;
                    }

                    if (stateParameterKey == StateParameterName.TRAVEL_PLAN_REF_ID){
                        travelPlanRefId = stateParameterModel.getValue().toString();
                    }

                    baseDynamicViewList.add(baseDynamicView);
                }
            }

            form.setComponents(baseDynamicViewList);
        }
    }

    /**
     * The contact row stays hidden, as bindViews left it, unless the value is non-null and
     * non-empty. The phone number watcher added in bindViews formats the text as it is set.
     */
    private void showContactNumber(Object value) {

        if (value != null){
            if (!TextUtils.isEmpty(value.toString())){
                textContactNumber.setText(value.toString());
                layoutContactNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads a list of maps stored under one key of the response. It returns true if any non-empty
     * map holds the expected entry with a value equal, ignoring case, to a fixed string. The loop
     * does not stop at a match, which does not change the result.
     */
    private boolean hasStatusFlag(Map<String,Object> data){

        boolean returnValue = false;

        ArrayList<HashMap<String,Object>> cm = (ArrayList<HashMap<String,Object>>) data.get(StringDecoder.regionMatches("", 94));

        for (HashMap<String,Object> map : cm){
            if (map != null && !map.isEmpty()) {
                if (map.containsKey(StringDecoder.regionMatches("", 3363))){
                    String value = map.get(StringDecoder.regionMatches("", 86)).toString();
                    if (value.equalsIgnoreCase(StringDecoder.regionMatches("", 27))){
                        returnValue = true;
                    }
                }
            }
        }

        return returnValue;
    }

    /**
     * Parses the string with one date pattern and writes it out with another. A value that is not
     * a String, or that does not parse, leaves both the date and its label unchanged.
     */
    private void setDateDisplay(Object value, Object label, boolean populateStartDate){
        if (value instanceof String){

            String strValue = String.valueOf(value);
            Date currentDate = DateUtils.toDate(strValue, StringDecoder.regionMatches("", 122));

            if (currentDate != null){

                if (populateStartDate){

                    textStartDate.setText(DateUtils.toDate(currentDate, StringDecoder.regionMatches("", 103)));
                    labelStartDate.setText(String.valueOf(label));

                } else {

                    textEndDate.setText(DateUtils.toDate(currentDate, StringDecoder.regionMatches("", 3009)));
                    labelEndDate.setText(String.valueOf(label));

                }
            }

        }
    }

    /**
     * Assigns destinations to text field from Travel Plan List
     * @param destinationList list of destination entries
     */
    private void setDestinations(Object destinationList){
        // The label switches to the plural resource only when there are more than one
        // destinations. With two entries, the text shows two lines under the plural label; with
        // one or none, the layout's own label stays.
        if (destinationList instanceof List) {
            ArrayList oplist = (ArrayList<Object>)destinationList;
            parseDestinations(oplist);
            String text = buildDestinationText();
            textCountryName.setText(text);

            if (!destinations.isEmpty()){
                if (destinations.size() > 1){
                    textCountryLabel.setText(getString(R.string.app_travelplan_details_label_destinations));
                }
            }
        }
    }

    /**
     * Each element must be a map of strings. A non-empty country id takes priority: only the
     * country fields are set and the state id is ignored. Otherwise the state id is used even when
     * it is empty or null, and lookupStateName then returns "".
     */
    private void parseDestinations(ArrayList<Object> destinationList){
        destinations.clear();

        if (destinationList != null){
            if (!destinationList.isEmpty()){

                for (HashMap<String, String> map : (ArrayList<HashMap<String,String>>) (ArrayList) destinationList){

                    String countryId = map.get(StringSlicer.substring(1269, ""));
                    String stateId = map.get(StringSlicer.substring(86, ""));

                    TravelPlanDestination tmp = new TravelPlanDestination();
                    if (!TextUtils.isEmpty(countryId)){
                        tmp.setCountryId(countryId);
                        tmp.setCountryName(lookupCountryName(countryId));
                    }else{
                        tmp.setStateId(stateId);
                        tmp.setStateName(lookupStateName(stateId));
                    }

                    destinations.add(tmp);
                }
            }
        }

    }

    /**
     * A state name takes priority over a country name and gets an extra suffix. An entry with
     * neither name adds nothing. Every appended name ends in a newline, and trim removes the final
     * one, so countries A and B give "A\nB".
     */
    private String buildDestinationText(){
        StringBuilder sb = new StringBuilder();

        if(!destinations.isEmpty()){
            for (TravelPlanDestination dest : destinations){
                if (!TextUtils.isEmpty(dest.getStateName())){
                    sb.append(dest.getStateName() + StringDecoder.regionMatches("", 3) + "\n");
                } else if (!TextUtils.isEmpty(dest.getCountryName())){
                    sb.append(dest.getCountryName() + "\n");
                }
            }
        }

        return sb.toString().trim();
    }

    /**
     * Both buttons follow the same path and differ only in the action value written into
     * submitField. If no submit parameter was present, the workflow continues with whatever value
     * the state model already holds.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_delete_travel_plan) {
            //Call continue workflow
            deleteAllowed = true;
            if (submitField != null) {
                //Set the submit action for the delete button
                submitField.setValue (StringDecoder.regionMatches("", 259));
            }
            continueWorkflow ();
        } else if (v.getId() == R.id.button_edit_travel_plan) {
            if (submitField != null) {
                //Set the submit action for the edit button
                submitField.setValue (StringDecoder.regionMatches("", 50));
            }
            continueWorkflow ();
        }
    }

    /**
     * The activity is the listener for both buttons, so clicks arrive in onClick, which tells them
     * apart by view id.
     */
    private void bindEditDeleteButtons(){
        buttonEditTravelPlan = (Button)findViewById(R.id.button_edit_travel_plan);
        buttonEditTravelPlan.setOnClickListener(this);

        buttonDeleteTravelPlan = (Button)findViewById(R.id.button_delete_travel_plan);
        buttonDeleteTravelPlan.setOnClickListener(this);
    }

    /**
     * Links forward focus and accessibility traversal into one chain: title bar, page title,
     * country, start date, end date, edit button, then delete button. Each link is set in both
     * directions, next-forward on one view and traversal-after on the following one.
     */
    private void setAccessibilityOrder(){
        mTitlebarText.setNextFocusForwardId(R.id.text_travel_plan_page_title);
        findViewById(R.id.text_travel_plan_page_title).setAccessibilityTraversalAfter(R.id.titlebar_text);

        findViewById(R.id.text_travel_plan_page_title)
            .setNextFocusForwardId(R.id.layout_country_name);

        findViewById(R.id.layout_country_name)
            .setAccessibilityTraversalAfter(R.id.text_travel_plan_page_title);

        findViewById(R.id.layout_country_name)
            .setNextFocusForwardId(R.id.layout_start_date);

        findViewById(R.id.layout_start_date)
            .setAccessibilityTraversalAfter(R.id.layout_country_name);

        findViewById(R.id.layout_start_date)
                .setNextFocusForwardId(R.id.layout_end_date);

        findViewById(R.id.layout_end_date)
                .setAccessibilityTraversalAfter(R.id.layout_start_date);

        findViewById(R.id.layout_end_date)
                .setNextFocusForwardId(R.id.button_edit_travel_plan);

        findViewById(R.id.button_edit_travel_plan)
                .setAccessibilityTraversalAfter(R.id.layout_end_date);

        findViewById(R.id.button_edit_travel_plan)
                .setNextFocusForwardId(R.id.button_delete_travel_plan);

        findViewById(R.id.button_delete_travel_plan)
                .setAccessibilityTraversalAfter(R.id.button_edit_travel_plan);
    }

    /**
     * Must run after the layout has been inflated, since every view here comes from findViewById.
     * The time zone row is always hidden here, and the contact row stays hidden until
     * showContactNumber finds a value.
     */
    private void bindViews() {
        layoutCountryName = (LinearLayout)findViewById(R.id.layout_country_name);
        textCountryName = (TextView)findViewById(R.id.text_country_name);
        textCountryLabel = (TextView)findViewById(R.id.text_country_label);
        layoutEndDate = (LinearLayout)findViewById(R.id.layout_end_date);
        labelEndDate = (TextView)findViewById(R.id.label_end_date);
        textEndDate = (TextView)findViewById(R.id.text_end_date);
        layoutStartDate = (LinearLayout)findViewById(R.id.layout_start_date);
        labelStartDate = (TextView)findViewById(R.id.label_start_date);
        textStartDate = (TextView)findViewById(R.id.text_start_date);
        layoutTimeZone = (LinearLayout)findViewById(R.id.layout_time_zone);
        layoutTimeZone.setVisibility(View.GONE);
        layoutContactNumber = (LinearLayout)findViewById(R.id.layout_contact_number);
        layoutContactNumber.setVisibility(View.GONE);
        textContactNumber = (TextView)findViewById(R.id.text_contact_number);
        textContactNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        bindEditDeleteButtons();
        setAccessibilityOrder();
    }

    /**
     * Creates the engine and controller only when missing, so existing instances are reused.
     */
    private void initEngines() {
        if (workFlowUiBuildEngine == null) {
            workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        }

        if (paymentPayoffController == null){
            paymentPayoffController = new PaymentPayoffViewController(this, this);
        }
    }

    /**
     * Hides the keyboard, copies the current form values into the shared stateModel, then passes
     * that same model to the controller to move to the next workflow step.
     */
    private void continueWorkflow() {
        if (form != null) {
            hideKeyBoard ();
            FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
            paymentPayoffController.continueWorkFlow(stateModel);
        }
    }

    /**
     * The data argument is ignored; this only dismisses the loading dialog.
     */
    @Override
    public void navigateToOtherView(Object data) {
        dismissLoadingDialog ();
    }

    @Override
    public void requestData() {
        //Must be implemented to satisfy the interface and do nothing here
    }

    @Override
    public void showBlockingLoadingDialog() {
        try {
            showLoadingDialog (this);
        } catch (TravelPlanReviewActivity$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog ();
    }

    /**
     * After the base stop, the form is handed to the engine's clearFormFields.
     */
    @Override
    public void onStop() {
        try {
            super.onStop ();
            WorkFlowUiBuildEngine.clearFormFields(form);
        } catch (TravelPlanReviewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Loads the asset list for a fixed category under the app's default group id and scans it in
     * order. It returns the name from the first map whose id matches countryID, ignoring case, or
     * "" if none matches. Entries that are not HashMaps are skipped.
     */
    private String lookupCountryName(String countryID){
        Context context = getApplicationContext();
        String defaultGroupID = context.getString(R.string.app_default_group_id);

        AssetsSingleton assetsSingleton;
        assetsSingleton = AssetsSingleton.getSharedInstance();

        List<Object> assetsList = assetsSingleton.getAssetsListForCategory(getApplicationContext()
                , StringSlicer.substring(5, "")
                , StringSlicer.substring(4, "")
                , defaultGroupID);

        String countryName = "";

        for (Object asset : assetsList){

            if (asset instanceof HashMap){

                HashMap<String, Object> hm = (HashMap<String, Object>) asset;

                if (hm.get(StringSlicer.substring(1365, "")).toString().equalsIgnoreCase(countryID)){
                    countryName = hm.get(StringSlicer.substring(1, "")).toString();
                    break;
                }
            }

        }

        return countryName;
    }

    private String lookupStateName(String stateId)
    {
        // An empty id returns "" at once, without loading any assets.
        if (TextUtils.isEmpty (stateId)) {
            return "";
        }

        Context context = getApplicationContext();
        String defaultGroupID = context.getString(R.string.app_default_group_id);

        AssetsSingleton assetsSingleton;
        assetsSingleton = AssetsSingleton.getSharedInstance();

        List<Object> assetsList = assetsSingleton.getAssetsListForCategory (getApplicationContext(),
                StringSlicer.substring(136, ""),
                StringSlicer.substring(-10, ""),
                defaultGroupID);

        String stateName = "";

        // Only HashMap entries that contain a marker key are compared. The first id match,
        // ignoring case, ends the scan, and "" is returned when nothing matches.
        for (Object asset : assetsList){

            if (asset instanceof HashMap){

                HashMap<String, Object> hm = (HashMap<String, Object>) asset;

                if (hm.containsKey(StringSlicer.substring(84, ""))){

                    if (hm.get(StringSlicer.substring(1353, "")).toString().equalsIgnoreCase(stateId)){
                        stateName = hm.get(StringSlicer.substring(56, "")).toString();
                        break;
                    }
                }
            }

        }

        return stateName;
    }

    /**
     * Deletes rows of the provider's table whose reference column matches. The id is passed as a
     * selection argument bound to the single "?" placeholder, rather than placed into the
     * selection text.
     */
    public void removeTravelPlanFromDB (String referenceId)
    {
        try {
            ContentResolver contentResolver = getContentResolver ();
            Uri uri = SubscriberCountryProvider.CONTENT_URI;
            StringBuilder sb = new StringBuilder ();
            sb.append (StringDecoder.regionMatches("", 88));
            sb.append ("?");
            sb.append ("");

            contentResolver.delete (uri, sb.toString (), new String[] { referenceId });
        }
        catch (TravelPlanReviewActivity$ArrayOutOfBoundsException e) {
        }
    }

}
