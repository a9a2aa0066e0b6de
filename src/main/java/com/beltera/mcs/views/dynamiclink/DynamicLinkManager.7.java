package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicLinkManager {

    private MCSApiHandler apiHandler;
    private String cachedPayload = "";
    private String ssoPayload = null;

    private boolean landaRoInitializationSuccess = false;

    //get link items for PAYMENT
    public void getLinksForPayments(String cid, String encodedCardCfgId, DynamicLinkListCompleteListener rl) {
        int flag = Integer.parseInt("");
        int tailFactor = 4;
        int tailSeed = 1;
        int seed;
        int divisor;
        int key;
        if (flag != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            divisor = seed;
            key = 4;
        }
        int flagState = 5;
        String cardData = StringSlicer.substring(key,
                seed * 5 % divisor == 0 ? ""
                : StringDecoder.regionMatches("",
                42));
        if (Integer.parseInt("") == 0) {
            DynamicLinkLogger.printDynamicLinkLogs(cardData);
            cardData = DynamicLinkPageDataUtils.getCardData(encodedCardCfgId);
        }
        if (!TextUtils.isEmpty(cardData)) {
            StringBuilder urlBuilder = new StringBuilder();
            int cidFlag = Integer.parseInt("");
            int encodeState = 9;
            int cidKey;
            int cidState;
            if (cidFlag != 0) {
                cidKey = 1;
                cidState = 9;
            } else {
                cidKey = 741;
                cidState = 15;
            }
            int cidSeed;
            int cidFactor;
            int cidDivisor;
            if (cidState != 0) {
                cidSeed = StringSlicer.substring();
                cidFactor = 2;
                cidDivisor = cidSeed;
            } else {
                cidSeed = 1;
                cidDivisor = 1;
                cidFactor = 1;
            }
            int cidCheck = cidSeed * cidFactor % cidDivisor;
            int dataKeyBase = 55;
            String cidParam = StringSlicer.substring(cidKey,
                    cidCheck == 0 ? ""
                    : StringSlicer.substring(55, ""));
            int appendFlag = Integer.parseInt("");
            String flagText = "";
            int appendState;
            String stateText;
            if (appendFlag != 0) {
                appendState = 7;
                stateText = "";
            } else {
                urlBuilder.append(cidParam);
                urlBuilder.append(cid);
                appendState = 9;
                stateText = "";
            }
            int dataOffset = 0;
            int dataKeyFactor;
            if (appendState != 0) {
                dataKeyFactor = 39;
                stateText = "";
            } else {
                dataKeyFactor = 0;
                dataKeyBase = 0;
            }
            int dataSeed;
            int dataDivisor;
            int dataKey;
            if (Integer.parseInt(stateText) != 0) {
                dataSeed = 1;
                dataDivisor = 1;
                dataKey = 1;
            } else {
                dataKey = dataKeyBase * dataKeyFactor;
                dataSeed = StringSlicer.substring();
                dataDivisor = dataSeed;
            }
            String dataParam = StringSlicer.substring(dataKey,
                    dataSeed * 4 % dataDivisor == 0 ? ""
                    : StringDecoder.regionMatches("", 94));
            String encodeText;
            if (Integer.parseInt("") != 0) {
                encodeState = 6;
                encodeText = "";
            } else {
                urlBuilder.append(dataParam);
                dataParam = getEncodedString(cardData);
                encodeText = "";
            }
            int dataKeyOffset;
            if (encodeState != 0) {
                urlBuilder.append(dataParam);
                dataOffset = 46;
                dataKeyOffset = -5;
                encodeText = "";
            } else {
                dataKeyOffset = 0;
            }
            int redirectSeed;
            int redirectDivisor;
            int redirectKey;
            if (Integer.parseInt(encodeText) != 0) {
                redirectSeed = 1;
                redirectDivisor = 1;
                redirectKey = 1;
            } else {
                redirectKey = dataOffset + dataKeyOffset;
                redirectSeed = StringSlicer.substring();
                redirectDivisor = redirectSeed;
            }
            String redirectParam = StringSlicer.substring(redirectKey,
                    redirectSeed * 4 % redirectDivisor != 0 ? StringDecoder.regionMatches("", 11) : "");
            if (Integer.parseInt("") != 0) {
                flagState = 14;
                flagText = "";
            } else {
                urlBuilder.append(redirectParam);
                urlBuilder.append(true);
            }
            int tailKey;
            if (flagState != 0) {
                tailKey = 52;
                flagText = "";
            } else {
                tailKey = 1;
            }
            int tailDivisor;
            if (Integer.parseInt(flagText) != 0) {
                tailFactor = 1;
                tailDivisor = 1;
            } else {
                tailSeed = StringSlicer.substring();
                tailDivisor = tailSeed;
            }
            String tailParam = StringSlicer.substring(tailKey,
                    tailSeed * tailFactor % tailDivisor != 0
                    ? StringSlicer.substring(38,
                    "") : "");
            String url = Integer.parseInt("") != 0 ? null : urlBuilder.append(tailParam).toString();
            this.completeListener = rl;
            loadDynamicLinks(url, cid, encodedCardCfgId, rl);
        }
    }

    private DynamicLinkListCompleteListener listSaveListener = null;

    public void getLinksForSubscriber(String cid, String cardTypeId, DynamicLinkListCompleteListener rl) {
        int logSeed = StringDecoder.regionMatches();
        String logText;
        if (logSeed * 5 % logSeed != 0) {
            logText = StringSlicer.substring(61, "");
        } else {
            logText = "";
        }
        String flagText = "";
        int flag = Integer.parseInt("");
        String fallbackText = "";
        int urlState = 5;
        String stateText;
        int logState;
        if (flag != 0) {
            stateText = "";
            logState = 5;
        } else {
            logText = StringDecoder.regionMatches(logText, 140);
            logState = 6;
            stateText = "";
        }
        String url = null;
        StringBuilder urlBuilder;
        if (logState != 0) {
            DynamicLinkLogger.printDynamicLinkLogs(logText);
            urlBuilder = new StringBuilder();
            stateText = "";
        } else {
            urlBuilder = null;
        }
        int cidFlag = Integer.parseInt(stateText);
        int tailSeed = 1;
        int cidSeed;
        int cidDivisor;
        int cidFactor;
        if (cidFlag != 0) {
            cidSeed = 1;
            cidDivisor = 1;
            cidFactor = 1;
        } else {
            cidSeed = StringDecoder.regionMatches();
            cidDivisor = cidSeed;
            cidFactor = 5;
        }
        String cidParam;
        if (cidSeed * cidFactor % cidDivisor == 0) {
            cidParam = "";
        } else {
            cidParam = StringSlicer.substring(61, "");
        }
        int appendState;
        String appendText;
        if (Integer.parseInt("") != 0) {
            appendState = 8;
            appendText = "";
        } else {
            cidParam = StringDecoder.regionMatches(cidParam, 181);
            appendState = 12;
            appendText = "";
        }
        if (appendState != 0) {
            urlBuilder.append(cidParam);
            urlBuilder.append(cid);
            appendText = "";
        }
        int tailFactor;
        int tailDivisor;
        if (Integer.parseInt(appendText) != 0) {
            tailFactor = 1;
            tailDivisor = 1;
        } else {
            tailSeed = StringDecoder.regionMatches();
            tailFactor = 3;
            tailDivisor = tailSeed;
        }
        String tailParam;
        if (tailSeed * tailFactor % tailDivisor != 0) {
            tailParam = StringSlicer.substring(11, "");
        } else {
            tailParam = "";
        }
        if (Integer.parseInt("") != 0) {
            fallbackText = "";
        } else {
            tailParam = StringDecoder.regionMatches(tailParam, 1815);
            urlState = 11;
        }
        if (urlState != 0) {
            url = urlBuilder.append(tailParam).toString();
        } else {
            flagText = fallbackText;
        }
        if (Integer.parseInt(flagText) == 0) {
            this.listSaveListener = rl;
        }
        loadDynamicLinks(url, cid, cardTypeId, rl);
    }

    private String pushOpCode;
    private RemoteMessage remoteMessage;
    //get push payload
    public void getPushPayloadHandler(Context context) {
        DynamicLinkManager manager = this;
        if (!TextUtils.isEmpty(buildEncodedPayload())) {
            StringBuilder urlBuilder = new StringBuilder();
            String flagText = "";
            int flag = Integer.parseInt("");
            int tailSeed = 1;
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            if (flag != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = StringDecoder.regionMatches();
                prefixDivisor = prefixSeed;
                prefixFactor = 2;
            }
            String prefixParam;
            if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                prefixParam = StringDecoder.regionMatches("", 2);
            } else {
                prefixParam = "";
            }
            int prefixFlag = Integer.parseInt("");
            int urlState = 7;
            String fallbackText = "";
            int prefixState;
            String stateText;
            if (prefixFlag != 0) {
                prefixState = 12;
                stateText = "";
            } else {
                prefixParam = StringDecoder.regionMatches(prefixParam, 225);
                prefixState = 7;
                stateText = "";
            }
            if (prefixState != 0) {
                urlBuilder.append(prefixParam);
                prefixParam = buildEncodedPayload();
                stateText = "";
            }
            int midSeed;
            if (Integer.parseInt(stateText) != 0) {
                midSeed = 1;
            } else {
                urlBuilder.append(prefixParam);
                midSeed = StringDecoder.regionMatches();
            }
            String midParam;
            if (midSeed * 4 % midSeed == 0) {
                midParam = "";
            } else {
                midParam = StringDecoder.regionMatches("", 33);
            }
            int midState;
            String midText;
            if (Integer.parseInt("") != 0) {
                midState = 14;
                midText = "";
            } else {
                midParam = StringDecoder.regionMatches(midParam, -16);
                midState = 5;
                midText = "";
            }
            if (midState != 0) {
                urlBuilder.append(midParam);
                midParam = buildPushParams();
                midText = "";
            }
            if (Integer.parseInt(midText) == 0) {
                urlBuilder.append(midParam);
                tailSeed = StringDecoder.regionMatches();
            }
            String tailParam;
            if (tailSeed * 3 % tailSeed == 0) {
                tailParam = "";
            } else {
                tailParam = StringSlicer.substring(100, "");
            }
            if (Integer.parseInt("") != 0) {
                fallbackText = "";
            } else {
                tailParam = StringDecoder.regionMatches(tailParam, -41);
                urlState = 6;
            }
            Handler handler = null;
            String url;
            if (urlState != 0) {
                url = urlBuilder.append(tailParam).toString();
            } else {
                url = null;
                flagText = fallbackText;
            }
            if (Integer.parseInt(flagText) != 0) {
                manager = null;
            } else {
                handler = createMainHandler();
            }
            DynamicLinkManager target = manager;
            String script = url;
            handler.postDelayed(() -> target.evaluateScriptNoCallback(script), 0L);
        }
    }

    //get rewards tile only
    public DynamicLink getRewardsTile(List<DynamicLink> availableLinks) {
        DynamicLink rewards = null;
        try {
            for (Object item : availableLinks) {
                int flag = Integer.parseInt("");
                int keyState = 11;
                String stateText;
                DynamicLink link;
                String linkType;
                int typeState;
                if (flag != 0) {
                    stateText = "";
                    link = null;
                    linkType = null;
                    typeState = 15;
                } else {
                    link = (DynamicLink) item;
                    linkType = link.getLinkType();
                    stateText = "";
                    typeState = 11;
                }
                int keySeed = 1;
                int typeKey;
                if (typeState != 0) {
                    typeKey = 245;
                    stateText = "";
                } else {
                    typeKey = 1;
                }
                int typeSeed;
                int typeDivisor;
                int typeFactor;
                if (Integer.parseInt(stateText) != 0) {
                    typeSeed = 1;
                    typeDivisor = 1;
                    typeFactor = 1;
                } else {
                    typeSeed = StringSlicer.substring();
                    typeFactor = 3;
                    typeDivisor = typeSeed;
                }
                if (linkType.equals(StringSlicer.substring(typeKey,
                        typeSeed * typeFactor % typeDivisor == 0 ? ""
                        : StringDecoder.regionMatches("", 110)))) {
                    String linkDisplayKey = link.getLinkDisplayKey();
                    int displayKey;
                    if (Integer.parseInt("") != 0) {
                        keyState = 15;
                        displayKey = 1;
                    } else {
                        displayKey = 667;
                    }
                    int keyFactor;
                    int keyDivisor;
                    if (keyState != 0) {
                        keySeed = StringSlicer.substring();
                        keyFactor = 4;
                        keyDivisor = keySeed;
                    } else {
                        keyFactor = 1;
                        keyDivisor = 1;
                    }
                    if (linkDisplayKey.equalsIgnoreCase(StringSlicer.substring(displayKey,
                            keySeed * keyFactor % keyDivisor != 0 ? StringDecoder.regionMatches("", 39)
                            : ""))) {
                        return link;
                    }
                }
            }
            return rewards;
        } catch (ParseException e) {
        }
        return rewards;
    }

    //get link items for TRANSACTION
    private DynamicLinkListCompleteListener listCompleteListener = null;

    public void getLinksForTransactions(String cid, String cardTypeId, DynamicLinkListCompleteListener rl) {
        int flag = Integer.parseInt("");
        int tailSeed = 1;
        int seed;
        int divisor;
        int key;
        if (flag != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            key = 3021;
            divisor = seed;
        }
        int tailFactor = 3;
        String transactionData = StringSlicer.substring(key,
                seed * 3 % divisor != 0
                ? StringDecoder.regionMatches("",
                42) : "");
        if (Integer.parseInt("") == 0) {
            DynamicLinkLogger.printDynamicLinkLogs(transactionData);
            transactionData = getTransactionDetailData(cardTypeId);
        }
        if (!TextUtils.isEmpty(transactionData)) {
            StringBuilder urlBuilder = new StringBuilder();
            int cidKey;
            int cidState;
            if (Integer.parseInt("") != 0) {
                cidKey = 1;
                cidState = 6;
            } else {
                cidKey = 147;
                cidState = 4;
            }
            int cidSeed;
            int cidFactor;
            int cidDivisor;
            if (cidState != 0) {
                cidSeed = StringSlicer.substring();
                cidFactor = 3;
                cidDivisor = cidSeed;
            } else {
                cidSeed = 1;
                cidDivisor = 1;
                cidFactor = 1;
            }
            String cidParam = StringSlicer.substring(cidKey,
                    cidSeed * cidFactor % cidDivisor == 0 ? ""
                    : StringDecoder.regionMatches("", 124));
            int appendFlag = Integer.parseInt("");
            String encodeText = "";
            int appendState;
            String stateText;
            if (appendFlag != 0) {
                appendState = 13;
                stateText = "";
            } else {
                urlBuilder.append(cidParam);
                urlBuilder.append(cid);
                appendState = 11;
                stateText = "";
            }
            int dataKey;
            if (appendState != 0) {
                dataKey = 33;
                stateText = "";
            } else {
                dataKey = 1;
            }
            int dataSeed;
            int dataDivisor;
            int dataFactor;
            if (Integer.parseInt(stateText) != 0) {
                dataSeed = 1;
                dataDivisor = 1;
                dataFactor = 1;
            } else {
                dataSeed = StringSlicer.substring();
                dataFactor = 4;
                dataDivisor = dataSeed;
            }
            String dataParam = StringSlicer.substring(dataKey,
                    dataSeed * dataFactor % dataDivisor == 0 ? ""
                    : StringDecoder.regionMatches("", 27));
            int encodeState;
            if (Integer.parseInt("") != 0) {
                encodeState = 15;
                encodeText = "";
            } else {
                urlBuilder.append(dataParam);
                dataParam = getEncodedString(transactionData);
                encodeState = 9;
            }
            int redirectKeyBase;
            int redirectKeyOffset;
            if (encodeState != 0) {
                urlBuilder.append(dataParam);
                redirectKeyBase = 116;
                redirectKeyOffset = -38;
                encodeText = "";
            } else {
                redirectKeyBase = 0;
                redirectKeyOffset = 0;
            }
            int redirectKey;
            int redirectSeed;
            if (Integer.parseInt(encodeText) != 0) {
                redirectKey = 1;
                redirectSeed = 1;
            } else {
                redirectKey = redirectKeyBase + redirectKeyOffset;
                redirectSeed = StringSlicer.substring();
            }
            String redirectParam = StringSlicer.substring(redirectKey,
                    redirectSeed * 4 % redirectSeed == 0 ? ""
                    : StringSlicer.substring(6, ""));
            if (Integer.parseInt("") == 0) {
                urlBuilder.append(redirectParam);
                urlBuilder.append(true);
            }
            int tailDivisor;
            if (Integer.parseInt("") != 0) {
                tailDivisor = 1;
                tailFactor = 1;
            } else {
                tailSeed = StringSlicer.substring();
                tailDivisor = tailSeed;
            }
            String tailParam = StringSlicer.substring(4,
                    tailSeed * tailFactor % tailDivisor != 0
                    ? StringSlicer.substring(98, "")
                    : "");
            String url = Integer.parseInt("") != 0 ? null : urlBuilder.append(tailParam).toString();
            this.listCompleteListener = rl;
            loadDynamicLinks(url, cid, cardTypeId, rl);
        }
    }

    private DynamicLinkListCompleteListener completeListener = null;

    public String getOpId(Map<String, Object> responseData) {
        int keySeed = StringDecoder.regionMatches();
        String opId;
        if (isKeyValueExist(responseData,
                StringDecoder.regionMatches(keySeed * 5 % keySeed == 0 ? ""
                : StringSlicer.substring(5, ""), 3))) {
            int valueSeed = StringDecoder.regionMatches();
            opId = responseData.get(StringDecoder.regionMatches(valueSeed * 2 % valueSeed != 0
                    ? StringSlicer.substring(123, "") : "", -89))
                    .toString();
        } else {
            opId = "";
        }
        return opId;
    }

    public Map<String, PageReference> getPageReferenceIdMappings(Context context)
    {
        HashMap<String, PageReference> pageReferenceLabels = new HashMap<>();
        String pageReference;
        if (Integer.parseInt("") != 0) {
            pageReference = null;
            pageReferenceLabels = null;
        } else {
            pageReference = loadJSONFromAsset(context);
        }
        ObjectMapper objectMapper = new ObjectMapper();

        try {
            // convert JSON array to PageReference objects
            PageReference[] pageReferences = objectMapper.readValue(pageReference, PageReference[].class);

            for (PageReference referenceObject: pageReferences) {
                pageReferenceLabels.put(referenceObject.getPageReferenceId(), referenceObject);
            }
        } catch (IOException e) {
            int key = Integer.parseInt("") != 0 ? 1 : 1197;
            int seed = StringSlicer.substring();
            StringSlicer.substring(key,
                    seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 111)
                    : "");
        }
        return pageReferenceLabels;
    }

    public Map<String, Object> getPostParams(DynamicLink link) {
        Gson gson = null;
        if (link != null && link.getPostParams() != null && link.getPostParams().length > 0) {
            String postParams = new String(link.getPostParams());
            if (Integer.parseInt("") != 0) {
                postParams = null;
            } else {
                gson = new Gson();
            }
            return (Map) gson.fromJson(postParams, new TypeToken<Map<String, Object>>() {}.getType());
        }
        return null;
    }

    public String getPushOpCode() {
        return pushOpCode;
    }

    public RemoteMessage getRemoteMessage() {
        return remoteMessage;
    }

    public Map<String, Object> getResponseMap(String response) {
        if (response != null) {
            int seed = StringSlicer.substring();
            if (!response.equals(StringSlicer.substring(3,
                    seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 82) : ""))) {
                try {
                    return OndotJSONUtils.toMap(response);
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
        return null;
    }

    public String getSSOPayload() {
        return ssoPayload;
    }
}
