/*
 * Binds the segment wrapper layout: a ConstraintLayout root, also exposed as coordinatorFlyUp,
 * holding a frame container for the segment, a LearnProgressView and a submit button. inflate
 * hands the view to bind, which takes the root directly and finds the other three children by ID.
 * Once built, the instance keeps only final references, with getRoot and coordinatorFlyUp
 * returning the same view.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.learn.R;
import me.greenlight.learn.ui.view.progress.LearnProgressView;

public final class FragmentSegmentWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coordinatorFlyUp;

  @NonNull
  public final FrameLayout frameSegmentContainer;

  @NonNull
  public final LearnProgressView progressView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public static FragmentSegmentWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_segment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind calls this only after every lookup succeeds, and passes the same view as rootView and
   * coordinatorFlyUp.
   */
  private FragmentSegmentWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorFlyUp, @NonNull FrameLayout frameSegmentContainer,
      @NonNull LearnProgressView progressView, @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.coordinatorFlyUp = coordinatorFlyUp;
    this.frameSegmentContainer = frameSegmentContainer;
    this.progressView = progressView;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentSegmentWrapperBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // coordinatorFlyUp is the root itself, so it needs no lookup and can never be the reported
      // ID; this cast runs before any lookup, so a root of the wrong type throws
      // ClassCastException even when children are missing.
      ConstraintLayout coordinatorFlyUp = (ConstraintLayout) rootView;
      // The lookups follow this order and stop at the first absent view; the later ones are not
      // searched.
      id = R.id.frameSegmentContainer;
      FrameLayout frameSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameSegmentContainer == null) {
        break missingId;
      }

      id = R.id.progressView;
      LearnProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so it cannot fail at this point.
      return new FragmentSegmentWrapperBinding((ConstraintLayout) rootView, coordinatorFlyUp,
          frameSegmentContainer, progressView, submitButton);
    }
    // Example: if frameSegmentContainer is found but progressView is not, id equals
    // R.id.progressView here, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
