/*
 * Binds the views of the video controls layout to typed fields. bind looks up eight views by id
 * under a root view. It returns a binding that holds all of them, or throws an exception that
 * names the first id it could not find. inflate adds the layout's views to a parent that must not
 * be null and then binds that parent, so the parent becomes the root. Every field is final and set
 * once in the private constructor, so a binding never changes after it is built.
 */
package me.greenlight.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.videoplayer.R;

public final class FinlitVideoControlsBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate this is the parent, not a view
   * taken from the layout.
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

  private FinlitVideoControlsBinding(View rootView, View exoControlsBackground,
      TextView exoDuration, TextView exoFfwdWithAmount, ImageButton exoPlayPause,
      TextView exoPosition, View exoProgressPlaceholder, TextView exoRewWithAmount,
      ImageButton exoSubtitle) {
    this.rootView = rootView;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoFfwdWithAmount = exoFfwdWithAmount;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRewWithAmount = exoRewWithAmount;
    this.exoSubtitle = exoSubtitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks the ids up in a fixed order and stops at the first miss, so a root lacking several views
   * reports only the earliest one in this order. No view is optional: any null lookup ends in an
   * exception, not a partial binding.
   */
  public static FinlitVideoControlsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      View exoControlsBackground;
      // id is assigned before each lookup so that, after a break, it still holds the id whose view
      // was not found.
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

      // Reached only when all eight lookups returned a view.
      return new FinlitVideoControlsBinding(rootView, exoControlsBackground, exoDuration,
          exoFfwdWithAmount, exoPlayPause, exoPosition, exoProgressPlaceholder, exoRewWithAmount,
          exoSubtitle);
    }
    // For example, if exo_duration is absent, id still equals R.id.exo_duration, and the message
    // ends with that full resource name in package:type/entry form, ending in id/exo_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FinlitVideoControlsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Null is rejected up front because the views are attached to parent and parent is then the
    // root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the new views to parent and its return value is dropped, so the
    // lookups run under parent and would also match views with the same ids that parent already
    // held.
    inflater.inflate(R.layout.finlit_video_controls, parent);
    return bind(parent);
  }
}
