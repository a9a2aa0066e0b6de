/*
 * Builds an OndotPushTransaction from push payload data, taken either from the string map of a
 * Firebase RemoteMessage (parseDataFromIntent) or from a JSONObject (parseDataFromJSON), by
 * copying twenty-one fields into its setters. No payload key appears literally: each key is
 * computed at call time by LabelStringDecoder.regionMatches (map path) or StringSlicer.substring
 * (JSON path) from a selector string and an integer, and the selector is itself chosen by a
 * remainder test on a value those classes return. Fields are handled one after another in a fixed
 * order and are independent, except transaction status. Status reads a condition field, then takes
 * its value either from a template field with one substring replaced or from a fallback field.
 * Both methods return a fresh object and the class holds no fields, so calls share no state.
 */
package com.beltera.mcs.push.actions;

import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.OndotPushTransaction;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses data received from an Instant Access push notifications.
 * All payload keys are decoded at runtime.
 */
public class InstantAccessPushData {
    /**
     * Not meant to be instantiated; always throws.
     */
    private InstantAccessPushData() {
        // Declared apart from its use so it can be assigned inside the expression below and then
        // serve as both the multiplicand and the modulus of the same remainder.
        int seed;
        // The exception text is derived at runtime. The no-argument regionMatches() supplies seed,
        // and seed * 5 % seed chooses between StringSlicer.substring(72, "") and the empty string
        // as the selector. regionMatches(selector, 1435) then turns that selector into the
        // message.
        throw new IllegalStateException(LabelStringDecoder.regionMatches((seed = LabelStringDecoder.regionMatches())
                * 5 % seed != 0
                ? StringSlicer.substring(72, "")
                : "", 1435));
    }

    /**
     * Creates an OndotPushTransaction from the provided push message.
     * @param message The RemoteMessage containing push data.
     * @return The newly populated OndotPushTransaction object.
     */
    public static OndotPushTransaction parseDataFromIntent(RemoteMessage message) {
        // Created before any key is looked up so that each field block below can call a setter on
        // it. A field whose key is absent, or whose value is empty, is never set and keeps
        // whatever OndotPushTransaction's constructor gave it.
        OndotPushTransaction pushData = new OndotPushTransaction();

        // Amount
        int amountStep;
        // Unlike the later blocks, the amount block fetches the payload map inside a branch that
        // also sets amountStep, and that step then decides how the key triple is initialised.
        Map<String, String> amountData;
        // There are two outcomes. The then-branch nulls pushData and amountData and uses step 12.
        // The else-branch fetches message.getData() and uses step 5. Either step is nonzero, so
        // both lead to the regionMatches()-seeded triple.
        if (Integer.parseInt("") != 0) {
            amountStep = 12;
            pushData = null;
            amountData = null;
        } else {
            amountData = message.getData();
            amountStep = 5;
        }
        // The triple feeds the remainder seed * factor % modulus, which picks the selector that
        // regionMatches later turns into the lookup key. With the modulus equal to the seed, for
        // example seed 9 and factor 2, 18 % 9 = 0 chooses the empty selector. A nonzero remainder
        // needs the product to overflow int.
        int amountSeed;
        int amountModulus;
        int amountFactor;
        if (amountStep != 0) {
            // The no-argument regionMatches() supplies the seed. The remainder that follows
            // requires it to be nonzero, because int division by zero throws ArithmeticException.
            amountSeed = LabelStringDecoder.regionMatches();
            amountModulus = amountSeed;
            amountFactor = 2;
        } else {
            // The fallback values 1, 1 and 1 give 1 * 1 % 1 = 0, so this path also lands on the
            // empty selector.
            amountSeed = 1;
            amountModulus = 1;
            amountFactor = 1;
        }
        String amountKey;
        // The two candidates are regionMatches("", 100) and the empty string. amountKey is only a
        // selector at this point and is transformed again before the map is queried.
        if (amountSeed * amountFactor % amountModulus != 0) {
            amountKey = LabelStringDecoder.regionMatches("", 100);
        } else {
            amountKey = "";
        }
        // The presence test looks up regionMatches(amountKey, 3), or amountKey itself in the other
        // parseInt branch. TextUtils.isEmpty treats a missing entry (null from Map.get) and an
        // empty string alike, so both skip the setter.
        if (!TextUtils.isEmpty(amountData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(amountKey, 3) : amountKey))) {
            // The map is fetched again rather than reusing amountData. Each block calls getData()
            // for its check and again for its read.
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key is derived independently of the presence key. A fresh seed, the
            // remainder valueSeed * 5 % valueSeed choosing StringSlicer.substring(50, "") or "",
            // and regionMatches(selector, 4) produce it. The offset 4 differs from the 3 used in
            // the check, so the check and the read do not share one computed key.
            pushData.settransAmount(values.get(LabelStringDecoder.regionMatches(valueSeed * 5 % valueSeed
                    != 0 ? StringSlicer.substring(50, "")
                    : "", 4)));
        }

