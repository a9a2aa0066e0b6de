/*
 * Holds typed references to a theme item: its root linear layout, a nested list, and description
 * and title texts. inflate builds the views and calls bind, which looks up the list, the
 * description and the title in that order. The first one not found is reported by name in a
 * NullPointerException; when all three exist, they are stored in a binding whose getRoot returns
 * the layout root.
 */
package me.greenlight.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.greenlight.learn.R;

public final class ThemeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTheme;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewThemeTitle;

  private ThemeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewTheme,
      @NonNull AppCompatTextView textViewDescription,
      @NonNull AppCompatTextView textViewThemeTitle) {
    this.rootView = rootView;
    this.recyclerViewTheme = recyclerViewTheme;
    this.textViewDescription = textViewDescription;
    this.textViewThemeTitle = textViewThemeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params. Callers that
    // add the view themselves, or let a list do it, pass false; true needs a non-null parent.
    View root = inflater.inflate(R.layout.theme_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recyclerViewTheme;
      RecyclerView recyclerViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTheme == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        // Reaching here means the list was found, so id names the description as the missing view.
        break missingId;
      }

      id = R.id.textViewThemeTitle;
      AppCompatTextView textViewThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewThemeTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ThemeItemLayoutBinding((LinearLayout) rootView, recyclerViewTheme,
          textViewDescription, textViewThemeTitle);
    }
    // id keeps the first failed lookup, e.g. R.id.textViewThemeTitle when the list and description
    // were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
