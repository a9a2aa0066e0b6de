package com.beltera.mcs.api;

import android.app.Activity;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

// Request names, paths and tags are decoded at run time through StringDecoder and StringSlicer.
public class MCSApiHandler {

    private MCSLogger logger             = new MCSLogger();


  /*****************************************************************************************************************

                                                      LOGIN

   ****************************************************************************************************************/

    public void getLoginPage(
            String endpoint,
            Activity activity,
            MCSApiResponseListener listener,
            Map<String, Object> parameters
    ){
        try {
            int modelState = 15;
            if(parameters != null) {
                int nameKey = StringDecoder.regionMatches();
                String parameterName = StringDecoder.regionMatches(nameKey * 4 % nameKey != 0
                        ? StringDecoder.regionMatches("", 61) : "", 2);
                int valueKey = StringDecoder.regionMatches();
                parameters.put(parameterName,
                        StringDecoder.regionMatches(valueKey * 5 % valueKey != 0
                        ? StringDecoder.regionMatches("", 71) : "",
                        15));
            }
            int groupKey = StringDecoder.regionMatches();
            String requestGroup;
            if(groupKey * 5 % groupKey != 0) {
                requestGroup = StringDecoder.regionMatches("", 119);
            } else {
                requestGroup = "";
            }
            int groupFlag = Integer.parseInt("");
            int nameState = 6;
            if(groupFlag == 0) {
                requestGroup = StringDecoder.regionMatches(requestGroup, 6);
                nameState = 9;
            }
            int suffixKey = 1;
            int requestNameKey;
            int nameDivisor;
            int nameFactor;
            if(nameState != 0) {
                requestNameKey = StringDecoder.regionMatches();
                nameDivisor = requestNameKey;
                nameFactor = 4;
            } else {
                requestNameKey = 1;
                nameDivisor = 1;
                nameFactor = 1;
            }
            String requestName;
            if(requestNameKey * nameFactor % nameDivisor == 0) {
                requestName = "";
            } else {
                requestName = StringSlicer.substring(70, "");
            }
            int nameFlag = Integer.parseInt("");
            String flagText = "";
            int pathState = 5;
            String modelFlagText;
            if(nameFlag != 0) {
                modelFlagText = "";
            } else {
                requestName = StringDecoder.regionMatches(requestName, 84);
                modelFlagText = "";
                modelState = 5;
            }
            String baseURL = null;
            int urlState;
            ConnectorRequestModel requestModel;
            if(modelState != 0) {
                requestModel = buildRequestModel(requestGroup, requestName, endpoint, parameters, activity);
                urlState = 0;
                modelFlagText = "";
            } else {
                urlState = modelState + 14;
                requestModel = null;
            }
            StringBuilder requestUrlBuilder;
            if(Integer.parseInt(modelFlagText) != 0) {
                urlState += 13;
                flagText = modelFlagText;
                requestUrlBuilder = null;
                requestModel = null;
            } else {
                requestUrlBuilder = new StringBuilder();
                urlState += 7;
            }
            if(urlState != 0) {
                baseURL = getApiUrl(activity);
                flagText = "";
            }
            int pathKey;
            if(Integer.parseInt(flagText) != 0) {
                pathKey = 1;
            } else {
                requestUrlBuilder.append(baseURL);
                pathKey = StringDecoder.regionMatches();
            }
            String path;
            if(pathKey * 4 % pathKey != 0) {
                path = StringDecoder.regionMatches("", 78);
            } else {
                path = "";
            }
            if(Integer.parseInt("") == 0) {
                path = StringDecoder.regionMatches(path, 969);
                pathState = 10;
            }
            if(pathState != 0) {
                requestUrlBuilder.append(path);
                suffixKey = StringDecoder.regionMatches();
            }
            String suffix;
            if(suffixKey * 2 % suffixKey != 0) {
                suffix = StringDecoder.regionMatches("", 38);
            } else {
                suffix = "";
            }
            String requestUrl = requestUrlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, -26) : suffix)
                    .toString();

