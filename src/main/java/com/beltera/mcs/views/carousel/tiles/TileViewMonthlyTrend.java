/*
 * Monthly-trend tile that is always disabled. init sets only the google pay image, and a click
 * only logs the tile name.
 */
package com.beltera.mcs.views.carousel.tiles;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class TileViewMonthlyTrend extends CarouselTiles{

    @Override
    public CarouselTiles init() {
        // Title and subtitle are never set, so they keep the base class's empty defaults.
        setImage(R.drawable.tile_google_pay);
        return this;
    }

    @Override
    public void onTileClick(int position) {
        int tagKey = StringSlicer.substring();
        CarouselTiles.logger.debug(StringSlicer.substring(3355,
                tagKey * 5 % tagKey == 0 ? "" : StringDecoder.regionMatches("", 124)), name);
    }

    @Override
    public boolean isEnable() {

        return false;
    }
}
