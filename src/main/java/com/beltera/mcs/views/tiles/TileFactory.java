/*
 * Creates Tile instances from class names for TileManager.
 */
package com.beltera.mcs.views.tiles;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class TileFactory {

    private static TileFactory instance;

    protected MCSLogger logger = new MCSLogger();

    private TileFactory() {

    }

    public static TileFactory getInstance() {
        if (instance == null) {
            instance = new TileFactory();
        }
        return instance;
    }

    /**
     * Loads the class by reflection and uses its no-argument constructor, then runs initTile
     * before init so that init sees the Context. Any failure (an unknown name, a class that is not
     * a Tile, or a constructor or init that throws) is caught and returns null, which
     * addTilesByPriority skips.
     */
    public Tile getTile(Context context, String className) {
        try {
            // The tile class is resolved reflectively from a decoded prefix plus the given name
            int guard = StringDecoder.guard();
            Tile theClass = (Tile) Class.forName(StringDecoder.decode(guard * 5 % guard == 0 ? "" : StringSlicer.slice(53, ""), 5) + className).newInstance();
            theClass.initTile(context);
            theClass.init();
            return theClass;
        } catch (Exception e) {
            return null;
        }
    }
}
