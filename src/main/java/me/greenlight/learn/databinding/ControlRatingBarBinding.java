/*
 * Binds the control_rating_bar layout, whose three star ImageViews are inflated straight into a
 * parent the caller must supply rather than under a root of their own. inflate adds the views to
 * that parent and bind then finds each star inside it, so getRoot returns the parent.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import me.greenlight.learn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ControlRatingBarBinding implements ViewBinding {
  private final View rootView;

  public final ImageView star1;

  public final ImageView star2;

  public final ImageView star3;

  private ControlRatingBarBinding(View rootView, ImageView star1,
      ImageView star2, ImageView star3) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ControlRatingBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the stars are added to it directly; without one there would be
    // no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the stars become its children.
    inflater.inflate(R.layout.control_rating_bar, parent);
    return bind(parent);
  }

  public static ControlRatingBarBinding bind(View rootView) {
    int id;
    missingId: {
      // star1 is checked first; the first missing star leaves id set to its own ID for the error
      // below.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any parent type works.
      return new ControlRatingBarBinding(rootView, star1, star2, star3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
