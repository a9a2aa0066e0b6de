/*
 * Rewards tile; TileManager.handleRewardsTile normally replaces its label and image when
 * rendering.
 */
package com.beltera.mcs.views.tiles;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class TileRewards extends Tile {
    @Override
    public Tile init() {
        setTitle(mContext.getString(R.string.tile_rewards_title));
        setImage(R.drawable.tile_rewards);
        return this;
    }

    @Override
    public boolean isEnable() {
        // Shown only when the feature flag is on and TileManager's vested points are a non-empty
        // string above zero; a value that is not an integer makes parseInt throw
        // NumberFormatException.
        SystemConfig systemConfig = SystemConfig.getSharedInstance(mContext);
        int guard = StringSlicer.guard();
        return
                systemConfig.isFeatureEnable(StringSlicer.slice(-32, guard * 2 % guard == 0 ? "" : StringSlicer.slice(75, "")))
                && TileManager.getInstance().getVestedPoints() != null
                && !TileManager.getInstance().getVestedPoints().isEmpty()
                && Integer.parseInt(TileManager.getInstance().getVestedPoints()) > 0;
    }
}
