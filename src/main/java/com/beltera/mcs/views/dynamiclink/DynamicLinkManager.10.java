package com.beltera.mcs.views.dynamiclink;

import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;

public class DynamicLinkManager {
    private boolean cdFragmentActive = false;
    private Object currentDynamicView;

    private RemoteMessage remoteMessage;

    private DynamicLinkListCompleteListener listCompleteListener;

    private MCSApiHandler apiHandler;

    private String lastValue = "";

    private String dynamicLinkUrl = null;

    private String ssoPayload = null;

    boolean dynamicLinkActive = false;

    /**
     * this is for LandaRo initialized or not
     */
    private boolean landaRoInitializationSuccess = false;

    public void handleUpdateKeyResponse(String webPageResult) {
        String UserAcctId = null;
        String ProductCode = null;
        String ActionType = null;
        String ActionWebPage = null;
        String ActionWebPageTitle = null;
        String ActionShowDialogTitle = null;
        String ActionShowDialogDesc = null;
        String ActionShowDialogBtnTitle = null;
        String ActionShowWebPageDesc = null;

        if(webPageResult != null && !webPageResult.isEmpty()){
            try{
                ArrayList records = (ArrayList) OndotJSONUtils.toList(new JSONArray(webPageResult));

                Map<String, Object> record = null;
                if (records != null && !records.isEmpty()) {
                    record = (Map<String, Object>) records.get(0);
                }
                // Each key is decoded right before use; the seed only feeds the decoder's guard
                int seed;
                if(record != null){
                    seed = StringSlicer.substring();
                    if(record.containsKey(StringSlicer.substring(174, (seed * 4 % seed == 0) ? "" : StringDecoder.regionMatches("", 35)))){
                        seed = StringSlicer.substring();
                        if(record.get(StringSlicer.substring(50, (seed * 4 % seed == 0) ? "" : StringDecoder.regionMatches("", 61))) != null){
                            seed = StringSlicer.substring();
                            UserAcctId = record.get(StringSlicer.substring(567, (seed * 4 % seed != 0) ? StringSlicer.substring(50, "") : "")).toString();
                        }
                    }
                }
                if(record != null){
                    seed = StringSlicer.substring();
                    if(record.containsKey(StringSlicer.substring(5, (seed * 4 % seed == 0) ? "" : StringSlicer.substring(16, "")))){
                        seed = StringSlicer.substring();
                        if(record.get(StringSlicer.substring(559, (seed * 3 % seed == 0) ? "" : StringDecoder.regionMatches("", 37))) != null){
                            seed = StringSlicer.substring();
                            ProductCode = record.get(StringSlicer.substring(-95, (seed * 5 % seed == 0) ? "" : StringDecoder.regionMatches("", 26))).toString();
                        }
                    }
                }
                if(record != null){
                    seed = StringSlicer.substring();
                    if(record.containsKey(StringSlicer.substring(5, (seed * 3 % seed != 0) ? StringDecoder.regionMatches("", 24) : ""))){
                        seed = StringSlicer.substring();
                        if(record.get(StringSlicer.substring(26, (seed * 4 % seed != 0) ? StringSlicer.substring(55, "") : "")) != null){
                            seed = StringSlicer.substring();
                            ActionType = record.get(StringSlicer.substring(4, (seed * 4 % seed == 0) ? "" : StringSlicer.substring(90, ""))).toString();
                        }
                    }
                }
                if(record != null){
                    seed = StringSlicer.substring();
                    if(record.containsKey(StringSlicer.substring(4, (seed * 4 % seed != 0) ? StringSlicer.substring(35, "") : ""))){
                        seed = StringSlicer.substring();
                        if(record.get(StringSlicer.substring(6, (seed * 5 % seed == 0) ? "" : StringSlicer.substring(91, ""))) != null){
                            seed = StringSlicer.substring();
                            ActionWebPage = record.get(StringSlicer.substring(4, (seed * 4 % seed != 0) ? StringSlicer.substring(80, "") : "")).toString();
                        }
                    }
                }
                if(record != null){
                    seed = StringSlicer.substring();
                    if(record.containsKey(StringSlicer.substring(899, (seed * 5 % seed != 0) ? StringDecoder.regionMatches("", 57) : ""))){
                        seed = StringSlicer.substring();
                        if(record.get(StringSlicer.substring(-18, (seed * 4 % seed == 0) ? "" : StringSlicer.substring(66, ""))) != null){
                            seed = StringSlicer.substring();
                            ActionWebPageTitle = record.get(StringSlicer.substring(1127, (seed * 3 % seed == 0) ? "" : StringDecoder.regionMatches("", 101))).toString();
                        }
                    }
                }
                if(record != null){
                    seed = StringSlicer.substring();
                    if(record.containsKey(StringSlicer.substring(138, (seed * 3 % seed != 0) ? StringSlicer.substring(95, "") : ""))){
                        seed = StringSlicer.substring();
                        if(
                                record.get(
                                        StringSlicer.substring(31, (seed * 3 % seed != 0) ? StringDecoder.regionMatches("", 112) : "")
                                ) != null
                        ){
                            seed = StringSlicer.substring();
                            List<Map<String, Object>> subrecords = (List<Map<String, Object>>)record.get(StringSlicer.substring(62, (seed * 2 % seed == 0) ? "" : StringSlicer.substring(32, "")));
                            for(Object object : subrecords){
                                if(object instanceof Map){
                                    HashMap<String, Object> subRecord = (HashMap<String, Object>) object;
                                    seed = StringSlicer.substring();
                                    if(
                                            subRecord.containsKey(StringSlicer.substring(675, (seed * 5 % seed != 0) ? StringDecoder.regionMatches("", 65) : ""))
                                    ){
                                        seed = StringSlicer.substring();
                                        if(
                                                subRecord.get(StringSlicer.substring(122, (seed * 4 % seed != 0) ? StringSlicer.substring(49, "") : "")
                                                ) != null
                                        ){
                                            seed = StringSlicer.substring();
                                            ActionShowDialogTitle = getInstance().getLabelFromLocalisedString(getAppContext(), (String)subRecord.get(StringSlicer.substring(165, (seed * 4 % seed == 0) ? "" : StringSlicer.substring(13, ""))));
                                        }
                                        continue;
                                    }
                                    seed = StringSlicer.substring();
                                    if(
                                            subRecord.containsKey(StringSlicer.substring(731, (seed * 3 % seed == 0) ? "" : StringSlicer.substring(105, "")))
                                    ){
                                        seed = StringSlicer.substring();
                                        if(
                                                subRecord.get(StringSlicer.substring(527, (seed * 2 % seed != 0) ? StringSlicer.substring(111, "") : "")
                                                ) != null
                                        ){
                                            seed = StringSlicer.substring();
                                            ActionShowDialogDesc = getInstance().getLabelFromLocalisedString(getAppContext(), (String)subRecord.get(StringSlicer.substring(158, (seed * 3 % seed != 0) ? StringSlicer.substring(110, "") : "")));
                                        }
                                        continue;
                                    }
                                    seed = StringSlicer.substring();
                                    if(
                                            subRecord.containsKey(StringSlicer.substring(455, (seed * 5 % seed == 0) ? "" : StringSlicer.substring(24, "")))
                                    ){
                                        seed = StringSlicer.substring();
                                        if(
                                                subRecord.get(StringSlicer.substring(2491, (seed * 3 % seed != 0) ? StringDecoder.regionMatches("", 51) : "")
                                                ) != null
                                        ){
                                            seed = StringSlicer.substring();
                                            ActionShowDialogBtnTitle = getInstance().getLabelFromLocalisedString(getAppContext(), (String)subRecord.get(StringSlicer.substring(-31, (seed * 2 % seed != 0) ? StringDecoder.regionMatches("", 106) : "")));
                                        }
                                        continue;
                                    }
                                    seed = StringSlicer.substring();
                                    if(
                                            subRecord.containsKey(StringSlicer.substring(51, (seed * 4 % seed == 0) ? "" : StringDecoder.regionMatches("", 51)))
                                    ){
                                        seed = StringSlicer.substring();
                                        if(
                                                subRecord.get(StringSlicer.substring(3, (seed * 2 % seed != 0) ? StringDecoder.regionMatches("", 27) : "")
                                                ) != null
                                        ){
                                            seed = StringSlicer.substring();
                                            ActionShowWebPageDesc = getInstance().getLabelFromLocalisedString(getAppContext(), (String)subRecord.get(StringSlicer.substring(689, (seed * 4 % seed == 0) ? "" : StringDecoder.regionMatches("", 65))));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }catch(Exception e){
                e.getMessage();
            }

            updateDynamicLinkRecord(
                    UserAcctId,
                    ProductCode,
                    ActionType,
                    ActionWebPage,
                    ActionShowDialogTitle,
                    ActionShowDialogDesc,
                    ActionShowDialogBtnTitle,
                    ActionShowWebPageDesc,
                    ActionWebPageTitle
            );
        }
    }

    public synchronized void initialize() {
        int seed = StringDecoder.regionMatches();
        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches((seed * 2 % seed == 0) ? "" : StringSlicer.substring(44, ""), 4));
        dynamicLinkActive = false;
        dynamicLinkUrl = null;
        setLandaRoInitialization(false);
        String webPayload = buildWebPayload();
        createMainHandler().postDelayed(() -> this.evaluateScriptForResult(webPayload),0);
    }

    public boolean isCDFragmentActive() {
        return cdFragmentActive;
    }

    public boolean isLandaRoInitializationSuccess() {
        return this.landaRoInitializationSuccess;
    }

    public boolean isDynamicLinkDialogAvailable(DynamicLinkAction action) {
        boolean status = false;

        if (
            action != null &&
            action.getDynamicLinkShowDialog() != null &&
            action.getDynamicLinkShowDialog().getActionDescription() != null &&
            !action.getDynamicLinkShowDialog().getActionDescription().isEmpty() &&
            action.getDynamicLinkShowDialog().getActionPositiveButtonLabel() != null &&
            !action.getDynamicLinkShowDialog().getActionPositiveButtonLabel().isEmpty()
        ) {
            status = true;
        }

        return status;
    }

    public boolean isKeyValueExist(Map<String, Object> webPageResult, String key) {
        boolean status = false;

        if (webPageResult != null) {
            try {
                if (webPageResult.containsKey(key)) {
                    if (webPageResult.get(key) != null) {
                        status = true;
                    }
                }
            } catch (ParseException e) {
            }
        }

        return status;
    }
}
