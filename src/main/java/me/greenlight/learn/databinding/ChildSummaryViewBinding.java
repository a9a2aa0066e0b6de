/*
 * Holds typed references to the four views of child_summary_view: a ConstraintLayout containing a
 * logo image, completed-lessons and level text views, and a divider. inflate creates the tree and
 * passes it to bind, which finds each child by ID and throws if any is absent. A binding that is
 * built therefore never holds a null view.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.greenlight.learn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChildSummaryViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageViewLogo;

  public final AppCompatTextView textViewCompletedLessons;

  public final AppCompatTextView textViewLevel;

  public final View viewDivider;

  private ChildSummaryViewBinding(ConstraintLayout rootView,
      AppCompatImageView imageViewLogo,
      AppCompatTextView textViewCompletedLessons,
      AppCompatTextView textViewLevel, View viewDivider) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.textViewCompletedLessons = textViewCompletedLessons;
    this.textViewLevel = textViewLevel;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChildSummaryViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChildSummaryViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.child_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChildSummaryViewBinding bind(View rootView) {
    int id;
    // Labeled block: a lookup that returns null breaks out with id still set to the missing view's
    // ID. The code after the block turns that ID into the error message.
    missingId: {
      // Lookups run in this order, so when several views are missing, imageViewLogo is reported
      // first if it is among them.
      id = R.id.imageViewLogo;
      AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewCompletedLessons;
      AppCompatTextView textViewCompletedLessons = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedLessons == null) {
        break missingId;
      }

      id = R.id.textViewLevel;
      AppCompatTextView textViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevel == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new ChildSummaryViewBinding((ConstraintLayout) rootView, imageViewLogo,
          textViewCompletedLessons, textViewLevel, viewDivider);
    }
    // getResourceName returns the full package:type/entry form, for example ending in
    // id/textViewLevel when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
