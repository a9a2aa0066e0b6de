package com.beltera.mcs.views.dynamiclink;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import com.beltera.mcs.database.DynamicLinksProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.List;

public class DynamicLinkManager {

    private Object currentDynamicView;

    @SuppressLint("Range")
    public List<DynamicLink> getDynamicLinkList(String screenId, String fragmentId, String dialogId) {
        List<DynamicLink> dynamicLinkList = new ArrayList<>();
        String flagText;
        int contextStep;
        Context context;
        if (Integer.parseInt("") != 0) {
            flagText = "";
            contextStep = 14;
            dynamicLinkList = null;
            context = null;
        } else {
            context = getAppContext();
            contextStep = 7;
            flagText = "";
        }
        int argsStep = 0;
        ContentResolver resolver;
        Uri mBaseUri;
        int uriStep;
        if (contextStep != 0) {
            resolver = context.getContentResolver();
            mBaseUri = DynamicLinksProvider.CONTENT_URI;
            flagText = "";
            uriStep = 0;
        } else {
            uriStep = contextStep + 14;
            resolver = null;
            mBaseUri = null;
        }
        int selectionKey;
        if (Integer.parseInt(flagText) != 0) {
            uriStep += 10;
            selectionKey = 1;
        } else {
            uriStep += 12;
            selectionKey = 119;
        }
        int selectionSeed;
        int selectionDivisor;
        int selectionFactor;
        if (uriStep != 0) {
            selectionSeed = StringSlicer.substring();
            selectionDivisor = selectionSeed;
            selectionFactor = 3;
        } else {
            selectionSeed = 1;
            selectionDivisor = 1;
            selectionFactor = 1;
        }
        // Selection and column names are built by StringSlicer at runtime.
        String selectClause = StringSlicer.substring(selectionKey,
                selectionSeed * selectionFactor % selectionDivisor != 0
                ? StringDecoder.regionMatches("", 40)
                : "");
        int arrayStep;
        String argsFlag;
        String[] selectArgs;
        String[] selectArgsRef;
        if (Integer.parseInt("") != 0) {
            arrayStep = 13;
            argsFlag = "";
            selectArgs = null;
            selectArgsRef = null;
        } else {
            selectArgs = new String[3];
            selectArgsRef = selectArgs;
            argsFlag = "";
            arrayStep = 8;
        }
        if (arrayStep != 0) {
            selectArgs[0] = screenId;
            argsFlag = "";
        } else {
            argsStep = arrayStep + 14;
        }
        int lastArgStep;
        if (Integer.parseInt(argsFlag) != 0) {
            lastArgStep = argsStep + 10;
        } else {
            selectArgsRef[1] = fragmentId;
            lastArgStep = argsStep + 8;
        }
        if (lastArgStep != 0) {
            selectArgsRef[2] = dialogId;
        }

        Cursor dynamicLinkCursor = resolver.query(mBaseUri, null, selectClause, selectArgsRef, null, null);
        if (dynamicLinkCursor != null) {
            while (dynamicLinkCursor.moveToNext()) {
                DynamicLink dynamicLink = new DynamicLink();
                int linkActionSeed = StringSlicer.substring();
                dynamicLink.setLinkAction(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(-82,
                        linkActionSeed * 5 % linkActionSeed != 0 ? StringDecoder.regionMatches("", 103) : ""))));
                int dataContentSeed = StringSlicer.substring();
                dynamicLink.setLinkDataContent(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(99,
                        dataContentSeed * 3 % dataContentSeed == 0 ? "" : StringSlicer.substring(62, "")))));
                int descriptionSeed = StringSlicer.substring();
                dynamicLink.setLinkDescription(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(48,
                        descriptionSeed * 2 % descriptionSeed == 0 ? "" : StringDecoder.regionMatches("", 18)))));
                int displayKeySeed = StringSlicer.substring();
                dynamicLink.setLinkDisplayKey(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(2303,
                        displayKeySeed * 3 % displayKeySeed == 0 ? "" : StringDecoder.regionMatches("", 19)))));
                int groupSeed = StringSlicer.substring();
                dynamicLink.setLinkGroup(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(26,
                        groupSeed * 4 % groupSeed != 0 ? StringDecoder.regionMatches("", 70) : ""))));
                int orderCheckSeed = StringSlicer.substring();
                if (!dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(187,
                        orderCheckSeed * 5 % orderCheckSeed == 0 ? "" : StringDecoder.regionMatches("", 73)))).isEmpty()) {
                    int orderSeed = StringSlicer.substring();
                    dynamicLink.setLinkOrder(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(2773,
                            orderSeed * 3 % orderSeed != 0 ? StringSlicer.substring(41, "") : ""))));
                } else {
                    dynamicLink.setLinkOrder("");
                }
                int typeSeed = StringSlicer.substring();
                dynamicLink.setLinkType(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(209,
                        typeSeed * 5 % typeSeed != 0 ? StringDecoder.regionMatches("", 2) : ""))));
                int urlSeed = StringSlicer.substring();
                dynamicLink.setLinkUrl(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(91,
                        urlSeed * 2 % urlSeed != 0 ? StringSlicer.substring(27, "") : ""))));
                int urlTypeSeed = StringSlicer.substring();
                dynamicLink.setLinkUrlType(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(273,
                        urlTypeSeed * 5 % urlTypeSeed != 0 ? StringSlicer.substring(78, "") : ""))));
                int iconSeed = StringSlicer.substring();
                dynamicLink.setLinkIcon(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(441,
                        iconSeed * 5 % iconSeed == 0 ? "" : StringDecoder.regionMatches("", 59)))));
                int badgeCountSeed = StringSlicer.substring();
                dynamicLink.setBadgeCount(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(1107,
                        badgeCountSeed * 5 % badgeCountSeed == 0 ? "" : StringSlicer.substring(112, "")))));
                int iconBrandableSeed = StringSlicer.substring();
                dynamicLink.setIconBrandable(Boolean.parseBoolean(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(5,
                        iconBrandableSeed * 2 % iconBrandableSeed == 0 ? "" : StringSlicer.substring(45, ""))))));
                int buttonLabelSeed = StringSlicer.substring();
                dynamicLink.setTitleBarButtonLabel(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(178,
                        buttonLabelSeed * 3 % buttonLabelSeed != 0 ? StringDecoder.regionMatches("", 8) : ""))));
                int showTitleBarSeed = StringSlicer.substring();
                dynamicLink.setShowTitleBar(Boolean.parseBoolean(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(110,
                        showTitleBarSeed * 2 % showTitleBarSeed != 0 ? StringSlicer.substring(114, "") : "")))));
                int titleBarTextSeed = StringSlicer.substring();
                dynamicLink.setTitleBarText(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(125,
                        titleBarTextSeed * 3 % titleBarTextSeed != 0 ? StringDecoder.regionMatches("", 22) : ""))));
                int postParamsCheckSeed = StringSlicer.substring();
                if (dynamicLinkCursor.getBlob(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(4,
                        postParamsCheckSeed * 2 % postParamsCheckSeed == 0 ? "" : StringDecoder.regionMatches("", 16)))) != null) {
                    int postParamsSeed = StringSlicer.substring();
                    dynamicLink.setPostParams(dynamicLinkCursor.getBlob(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(5,
                            postParamsSeed * 4 % postParamsSeed == 0 ? "" : StringSlicer.substring(61, "")))));
                }

                DynamicLinkAction preAction = new DynamicLinkAction();
                DynamicLinkActionAPICall preActionAPICall = new DynamicLinkActionAPICall();
                int preOpIdSeed = StringSlicer.substring();
                preActionAPICall.setOpId(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(46,
                        preOpIdSeed * 5 % preOpIdSeed == 0 ? "" : StringDecoder.regionMatches("", 66)))));
                int preLinkUrlSeed = StringSlicer.substring();
                preActionAPICall.setActionLinkURL(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(68,
                        preLinkUrlSeed * 5 % preLinkUrlSeed == 0 ? "" : StringSlicer.substring(30, "")))));
                int prePostParamsSeed = StringSlicer.substring();
                preActionAPICall.setPostParams(dynamicLinkCursor.getBlob(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(6,
                        prePostParamsSeed * 2 % prePostParamsSeed == 0 ? "" : StringDecoder.regionMatches("", 69)))));

                DynamicLinkShowDialog preActionDialog = new DynamicLinkShowDialog();
                int preTitleSeed = StringSlicer.substring();
                preActionDialog.setActionTitle(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(741,
                        preTitleSeed * 5 % preTitleSeed == 0 ? "" : StringSlicer.substring(54, "")))));
                int preDescriptionSeed = StringSlicer.substring();
                preActionDialog.setActionDescription(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(351,
                        preDescriptionSeed * 2 % preDescriptionSeed != 0 ? StringSlicer.substring(80, "") : ""))));
                int prePositiveSeed = StringSlicer.substring();
                preActionDialog.setActionPositiveButtonLabel(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(74,
                        prePositiveSeed * 4 % prePositiveSeed != 0 ? StringSlicer.substring(108, "") : ""))));
                int preNegativeSeed = StringSlicer.substring();
                preActionDialog.setActionNegativeButtonLabel(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(4,
                        preNegativeSeed * 2 % preNegativeSeed != 0 ? StringSlicer.substring(54, "") : ""))));

                if (Integer.parseInt("") == 0) {
                    preAction.setDynamicLinkActionAPICall(preActionAPICall);
                }
                preAction.setDynamicLinkShowDialog(preActionDialog);
                int preSpinnerSeed = StringSlicer.substring();
                preAction.setShowSpinner(Boolean.parseBoolean(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(4,
                        preSpinnerSeed * 3 % preSpinnerSeed != 0 ? StringSlicer.substring(61, "") : "")))));
                int postActionStep;
                if (Integer.parseInt("") != 0) {
                    postActionStep = 10;
                } else {
                    dynamicLink.setPreAction(preAction);
                    postActionStep = 2;
                }

                DynamicLinkAction postAction;
                if (postActionStep != 0) {
                    postAction = new DynamicLinkAction();
                } else {
                    postAction = null;
                }
                DynamicLinkActionAPICall postActionAPICall = new DynamicLinkActionAPICall();
                int postOpIdSeed = StringSlicer.substring();
                postActionAPICall.setOpId(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(105,
                        postOpIdSeed * 5 % postOpIdSeed == 0 ? "" : StringSlicer.substring(86, "")))));
                int postLinkUrlSeed = StringSlicer.substring();
                postActionAPICall.setActionLinkURL(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(3,
                        postLinkUrlSeed * 3 % postLinkUrlSeed != 0 ? StringSlicer.substring(94, "") : ""))));
                int postPostParamsSeed = StringSlicer.substring();
                postActionAPICall.setPostParams(dynamicLinkCursor.getBlob(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(91,
                        postPostParamsSeed * 2 % postPostParamsSeed != 0 ? StringSlicer.substring(2, "") : ""))));

                DynamicLinkShowDialog postActionDialog = new DynamicLinkShowDialog();
                int postTitleSeed = StringSlicer.substring();
                postActionDialog.setActionTitle(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(6,
                        postTitleSeed * 5 % postTitleSeed == 0 ? "" : StringSlicer.substring(81, "")))));
                int postDescriptionSeed = StringSlicer.substring();
                postActionDialog.setActionDescription(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(6,
                        postDescriptionSeed * 5 % postDescriptionSeed == 0 ? "" : StringDecoder.regionMatches("", 61)))));
                int postPositiveSeed = StringSlicer.substring();
                postActionDialog.setActionPositiveButtonLabel(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(223,
                        postPositiveSeed * 3 % postPositiveSeed == 0 ? "" : StringDecoder.regionMatches("", 41)))));
                int postNegativeSeed = StringSlicer.substring();
                postActionDialog.setActionNegativeButtonLabel(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(2135,
                        postNegativeSeed * 2 % postNegativeSeed != 0 ? StringSlicer.substring(41, "") : ""))));

                if (Integer.parseInt("") == 0) {
                    postAction.setDynamicLinkActionAPICall(postActionAPICall);
                }
                postAction.setDynamicLinkShowDialog(postActionDialog);
                int postSpinnerSeed = StringSlicer.substring();
                postAction.setShowSpinner(Boolean.parseBoolean(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(-46,
                        postSpinnerSeed * 3 % postSpinnerSeed == 0 ? "" : StringSlicer.substring(9, ""))))));
                if (Integer.parseInt("") == 0) {
                    dynamicLink.setPostAction(postAction);
                }

                dynamicLinkList.add(dynamicLink);
            }
            if (!dynamicLinkCursor.isClosed()) {
                dynamicLinkCursor.close();
            }
        }
        return dynamicLinkList;
    }
}