        // Truncated Card Number
        Map<String, String> cardNumberData = message.getData();
        // Same shape as the amount block, except that cardNumberData is fetched unconditionally.
        // The parseInt test here only decides between the 1/1/1 triple and a regionMatches() seed
        // with factor 2.
        int cardNumberSeed;
        int cardNumberModulus;
        int cardNumberFactor;
        if (Integer.parseInt("") != 0) {
            cardNumberSeed = 1;
            cardNumberModulus = 1;
            cardNumberFactor = 1;
        } else {
            cardNumberSeed = LabelStringDecoder.regionMatches();
            cardNumberFactor = 2;
            cardNumberModulus = cardNumberSeed;
        }
        String cardNumberKey;
        if (cardNumberSeed * cardNumberFactor % cardNumberModulus != 0) {
            // This candidate selector comes from StringSlicer.substring(53, "") rather than
            // regionMatches, so both helper classes contribute to the keys of this method.
            cardNumberKey = StringSlicer.substring(53, "");
        } else {
            cardNumberKey = "";
        }
        // The presence test uses regionMatches(cardNumberKey, -13). A missing or empty masked
        // number leaves setCardNumberMask uncalled.
        if (!TextUtils.isEmpty(cardNumberData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(cardNumberKey, -13) : cardNumberKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // For the read key, seed * 2 % seed chooses StringSlicer.substring(49, "") or "", and
            // regionMatches then applies offset 6.
            pushData.setCardNumberMask(values.get(LabelStringDecoder.regionMatches(valueSeed * 2
                    % valueSeed != 0
                    ? StringSlicer.substring(49, "")
                    : "", 6)));
        }

        // Card Type Label
        Map<String, String> cardTypeData = message.getData();
        // Factor 4 here. For example, seed 5 gives 20 % 5 = 0, which picks the empty selector
        // below.
        int cardTypeSeed;
        int cardTypeModulus;
        int cardTypeFactor;
        if (Integer.parseInt("") != 0) {
            cardTypeSeed = 1;
            cardTypeModulus = 1;
            cardTypeFactor = 1;
        } else {
            cardTypeSeed = LabelStringDecoder.regionMatches();
            cardTypeFactor = 4;
            cardTypeModulus = cardTypeSeed;
        }
        String cardTypeKey;
        if (cardTypeSeed * cardTypeFactor % cardTypeModulus != 0) {
            cardTypeKey = StringSlicer.substring(85, "");
        } else {
            cardTypeKey = "";
        }
        // The presence key uses offset 52. The value read inside uses 159, so the two keys are
        // again computed separately.
        if (!TextUtils.isEmpty(cardTypeData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(cardTypeKey, 52) : cardTypeKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The ternary is written the other way round from the amount block. A zero remainder
            // yields "" directly, and a nonzero one yields regionMatches("", 5). The selector then
            // goes through offset 159.
            pushData.setCardTypeLabel(values.get(LabelStringDecoder.regionMatches(valueSeed * 5
                    % valueSeed == 0 ? "" : LabelStringDecoder.regionMatches("", 5), 159)));
        }

        // Transaction Description
        Map<String, String> descriptionData = message.getData();
        // Same triple pattern as the card blocks, with factor 2 in the seeded branch.
        int descriptionSeed;
        int descriptionModulus;
        int descriptionFactor;
        if (Integer.parseInt("") != 0) {
            descriptionSeed = 1;
            descriptionModulus = 1;
            descriptionFactor = 1;
        } else {
            descriptionSeed = LabelStringDecoder.regionMatches();
            descriptionFactor = 2;
            descriptionModulus = descriptionSeed;
        }
        String descriptionKey;
        if (descriptionSeed * descriptionFactor % descriptionModulus != 0) {
            descriptionKey = StringSlicer.substring(30, "");
        } else {
            descriptionKey = "";
        }
        // An empty or missing description leaves setTranDescription uncalled. Offset 57 forms the
        // presence key.
        if (!TextUtils.isEmpty(descriptionData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(descriptionKey, 57) : descriptionKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 5 with alternative selector StringSlicer.substring(46,
            // ""), then offset 33.
            pushData.setTranDescription(values.get(LabelStringDecoder.regionMatches(valueSeed * 5
                    % valueSeed == 0 ? ""
                    : StringSlicer.substring(46, ""), 33)));
        }

        // City
        Map<String, String> cityData = message.getData();
        // Factor 4 in the seeded branch. The remainder is stored in cityCheck before the selector
        // branch instead of being tested inline.
        int citySeed;
        int cityModulus;
        int cityFactor;
        if (Integer.parseInt("") != 0) {
            citySeed = 1;
            cityModulus = 1;
            cityFactor = 1;
        } else {
            citySeed = LabelStringDecoder.regionMatches();
            cityFactor = 4;
            cityModulus = citySeed;
        }
        int cityCheck = citySeed * cityFactor % cityModulus;
        // Not used by the city block. It is read only in the transaction status block, where it
        // stays 14 unless reassigned to 4. Both values are nonzero, so the source map is consulted
        // there either way.
        int statusSourceStep = 14;
        String cityKey;
        if (cityCheck != 0) {
            // The alternative selector is regionMatches("", 14), used only when cityCheck is
            // nonzero.
            cityKey = LabelStringDecoder.regionMatches("",
                    14);
        } else {
            cityKey = "";
        }
        // The presence key is regionMatches(cityKey, 117).
        if (!TextUtils.isEmpty(cityData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(cityKey, 117) : cityKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 4, alternative StringSlicer.substring(2, ""), and offset
            // 493.
            pushData.setCity(values.get(LabelStringDecoder.regionMatches(valueSeed * 4 % valueSeed == 0
                    ? ""
                    : StringSlicer.substring(2,
                    ""), 493)));
        }

        // Merchant
        Map<String, String> merchantData = message.getData();
        // Same triple pattern. The modulus is assigned before the factor here, which changes
        // nothing since all three are set before use.
        int merchantSeed;
        int merchantModulus;
        int merchantFactor;
        if (Integer.parseInt("") != 0) {
            merchantSeed = 1;
            merchantModulus = 1;
            merchantFactor = 1;
        } else {
            merchantSeed = LabelStringDecoder.regionMatches();
            merchantModulus = merchantSeed;
            merchantFactor = 2;
        }
        String merchantKey;
        // The test is inverted relative to most blocks: a zero remainder assigns "" in the
        // then-branch, and regionMatches("", 101) is the else-branch.
        if (merchantSeed * merchantFactor % merchantModulus == 0) {
            merchantKey = "";
        } else {
            merchantKey = LabelStringDecoder.regionMatches("", 101);
        }
        // The presence key uses offset 3. A missing or empty merchant leaves setTransMerchant
        // uncalled.
        if (!TextUtils.isEmpty(merchantData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(merchantKey, 3) : merchantKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 2, alternative StringSlicer.substring(18, ""), and offset
            // 1197.
            pushData.setTransMerchant(values.get(LabelStringDecoder.regionMatches(valueSeed * 2
                    % valueSeed != 0 ? StringSlicer.substring(18, "")
                    : "", 1197)));
        }

        // Country
        Map<String, String> countryData = message.getData();
        // Factor 4 in the seeded branch. For example, seed 6 gives 24 % 6 = 0, so the selector is
        // empty.
        int countrySeed;
        int countryModulus;
        int countryFactor;
        if (Integer.parseInt("") != 0) {
            countrySeed = 1;
            countryModulus = 1;
            countryFactor = 1;
        } else {
            countrySeed = LabelStringDecoder.regionMatches();
            countryModulus = countrySeed;
            countryFactor = 4;
        }
        String countryKey;
        if (countrySeed * countryFactor % countryModulus != 0) {
            countryKey = StringSlicer.substring(120, "");
        } else {
            countryKey = "";
        }
        // The presence key uses offset 95.
        if (!TextUtils.isEmpty(countryData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(countryKey, 95) : countryKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 2, alternative StringSlicer.substring(102, ""), and offset
            // 119.
            pushData.setCountry(values.get(LabelStringDecoder.regionMatches(valueSeed * 2 % valueSeed
                    == 0 ? "" : StringSlicer.substring(102, ""),
                    119)));
        }

        // Terminal ID
        Map<String, String> terminalData = message.getData();
        // Same triple pattern with factor 4.
        int terminalSeed;
        int terminalModulus;
        int terminalFactor;
        if (Integer.parseInt("") != 0) {
            terminalSeed = 1;
            terminalModulus = 1;
            terminalFactor = 1;
        } else {
            terminalSeed = LabelStringDecoder.regionMatches();
            terminalModulus = terminalSeed;
            terminalFactor = 4;
        }
        String terminalKey;
        if (terminalSeed * terminalFactor % terminalModulus != 0) {
            // The alternative selector is StringSlicer.substring(62, "").
            terminalKey = StringSlicer.substring(62, "");
        } else {
            terminalKey = "";
        }
        // The presence key uses offset 22.
        if (!TextUtils.isEmpty(terminalData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(terminalKey, 22) : terminalKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 3, alternative StringSlicer.substring(124, ""), and a
            // negative offset, -113.
            pushData.setTerminalId(values.get(LabelStringDecoder.regionMatches(valueSeed * 3 % valueSeed
                    != 0
                    ? StringSlicer.substring(124,
                    "") : "", -113)));
        }

        // Trace ID
        Map<String, String> traceData = message.getData();
        // Same triple pattern with factor 2.
        int traceSeed;
        int traceModulus;
        int traceFactor;
        if (Integer.parseInt("") != 0) {
            traceSeed = 1;
            traceModulus = 1;
            traceFactor = 1;
        } else {
            traceSeed = LabelStringDecoder.regionMatches();
            traceModulus = traceSeed;
            traceFactor = 2;
        }
        String traceKey;
        if (traceSeed * traceFactor % traceModulus != 0) {
            // The alternative selector is regionMatches("", 92).
            traceKey = LabelStringDecoder.regionMatches("", 92);
        } else {
            traceKey = "";
        }
        // The presence key uses offset 133.
        if (!TextUtils.isEmpty(traceData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(traceKey, 133) : traceKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 3 and offset 1815. A zero remainder selects "" before
            // regionMatches is applied.
            pushData.setTraceId(values.get(LabelStringDecoder.regionMatches(valueSeed * 3 % valueSeed
                    == 0 ? "" : StringSlicer.substring(83, ""), 1815)));
        }

        // Transaction Currency
        Map<String, String> currencyData = message.getData();
        // Same triple pattern with factor 2.
        int currencySeed;
        int currencyModulus;
        int currencyFactor;
        if (Integer.parseInt("") != 0) {
            currencySeed = 1;
            currencyModulus = 1;
            currencyFactor = 1;
        } else {
            currencySeed = LabelStringDecoder.regionMatches();
            currencyModulus = currencySeed;
            currencyFactor = 2;
        }
        String currencyKey;
        // Inverted test again: "" when the remainder is zero, regionMatches("", 120) otherwise.
        if (currencySeed * currencyFactor % currencyModulus == 0) {
            currencyKey = "";
        } else {
            currencyKey = LabelStringDecoder.regionMatches("", 120);
        }
        // The presence key uses offset -63.
        if (!TextUtils.isEmpty(currencyData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(currencyKey, -63) : currencyKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 4, alternative StringSlicer.substring(112, ""), and offset
            // 6.
            pushData.settranCurrency(values.get(LabelStringDecoder.regionMatches(valueSeed * 4
                    % valueSeed != 0
                    ? StringSlicer.substring(112, "")
                    : "", 6)));
        }

        // Transaction Type Display
        Map<String, String> typeDisplayData = message.getData();
        // Same triple pattern with factor 2.
        int typeDisplaySeed;
        int typeDisplayModulus;
        int typeDisplayFactor;
        if (Integer.parseInt("") != 0) {
            typeDisplaySeed = 1;
            typeDisplayModulus = 1;
            typeDisplayFactor = 1;
        } else {
            typeDisplaySeed = LabelStringDecoder.regionMatches();
            typeDisplayModulus = typeDisplaySeed;
            typeDisplayFactor = 2;
        }
        String typeDisplayKey;
        if (typeDisplaySeed * typeDisplayFactor % typeDisplayModulus != 0) {
            // The alternative selector is regionMatches("", 53).
            typeDisplayKey = LabelStringDecoder.regionMatches("", 53);
        } else {
            typeDisplayKey = "";
        }
        // The presence key uses offset 75.
        if (!TextUtils.isEmpty(typeDisplayData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(typeDisplayKey, 75)
                : typeDisplayKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 5, alternative StringSlicer.substring(43, ""), and offset
            // 3.
            pushData.setTransactionTypeDisplay(values.get(LabelStringDecoder.regionMatches(valueSeed * 5
                    % valueSeed == 0 ? ""
                    : StringSlicer.substring(43, ""), 3)));
        }

        // Transaction Status
        Map<String, String> statusData = message.getData();
        // The status block starts like the others, with factor 3, but its setter value is chosen
        // by a nested condition instead of one map read.
        int statusSeed;
        int statusModulus;
        int statusFactor;
        if (Integer.parseInt("") != 0) {
            statusSeed = 1;
            statusModulus = 1;
            statusFactor = 1;
        } else {
            statusSeed = LabelStringDecoder.regionMatches();
            statusModulus = statusSeed;
            statusFactor = 3;
        }
        String statusKey;
        if (statusSeed * statusFactor % statusModulus != 0) {
            // The alternative selector is regionMatches("", 33).
            statusKey = LabelStringDecoder.regionMatches("", 33);
        } else {
            statusKey = "";
        }
        // The presence key uses offset 4. The whole status computation, including the condition
        // and fallback reads, runs only when this entry is non-empty.
        if (!TextUtils.isEmpty(statusData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(statusKey, 4)
                : statusKey))) {
            // statusStep plays the role amountStep played earlier. Its values, 5 and 10, are both
            // nonzero, so the condition triple below is always seeded from regionMatches().
            int statusStep;
            Map<String, String> statusValues;
            if (Integer.parseInt("") != 0) {
                statusStep = 5;
                statusValues = null;
            } else {
                // When the else-branch runs, statusValues holds the payload map that the condition
                // key is looked up in.
                statusValues = message.getData();
                statusStep = 10;
            }
            int conditionSeed;
            int conditionFactor;
            int conditionModulus;
            // The factor is 4, so the remainder conditionSeed * 4 % conditionSeed decides the
            // condition selector.
            if (statusStep != 0) {
                conditionSeed = LabelStringDecoder.regionMatches();
                conditionFactor = 4;
                conditionModulus = conditionSeed;
            } else {
                conditionSeed = 1;
                conditionModulus = 1;
                conditionFactor = 1;
            }
            String conditionKey;
            // Zero remainder keeps conditionKey empty. Otherwise it starts as
            // StringSlicer.substring(76, "").
            if (conditionSeed * conditionFactor % conditionModulus == 0) {
                conditionKey = "";
            } else {
                conditionKey = StringSlicer.substring(76, "");
            }
            // Parsed once and kept in parsedZero, so the branch below tests the stored value
            // instead of parsing again.
            int parsedZero = Integer.parseInt("");
            // replaceStep is read only much later, by the replacement triple inside the matching
            // branch. It stays 7 unless that branch's parseInt test sets it to 15.
            int replaceStep = 7;
            int conditionStep;
            if (parsedZero != 0) {
                conditionStep = 9;
            } else {
                // The only place conditionKey is transformed into the actual condition key,
                // through regionMatches with offset -16.
                conditionKey = LabelStringDecoder.regionMatches(conditionKey, -16);
                conditionStep = 7;
            }
            String conditionValue;
            int compareSeed;
            // conditionStep is 7 or 9, both nonzero, so the condition value is always fetched from
            // statusValues here.
            if (conditionStep != 0) {
                // May be null when the payload lacks the condition entry. No emptiness check is
                // made on it.
                conditionValue = statusValues.get(conditionKey);
                compareSeed = LabelStringDecoder.regionMatches();
            } else {
                conditionValue = null;
                compareSeed = 1;
            }
            String statusValue;
            // The computed string is the receiver of equalsIgnoreCase, so a null conditionValue
            // simply yields false and falls through to the fallback read. The comparison ignores
            // letter case, so a payload value differing only in case still takes the template
            // branch.
            if (LabelStringDecoder.regionMatches(compareSeed * 4 % compareSeed != 0
                    ? StringSlicer.substring(49, "") : "", 82).equalsIgnoreCase(conditionValue)) {
                // Matching condition: read the status from another key and replace part of it
                Map<String, String> sourceValues = message.getData();
                // Same triple pattern with factor 4. It chooses the selector for the key holding
                // the status template.
                int sourceSeed;
                int sourceModulus;
                int sourceFactor;
                if (Integer.parseInt("") != 0) {
                    sourceSeed = 1;
                    sourceModulus = 1;
                    sourceFactor = 1;
                } else {
                    sourceSeed = LabelStringDecoder.regionMatches();
                    sourceFactor = 4;
                    sourceModulus = sourceSeed;
                }
                String sourceKey;
                if (sourceSeed * sourceFactor % sourceModulus != 0) {
                    sourceKey = StringSlicer.substring(31, "");
                } else {
                    sourceKey = "";
                }
                // In the then-branch the selector is left untransformed and statusSourceStep
                // becomes 4. In the else-branch sourceKey becomes regionMatches(sourceKey, 1155).
                if (Integer.parseInt("") != 0) {
                    statusSourceStep = 4;
                } else {
                    sourceKey = LabelStringDecoder.regionMatches(sourceKey, 1155);
                }
                String source;
                int targetSeed;
                // Only a zero statusSourceStep would skip the read, and both possible values are
                // nonzero. source therefore comes from the map, and is null if the payload lacks
                // that entry.
                if (statusSourceStep != 0) {
                    source = sourceValues.get(sourceKey);
                    targetSeed = LabelStringDecoder.regionMatches();
                } else {
                    source = null;
                    targetSeed = 1;
                }
                String target;
                // With the modulus equal to targetSeed, targetSeed * 2 % targetSeed is zero for a
                // nonzero seed without overflow, which selects the empty selector.
                if (targetSeed * 2 % targetSeed == 0) {
                    target = "";
                } else {
                    target = LabelStringDecoder.regionMatches("", 15);
                }
                if (Integer.parseInt("") != 0) {
                    replaceStep = 15;
                } else {
                    // regionMatches(target, 23) yields the text searched for in source. In the
                    // other parseInt branch replaceStep becomes 15 and target stays the raw
                    // selector.
                    target = LabelStringDecoder.regionMatches(target, 23);
                }
                int replacementSeed;
                int replacementFactor;
                int replacementModulus;
                // replaceStep is 7 or 15, both nonzero, so the replacement triple is seeded from
                // regionMatches() with factor 4.
                if (replaceStep != 0) {
                    replacementSeed = LabelStringDecoder.regionMatches();
                    replacementFactor = 4;
                    replacementModulus = replacementSeed;
                } else {
                    replacementSeed = 1;
                    replacementModulus = 1;
                    replacementFactor = 1;
                }
                // String.replace swaps every literal occurrence of target in source, so "A-X-B"
                // with target "X" and replacement "Y" becomes "A-Y-B". The replacement text is
                // regionMatches(selector, 1989). source must be non-null here, which means the
                // template entry has to be present whenever the condition matches, because only
                // the status presence key was checked.
                statusValue = source.replace(target,
                        LabelStringDecoder.regionMatches(replacementSeed * replacementFactor % replacementModulus != 0
                        ? StringSlicer.substring(29, "") : "", 1989));
            } else {
                // Taken when the condition value is missing or does not match. Its factor-2 triple
                // chooses between regionMatches("", 82) and "" as the selector.
                Map<String, String> fallbackValues = message.getData();
                int fallbackSeed;
                int fallbackModulus;
                int fallbackFactor;
                if (Integer.parseInt("") != 0) {
                    fallbackSeed = 1;
                    fallbackModulus = 1;
                    fallbackFactor = 1;
                } else {
                    fallbackSeed = LabelStringDecoder.regionMatches();
                    fallbackModulus = fallbackSeed;
                    fallbackFactor = 2;
                }
                // The status is read straight from the key computed with offset 1265. A missing
                // entry passes null on to settransStatus, since no emptiness check is made here.
                statusValue = fallbackValues.get(LabelStringDecoder.regionMatches(fallbackSeed * fallbackFactor % fallbackModulus != 0
                        ? LabelStringDecoder.regionMatches("", 82)
                        : "", 1265));
            }
            // Receives whichever branch's result was computed. Because it sits inside the presence
            // check, status stays unset when the status entry is missing or empty.
            pushData.settransStatus(statusValue);
        }

        // Transaction Type
        Map<String, String> tranTypeData = message.getData();
        // Same triple pattern with factor 2.
        int tranTypeSeed;
        int tranTypeModulus;
        int tranTypeFactor;
        if (Integer.parseInt("") != 0) {
            tranTypeSeed = 1;
            tranTypeModulus = 1;
            tranTypeFactor = 1;
        } else {
            tranTypeSeed = LabelStringDecoder.regionMatches();
            tranTypeModulus = tranTypeSeed;
            tranTypeFactor = 2;
        }
        String tranTypeKey;
        // Inverted test: "" on a zero remainder, regionMatches("", 85) otherwise.
        if (tranTypeSeed * tranTypeFactor % tranTypeModulus == 0) {
            tranTypeKey = "";
        } else {
            tranTypeKey = LabelStringDecoder.regionMatches("", 85);
        }
        // The presence key uses offset 69.
        if (!TextUtils.isEmpty(tranTypeData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(tranTypeKey, 69)
                : tranTypeKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 2, alternative StringSlicer.substring(97, ""), and offset
            // 3.
            pushData.settranType(values.get(LabelStringDecoder.regionMatches(valueSeed * 2 % valueSeed
                    != 0 ? StringSlicer.substring(97, "") : "",
                    3)));
        }

        // Transaction Sub-type
        Map<String, String> subTypeData = message.getData();
        // Same triple pattern with factor 2.
        int subTypeSeed;
        int subTypeModulus;
        int subTypeFactor;
        if (Integer.parseInt("") != 0) {
            subTypeSeed = 1;
            subTypeModulus = 1;
            subTypeFactor = 1;
        } else {
            subTypeSeed = LabelStringDecoder.regionMatches();
            subTypeModulus = subTypeSeed;
            subTypeFactor = 2;
        }
        String subTypeKey;
        // Inverted test: "" on a zero remainder, regionMatches("", 41) otherwise.
        if (subTypeSeed * subTypeFactor % subTypeModulus == 0) {
            subTypeKey = "";
        } else {
            subTypeKey = LabelStringDecoder.regionMatches("", 41);
        }
        // The presence key uses offset 39.
        if (!TextUtils.isEmpty(subTypeData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(subTypeKey, 39)
                : subTypeKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 5, alternative StringSlicer.substring(55, ""), and offset
            // 3.
            pushData.settranSubType(values.get(LabelStringDecoder.regionMatches(valueSeed * 5
                    % valueSeed == 0 ? ""
                    : StringSlicer.substring(55, ""), 3)));
        }

        // State
        Map<String, String> stateData = message.getData();
        // Factor 5 in the seeded branch. For example, seed 4 gives 20 % 4 = 0, so the selector is
        // empty.
        int stateSeed;
        int stateModulus;
        int stateFactor;
        if (Integer.parseInt("") != 0) {
            stateSeed = 1;
            stateModulus = 1;
            stateFactor = 1;
        } else {
            stateSeed = LabelStringDecoder.regionMatches();
            stateFactor = 5;
            stateModulus = stateSeed;
        }
        String stateKey;
        // Inverted test: the alternative is regionMatches("", 107).
        if (stateSeed * stateFactor % stateModulus == 0) {
            stateKey = "";
        } else {
            stateKey = LabelStringDecoder.regionMatches("",
                    107);
        }
        // The presence key uses offset -80.
        if (!TextUtils.isEmpty(stateData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(stateKey, -80)
                : stateKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 5, alternative StringSlicer.substring(10, ""), and offset
            // 5.
            pushData.setState(values.get(LabelStringDecoder.regionMatches(valueSeed * 5 % valueSeed
                    == 0 ? "" : StringSlicer.substring(10, ""), 5)));
        }

        // Primary Account Type Label
        Map<String, String> primaryTypeData = message.getData();
        // Same triple pattern with factor 5.
        int primaryTypeSeed;
        int primaryTypeModulus;
        int primaryTypeFactor;
        if (Integer.parseInt("") != 0) {
            primaryTypeSeed = 1;
            primaryTypeModulus = 1;
            primaryTypeFactor = 1;
        } else {
            primaryTypeSeed = LabelStringDecoder.regionMatches();
            primaryTypeFactor = 5;
            primaryTypeModulus = primaryTypeSeed;
        }
        String primaryTypeKey;
        if (primaryTypeSeed * primaryTypeFactor % primaryTypeModulus != 0) {
            // The alternative selector is StringSlicer.substring(11, "").
            primaryTypeKey = StringSlicer.substring(11, "");
        } else {
            primaryTypeKey = "";
        }
        // The presence key uses offset 4. A missing or empty label leaves
        // setPrimaryAccountTypeLabel uncalled.
        if (!TextUtils.isEmpty(primaryTypeData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(primaryTypeKey, 4)
                : primaryTypeKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 3, alternative StringSlicer.substring(86, ""), and offset
            // -42.
            pushData.setPrimaryAccountTypeLabel(values.get(LabelStringDecoder.regionMatches(valueSeed * 3
                    % valueSeed == 0 ? ""
                    : StringSlicer.substring(86, ""),
                    -42)));
        }

        // Primary Account Number Mask
        Map<String, String> primaryNumberData = message.getData();
        // Same triple pattern with factor 5.
        int primaryNumberSeed;
        int primaryNumberModulus;
        int primaryNumberFactor;
        if (Integer.parseInt("") != 0) {
            primaryNumberSeed = 1;
            primaryNumberModulus = 1;
            primaryNumberFactor = 1;
        } else {
            primaryNumberSeed = LabelStringDecoder.regionMatches();
            primaryNumberFactor = 5;
            primaryNumberModulus = primaryNumberSeed;
        }
        String primaryNumberKey;
        // Inverted test: the alternative is StringSlicer.substring(85, "").
        if (primaryNumberSeed * primaryNumberFactor % primaryNumberModulus == 0) {
            primaryNumberKey = "";
        } else {
            primaryNumberKey = StringSlicer.substring(85, "");
        }
        // The presence key uses offset -7.
        if (!TextUtils.isEmpty(primaryNumberData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(primaryNumberKey, -7)
                : primaryNumberKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 2, alternative StringSlicer.substring(23, ""), and offset
            // 6.
            pushData.setPrimaryAccountNumberMask(values.get(LabelStringDecoder.regionMatches(valueSeed * 2
                    % valueSeed == 0 ? ""
                    : StringSlicer.substring(23, ""), 6)));
        }

        // Secondary Account Type Label
        Map<String, String> secondaryTypeData = message.getData();
        // Same triple pattern with factor 5.
        int secondaryTypeSeed;
        int secondaryTypeModulus;
        int secondaryTypeFactor;
        if (Integer.parseInt("") != 0) {
            secondaryTypeSeed = 1;
            secondaryTypeModulus = 1;
            secondaryTypeFactor = 1;
        } else {
            secondaryTypeSeed = LabelStringDecoder.regionMatches();
            secondaryTypeFactor = 5;
            secondaryTypeModulus = secondaryTypeSeed;
        }
        String secondaryTypeKey;
        if (secondaryTypeSeed * secondaryTypeFactor % secondaryTypeModulus != 0) {
            // The alternative selector is regionMatches("", 51).
            secondaryTypeKey = LabelStringDecoder.regionMatches("", 51);
        } else {
            secondaryTypeKey = "";
        }
        // The presence key uses offset 3477, the largest integer passed to regionMatches in this
        // method.
        if (!TextUtils.isEmpty(secondaryTypeData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(secondaryTypeKey, 3477)
                : secondaryTypeKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 4, alternative StringSlicer.substring(63, ""), and offset
            // 6.
            pushData.setSecondaryAccountTypeLabel(values.get(LabelStringDecoder.regionMatches(valueSeed * 4
                    % valueSeed == 0 ? ""
                    : StringSlicer.substring(63, ""), 6)));
        }

        // Secondary Account Number Mask
        Map<String, String> secondaryNumberData = message.getData();
        // Same triple pattern with factor 2.
        int secondaryNumberSeed;
        int secondaryNumberModulus;
        int secondaryNumberFactor;
        if (Integer.parseInt("") != 0) {
            secondaryNumberSeed = 1;
            secondaryNumberModulus = 1;
            secondaryNumberFactor = 1;
        } else {
            secondaryNumberSeed = LabelStringDecoder.regionMatches();
            secondaryNumberModulus = secondaryNumberSeed;
            secondaryNumberFactor = 2;
        }
        String secondaryNumberKey;
        // Inverted test: the alternative is StringSlicer.substring(80, "").
        if (secondaryNumberSeed * secondaryNumberFactor % secondaryNumberModulus == 0) {
            secondaryNumberKey = "";
        } else {
            secondaryNumberKey = StringSlicer.substring(80, "");
        }
        // The presence key uses offset 4.
        if (!TextUtils.isEmpty(secondaryNumberData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(secondaryNumberKey, 4)
                : secondaryNumberKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 4, alternative regionMatches("", 101), and offset 3.
            pushData.setSecondaryAccountNumberMask(values.get(LabelStringDecoder.regionMatches(valueSeed * 4
                    % valueSeed != 0 ? LabelStringDecoder.regionMatches("", 101)
                    : "", 3)));
        }

        // Transaction Reference Id
        Map<String, String> referenceData = message.getData();
        // Same triple pattern with factor 2.
        int referenceSeed;
        int referenceModulus;
        int referenceFactor;
        if (Integer.parseInt("") != 0) {
            referenceSeed = 1;
            referenceModulus = 1;
            referenceFactor = 1;
        } else {
            referenceSeed = LabelStringDecoder.regionMatches();
            referenceModulus = referenceSeed;
            referenceFactor = 2;
        }
        String referenceKey;
        // Inverted test: the alternative is regionMatches("", 10).
        if (referenceSeed * referenceFactor % referenceModulus == 0) {
            referenceKey = "";
        } else {
            referenceKey = LabelStringDecoder.regionMatches("", 10);
        }
        // The presence key uses offset -36.
        if (!TextUtils.isEmpty(referenceData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(referenceKey, -36)
                : referenceKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 3, alternative regionMatches("", 109), and offset 675.
            pushData.setTransactionReferenceId(values.get(LabelStringDecoder.regionMatches(valueSeed * 3
                    % valueSeed != 0
                    ? LabelStringDecoder.regionMatches("", 109) : "",
                    675)));
        }

        // Valid Time
        Map<String, String> validTimeData = message.getData();
        // The declaration order differs (modulus first), but all three are still assigned in both
        // branches before the remainder is taken.
        int validTimeModulus;
        int validTimeSeed;
        int validTimeFactor;
        if (Integer.parseInt("") != 0) {
            validTimeModulus = 1;
            validTimeSeed = 1;
            validTimeFactor = 1;
        } else {
            validTimeSeed = LabelStringDecoder.regionMatches();
            validTimeModulus = validTimeSeed;
            validTimeFactor = 3;
        }
        String validTimeKey;
        if (validTimeSeed * validTimeFactor % validTimeModulus != 0) {
            // The alternative selector is StringSlicer.substring(115, "").
            validTimeKey = StringSlicer.substring(115, "");
        } else {
            validTimeKey = "";
        }
        // The presence key uses offset 146.
        if (!TextUtils.isEmpty(validTimeData.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(validTimeKey, 146)
                : validTimeKey))) {
            Map<String, String> values = message.getData();
            int valueSeed = LabelStringDecoder.regionMatches();
            // The value key uses factor 3, alternative StringSlicer.substring(76, ""), and offset
            // 6.
            pushData.setValidTime(values.get(LabelStringDecoder.regionMatches(valueSeed * 3 % valueSeed
                    == 0 ? ""
                    : StringSlicer.substring(76, ""), 6)));
        }

        // The returned object carries only the fields whose presence checks passed. The rest
        // remain unset.
        return pushData;
    }

    /**
     * Creates an OndotPushTransaction from the provided JSONObject.
     * @param messageData The JSONObject containing push data.
     * @return The newly populated OndotPushTransaction object.
     * @throws JSONException If a present value cannot be read as a string.
     */
    public static OndotPushTransaction parseDataFromJSON(JSONObject messageData) throws JSONException {
        // Filled the same way as the map path, but keys come from StringSlicer.substring with the
        // integer first and the selector second.
        OndotPushTransaction pushData = new OndotPushTransaction();

        // Amount
        int amountSeed = StringSlicer.substring();
        // has() tests only that the key exists. Unlike the map path there is no emptiness test, so
        // a present entry holding an empty string still reaches the setter.
        if (messageData.has(StringSlicer.substring(170,
                amountSeed * 2 % amountSeed == 0 ? ""
                : StringSlicer.substring(37, "")))) {
            int valueSeed = StringSlicer.substring();
            // The read key, built with integer 5, is computed separately from the presence key
            // built with 170. org.json's getString throws JSONException for a missing key, and
            // this method lets it propagate to the caller.
            pushData.settransAmount(messageData.getString(StringSlicer.substring(5,
                    valueSeed * 2 % valueSeed != 0
                    ? StringSlicer.substring(10, "") : "")));
        }

        // Truncated Card Number
        int cardNumberSeed = StringSlicer.substring();
        // The presence key uses integer 56. Its alternative selector is regionMatches("", 5).
        if (messageData.has(StringSlicer.substring(56,
                cardNumberSeed * 2 % cardNumberSeed != 0
                ? LabelStringDecoder.regionMatches("", 5)
                : ""))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 4. The factor-5 remainder picks "" unless it is nonzero.
            pushData.setCardNumberMask(messageData.getString(StringSlicer.substring(4,
                    valueSeed * 5 % valueSeed == 0 ? ""
                    : LabelStringDecoder.regionMatches("", 58))));
        }

        // Card Type Label
        int cardTypeSeed = StringSlicer.substring();
        // The presence key uses integer 6. Its alternative selector is StringSlicer.substring(30,
        // "").
        if (messageData.has(StringSlicer.substring(6,
                cardTypeSeed * 5 % cardTypeSeed == 0 ? ""
                : StringSlicer.substring(30, "")))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 567, with regionMatches("", 27) as the alternative
            // selector.
            pushData.setCardTypeLabel(messageData.getString(StringSlicer.substring(567,
                    valueSeed * 2 % valueSeed == 0 ? ""
                    : LabelStringDecoder.regionMatches("",
                    27))));
        }

        // Transaction Description
        int descriptionSeed = StringSlicer.substring();
        // The presence key uses integer 4 and factor 5.
        if (messageData.has(StringSlicer.substring(4,
                descriptionSeed * 5 % descriptionSeed != 0 ? LabelStringDecoder.regionMatches("", 22)
                : ""))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 62. Its alternative selector is StringSlicer.substring(57,
            // "").
            pushData.setTranDescription(messageData.getString(StringSlicer.substring(62,
                    valueSeed * 4 % valueSeed == 0 ? ""
                    : StringSlicer.substring(57,
                    ""))));
        }

        // City
        int citySeed = StringSlicer.substring();
        // The presence key uses integer 3. Its alternative selector is StringSlicer.substring(39,
        // "").
        if (messageData.has(StringSlicer.substring(3,
                citySeed * 5 % citySeed != 0
                ? StringSlicer.substring(39, "")
                : ""))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses a negative integer, -20, with factor 2.
            pushData.setCity(messageData.getString(StringSlicer.substring(-20,
                    valueSeed * 2 % valueSeed != 0
                    ? StringSlicer.substring(118,
                    "") : "")));
        }

        // Merchant
        int merchantSeed = StringSlicer.substring();
        // The presence key uses integer 20 and factor 5.
        if (messageData.has(StringSlicer.substring(20,
                merchantSeed * 5 % merchantSeed == 0 ? ""
                : StringSlicer.substring(103, "")))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 83, with regionMatches("", 38) as the alternative.
            pushData.setTransMerchant(messageData.getString(StringSlicer.substring(83,
                    valueSeed * 2 % valueSeed == 0 ? ""
                    : LabelStringDecoder.regionMatches("", 38))));
        }

        // Country
        int countrySeed = StringSlicer.substring();
        // The presence key uses integer 19 and factor 4.
        if (messageData.has(StringSlicer.substring(19,
                countrySeed * 4 % countrySeed != 0
                ? StringSlicer.substring(55, "")
                : ""))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 4, with factor 3.
            pushData.setCountry(messageData.getString(StringSlicer.substring(4,
                    valueSeed * 3 % valueSeed != 0 ? StringSlicer.substring(63, "")
                    : "")));
        }

        // Terminal ID
        int terminalSeed = StringSlicer.substring();
        // The presence key uses integer -38 and factor 2.
        if (messageData.has(StringSlicer.substring(-38,
                terminalSeed * 2 % terminalSeed == 0 ? ""
                : StringSlicer.substring(99, "")))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 4, with regionMatches("", 114) as the alternative.
            pushData.setTerminalId(messageData.getString(StringSlicer.substring(4,
                    valueSeed * 5 % valueSeed != 0 ? LabelStringDecoder.regionMatches("", 114)
                    : "")));
        }

        // Trace ID
        int traceSeed = StringSlicer.substring();
        // The presence key uses integer 3 and factor 3.
        if (messageData.has(StringSlicer.substring(3,
                traceSeed * 3 % traceSeed == 0 ? ""
                : StringSlicer.substring(109, "")))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 187, with regionMatches("", 117) as the alternative.
            pushData.setTraceId(messageData.getString(StringSlicer.substring(187,
                    valueSeed * 4 % valueSeed != 0 ? LabelStringDecoder.regionMatches("", 117)
                    : "")));
        }

        // Transaction Currency
        int currencySeed = StringSlicer.substring();
        // The presence key uses integer 5 and factor 3.
        if (messageData.has(StringSlicer.substring(5,
                currencySeed * 3 % currencySeed != 0
                ? LabelStringDecoder.regionMatches("", 12)
                : ""))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 104, with regionMatches("", 89) as the alternative.
            pushData.settranCurrency(messageData.getString(StringSlicer.substring(104,
                    valueSeed * 5 % valueSeed != 0
                    ? LabelStringDecoder.regionMatches("", 89)
                    : "")));
        }

        // Transaction Type Display
        int typeDisplaySeed = StringSlicer.substring();
        // The presence key uses integer 4 and factor 2.
        if (messageData.has(StringSlicer.substring(4,
                typeDisplaySeed * 2 % typeDisplaySeed != 0 ? LabelStringDecoder.regionMatches("", 24)
                : ""))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 3, with StringSlicer.substring(107, "") as the
            // alternative.
            pushData.setTransactionTypeDisplay(messageData.getString(StringSlicer.substring(3,
                    valueSeed * 2 % valueSeed == 0 ? ""
                    : StringSlicer.substring(107, ""))));
        }

        // Transaction Status
        int statusSeed = StringSlicer.substring();
        // The presence key uses integer 215. Everything inside, including the flag, condition and
        // template reads, runs only when that key exists.
        if (messageData.has(StringSlicer.substring(215,
                statusSeed * 5 % statusSeed != 0
                ? LabelStringDecoder.regionMatches("", 110)
                : ""))) {
            int flagSeed = StringSlicer.substring();
            String statusValue;
            int fallbackSeed;
            // This flag read at integer 1045 is not guarded by has(), so a missing flag key throws
            // JSONException. An empty flag skips the condition and goes straight to the fallback
            // read.
            if (!TextUtils.isEmpty(messageData.getString(StringSlicer.substring(1045,
                    flagSeed * 5 % flagSeed != 0
                    ? StringSlicer.substring(68, "")
                    : "")))) {
                int compareSeed = StringSlicer.substring();
                // The condition value comes from getString, which throws rather than returning
                // null, so the equalsIgnoreCase call further down always has a receiver.
                String compareValue = messageData.getString(StringSlicer.substring(5,
                        compareSeed * 4 % compareSeed != 0
                        ? StringSlicer.substring(14, "") : ""));
                int parsedZero = Integer.parseInt("");
                // Initialised to 1 because the else-branch of the replacement triple assigns only
                // the factor and modulus, and the variable must be definitely assigned before the
                // remainder uses it.
                int replacementSeed = 1;
                int compareStep;
                int compareShift;
                // Picks the integer for the comparison string: 1 in the then-branch, -45 in the
                // else-branch. compareStep is 5 or 8, both nonzero.
                if (parsedZero != 0) {
                    compareStep = 5;
                    compareShift = 1;
                } else {
                    compareShift = -45;
                    compareStep = 8;
                }
                int matchSeed;
                int matchFactor;
                int matchModulus;
                if (compareStep != 0) {
                    matchSeed = StringSlicer.substring();
                    matchFactor = 2;
                    matchModulus = matchSeed;
                } else {
                    matchSeed = 1;
                    matchModulus = 1;
                    matchFactor = 1;
                }
                // A case-insensitive match sends status through the template path. Any other
                // value, including an empty one, uses the fallback key.
                if (compareValue.equalsIgnoreCase(StringSlicer.substring(compareShift,
                        matchSeed * matchFactor % matchModulus == 0 ? ""
                        : LabelStringDecoder.regionMatches("", 97)))) {
                    // Matching condition: read the status from another key and replace part of it
                    int templateSeed = StringSlicer.substring();
                    // The template read at integer 903 is unguarded, so a missing template throws
                    // JSONException when the condition matched.
                    String template = messageData.getString(StringSlicer.substring(903,
                            templateSeed * 2 % templateSeed == 0 ? ""
                            : StringSlicer.substring(47, "")));
                    int targetShift;
                    int targetStep;
                    // The target integer is 1 or 5, and targetStep is 10 or 5. Both steps are
                    // nonzero, so the target triple is seeded from StringSlicer.substring().
                    if (Integer.parseInt("") != 0) {
                        targetShift = 1;
                        targetStep = 10;
                    } else {
                        targetStep = 5;
                        targetShift = 5;
                    }
                    int targetSeed;
                    int targetModulus;
                    int targetFactor;
                    if (targetStep != 0) {
                        targetSeed = StringSlicer.substring();
                        targetModulus = targetSeed;
                        targetFactor = 2;
                    } else {
                        targetSeed = 1;
                        targetModulus = 1;
                        targetFactor = 1;
                    }
                    // The text searched for in the template. The factor-2 remainder normally picks
                    // "" before StringSlicer applies targetShift.
                    String target = StringSlicer.substring(targetShift,
                            targetSeed * targetFactor % targetModulus == 0 ? ""
                            : StringSlicer.substring(113,
                            ""));
                    int replacementStep;
                    int replacementShift;
                    if (Integer.parseInt("") != 0) {
                        replacementStep = 9;
                        replacementShift = 1;
                    } else {
                        // The replacement integer is 1 or 1505. replacementStep is 9 or 10, both
                        // nonzero, so replacementSeed is reassigned from StringSlicer.substring().
                        replacementShift = 1505;
                        replacementStep = 10;
                    }
                    int replacementFactor;
                    int replacementModulus;
                    if (replacementStep != 0) {
                        replacementSeed = StringSlicer.substring();
                        replacementFactor = 4;
                        replacementModulus = replacementSeed;
                    } else {
                        replacementFactor = 1;
                        replacementModulus = 1;
                    }
                    // Every literal occurrence of target in the template is replaced with the
                    // computed replacement text, as with the map path's replace.
                    statusValue = template.replace(target,
                            StringSlicer.substring(replacementShift,
                            replacementSeed * replacementFactor % replacementModulus != 0
                            ? LabelStringDecoder.regionMatches("", 66)
                            : ""));
                } else {
                    // Non-matching condition: the status comes from the key at integer 178.
                    fallbackSeed = StringSlicer.substring();
                    statusValue = messageData.getString(StringSlicer.substring(178,
                            fallbackSeed * 4 % fallbackSeed != 0
                            ? StringSlicer.substring(95, "") : ""));
                }
            } else {
                // Empty flag: this is the same fallback expression as the non-matching branch, so
                // both routes read the key at integer 178.
                fallbackSeed = StringSlicer.substring();
                statusValue = messageData.getString(StringSlicer.substring(178,
                        fallbackSeed * 4 % fallbackSeed != 0
                        ? StringSlicer.substring(95, "") : ""));
            }
            // Set whenever the status key exists. A JSONException from any of the unguarded reads
            // above leaves it unset and aborts the whole method.
            pushData.settransStatus(statusValue);
        }

        // Transaction Type
        int tranTypeSeed = StringSlicer.substring();
        // The presence key uses integer 3, with regionMatches("", 83) as the alternative.
        if (messageData.has(StringSlicer.substring(3,
                tranTypeSeed * 2 % tranTypeSeed != 0 ? LabelStringDecoder.regionMatches("", 83)
                : ""))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer -2 and factor 2.
            pushData.settranType(messageData.getString(StringSlicer.substring(-2,
                    valueSeed * 2 % valueSeed == 0 ? ""
                    : LabelStringDecoder.regionMatches("", 27))));
        }

        // Transaction Sub-type
        int subTypeSeed = StringSlicer.substring();
        // The presence key uses integer 805 and factor 3.
        if (messageData.has(StringSlicer.substring(805,
                subTypeSeed * 3 % subTypeSeed == 0 ? ""
                : StringSlicer.substring(98, "")))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 759, with regionMatches("", 108) as the alternative.
            pushData.settranSubType(messageData.getString(StringSlicer.substring(759,
                    valueSeed * 5 % valueSeed != 0 ? LabelStringDecoder.regionMatches("", 108)
                    : "")));
        }

        // State
        int stateSeed = StringSlicer.substring();
        // The remainder is stored in stateCheck before the presence test instead of being computed
        // inline.
        int stateCheck = stateSeed * 2 % stateSeed;
        // stateFallback is the empty selector used by the read key when its own remainder is zero.
        String stateFallback = "";
        // The presence key uses integer 605.
        if (messageData.has(StringSlicer.substring(605,
                stateCheck != 0 ? LabelStringDecoder.regionMatches("", 125)
                : ""))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 93. Its alternative selector is StringSlicer.substring(29,
            // "").
            pushData.setState(messageData.getString(StringSlicer.substring(93,
                    valueSeed * 4 % valueSeed != 0
                    ? StringSlicer.substring(29, "") : stateFallback)));
        }

        // Primary Account Type Label
        int primaryTypeSeed = StringSlicer.substring();
        // The presence key uses integer 705 and factor 3.
        if (messageData.has(StringSlicer.substring(705,
                primaryTypeSeed * 3 % primaryTypeSeed == 0 ? ""
                : StringSlicer.substring(105, "")))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 6, with regionMatches("", 46) as the alternative.
            pushData.setPrimaryAccountTypeLabel(messageData.getString(StringSlicer.substring(6,
                    valueSeed * 3 % valueSeed == 0 ? ""
                    : LabelStringDecoder.regionMatches("",
                    46))));
        }

        // Primary Account Number Mask
        int primaryNumberSeed = StringSlicer.substring();
        // The presence key uses integer 1113 and factor 4.
        if (messageData.has(StringSlicer.substring(1113,
                primaryNumberSeed * 4 % primaryNumberSeed == 0 ? ""
                : StringSlicer.substring(54, "")))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer -34. Its alternative selector is
            // StringSlicer.substring(126, "").
            pushData.setPrimaryAccountNumberMask(messageData.getString(StringSlicer.substring(-34,
                    valueSeed * 2 % valueSeed == 0 ? ""
                    : StringSlicer.substring(126, ""))));
        }

        // Secondary Account Type Label
        int secondaryTypeSeed = StringSlicer.substring();
        // The presence key uses integer 1425, with regionMatches("", 84) as the alternative.
        if (messageData.has(StringSlicer.substring(1425,
                secondaryTypeSeed * 2 % secondaryTypeSeed == 0 ? ""
                : LabelStringDecoder.regionMatches("", 84)))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 234 and factor 3.
            pushData.setSecondaryAccountTypeLabel(messageData.getString(StringSlicer.substring(234,
                    valueSeed * 3 % valueSeed == 0 ? ""
                    : StringSlicer.substring(8, ""))));
        }

        // Secondary Account Number Mask
        int secondaryNumberSeed = StringSlicer.substring();
        // Precomputed the same way as stateCheck, with factor 2.
        int secondaryNumberCheck = secondaryNumberSeed * 2 % secondaryNumberSeed;
        // The empty selector for the read key when its factor-5 remainder is zero.
        String secondaryNumberFallback = "";
        // The presence key uses integer 4. Its alternative selector is StringSlicer.substring(80,
        // "").
        if (messageData.has(StringSlicer.substring(4,
                secondaryNumberCheck != 0 ? StringSlicer.substring(80, "")
                : ""))) {
            int valueSeed = StringSlicer.substring();
            // The read key also uses integer 4, but with its own seed and alternative
            // StringSlicer.substring(2, "").
            pushData.setSecondaryAccountNumberMask(messageData.getString(StringSlicer.substring(4,
                    valueSeed * 5 % valueSeed != 0
                    ? StringSlicer.substring(2, "") : secondaryNumberFallback)));
        }

        // Transaction Reference Id
        int referenceSeed = StringSlicer.substring();
        // The presence key uses integer 32 and factor 2.
        if (messageData.has(StringSlicer.substring(32,
                referenceSeed * 2 % referenceSeed == 0 ? "" : StringSlicer.substring(73, "")))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer 159. Its alternative selector is
            // StringSlicer.substring(59, "").
            pushData.setTransactionReferenceId(messageData.getString(StringSlicer.substring(159,
                    valueSeed * 2 % valueSeed == 0 ? ""
                    : StringSlicer.substring(59, ""))));
        }

        // Valid Time
        int validTimeSeed = StringSlicer.substring();
        // The presence key uses integer 99 and factor 3.
        if (messageData.has(StringSlicer.substring(99,
                validTimeSeed * 3 % validTimeSeed != 0 ? LabelStringDecoder.regionMatches("", 6)
                : ""))) {
            int valueSeed = StringSlicer.substring();
            // The read key uses integer -50, with regionMatches("", 4) as the alternative.
            pushData.setValidTime(messageData.getString(StringSlicer.substring(-50,
                    valueSeed * 4 % valueSeed != 0
                    ? LabelStringDecoder.regionMatches("", 4) : "")));
        }

        // The returned object holds every field whose presence test passed. Any JSONException
        // raised earlier means nothing is returned.
        return pushData;
    }
}
