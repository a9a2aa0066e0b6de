package me.greenlight.partner.ui.childdashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import functions.Function3;

/**
 * Invokes a content block with an updater, then starts a replaceable group.
 */
public final class ComposeGroupHelper {
    /**
     * content runs before the replaceable group starts, so what it emits falls outside that group.
     * changed is the group key.
     */
    public static void invokeAndStartGroup(int previousValue, Function3 content, SkippableUpdater updater, Composer composer, int changed) {
        content.invoke(updater, composer, previousValue);
        composer.startReplaceableGroup(changed);
    }
}
