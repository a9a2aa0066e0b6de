package me.greenlight.partner.ui.childdashboard;

import androidx.compose.runtime.Composer;

import functions.Function2;

/**
 * Stores a remembered value on the composer, then applies a block to it.
 */
public final class ComposeStateUpdater {
    /**
     * Order matters: previousValue is remembered first, and only then is content applied with
     * changed.
     */
    public static void applyUpdate(int previousValue, Composer composer, int changed, Function2 content) {
      composer.updateRememberedValue(previousValue);
      composer.apply(changed, content);
    }
}
