package com.beltera.mcs.api;

import android.app.Activity;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

/*
    This class will be used to get information from the API.
 */
public class MCSApiHandler
{
    private MCSLogger logger = new MCSLogger();

    public void getPaymentHistory(String login_token, Activity activity, MCSApiResponseListener listener, Map<String, Object> params)
    {
        int guard = Integer.parseInt("");
        int suffixFactor = 1;
        int actionSeed;
        int actionKey;
        if (guard != 0)
        {
            actionSeed = 1;
            actionKey = 1;
        }
        else
        {
            actionSeed = StringSlicer.substring();
            actionKey = -7;
        }
        String action = StringSlicer.substring(actionKey,
                actionSeed * 5 % actionSeed == 0 ? "" : StringDecoder.regionMatches("", 7));
        int queryKey;
        int queryStep;
        if (Integer.parseInt("") != 0)
        {
            queryKey = 1;
            queryStep = 15;
        }
        else
        {
            queryStep = 9;
            queryKey = 4;
        }
        int querySeed;
        int queryDivisor;
        int queryFactor;
        if (queryStep != 0)
        {
            querySeed = StringSlicer.substring();
            queryDivisor = querySeed;
            queryFactor = 3;
        }
        else
        {
            querySeed = 1;
            queryDivisor = 1;
            queryFactor = 1;
        }
        String queryString = StringSlicer.substring(queryKey,
                querySeed * queryFactor % queryDivisor != 0 ? StringDecoder.regionMatches("", 9) : "");
        int modelGuard = Integer.parseInt("");
        int suffixStep = 6;
        String segmentText = "";
        String baseUrl = null;
        String urlText;
        int modelStep;
        ConnectorRequestModel requestModel;
        if (modelGuard != 0)
        {
            urlText = "";
            modelStep = 6;
            requestModel = null;
        }
        else
        {
            requestModel = this.buildRequestModel(action, queryString, login_token, params, activity);
            modelStep = 12;
            urlText = "";
        }
        int subtrahend = 10;
        int suffixBase = 0;
        StringBuilder urlBuilder;
        int urlStep;
        if (modelStep != 0)
        {
            urlBuilder = new StringBuilder();
            urlText = "";
            urlStep = 0;
        }
        else
        {
            urlStep = modelStep + 10;
            urlBuilder = null;
            requestModel = null;
        }
        int baseStep;
        if (Integer.parseInt(urlText) != 0)
        {
            baseStep = urlStep + 10;
            segmentText = urlText;
        }
        else
        {
            baseUrl = this.buildApiUrl(activity);
            baseStep = urlStep + 15;
        }
        int minuend;
        if (baseStep != 0)
        {
            urlBuilder.append(baseUrl);
            minuend = 21;
            segmentText = "";
        }
        else
        {
            minuend = 0;
            subtrahend = 0;
        }
        int segmentKey;
        int segmentSeed;
        if (Integer.parseInt(segmentText) != 0)
        {
            segmentKey = 1;
            segmentSeed = 1;
        }
        else
        {
            segmentKey = minuend - subtrahend;
            segmentSeed = StringSlicer.substring();
        }
        String segment = StringSlicer.substring(segmentKey,
                segmentSeed * 3 % segmentSeed != 0 ? StringDecoder.regionMatches("", 13) : "");
        int suffixOffset;
        if (Integer.parseInt("") != 0)
        {
            suffixStep = 11;
            suffixOffset = 0;
        }
        else
        {
            urlBuilder.append(segment);
            suffixBase = 20;
            suffixOffset = -39;
        }
        int suffixSeed;
        int suffixKey;
        if (suffixStep != 0)
        {
            suffixSeed = StringSlicer.substring();
            suffixKey = suffixBase - suffixOffset;
            suffixFactor = suffixSeed;
        }
        else
        {
            suffixSeed = 1;
            suffixKey = 1;
        }
        String apiUrl = urlBuilder.append(StringSlicer.substring(suffixKey,
                suffixFactor * 5 % suffixSeed != 0 ? StringDecoder.regionMatches("", 45) : "")).toString();
        int tagSeed = StringSlicer.substring();
        this.sendConnectorRequest(requestModel, apiUrl, activity, listener,
                StringSlicer.substring(4, tagSeed * 4 % tagSeed == 0 ? "" : StringDecoder.regionMatches("", 82)));
    }

