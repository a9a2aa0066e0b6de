package com.beltera.mcs.views.tiles;

/**
 * The listener a screen sets on the TileManager to hear about its tiles.
 */
public interface OnTileClickListener {

    void onTileClick(Tile tile);
}
