package com.beltera.mcs.views.dynamiclink;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.database.DynamicLinksPageStructureProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DynamicLinkManager {

    private DynamicLinkWebViewLaunchListener webViewLaunchListener;
    private DynamicLinkListCompleteListener allCardsListener;
    private DynamicLinkListCompleteListener confirmationListener;

    private MCSApiHandler apiHandler;

    private String cachedPayload = "";
    private Object currentDynamicView;

    @SuppressLint("Range")
    public List<DynamicLinkPageGroup> getDynamicLinkPageGroup(String MCSID, String referenceId) {
        List<DynamicLinkPageGroup> dynamicLinkPageGroups = new ArrayList<>();
        ContentResolver cr = getAppContext().getContentResolver();
        String sortOrder = null;
        String selection = StringDecoder.regionMatches("", 142);
        String[] selectionArgs = new String[]{MCSID, referenceId};
        Cursor cursor = cr.query(DynamicLinksPageStructureProvider.CONTENT_URI, null, selection, selectionArgs, sortOrder, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DynamicLinkPageGroup group = new DynamicLinkPageGroup();
                group.setPageReferenceId(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 161))));
                group.setReferenceId(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 4))));
                group.setGroupKey(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", -33))));
                group.setGroupType(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 82))));
                group.setGroupLabel(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 4))));
                group.setGroupOrder(cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", -114))));
                group.setDynamic(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 4))).equalsIgnoreCase(""));
                group.setLink(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 126))).equalsIgnoreCase(""));
                if (!group.isLink()) {
                    //Fetch all links contained in this group
                    List<DynamicLink> links = getDynamicLinkByGroup(MCSID, group.getReferenceId(), group.getGroupKey());
                    if (links.size() > 0) {
                        Collections.sort(links, (link, anotherLink) -> compareLinkOrder(link, anotherLink));
                        group.setDynamicLinks(links);
                    }
                }
                dynamicLinkPageGroups.add(group);
            }
        }

        if (!dynamicLinkPageGroups.isEmpty()) {
            Collections.sort(dynamicLinkPageGroups, (pageGroup, anotherPageGroup) -> compareGroupOrder(pageGroup, anotherPageGroup));
        }

        return dynamicLinkPageGroups;
    }

    public DynamicLinkWebViewLaunchListener getDynamicLinkWebViewLaunchListener() {
        return webViewLaunchListener;
    }


    public String getEncodedObject(String param, boolean isSimulator) {
        String encodedParam = param;
        if (!TextUtils.isEmpty(param)) {
            encodedParam = Uri.encode(param);
        }
        if (isSimulator && !TextUtils.isEmpty(encodedParam)) {
            StringBuilder base64param = new StringBuilder();
            String base64paramPrefix = StringDecoder.regionMatches("", 29);
            base64param.append(base64paramPrefix);
            base64param.append(encodedParam);
            String base64paramSuffix = StringDecoder.regionMatches("", 495);
            base64param.append(base64paramSuffix);
            encodedParam = base64param.toString();
        }
        return encodedParam;
    }

    public String getEncodedString(String param) {
        String encodedParam = param;
        if (!TextUtils.isEmpty(param)) {
            encodedParam = Uri.encode(param);

        }

        return encodedParam;
    }

    /**
     * Get Label from Localised String
     */

    public String getLabelFromLocalisedString(Context context, String key) {
        SharedPreferences mprefs = context.getSharedPreferences(StringSlicer.substring(5, ""), Context.MODE_PRIVATE);
        String strMap = mprefs.getString(StringSlicer.substring(3, ""), "");
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();

        HashMap<String, String> o = new Gson().fromJson(strMap, type);

        if (o != null && o.containsKey(key)) {
            return o.get(key);
        }
        return key;
    }

    public void getLinksForConfirmationPage(String MCSID, String pageRefCode, DynamicLinkListCompleteListener listener) {
        DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(54, ""));

        String cardData = DynamicLinkPageDataUtils.getCardData(pageRefCode);
        if (!TextUtils.isEmpty(cardData)) {

            StringBuilder url = new StringBuilder();
            String urlId = StringSlicer.substring(72, "");
            url.append(urlId);
            url.append(MCSID);

            String dataPart = StringSlicer.substring(43, "");
            url.append(dataPart);
            url.append(getEncodedString(cardData));

            String sessionKey = StringSlicer.substring(4, "");
            url.append(sessionKey);
            url.append(true);

            String submissionPage = StringSlicer.substring(4, "");
            url.append(submissionPage);

            String urlStr = url.toString();
            confirmationListener = listener;
            postUpdateDelayed(urlStr, MCSID, pageRefCode, confirmationListener);
        }
    }

    public synchronized void getLinksForAllCards(String MCSID, String pageRefCode, DynamicLinkListCompleteListener listener) {
        DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(2223, ""));
        String cardData = DynamicLinkPageDataUtils.getCardData();
        if (!TextUtils.isEmpty(cardData)) {
            StringBuilder url = new StringBuilder();
            String defaultTemplate = StringSlicer.substring(-79, "");

            url.append(defaultTemplate);
            url.append(MCSID);
            String urlId = StringSlicer.substring(-14, "");
            url.append(urlId);
            url.append(getEncodedString(cardData));
            String sessionKey = StringSlicer.substring(111, "");
            url.append(sessionKey);
            url.append(true);

            String submissionPage = StringSlicer.substring(4, "");
            url.append(submissionPage);

            String urlStr = url.toString();
            allCardsListener = listener;
            postUpdateDelayed(urlStr, MCSID, pageRefCode, allCardsListener);
        }


    }


}
