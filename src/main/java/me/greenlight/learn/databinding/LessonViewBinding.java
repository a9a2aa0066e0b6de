/*
 * Binds the five views of the lesson_view layout: a card image, its CardView container, a check
 * image, and completed-date and title text views. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass the root to bind. bind checks each child in turn and
 * builds the instance only when all five exist.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.learn.R;

public final class LessonViewBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all five lookups succeed, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewCard;

  @NonNull
  public final CardView imageViewCardContainer;

  @NonNull
  public final AppCompatImageView imageViewCheck;

  @NonNull
  public final AppCompatTextView textViewDateCompleted;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private LessonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewCard, @NonNull CardView imageViewCardContainer,
      @NonNull AppCompatImageView imageViewCheck,
      @NonNull AppCompatTextView textViewDateCompleted,
      @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.imageViewCardContainer = imageViewCardContainer;
    this.imageViewCheck = imageViewCheck;
    this.textViewDateCompleted = textViewDateCompleted;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the attachToParent branch,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.lesson_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    // The search covers all descendants of the root, so imageViewCard is found wherever it sits,
    // including inside its container. Both are still checked separately, and each must carry its
    // own id.
    missingId: {
      id = R.id.imageViewCard;
      AppCompatImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.imageViewCardContainer;
      CardView imageViewCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardContainer == null) {
        break missingId;
      }

      id = R.id.imageViewCheck;
      AppCompatImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      // Found by id like the rest, so this text view must exist in the layout even when a lesson
      // has no completion date to show.
      id = R.id.textViewDateCompleted;
      AppCompatTextView textViewDateCompleted = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateCompleted == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LessonViewBinding((ConstraintLayout) rootView, imageViewCard,
          imageViewCardContainer, imageViewCheck, textViewDateCompleted, textViewTitle);
    }
    // Example: if the two images and the container are found but textViewDateCompleted is not, id
    // holds that id, and its resource name is reported. textViewTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
