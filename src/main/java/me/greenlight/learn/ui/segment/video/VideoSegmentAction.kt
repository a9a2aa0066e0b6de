/*
 * Closed set of actions: signal-only events are singleton objects, and only player failures carry
 * a payload.
 */
package me.greenlight.learn.ui.segment.video

sealed class VideoSegmentAction {
    object ScreenOpened: VideoSegmentAction()
    object PlayerIsReady: VideoSegmentAction()
    object VideoViewedEntirely: VideoSegmentAction()
    object WatchAgainClicked: VideoSegmentAction()

    /**
     * Equality follows the wrapped cause, as a data class.
     */
    data class PlayerErrorOccurred(val cause: Throwable): VideoSegmentAction()

    object ErrorRefreshClicked: VideoSegmentAction()
}
