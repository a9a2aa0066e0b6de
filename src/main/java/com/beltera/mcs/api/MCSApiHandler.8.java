package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.HashMap;
import java.util.Map;

public class MCSApiHandler {

    private MCSLogger logger = new MCSLogger();

    public void fundTransfer(String _transactionDetaialId, Context _context, MCSApiResponseListener _listener, Map<String, Object> paramHashMap) {
        int check = Integer.parseInt("");
        int multiplier = 1;
        int seed;
        int key;
        if (check != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            key = 2809;
        }
        String part1 = StringSlicer.substring(key,
                seed * 5 % seed != 0
                ? StringDecoder.regionMatches("",
                91) : "");
        int check1 = Integer.parseInt("");
        int step = 8;
        int key1;
        int counter;
        if (check1 != 0) {
            key1 = 1;
            counter = 8;
        } else {
            key1 = 1247;
            counter = 2;
        }
        int seed1;
        int factor;
        int divisor;
        if (counter != 0) {
            seed1 = StringSlicer.substring();
            factor = 3;
            divisor = seed1;
        } else {
            seed1 = 1;
            divisor = 1;
            factor = 1;
        }
        String part2 = StringSlicer.substring(key1,
                seed1 * factor % divisor == 0 ? ""
                : StringDecoder.regionMatches("", 84));
        int check2 = Integer.parseInt("");
        String flagStr = "";
        int base = 9;
        String apiUrl = null;
        String flagStr2;
        int stage;
        ConnectorRequestModel requestModel;
        if (check2 != 0) {
            flagStr2 = "";
            stage = 9;
            requestModel = null;
        } else {
            requestModel = buildRequestModel(part1, part2, _transactionDetaialId, paramHashMap, _context);
            flagStr2 = "";
            stage = 6;
        }
        int offset = 0;
        StringBuilder apiUrlAndEndPointBuilder;
        int stage1;
        if (stage != 0) {
            apiUrlAndEndPointBuilder = new StringBuilder();
            flagStr2 = "";
            stage1 = 0;
        } else {
            stage1 = stage + 8;
            apiUrlAndEndPointBuilder = null;
            requestModel = null;
        }
        int stage2;
        if (Integer.parseInt(flagStr2) != 0) {
            stage2 = stage1 + 8;
            flagStr = flagStr2;
        } else {
            apiUrl = buildApiUrl(_context);
            stage2 = stage1 + 9;
        }
        int keyPart1;
        int keyPart2;
        if (stage2 != 0) {
            apiUrlAndEndPointBuilder.append(apiUrl);
            keyPart1 = 69;
            keyPart2 = 25;
            flagStr = "";
        } else {
            keyPart1 = 0;
            keyPart2 = 0;
        }
        int key2;
        int seed2;
        if (Integer.parseInt(flagStr) != 0) {
            key2 = 1;
            seed2 = 1;
        } else {
            key2 = keyPart1 + keyPart2;
            seed2 = StringSlicer.substring();
        }
        String pathPart = StringSlicer.substring(key2,
                seed2 * 2 % seed2 != 0 ? StringSlicer.substring(31, "") : "");
        if (Integer.parseInt("") != 0) {
            base = 0;
        } else {
            apiUrlAndEndPointBuilder.append(pathPart);
            offset = 90;
            step = 6;
        }
        int seed3;
        int key3;
        if (step != 0) {
            seed3 = StringSlicer.substring();
            key3 = base + offset;
            multiplier = seed3;
        } else {
            seed3 = 1;
            key3 = 1;
        }
        String requestUrl = apiUrlAndEndPointBuilder.append(StringSlicer.substring(key3,
                multiplier * 2 % seed3 == 0
                ? ""
                : StringSlicer.substring(113,
                "")))
                .toString();
        int seed4 = StringSlicer.substring();

        //send the fund transfer request
        sendConnectorRequest(requestModel, requestUrl, _context, _listener,
                StringSlicer.substring(81,
                seed4 * 4 % seed4 != 0
                ? StringDecoder.regionMatches("", 23)
                : ""));
    }

