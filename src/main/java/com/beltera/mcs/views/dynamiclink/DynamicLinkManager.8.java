package com.beltera.mcs.views.dynamiclink;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.database.TransactionDetailDataProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$1;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$1;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkAPIActionListener;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.g_2;

public class DynamicLinkManager {

    private MCSApiHandler apiHandler;
    private Object dataObject;
    private DynamicLinkListCompleteListener completeListener;
    private String dynamicLinkUrl = null;

    /**
     * <p>Get the transaction detail data stored for the given HREF</p>
     *
     * @param href HREF String value, set as DB search parameter
     * @return String
     */
    @SuppressLint("Range")
    public String getTransactionDetailData(String href) {
        DynamicLinkManager manager = this;
        String checkText = "";
        int parseInt = Integer.parseInt("");
        String spareText = "";
        int state = 7;
        String data = null;
        String stepText;
        int stepFlag;
        ContentResolver contentResolver;
        if (parseInt != 0) {
            stepText = "";
            stepFlag = 4;
            contentResolver = null;
        } else {
            contentResolver = getAppContext().getContentResolver();
            stepText = "";
            stepFlag = 7;
        }
        Uri transactionDetailUri;
        int seed;
        if (stepFlag != 0) {
            transactionDetailUri = TransactionDetailDataProvider.CONTENT_URI;
            seed = 719;
            stepText = "";
        } else {
            seed = 256;
            transactionDetailUri = null;
        }
        int key;
        int divisor;
        if (Integer.parseInt(stepText) != 0) {
            key = 1;
            divisor = 1;
        } else {
            key = seed / 165;
            divisor = CreditWellnessProgramsActivity$1.substring();
        }
        String selection = CreditWellnessProgramsActivity$1.substring(key,
                divisor * 5 % divisor == 0 ? ""
                : DynamicLabelsCreator$1.regionMatches("", 12));
        String[] selectionArgs;
        String[] queryArgs;
        if (Integer.parseInt("") != 0) {
            spareText = "";
            selectionArgs = null;
            queryArgs = null;
            state = 10;
        } else {
            selectionArgs = new String[2];
            queryArgs = selectionArgs;
        }
        int offset;
        if (state != 0) {
            offset = 0;
            selectionArgs[0] = href;
        } else {
            checkText = spareText;
            offset = state + 6;
        }
        int nextOffset;
        String[] argsTarget;
        if (Integer.parseInt(checkText) != 0) {
            nextOffset = offset + 4;
            manager = null;
            argsTarget = null;
        } else {
            nextOffset = offset + 10;
            argsTarget = queryArgs;
        }
        if (nextOffset != 0) {
            argsTarget[1] = manager.getSubscriberCredentials();
        }
        Cursor cursor = contentResolver.query(transactionDetailUri, null, selection, queryArgs, null, null);
        // Get the details
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int columnSeed = CreditWellnessProgramsActivity$1.substring();
                data = cursor.getString(cursor.getColumnIndex(CreditWellnessProgramsActivity$1.substring(-15,
                        columnSeed * 2 % columnSeed == 0 ? ""
                        : CreditWellnessProgramsActivity$1.substring(33, ""))));
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return data;
    }  // end getTransactionDetailData method

    /**
     * <p>Get the unescaped text value of the transaction detail data</p>
     *
     * @param itemData transaction detail data
     * @return String
     */
    public String getUnescapedStringValue(String itemData) {
        int seed = CreditWellnessProgramsActivity$1.substring();
        String resString = itemData.replace("",
                CreditWellnessProgramsActivity$1.substring(-34,
                seed * 4 % seed == 0 ? ""
                : CreditWellnessProgramsActivity$1.substring(24, "")));
        int containsSeed = CreditWellnessProgramsActivity$1.substring();
        if (resString.contains(CreditWellnessProgramsActivity$1.substring(23,
                containsSeed * 4 % containsSeed == 0 ? ""
                : CreditWellnessProgramsActivity$1.substring(5, "")))) {
            int targetSeed = CreditWellnessProgramsActivity$1.substring();
            String target = CreditWellnessProgramsActivity$1.substring(3477,
                    targetSeed * 4 % targetSeed == 0 ? ""
                    : DynamicLabelsCreator$1.regionMatches("", 120));
            int replacementSeed = CreditWellnessProgramsActivity$1.substring();
            resString = resString.replace(target,
                    CreditWellnessProgramsActivity$1.substring(206,
                    replacementSeed * 4 % replacementSeed != 0
                    ? DynamicLabelsCreator$1.regionMatches("", 3)
                    : ""));
        }

        return resString;
    } // end getUnescapedStringValue method

