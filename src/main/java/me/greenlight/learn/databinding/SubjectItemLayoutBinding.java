/*
 * Holds typed references to a subject item card: the card itself, its background image and its
 * name text. Both inflate overloads inflate the layout and pass its root to bind, which looks up
 * each required child in turn; the first one not found ends the lookup, and its resource name is
 * reported in a NullPointerException.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.learn.R;

public final class SubjectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView subjectBackground;

  @NonNull
  public final CardView subjectContainer;

  @NonNull
  public final TextView subjectName;

  private SubjectItemLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView subjectBackground, @NonNull CardView subjectContainer,
      @NonNull TextView subjectName) {
    this.rootView = rootView;
    this.subjectBackground = subjectBackground;
    this.subjectContainer = subjectContainer;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params while
    // attachToParent alone decides attachment. When that flag is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.subject_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.subjectBackground;
      AppCompatImageView subjectBackground = ViewBindings.findChildViewById(rootView, id);
      if (subjectBackground == null) {
        break missingId;
      }

      // The container is the root itself, not a child, so it and getRoot return the same card. A
      // root that is not a CardView fails this cast with ClassCastException.
      CardView subjectContainer = (CardView) rootView;

      id = R.id.subjectName;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      return new SubjectItemLayoutBinding((CardView) rootView, subjectBackground, subjectContainer,
          subjectName);
    }
    // id still holds the failed lookup, e.g. R.id.subjectName when the image was found but the
    // text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
