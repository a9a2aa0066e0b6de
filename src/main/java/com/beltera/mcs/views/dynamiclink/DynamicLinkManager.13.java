package com.beltera.mcs.views.dynamiclink;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.LandaRoWebResponseListener;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.LandaRoWebView;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import java.util.List;
import java.util.Map;

public class DynamicLinkManager {
    private DynamicLinkListCompleteListener listCompleteListener;
    private DynamicLinkWebViewLaunchListener webViewLaunchListener;
    private String pushOpCode, cachedPayload = "", ssoPayload = null;
    private boolean cdFragmentActive = false, landaRoInitializationSuccess = false, hasPushData = false;
    private RemoteMessage remoteMessage;
    private Map<String, String> linkParams;
    private DynamicLink currentDynamicLink;
    private Object currentDynamicView;

    public class DynamicLinkApiCompletionHandler implements MCSApiResponseListener {
        private Context context;
        private String cardId;
        private LandaRoWebResponseListener responseListener;

        public DynamicLinkApiCompletionHandler(final LandaRoWebResponseListener responseListener,
                                               final String cardId, final Context context) {
            this.cardId = cardId;
            this.responseListener = responseListener;
            this.context = context;
        }

        @Override
        public void onError(final int statusCode, final String message) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).dismissLoadingDialog();
            }
        }

        @Override
        public void onOperationComplete(final String content) {
            int uriKey = StringDecoder.regionMatches();
            Uri uri = Uri.parse(CardsProvider.CONTENT_URI + StringDecoder.regionMatches(
                    uriKey * 2 % uriKey == 0 ? "" : StringSlicer.substring(36, ""), 60));
            ContentResolver contentResolver = context.getContentResolver();
            int selectionKey = StringDecoder.regionMatches();
            String selectionPrefix = selectionKey * 4 % selectionKey == 0 ? ""
                    : StringDecoder.regionMatches("", 64);
            Cursor cursor = contentResolver.query(uri, null, StringDecoder.regionMatches(selectionPrefix, 6) + cardId, null, null);

            OndotCard ondotCard = DynamicLinkPageDataUtils.getOndotCard(cardId);

            List<OndotCard> cardList = CardDataHelper.getCardList(cursor, context, ondotCard.getCardGroupId());
            OndotCard responseOndotCard = null;

            for (OndotCard card : cardList) {
                if (card.getcardId().equals(cardId)) {
                    responseOndotCard = card;
                }
            }

            if (responseOndotCard != null) {
                ondotCard.setCardNumber(responseOndotCard.getCrdNo());
                ondotCard.setcardType(responseOndotCard.getcardType());
                ondotCard.setcardUserName(responseOndotCard.getcardUserName());
                ondotCard.setCardGroupId(responseOndotCard.getCardGroupId());
                ondotCard.setPno(responseOndotCard.getPno());
            }

            addCardToGooglePay(context, responseListener, cardId, ondotCard);
        }

        @Override
        public void onResponse(final Map<String, Object> parsedContent) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).dismissLoadingDialog();
            }
        }
    }

    public void resetLandaRoHiddenInitialization(DynamicLink link) {
        if (!TextUtils.isEmpty(getFiToken3()) && link != null) {
            String linkAction = link.getLinkAction();
            int actionKey = StringDecoder.regionMatches();
            if (linkAction.equalsIgnoreCase(StringDecoder.regionMatches(actionKey * 3 % actionKey != 0
                    ? StringSlicer.substring(93, "") : "", 1581))
                    && !TextUtils.isEmpty(link.getLinkUrlType())) {
                String linkUrlType = link.getLinkUrlType();
                int urlTypeKey = StringDecoder.regionMatches();
                if (linkUrlType.equalsIgnoreCase(StringDecoder.regionMatches(urlTypeKey * 4 % urlTypeKey != 0
                        ? StringSlicer.substring(70, "") : "", -11))) {
                    ((LandaRoWebView) getWebAppFeatureWebView2()).getJavaScriptInterface().getWebViewNavigationData(getFiToken3());
                }
            }
        }
    }

    public void setCDFragmentActive(final boolean cdFragmentActive) {
        this.cdFragmentActive = cdFragmentActive;
    }

    public void setLandaRoInitialization(final boolean isSuccess) {
        this.landaRoInitializationSuccess = isSuccess;
        if (isSuccess && hasPushData) {
            getInstance().getPushPayloadHandler(getAppContext());
        }
    }

    public void setCurrentDynamicLick(final DynamicLink dynamicLink, final Object dynamicView) {
        currentDynamicLink = dynamicLink;
        currentDynamicView = dynamicView;
    }

    public void setDynamicLinkWebViewLaunchListener(final DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener) {
        this.webViewLaunchListener = dynamicLinkWebViewLaunchListener;
    }

    public void setNotificationDataForSDK(final Map<String, String> notificationData) {
        hasPushData = true;
        linkParams = notificationData;
    }

    public void setPushOpCode(final String pushOpCode) {
        this.pushOpCode = pushOpCode;
    }

    public void setRemoteMessage(final RemoteMessage remoteMessage) {
        this.remoteMessage = remoteMessage;
    }

    public void setSSOPayload(final String ssoPayload) {
        int logKey = StringSlicer.substring();
        String logPrefix = StringSlicer.substring(96,
                logKey * 5 % logKey != 0 ? StringDecoder.regionMatches("", 94) : "");
        // the payload itself is not written to the log
        DynamicLinkLogger.printDynamicLinkLogs(logPrefix);
        this.ssoPayload = ssoPayload;
    }

    public synchronized void updateDynamicDataByKey(DynamicLink dynamicLink) {
        String value = null;
        int firstKey = StringSlicer.substring();
        int secondKey;
        int thirdKey;
        if (dynamicLink.getPageReferenceId().equalsIgnoreCase(StringSlicer.substring(122,
                firstKey * 5 % firstKey != 0 ? StringSlicer.substring(83, "") : ""))) {
            value = DynamicLinkPageDataUtils.getCardData(dynamicLink.getReferenceId());
        } else if (dynamicLink.getPageReferenceId().equalsIgnoreCase(StringSlicer.substring(125,
                (secondKey = StringSlicer.substring()) * 2 % secondKey == 0 ? "" : StringSlicer.substring(52, "")))) {
            value = DynamicLinkPageDataUtils.getCardData(dynamicLink.getReferenceId());
        } else if (dynamicLink.getPageReferenceId().equalsIgnoreCase(StringSlicer.substring(18,
                (thirdKey = StringSlicer.substring()) * 5 % thirdKey == 0 ? "" : StringDecoder.regionMatches("", 48)))) {
            getLinksForTransactions(dynamicLink.getPageReferenceId(), dynamicLink.getReferenceId(), null);
        }

        StringBuilder strBuilder = new StringBuilder();
        int key = StringSlicer.substring();
        strBuilder.append(StringSlicer.substring(6, key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 31)));
        strBuilder.append(dynamicLink.getPageReferenceId());
        key = StringSlicer.substring();
        strBuilder.append(StringSlicer.substring(1485, key * 4 % key == 0 ? "" : StringSlicer.substring(113, "")));
        strBuilder.append(getEncodedString(value));
        key = StringSlicer.substring();
        strBuilder.append(StringSlicer.substring(15, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 99)));
        strBuilder.append(dynamicLink.getLinkDisplayKey());
        key = StringSlicer.substring();
        strBuilder.append(StringSlicer.substring(1517, key * 2 % key != 0 ? StringSlicer.substring(17, "") : ""));
        strBuilder.append(dynamicLink.getLinkGroupKey());
        key = StringSlicer.substring();
        strBuilder.append(StringSlicer.substring(663, key * 4 % key != 0 ? StringDecoder.regionMatches("", 96) : ""));
        strBuilder.append(true);
        key = StringSlicer.substring();
        strBuilder.append(StringSlicer.substring(9, key * 5 % key == 0 ? "" : StringSlicer.substring(5, "")));
        final String script = strBuilder.toString();

        Handler handler = createMainHandler();
        handler.postDelayed(() -> evaluateScriptAndLog(script), 0L);
    }
}