    /**
     * <p>Operation to get the updated value of HREF with the action and source parameters</p>
     *
     * @param getHrefValue        Current HREF value
     * @param hrefKeyActionValue  Action parameter value
     * @param hrefKeySourceValue2 Source parameter value
     * @return String
     */
    public String getUpdatedValue(String getHrefValue,
                                  String hrefKeyActionValue,
                                  String hrefKeySourceValue2) {
        StringBuilder builder = new StringBuilder();
        String checkText = "";
        int check = Integer.parseInt("");
        int factor = 2;
        int lastSeed = 1;
        int seed;
        int divisor;
        int multiplier;
        if (check != 0) {
            seed = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            seed = DynamicLabelsCreator$1.regionMatches();
            divisor = seed;
            multiplier = 2;
        }
        String prefix;
        if (seed * multiplier % divisor != 0) {
            prefix = CreditWellnessProgramsActivity$1.substring(56, "");
        } else {
            prefix = "";
        }
        int secondCheck = Integer.parseInt("");
        int sourceStep = 14;
        int actionFactor = 3;
        String spareText = "";
        String stepText;
        int step;
        if (secondCheck != 0) {
            stepText = "";
            step = 14;
        } else {
            prefix = DynamicLabelsCreator$1.regionMatches(prefix, 3);
            step = 11;
            stepText = "";
        }
        if (step != 0) {
            builder.append(prefix);
            builder.append(getHrefValue);
            stepText = "";
        }
        int actionSeed;
        int actionDivisor;
        if (Integer.parseInt(stepText) != 0) {
            actionSeed = 1;
            actionDivisor = 1;
            actionFactor = 1;
        } else {
            actionSeed = DynamicLabelsCreator$1.regionMatches();
            actionDivisor = actionSeed;
        }
        String actionSeparator;
        if (actionSeed * actionFactor % actionDivisor != 0) {
            actionSeparator = DynamicLabelsCreator$1.regionMatches("", 49);
        } else {
            actionSeparator = "";
        }
        String sourceText;
        if (Integer.parseInt("") != 0) {
            sourceText = "";
            sourceStep = 4;
        } else {
            actionSeparator = DynamicLabelsCreator$1.regionMatches(actionSeparator, 245);
            sourceText = "";
        }
        if (sourceStep != 0) {
            builder.append(actionSeparator);
            builder.append(hrefKeyActionValue);
            sourceText = "";
        }
        int sourceSeed;
        int sourceDivisor;
        int sourceFactor;
        if (Integer.parseInt(sourceText) != 0) {
            sourceSeed = 1;
            sourceDivisor = 1;
            sourceFactor = 1;
        } else {
            sourceSeed = DynamicLabelsCreator$1.regionMatches();
            sourceDivisor = sourceSeed;
            sourceFactor = 4;
        }
        String sourceSeparator;
        if (sourceSeed * sourceFactor % sourceDivisor == 0) {
            sourceSeparator = "";
        } else {
            sourceSeparator = CreditWellnessProgramsActivity$1.substring(62, "");
        }
        int sourceStepFlag;
        if (Integer.parseInt("") != 0) {
            sourceStepFlag = 8;
            spareText = "";
        } else {
            sourceSeparator = DynamicLabelsCreator$1.regionMatches(sourceSeparator, 4);
            sourceStepFlag = 7;
        }
        if (sourceStepFlag != 0) {
            builder.append(sourceSeparator);
            builder.append(hrefKeySourceValue2);
        } else {
            checkText = spareText;
        }
        int lastDivisor;
        if (Integer.parseInt(checkText) != 0) {
            lastDivisor = 1;
            factor = 1;
        } else {
            lastSeed = DynamicLabelsCreator$1.regionMatches();
            lastDivisor = lastSeed;
        }
        return builder.append(DynamicLabelsCreator$1.regionMatches(lastSeed * factor % lastDivisor != 0
                ? DynamicLabelsCreator$1.regionMatches("", 30) : "", 713)).toString();
    } // end getUpdatedValue method