    public void getPaymentProfile(String login_token, Activity activity, MCSApiResponseListener listener, Map<String, Object> params)
    {
        int actionSeed = StringDecoder.regionMatches();
        String action;
        if (actionSeed * 2 % actionSeed != 0)
        {
            action = StringSlicer.substring(47, "");
        }
        else
        {
            action = "";
        }
        int actionStep;
        if (Integer.parseInt("") != 0)
        {
            actionStep = 4;
        }
        else
        {
            action = StringDecoder.regionMatches(action, 81);
            actionStep = 7;
        }
        int suffixSeed = 1;
        int querySeed;
        int queryDivisor;
        int queryFactor;
        if (actionStep != 0)
        {
            querySeed = StringDecoder.regionMatches();
            queryDivisor = querySeed;
            queryFactor = 2;
        }
        else
        {
            querySeed = 1;
            queryDivisor = 1;
            queryFactor = 1;
        }
        String queryString;
        if (querySeed * queryFactor % queryDivisor == 0)
        {
            queryString = "";
        }
        else
        {
            queryString = StringSlicer.substring(118, "");
        }
        int queryGuard = Integer.parseInt("");
        String segmentText = "";
        int segmentStep = 14;
        String urlText;
        int urlStep;
        if (queryGuard != 0)
        {
            urlStep = 5;
            urlText = "";
        }
        else
        {
            queryString = StringDecoder.regionMatches(queryString, 14);
            urlStep = 9;
            urlText = "";
        }
        String baseUrl = null;
        ConnectorRequestModel requestModel;
        if (urlStep != 0)
        {
            requestModel = this.buildRequestModel(action, queryString, login_token, params, activity);
            urlStep = 0;
            urlText = "";
        }
        else
        {
            urlStep += 15;
            requestModel = null;
        }
        StringBuilder urlBuilder;
        if (Integer.parseInt(urlText) != 0)
        {
            urlStep += 13;
            segmentText = urlText;
            urlBuilder = null;
            requestModel = null;
        }
        else
        {
            urlBuilder = new StringBuilder();
            urlStep += 3;
        }
        if (urlStep != 0)
        {
            baseUrl = this.buildApiUrl(activity);
            segmentText = "";
        }
        int segmentSeed;
        if (Integer.parseInt(segmentText) != 0)
        {
            segmentSeed = 1;
        }
        else
        {
            urlBuilder.append(baseUrl);
            segmentSeed = StringDecoder.regionMatches();
        }
        String segment;
        if (segmentSeed * 2 % segmentSeed == 0)
        {
            segment = "";
        }
        else
        {
            segment = StringDecoder.regionMatches("", 16);
        }
        if (Integer.parseInt("") != 0)
        {
            segmentStep = 6;
        }
        else
        {
            segment = StringDecoder.regionMatches(segment, 6);
        }
        if (segmentStep != 0)
        {
            urlBuilder.append(segment);
            suffixSeed = StringDecoder.regionMatches();
        }
        String suffix;
        if (suffixSeed * 5 % suffixSeed != 0)
        {
            suffix = StringSlicer.substring(87, "");
        }
        else
        {
            suffix = "";
        }
        String apiUrl = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 1075) : suffix)
                .toString();
        int tagSeed = StringDecoder.regionMatches();
        this.sendConnectorRequest(requestModel, apiUrl, activity, listener,
                StringDecoder.regionMatches(tagSeed * 2 % tagSeed != 0 ? StringSlicer.substring(21, "") : "", -74));
    }

    public void getRewardsPoints(String login_token, Activity activity, MCSApiResponseListener listener, Map<String, Object> params)
    {
        int guard = Integer.parseInt("");
        int suffixFactor = 1;
        int actionSeed;
        int actionKey;
        if (guard != 0)
        {
            actionSeed = 1;
            actionKey = 1;
        }
        else
        {
            actionSeed = StringSlicer.substring();
            actionKey = -34;
        }
        String action = StringSlicer.substring(actionKey,
                actionSeed * 5 % actionSeed == 0 ? "" : StringSlicer.substring(28, ""));
        int queryKey;
        int queryStep;
        if (Integer.parseInt("") != 0)
        {
            queryKey = 1;
            queryStep = 7;
        }
        else
        {
            queryKey = 15;
            queryStep = 14;
        }
        int suffixStep = 5;
        int querySeed;
        int queryDivisor;
        int queryFactor;
        if (queryStep != 0)
        {
            querySeed = StringSlicer.substring();
            queryDivisor = querySeed;
            queryFactor = 5;
        }
        else
        {
            querySeed = 1;
            queryDivisor = 1;
            queryFactor = 1;
        }
        String queryString = StringSlicer.substring(queryKey,
                querySeed * queryFactor % queryDivisor != 0 ? StringSlicer.substring(5, "") : "");
        int modelGuard = Integer.parseInt("");
        String segmentText = "";
        String baseUrl = null;
        int modelStep;
        String urlText;
        ConnectorRequestModel requestModel;
        if (modelGuard != 0)
        {
            modelStep = 6;
            urlText = "";
            requestModel = null;
        }
        else
        {
            requestModel = this.buildRequestModel(action, queryString, login_token, params, activity);
            urlText = "";
            modelStep = 12;
        }
        int suffixBase = 0;
        StringBuilder urlBuilder;
        int urlStep;
        if (modelStep != 0)
        {
            urlBuilder = new StringBuilder();
            urlText = "";
            urlStep = 0;
        }
        else
        {
            urlStep = modelStep + 12;
            urlBuilder = null;
            requestModel = null;
        }
        if (Integer.parseInt(urlText) != 0)
        {
            urlStep += 7;
            segmentText = urlText;
        }
        else
        {
            baseUrl = this.buildApiUrl(activity);
            urlStep += 2;
        }
        int minuend;
        int subtrahend;
        if (urlStep != 0)
        {
            urlBuilder.append(baseUrl);
            minuend = 31;
            subtrahend = -20;
            segmentText = "";
        }
        else
        {
            minuend = 0;
            subtrahend = 0;
        }
        int segmentKey;
        int segmentSeed;
        if (Integer.parseInt(segmentText) != 0)
        {
            segmentKey = 1;
            segmentSeed = 1;
        }
        else
        {
            segmentKey = minuend - subtrahend;
            segmentSeed = StringSlicer.substring();
        }
        String segment = StringSlicer.substring(segmentKey,
                segmentSeed * 2 % segmentSeed != 0 ? StringDecoder.regionMatches("", 69) : "");
        int suffixOffset;
        if (Integer.parseInt("") != 0)
        {
            suffixStep = 10;
            suffixOffset = 0;
        }
        else
        {
            urlBuilder.append(segment);
            suffixOffset = 94;
            suffixBase = 66;
        }
        int suffixSeed;
        int suffixKey;
        if (suffixStep != 0)
        {
            suffixSeed = StringSlicer.substring();
            suffixKey = suffixBase + suffixOffset;
            suffixFactor = suffixSeed;
        }
        else
        {
            suffixSeed = 1;
            suffixKey = 1;
        }
        String apiUrl = urlBuilder.append(StringSlicer.substring(suffixKey,
                suffixFactor * 3 % suffixSeed == 0 ? "" : StringSlicer.substring(66, ""))).toString();
        int tagSeed = StringSlicer.substring();
        this.sendConnectorRequest(requestModel, apiUrl, activity, listener,
                StringSlicer.substring(767, tagSeed * 5 % tagSeed == 0 ? "" : StringSlicer.substring(52, "")));
    }

    public void getSpendInsights(String login_token, Activity activity, MCSApiResponseListener listener, Map<String, Object> params)
    {
        try
        {
            int guard = Integer.parseInt("");
            int suffixFactor = 1;
            int actionSeed;
            int actionKey;
            if (guard != 0)
            {
                actionSeed = 1;
                actionKey = 1;
            }
            else
            {
                actionSeed = StringSlicer.substring();
                actionKey = 741;
            }
            String action = StringSlicer.substring(actionKey,
                    actionSeed * 2 % actionSeed == 0 ? "" : StringSlicer.substring(41, ""));
            int queryKey;
            int queryStep;
            if (Integer.parseInt("") != 0)
            {
                queryKey = 1;
                queryStep = 12;
            }
            else
            {
                queryKey = 627;
                queryStep = 6;
            }
            int querySeed;
            int queryFactor;
            int queryDivisor;
            if (queryStep != 0)
            {
                querySeed = StringSlicer.substring();
                queryFactor = 3;
                queryDivisor = querySeed;
            }
            else
            {
                querySeed = 1;
                queryDivisor = 1;
                queryFactor = 1;
            }
            String queryString = StringSlicer.substring(queryKey,
                    querySeed * queryFactor % queryDivisor != 0 ? StringSlicer.substring(105, "") : "");
            int modelGuard = Integer.parseInt("");
            String segmentText = "";
            String baseUrl = null;
            int modelStep;
            String urlText;
            ConnectorRequestModel requestModel;
            if (modelGuard != 0)
            {
                modelStep = 11;
                urlText = "";
                requestModel = null;
            }
            else
            {
                requestModel = this.buildRequestModel(action, queryString, login_token, params, activity);
                urlText = "";
                modelStep = 8;
            }
            int suffixBase = 0;
            StringBuilder urlBuilder;
            int urlStep;
            if (modelStep != 0)
            {
                urlBuilder = new StringBuilder();
                urlText = "";
                urlStep = 0;
            }
            else
            {
                urlStep = modelStep + 12;
                urlBuilder = null;
                requestModel = null;
            }
            int urlGuard = Integer.parseInt(urlText);
            int suffixStep = 15;
            if (urlGuard != 0)
            {
                urlStep += 10;
                segmentText = urlText;
            }
            else
            {
                baseUrl = this.buildApiUrl(activity);
                urlStep += 15;
            }
            int dividend;
            int divisor;
            if (urlStep != 0)
            {
                urlBuilder.append(baseUrl);
                dividend = 469;
                divisor = 103;
                segmentText = "";
            }
            else
            {
                dividend = 256;
                divisor = 0;
            }
            int segmentKey;
            int segmentSeed;
            if (Integer.parseInt(segmentText) != 0)
            {
                segmentKey = 1;
                segmentSeed = 1;
            }
            else
            {
                segmentKey = dividend / divisor;
                segmentSeed = StringSlicer.substring();
            }
            String segment = StringSlicer.substring(segmentKey,
                    segmentSeed * 4 % segmentSeed == 0 ? "" : StringDecoder.regionMatches("", 76));
            int suffixMultiplier;
            if (Integer.parseInt("") != 0)
            {
                suffixMultiplier = 0;
                suffixStep = 4;
            }
            else
            {
                urlBuilder.append(segment);
                suffixBase = 17;
                suffixMultiplier = 17;
            }
            int suffixSeed;
            int suffixKey;
            if (suffixStep != 0)
            {
                suffixSeed = StringSlicer.substring();
                suffixKey = suffixBase * suffixMultiplier;
                suffixFactor = suffixSeed;
            }
            else
            {
                suffixSeed = 1;
                suffixKey = 1;
            }
            String apiUrl = urlBuilder.append(StringSlicer.substring(suffixKey,
                    suffixFactor * 4 % suffixSeed != 0 ? StringDecoder.regionMatches("", 38) : "")).toString();
            int tagSeed = StringSlicer.substring();
            this.sendConnectorRequest(requestModel, apiUrl, activity, listener,
                    StringSlicer.substring(88, tagSeed * 2 % tagSeed != 0 ? StringSlicer.substring(71, "") : ""));
        }
        catch (MCSApiHandler.IOException e) { }
    }

    public void getSubscriberRefresh(String login_token, Activity activity, MCSApiResponseListener listener, Map<String, Object> params)
    {
        int guard = Integer.parseInt("");
        int suffixFactor = 1;
        int actionSeed;
        int actionKey;
        if (guard != 0)
        {
            actionSeed = 1;
            actionKey = 1;
        }
        else
        {
            actionSeed = StringSlicer.substring();
            actionKey = 819;
        }
        String action = StringSlicer.substring(actionKey,
                actionSeed * 5 % actionSeed != 0 ? StringDecoder.regionMatches("", 76) : "");
        int queryKey;
        int queryStep;
        if (Integer.parseInt("") != 0)
        {
            queryKey = 1;
            queryStep = 9;
        }
        else
        {
            queryKey = 6;
            queryStep = 11;
        }
        int querySeed;
        int queryFactor;
        int queryDivisor;
        if (queryStep != 0)
        {
            querySeed = StringSlicer.substring();
            queryFactor = 2;
            queryDivisor = querySeed;
        }
        else
        {
            querySeed = 1;
            queryDivisor = 1;
            queryFactor = 1;
        }
        String queryString = StringSlicer.substring(queryKey,
                querySeed * queryFactor % queryDivisor != 0 ? StringDecoder.regionMatches("", 16) : "");
        int modelGuard = Integer.parseInt("");
        String segmentText = "";
        String baseUrl = null;
        int modelStep;
        String urlText;
        ConnectorRequestModel requestModel;
        if (modelGuard != 0)
        {
            modelStep = 13;
            urlText = "";
            requestModel = null;
        }
        else
        {
            requestModel = this.buildRequestModel(action, queryString, login_token, params, activity);
            urlText = "";
            modelStep = 15;
        }
        int suffixStep = 8;
        int minuend = 0;
        StringBuilder urlBuilder;
        int urlStep;
        if (modelStep != 0)
        {
            urlBuilder = new StringBuilder();
            urlText = "";
            urlStep = 0;
        }
        else
        {
            urlStep = modelStep + 8;
            urlBuilder = null;
            requestModel = null;
        }
        if (Integer.parseInt(urlText) != 0)
        {
            urlStep += 9;
            segmentText = urlText;
        }
        else
        {
            baseUrl = this.buildApiUrl(activity);
            urlStep += 12;
        }
        int subtrahend;
        if (urlStep != 0)
        {
            urlBuilder.append(baseUrl);
            minuend = 25;
            subtrahend = -36;
            segmentText = "";
        }
        else
        {
            subtrahend = 0;
        }
        int segmentSeed;
        int segmentDivisor;
        int segmentKey;
        if (Integer.parseInt(segmentText) != 0)
        {
            segmentSeed = 1;
            segmentDivisor = 1;
            segmentKey = 1;
        }
        else
        {
            segmentSeed = StringSlicer.substring();
            segmentKey = minuend - subtrahend;
            segmentDivisor = segmentSeed;
        }
        String segment = StringSlicer.substring(segmentKey,
                segmentSeed * 4 % segmentDivisor != 0 ? StringSlicer.substring(59, "") : "");
        int dividend;
        int divisor;
        if (Integer.parseInt("") != 0)
        {
            dividend = 256;
            suffixStep = 14;
            divisor = 256;
        }
        else
        {
            urlBuilder.append(segment);
            dividend = 1273;
            divisor = 235;
        }
        int suffixSeed;
        int suffixKey;
        if (suffixStep != 0)
        {
            suffixKey = dividend / divisor;
            suffixSeed = StringSlicer.substring();
            suffixFactor = suffixSeed;
        }
        else
        {
            suffixSeed = 1;
            suffixKey = 1;
        }
        String apiUrl = urlBuilder.append(StringSlicer.substring(suffixKey,
                suffixFactor * 4 % suffixSeed != 0 ? StringSlicer.substring(110, "") : "")).toString();
        int tagSeed = StringSlicer.substring();
        this.sendConnectorRequest(requestModel, apiUrl, activity, listener,
                StringSlicer.substring(1705, tagSeed * 2 % tagSeed == 0 ? "" : StringDecoder.regionMatches("", 124)));
    }
}
