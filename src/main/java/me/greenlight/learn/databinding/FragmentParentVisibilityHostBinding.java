/*
 * Binds the parent visibility host layout: a ConstraintLayout root with back and profile images,
 * initial and name text views, and a nested FragmentContainerView. inflate delegates to bind,
 * which finds the five children by ID in a fixed order and passes them to the private constructor.
 * Unlike the navigation binding, navHostFragment here is a child found by ID, not the root itself.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.learn.R;

public final class FragmentParentVisibilityHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final AppCompatTextView textViewInitial;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public static FragmentParentVisibilityHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentVisibilityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_parent_visibility_host, parent, false);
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
   * bind calls this only after all five lookups return non-null views, so every field is set.
   */
  private FragmentParentVisibilityHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewBack, @NonNull AppCompatImageView imgProfile,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull AppCompatTextView textViewInitial, @NonNull AppCompatTextView textViewName) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imgProfile = imgProfile;
    this.navHostFragment = navHostFragment;
    this.textViewInitial = textViewInitial;
    this.textViewName = textViewName;
  }

  @NonNull
  public static FragmentParentVisibilityHostBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress, so when a break exits the block it identifies the view
    // that was not found.
    missingId: {
      // The lookups run in this order and stop at the first failure; with imgProfile and
      // textViewName both absent, only imgProfile is reported.
      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.textViewInitial;
      AppCompatTextView textViewInitial = ViewBindings.findChildViewById(rootView, id);
      if (textViewInitial == null) {
        break missingId;
      }

      id = R.id.textViewName;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root is cast after the children are resolved; a root other than a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentParentVisibilityHostBinding((ConstraintLayout) rootView, imageViewBack,
          imgProfile, navHostFragment, textViewInitial, textViewName);
    }
    // Example: if navHostFragment is the absent view, id equals R.id.navHostFragment, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
