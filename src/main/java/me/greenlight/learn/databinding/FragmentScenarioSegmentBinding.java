/*
 * Wraps the scenario segment layout, whose root is itself a RecyclerView, exposing that view both
 * as the root and as recyclerScenarios. inflate builds the view and passes it to bind, which needs
 * no child lookups.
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

public final class FragmentScenarioSegmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerScenarios;

  @NonNull
  public static FragmentScenarioSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenarioSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; it must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_scenario_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  private FragmentScenarioSegmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerScenarios) {
    this.rootView = rootView;
    this.recyclerScenarios = recyclerScenarios;
  }

  @NonNull
  public static FragmentScenarioSegmentBinding bind(@NonNull View rootView) {
    // The root is the only view needed, so a null argument is the sole failure checked here,
    // reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerScenarios and rootView are the same object; a root that is not a RecyclerView fails
    // this cast with ClassCastException.
    RecyclerView recyclerScenarios = (RecyclerView) rootView;

    return new FragmentScenarioSegmentBinding((RecyclerView) rootView, recyclerScenarios);
  }
}
