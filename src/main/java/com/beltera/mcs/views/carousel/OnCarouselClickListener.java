package com.beltera.mcs.views.carousel;

import android.view.View;

import com.beltera.mcs.views.carousel.tiles.CarouselTiles;

/**
 * Told when a tile of the carousel is tapped, after the tile has run its own action.
 */
public interface OnCarouselClickListener {

    void onCarouselItemClick(View tileView, CarouselTiles tile, int position);
}
