/*
 * Plays Android MediaPlayer sounds from resource ids and tracks them in two maps: one-shot clips
 * keyed by audio session id, which release themselves on completion, and background tracks keyed
 * by resource id, one of which is held as current. Playback calls can add fades: a fade-in starts
 * at zero volume and steps up on a background coroutine, and a fade-out polls the position until
 * the remaining time fits the fade. pause, resume and tearDown act on the maps, and tearDown
 * stops, releases and forgets every player in both.
 */
package me.greenlight.learn

import android.content.Context
import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import me.greenlight.learn.ui.model.LearnSoundItem
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object LearnSoundManager {
    /**
     * Keyed by audioSessionId rather than resource id, so the same clip can overlap itself; each
     * entry is removed by its own completion listener.
     */
    private val mediaOnePlayReproductions = HashMap<Int, LearnSoundItem>()
    private val mediaBackgroundReproductions = HashMap<Int, LearnSoundItem>()
    /**
     * Set by playBackgroundResource and used to decide whether the next call reuses the registered
     * player or stops this one first.
     */
    private var currentBackground: LearnSoundItem? = null

    fun tearDown() {
        mediaBackgroundReproductions.values.forEach {
            it.mediaPlayer?.stop()
            it.mediaPlayer?.release()
            it.mediaPlayer = null
        }
        mediaBackgroundReproductions.clear()

        mediaOnePlayReproductions.values.forEach {
            it.mediaPlayer?.stop()
            it.mediaPlayer?.release()
            it.mediaPlayer = null
        }
        mediaOnePlayReproductions.clear()
    }

    internal fun playOneTimeAudio(
        context: Context,
        resourceId: Int,
        fadeInSeconds: Long = 0,
        fadeOutSeconds: Long = 0,
    ) {
        // create returns an already prepared player, which is why start can be called without a
        // prepare step.
        val mediaPlayer = MediaPlayer.create(context, resourceId)
        mediaOnePlayReproductions[mediaPlayer.audioSessionId] = LearnSoundItem(
            audioId = mediaPlayer.audioSessionId,
            saveAfterPause = true,
            keepPlaying = false,
            mediaPlayer = mediaPlayer
        )
        // Looks the item up by this player's session id, so finishing one clip removes only its
        // own entry.
        mediaPlayer.setOnCompletionListener {
            mediaOnePlayReproductions[mediaPlayer.audioSessionId]?.let {
                it.mediaPlayer?.stop()
                it.mediaPlayer?.release()
                it.mediaPlayer = null
                mediaOnePlayReproductions.remove(it.audioId)
            }
        }

        // The fade-in sets volume to zero here, before start, so the clip does not begin at full
        // volume.
        setToFadeIn(mediaPlayer, fadeInSeconds)
        setToFadeOut(mediaPlayer, fadeOutSeconds)

        mediaPlayer.start()
    }

    internal fun playBackgroundResource(
        context: Context,
        resourceId: Int,
        saveAfterPause: Boolean,
        keepPlaying: Boolean = false,
        fadeInSeconds: Long = 0,
        fadeOutSeconds: Long = 0,
    ): LearnSoundItem? {
        // The player is reused only when the resource is both registered and current; otherwise
        // the current track is stopped and released first, so switching from one resource to
        // another ends the earlier one.
        val backgroundSound: LearnSoundItem? = if (mediaBackgroundReproductions.containsKey(resourceId) && currentBackground?.audioId == resourceId) {
            mediaBackgroundReproductions[resourceId]
        } else {
            currentBackground?.let { stopBackgroundResource(it.audioId) }
            LearnSoundItem(
                audioId = resourceId,
                saveAfterPause = saveAfterPause,
                keepPlaying = keepPlaying,
                mediaPlayer = MediaPlayer.create(context, resourceId)
            ).also {
                it.mediaPlayer?.isLooping = keepPlaying
                mediaBackgroundReproductions[resourceId] = it
            }
        }

        // A current track that is already playing is left alone with its running fades; a paused
        // reused track restarts and gets fresh fades.
        if (backgroundSound?.mediaPlayer?.isPlaying != true) {
            backgroundSound?.mediaPlayer?.let { setToFadeIn(it, fadeInSeconds) }
            // Looping tracks get no fade-out, since a looping player is not meant to end after one
            // pass.
            if (!keepPlaying) {
                backgroundSound?.mediaPlayer?.let { setToFadeOut(it, fadeOutSeconds) }
            }
            backgroundSound?.mediaPlayer?.start()
        }
        currentBackground = backgroundSound
        return backgroundSound
    }

    internal fun pauseBackgroundResource(resourceId: Int) {
        mediaBackgroundReproductions[resourceId]?.mediaPlayer?.pause()
    }

    internal fun resumeBackgroundResource(resourceId: Int) {
        mediaBackgroundReproductions[resourceId]?.mediaPlayer?.start()
    }

    internal fun stopBackgroundResource(resourceId: Int) {
        mediaBackgroundReproductions[resourceId]?.let {
            it.mediaPlayer?.stop()
            it.mediaPlayer?.release()
            it.mediaPlayer = null
            mediaBackgroundReproductions.remove(it.audioId)
        }
    }

    /**
     * Tracks marked saveAfterPause are only paused; all others are released, and the removeIf
     * drops their nulled entries so resume sees only pausable players.
     */
    internal fun pause() {
        mediaBackgroundReproductions.values.forEach {
            if (it.saveAfterPause) {
                it.mediaPlayer?.pause()
            } else {
                it.mediaPlayer?.stop()
                it.mediaPlayer?.release()
                it.mediaPlayer = null
            }
        }

        mediaBackgroundReproductions.entries.removeIf { it.value.mediaPlayer == null }
    }

    /**
     * Only background players are restarted; one-shot clips are untouched by pause and resume.
     */
    internal fun resume() {
        mediaBackgroundReproductions.values.forEach {
            if (it.mediaPlayer?.isPlaying != true) {
                it.mediaPlayer?.start()
            }
        }
    }

    private const val PROGRESS_INTERVAL: Long = 100L
    private const val FADE_INTERVAL: Long = 150L

    /**
     * Zero means no fade.
     */
    private fun setToFadeIn(mediaPlayer: MediaPlayer, fadeInSeconds: Long) {
        if (fadeInSeconds == 0L) {
            return
        }

        mediaPlayer.setVolume(0f, 0f)

        fadeMediaPlayer(mediaPlayer, true, fadeInSeconds)
    }

    private fun setToFadeOut(mediaPlayer: MediaPlayer, fadeSeconds: Long) {
        if (fadeSeconds == 0L) {
            return
        }

        // Returning true stops the polling, so each fade-out starts at most once; with a 30000 ms
        // track and 3 seconds, it starts once the position reaches 27000 ms.
        setProgressListener(mediaPlayer) { mp, progress ->
            val remainingTime = mp.duration - progress

            if (remainingTime <= fadeSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds) {
                fadeMediaPlayer(mp, false, fadeSeconds)
                return@setProgressListener true
            }
            return@setProgressListener false
        }
    }

    private fun fadeMediaPlayer(mediaPlayer: MediaPlayer, fadeIn: Boolean, fadeSeconds: Long) {
        var currentVolume = if (fadeIn) 0f else 1f
        val targetVolume = if (fadeIn) 1f else 0f
        fun conditionToFade() = if (fadeIn) currentVolume >= targetVolume else currentVolume <= targetVolume
        // Step size is one over the number of 150 ms steps, signed toward the target; for 3
        // seconds, 3000 / 150 = 20 steps of 0.05, negative when fading out.
        val deltaVolume = (1f / (fadeSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds / FADE_INTERVAL)) * -(currentVolume - targetVolume)

        // Runs in its own IO scope, not bound to any lifecycle, until the volume reaches or passes
        // the target.
        flow<Unit> {
            while (!conditionToFade()) {
                delay(FADE_INTERVAL)
                currentVolume += deltaVolume
                try {
                    mediaPlayer.setVolume(currentVolume, currentVolume)
                } catch (e: IllegalStateException) {
                    // The MediaPlayer is not in a valid state; keep stepping until the target volume is reached
                }
            }
        }.launchIn(CoroutineScope(Dispatchers.IO))
    }

    /**
     * The closure's latestProgress and cancel are shared by the end check and the loop, and the
     * callback runs only when the position has advanced, so a paused player does not trigger it
     * again.
     */
    private fun setProgressListener(mediaPlayer: MediaPlayer, callback: (mediaPlayer: MediaPlayer, currentPosition: Int) -> Boolean) {
        var latestProgress = 0
        var cancel = false

        // Polling ends when the track reaches its end, the callback has asked to stop, or the
        // player can no longer be queried.
        fun conditionToEnd() = cancel || try {
            mediaPlayer.currentPosition >= mediaPlayer.duration
        } catch (e: IllegalStateException) {
            true
        }

        flow<Unit> {
            while (!conditionToEnd()) {
                delay(PROGRESS_INTERVAL)
                try {
                    if (mediaPlayer.currentPosition > latestProgress) {
                        latestProgress = mediaPlayer.currentPosition
                        cancel = callback(mediaPlayer, latestProgress)
                    }
                } catch (e: IllegalStateException) {
                    // A player that can no longer be queried ends the polling.
                    cancel = true
                }
            }
        }.launchIn(CoroutineScope(Dispatchers.IO))
    }
}