            int tagKey = StringDecoder.regionMatches();
            String tag = StringDecoder.regionMatches(tagKey * 5 % tagKey == 0
                    ? ""
                    : StringDecoder.regionMatches("", 14), 118);
            sendConnectorRequest(requestModel,requestUrl,activity,listener,tag);
        } catch (IOException e) {
            // ignored
        }
    }

    public void getLostCardStatus(
            String endpoint,
            Activity activity,
            MCSApiResponseListener listener,
            Map<String, Object> parameters
    ){
        int groupFlag = Integer.parseInt("");
        int suffixValue = 1;
        int groupKey;
        int groupShift;
        if(groupFlag != 0) {
            groupKey = 1;
            groupShift = 1;
        } else {
            groupKey = StringSlicer.substring();
            groupShift = 114;
        }
        int groupCheck = groupKey * 5 % groupKey;
        int nameShift = 59;
        String requestGroup = StringSlicer.substring(groupShift,
                groupCheck == 0 ? ""
                : StringSlicer.substring(59, ""));
        int nameState;
        if(Integer.parseInt("") != 0) {
            nameShift = 1;
            nameState = 4;
        } else {
            nameState = 8;
        }
        int nameKey;
        int nameDivisor;
        int nameFactor;
        if(nameState != 0) {
            nameKey = StringSlicer.substring();
            nameDivisor = nameKey;
            nameFactor = 4;
        } else {
            nameKey = 1;
            nameDivisor = 1;
            nameFactor = 1;
        }
        String requestName = StringSlicer.substring(nameShift,
                nameKey * nameFactor % nameDivisor != 0
                ? StringSlicer.substring(2, "")
                : "");
        int modelFlag = Integer.parseInt("");
        int suffixState = 14;
        String flagText = "";
        String baseURL = null;
        String modelFlagText;
        int urlState;
        ConnectorRequestModel requestModel;
        if(modelFlag != 0) {
            modelFlagText = "";
            urlState = 14;
            requestModel = null;
        } else {
            requestModel = buildRequestModel(requestGroup, requestName, endpoint, parameters, activity);
            urlState = 6;
            modelFlagText = "";
        }
        int suffixBase = 0;
        StringBuilder requestUrlBuilder;
        if(urlState != 0) {
            requestUrlBuilder = new StringBuilder();
            modelFlagText = "";
            urlState = 0;
        } else {
            urlState += 9;
            requestUrlBuilder = null;
            requestModel = null;
        }
        if(Integer.parseInt(modelFlagText) != 0) {
            urlState += 4;
            flagText = modelFlagText;
        } else {
            baseURL = getApiUrl(activity);
            urlState += 15;
        }
        int pathShift;
        int pathOffset;
        if(urlState != 0) {
            requestUrlBuilder.append(baseURL);
            pathShift = 127;
            pathOffset = 16;
            flagText = "";
        } else {
            pathShift = 0;
            pathOffset = 0;
        }
        int pathCode;
        int pathKey;
        if(Integer.parseInt(flagText) != 0) {
            pathCode = 1;
            pathKey = 1;
        } else {
            pathCode = pathShift + pathOffset;
            pathKey = StringSlicer.substring();
        }
        String path = StringSlicer.substring(pathCode,
                pathKey * 4 % pathKey == 0 ? ""
                : StringSlicer.substring(51, ""));
        if(Integer.parseInt("") == 0) {
            requestUrlBuilder.append(path);
            suffixBase = 43;
            suffixState = 12;
        }
        int suffixKey;
        int suffixCode;
        if(suffixState != 0) {
            suffixKey = StringSlicer.substring();
            suffixCode = suffixBase * suffixBase;
            suffixValue = suffixKey;
        } else {
            suffixKey = 1;
            suffixCode = 1;
        }
        String requestUrl = requestUrlBuilder.append(StringSlicer.substring(suffixCode,
                suffixValue * 4 % suffixKey != 0
                ? StringSlicer.substring(95, "")
                : "")).toString();

        int tagKey = StringSlicer.substring();
        String tag = StringSlicer.substring(-11,
                tagKey * 5 % tagKey == 0 ? ""
                : StringDecoder.regionMatches("", 47));
        sendConnectorRequest(requestModel,requestUrl,activity,listener,tag);
    }

    public void getMRDCEligibleAccountList(
            String endpoint,
            Activity activity,
            MCSApiResponseListener listener,
            Map<String, Object> parameters
    ){
        int groupKey = StringDecoder.regionMatches();
        int groupCheck = groupKey * 4 % groupKey;
        String suffix = "";
        String requestGroup;
        if(groupCheck == 0) {
            requestGroup = "";
        } else {
            requestGroup = StringDecoder.regionMatches("", 56);
        }
        int groupFlag = Integer.parseInt("");
        int modelState = 9;
        int pathState = 12;
        int nameState;
        if(groupFlag != 0) {
            nameState = 9;
        } else {
            requestGroup = StringDecoder.regionMatches(requestGroup, 5);
            nameState = 12;
        }
        int suffixKey = 1;
        int nameKey;
        int nameFactor;
        int nameDivisor;
        if(nameState != 0) {
            nameKey = StringDecoder.regionMatches();
            nameFactor = 3;
            nameDivisor = nameKey;
        } else {
            nameKey = 1;
            nameDivisor = 1;
            nameFactor = 1;
        }
        String requestName;
        if(nameKey * nameFactor % nameDivisor != 0) {
            requestName = StringDecoder.regionMatches("", 62);
        } else {
            requestName = "";
        }
        int nameFlag = Integer.parseInt("");
        String flagText = "";
        String modelFlagText;
        if(nameFlag != 0) {
            modelState = 14;
            modelFlagText = "";
        } else {
            requestName = StringDecoder.regionMatches(requestName, 50);
            modelFlagText = "";
        }
        String baseURL = null;
        ConnectorRequestModel requestModel;
        if(modelState != 0) {
            requestModel = buildRequestModel(requestGroup, requestName, endpoint, parameters, activity);
            modelState = 0;
            modelFlagText = "";
        } else {
            modelState += 11;
            requestModel = null;
        }
        StringBuilder requestUrlBuilder;
        if(Integer.parseInt(modelFlagText) != 0) {
            modelState += 11;
            flagText = modelFlagText;
            requestUrlBuilder = null;
            requestModel = null;
        } else {
            requestUrlBuilder = new StringBuilder();
            modelState += 13;
        }
        if(modelState != 0) {
            baseURL = getApiUrl(activity);
            flagText = "";
        }
        int pathKey;
        if(Integer.parseInt(flagText) != 0) {
            pathKey = 1;
        } else {
            requestUrlBuilder.append(baseURL);
            pathKey = StringDecoder.regionMatches();
        }
        String path;
        if(pathKey * 5 % pathKey == 0) {
            path = "";
        } else {
            path = StringDecoder.regionMatches("", 97);
        }
        if(Integer.parseInt("") == 0) {
            path = StringDecoder.regionMatches(path, -27);
            pathState = 10;
        }
        if(pathState != 0) {
            requestUrlBuilder.append(path);
            suffixKey = StringDecoder.regionMatches();
        }
        if(suffixKey * 4 % suffixKey != 0) {
            suffix = StringSlicer.substring(67, "");
        }
        String requestUrl = requestUrlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 5) : suffix)
                .toString();

        int tagKey = StringDecoder.regionMatches();
        String tag = StringDecoder.regionMatches(tagKey * 3 % tagKey == 0
                ? ""
                : StringSlicer.substring(108, ""), 6);
        sendConnectorRequest(requestModel,requestUrl,activity,listener,tag);
    }

  /*****************************************************************************************************************

                                                   MERCHANTS

   ****************************************************************************************************************/

    public void getMerchantTransactions(
            String endpoint,
            Activity activity,
            MCSApiResponseListener listener,
            Map<String, Object> parameters
    ){
        int groupKey = StringDecoder.regionMatches();
        String requestGroup;
        if(groupKey * 3 % groupKey == 0) {
            requestGroup = "";
        } else {
            requestGroup = StringDecoder.regionMatches("", 111);
        }
        int nameState;
        if(Integer.parseInt("") != 0) {
            nameState = 6;
        } else {
            requestGroup = StringDecoder.regionMatches(requestGroup, 1071);
            nameState = 14;
        }
        int suffixKey = 1;
        int nameKey;
        int nameFactor;
        int nameDivisor;
        if(nameState != 0) {
            nameKey = StringDecoder.regionMatches();
            nameFactor = 2;
            nameDivisor = nameKey;
        } else {
            nameKey = 1;
            nameDivisor = 1;
            nameFactor = 1;
        }
        String requestName;
        if(nameKey * nameFactor % nameDivisor == 0) {
            requestName = "";
        } else {
            requestName = StringSlicer.substring(99, "");
        }
        int nameFlag = Integer.parseInt("");
        String flagText = "";
        String modelFlagText;
        int modelState;
        if(nameFlag != 0) {
            modelState = 15;
            modelFlagText = "";
        } else {
            requestName = StringDecoder.regionMatches(requestName, 3);
            modelFlagText = "";
            modelState = 4;
        }
        String baseURL = null;
        ConnectorRequestModel requestModel;
        if(modelState != 0) {
            requestModel = buildRequestModel(requestGroup, requestName, endpoint, parameters, activity);
            modelState = 0;
            modelFlagText = "";
        } else {
            modelState += 10;
            requestModel = null;
        }
        int urlState;
        StringBuilder requestUrlBuilder;
        if(Integer.parseInt(modelFlagText) != 0) {
            urlState = modelState + 6;
            flagText = modelFlagText;
            requestUrlBuilder = null;
            requestModel = null;
        } else {
            requestUrlBuilder = new StringBuilder();
            urlState = modelState + 6;
        }
        if(urlState != 0) {
            baseURL = getApiUrl(activity);
            flagText = "";
        }
        int pathKey;
        if(Integer.parseInt(flagText) != 0) {
            pathKey = 1;
        } else {
            requestUrlBuilder.append(baseURL);
            pathKey = StringDecoder.regionMatches();
        }
        String path;
        if(pathKey * 3 % pathKey == 0) {
            path = "";
        } else {
            path = StringDecoder.regionMatches("", 75);
        }
        int pathState;
        if(Integer.parseInt("") != 0) {
            pathState = 9;
        } else {
            path = StringDecoder.regionMatches(path, 4);
            pathState = 7;
        }
        if(pathState != 0) {
            requestUrlBuilder.append(path);
            suffixKey = StringDecoder.regionMatches();
        }
        String suffix;
        if(suffixKey * 3 % suffixKey == 0) {
            suffix = "";
        } else {
            suffix = StringSlicer.substring(78, "");
        }
        String requestUrl = requestUrlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 34) : suffix)
                .toString();

        int tagKey = StringDecoder.regionMatches();
        String tag = StringDecoder.regionMatches(tagKey * 4 % tagKey == 0
                ? ""
                : StringDecoder.regionMatches("", 18), -17);
        sendConnectorRequest(requestModel,requestUrl,activity,listener,tag);
    }

  /*****************************************************************************************************************

                                                    MESSAGES

   ****************************************************************************************************************/


    public void getMessages(
            String endpoint,
            Activity activity,
            MCSApiResponseListener listener,
            Map<String, Object> parameters
    ){
        int groupKey = StringDecoder.regionMatches();
        String requestGroup;
        if(groupKey * 3 % groupKey == 0) {
            requestGroup = "";
        } else {
            requestGroup = StringSlicer.substring(113, "");
        }
        int nameState;
        if(Integer.parseInt("") != 0) {
            nameState = 10;
        } else {
            requestGroup = StringDecoder.regionMatches(requestGroup, 33);
            nameState = 13;
        }
        int suffixKey = 1;
        int nameKey;
        int nameFactor;
        int nameDivisor;
        if(nameState != 0) {
            nameKey = StringDecoder.regionMatches();
            nameFactor = 3;
            nameDivisor = nameKey;
        } else {
            nameKey = 1;
            nameDivisor = 1;
            nameFactor = 1;
        }
        String requestName;
        if(nameKey * nameFactor % nameDivisor == 0) {
            requestName = "";
        } else {
            requestName = StringSlicer.substring(57, "");
        }
        int nameFlag = Integer.parseInt("");
        String flagText = "";
        int modelState;
        String modelFlagText;
        if(nameFlag != 0) {
            modelState = 5;
            modelFlagText = "";
        } else {
            requestName = StringDecoder.regionMatches(requestName, 6);
            modelState = 15;
            modelFlagText = "";
        }
        String baseURL = null;
        int urlState;
        ConnectorRequestModel requestModel;
        if(modelState != 0) {
            requestModel = buildRequestModel(requestGroup, requestName, endpoint, parameters, activity);
            urlState = 0;
            modelFlagText = "";
        } else {
            urlState = modelState + 5;
            requestModel = null;
        }
        StringBuilder requestUrlBuilder;
        if(Integer.parseInt(modelFlagText) != 0) {
            urlState += 14;
            flagText = modelFlagText;
            requestUrlBuilder = null;
            requestModel = null;
        } else {
            requestUrlBuilder = new StringBuilder();
            urlState += 10;
        }
        if(urlState != 0) {
            baseURL = getApiUrl(activity);
            flagText = "";
        }
        int pathKey;
        if(Integer.parseInt(flagText) != 0) {
            pathKey = 1;
        } else {
            requestUrlBuilder.append(baseURL);
            pathKey = StringDecoder.regionMatches();
        }
        String path;
        if(pathKey * 2 % pathKey == 0) {
            path = "";
        } else {
            path = StringDecoder.regionMatches("", 57);
        }
        int pathState;
        if(Integer.parseInt("") != 0) {
            pathState = 8;
        } else {
            path = StringDecoder.regionMatches(path, -47);
            pathState = 4;
        }
        if(pathState != 0) {
            requestUrlBuilder.append(path);
            suffixKey = StringDecoder.regionMatches();
        }
        String suffix;
        if(suffixKey * 4 % suffixKey == 0) {
            suffix = "";
        } else {
            suffix = StringSlicer.substring(68, "");
        }
        String requestUrl = requestUrlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 5) : suffix)
                .toString();

        int tagKey = StringDecoder.regionMatches();
        String tag = StringDecoder.regionMatches(tagKey * 3 % tagKey == 0 ? ""
                : StringSlicer.substring(37, ""), 122);
        sendConnectorRequest(requestModel,requestUrl,activity,listener,tag);
    }

}
