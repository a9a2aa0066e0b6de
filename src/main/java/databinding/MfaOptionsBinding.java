/*
 * Binds the MFA options layout, a FrameLayout root with one ComposeView. inflate takes no parent
 * and calls bind on the result.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

/** View binding of layout/mfa_options.xml (written by hand, as the build generates no bindings). */
public final class MfaOptionsBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout after finding the child, so the layout's root must be
     * one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeView;

    private MfaOptionsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MfaOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached and without LayoutParams.
        View root = inflater.inflate(R.layout.mfa_options, null, false);
        return bind(root);
    }

    @NonNull
    public static MfaOptionsBinding bind(@NonNull View rootView) {
        // The lookup searches only under this root, so sharing the compose_view id with the
        // edit/add options layout causes no clash. A missing compose_view throws a
        // NullPointerException naming it.
        ComposeView composeView = rootView.findViewById(R.id.compose_view);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: compose_view");
        }
        return new MfaOptionsBinding((FrameLayout) rootView, composeView);
    }
}
