/*
 * Wraps the navigation layout, whose root is itself a FragmentContainerView, exposing that one
 * view both as the root and as navHostFragment. inflate builds the view and hands it to bind,
 * which does no child lookups and so has no missing-ID path.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import me.greenlight.learn.R;

public final class FragmentNavigationBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  private FragmentNavigationBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static FragmentNavigationBinding bind(@NonNull View rootView) {
    // Since the root is the only view needed, a null argument is the one failure this method
    // checks for explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // navHostFragment and rootView end up as the same object; a root of any other type fails this
    // cast with ClassCastException.
    FragmentContainerView navHostFragment = (FragmentContainerView) rootView;

    return new FragmentNavigationBinding((FragmentContainerView) rootView, navHostFragment);
  }
}