    /**
     * <p>Operation to get the updated value of HREF with the action and source parameters,
     * where the source value is sent as an object for the POST operation</p>
     *
     * @param getHrefValue        Current HREF value
     * @param hrefKeyActionValue  Action parameter value
     * @param hrefKeySourceValue2 Source parameter value
     * @return String
     */
    public String getUpdatedValuePostData(String getHrefValue, String hrefKeyActionValue, Object hrefKeySourceValue2) {
        StringBuilder builder = new StringBuilder();
        String checkText = "";
        int check = Integer.parseInt("");
        int valueKey = 5;
        int lastSeed = 1;
        int step;
        int prefixKey;
        if (check != 0) {
            step = 7;
            prefixKey = 1;
        } else {
            prefixKey = 1007;
            step = 5;
        }
        int valueStep = 3;
        int seed;
        int divisor;
        int factor;
        if (step != 0) {
            seed = CreditWellnessProgramsActivity$1.substring();
            divisor = seed;
            factor = 3;
        } else {
            seed = 1;
            divisor = 1;
            factor = 1;
        }
        String prefix = CreditWellnessProgramsActivity$1.substring(prefixKey,
                seed * factor % divisor != 0
                ? DynamicLabelsCreator$1.regionMatches("", 16)
                : "");
        int secondCheck = Integer.parseInt("");
        String spareText = "";
        int actionStep;
        String stepText;
        if (secondCheck != 0) {
            actionStep = 9;
            stepText = "";
        } else {
            builder.append(prefix);
            builder.append(getHrefValue);
            actionStep = 3;
            stepText = "";
        }
        int actionKey;
        if (actionStep != 0) {
            actionKey = 459;
            stepText = "";
        } else {
            actionKey = 1;
        }
        int actionSeed;
        int actionDivisor;
        int actionFactor;
        if (Integer.parseInt(stepText) != 0) {
            actionSeed = 1;
            actionDivisor = 1;
            actionFactor = 1;
        } else {
            actionSeed = CreditWellnessProgramsActivity$1.substring();
            actionFactor = 2;
            actionDivisor = actionSeed;
        }
        String actionSeparator = CreditWellnessProgramsActivity$1.substring(actionKey,
                actionSeed * actionFactor % actionDivisor != 0 ? CreditWellnessProgramsActivity$1.substring(50, "")
                : "");
        String sourceText;
        int sourceStep;
        if (Integer.parseInt("") != 0) {
            sourceText = "";
            sourceStep = 15;
        } else {
            builder.append(actionSeparator);
            builder.append(hrefKeyActionValue);
            sourceStep = 5;
            sourceText = "";
        }
        if (sourceStep != 0) {
            sourceText = "";
        } else {
            valueKey = 1;
        }
        int sourceSeed;
        int sourceDivisor;
        int sourceFactor;
        if (Integer.parseInt(sourceText) != 0) {
            sourceSeed = 1;
            sourceDivisor = 1;
            sourceFactor = 1;
        } else {
            sourceSeed = CreditWellnessProgramsActivity$1.substring();
            sourceDivisor = sourceSeed;
            sourceFactor = 3;
        }
        String sourceSeparator = CreditWellnessProgramsActivity$1.substring(valueKey,
                sourceSeed * sourceFactor % sourceDivisor == 0 ? ""
                : CreditWellnessProgramsActivity$1.substring(36, ""));
        if (Integer.parseInt("") != 0) {
            spareText = "";
            valueStep = 15;
        } else {
            builder.append(sourceSeparator);
            builder.append(hrefKeySourceValue2);
        }
        int suffixKey;
        if (valueStep != 0) {
            suffixKey = 95;
        } else {
            suffixKey = 1;
            checkText = spareText;
        }
        int lastFactor;
        int lastDivisor;
        if (Integer.parseInt(checkText) != 0) {
            lastFactor = 1;
            lastDivisor = 1;
        } else {
            lastSeed = CreditWellnessProgramsActivity$1.substring();
            lastFactor = 4;
            lastDivisor = lastSeed;
        }
        return builder.append(CreditWellnessProgramsActivity$1.substring(suffixKey,
                lastSeed * lastFactor % lastDivisor == 0 ? ""
                : DynamicLabelsCreator$1.regionMatches("", 48))).toString();
    } // end getUpdatedValuePostData method

