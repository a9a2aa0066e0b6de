/*
 * Binds one answer row of the segment_choice_item_layout layout: a LinearLayoutCompat root with a
 * number text view and an answer text view. The root is also exposed as linearContainer, so both
 * fields point to one object. bind takes the container from a direct cast, then looks up the two
 * text views and throws on the first one missing.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.learn.R;

public final class SegmentChoiceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView, and therefore also what getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat linearContainer;

  @NonNull
  public final AppCompatTextView textViewAnswer;

  @NonNull
  public final AppCompatTextView textViewNumber;

  private SegmentChoiceItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat linearContainer, @NonNull AppCompatTextView textViewAnswer,
      @NonNull AppCompatTextView textViewNumber) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.textViewAnswer = textViewAnswer;
    this.textViewNumber = textViewNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.segment_choice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentChoiceItemLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    LinearLayoutCompat linearContainer = (LinearLayoutCompat) rootView;

    // linearContainer cannot come from findChildViewById, because that search starts at rootView's
    // children and never returns rootView. That is why the cast above is used, and it throws
    // ClassCastException before any lookup if the root has another type.
    int id;
    missingId: {
      // The answer is checked before the number. If both are missing, the message names
      // textViewAnswer.
      id = R.id.textViewAnswer;
      AppCompatTextView textViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswer == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      AppCompatTextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      // The root is cast a second time to fill rootView; it is the same object already held in
      // linearContainer.
      return new SegmentChoiceItemLayoutBinding((LinearLayoutCompat) rootView, linearContainer,
          textViewAnswer, textViewNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
