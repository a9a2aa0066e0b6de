/*
 * Drives the video segment screen by turning user and player actions into new view states, side
 * effects, error messages and analytics events. The initial state comes from the saved-state
 * arguments. The Factory builds the model around that handle, and handleUserAction then maps each
 * action against the current state. The reducers carry the current url and controls flag into the
 * next Video state.
 */
package me.greenlight.learn.ui.segment.video

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import me.greenlight.learn.R
import me.greenlight.learn.ui.model.EndSegmentData
import me.greenlight.learn.util.constants.LearnEvents
import me.greenlight.learn.util.constants.LearnEventsProperties
import me.greenlight.learn.util.constants.LearnEventsValues
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.foundation.Analytics

/**
 * The controls flag in every state comes from the profile type argument, and the action handlers
 * only carry it forward.
 */
public class VideoSegmentViewModel(
  schedulersProvider: SchedulersProvider,
  savedStateHandle: SavedStateHandle,
  private val analytics: Analytics
) : MVIViewModel<VideoSegmentAction, VideoSegmentViewState, VideoSegmentSideEffect>(
  initialState = createInitialState(savedStateHandle),
  schedulersProvider = schedulersProvider
) {

  /**
   * Passes the SavedStateHandle from AbstractSavedStateViewModelFactory into the model, so the url
   * and profile arguments given as defaultArgs reach createInitialState.
   */
  public class Factory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
    private val schedulersProvider: SchedulersProvider,
    private val analytics: Analytics
  ) : AbstractSavedStateViewModelFactory(
    owner,
    defaultArgs
  ) {
    override fun <T : ViewModel> create(
      key: String,
      modelClass: Class<T>,
      handle: SavedStateHandle
    ): T {
      // The cast is unchecked, so a VideoSegmentViewModel is returned whatever modelClass is
      // requested.
      @Suppress("UNCHECKED_CAST")
      return VideoSegmentViewModel(
        schedulersProvider,
        handle,
        analytics
      ) as T
    }
  }

  public interface VideoSegmentVideModelAssistedFactory {
    public fun create(
      owner: SavedStateRegistryOwner,
      args: Bundle?
    ): VideoSegmentViewModel.Factory
  }

  override fun handleUserAction(
    action: VideoSegmentAction,
    currentState: VideoSegmentViewState
  ) {
    // Each reducer rebuilds the state with the same url and controls flag. requireUrl throws if
    // the url is null, for example when the state is still Error.General(null, ...).
    val playingReducer: VideoSegmentViewState.() -> VideoSegmentViewState = {
      VideoSegmentViewState.Video.Playing(requireUrl(), areControlsVisible)
    }
    val endedReducer: VideoSegmentViewState.() -> VideoSegmentViewState = {
      VideoSegmentViewState.Video.Ended(requireUrl(), areControlsVisible)
    }
    val restartedReducer: VideoSegmentViewState.() -> VideoSegmentViewState = {
      VideoSegmentViewState.Video.Restarted(requireUrl(), areControlsVisible)
    }

    when (action) {
      VideoSegmentAction.PlayerIsReady -> updateState { playingReducer() }
      VideoSegmentAction.VideoViewedEntirely -> {
        updateState { endedReducer() }
        // Auto-continue is always enabled when the video plays to its end.
        emitSideEffect(VideoSegmentSideEffect.NotifyVideoSegmentFinished(EndSegmentData(isAutoContinueEnabled = true)))
      }
      VideoSegmentAction.WatchAgainClicked -> {
        updateState { restartedReducer() }
        emitSideEffect(VideoSegmentSideEffect.NotifyVideoReplayed)
      }
      VideoSegmentAction.ErrorRefreshClicked -> {
        when {
          // isNullOrEmpty catches both a missing url and an empty one. In that case the state
          // stays unchanged, and only the error and a failure event are emitted.
          currentState.url.isNullOrEmpty() -> {
            emitError(
              GenericError(
                R.string.learn_video_segment_no_url_provided_error
              )
            )
            analytics.logEvent(
              LearnEvents.VIDEO_LOADING_FAILED.event,
              mapOf(LearnEventsProperties.ERROR_MESSAGE.value to LearnEventsValues.NO_VIDEO_URL_PROVIDED.value)
            )
          }
          else -> {
            // Going back to Initializing lets the player load the same url again. The !! holds
            // because the branch above already excludes null.
            updateState {
              VideoSegmentViewState.Video.Initializing(
                currentState.url!!,
                currentState.areControlsVisible
              )
            }
            analytics.logEvent(LearnEvents.VIDEO_RETRY_TAPPED.event)
          }
        }
      }
      VideoSegmentAction.ScreenOpened -> Unit
      is VideoSegmentAction.PlayerErrorOccurred -> {
        when {
          currentState.url.isNullOrEmpty() -> {
            emitError(
              GenericError(
                R.string.learn_video_segment_generic_player_error
              )
            )
            analytics.logEvent(
              LearnEvents.VIDEO_LOADING_FAILED.event,
              mapOf(LearnEventsProperties.ERROR_MESSAGE.value to LearnEventsValues.NO_VIDEO_URL_PROVIDED.value)
            )
          }
          else -> {
            updateState {
              VideoSegmentViewState.Error.General(
                currentState.url,
                it.areControlsVisible
              )
            }
            // The whole stack trace of the player's cause is logged as the error message.
            analytics.logEvent(
              LearnEvents.VIDEO_LOADING_FAILED.event,
              mapOf(LearnEventsProperties.ERROR_MESSAGE.value to action.cause.stackTraceToString())
            )
          }
        }
      }
    }
  }

  public companion object {
    public const val ARG_VIDEO_SEGMENT_URL: String = "ARG_VIDEO_SEGMENT_URL"
    public const val ARG_PROFILE_TYPE: String = "ARG_PROFILE_TYPE"

    /**
     * For example, url "u" with profile "paid" gives Video.Initializing("u", true). Any other or
     * missing profile gives false. A missing url gives Error.General(null, isPaid).
     */
    private fun createInitialState(savedStateHandle: SavedStateHandle) =
      savedStateHandle.get<String>(ARG_VIDEO_SEGMENT_URL).let { url ->
        val isPaid = savedStateHandle.get<String>(ARG_PROFILE_TYPE) == "paid"
        when (url) {
          null -> VideoSegmentViewState.Error.General(null, isPaid)
          else -> VideoSegmentViewState.Video.Initializing(url, isPaid)
        }
      }
  }
}
