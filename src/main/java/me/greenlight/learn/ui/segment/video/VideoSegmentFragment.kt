/*
 * Plays one video segment through ExoPlayer in an MVI loop. Button clicks and player callbacks are
 * sent to the view model as actions, and render switches the loading, error and watch-again
 * overlays for each view state it gets back. Rendering an Initializing state releases any earlier
 * player and builds a new one through playerBuilder, using seek increments read from the
 * arguments; later states drive that same player. Side effects are passed on to an optional
 * Listener. onViewCreated must inject, then create the view model, before calling super,
 * dispatching ScreenOpened and wiring the buttons.
 */
package me.greenlight.learn.ui.segment.video

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.greenlight.learn.LearnSDK
import me.greenlight.learn.R
import me.greenlight.learn.databinding.FragmentVideoSegmentBinding
import me.greenlight.learn.ui.model.EndSegmentData
import me.greenlight.learn.ui.segment.video.VideoSegmentAction.ErrorRefreshClicked
import me.greenlight.learn.ui.segment.video.VideoSegmentAction.PlayerErrorOccurred
import me.greenlight.learn.ui.segment.video.VideoSegmentAction.PlayerIsReady
import me.greenlight.learn.ui.segment.video.VideoSegmentAction.ScreenOpened
import me.greenlight.learn.ui.segment.video.VideoSegmentAction.VideoViewedEntirely
import me.greenlight.learn.ui.segment.video.VideoSegmentAction.WatchAgainClicked
import me.greenlight.learn.ui.segment.video.VideoSegmentSideEffect.NotifyVideoSegmentFinished
import me.greenlight.learn.ui.segment.video.VideoSegmentViewState.Error.General
import me.greenlight.learn.ui.segment.video.VideoSegmentViewState.Video.Ended
import me.greenlight.learn.ui.segment.video.VideoSegmentViewState.Video.Initializing
import me.greenlight.learn.ui.segment.video.VideoSegmentViewState.Video.Playing
import me.greenlight.learn.ui.segment.video.VideoSegmentViewState.Video.Restarted
import me.greenlight.platform.arch.MVIFragment

