/*
 * Wraps the bottom_sheet_dialog_fly_up layout, a single FrameLayout that serves both as the root
 * and as frameFlyUpContent. inflate builds the view and bind wraps it.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.greenlight.learn.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetDialogFlyUpBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout frameFlyUpContent;

  private BottomSheetDialogFlyUpBinding(FrameLayout rootView,
      FrameLayout frameFlyUpContent) {
    this.rootView = rootView;
    this.frameFlyUpContent = frameFlyUpContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BottomSheetDialogFlyUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetDialogFlyUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true; addView then attaches it, so
    // the returned binding wraps the layout root, not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_fly_up, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetDialogFlyUpBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById lookup is needed, because the content frame is the root itself.
    FrameLayout frameFlyUpContent = (FrameLayout) rootView;

    return new BottomSheetDialogFlyUpBinding((FrameLayout) rootView,
        frameFlyUpContent);
  }
}
