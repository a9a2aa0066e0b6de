/*
 * Binds the learn_video_segment_watch_again_control layout: a FrameLayout root around one
 * LinearLayout with id learn_video_segment_watch_again. FragmentVideoSegmentBinding binds it from
 * a child view of its own layout, and the inflate overloads serve standalone use.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.learn.R;

public final class LearnVideoSegmentWatchAgainControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout learnVideoSegmentWatchAgain;

  private LearnVideoSegmentWatchAgainControlBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout learnVideoSegmentWatchAgain) {
    this.rootView = rootView;
    this.learnVideoSegmentWatchAgain = learnVideoSegmentWatchAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnVideoSegmentWatchAgainControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnVideoSegmentWatchAgainControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.learn_video_segment_watch_again_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnVideoSegmentWatchAgainControlBinding bind(@NonNull View rootView) {
    // The child is searched for below rootView only. A missing child fails before the root cast,
    // so the message names learn_video_segment_watch_again.
    int id = R.id.learn_video_segment_watch_again;
    LinearLayout learnVideoSegmentWatchAgain = ViewBindings.findChildViewById(rootView, id);
    if (learnVideoSegmentWatchAgain == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here, after the child was found.
    return new LearnVideoSegmentWatchAgainControlBinding((FrameLayout) rootView,
        learnVideoSegmentWatchAgain);
  }
}
