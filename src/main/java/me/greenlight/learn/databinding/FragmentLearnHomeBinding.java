/*
 * Binds a FrameLayout-rooted layout holding two Lottie animations, a ConstraintLayout error panel,
 * a Button and a ComposeView. inflate builds the fragment_learn_home layout and hands its root to
 * bind. bind checks the five IDs in a fixed order and only then constructs the object. A missing
 * view ends in a NullPointerException naming its ID, and a root that is not a FrameLayout fails
 * the cast.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import me.greenlight.learn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLearnHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationHomeHeader;

  @NonNull
  public final Button buttonTryAgain;

  /**
   * Found under R.id.composeViewModal, the same ID FragmentLearnIntroBinding uses;
   * FragmentLearnOutroBinding looks up R.id.composeView_modal for its field of the same name
   * instead.
   */
  @NonNull
  public final ComposeView composeViewModal;

  @NonNull
  public final ConstraintLayout generalErrorMessage;

  @NonNull
  public final LottieAnimationView loading;

  private FragmentLearnHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationHomeHeader, @NonNull Button buttonTryAgain,
      @NonNull ComposeView composeViewModal, @NonNull ConstraintLayout generalErrorMessage,
      @NonNull LottieAnimationView loading) {
    this.rootView = rootView;
    this.animationHomeHeader = animationHomeHeader;
    this.buttonTryAgain = buttonTryAgain;
    this.composeViewModal = composeViewModal;
    this.generalErrorMessage = generalErrorMessage;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the value passed
    // to bind is the layout's own FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_learn_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.animation_home_header;
      LottieAnimationView animationHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (animationHomeHeader == null) {
        break missingId;
      }

      // The lookup searches the whole tree under rootView, not only inside generalErrorMessage, so
      // it finds the button under whichever container the layout places it in.
      id = R.id.button_try_again;
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.composeViewModal;
      ComposeView composeViewModal = ViewBindings.findChildViewById(rootView, id);
      if (composeViewModal == null) {
        break missingId;
      }

      id = R.id.general_error_message;
      ConstraintLayout generalErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (generalErrorMessage == null) {
        break missingId;
      }

      // In this layout, R.id.loading must be a LottieAnimationView. FragmentLearnIntroBinding
      // expects a ConstraintLayout under the same ID.
      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups pass; a root of another class throws
      // ClassCastException here.
      return new FragmentLearnHomeBinding((FrameLayout) rootView, animationHomeHeader,
          buttonTryAgain, composeViewModal, generalErrorMessage, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
