/*
 * Builds a tile with the digital-card title and image, and decides whether the tile is enabled.
 * The tile is enabled only when three checks pass in order: a feature flag in SystemConfig, a
 * feature flag in CardSupportedConfig, and an operational status of 1 on the card that TileManager
 * is currently rendering. If any check fails, isEnable returns false.
 */
package com.beltera.mcs.views.tiles;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class TileViewDigitalCard extends Tile {
    @Override
    public Tile init() {
        // Sets the title and image from resources, then returns this so calls can be chained on a
        // new tile.
        setTitle(mContext.getString(R.string.tile_view_digital_card_title));
        setImage(R.drawable.tile_view_digital_card);

        return this;
    }

    @Override
    public boolean isEnable() {
        SystemConfig systemConfig = SystemConfig.getSharedInstance(mContext);
        int seed = StringSlicer.seed();
        if (systemConfig.isFeatureEnable(StringSlicer.decode(6, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 36)))) {
            // The card config is read only after the system-wide flag is on, so a disabled system
            // flag skips the card lookup entirely.
            CardSupportedConfig cardSupportedConfig = CardSupportedConfig.getSharedInstance(mContext);
            int cardSeed = StringSlicer.seed();
            if (cardSupportedConfig.isFeatureEnable(StringSlicer.decode(9, cardSeed * 3 % cardSeed != 0 ? StringSlicer.decode(110, "") : ""))) {
                // The tile is shown only for a card whose operational status is 1
                int operationalStatus = TileManager.getInstance().getCurrentRenderingCard().getOperationalStatus();
                if (operationalStatus == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
