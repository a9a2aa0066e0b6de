package me.greenlight.partner.theming;

import androidx.compose.ui.graphics.Color;

/**
 * Combines the hash of a packed color value with a seed and a multiplier.
 */
public final class ColorHashing {

    public static int combineHash(long color, int seed, int multiplier) {
        // Int arithmetic wraps on overflow. For example, hash 10, seed 3 and multiplier 31 give
        // 403.
        return (Color.hashCode_impl(color) + seed) * multiplier;
    }

}
