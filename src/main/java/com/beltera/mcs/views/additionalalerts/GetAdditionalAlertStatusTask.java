package com.beltera.mcs.views.additionalalerts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.AlertChannelMappingProvider;
import com.beltera.mcs.database.AlertGroupMappingProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.additionalalerts.model.AdditionalAlertStatus;
import com.beltera.mcs.views.controlsalerts.ControlAlertUtility;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetAdditionalAlertStatusTask extends OnDotAsyncTask<String, Void, AdditionalAlertStatus> {

    /**
     * To perform mapping.
     */
    public class MappingRow {
        //To store the alert group id
        int alertGroupId;

        //To store the group enabled flag
        boolean enabled;

        private MappingRow() {}
    }

    public interface OnAdditionalAlertFetchListener {
        void onAdditionalAlertFetched(AdditionalAlertStatus additionalAlertStatus);
    }

    /**
     * The projection for alert group mapping.
     */
    private static final String[] statusProjection;

    /**
     * Projection for alert type mapping.
     */
    private static final String[] alertTypeProjection;

    static {
        //Key for decoding the stored strings.
        int key = StringSlicer.substring();
        String first = StringSlicer.substring(120, key * 2 % key == 0 ? "" : StringSlicer.substring(12, ""));
        key = StringSlicer.substring();
        statusProjection = new String[] {
                first,
                StringSlicer.substring(37, key * 2 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 88))
        };

        String[] projection = new String[5];
        key = StringSlicer.substring();
        projection[0] = StringSlicer.substring(6, key * 3 % key != 0 ? StringSlicer.substring(118, "") : "");
        key = StringSlicer.substring();
        projection[1] = StringSlicer.substring(6, key * 4 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 70));
        key = StringSlicer.substring();
        projection[2] = StringSlicer.substring(24, key * 5 % key == 0 ? "" : StringSlicer.substring(119, ""));
        key = StringSlicer.substring();
        projection[3] = StringSlicer.substring(19, key * 2 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 48));
        key = StringSlicer.substring();
        projection[4] = StringSlicer.substring(67, key * 2 % key != 0 ? StringSlicer.substring(113, "") : "");
        alertTypeProjection = projection;
    }

    //To get the alert type.
    private final String alertTypeCode;

    //To get instance of context.
    private Context context;

    //To notify when the status is fetched.
    private final OnAdditionalAlertFetchListener listener;

    //To store the group id.
    private final String groupId;

    @Override
    public AdditionalAlertStatus doInBackground(String... params) {

        //If there are no alert group id.
        if (params.length <= 0) {
            return null;
        }

        //To get the group id.
        String strGroupID = params[0];

        //Initialize additional alert status.
        AdditionalAlertStatus additionalAlertStatus = new AdditionalAlertStatus(false);

        //To get the content resolver.
        ContentResolver contentResolver = this.context.getContentResolver();

        //To build the URI for the alert group mapping.
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append(AlertGroupMappingProvider.CONTENT_URI);
        //Key for decoding the stored strings.
        int key = StringSlicer.substring();
        uriBuilder.append(StringSlicer.substring(1665, key * 2 % key == 0 ? "" : StringSlicer.substring(76, "")));
        uriBuilder.append("");

        //Append group id.
        uriBuilder.append(strGroupID);

        //Performs query.
        Cursor cursor = contentResolver.query(Uri.parse(uriBuilder.toString()), statusProjection, null, null, null);

        //If the cursor is null or the cursor is closed
        if ((cursor == null) || (cursor.isClosed())) {
            return additionalAlertStatus;
        }

        //Initialize mapping Row
        List<MappingRow> mappingRows = new ArrayList<>();

        //While there is still data.
        while (cursor.moveToNext()) {

            //Initialize mapping Row
            MappingRow mappingRow = new MappingRow();

            //Get alert group id.
            key = StringSlicer.substring();
            mappingRow.alertGroupId = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(47, key * 3 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 107))));

            //Get enabled flag.
            key = StringSlicer.substring();
            mappingRow.enabled = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(319, key * 4 % key != 0 ? LabelStringDecoder.regionMatches("", 105) : ""))) == 1;

            //Add mapping to list of mapping rows.
            mappingRows.add(mappingRow);
        }

        //Close the cursor.
        cursor.close();

        //Init alert type.
        List<AlertType> alertTypes = new ArrayList<>();

        //To store the active group.
        List<MappingRow> activeGroups = new ArrayList<>();

        //If the mapping rows are not empty.
        if (!mappingRows.isEmpty()) {

            //For each of the mapping row.
            for (MappingRow mappingRow : mappingRows) {

                //get instance of content resolver.
                ContentResolver resolver = this.context.getContentResolver();

                //To build URI for alerts type mapping.
                StringBuilder mappingBuilder = new StringBuilder();
                mappingBuilder.append(AlertChannelMappingProvider.CONTENT_URI);
                mappingBuilder.append("");

                //Append group id.
                mappingBuilder.append(mappingRow.alertGroupId);

                //To create the URI.
                Uri uri = Uri.parse(mappingBuilder.toString());

                //To build the selection.
                StringBuilder selectionBuilder = new StringBuilder();
                key = StringSlicer.substring();
                selectionBuilder.append(StringSlicer.substring(4, key * 2 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 36)));
                selectionBuilder.append(strGroupID);
                key = StringSlicer.substring();
                selectionBuilder.append(StringSlicer.substring(343, key * 4 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 89)));
                key = StringSlicer.substring();
                selectionBuilder.append(StringSlicer.substring(-8, key * 4 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 77)));
                key = StringSlicer.substring();
                selectionBuilder.append(StringSlicer.substring(-49, key * 3 % key == 0 ? "" : StringSlicer.substring(28, "")));

                //To perform query.
                Cursor mappingCursor = resolver.query(uri, alertTypeProjection, selectionBuilder.toString(), null, null);

                //To get instance of assets singleton.
                AssetsSingleton singleton = AssetsSingleton.getSharedInstance();

                //To get the assets for the group.
                key = StringSlicer.substring();
                Map<String, Object> memberAlertDescriptions = singleton.getAssetsForCategoryWithGroupId(this.context, StringSlicer.substring(51, key * 2 % key == 0 ? "" : StringSlicer.substring(7, "")), groupId);

                //While there is still data.
                while (mappingCursor.moveToNext()) {

                    //Create alert type.
                    AlertType alertType = new AlertType();

                    //Get alert type.
                    key = StringSlicer.substring();
                    alertType.setAlertTypeCode(mappingCursor.getString(mappingCursor.getColumnIndex(StringSlicer.substring(104, key * 5 % key != 0 ? StringSlicer.substring(29, "") : ""))));

                    //Set enabled flag.
                    key = StringSlicer.substring();
                    alertType.setEnabled(mappingCursor.getInt(mappingCursor.getColumnIndex(StringSlicer.substring(3, key * 4 % key != 0 ? LabelStringDecoder.regionMatches("", 61) : ""))) == 1);

                    //Set mandatory flag.
                    key = StringSlicer.substring();
                    alertType.setMandatory(mappingCursor.getInt(mappingCursor.getColumnIndex(StringSlicer.substring(8, key * 2 % key != 0 ? StringSlicer.substring(125, "") : ""))) == 1);

                    //Set channel bit map.
                    key = StringSlicer.substring();
                    alertType.setChannelBitmap(mappingCursor.getInt(mappingCursor.getColumnIndex(StringSlicer.substring(-35, key * 2 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 55)))));

                    //To find the key name.
                    key = StringSlicer.substring();
                    String enumKeyName = mappingCursor.getString(mappingCursor.getColumnIndex(StringSlicer.substring(197, key * 4 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 56))));
                    if (!TextUtils.isEmpty(enumKeyName)) {
                    //If the key name is not empty.

                        //To set additional information.
                        key = StringSlicer.substring();
                        alertType.setDynamicAttribute(AdditionalAlertIntentService.getDynamicAttribute(memberAlertDescriptions,
                                enumKeyName,
                                mappingCursor.getString(mappingCursor.getColumnIndex(StringSlicer.substring(-95, key * 3 % key != 0 ? StringSlicer.substring(55, "") : "")))));
                    }

                    //If the alert type is equals to the alert type filter.
                    if ((this.alertTypeCode == null) || (this.alertTypeCode.equalsIgnoreCase(alertType.getAlertTypeCode()))) {
                    //If there is no alert type filter or the alert type filter is equals to the current alert type.

                        //Add to the alert types.
                        alertTypes.add(alertType);
                    }

                }

                //If there are data.
                if (mappingCursor.getCount() > 0) {
                    //If there is data.

                    //Add the current group.
                    activeGroups.add(mappingRow);
                }

                //Close the cursor.
                mappingCursor.close();
            }
        }

        //If there are alert types.
        if (!alertTypes.isEmpty()) {

            //To get instance of additional alert status.
            additionalAlertStatus = new AdditionalAlertStatus(false);

            //To get instance of AssetSingleton.
            AssetsSingleton assetsSingleton =  AssetsSingleton.getSharedInstance();

            //To get instance of context.
            Context context = this.context;

            //To get integration bit assets.
            key = StringSlicer.substring();
            String category = StringSlicer.substring(319, key * 2 % key != 0 ? LabelStringDecoder.regionMatches("", 53) : "");
            key = StringSlicer.substring();
            List<Object> integrationBitAssets = assetsSingleton.getAssetsListForCategory(context, category, StringSlicer.substring(6, key * 5 % key != 0 ? LabelStringDecoder.regionMatches("", 115) : ""), groupId);

            //To collect the labels.
            List<String> resourceLabels = new ArrayList<>();

            //To map the alert type codes to their assets.
            Map<String, Object> keyValuePairs = AdditionalAlertIntentService.mapAlertTypes(integrationBitAssets);

            //For each of the alert type
            for (AlertType alertType : alertTypes) {

                //To store all the key value pair.
                Map<String, Object> map = (Map<String, Object>) keyValuePairs.get(alertType.getAlertTypeCode());

                //If the map contains a key.
                key = StringSlicer.substring();
                if (map.containsKey(StringSlicer.substring(52, key * 5 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 50)))) {
                    key = StringSlicer.substring();
                    alertType.setIntegrationBitmapEnabled(AdditionalAlertIntentService.integrationBitEnableForAlertType((Integer) map.get(StringSlicer.substring(52, key * 3 % key != 0 ? LabelStringDecoder.regionMatches("", 1) : ""))));
                }

                if (alertType.isIntegrationBitmapEnabled())
                //If the integration enabled is set in the alert type
                    additionalAlertStatus.setEnabled(true);


                //If there are alert type filter.
                if (this.alertTypeCode != null &&
                        //If the integration bitmap is enabled.
                        alertType.isIntegrationBitmapEnabled()){

                    //Add the resource label.
                    key = StringSlicer.substring();
                    resourceLabels.add(map.get(StringSlicer.substring(3, key * 2 % key != 0 ? LabelStringDecoder.regionMatches("", 30) : "")).toString());

                    DynamicAttribute dynamicAttribute;
                    if ((dynamicAttribute = alertType.getDynamicAttribute()) != null){
                    //If the dynamic attribute is not null.

                        if ((alertType.isEnabled()) && (!TextUtils.isEmpty(dynamicAttribute.getSelectedValue()))){
                        //If the dynamic attribute selected value is not empty.

                            //Use the formatted description for this alert type code.
                            key = StringSlicer.substring();
                            if (alertType.getAlertTypeCode().equalsIgnoreCase(StringSlicer.substring(6, key * 2 % key == 0 ? "" : StringSlicer.substring(123, "")))){

                                //Set the label for additional attribute.
                                additionalAlertStatus.setAlertTypeLabel(String.format(context.getString(R.string.app_additional_alerts_payment_description),
                                        dynamicAttribute.getSelectedValue()));
                            }else{

                                //Set the label for additional attribute.
                                additionalAlertStatus.setAlertTypeLabel(dynamicAttribute.getSelectedValue());
                            }
                        }

                    }

                }else if ((alertType.isEnabled()) && (alertType.isIntegrationBitmapEnabled())){
                //If there is no alert type filter.

                    //Add the resource label.
                    key = StringSlicer.substring();
                    resourceLabels.add(map.get(StringSlicer.substring(3, key * 2 % key != 0 ? StringSlicer.substring(98, "") : "")).toString());
                }


            }

            //To set the joined label.
            key = StringSlicer.substring();
            additionalAlertStatus.setLabel(ControlAlertUtility.join(StringSlicer.substring(16, key * 3 % key != 0 ? LabelStringDecoder.regionMatches("", 126) : ""), resourceLabels));
        }

        //return the value.
        return additionalAlertStatus;
    }

    @Override
    public void onPostExecute(AdditionalAlertStatus result) {
        super.onPostExecute(result);

        if (this.listener != null)
            this.listener.onAdditionalAlertFetched(result);
    }

    public GetAdditionalAlertStatusTask(Context context, String groupId, String strAlertTypeCode, OnAdditionalAlertFetchListener listener) {
        this.context = context;
        this.groupId = groupId;
        this.alertTypeCode = strAlertTypeCode;
        this.listener = listener;
    }

}
