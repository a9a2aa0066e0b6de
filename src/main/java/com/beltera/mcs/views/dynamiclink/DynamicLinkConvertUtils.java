/*
 * Builds a DynamicLink from a loosely typed map, such as one decoded from JSON. It copies optional
 * entries into setters, collects up to four labels from a list of maps, assembles a pre-action and
 * a post-action from nested maps, and serializes a params map with Gson. getDynamicLink is the
 * public entry: it returns null for a null or empty map and otherwise calls parseSafely, which
 * runs parse and turns a NumberFormatException into null. getDynamicLink's own catch turns any
 * other exception, such as a failed cast, into null as well. The only shared state is the data
 * map, which parse reads and partly writes back into.
 */
package com.beltera.mcs.views.dynamiclink;

import com.google.gson.Gson;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one input map and converts it on demand; it keeps no result, so each getDynamicLink call
 * builds a fresh DynamicLink.
 */
public class DynamicLinkConvertUtils {
    /**
     * Source of every value parse reads; nested maps and lists inside it are cast in place, and
     * parse modifies the nested params map, so the caller sees those changes.
     */
    Map<String, Object> data;
    /**
     * Keeps the given reference without copying; null is accepted and makes getDynamicLink return
     * null.
     */
    public DynamicLinkConvertUtils(Map<String, Object> data){
        this.data = data;
    }

    /**
     * Second guard layer: it repeats the null/empty test and converts a NumberFormatException from
     * parse into a null result, for example one from parsing a non-integer param such as "4.5".
     * Other runtime exceptions pass through to getDynamicLink.
     */
    private DynamicLink parseSafely() {
        try {
            if (data != null && !data.isEmpty()) {
                return parse();
            }
        }
        catch (NumberFormatException e) {
            // a link that cannot be parsed is treated as absent
        }
        return null;
    }

    /**
     * Fills a new DynamicLink field by field; each optional entry is read only after a null or
     * containsKey test on a key computed by StringSlicer.substring, so a missing entry just leaves
     * the matching setter uncalled. Values copied as text go through toString, so a number such as
     * 3.0 becomes "3.0".
     */
    private DynamicLink parse() {
        DynamicLink link = new DynamicLink();
        // throws NumberFormatException for the empty string
        Integer.parseInt("");

        // check is refreshed from StringSlicer.substring() before every key is built, and each
        // condition computes check * k % check. A check of zero therefore throws
        // ArithmeticException, which parseSafely does not catch and getDynamicLink turns into
        // null.
        int check = StringSlicer.substring();
        // The reference id is copied only when its entry is non-null; the same null-test-then-read
        // pattern repeats for the string fields that follow.
        if(data.get(StringSlicer.substring(4, check * 4 % check != 0 ? StringSlicer.substring(84, "") : "")) != null){
            check = StringSlicer.substring();
            link.setReferenceId(data.get(StringSlicer.substring(57, check * 5 % check != 0 ? StringDecoder.regionMatches("", 62) : "")).toString());
        }

        check = StringSlicer.substring();
        // Unlike the fields around it, the page reference id is not read from data; it is set
        // unconditionally from a computed string.
        link.setPageReferenceId(StringSlicer.substring(1029, check * 5 % check == 0 ? "" : StringSlicer.substring(53, "")));

        check = StringSlicer.substring();
        // Group key, display key, order, action, data content and description each follow the same
        // rule: copied as toString text only when the entry is non-null.
        if(data.get(StringSlicer.substring(165, check * 3 % check != 0 ? StringDecoder.regionMatches("", 31) : "")) != null){
            check = StringSlicer.substring();
            link.setLinkGroupKey(data.get(StringSlicer.substring(134, check * 4 % check != 0 ? StringSlicer.substring(9, "") : "")).toString());
        }

        check = StringSlicer.substring();
        if(data.get(StringSlicer.substring(4, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 88))) != null){
            check = StringSlicer.substring();
            link.setLinkDisplayKey(data.get(StringSlicer.substring(-31, check * 4 % check != 0 ? StringSlicer.substring(84, "") : "")).toString());
        }

        // Every link produced here is marked dynamic, regardless of what the map contains.
        link.setDynamic(true);

