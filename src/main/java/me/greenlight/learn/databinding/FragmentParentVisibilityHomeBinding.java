/*
 * Binds the parent visibility home layout, a ConstraintLayout root holding one RecyclerView for
 * the home items. inflate produces the view and hands it to bind, which finds the list by ID or
 * throws naming the missing ID.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.learn.R;

public final class FragmentParentVisibilityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerHomeItems;

  @NonNull
  public static FragmentParentVisibilityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentVisibilityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_parent_visibility_home, parent, false);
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

  private FragmentParentVisibilityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerHomeItems) {
    this.rootView = rootView;
    this.recyclerHomeItems = recyclerHomeItems;
  }

  @NonNull
  public static FragmentParentVisibilityHomeBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    // With a single lookup, a break can only mean recyclerHomeItems was not found, and id holds
    // its ID.
    missingId: {
      id = R.id.recyclerHomeItems;
      RecyclerView recyclerHomeItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHomeItems == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException; the lookup
      // has already succeeded by this point.
      return new FragmentParentVisibilityHomeBinding((ConstraintLayout) rootView, recyclerHomeItems);
    }
    // getResourceName expands the numeric id into its package:type/entry form for the message, for
    // example ending in id/recyclerHomeItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
