/*
 * Binds the end_segment_view layout: a LinearLayoutCompat holding a Lottie animation, a continue
 * button, an image, a FrameLayout container, and message and title text views. inflate builds the
 * tree without attaching, optionally adds it to a parent, and calls bind. bind looks up the six
 * children by ID in a fixed order and either returns a binding with every field set or throws,
 * naming the first missing view.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;

import me.greenlight.learn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EndSegmentViewBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Both animationEndSegment and imageEndSegment are required lookups, so a valid binding always
   * holds both.
   */
  public final LottieAnimationView animationEndSegment;

  public final AppCompatButton continueButton;

  public final AppCompatImageView imageEndSegment;

  /**
   * Typed as FrameLayout. The view with this ID in the layout must be a FrameLayout, or the
   * assignment from findChildViewById throws ClassCastException.
   */
  public final FrameLayout linearImageContainer;

  public final TextView textViewMessage;

  public final TextView textViewTitle;

  private EndSegmentViewBinding(LinearLayoutCompat rootView,
      LottieAnimationView animationEndSegment,
      AppCompatButton continueButton, AppCompatImageView imageEndSegment,
      FrameLayout linearImageContainer, TextView textViewMessage,
      TextView textViewTitle) {
    this.rootView = rootView;
    this.animationEndSegment = animationEndSegment;
    this.continueButton = continueButton;
    this.imageEndSegment = imageEndSegment;
    this.linearImageContainer = linearImageContainer;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static EndSegmentViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EndSegmentViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the return value is the layout root even when a parent
    // is given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.end_segment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EndSegmentViewBinding bind(View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id holding that view's ID, which the code below
    // uses for the error message.
    missingId: {
      id = R.id.animationEndSegment;
      LottieAnimationView animationEndSegment = ViewBindings.findChildViewById(rootView, id);
      if (animationEndSegment == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.imageEndSegment;
      AppCompatImageView imageEndSegment = ViewBindings.findChildViewById(rootView, id);
      if (imageEndSegment == null) {
        break missingId;
      }

      // Looked up after the image and before the text views, which fixes which ID is reported when
      // several are missing.
      id = R.id.linearImageContainer;
      FrameLayout linearImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearImageContainer == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups have found their views.
      return new EndSegmentViewBinding((LinearLayoutCompat) rootView, animationEndSegment,
          continueButton, imageEndSegment, linearImageContainer, textViewMessage, textViewTitle);
    }
    // For example, if continueButton is absent but animationEndSegment exists, id is
    // R.id.continueButton and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
