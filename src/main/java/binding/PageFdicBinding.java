/*
 * Gives typed access to the page_fdic views, the root linear layout and its fdic_text label,
 * either built by inflate or bound to an existing view by bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

/**
 * Binding of page_fdic: the FDIC deposit insurance banner of a page.
 */
public final class PageFdicBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView fdicText;

  private PageFdicBinding(LinearLayout rootView, TextView fdicText) {
    this.rootView = rootView;
    this.fdicText = fdicText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PageFdicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PageFdicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_fdic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageFdicBinding bind(View rootView) {
    TextView fdicText = rootView.findViewById(R.id.fdic_text);
    // A layout without fdic_text fails here instead of leaving a null field, so the public
    // fdicText is never null.
    if (fdicText == null) {
      throw new NullPointerException("Missing required view with ID: fdic_text");
    }
    // The root is cast to LinearLayout, so bind only takes this layout's root view.
    return new PageFdicBinding((LinearLayout) rootView, fdicText);
  }
}
