/*
 * Holds typed references to the views of the fragment_video_segment layout: a loading bar, two
 * StyledPlayerView players, and two nested bindings for the error and watch-again controls. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each required
 * child and throws if one is absent, so every field is non-null once an instance exists. The
 * nested controls are bound by calling their own bind on the child found here, so their lookups
 * run inside this one.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import me.greenlight.learn.R;

/**
 * Instances come only from bind, since the constructor is private, and no field changes after
 * construction.
 */
public final class FragmentVideoSegmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout at the end, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LearnVideoSegmentErrorControlBinding learnVideoSegmentErrorControl;

  @NonNull
  public final ProgressBar learnVideoSegmentLoading;

  @NonNull
  public final StyledPlayerView learnVideoSegmentPlayerView;

  @NonNull
  public final StyledPlayerView learnVideoSegmentPlayerViewNoSkipping;

  @NonNull
  public final LearnVideoSegmentWatchAgainControlBinding learnVideoSegmentWatchAgainControl;

  private FragmentVideoSegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LearnVideoSegmentErrorControlBinding learnVideoSegmentErrorControl,
      @NonNull ProgressBar learnVideoSegmentLoading,
      @NonNull StyledPlayerView learnVideoSegmentPlayerView,
      @NonNull StyledPlayerView learnVideoSegmentPlayerViewNoSkipping,
      @NonNull LearnVideoSegmentWatchAgainControlBinding learnVideoSegmentWatchAgainControl) {
    this.rootView = rootView;
    this.learnVideoSegmentErrorControl = learnVideoSegmentErrorControl;
    this.learnVideoSegmentLoading = learnVideoSegmentLoading;
    this.learnVideoSegmentPlayerView = learnVideoSegmentPlayerView;
    this.learnVideoSegmentPlayerViewNoSkipping = learnVideoSegmentPlayerViewNoSkipping;
    this.learnVideoSegmentWatchAgainControl = learnVideoSegmentWatchAgainControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater can build the root's layout
    // params from it without adding the root; adding is done by hand below. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSegmentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    // findChildViewById searches only below rootView, so the root's own id never matches. A root
    // that is not a ViewGroup gives null for every lookup and fails at the first id.
    missingId: {
      id = R.id.learn_video_segment_error_control;
      View learnVideoSegmentErrorControl = ViewBindings.findChildViewById(rootView, id);
      if (learnVideoSegmentErrorControl == null) {
        break missingId;
      }
      // Binding the nested control runs its own lookup of learn_video_segment_refresh and casts
      // this child to FrameLayout. A miss there throws with that inner id rather than one from
      // this layout.
      LearnVideoSegmentErrorControlBinding binding_learnVideoSegmentErrorControl = LearnVideoSegmentErrorControlBinding.bind(learnVideoSegmentErrorControl);

      id = R.id.learn_video_segment_loading;
      ProgressBar learnVideoSegmentLoading = ViewBindings.findChildViewById(rootView, id);
      if (learnVideoSegmentLoading == null) {
        break missingId;
      }

      id = R.id.learn_video_segment_player_view;
      StyledPlayerView learnVideoSegmentPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (learnVideoSegmentPlayerView == null) {
        break missingId;
      }

      id = R.id.learn_video_segment_player_view_no_skipping;
      StyledPlayerView learnVideoSegmentPlayerViewNoSkipping = ViewBindings.findChildViewById(rootView, id);
      if (learnVideoSegmentPlayerViewNoSkipping == null) {
        break missingId;
      }

      id = R.id.learn_video_segment_watch_again_control;
      View learnVideoSegmentWatchAgainControl = ViewBindings.findChildViewById(rootView, id);
      if (learnVideoSegmentWatchAgainControl == null) {
        break missingId;
      }
      // Like the error control, this child is handed to its own binding, which needs a FrameLayout
      // holding learn_video_segment_watch_again.
      LearnVideoSegmentWatchAgainControlBinding binding_learnVideoSegmentWatchAgainControl = LearnVideoSegmentWatchAgainControlBinding.bind(learnVideoSegmentWatchAgainControl);

      return new FragmentVideoSegmentBinding((ConstraintLayout) rootView,
          binding_learnVideoSegmentErrorControl, learnVideoSegmentLoading,
          learnVideoSegmentPlayerView, learnVideoSegmentPlayerViewNoSkipping,
          binding_learnVideoSegmentWatchAgainControl);
    }
    // Example: if the error control and loading bar are found but learn_video_segment_player_view
    // is not, id still holds that player's id, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
