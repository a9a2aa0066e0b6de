/*
 * Payment-due tile. init fills the image, title and subtitle from resources. isEnable shows the
 * tile only when the selected card has a due pending and a feature is enabled in
 * CardSupportedConfig. A click only logs the position.
 */
package com.beltera.mcs.views.carousel.tiles;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.views.carousel.CarouselManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class TilePaymentPayoff extends CarouselTiles{


    @Override
    public CarouselTiles init() {
        setImage(R.drawable.tile_payment_payoff);
        setTitle(mContext.getString(R.string.app_text_payment_due));
        setSubTitle(mContext.getString(R.string.app_text_schedule_payment_now_label));

        return this;
    }

    @Override
    public void onTileClick(int position) {
        int tagKey = StringDecoder.regionMatches();
        String tag = StringDecoder.regionMatches(tagKey * 4 % tagKey == 0 ? "" : StringDecoder.regionMatches("", 106), 817);
        StringBuilder builder = new StringBuilder();
        int messageKey = StringDecoder.regionMatches();
        CarouselTiles.logger.debug(tag, builder.append(StringDecoder.regionMatches(messageKey * 5 % messageKey != 0
                ? StringSlicer.substring(112, "") : "", 5)).append(position).toString());
    }

    @Override
    public boolean isEnable() {
        // The feature check runs only when a due is pending; otherwise false is returned without
        // reading the config.
        if (isDuePending()) {
            CardSupportedConfig config = CardSupportedConfig.getSharedInstance(mContext);
            int featureKey = StringSlicer.substring();
            return config.isFeatureEnable(StringSlicer.substring(12,
                    featureKey * 2 % featureKey == 0 ? "" : StringDecoder.regionMatches("", 125)));
        }
        return false;
    }

    private  boolean isDuePending() {
       OndotCard card = CarouselManager.getInstance().getSelectedCard();
       // Having no selected card counts as nothing due.
       if(card==null) return false;
        return CarouselManager.getInstance().isDuePending(card);
    }
}
