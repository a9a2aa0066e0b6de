/*
 * Binds the scenario_flyup_view layout, whose LinearLayoutCompat root holds eight required views.
 * These are a Lottie feedback animation, a continue button, a feedback image, two
 * LinearLayoutCompat groups, a SegmentChoiceView and question and feedback text views. inflate
 * builds the view tree and hands the root to bind. bind resolves each child in field order and
 * builds the binding only when all eight are present; otherwise it reports the first missing id.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import me.greenlight.learn.R;
import me.greenlight.learn.ui.view.choice.SegmentChoiceView;

public final class ScenarioFlyupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView animationFeedback;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatImageView imageFeedback;

  /**
   * Found by a search that skips the root, so neither this group nor linearOptions can be the root
   * view itself.
   */
  @NonNull
  public final LinearLayoutCompat linearFeedback;

  @NonNull
  public final LinearLayoutCompat linearOptions;

  /**
   * Located and cast like any other child. The binding sets nothing on it.
   */
  @NonNull
  public final SegmentChoiceView segmentChoiceView;

  @NonNull
  public final TextView textViewFeedback;

  @NonNull
  public final TextView textViewQuestion;

  private ScenarioFlyupViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView animationFeedback, @NonNull AppCompatButton continueButton,
      @NonNull AppCompatImageView imageFeedback, @NonNull LinearLayoutCompat linearFeedback,
      @NonNull LinearLayoutCompat linearOptions, @NonNull SegmentChoiceView segmentChoiceView,
      @NonNull TextView textViewFeedback, @NonNull TextView textViewQuestion) {
    this.rootView = rootView;
    this.animationFeedback = animationFeedback;
    this.continueButton = continueButton;
    this.imageFeedback = imageFeedback;
    this.linearFeedback = linearFeedback;
    this.linearOptions = linearOptions;
    this.segmentChoiceView = segmentChoiceView;
    this.textViewFeedback = textViewFeedback;
    this.textViewQuestion = textViewQuestion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenarioFlyupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenarioFlyupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.scenario_flyup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenarioFlyupViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    // Each assignment casts the found view to its declared type through the generic return. A view
    // with a matching id but another class therefore throws ClassCastException instead of breaking
    // out.
    missingId: {
      id = R.id.animationFeedback;
      LottieAnimationView animationFeedback = ViewBindings.findChildViewById(rootView, id);
      if (animationFeedback == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.imageFeedback;
      AppCompatImageView imageFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imageFeedback == null) {
        break missingId;
      }

      id = R.id.linearFeedback;
      LinearLayoutCompat linearFeedback = ViewBindings.findChildViewById(rootView, id);
      if (linearFeedback == null) {
        break missingId;
      }

      id = R.id.linearOptions;
      LinearLayoutCompat linearOptions = ViewBindings.findChildViewById(rootView, id);
      if (linearOptions == null) {
        break missingId;
      }

      id = R.id.segmentChoiceView;
      // SegmentChoiceView is a separate type from SegmentChoiceViewBinding. Only the id lookup and
      // cast happen here.
      SegmentChoiceView segmentChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (segmentChoiceView == null) {
        break missingId;
      }

      id = R.id.textViewFeedback;
      TextView textViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeedback == null) {
        break missingId;
      }

      id = R.id.textViewQuestion;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only when all eight children
      // exist.
      return new ScenarioFlyupViewBinding((LinearLayoutCompat) rootView, animationFeedback,
          continueButton, imageFeedback, linearFeedback, linearOptions, segmentChoiceView,
          textViewFeedback, textViewQuestion);
    }
    // Example: if the first seven lookups succeed and textViewQuestion is absent, id holds
    // R.id.textViewQuestion at the break, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
