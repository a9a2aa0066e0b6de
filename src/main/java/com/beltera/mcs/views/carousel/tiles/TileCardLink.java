/*
 * Tile shown when at least one of the user's cards is on. Tapping it opens EducationalActivity
 * while a stored education flag is still true, which is its default. Card state comes from the
 * CarouselManager singleton, and the flag is read from private shared preferences.
 */
package com.beltera.mcs.views.carousel.tiles;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.carousel.CarouselManager;
import com.beltera.mcs.views.carousel.EducationalActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class TileCardLink extends CarouselTiles{

    @Override
    public CarouselTiles init() {
        // Title and subtitle stay empty; only the card-link image is set.
        setTitle("");
        setSubTitle("");
        setImage(R.drawable.tile_cardlink);
        return this;
    }

    @Override
    public void onTileClick(int position) {
    int tagKey = StringDecoder.regionMatches();
    String tag = StringDecoder.regionMatches(tagKey * 2 % tagKey != 0 ? StringDecoder.regionMatches("", 37) : "", 183);
    StringBuilder builder = new StringBuilder();
    int messageKey = StringDecoder.regionMatches();
   CarouselTiles.logger.debug(tag, builder.append(StringDecoder.regionMatches(messageKey * 3 % messageKey == 0 ? ""
           : StringSlicer.substring(48, ""), 4)).append(name).toString());
    // When the flag is false, the click does nothing beyond the log line.
    if(isEducationOn()) {
        Intent intent = new Intent(mContext, EducationalActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, and mContext is only known to be a Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
    }

    @Override
    public boolean isEnable() {
  return isCardOn();
    }

    /**
     * Returns true at the first card that CarouselManager reports as on. A null or empty card list
     * gives false.
     */
    private boolean isCardOn() {
        List<OndotCard> cards = CarouselManager.getInstance().getCards() ;
        if(cards !=null && !cards.isEmpty()) {
            for (OndotCard card : cards) {
                if (CarouselManager.getInstance().isCardOn(card))
                    return true;
            }
        }
      return false;
    }

    public boolean isEducationOn() {
        int prefsKey = StringSlicer.substring();
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(StringSlicer.substring(110,
                prefsKey * 2 % prefsKey != 0 ? StringSlicer.substring(21, "") : ""), Context.MODE_PRIVATE);
        int flagKey = StringSlicer.substring();
        // Because the default is true, the educational screen keeps opening until false has been
        // stored under this key.
        return sharedPreferences.getBoolean(StringSlicer.substring(-66,
                flagKey * 3 % flagKey == 0 ? "" : StringSlicer.substring(77, "")), true);
    }
}
