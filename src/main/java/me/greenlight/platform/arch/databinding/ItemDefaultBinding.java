/*
 * Wraps the item_default layout, whose root is a LinearLayout, as a ViewBinding. Both inflate
 * overloads build the view and pass it to bind, which casts the root and stores it under both
 * fields.
 */
package me.greenlight.platform.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import me.greenlight.platform.arch.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDefaultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout linearLayoutItemDefaultRoot;

  private ItemDefaultBinding(LinearLayout rootView,
      LinearLayout linearLayoutItemDefaultRoot) {
    this.rootView = rootView;
    this.linearLayoutItemDefaultRoot = linearLayoutItemDefaultRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDefaultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachment happens below through addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDefaultBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the named view, so both fields hold the same object, and a root that is
    // not a LinearLayout fails with ClassCastException.
    LinearLayout linearLayoutItemDefaultRoot = (LinearLayout) rootView;

    return new ItemDefaultBinding((LinearLayout) rootView, linearLayoutItemDefaultRoot);
  }
}
