/*
 * Monthly-limit tile that is never enabled. It sets empty texts with the google pay drawable, and
 * a click only logs the tile name.
 */
package com.beltera.mcs.views.carousel.tiles;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class TileSetMonthlyLimit extends CarouselTiles{
    @Override
    public CarouselTiles init() {
        setImage(R.drawable.tile_google_pay);
     setTitle("");
        setSubTitle("");
        return this;
    }

    @Override
    public void onTileClick(int position) {
        int tagKey = StringSlicer.substring();
        CarouselTiles.logger.debug(StringSlicer.substring(183,
                tagKey * 3 % tagKey != 0 ? StringDecoder.regionMatches("", 27) : ""), name);
    }

    @Override
    public boolean isEnable() {
        // Always false, so the tile is reported as disabled whatever the card state.
        return false;
    }
}
