/*
 * Binds the segment_choice_view layout, whose root is a single RecyclerView. That view serves as
 * both the binding root and recyclerChoices. bind makes no child lookups, only a null check and a
 * cast.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.greenlight.learn.R;

public final class SegmentChoiceViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerChoices;

  private SegmentChoiceViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerChoices) {
    this.rootView = rootView;
    this.recyclerChoices = recyclerChoices;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no children to find, bind can fail only on a root that is not a RecyclerView.
    View root = inflater.inflate(R.layout.segment_choice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentChoiceViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and leave both fields null. The explicit check throws
    // first, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here. No id lookup happens, so there is no
    // missing-view message.
    RecyclerView recyclerChoices = (RecyclerView) rootView;

    return new SegmentChoiceViewBinding((RecyclerView) rootView, recyclerChoices);
  }
}
