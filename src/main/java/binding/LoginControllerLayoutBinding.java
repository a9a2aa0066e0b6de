/*
 * Gives typed access to the login_controller_layout views: inflate builds the layout and passes
 * its root to bind, which finds the compose view and wraps it together with the root frame.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

/**
 * Binding of login_controller_layout: the frame that holds the compose login screen.
 */
public final class LoginControllerLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ComposeView loginFragmentComposeView;

  private LoginControllerLayoutBinding(FrameLayout rootView, ComposeView loginFragmentComposeView) {
    this.rootView = rootView;
    this.loginFragmentComposeView = loginFragmentComposeView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LoginControllerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginControllerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so both paths hand bind the layout's
    // own root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.login_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginControllerLayoutBinding bind(View rootView) {
    ComposeView loginFragmentComposeView = rootView.findViewById(R.id.login_fragment_compose_view);
    if (loginFragmentComposeView == null) {
      throw new NullPointerException("Missing required view with ID: login_fragment_compose_view");
    }
    // The root is cast to FrameLayout, so bind only accepts this layout's root view.
    return new LoginControllerLayoutBinding((FrameLayout) rootView, loginFragmentComposeView);
  }
}
