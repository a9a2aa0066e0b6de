package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.Map;

public class CardListOperation extends OndotDatabaseAsync {

    /**
     * Copies card data from the response map into the given values and stores
     * per-card details through PushProvisioningHelper.
     */
    private void insertCardsFromResponse(Context context, Map<String, Object> responseMap, ContentValues cardInfoLooked, Map<String, Object> params) {
        int paymentKeyCheck = StringSlicer.substring();
        Map<String, Object> paymentMap = (Map) responseMap.get(StringSlicer.substring(5, paymentKeyCheck * 5 % paymentKeyCheck == 0 ? "" : StringSlicer.substring(79, "")));
        int firstFlagCheck = StringSlicer.substring();
        cardInfoLooked.put(StringSlicer.substring(343, firstFlagCheck * 2 % firstFlagCheck == 0 ? "" : StringDecoder.regionMatches("", 15)), "");

        int secondFlagCheck = StringSlicer.substring();
        cardInfoLooked.put(StringSlicer.substring(6, secondFlagCheck * 4 % secondFlagCheck == 0 ? "" : StringSlicer.substring(27, "")), "");

        int thirdFlagCheck = StringSlicer.substring();
        cardInfoLooked.put(StringSlicer.substring(4, thirdFlagCheck * 5 % thirdFlagCheck != 0 ? StringDecoder.regionMatches("", 20) : ""), "");

        int listKeyCheck = StringSlicer.substring();
        int listKeyRemainder = listKeyCheck * 2 % listKeyCheck;
        String listKeySuffix = "";
        if (paymentMap.containsKey(StringSlicer.substring(5, listKeyRemainder != 0 ? StringDecoder.regionMatches("", 10) : ""))) {
            int listValueCheck = StringSlicer.substring();
            if (paymentMap.get(StringSlicer.substring(127, listValueCheck * 2 % listValueCheck == 0 ? "" : StringSlicer.substring(30, ""))) != null) {
                int listLoopCheck = StringSlicer.substring();
                for (Map<String, Object> cardList : (ArrayList<Map<String, Object>>) paymentMap.get(StringSlicer.substring(5, listLoopCheck * 3 % listLoopCheck != 0 ? StringSlicer.substring(120, "") : listKeySuffix))) {
                    int typeKeyCheck = StringSlicer.substring();
                    Object typeValue = cardList.get(StringSlicer.substring(112, typeKeyCheck * 3 % typeKeyCheck == 0 ? "" : StringDecoder.regionMatches("", 13)));
                    int parsedFlag = Integer.parseInt("");
                    int offsetStart = 0;
                    int stepMarker;
                    String cardType;
                    int baseFactor;
                    int scaleFactor;
                    if (parsedFlag != 0) {
                        stepMarker = 12;
                        cardType = null;
                        baseFactor = 0;
                        scaleFactor = 0;
                    } else {
                        cardType = (String) typeValue;
                        scaleFactor = 31;
                        baseFactor = 17;
                        stepMarker = 14;
                    }
                    int scaledCheck = 1;
                    int typeMatchCheck;
                    int typeKeyIndex;
                    if (stepMarker != 0) {
                        typeMatchCheck = StringSlicer.substring();
                        typeKeyIndex = baseFactor * scaleFactor;
                    } else {
                        typeKeyIndex = 1;
                        typeMatchCheck = 1;
                    }
                    if (cardType.equalsIgnoreCase(StringSlicer.substring(typeKeyIndex, typeMatchCheck * 3 % typeMatchCheck == 0 ? "" : StringDecoder.regionMatches("", 72)))) {
                        int flagKeyCheck = StringSlicer.substring();
                        cardInfoLooked.put(StringSlicer.substring(6, flagKeyCheck * 4 % flagKeyCheck == 0 ? "" : StringSlicer.substring(10, "")), "");

                        int valueKeyCheck = StringSlicer.substring();
                        String valueKey = StringSlicer.substring(43, valueKeyCheck * 4 % valueKeyCheck == 0 ? "" : StringSlicer.substring(114, ""));
                        int paymentValueCheck = StringSlicer.substring();
                        cardInfoLooked.put(valueKey, paymentMap.get(StringSlicer.substring(-86, paymentValueCheck * 5 % paymentValueCheck != 0 ? StringSlicer.substring(67, "") : "")).toString());

                        int cardsKeyCheck = StringSlicer.substring();
                        if (cardList.containsKey(StringSlicer.substring(915, cardsKeyCheck * 2 % cardsKeyCheck == 0 ? "" : StringSlicer.substring(82, "")))) {
                            int cardsValueCheck = StringSlicer.substring();
                            if (cardList.get(StringSlicer.substring(16, cardsValueCheck * 3 % cardsValueCheck == 0 ? "" : StringSlicer.substring(79, ""))) != null) {
                                int cardsLoopCheck = StringSlicer.substring();
                                for (Map<String, String> cardInfoMap : (ArrayList<Map<String, String>>) cardList.get(StringSlicer.substring(54, cardsLoopCheck * 5 % cardsLoopCheck == 0 ? "" : StringDecoder.regionMatches("", 68)))) {
                                    int paramKeyCheck = StringSlicer.substring();
                                    String stableParam = params.get(StringSlicer.substring(52, paramKeyCheck * 3 % paramKeyCheck == 0 ? "" : StringSlicer.substring(29, ""))).toString();
                                    String cardInfo = stableParam.substring(stableParam.length() - 4);
                                    int detailKeyCheck = StringSlicer.substring();
                                    String cardDetail = cardInfoMap.get(StringSlicer.substring(73, detailKeyCheck * 5 % detailKeyCheck != 0 ? StringSlicer.substring(78, "") : ""));
                                    int extraKeyCheck = StringSlicer.substring();
                                    PushProvisioningHelper.insertCardInfoIntoDatabase(context, cardDetail, cardInfo, cardInfoMap.get(StringSlicer.substring(207, extraKeyCheck * 3 % extraKeyCheck == 0 ? "" : StringDecoder.regionMatches("", 29))));
                                }
                            }
                        }
                    } else {
                        int secondTypeKeyCheck = StringSlicer.substring();
                        Object secondTypeValue = cardList.get(StringSlicer.substring(5, secondTypeKeyCheck * 3 % secondTypeKeyCheck != 0 ? StringDecoder.regionMatches("", 39) : ""));
                        int dividend;
                        int divisor;
                        int divisionMarker;
                        if (Integer.parseInt("") != 0) {
                            dividend = 256;
                            divisor = 256;
                            divisionMarker = 4;
                            cardType = null;
                        } else {
                            cardType = (String) secondTypeValue;
                            divisor = 245;
                            divisionMarker = 9;
                            dividend = 1249;
                        }
                        int secondTypeKeyIndex;
                        int secondTypeMatchCheck;
                        if (divisionMarker != 0) {
                            secondTypeKeyIndex = dividend / divisor;
                            secondTypeMatchCheck = StringSlicer.substring();
                        } else {
                            secondTypeKeyIndex = 1;
                            secondTypeMatchCheck = 1;
                        }
                        int branchMarker = 2;
                        boolean secondTypeMatches = cardType.equalsIgnoreCase(StringSlicer.substring(secondTypeKeyIndex, secondTypeMatchCheck * 2 % secondTypeMatchCheck == 0 ? "" : StringDecoder.regionMatches("", 83)));
                        String cardsKeySuffix = "";
                        if (secondTypeMatches) {
                            int flagKeyCheck = StringSlicer.substring();
                            cardInfoLooked.put(StringSlicer.substring(6, flagKeyCheck * 5 % flagKeyCheck == 0 ? "" : StringDecoder.regionMatches("", 56)), "");

                            int valueKeyCheck = StringSlicer.substring();
                            int valueKeyRemainder = valueKeyCheck * 3 % valueKeyCheck;
                            String paymentKeySuffix = "";
                            String valueKey = StringSlicer.substring(4, valueKeyRemainder == 0 ? "" : StringDecoder.regionMatches("", 124));
                            int paymentValueCheck = StringSlicer.substring();
                            if (paymentValueCheck * 5 % paymentValueCheck != 0) {
                                paymentKeySuffix = StringDecoder.regionMatches("", 93);
                            }
                            cardInfoLooked.put(valueKey, paymentMap.get(StringSlicer.substring(4, paymentKeySuffix)).toString());

                            int cardsKeyCheck = StringSlicer.substring();
                            if (cardsKeyCheck * 2 % cardsKeyCheck != 0) {
                                cardsKeySuffix = StringDecoder.regionMatches("", 95);
                            }
                            if (cardList.containsKey(StringSlicer.substring(413, cardsKeySuffix))) {
                                int cardsValueCheck = StringSlicer.substring();
                                if (cardList.get(StringSlicer.substring(78, cardsValueCheck * 3 % cardsValueCheck != 0 ? StringDecoder.regionMatches("", 77) : "")) != null) {
                                    int cardsLoopCheck = StringSlicer.substring();
                                    for (Map<String, String> cardInfoMap : (ArrayList<Map<String, String>>) cardList.get(StringSlicer.substring(2255, cardsLoopCheck * 3 % cardsLoopCheck != 0 ? StringSlicer.substring(46, "") : ""))) {
                                        int paramKeyCheck = StringSlicer.substring();
                                        String cardInfo = params.get(StringSlicer.substring(3135, paramKeyCheck * 3 % paramKeyCheck == 0 ? "" : StringDecoder.regionMatches("", 46))).toString();
                                        String cardInfo2 = cardInfo.substring(cardInfo.length() - 4);
                                        int detailKeyCheck = StringSlicer.substring();
                                        String cardDetail = cardInfoMap.get(StringSlicer.substring(3, detailKeyCheck * 2 % detailKeyCheck != 0 ? StringDecoder.regionMatches("", 76) : ""));
                                        int extraKeyCheck = StringSlicer.substring();
                                        PushProvisioningHelper.insertCardInfoIntoDatabase(context, cardDetail, cardInfo2, cardInfoMap.get(StringSlicer.substring(1265, extraKeyCheck * 4 % extraKeyCheck == 0 ? "" : StringSlicer.substring(80, ""))));
                                    }
                                }
                            }
                        } else {
                            int thirdTypeKeyCheck = StringSlicer.substring();
                            Object thirdTypeValue = cardList.get(StringSlicer.substring(551, thirdTypeKeyCheck * 4 % thirdTypeKeyCheck != 0 ? StringDecoder.regionMatches("", 77) : ""));
                            int offsetDelta;
                            if (Integer.parseInt("") != 0) {
                                cardType = null;
                                offsetDelta = 0;
                                branchMarker = 13;
                            } else {
                                cardType = (String) thirdTypeValue;
                                offsetStart = -17;
                                offsetDelta = -52;
                            }
                            int thirdTypeMatchCheck;
                            int thirdTypeKeyIndex;
                            if (branchMarker != 0) {
                                thirdTypeMatchCheck = StringSlicer.substring();
                                thirdTypeKeyIndex = offsetStart - offsetDelta;
                                scaledCheck = thirdTypeMatchCheck;
                            } else {
                                thirdTypeMatchCheck = 1;
                                thirdTypeKeyIndex = 1;
                            }

                            if (cardType.equalsIgnoreCase(StringSlicer.substring(thirdTypeKeyIndex, scaledCheck * 4 % thirdTypeMatchCheck != 0 ? StringSlicer.substring(110, "") : ""))) {
                                int flagKeyCheck = StringSlicer.substring();
                                cardInfoLooked.put(StringSlicer.substring(81, flagKeyCheck * 3 % flagKeyCheck == 0 ? "" : StringSlicer.substring(106, "")), "");

                                int cardsKeyCheck = StringSlicer.substring();
                                if (cardList.containsKey(StringSlicer.substring(4, cardsKeyCheck * 2 % cardsKeyCheck != 0 ? StringDecoder.regionMatches("", 70) : ""))) {
                                    int cardsSuffixCheck = StringSlicer.substring();
                                    if (cardsSuffixCheck * 5 % cardsSuffixCheck != 0) {
                                        cardsKeySuffix = StringSlicer.substring(92, "");
                                    }
                                    if (cardList.get(StringSlicer.substring(413, cardsKeySuffix)) != null) {
                                        Gson gson = new Gson();
                                        int cardsValueCheck = StringSlicer.substring();
                                        String cardInfoMapStr = gson.toJson(cardList.get(StringSlicer.substring(1333, cardsValueCheck * 5 % cardsValueCheck != 0 ? StringSlicer.substring(50, "") : "")));
                                        int jsonKeyCheck = StringSlicer.substring();
                                        cardInfoLooked.put(StringSlicer.substring(3, jsonKeyCheck * 4 % jsonKeyCheck != 0 ? StringSlicer.substring(48, "") : ""), cardInfoMapStr);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
        }

        int typeListCheck = StringSlicer.substring();
        if (paymentMap.get(StringSlicer.substring(14, typeListCheck * 3 % typeListCheck == 0 ? "" : StringSlicer.substring(25, ""))) != null) {
            int typeLoopCheck = StringSlicer.substring();
            for (String cardType : (ArrayList<String>) paymentMap.get(StringSlicer.substring(-44, typeLoopCheck * 3 % typeLoopCheck == 0 ? "" : StringDecoder.regionMatches("", 28)))) {
                if (TextUtils.isEmpty(cardType)) {
                    continue;
                }
                int firstTypeCheck = StringSlicer.substring();
                if (cardType.equalsIgnoreCase(StringSlicer.substring(4, firstTypeCheck * 4 % firstTypeCheck == 0 ? "" : StringSlicer.substring(59, "")))) {
                    int firstFlagKeyCheck = StringSlicer.substring();
                    cardInfoLooked.put(StringSlicer.substring(111, firstFlagKeyCheck * 2 % firstFlagKeyCheck == 0 ? "" : StringSlicer.substring(71, "")), "");
                    continue;
                }
                int secondTypeCheck = StringSlicer.substring();
                if (cardType.equalsIgnoreCase(StringSlicer.substring(2537, secondTypeCheck * 4 % secondTypeCheck != 0 ? StringSlicer.substring(6, "") : ""))) {
                    int secondFlagKeyCheck = StringSlicer.substring();
                    cardInfoLooked.put(StringSlicer.substring(162, secondFlagKeyCheck * 2 % secondFlagKeyCheck != 0 ? StringDecoder.regionMatches("", 40) : ""), "");
                }
            }
        }
    }
}