    /**
     * <p>Operation to handle the card hub web view init response</p>
     *
     * @param context  Context used to reach the base url
     * @param response Response value
     */
    @SuppressWarnings("unchecked")
    public void handleLandaRoWebViewInitResponse(Context context, String response) {
        Handler handler = new Handler(Looper.getMainLooper());
        int check = Integer.parseInt("");
        String scanType = "";
        int logFactor = 5;
        String stepText;
        int step;
        if (check != 0) {
            stepText = "";
            step = 6;
        } else {
            handler.post(() -> resetWebView(context));
            stepText = "";
            step = 5;
        }
        StringBuilder builder;
        if (step != 0) {
            builder = new StringBuilder();
            stepText = "";
        } else {
            builder = null;
        }
        int secondCheck = Integer.parseInt(stepText);
        int logSeed = 1;
        int seed;
        int divisor;
        int factor;
        if (secondCheck != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = DynamicLabelsCreator$1.regionMatches();
            divisor = seed;
            factor = 5;
        }
        String responseLabel;
        if (seed * factor % divisor != 0) {
            responseLabel = CreditWellnessProgramsActivity$1.substring(25, "");
        } else {
            responseLabel = "";
        }
        String logText;
        int offset;
        if (Integer.parseInt("") != 0) {
            logText = "";
            offset = 4;
        } else {
            responseLabel = DynamicLabelsCreator$1.regionMatches(responseLabel, 6);
            logText = "";
            offset = 3;
        }
        int urlStep = 14;
        int urlOffset = 0;
        if (offset != 0) {
            builder.append(responseLabel);
            builder.append(response);
            logText = "";
            offset = 0;
        } else {
            offset += 14;
        }
        int thirdCheck = Integer.parseInt(logText);
        int labelStep = 11;
        int nextOffset;
        String landaRoWebsiteUrl;
        if (thirdCheck != 0) {
            nextOffset = offset + 11;
            landaRoWebsiteUrl = null;
        } else {
            DynamicLinkLogger.printDynamicLinkLogs(builder.toString());
            nextOffset = offset + 11;
            landaRoWebsiteUrl = "";
        }
        if (nextOffset == 0) {
            landaRoWebsiteUrl = null;
        }

        Map<String, Object> urlConfiguration;

        if (isSuccessResponse(response)) {
            Map<String, Object> responseMap = getResponseMap(response);
            int dataSeed = DynamicLabelsCreator$1.regionMatches();
            Map<String, Object> responseData = (Map<String, Object>) responseMap.get(DynamicLabelsCreator$1.regionMatches(
                    dataSeed * 4 % dataSeed != 0
                    ? DynamicLabelsCreator$1.regionMatches("", 119) : "", 5));

            if (responseData != null) {
                int urlKeySeed = DynamicLabelsCreator$1.regionMatches();
                if (responseData.containsKey(DynamicLabelsCreator$1.regionMatches(urlKeySeed * 4 % urlKeySeed != 0
                        ? CreditWellnessProgramsActivity$1.substring(45, "") : "", 6))) {
                    int urlValueSeed = DynamicLabelsCreator$1.regionMatches();
                    if (responseData.get(DynamicLabelsCreator$1.regionMatches(urlValueSeed * 3 % urlValueSeed == 0
                            ? "" : DynamicLabelsCreator$1.regionMatches("", 50), 1431)) != null) {
                        int urlSeed = DynamicLabelsCreator$1.regionMatches();
                        landaRoWebsiteUrl = (String) responseData.get(DynamicLabelsCreator$1.regionMatches(
                                urlSeed * 5 % urlSeed == 0 ? ""
                                : DynamicLabelsCreator$1.regionMatches("", 122),
                                1517));
                    }
                }
            }

            if (responseData != null) {
                int configKeySeed = DynamicLabelsCreator$1.regionMatches();
                if (responseData.containsKey(DynamicLabelsCreator$1.regionMatches(configKeySeed * 2 % configKeySeed == 0
                        ? "" : DynamicLabelsCreator$1.regionMatches("", 82), 63))) {
                    int configValueSeed = DynamicLabelsCreator$1.regionMatches();
                    if (responseData.get(DynamicLabelsCreator$1.regionMatches(configValueSeed * 5 % configValueSeed == 0
                            ? ""
                            : DynamicLabelsCreator$1.regionMatches("", 113), 195))
                            != null) {
                        int configSeed = DynamicLabelsCreator$1.regionMatches();
                        urlConfiguration = (Map<String, Object>) responseData.get(DynamicLabelsCreator$1.regionMatches(
                                configSeed * 3 % configSeed == 0 ? ""
                                : CreditWellnessProgramsActivity$1.substring(107, ""), 25));
                    } else {
                        urlConfiguration = null;
                    }
                } else {
                    urlConfiguration = null;
                }
            } else {
                urlConfiguration = null;
            }
        } else {
            urlConfiguration = null;
        }

        if (!g_2.j(landaRoWebsiteUrl) && urlConfiguration != null) {

            Gson gson = new Gson();
            if (Integer.parseInt("") == 0) {
                dynamicLinkUrl = gson.toJson(urlConfiguration);
            }

            // Get the query string
            StringBuilder queryString = new StringBuilder();
            if (urlConfiguration.size() > 0) {
                Set rsMap = urlConfiguration.entrySet();
                for (Map.Entry<String, Object> m : (Iterable<Map.Entry<String, Object>>) rsMap) {
                    if (m.getValue() != null) {
                        queryString.append(m.getKey());
                        int separatorStep;
                        if (Integer.parseInt("") != 0) {
                            separatorStep = 5;
                        } else {
                            queryString.append("");
                            separatorStep = 8;
                        }
                        queryString.append(separatorStep != 0 ? m.getValue().toString() : null);
                        queryString.append("");
                    }
                }
            }

            if (queryString.length() > 0) {

                // Add the base url if not present
                if (!TextUtils.isEmpty(landaRoWebsiteUrl)) {
                    int baseUrlSeed = DynamicLabelsCreator$1.regionMatches();
                    if (!landaRoWebsiteUrl.startsWith(DynamicLabelsCreator$1.regionMatches(baseUrlSeed * 5 % baseUrlSeed != 0
                            ? DynamicLabelsCreator$1.regionMatches("", 94) : "", 3))) {
                        StringBuilder webViewUrlBuilder = new StringBuilder();
                        if (Integer.parseInt("") == 0) {
                            webViewUrlBuilder.append(OnDotAppUtils.getBaseUrl(context));
                        }
                        landaRoWebsiteUrl = webViewUrlBuilder.append(landaRoWebsiteUrl).toString();
                    }
                }

                // Drop the trailing separator of the query string
                String webUrlString = queryString.substring(0, queryString.length() - 1);
                StringBuilder urlBuilder;
                if (Integer.parseInt("") != 0) {
                    urlStep = 12;
                    webUrlString = null;
                    urlBuilder = null;
                } else {
                    urlBuilder = new StringBuilder();
                }
                int prefixSeed;
                int prefixDivisor;
                int prefixFactor;
                if (urlStep != 0) {
                    prefixSeed = DynamicLabelsCreator$1.regionMatches();
                    prefixDivisor = prefixSeed;
                    prefixFactor = 4;
                } else {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                }
                String urlLabel;
                if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                    urlLabel = DynamicLabelsCreator$1.regionMatches("", 31);
                } else {
                    urlLabel = "";
                }
                if (Integer.parseInt("") != 0) {
                    labelStep = 9;
                    scanType = "";
                } else {
                    urlLabel = DynamicLabelsCreator$1.regionMatches(urlLabel, 5);
                }
                if (labelStep != 0) {
                    urlBuilder.append(urlLabel);
                    urlBuilder.append(landaRoWebsiteUrl);
                    scanType = "";
                } else {
                    urlOffset = labelStep + 4;
                }
                int queryStep;
                if (Integer.parseInt(scanType) != 0) {
                    queryStep = urlOffset + 8;
                } else {
                    DynamicLinkLogger.printDynamicLinkLogs(urlBuilder.toString());
                    urlBuilder = new StringBuilder();
                    queryStep = urlOffset + 4;
                }
                int queryDivisor;
                if (queryStep != 0) {
                    logSeed = DynamicLabelsCreator$1.regionMatches();
                    queryDivisor = logSeed;
                } else {
                    queryDivisor = 1;
                    logFactor = 1;
                }
                String queryLabel;
                if (logSeed * logFactor % queryDivisor == 0) {
                    queryLabel = "";
                } else {
                    queryLabel = CreditWellnessProgramsActivity$1.substring(111, "");
                }
                DynamicLinkLogger.printDynamicLinkLogs(urlBuilder.append(Integer.parseInt("") == 0
                        ? DynamicLabelsCreator$1.regionMatches(queryLabel, 6) : queryLabel).append(webUrlString).toString());

                // Hand the url and the query string to the main thread
                Handler postHandler = Integer.parseInt("") != 0 ? null : new Handler(Looper.getMainLooper());

                String finalLandaRoWebsiteUrl = landaRoWebsiteUrl;
                String finalWebUrlString = webUrlString;
                postHandler.post(() -> postUrlData(finalLandaRoWebsiteUrl, finalWebUrlString));

            }
        }
    } // end handleLandaRoWebViewInitResponse method

    /**
     * <p>Operation to pass the dynamic link to the action listener</p>
     * @param apiActionListener listener to notify, may be null
     * @param dynamicLink dynamic link passed to the listener
     */
    public void handleDynamicLinkActionListener(DynamicLinkAPIActionListener apiActionListener, DynamicLink dynamicLink) {
        if (apiActionListener != null) {
            com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkAPIActionListener(dynamicLink);
        }
    } // end handleDynamicLinkActionListener method

}
