/*
 * Binds the views of the learn_progress_view layout to typed fields: a close-button frame, a
 * header frame, a step progress bar and two text views. Unlike the other bindings here, inflate
 * needs a parent. The layout's views are added straight into parent, and parent itself becomes the
 * binding root. bind must then find all five children under that parent.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.learn.R;
import me.greenlight.learn.ui.view.components.OutlineTextView;

public final class LearnProgressViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. It is typed as a plain
   * View because no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout buttonClose;

  @NonNull
  public final FrameLayout frameHeader;

  @NonNull
  public final ProgressBar progessBarSteps;

  @NonNull
  public final OutlineTextView textActivityType;

  @NonNull
  public final AppCompatTextView textXpValue;

  private LearnProgressViewBinding(@NonNull View rootView, @NonNull FrameLayout buttonClose,
      @NonNull FrameLayout frameHeader, @NonNull ProgressBar progessBarSteps,
      @NonNull OutlineTextView textActivityType, @NonNull AppCompatTextView textXpValue) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.frameHeader = frameHeader;
    this.progessBarSteps = progessBarSteps;
    this.textActivityType = textActivityType;
    this.textXpValue = textXpValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent even when a caller ignores the annotation. The layout is inflated into
    // parent, and parent is the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent itself, so no addView
    // follows, and its return value is not needed.
    inflater.inflate(R.layout.learn_progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LearnProgressViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order: button_close, frameHeader, progessBar_steps, text_activityType,
    // text_xpValue. If both the close button and the header are absent, only button_close is named
    // in the exception.
    missingId: {
      id = R.id.button_close;
      FrameLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.frameHeader;
      FrameLayout frameHeader = ViewBindings.findChildViewById(rootView, id);
      if (frameHeader == null) {
        break missingId;
      }

      id = R.id.progessBar_steps;
      ProgressBar progessBarSteps = ViewBindings.findChildViewById(rootView, id);
      if (progessBarSteps == null) {
        break missingId;
      }

      id = R.id.text_activityType;
      OutlineTextView textActivityType = ViewBindings.findChildViewById(rootView, id);
      if (textActivityType == null) {
        break missingId;
      }

      id = R.id.text_xpValue;
      AppCompatTextView textXpValue = ViewBindings.findChildViewById(rootView, id);
      if (textXpValue == null) {
        break missingId;
      }

      // rootView is stored uncast, so any ViewGroup that holds the five children is accepted as
      // root.
      return new LearnProgressViewBinding(rootView, buttonClose, frameHeader, progessBarSteps,
          textActivityType, textXpValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
