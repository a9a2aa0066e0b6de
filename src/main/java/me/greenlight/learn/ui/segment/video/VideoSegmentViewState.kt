/*
 * Models the video screen's states as a sealed hierarchy. Video states always carry a non-null
 * url, while Error.General may have none, and requireUrl checks this when the url is read.
 */
package me.greenlight.learn.ui.segment.video

public sealed class VideoSegmentViewState {

  public abstract val url: String?

  public abstract val areControlsVisible: Boolean

  public sealed class Video : VideoSegmentViewState() {
    /**
     * Narrows url to non-null, so every Video subtype must have one.
     */
    public abstract override val url: String

    public abstract override val areControlsVisible: Boolean

    public data class Initializing(
      override val url: String,
      override val areControlsVisible: Boolean
    ) : Video()

    public data class Ended(override val url: String, override val areControlsVisible: Boolean) :
      Video()

    public data class Restarted(override val url: String, override val areControlsVisible: Boolean) :
      Video()

    public data class Playing(override val url: String, override val areControlsVisible: Boolean) :
      Video()
  }

  public sealed class Error : VideoSegmentViewState() {
    public data class General(
      override val url: String?,
      override val areControlsVisible: Boolean
    ) : Error()
  }

  /**
   * Throws IllegalStateException with this message when url is null. The view model's Video
   * reducers rely on this check.
   */
  public fun requireUrl(): String {
    return checkNotNull(url) { "Video Url is required but the value is null" }
  }
}
