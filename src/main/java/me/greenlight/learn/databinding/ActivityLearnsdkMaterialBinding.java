/*
 * Binds the activity_learnsdk_material layout, whose root is itself the FrameLayout used as the
 * fragment container. inflate builds the view tree and bind wraps it, so getRoot() and the
 * container field return the same view.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.greenlight.learn.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLearnsdkMaterialBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout frameLayoutLearnsdkFragmentContainer;

  private ActivityLearnsdkMaterialBinding(FrameLayout rootView,
      FrameLayout frameLayoutLearnsdkFragmentContainer) {
    this.rootView = rootView;
    this.frameLayoutLearnsdkFragmentContainer = frameLayoutLearnsdkFragmentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLearnsdkMaterialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLearnsdkMaterialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the addView below is the only way the view gets attached.
    // Passing attachToParent straight through would make inflate return the parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.activity_learnsdk_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLearnsdkMaterialBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child views to look up: the root, cast to FrameLayout, is the container. A root
    // of any other type throws ClassCastException.
    FrameLayout frameLayoutLearnsdkFragmentContainer = (FrameLayout) rootView;

    return new ActivityLearnsdkMaterialBinding((FrameLayout) rootView,
        frameLayoutLearnsdkFragmentContainer);
  }
}
