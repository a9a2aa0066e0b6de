/*
 * Binds the parent visibility details layout: a ConstraintLayout root with a share-reward button,
 * a video-thumbnail card, play and thumbnail images, and title, description and completion-date
 * text views. inflate delegates to bind, which finds the seven children by ID and hands them to
 * the private constructor. The resulting object keeps only final references, so nothing is looked
 * up again.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.learn.R;

public final class FragmentParentVisibilityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The children are typed as AppCompat widgets; a view of another type under the same ID makes
   * the assignment in bind throw ClassCastException rather than report a missing ID.
   */
  @NonNull
  public final AppCompatButton buttonShareReward;

  @NonNull
  public final CardView cardViewVideoThumb;

  @NonNull
  public final AppCompatImageView imageViewPlay;

  @NonNull
  public final AppCompatImageView imageViewThumb;

  @NonNull
  public final AppCompatTextView textViewCompletionDate;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public static FragmentParentVisibilityDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentVisibilityDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; it must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_parent_visibility_details, parent, false);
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
   * Reached only from bind after all seven lookups succeed, which is what keeps every field
   * non-null.
   */
  private FragmentParentVisibilityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonShareReward, @NonNull CardView cardViewVideoThumb,
      @NonNull AppCompatImageView imageViewPlay, @NonNull AppCompatImageView imageViewThumb,
      @NonNull AppCompatTextView textViewCompletionDate,
      @NonNull AppCompatTextView textViewDescription, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonShareReward = buttonShareReward;
    this.cardViewVideoThumb = cardViewVideoThumb;
    this.imageViewPlay = imageViewPlay;
    this.imageViewThumb = imageViewThumb;
    this.textViewCompletionDate = textViewCompletionDate;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentParentVisibilityDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Before each lookup id is set to the ID being searched, so a break leaves it pointing at the
    // absent view.
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent; only the
      // first is named, and the later ones are never searched.
      id = R.id.buttonShareReward;
      AppCompatButton buttonShareReward = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareReward == null) {
        break missingId;
      }

      id = R.id.cardViewVideoThumb;
      CardView cardViewVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVideoThumb == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      AppCompatImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.imageViewThumb;
      AppCompatImageView imageViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumb == null) {
        break missingId;
      }

      id = R.id.textViewCompletionDate;
      AppCompatTextView textViewCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletionDate == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookups, so a root of the wrong type surfaces
      // only when every child was found.
      return new FragmentParentVisibilityDetailsBinding((ConstraintLayout) rootView,
          buttonShareReward, cardViewVideoThumb, imageViewPlay, imageViewThumb,
          textViewCompletionDate, textViewDescription, textViewTitle);
    }
    // Example: with buttonShareReward and cardViewVideoThumb present but imageViewPlay absent, id
    // is R.id.imageViewPlay here, and that ID's full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
