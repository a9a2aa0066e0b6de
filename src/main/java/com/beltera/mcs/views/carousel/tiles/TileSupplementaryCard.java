/*
 * Supplementary-card tile that is always disabled; a click only logs its name.
 */
package com.beltera.mcs.views.carousel.tiles;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class TileSupplementaryCard extends CarouselTiles{
    @Override
    public CarouselTiles init() {
        // init sets nothing, so title and subtitle stay empty and image stays 0 from the base
        // class.
        return this;
    }

    @Override
    public void onTileClick(int position) {
        int tagKey = StringDecoder.regionMatches();
        CarouselTiles.logger.debug(StringDecoder.regionMatches(tagKey * 3 % tagKey == 0
                ? "" : StringSlicer.substring(107, ""), 6), name);
    }

    @Override
    public boolean isEnable() {
        return false;
    }
}
