/*
 * Binds the segment_scenario_item_layout layout, which is a single AppCompatTextView. The same
 * view is the root and textViewScenario. bind only null-checks and casts what it receives.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import me.greenlight.learn.R;

public final class SegmentScenarioItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView, so changing its text changes what getRoot returns.
   */
  @NonNull
  public final AppCompatTextView textViewScenario;

  private SegmentScenarioItemLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textViewScenario) {
    this.rootView = rootView;
    this.textViewScenario = textViewScenario;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentScenarioItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentScenarioItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.segment_scenario_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentScenarioItemLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, because casting null succeeds.
    // The instance would then hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException. No child search is made,
    // so ids play no part here.
    AppCompatTextView textViewScenario = (AppCompatTextView) rootView;

    return new SegmentScenarioItemLayoutBinding((AppCompatTextView) rootView, textViewScenario);
  }
}
