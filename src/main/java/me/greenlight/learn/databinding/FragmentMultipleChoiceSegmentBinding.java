/*
 * Inflates or wraps the multiple-choice segment layout and exposes its LinearLayoutCompat root, a
 * SegmentChoiceView and a question TextView as typed final fields. Both inflate overloads end in
 * bind, which resolves the two children by ID once and passes them to the private constructor, so
 * callers read fields instead of repeating lookups.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.learn.R;
import me.greenlight.learn.ui.view.choice.SegmentChoiceView;

public final class FragmentMultipleChoiceSegmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SegmentChoiceView segmentChoiceView;

  @NonNull
  public final TextView textViewQuestion;

  @NonNull
  public static FragmentMultipleChoiceSegmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build layout parameters
    // from, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleChoiceSegmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters built from it; attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multiple_choice_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  private FragmentMultipleChoiceSegmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SegmentChoiceView segmentChoiceView, @NonNull TextView textViewQuestion) {
    this.rootView = rootView;
    this.segmentChoiceView = segmentChoiceView;
    this.textViewQuestion = textViewQuestion;
  }

  @NonNull
  public static FragmentMultipleChoiceSegmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that came back
    // null.
    missingId: {
      id = R.id.segmentChoiceView;
      SegmentChoiceView segmentChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (segmentChoiceView == null) {
        break missingId;
      }

      id = R.id.textViewQuestion;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      // All lookups run before this cast, so a missing child is reported first; a root that is not
      // a LinearLayoutCompat then fails here with ClassCastException.
      return new FragmentMultipleChoiceSegmentBinding((LinearLayoutCompat) rootView,
          segmentChoiceView, textViewQuestion);
    }
    // Example: if segmentChoiceView is found but textViewQuestion is not, id equals
    // R.id.textViewQuestion here, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