    public void generateNewToken(String api_username, Activity _applicationContext, MCSApiResponseListener _listener, Map<String, Object> paramHashMap) {
        int seed = StringDecoder.regionMatches();
        String part1;
        if (seed * 5 % seed == 0) {
            part1 = "";
        } else {
            part1 = StringSlicer.substring(78, "");
        }
        int check = Integer.parseInt("");
        int stage = 13;
        int step = 4;
        if (check == 0) {
            part1 = StringDecoder.regionMatches(part1, 4);
            step = 13;
        }
        int multiplier = 1;
        int stage2 = 5;
        int seed1;
        int factor;
        int divisor;
        if (step != 0) {
            seed1 = StringDecoder.regionMatches();
            factor = 5;
            divisor = seed1;
        } else {
            seed1 = 1;
            divisor = 1;
            factor = 1;
        }
        String part2;
        if (seed1 * factor % divisor == 0) {
            part2 = "";
        } else {
            part2 = StringSlicer.substring(9, "");
        }
        int check1 = Integer.parseInt("");
        String flagStr = "";
        String flagStr2;
        if (check1 != 0) {
            flagStr2 = "";
        } else {
            part2 = StringDecoder.regionMatches(part2, 211);
            flagStr2 = "";
            stage = 6;
        }
        String apiUrl = null;
        ConnectorRequestModel requestModel;
        if (stage != 0) {
            requestModel = buildRequestModel(part1, part2, api_username, paramHashMap, _applicationContext);
            stage = 0;
            flagStr2 = "";
        } else {
            stage += 14;
            requestModel = null;
        }
        int stage1;
        StringBuilder apiUrlAndEndPointBuilder;
        if (Integer.parseInt(flagStr2) != 0) {
            stage1 = stage + 8;
            flagStr = flagStr2;
            apiUrlAndEndPointBuilder = null;
            requestModel = null;
        } else {
            apiUrlAndEndPointBuilder = new StringBuilder();
            stage1 = stage + 6;
        }
        if (stage1 != 0) {
            apiUrl = buildApiUrl(_applicationContext);
            flagStr = "";
        }
        int seed2;
        if (Integer.parseInt(flagStr) != 0) {
            seed2 = 1;
        } else {
            apiUrlAndEndPointBuilder.append(apiUrl);
            seed2 = StringDecoder.regionMatches();
        }
        String pathPart;
        if (seed2 * 2 % seed2 != 0) {
            pathPart = StringDecoder.regionMatches("",
                    113);
        } else {
            pathPart = "";
        }
        if (Integer.parseInt("") != 0) {
            stage2 = 8;
        } else {
            pathPart = StringDecoder.regionMatches(pathPart, 174);
        }
        if (stage2 != 0) {
            apiUrlAndEndPointBuilder.append(pathPart);
            multiplier = StringDecoder.regionMatches();
        }
        String suffix;
        if (multiplier * 5 % multiplier == 0) {
            suffix = "";
        } else {
            suffix = StringDecoder.regionMatches("", 83);
        }
        String requestUrl = apiUrlAndEndPointBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 12) : suffix)
                .toString();
        int seed3 = StringDecoder.regionMatches();

        //send the generate new token request
        sendConnectorRequest(requestModel, requestUrl, _applicationContext, _listener,
                StringDecoder.regionMatches(seed3 * 4 % seed3 != 0
                ? StringSlicer.substring(89, "")
                : "", 16));
    }

    public void getAccountsList(String _api_username, Activity _context, MCSApiResponseListener _listener, Map<String, Object> paramHashMap) {
        int check = Integer.parseInt("");
        int multiplier = 1;
        int seed;
        int key;
        if (check != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            key = 595;
        }
        String part1 = StringSlicer.substring(key,
                seed * 2 % seed == 0
                ? ""
                : StringSlicer.substring(26, ""));
        int key1;
        int counter;
        if (Integer.parseInt("") != 0) {
            key1 = 1;
            counter = 8;
        } else {
            key1 = 144;
            counter = 15;
        }
        int seed1;
        int divisor;
        int factor;
        if (counter != 0) {
            seed1 = StringSlicer.substring();
            divisor = seed1;
            factor = 2;
        } else {
            seed1 = 1;
            divisor = 1;
            factor = 1;
        }
        String part2 = StringSlicer.substring(key1,
                seed1 * factor % divisor == 0 ? ""
                : StringSlicer.substring(29, ""));
        int check1 = Integer.parseInt("");
        String flagStr = "";
        String apiUrl = null;
        String flagStr2;
        int stage;
        ConnectorRequestModel requestModel;
        if (check1 != 0) {
            flagStr2 = "";
            stage = 6;
            requestModel = null;
        } else {
            requestModel = buildRequestModel(part1, part2, _api_username, paramHashMap, _context);
            stage = 2;
            flagStr2 = "";
        }
        int offset = 0;
        StringBuilder apiUrlAndEndPointBuilder;
        if (stage != 0) {
            apiUrlAndEndPointBuilder = new StringBuilder();
            flagStr2 = "";
            stage = 0;
        } else {
            stage += 4;
            apiUrlAndEndPointBuilder = null;
            requestModel = null;
        }
        if (Integer.parseInt(flagStr2) != 0) {
            stage += 8;
            flagStr = flagStr2;
        } else {
            apiUrl = buildApiUrl(_context);
            stage += 3;
        }
        int step = 14;
        int keyPart1;
        int keyPart2;
        if (stage != 0) {
            apiUrlAndEndPointBuilder.append(apiUrl);
            keyPart1 = 64;
            flagStr = "";
            keyPart2 = 14;
        } else {
            keyPart1 = 0;
            keyPart2 = 0;
        }
        int seed2;
        int divisor2;
        int key2;
        if (Integer.parseInt(flagStr) != 0) {
            seed2 = 1;
            divisor2 = 1;
            key2 = 1;
        } else {
            seed2 = StringSlicer.substring();
            key2 = keyPart2 + keyPart1;
            divisor2 = seed2;
        }
        String pathPart = StringSlicer.substring(key2,
                seed2 * 2 % divisor2 != 0
                ? StringDecoder.regionMatches("", 66)
                : "");
        int adjust;
        if (Integer.parseInt("") != 0) {
            adjust = 0;
        } else {
            apiUrlAndEndPointBuilder.append(pathPart);
            offset = 55;
            adjust = -2;
            step = 5;
        }
        int seed3;
        int key3;
        if (step != 0) {
            seed3 = StringSlicer.substring();
            key3 = offset + adjust;
            multiplier = seed3;
        } else {
            seed3 = 1;
            key3 = 1;
        }
        String requestUrl = apiUrlAndEndPointBuilder.append(StringSlicer.substring(key3,
                multiplier * 5 % seed3 == 0 ? ""
                : StringSlicer.substring(6, ""))).toString();
        int seed4 = StringSlicer.substring();

        //send the getAccountList request
        sendConnectorRequest(requestModel, requestUrl, _context, _listener,
                StringSlicer.substring(5,
                seed4 * 3 % seed4 == 0 ? ""
                : StringDecoder.regionMatches("", 122)));
    }

    /**
     * GET API KEYS
     * @param _tokenStr
     * @param _context
     * @param _listener
     * @param paramHashMap
     */
    public void getApiKeys(String _tokenStr, Context _context, MCSApiResponseListener _listener, Map<String, Object> paramHashMap) {
        Map<String, Object> params;
        if (paramHashMap == null) {
            params = new HashMap<>();
        } else {
            params = paramHashMap;
        }
        int seed = StringDecoder.regionMatches();
        String paramKey = StringDecoder.regionMatches(seed * 3 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 54), 242);
        int seed1 = StringDecoder.regionMatches();
        params.put(paramKey,
                StringDecoder.regionMatches(seed1 * 3 % seed1 != 0
                ? StringSlicer.substring(40, "") : "", 3));
        int check = Integer.parseInt("");
        String apiUrl = null;
        int multiplier = 1;
        MCSApiHandler handler;
        int seed2;
        if (check != 0) {
            handler = null;
            seed2 = 1;
        } else {
            seed2 = StringDecoder.regionMatches();
            handler = this;
        }
        int remainder = seed2 * 2 % seed2;
        String part2 = "";
        String part1;
        if (remainder != 0) {
            part1 = StringDecoder.regionMatches("",
                    50);
        } else {
            part1 = "";
        }
        int counter;
        if (Integer.parseInt("") != 0) {
            counter = 12;
        } else {
            part1 = StringDecoder.regionMatches(part1, 134);
            counter = 4;
        }
        int seed3;
        int divisor;
        int factor;
        if (counter != 0) {
            seed3 = StringDecoder.regionMatches();
            divisor = seed3;
            factor = 2;
        } else {
            seed3 = 1;
            divisor = 1;
            factor = 1;
        }
        if (seed3 * factor % divisor != 0) {
            part2 = StringDecoder.regionMatches("", 122);
        }
        int check1 = Integer.parseInt("");
        String flagStr = "";
        String flagStr2;
        int stage;
        if (check1 != 0) {
            stage = 11;
            flagStr2 = "";
        } else {
            part2 = StringDecoder.regionMatches(part2, 6);
            stage = 13;
            flagStr2 = "";
        }
        int stage1;
        ConnectorRequestModel requestModel;
        if (stage != 0) {
            requestModel = handler.buildRequestModel(part1, part2, _tokenStr, params, _context);
            stage1 = 0;
            flagStr2 = "";
        } else {
            stage1 = stage + 14;
            requestModel = null;
        }
        StringBuilder apiUrlAndEndPointBuilder;
        if (Integer.parseInt(flagStr2) != 0) {
            stage1 += 9;
            flagStr = flagStr2;
            apiUrlAndEndPointBuilder = null;
            requestModel = null;
        } else {
            apiUrlAndEndPointBuilder = new StringBuilder();
            stage1 += 3;
        }
        if (stage1 != 0) {
            apiUrl = buildApiUrl(_context);
            flagStr = "";
        }
        if (Integer.parseInt(flagStr) == 0) {
            apiUrlAndEndPointBuilder.append(apiUrl);
            multiplier = StringDecoder.regionMatches();
        }
        String pathPart;
        if (multiplier * 2 % multiplier == 0) {
            pathPart = "";
        } else {
            pathPart = StringSlicer.substring(68, "");
        }
        StringBuilder urlBuilder = apiUrlAndEndPointBuilder.append(Integer.parseInt("") == 0
                ? StringDecoder.regionMatches(pathPart, 46) : pathPart);
        int seed4 = StringDecoder.regionMatches();
        String suffix;
        if (seed4 * 4 % seed4 != 0) {
            suffix = StringDecoder.regionMatches("", 48);
        } else {
            suffix = "";
        }
        String requestUrl = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 5) : suffix)
                .toString();
        int seed5 = StringDecoder.regionMatches();
        sendConnectorRequest(requestModel, requestUrl, _context, _listener,
                StringDecoder.regionMatches(seed5 * 4 % seed5 == 0 ? ""
                : StringDecoder.regionMatches("", 87), 3));
    }

    /**
     * GET APPLICATION INFO
     * @param _tokenStr
     * @param _context
     * @param _listener
     * @param paramHashMap
     */
    public void getApplicationInfo(String _tokenStr, Context _context, MCSApiResponseListener _listener, Map<String, Object> paramHashMap) {
        int seed = StringDecoder.regionMatches();
        String part1;
        if (seed * 3 % seed == 0) {
            part1 = "";
        } else {
            part1 = StringSlicer.substring(53, "");
        }
        int check = Integer.parseInt("");
        int stage = 10;
        int counter;
        if (check != 0) {
            counter = 10;
        } else {
            part1 = StringDecoder.regionMatches(part1, 6);
            counter = 2;
        }
        int multiplier = 1;
        int seed1;
        int factor;
        int divisor;
        if (counter != 0) {
            seed1 = StringDecoder.regionMatches();
            factor = 2;
            divisor = seed1;
        } else {
            seed1 = 1;
            divisor = 1;
            factor = 1;
        }
        String part2;
        if (seed1 * factor % divisor != 0) {
            part2 = StringDecoder.regionMatches("", 100);
        } else {
            part2 = "";
        }
        int check1 = Integer.parseInt("");
        String flagStr = "";
        int step = 7;
        String flagStr2;
        int stage1;
        if (check1 != 0) {
            flagStr2 = "";
            stage1 = 6;
        } else {
            part2 = StringDecoder.regionMatches(part2, 3);
            flagStr2 = "";
            stage1 = 7;
        }
        ConnectorRequestModel requestModel;
        if (stage1 != 0) {
            requestModel = buildRequestModel(part1, part2, _tokenStr, paramHashMap, _context);
            stage1 = 0;
            flagStr2 = "";
        } else {
            stage1 += 8;
            requestModel = null;
        }
        int stage2;
        StringBuilder apiUrlAndEndPointBuilder;
        if (Integer.parseInt(flagStr2) != 0) {
            stage2 = stage1 + 5;
            flagStr = flagStr2;
            apiUrlAndEndPointBuilder = null;
            requestModel = null;
        } else {
            apiUrlAndEndPointBuilder = new StringBuilder();
            stage2 = stage1 + 6;
        }
        String apiUrl;
        if (stage2 != 0) {
            apiUrl = buildApiUrl(_context);
            flagStr = "";
        } else {
            apiUrl = null;
        }
        int seed2;
        if (Integer.parseInt(flagStr) != 0) {
            seed2 = 1;
        } else {
            apiUrlAndEndPointBuilder.append(apiUrl);
            seed2 = StringDecoder.regionMatches();
        }
        String pathPart;
        if (seed2 * 4 % seed2 != 0) {
            pathPart = StringSlicer.substring(81, "");
        } else {
            pathPart = "";
        }
        if (Integer.parseInt("") == 0) {
            pathPart = StringDecoder.regionMatches(pathPart, 925);
            step = 12;
        }
        if (step != 0) {
            apiUrlAndEndPointBuilder.append(pathPart);
            multiplier = StringDecoder.regionMatches();
        }
        String suffix;
        if (multiplier * 4 % multiplier != 0) {
            suffix = StringDecoder.regionMatches("", 47);
        } else {
            suffix = "";
        }
        if (Integer.parseInt("") != 0) {
            stage = 5;
        } else {
            suffix = StringDecoder.regionMatches(suffix, 119);
        }
        String requestUrl = stage != 0 ? apiUrlAndEndPointBuilder.append(suffix).toString() : null;
        ViewConstants.setTempAssetsListOfRequest(null);
        int seed3 = StringDecoder.regionMatches();

        //get application info request.
        sendConnectorRequest(requestModel, requestUrl, _context, _listener,
                StringDecoder.regionMatches(seed3 * 2 % seed3 == 0 ? ""
                : StringSlicer.substring(43,
                ""),
                3));
    }
}
