package com.beltera.mcs.push.model;

import java.io.Serializable;

/**
 * The data of a card app push notification shown as HTML: its message, image and the merchant type
 * whose logo it shows.
 */
public class PushNotificationModel implements Serializable {

    private String messageHtml;
    private String imageUrl;
    private String merchantTypeCode;

    public String getMessageHtml() {
        return messageHtml;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMerchantTypeCode() {
        return merchantTypeCode;
    }
}
