/*
 * Binds the pre-login layout, a FrameLayout root holding one ComposeView. The parentless inflate
 * builds the tree, and bind resolves the child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

/** View binding of layout/pre_login.xml (written by hand, as the build generates no bindings). */
public final class PreLoginBinding implements ViewBinding {
    /**
     * Produced by the FrameLayout cast in bind, so the layout's root must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView preLoginComposeView;

    private PreLoginBinding(@NonNull FrameLayout rootView, @NonNull ComposeView preLoginComposeView) {
        this.rootView = rootView;
        this.preLoginComposeView = preLoginComposeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller receives a detached root without LayoutParams.
        View root = inflater.inflate(R.layout.pre_login, null, false);
        return bind(root);
    }

    @NonNull
    public static PreLoginBinding bind(@NonNull View rootView) {
        // The result is stored as preLoginComposeView. If pre_login_compose_view is absent,
        // binding fails with a NullPointerException naming that id before the root cast runs.
        ComposeView composeView = rootView.findViewById(R.id.pre_login_compose_view);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: pre_login_compose_view");
        }
        return new PreLoginBinding((FrameLayout) rootView, composeView);
    }
}
