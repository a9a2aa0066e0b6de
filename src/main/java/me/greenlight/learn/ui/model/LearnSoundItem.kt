/*
 * Pairs an audio id and playback flags with a replaceable, nullable MediaPlayer.
 */
package me.greenlight.learn.ui.model

import android.media.MediaPlayer

data class LearnSoundItem(
    val audioId: Int,
    val saveAfterPause: Boolean,
    val keepPlaying: Boolean,
    var mediaPlayer: MediaPlayer?
)
