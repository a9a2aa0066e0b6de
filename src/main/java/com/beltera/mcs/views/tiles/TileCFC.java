/*
 * Tile that uses the tile_cfc title and drawable, and is enabled only when two feature flags are
 * both on.
 */
package com.beltera.mcs.views.tiles;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class TileCFC extends Tile {
    @Override
    public Tile init() {
        // Needs mContext, so initTile must already have run.
        setTitle(mContext.getString(R.string.tile_cfc_title));
        setImage(R.drawable.tile_cfc);
        return this;
    }

    @Override
    public boolean isEnable() {
        // The SystemConfig flag is checked first, and CardSupportedConfig is consulted only when
        // that flag is on; otherwise the result is false.
        SystemConfig systemConfig = SystemConfig.getSharedInstance(mContext);
        int guard = StringSlicer.guard();
        if (systemConfig.isFeatureEnable(StringSlicer.slice(4, guard * 5 % guard != 0 ? StringDecoder.decode("", 121) : ""))) {
            final CardSupportedConfig instance = CardSupportedConfig.getSharedInstance(mContext);
            int guard1 = StringSlicer.guard();
            return instance.isFeatureEnable(StringSlicer.slice(2091, guard1 * 2 % guard1 != 0 ? StringSlicer.slice(74, "") : ""));
        }
        return false;
    }
}
