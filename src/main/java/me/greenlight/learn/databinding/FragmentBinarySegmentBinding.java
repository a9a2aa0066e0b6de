/*
 * Gives typed access to the question text, the two radio buttons and their RadioGroup in the
 * fragment_binary_segment layout, whose root is a LinearLayoutCompat. Both inflate overloads
 * inflate that layout and pass its root to bind, which finds the four children by ID. bind returns
 * an instance only when every child exists; otherwise it throws a NullPointerException naming the
 * first absent ID.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import me.greenlight.learn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBinarySegmentBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayoutCompat, so passing a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton radioButtonFalse;

  @NonNull
  public final RadioButton radioButtonTrue;

  @NonNull
  public final RadioGroup radioGroupChoices;

  @NonNull
  public final TextView textViewQuestion;

  private FragmentBinarySegmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton radioButtonFalse, @NonNull RadioButton radioButtonTrue,
      @NonNull RadioGroup radioGroupChoices, @NonNull TextView textViewQuestion) {
    this.rootView = rootView;
    this.radioButtonFalse = radioButtonFalse;
    this.radioButtonTrue = radioButtonTrue;
    this.radioGroupChoices = radioGroupChoices;
    this.textViewQuestion = textViewQuestion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBinarySegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // caller adds getRoot() to a container and gives it params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBinarySegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching happens through addView below, which throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_binary_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBinarySegmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The two buttons are looked up before their group, so if both a button and the group are
      // absent, the button's ID is the one reported.
      id = R.id.radioButtonFalse;
      RadioButton radioButtonFalse = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFalse == null) {
        break missingId;
      }

      id = R.id.radioButtonTrue;
      RadioButton radioButtonTrue = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTrue == null) {
        break missingId;
      }

      id = R.id.radioGroupChoices;
      RadioGroup radioGroupChoices = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupChoices == null) {
        break missingId;
      }

      id = R.id.textViewQuestion;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      return new FragmentBinarySegmentBinding((LinearLayoutCompat) rootView, radioButtonFalse,
          radioButtonTrue, radioGroupChoices, textViewQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