class VideoSegmentFragment :
    MVIFragment<FragmentVideoSegmentBinding, VideoSegmentAction, VideoSegmentViewState, VideoSegmentSideEffect>() {

    companion object {
        /**
         * Fallbacks the two increment getters return when the argument is missing or not positive.
         */
        private const val DEFAULT_REWIND_INCREMENT_MS = 10000L
        private const val DEFAULT_FAST_FORWARD_INCREMENT_MS = 10000L

        @VisibleForTesting
        internal const val ARG_REWIND_INCREMENT_MS = "ARG_REWIND_INCREMENT_MS"

        @VisibleForTesting
        internal const val ARG_FAST_FORWARD_INCREMENT_MS = "ARG_FAST_FORWARD_INCREMENT_MS"

        /**
         * The URL and profile type are stored under literal keys; this bundle is later handed
         * unchanged to the view model factory. Both increments default to 10 seconds, which is
         * 10000 ms, the same as the companion fallbacks.
         */
        fun newInstance(
            videoUrl: String,
            rewindIncrementMs: Long = TimeUnit.SECONDS.toMillis(10),
            fastForwardIncrementMs: Long = TimeUnit.SECONDS.toMillis(10),
            profileType: String = "paid",
        ): VideoSegmentFragment {
            return VideoSegmentFragment().apply {
                arguments = bundleOf(
                    "ARG_VIDEO_SEGMENT_URL" to videoUrl,
                    "ARG_PROFILE_TYPE" to profileType,
                    ARG_REWIND_INCREMENT_MS to rewindIncrementMs,
                    ARG_FAST_FORWARD_INCREMENT_MS to fastForwardIncrementMs
                )
            }
        }
    }

    @VisibleForTesting
    internal var injector: () -> Unit = { LearnSDK.daggerComponent.inject(this) }

    @Inject
    lateinit var assistedFactory: VideoSegmentViewModel.VideoSegmentVideModelAssistedFactory

    override lateinit var viewModel: VideoSegmentViewModel

    @VisibleForTesting
    internal lateinit var exoplayer: ExoPlayer

    /**
     * Set by the host; while it is null, side effects are dropped.
     */
    internal var listener: Listener? = null

    @VisibleForTesting
    internal var playerBuilder: (Context) -> ExoPlayer = {
        ExoPlayer.Builder(it)
            .setSeekBackIncrementMs(getRewindIncrementMs())
            .setSeekForwardIncrementMs(getFastForwardIncrementMs())
            .build()
    }

    /**
     * Only one media item is ever set, so next and previous are hidden. subtitleView can be null,
     * hence the safe call, and subtitles are pinned to 18sp.
     */
    private fun configurePlayerView(styledPlayerView: StyledPlayerView) {
        styledPlayerView.apply {
            setShowNextButton(false)
            setShowPreviousButton(false)
            subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
    }

    private fun configureUi() {
        // Only the no-skipping view gets this setup; the controls-visible view keeps its layout
        // defaults.
        configurePlayerView(binding.learnVideoSegmentPlayerViewNoSkipping)

        binding.learnVideoSegmentWatchAgainControl.learnVideoSegmentWatchAgain.setOnClickListener {
            viewModel.dispatch(WatchAgainClicked)
        }

        binding.learnVideoSegmentErrorControl.learnVideoSegmentRefresh.setOnClickListener {
            viewModel.dispatch(ErrorRefreshClicked)
        }
    }

    private fun createExoPlayerInstance(): ExoPlayer {

        // The listener turns player events into actions. Errors become PlayerErrorOccurred, READY
        // becomes PlayerIsReady and ENDED becomes VideoViewedEntirely. BUFFERING and IDLE dispatch
        // nothing.
        return playerBuilder(requireContext()).apply {
            addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    viewModel.dispatch(PlayerErrorOccurred(error))
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        // READY can fire again after a seek or rebuffer, so PlayerIsReady may
                        // reach the view model more than once per video.
                        Player.STATE_READY -> viewModel.dispatch(PlayerIsReady)
                        Player.STATE_ENDED -> viewModel.dispatch(VideoViewedEntirely)
                    }
                }
            })
        }
    }

    private fun getFastForwardIncrementMs(): Long {
        // Bundle.getLong returns 0 for a missing key, so a missing, zero or negative value all
        // fall back. For example, -5 gives 10000.
        return arguments
            ?.getLong(ARG_FAST_FORWARD_INCREMENT_MS)
            ?.takeIf { it > 0 }
            ?: DEFAULT_FAST_FORWARD_INCREMENT_MS
    }

    private fun getRewindIncrementMs(): Long {
        // Same fallback rule as the fast-forward getter: a value of 0 or less yields 10000.
        return arguments
            ?.getLong(ARG_REWIND_INCREMENT_MS)
            ?.takeIf { it > 0 }
            ?: DEFAULT_REWIND_INCREMENT_MS
    }

    override fun handleSideEffect(sideEffect: VideoSegmentSideEffect) {
        when (sideEffect) {
            is NotifyVideoSegmentFinished -> {
                // getString needs the fragment to be attached; the continue label is resolved here
                // so the host gets ready-to-show text.
                listener?.onVideoSegmentWatched(
                    sideEffect.endSegmentData,
                    getString(R.string.learn_video_segment_continue)
                )
            }
            VideoSegmentSideEffect.NotifyVideoReplayed -> {
                listener?.onVideoReplay()
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVideoSegmentBinding {
        // Builds from the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach to the container.
        return FragmentVideoSegmentBinding.inflate(layoutInflater, container, false)
    }

    override fun render(viewState: VideoSegmentViewState) {
        with(binding) {
            // The controls flag picks one of two player views. The other view is removed from
            // root, and the indexOfChild check makes that removal happen at most once.
            val playerView = if (viewState.areControlsVisible) {
                if (root.indexOfChild(learnVideoSegmentPlayerViewNoSkipping) != -1) {
                    // Remove the player view that is not used
                    root.removeView(learnVideoSegmentPlayerViewNoSkipping)
                }

                learnVideoSegmentPlayerView
            } else {
                if (root.indexOfChild(learnVideoSegmentPlayerView) != -1) {
                    // Remove the player view that is not used
                    root.removeView(learnVideoSegmentPlayerView)
                }

                learnVideoSegmentPlayerViewNoSkipping
            }
            // Whichever view was picked is made visible on every render, whatever the state.
            playerView.visibility = View.VISIBLE

            when (viewState) {
                is Initializing -> {
                    learnVideoSegmentLoading.visibility = View.VISIBLE
                    playerView.useController = false
                    with(learnVideoSegmentErrorControl) {
                        root.visibility = View.GONE
                    }

                    with(learnVideoSegmentWatchAgainControl) {
                        root.visibility = View.GONE
                    }

                    // Frees the previous player and unbinds it from the view before a replacement
                    // is built, so a refresh never leaves two players alive.
                    if (::exoplayer.isInitialized) {
                        exoplayer.release()
                        playerView.player = null
                    }

                    // A fresh player is built each time. prepare only loads the media, and
                    // playback starts when a Playing state calls play().
                    exoplayer = createExoPlayerInstance()
                    playerView.player = exoplayer

                    exoplayer.apply {
                        setMediaItem(MediaItem.fromUri(viewState.url))
                        prepare()
                    }
                }
                is Playing -> {
                    learnVideoSegmentLoading.visibility = View.GONE
                    playerView.useController = true
                    with(learnVideoSegmentErrorControl) {
                        root.visibility = View.GONE
                    }
                    with(learnVideoSegmentWatchAgainControl) {
                        root.visibility = View.GONE
                    }

                    // If Playing is rendered before any player exists, the problem goes back to
                    // the view model as an error action instead of throwing.
                    if (::exoplayer.isInitialized) {
                        exoplayer.play()
                    } else {
                        viewModel.dispatch(
                            PlayerErrorOccurred(
                                Throwable("Video Player not initialized")
                            )
                        )
                    }
                }
                is Ended -> {
                    learnVideoSegmentLoading.visibility = View.GONE
                    // The controller is shown while useController may still be true, then disabled
                    // so the watch-again overlay takes over.
                    playerView.showController()
                    with(learnVideoSegmentErrorControl) {
                        root.visibility = View.GONE
                    }
                    playerView.useController = false
                    with(learnVideoSegmentWatchAgainControl) {
                        root.visibility = View.VISIBLE
                    }
                }
                is Restarted -> {
                    learnVideoSegmentLoading.visibility = View.GONE
                    playerView.useController = true
                    with(learnVideoSegmentErrorControl) {
                        root.visibility = View.GONE
                    }
                    with(learnVideoSegmentWatchAgainControl) {
                        root.visibility = View.GONE
                    }
                    // Rewinds to position 0; playWhenReady resumes playback once buffered. This
                    // uses the player built by an earlier Initializing state.
                    exoplayer.seekTo(0)
                    exoplayer.playWhenReady = true
                }
                is General -> {
                    learnVideoSegmentLoading.visibility = View.GONE
                    // Same controller handling as Ended, but the error overlay with its refresh
                    // button is shown instead.
                    playerView.showController()
                    playerView.useController = false
                    with(learnVideoSegmentWatchAgainControl) {
                        root.visibility = View.GONE
                    }
                    with(learnVideoSegmentErrorControl) {
                        root.visibility = View.VISIBLE
                    }
                }
                else -> {}
            }
        }
    }

    override fun handleError(error: Throwable) {
        when (error) {
            is GenericError -> {
                // GenericError brings its own message resource; any other throwable gets the
                // generic segment message.
                Toast.makeText(requireContext(), error.messageResId, Toast.LENGTH_LONG).show()
            }
            else -> {
                Toast.makeText(
                    context,
                    R.string.learn_video_segment_generic_error_message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onDestroyView() {
        // Releases the player when the view goes away; the field stays assigned afterwards.
        if (::exoplayer.isInitialized) {
            exoplayer.release()
        }
        // Only the controls-visible view is unbound here.
        binding.learnVideoSegmentPlayerView.player = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // isPlaying is false while paused or buffering, so pause is only called during active
        // playback.
        if (::exoplayer.isInitialized && exoplayer.isPlaying) {
            exoplayer.pause()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        injector.invoke()

        // The factory gets this fragment and the raw arguments bundle, which can be null.
        viewModel = ViewModelProvider(
            this,
            assistedFactory.create(
                this,
                arguments
            )
        )[VideoSegmentViewModel::class.java]

        // viewModel is assigned before super.onViewCreated, so it is already set if the base class
        // uses it.
        super.onViewCreated(view, savedInstanceState)
        // ScreenOpened is sent before the click listeners are attached.
        viewModel.dispatch(ScreenOpened)
        configureUi()
    }

    /**
     * Callbacks for the host. onVideoSegmentWatched carries the end data with the resolved
     * continue label, and onVideoReplay fires on a replay side effect.
     */
    interface Listener {
        fun onVideoSegmentWatched(endSegmentData: EndSegmentData, continueText: String)
        fun onVideoReplay()
    }
}