        check = StringSlicer.substring();
        if(data.get(StringSlicer.substring(4, check * 3 % check != 0 ? StringDecoder.regionMatches("", 54) : "")) != null){
            check = StringSlicer.substring();
            link.setLinkOrder(data.get(StringSlicer.substring(105, check * 4 % check != 0 ? StringDecoder.regionMatches("", 76) : "")).toString());
        }

        check = StringSlicer.substring();
        if(data.get(StringSlicer.substring(1887, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 105))) != null){
            check = StringSlicer.substring();
            link.setLinkAction(data.get(StringSlicer.substring(-52, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 50))).toString());
        }

        check = StringSlicer.substring();
        if(data.get(StringSlicer.substring(6, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 102))) != null){
            check = StringSlicer.substring();
            link.setLinkDataContent(data.get(StringSlicer.substring(3, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 65))).toString());
        }

        check = StringSlicer.substring();
        if(data.get(StringSlicer.substring(295, check * 3 % check == 0 ? "" : StringSlicer.substring(10, ""))) != null){
            check = StringSlicer.substring();
            link.setLinkDescription(data.get(StringSlicer.substring(6, check * 2 % check == 0 ? "" : StringSlicer.substring(99, ""))).toString());
        }

        check = StringSlicer.substring();
        // The label block needs the entry to be present, non-null and a List, since the cast on
        // the loop would otherwise throw ClassCastException.
        if(data.containsKey(StringSlicer.substring(89, check * 5 % check != 0 ? StringDecoder.regionMatches("", 54) : ""))){
            check = StringSlicer.substring();
            if(data.get(StringSlicer.substring(49, check * 4 % check != 0 ? StringSlicer.substring(13, "") : "")) != null){
                check = StringSlicer.substring();
                // Each list element fills at most one of the four label slots; a later element
                // that matches the same slot overwrites the earlier label.
                for(Object object : (List) data.get(StringSlicer.substring(5, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 99)))){
                    // Elements that are not maps, such as strings or numbers, are skipped
                    // silently.
                    if(object instanceof Map){
                        // The cast is to HashMap, not Map, so an element that is some other Map
                        // implementation throws ClassCastException and the whole conversion ends
                        // as null in getDynamicLink.
                        HashMap map = (HashMap) object;
                        check = StringSlicer.substring();
                        if(map.containsKey(StringSlicer.substring(-23, check * 2 % check != 0 ? StringDecoder.regionMatches("", 24) : ""))){
                            check = StringSlicer.substring();
                            if(map.get(StringSlicer.substring(3, check * 3 % check != 0 ? StringDecoder.regionMatches("", 12) : "")) != null){
                                check = StringSlicer.substring();
                                String label = (String) map.get(StringSlicer.substring(4, check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 34)));

                                // A null or empty label leaves any label set by an earlier element
                                // in place; a non-String value fails the cast above instead.
                                if(label != null && !label.isEmpty()) {
                                    link.setLinkLabel1(label);
                                }
                            }
                            // Once the first key test matches, the remaining tests for this
                            // element are skipped even if its value was null or empty. An element
                            // that would match both the first and second tests therefore only ever
                            // feeds label 1.
                            continue;
                        }
                        check = StringSlicer.substring();
                        if(map.containsKey(StringSlicer.substring(48, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 120)))){
                            check = StringSlicer.substring();
                            if(map.get(StringSlicer.substring(1961, check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 69))) != null){
                                check = StringSlicer.substring();
                                String label = (String) map.get(StringSlicer.substring(75, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 22)));

                                if(label != null && !label.isEmpty()) {
                                    link.setLinkLabel2(label);
                                }
                            }
                            continue;
                        }
                        check = StringSlicer.substring();
                        if(map.containsKey(StringSlicer.substring(4, check * 5 % check == 0 ? "" : StringSlicer.substring(97, "")))){
                            check = StringSlicer.substring();
                            if(map.get(StringSlicer.substring(805, check * 3 % check != 0 ? StringSlicer.substring(118, "") : "")) != null){
                                check = StringSlicer.substring();
                                String label = (String) map.get(StringSlicer.substring(142, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 46)));

                                if(label != null && !label.isEmpty()) {
                                    link.setLinkLabel3(label);
                                }
                            }
                            continue;
                        }
                        check = StringSlicer.substring();
                        if(map.containsKey(StringSlicer.substring(148, check * 5 % check != 0 ? StringDecoder.regionMatches("", 75) : ""))){
                            check = StringSlicer.substring();
                            if(map.get(StringSlicer.substring(79, check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 97))) != null){
                                check = StringSlicer.substring();
                                String label = (String) map.get(StringSlicer.substring(5, check * 4 % check != 0 ? StringSlicer.substring(100, "") : ""));

                                if(label != null && !label.isEmpty()) {
                                    // The fourth test needs no continue because it is the last one
                                    // in the loop body.
                                    link.setLinkLabel4(label);
                                }
                            }
                        }
                    }
                }
            }
        }

        check = StringSlicer.substring();
        // Feature token, link type, URL, URL type and icon follow the same present-and-non-null
        // rule, each copied as its toString text.
        if(data.get(StringSlicer.substring(23, check * 2 % check != 0 ? StringSlicer.substring(63, "") : "")) != null){
            check = StringSlicer.substring();
            link.setFeatureToken(data.get(StringSlicer.substring(5, check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 16))).toString());
        }

        check = StringSlicer.substring();
        if(data.get(StringSlicer.substring(371, check * 5 % check == 0 ? "" : StringSlicer.substring(5, ""))) != null){
            check = StringSlicer.substring();
            link.setLinkType(data.get(StringSlicer.substring(151, check * 5 % check == 0 ? "" : StringSlicer.substring(84, ""))).toString());
        }

        check = StringSlicer.substring();
        if(data.get(StringSlicer.substring(371, check * 5 % check != 0 ? StringDecoder.regionMatches("", 88) : "")) != null){
            check = StringSlicer.substring();
            link.setLinkUrl(data.get(StringSlicer.substring(5, check * 4 % check == 0 ? "" : StringSlicer.substring(86, ""))).toString());
        }

        check = StringSlicer.substring();
        if(data.containsKey(StringSlicer.substring(5, check * 3 % check == 0 ? "" : StringSlicer.substring(11, "")))){
            check = StringSlicer.substring();
            if(data.get(StringSlicer.substring(37, check * 2 % check != 0 ? StringSlicer.substring(43, "") : "")) != null){
                check = StringSlicer.substring();
                link.setLinkUrlType(data.get(StringSlicer.substring(2915, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 56))).toString());
            }
        }

        check = StringSlicer.substring();
        if(data.get(StringSlicer.substring(4, check * 2 % check != 0 ? StringDecoder.regionMatches("", 48) : "")) != null){
            check = StringSlicer.substring();
            link.setLinkIcon(data.get(StringSlicer.substring(37, check * 2 % check != 0 ? StringSlicer.substring(121, "") : "")).toString());
        }

        check = StringSlicer.substring();
        if(data.get(StringSlicer.substring(-61, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 20))) != null){
            check = StringSlicer.substring();
            // The badge count is stored as text, so an Integer 5 arrives as "5" while a Double 5.0
            // arrives as "5.0".
            link.setBadgeCount(data.get(StringSlicer.substring(63, check * 2 % check == 0 ? "" : StringSlicer.substring(48, ""))).toString());
        }

        check = StringSlicer.substring();
        if(data.containsKey(StringSlicer.substring(575, check * 3 % check != 0 ? StringDecoder.regionMatches("", 61) : ""))){
            check = StringSlicer.substring();
            if(data.get(StringSlicer.substring(1323, check * 4 % check != 0 ? StringSlicer.substring(108, "") : "")) != null){
                check = StringSlicer.substring();
                // The value is cast, not parsed, so it must already be a Boolean; a string such as
                // "true" throws ClassCastException and the conversion yields null.
                link.setIconBrandable((Boolean) data.get(StringSlicer.substring(-11, check * 2 % check != 0 ? StringSlicer.substring(51, "") : "")));
            }
        }

        check = StringSlicer.substring();
        if(data.containsKey(StringSlicer.substring(-23, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 109)))){
            check = StringSlicer.substring();
            if(data.get(StringSlicer.substring(45, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 56))) != null){
                check = StringSlicer.substring();
                link.setTitleBarButtonLabel(data.get(StringSlicer.substring(1071, check * 2 % check != 0 ? StringDecoder.regionMatches("", 89) : "")).toString());
            }
        }

        check = StringSlicer.substring();
        if(data.containsKey(StringSlicer.substring(3, check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 73)))){
            check = StringSlicer.substring();
            if(data.get(StringSlicer.substring(26, check * 5 % check != 0 ? StringDecoder.regionMatches("", 107) : "")) != null){
                check = StringSlicer.substring();
                // Same rule as the brandable flag: only a real Boolean is accepted here.
                link.setShowTitleBar((Boolean) data.get(StringSlicer.substring(5, check * 5 % check != 0 ? StringDecoder.regionMatches("", 72) : "")));
            }
        }

        check = StringSlicer.substring();
        if(data.containsKey(StringSlicer.substring(343, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 9)))){
            check = StringSlicer.substring();
            if(data.get(StringSlicer.substring(6, check * 3 % check != 0 ? StringSlicer.substring(85, "") : "")) != null){
                check = StringSlicer.substring();
                // Title bar text, like the button label above, is copied as text only when its
                // entry is both present and non-null.
                link.setTitleBarText(data.get(StringSlicer.substring(55, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 24))).toString());
            }
        }

        // The pre-action objects are created up front and attached after the block whether or not
        // any pre-action entry exists. The link therefore carries a non-null pre-action with its
        // API call and dialog parts.
        DynamicLinkAction preAction = new DynamicLinkAction();
        DynamicLinkActionAPICall preActionAPICall = new DynamicLinkActionAPICall();
        DynamicLinkShowDialog preShowDialog = new DynamicLinkShowDialog();
        check = StringSlicer.substring();
        if(data.containsKey(StringSlicer.substring(4, check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 89)))){
            check = StringSlicer.substring();
            if(data.get(StringSlicer.substring(-64, check * 5 % check != 0 ? StringDecoder.regionMatches("", 18) : "")) != null){
                check = StringSlicer.substring();
                // The action entry must be a Map; inside it the spinner flag, the API-call map and
                // the dialog map are each optional and read independently.
                Map<String, Object> actionMap = (Map<String, Object>) data.get(StringSlicer.substring(168, check * 3 % check != 0 ? StringSlicer.substring(18, "") : ""));
                if(actionMap != null){
                    check = StringSlicer.substring();
                    if(actionMap.containsKey(StringSlicer.substring(4, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 82)))){
                        check = StringSlicer.substring();
                        if(actionMap.get(StringSlicer.substring(3, check * 5 % check != 0 ? StringDecoder.regionMatches("", 96) : "")) != null){
                            check = StringSlicer.substring();
                            // Unboxing cast: the spinner flag must be a Boolean here, whereas the
                            // post-action reads the same kind of flag through Boolean.parseBoolean
                            // and accepts text as well.
                            boolean showSpinner = (boolean) actionMap.get(StringSlicer.substring(-19, check * 3 % check != 0 ? StringSlicer.substring(117, "") : ""));
                            preAction.setShowSpinner(showSpinner);
                        }
                    }
                    check = StringSlicer.substring();
                    // A missing or null API-call map skips all three API-call fields but not the
                    // dialog fields below.
                    Map<String, Object> actionAPICallMap = (Map<String, Object>) actionMap.get(StringSlicer.substring(17, check * 2 % check != 0 ? StringDecoder.regionMatches("", 78) : ""));
                    if(actionAPICallMap != null){
                        check = StringSlicer.substring();
                        if(actionAPICallMap.containsKey(StringSlicer.substring(1325, check * 4 % check != 0 ? StringDecoder.regionMatches("", 41) : ""))){
                            check = StringSlicer.substring();
                            if(actionAPICallMap.get(StringSlicer.substring(71, check * 2 % check != 0 ? StringDecoder.regionMatches("", 90) : "")) != null){
                                check = StringSlicer.substring();
                                preActionAPICall.setOpId(actionAPICallMap.get(StringSlicer.substring(1767, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 46))).toString());
                            }
                        }
                        check = StringSlicer.substring();
                        if(actionAPICallMap.containsKey(StringSlicer.substring(4, check * 3 % check != 0 ? StringSlicer.substring(2, "") : ""))){
                            check = StringSlicer.substring();
                            if(actionAPICallMap.get(StringSlicer.substring(106, check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 56))) != null){
                                check = StringSlicer.substring();
                                preActionAPICall.setActionLinkURL(actionAPICallMap.get(StringSlicer.substring(-22, check * 4 % check != 0 ? StringSlicer.substring(104, "") : "")).toString());
                            }
                        }
                        check = StringSlicer.substring();
                        if(actionAPICallMap.containsKey(StringSlicer.substring(1377, check * 4 % check != 0 ? StringSlicer.substring(33, "") : ""))){
                            check = StringSlicer.substring();
                            if(actionAPICallMap.get(StringSlicer.substring(-40, check * 4 % check != 0 ? StringDecoder.regionMatches("", 5) : "")) != null){
                                check = StringSlicer.substring();
                                Map<String, Object> bodyMap = (Map<String, Object>) actionAPICallMap.get(StringSlicer.substring(204, check * 3 % check == 0 ? "" : StringSlicer.substring(15, "")));
                                // The request body map is serialized to JSON and stored as the
                                // bytes from String.getBytes(), which uses the platform default
                                // charset; a map holding "a" mapped to "b" becomes the bytes of
                                // {"a":"b"}.
                                preActionAPICall.setPostParams(new Gson().toJson(bodyMap).getBytes());
                            }
                        }
                    }
                    check = StringSlicer.substring();
                    // The dialog map supplies title, description and both button labels, each
                    // copied as text only when present and non-null.
                    Map<String, Object> showDialogMap = (Map<String, Object>) actionMap.get(StringSlicer.substring(50, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 79)));
                    if(showDialogMap != null){
                        check = StringSlicer.substring();
                        if(showDialogMap.containsKey(StringSlicer.substring(561, check * 3 % check != 0 ? StringSlicer.substring(124, "") : ""))){
                            check = StringSlicer.substring();
                            if(showDialogMap.get(StringSlicer.substring(5, check * 3 % check == 0 ? "" : StringSlicer.substring(103, ""))) != null){
                                check = StringSlicer.substring();
                                preShowDialog.setActionTitle(showDialogMap.get(StringSlicer.substring(111, check * 3 % check != 0 ? StringDecoder.regionMatches("", 83) : "")).toString());
                            }
                        }
                        check = StringSlicer.substring();
                        if(showDialogMap.containsKey(StringSlicer.substring(1023, check * 3 % check == 0 ? "" : StringSlicer.substring(44, "")))){
                            check = StringSlicer.substring();
                            if(showDialogMap.get(StringSlicer.substring(46, check * 5 % check != 0 ? StringSlicer.substring(42, "") : "")) != null){
                                check = StringSlicer.substring();
                                preShowDialog.setActionDescription(showDialogMap.get(StringSlicer.substring(82, check * 5 % check == 0 ? "" : StringSlicer.substring(76, ""))).toString());
                            }
                        }
                        check = StringSlicer.substring();
                        if(showDialogMap.containsKey(StringSlicer.substring(124, check * 2 % check != 0 ? StringSlicer.substring(8, "") : ""))){
                            check = StringSlicer.substring();
                            if(showDialogMap.get(StringSlicer.substring(-51, check * 5 % check != 0 ? StringDecoder.regionMatches("", 50) : "")) != null){
                                check = StringSlicer.substring();
                                preShowDialog.setActionPositiveButtonLabel((showDialogMap.get(StringSlicer.substring(247, check * 5 % check == 0 ? "" : StringSlicer.substring(40, "")))).toString());
                            }
                        }
                        check = StringSlicer.substring();
                        if(showDialogMap.containsKey(StringSlicer.substring(279, check * 3 % check != 0 ? StringSlicer.substring(109, "") : ""))){
                            check = StringSlicer.substring();
                            if(showDialogMap.get(StringSlicer.substring(51, check * 4 % check != 0 ? StringDecoder.regionMatches("", 80) : "")) != null){
                                check = StringSlicer.substring();
                                preShowDialog.setActionNegativeButtonLabel((showDialogMap.get(StringSlicer.substring(81, check * 4 % check == 0 ? "" : StringSlicer.substring(9, "")))).toString());
                            }
                        }
                    }
                }
            }
        }

        // Attached unconditionally, so fields never found in the map stay unset on these nested
        // objects rather than the objects being null.
        preAction.setDynamicLinkActionAPICall(preActionAPICall);
        preAction.setDynamicLinkShowDialog(preShowDialog);
        link.setPreAction(preAction);

        // The post-action is built the same way as the pre-action from a separate entry, and is
        // likewise always attached.
        DynamicLinkAction postAction = new DynamicLinkAction();
        DynamicLinkActionAPICall postActionAPICall = new DynamicLinkActionAPICall();
        DynamicLinkShowDialog postShowDialog = new DynamicLinkShowDialog();
        check = StringSlicer.substring();
        if(data.containsKey(StringSlicer.substring(2745, check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 27)))){
            check = StringSlicer.substring();
            if(data.get(StringSlicer.substring(3, check * 3 % check != 0 ? StringSlicer.substring(115, "") : "")) != null){
                check = StringSlicer.substring();
                Map<String, Object> actionMap = (Map<String, Object>) data.get(StringSlicer.substring(77, check * 5 % check == 0 ? "" : StringSlicer.substring(22, "")));
                if(actionMap != null){
                    check = StringSlicer.substring();
                    if(actionMap.containsKey(StringSlicer.substring(-4, check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 111)))){
                        check = StringSlicer.substring();
                        if(actionMap.get(StringSlicer.substring(-15, check * 4 % check == 0 ? "" : StringSlicer.substring(77, ""))) != null){
                            check = StringSlicer.substring();
                            // Parsed from text rather than cast: Boolean true or the string "TRUE"
                            // give true because case is ignored, while "yes" or 1 give false.
                            postAction.setShowSpinner(Boolean.parseBoolean(actionMap.get(StringSlicer.substring(2419, check * 4 % check != 0 ? StringSlicer.substring(43, "") : "")).toString()));
                        }
                    }
                    check = StringSlicer.substring();
                    Map<String, Object> actionAPICallMap = (Map<String, Object>) actionMap.get(StringSlicer.substring(715, check * 4 % check != 0 ? StringSlicer.substring(3, "") : ""));
                    if(actionAPICallMap != null){
                        check = StringSlicer.substring();
                        if(actionAPICallMap.containsKey(StringSlicer.substring(583, check * 4 % check != 0 ? StringDecoder.regionMatches("", 84) : ""))){
                            check = StringSlicer.substring();
                            if(actionAPICallMap.get(StringSlicer.substring(93, check * 3 % check != 0 ? StringSlicer.substring(122, "") : "")) != null){
                                check = StringSlicer.substring();
                                postActionAPICall.setOpId(actionAPICallMap.get(StringSlicer.substring(3, check * 5 % check == 0 ? "" : StringSlicer.substring(50, ""))).toString());
                            }
                        }
                        check = StringSlicer.substring();
                        if(actionAPICallMap.containsKey(StringSlicer.substring(1081, check * 2 % check != 0 ? StringSlicer.substring(116, "") : ""))){
                            check = StringSlicer.substring();
                            if(actionAPICallMap.get(StringSlicer.substring(5, check * 3 % check == 0 ? "" : StringSlicer.substring(123, ""))) != null){
                                check = StringSlicer.substring();
                                postActionAPICall.setActionLinkURL(actionAPICallMap.get(StringSlicer.substring(-33, check * 4 % check != 0 ? StringDecoder.regionMatches("", 36) : "")).toString());
                            }
                        }
                        check = StringSlicer.substring();
                        if(actionAPICallMap.containsKey(StringSlicer.substring(4, check * 5 % check == 0 ? "" : StringSlicer.substring(47, "")))){
                            check = StringSlicer.substring();
                            if(actionAPICallMap.get(StringSlicer.substring(10, check * 4 % check != 0 ? StringDecoder.regionMatches("", 41) : "")) != null){
                                check = StringSlicer.substring();
                                Map<String, Object> bodyMap = (Map<String, Object>) actionAPICallMap.get(StringSlicer.substring(134, check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 78)));
                                // Same body serialization as for the pre-action API call,
                                // including the default charset.
                                postActionAPICall.setPostParams(new Gson().toJson(bodyMap).getBytes());
                            }
                        }
                    }
                    check = StringSlicer.substring();
                    Map<String, Object> showDialogMap = (Map<String, Object>) actionMap.get(StringSlicer.substring(46, check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 104)));
                    if(showDialogMap != null){
                        check = StringSlicer.substring();
                        if(showDialogMap.containsKey(StringSlicer.substring(-17, check * 3 % check != 0 ? StringSlicer.substring(58, "") : ""))){
                            check = StringSlicer.substring();
                            if(showDialogMap.get(StringSlicer.substring(2537, check * 5 % check == 0 ? "" : StringSlicer.substring(59, ""))) != null){
                                check = StringSlicer.substring();
                                postShowDialog.setActionTitle(showDialogMap.get(StringSlicer.substring(531, check * 4 % check != 0 ? StringDecoder.regionMatches("", 22) : "")).toString());
                            }
                        }
                        check = StringSlicer.substring();
                        if(showDialogMap.containsKey(StringSlicer.substring(1363, check * 3 % check != 0 ? StringSlicer.substring(69, "") : ""))){
                            check = StringSlicer.substring();
                            if(showDialogMap.get(StringSlicer.substring(-5, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 95))) != null){
                                check = StringSlicer.substring();
                                postShowDialog.setActionDescription(showDialogMap.get(StringSlicer.substring(6, check * 2 % check == 0 ? "" : StringSlicer.substring(66, ""))).toString());
                            }
                        }
                        check = StringSlicer.substring();
                        if(showDialogMap.containsKey(StringSlicer.substring(609, check * 2 % check == 0 ? "" : StringSlicer.substring(55, "")))){
                            check = StringSlicer.substring();
                            if(showDialogMap.get(StringSlicer.substring(-10, check * 3 % check != 0 ? StringSlicer.substring(51, "") : "")) != null){
                                check = StringSlicer.substring();
                                postShowDialog.setActionPositiveButtonLabel((showDialogMap.get(StringSlicer.substring(6, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 36)))).toString());
                            }
                        }
                        check = StringSlicer.substring();
                        if(showDialogMap.containsKey(StringSlicer.substring(46, check * 3 % check != 0 ? StringDecoder.regionMatches("", 6) : ""))){
                            check = StringSlicer.substring();
                            if(showDialogMap.get(StringSlicer.substring(1435, check * 2 % check != 0 ? StringDecoder.regionMatches("", 37) : "")) != null){
                                check = StringSlicer.substring();
                                postShowDialog.setActionNegativeButtonLabel((showDialogMap.get(StringSlicer.substring(17, check * 3 % check != 0 ? StringSlicer.substring(122, "") : ""))).toString());
                            }
                        }
                    }
                }
            }
        }

        postAction.setDynamicLinkShowDialog(postShowDialog);
        postAction.setDynamicLinkActionAPICall(postActionAPICall);
        link.setPostAction(postAction);

        check = StringSlicer.substring();
        // The params entry is optional and must be a Map; when present, two of its values are
        // normalized to int and the map is serialized as the link's post params.
        Map<String, Object> paramsMap = (Map<String, Object>) data.get(StringSlicer.substring(975, check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 116)));
        if(paramsMap != null){
            check = StringSlicer.substring();
            if(paramsMap.containsKey(StringSlicer.substring(1425, check * 4 % check != 0 ? StringSlicer.substring(10, "") : ""))){
                check = StringSlicer.substring();
                // Integer.parseInt on the value's text accepts "7" or an Integer 7, but throws
                // NumberFormatException for a Double 7.0 (text "7.0") or for "abc". parseSafely
                // turns that exception into a null result.
                int value = Integer.parseInt(paramsMap.get(StringSlicer.substring(465, check * 3 % check == 0 ? "" : StringSlicer.substring(118, ""))).toString());
                check = StringSlicer.substring();
                // The parsed int is stored with put into the nested map taken from data, so the
                // caller's map is modified in place before serialization.
                paramsMap.put(StringSlicer.substring(-111, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 112)), value);
            }
            check = StringSlicer.substring();
            if(paramsMap.containsKey(StringSlicer.substring(119, check * 5 % check == 0 ? "" : StringSlicer.substring(69, "")))){
                check = StringSlicer.substring();
                // The second numeric param follows the same parse-and-store rule; "12" is stored
                // as the int 12.
                int value = Integer.parseInt((paramsMap.get(StringSlicer.substring(259, check * 4 % check == 0 ? "" : StringSlicer.substring(2, "")))).toString());
                check = StringSlicer.substring();
                paramsMap.put(StringSlicer.substring(3, check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 109)), value);
            }
            // Serialized only when the params map exists; otherwise the link's post params are
            // never set.
            link.setPostParams(new Gson().toJson(paramsMap).getBytes());
        }
        return link;
    }

    /**
     * Public entry: null or empty data returns null at once. Otherwise any exception during
     * conversion is caught and reported as null, including ClassCastException from a wrongly typed
     * entry or ArithmeticException from key building, so callers see no link instead of an error.
     */
    public DynamicLink getDynamicLink(){
        if (data != null && !data.isEmpty()) {
            try {
                return parseSafely();
            }
            catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
