/*
 * Binds the learn_video_segment_error_control layout: a FrameLayout root holding one LinearLayout
 * with id learn_video_segment_refresh. FragmentVideoSegmentBinding calls bind on the child it
 * finds. The inflate overloads give the same binding for a standalone inflation.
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

public final class LearnVideoSegmentErrorControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout learnVideoSegmentRefresh;

  private LearnVideoSegmentErrorControlBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout learnVideoSegmentRefresh) {
    this.rootView = rootView;
    this.learnVideoSegmentRefresh = learnVideoSegmentRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnVideoSegmentErrorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnVideoSegmentErrorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it while still unattached; addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.learn_video_segment_error_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnVideoSegmentErrorControlBinding bind(@NonNull View rootView) {
    // With a single child to find, no labelled block is needed. The lookup covers rootView's
    // descendants only and returns null when rootView is not a ViewGroup.
    int id = R.id.learn_video_segment_refresh;
    LinearLayout learnVideoSegmentRefresh = ViewBindings.findChildViewById(rootView, id);
    if (learnVideoSegmentRefresh == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a FrameLayout; any other type throws ClassCastException
    // after the child check passes.
    return new LearnVideoSegmentErrorControlBinding((FrameLayout) rootView,
        learnVideoSegmentRefresh);
  }
}
