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
    public List<DynamicLink> getDynamicLinkByGroup(String pageId, String linkGroup, String displayMode) {
        List<DynamicLink> dynamicLinkList = new ArrayList<>();
        int guard = Integer.parseInt("");
        String argGuard = "";
        Context context;
        int step;
        String resolverGuard;
        if (guard != 0) {
            resolverGuard = "";
            dynamicLinkList = null;
            context = null;
            step = 12;
        } else {
            context = this.getAppContext();
            resolverGuard = "";
            step = 2;
        }
        ContentResolver resolver;
        Uri providerUri;
        if (step != 0) {
            resolver = context.getContentResolver();
            providerUri = DynamicLinksProvider.CONTENT_URI;
            resolverGuard = "";
        } else {
            resolver = null;
            providerUri = null;
        }

        // Selection and column names are decoded at runtime.
        int key;
        int keyCopy;
        int factor;
        if (Integer.parseInt(resolverGuard) != 0) {
            key = 1;
            keyCopy = 1;
            factor = 1;
        } else {
            key = StringDecoder.regionMatches();
            keyCopy = key;
            factor = 3;
        }
        String sqlWhere;
        if (key * factor % keyCopy == 0) {
            sqlWhere = "";
        } else {
            sqlWhere = StringSlicer.substring(73, "");
        }
        int argStep;
        String arrayGuard;
        if (Integer.parseInt("") != 0) {
            argStep = 8;
            arrayGuard = "";
        } else {
            sqlWhere = StringDecoder.regionMatches(sqlWhere, 2107);
            arrayGuard = "";
            argStep = 9;
        }

        String[] argArray;
        String[] sqlArgs;
        int argIndex;
        if (argStep != 0) {
            argArray = new String[3];
            arrayGuard = "";
            sqlArgs = argArray;
            argIndex = 0;
        } else {
            sqlArgs = null;
            argIndex = argStep + 9;
            argArray = null;
        }
        int nextStep;
        if (Integer.parseInt(arrayGuard) != 0) {
            nextStep = argIndex + 9;
            argGuard = arrayGuard;
        } else {
            argArray[0] = pageId;
            nextStep = argIndex + 2;
        }
        if (nextStep != 0) {
            sqlArgs[1] = linkGroup;
            argGuard = "";
        }
        if (Integer.parseInt(argGuard) == 0) {
            sqlArgs[2] = displayMode;
        }

        Cursor links = resolver.query(providerUri, null, sqlWhere, sqlArgs, null, null);

        if (null != links) {
            while (links.moveToNext()) {
                DynamicLink link = new DynamicLink();

                key = StringDecoder.regionMatches();
                link.setReferenceId(links.getString(
                        links.getColumnIndex(
                                StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 15), 66)
                        )
                ));

                key = StringDecoder.regionMatches();
                link.setPageReferenceId(links.getString(
                        links.getColumnIndex(
                                StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 34) : "", 66)
                        )
                ));

                key = StringDecoder.regionMatches();
                link.setLinkDisplayKey(links.getString(
                        links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(57, ""), 1575))
                ));

                key = StringDecoder.regionMatches();
                link.setLinkGroup(links.getString(
                        links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(25, ""), 157))
                ));

                key = StringDecoder.regionMatches();
                String linkOrder = links.getString(
                        links.getColumnIndex(
                                StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 108) : "", 143)
                        )
                );

                if (linkOrder.isEmpty()) {
                    link.setLinkOrder("");
                }
                else {
                    key = StringDecoder.regionMatches();
                    link.setLinkOrder(
                            links.getString(
                                    links.getColumnIndex(
                                            StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 94) : "", 110)
                                    )
                            )
                    );
                }

                key = StringDecoder.regionMatches();
                String dynamicFlag = links.getString(
                        links.getColumnIndex(
                                StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(30, "") : "", 49)
                        )
                );
                boolean isDynamicLink;
                if (Integer.parseInt("") != 0) {
                    isDynamicLink = false;
                } else {
                    isDynamicLink = dynamicFlag.equalsIgnoreCase("");
                }

                link.setDynamic(isDynamicLink);

                if(isDynamicLink) {
                    key = StringDecoder.regionMatches();
                    link.setLinkAction(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(17, "") : "", 391))));

                    key = StringDecoder.regionMatches();
                    link.setLinkDataContent(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(41, "") : "", 1363))));

                    key = StringDecoder.regionMatches();
                    link.setLinkDescription(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 23) : "", 45))));

                    key = StringDecoder.regionMatches();
                    link.setLinkPrimaryText(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 38) : "", 25))));

                    key = StringDecoder.regionMatches();
                    link.setLinkSecondaryText(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(124, "") : "", 73))));

                    key = StringDecoder.regionMatches();
                    link.setLinkLabel1(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 49), 125))));

                    key = StringDecoder.regionMatches();
                    link.setLinkLabel2(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 87) : "", 23))));

                    key = StringDecoder.regionMatches();
                    link.setLinkLabel3(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 73) : "", 989))));

                    key = StringDecoder.regionMatches();
                    link.setLinkLabel4(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(32, "") : "", -98))));

                    key = StringDecoder.regionMatches();
                    link.setFeatureToken(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 14) : "", 5))));

                    key = StringDecoder.regionMatches();
                    link.setLinkType(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(20, "") : "", 191))));

                    key = StringDecoder.regionMatches();
                    link.setLinkUrl(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(105, "") : "", 201))));

                    key = StringDecoder.regionMatches();
                    link.setLinkUrlType(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 14) : "", 218))));

                    key = StringDecoder.regionMatches();
                    link.setLinkIcon(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 17), 190))));

                    key = StringDecoder.regionMatches();
                    link.setBadgeCount(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(108, "") : "", -51))));

                    key = StringDecoder.regionMatches();
                    link.setIconBrandable(Boolean.parseBoolean(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 57), 2793)))));

                    key = StringDecoder.regionMatches();
                    link.setTitleBarButtonLabel(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 118) : "", 139))));

                    key = StringDecoder.regionMatches();
                    link.setShowTitleBar(
                            Boolean.parseBoolean(
                                    links.getString(
                                            links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(63, "") : "", 1599)))));

                    key = StringDecoder.regionMatches();
                    link.setTitleBarText(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(54, ""), 145))));

                    key = StringDecoder.regionMatches();
                    if (null != links.getBlob(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 105) : "", 3339)))) {
                        key = StringDecoder.regionMatches();
                        link.setPostParams(links.getBlob(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 104) : "", 1175))));
                    }

                    int actionStep;
                    DynamicLinkAction dynamicLinkAction = new DynamicLinkAction(); {
                        DynamicLinkActionAPICall dynamicLinkActionAPICall = new DynamicLinkActionAPICall();
                        key = StringDecoder.regionMatches();
                        dynamicLinkActionAPICall.setOpId(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(51, ""), 17))));
                        key = StringDecoder.regionMatches();
                        dynamicLinkActionAPICall.setActionLinkURL(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 93), 67))));
                        key = StringDecoder.regionMatches();
                        dynamicLinkActionAPICall.setPostParams(links.getBlob(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 78), -15))));

                        DynamicLinkShowDialog dynamicLinkShowDialog = new DynamicLinkShowDialog();
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialog.setActionTitle(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(26, "") : "", 129))));
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialog.setActionDescription(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 44) : "", 3))));
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialog.setActionPositiveButtonLabel(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 9), 693))));
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialog.setActionNegativeButtonLabel(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(98, "") : "", 55))));
                        if (Integer.parseInt("") == 0) {
                            dynamicLinkAction.setDynamicLinkActionAPICall(dynamicLinkActionAPICall);
                        }
                        dynamicLinkAction.setDynamicLinkShowDialog(dynamicLinkShowDialog);
                        key = StringDecoder.regionMatches();
                        dynamicLinkAction.setShowSpinner(Boolean.parseBoolean(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(57, ""), 3465)))));

                        if (Integer.parseInt("") != 0) {
                            actionStep = 7;
                        } else {
                            link.setPreAction(dynamicLinkAction);
                            actionStep = 12;
                        }
                    }

                    DynamicLinkAction postLinkAction;
                    if (actionStep != 0) {
                        postLinkAction = new DynamicLinkAction();
                    } else {
                        postLinkAction = null;
                    }
                    {
                        DynamicLinkActionAPICall postLinkActionAPICall = new DynamicLinkActionAPICall();
                        key = StringDecoder.regionMatches();
                        postLinkActionAPICall.setOpId(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 36), 124))));
                        key = StringDecoder.regionMatches();
                        postLinkActionAPICall.setActionLinkURL(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 94), 122))));
                        key = StringDecoder.regionMatches();
                        postLinkActionAPICall.setPostParams(links.getBlob(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 79), 4))));

                        DynamicLinkShowDialog dynamicLinkShowDialogPost = new DynamicLinkShowDialog();
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialogPost.setActionTitle(links.getString(links.getColumnIndex(
                                StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(19, "") : "", 6))
                        ));
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialogPost.setActionDescription(
                                links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 126), 3))
                        ));
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialogPost.setActionPositiveButtonLabel(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 78) : "", 188))));
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialogPost.setActionNegativeButtonLabel(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(62, ""), 4))));
                        if (Integer.parseInt("") == 0) {
                            postLinkAction.setDynamicLinkActionAPICall(postLinkActionAPICall);
                        }
                        postLinkAction.setDynamicLinkShowDialog(dynamicLinkShowDialogPost);
                        key = StringDecoder.regionMatches();
                        postLinkAction.setShowSpinner(Boolean.parseBoolean(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 26), 2)))));

                        link.setPostAction(postLinkAction);
                    }
                }

                dynamicLinkList.add(link);
            }

            if (!links.isClosed()) {
                links.close();
            }
        }
        return dynamicLinkList;
    }
}
