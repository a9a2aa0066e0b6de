/*
 * Binds the views of the no-skipping video controls layout to typed fields. It checks the same
 * eight views as the full controls binding plus a progress_frame FrameLayout, nine in all. bind
 * fills the fields only if every lookup under the root succeeds, and otherwise throws with the
 * resource name of the first missing id. inflate attaches the layout to a parent that must not be
 * null and binds that parent, so getRoot returns the parent. The fields are final and set once, so
 * a binding is fixed after construction.
 */
package me.greenlight.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.videoplayer.R;

public final class FinlitVideoControlsNoSkippingBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate it is the caller's parent, not a
   * view created by the inflation.
   */
  private final View rootView;

  public final View exoControlsBackground;

  public final TextView exoDuration;

  public final TextView exoFfwdWithAmount;

  public final ImageButton exoPlayPause;

  public final TextView exoPosition;

  public final View exoProgressPlaceholder;

  public final TextView exoRewWithAmount;

  public final ImageButton exoSubtitle;

  /**
   * The only view beyond those in the full controls binding; bind fails if the layout lacks it.
   */
  public final FrameLayout progressFrame;

  private FinlitVideoControlsNoSkippingBinding(View rootView, View exoControlsBackground,
      TextView exoDuration, TextView exoFfwdWithAmount, ImageButton exoPlayPause,
      TextView exoPosition, View exoProgressPlaceholder, TextView exoRewWithAmount,
      ImageButton exoSubtitle, FrameLayout progressFrame) {
    this.rootView = rootView;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoFfwdWithAmount = exoFfwdWithAmount;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRewWithAmount = exoRewWithAmount;
    this.exoSubtitle = exoSubtitle;
    this.progressFrame = progressFrame;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Runs the lookups in a fixed order ending with progress_frame and stops at the first null. The
   * exception therefore names only the earliest missing view, even if later ones are also absent.
   */
  public static FinlitVideoControlsNoSkippingBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      View exoControlsBackground;
      // id is set before each lookup so that it still holds the failing id when the block is left
      // by break.
      id = R.id.exo_controls_background;
      exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      TextView exoDuration;
      id = R.id.exo_duration;
      exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      TextView exoFfwdWithAmount;
      id = R.id.exo_ffwd_with_amount;
      exoFfwdWithAmount = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwdWithAmount == null) {
        break missingId;
      }

      ImageButton exoPlayPause;
      id = R.id.exo_play_pause;
      exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      TextView exoPosition;
      id = R.id.exo_position;
      exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      View exoProgressPlaceholder;
      id = R.id.exo_progress_placeholder;
      exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      TextView exoRewWithAmount;
      id = R.id.exo_rew_with_amount;
      exoRewWithAmount = ViewBindings.findChildViewById(rootView, id);
      if (exoRewWithAmount == null) {
        break missingId;
      }

      ImageButton exoSubtitle;
      id = R.id.exo_subtitle;
      exoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      FrameLayout progressFrame;
      // A root that has all eight shared views but no progress_frame still fails here, with id
      // left at R.id.progress_frame.
      id = R.id.progress_frame;
      progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FinlitVideoControlsNoSkippingBinding(rootView, exoControlsBackground, exoDuration,
          exoFfwdWithAmount, exoPlayPause, exoPosition, exoProgressPlaceholder, exoRewWithAmount,
          exoSubtitle, progressFrame);
    }
    // The local String shares its name with the block label, which Java allows because labels and
    // variables are separate names. For example, a missing exo_subtitle leaves id at
    // R.id.exo_subtitle and the message ends in id/exo_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FinlitVideoControlsNoSkippingBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Null is rejected before inflating because the views are attached to parent and parent
    // becomes the root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent and the inflated result is not kept, so bind searches from
    // parent, and views already under parent with matching ids could be found too.
    inflater.inflate(R.layout.finlit_video_controls_no_skipping, parent);
    return bind(parent);
  }
}
