/*
 * Holds typed references to the subjects layout: its root linear layout, the subjects list and a
 * theme title text. inflate builds the view tree and hands it to bind, which resolves the list
 * first and then the title. bind returns a binding only when both are found; otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.learn.R;

public final class SubjectsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerViewSubjects;

  @NonNull
  public final AppCompatTextView textViewThemeTitle;

  private SubjectsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerViewSubjects,
      @NonNull AppCompatTextView textViewThemeTitle) {
    this.rootView = rootView;
    this.recyclerViewSubjects = recyclerViewSubjects;
    this.textViewThemeTitle = textViewThemeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to attachToParent. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.subjects_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recyclerViewSubjects;
      RecyclerView recyclerViewSubjects = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubjects == null) {
        // Stops before the title is looked up, so only the list's id is reported even if both are
        // missing.
        break missingId;
      }

      id = R.id.textViewThemeTitle;
      AppCompatTextView textViewThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewThemeTitle == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It must be a LinearLayoutCompat or this cast
      // throws ClassCastException.
      return new SubjectsLayoutBinding((LinearLayoutCompat) rootView, recyclerViewSubjects,
          textViewThemeTitle);
    }
    // id names the failed lookup: R.id.recyclerViewSubjects if the list was missing,
    // R.id.textViewThemeTitle if only the title was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
