/*
 * Binds the profile-linking confirmation layout, a FrameLayout root hosting one ComposeView.
 * inflate builds the tree against a parent and passes it to bind, which casts the root and looks
 * up the ComposeView by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

/** View binding of layout/profile_linking_confirmation_layout.xml (written by hand, as the build generates no bindings). */
public final class ProfileLinkingConfirmationLayoutBinding implements ViewBinding {
    /**
     * Obtained by a cast in bind, so the layout's root must be a FrameLayout or binding fails with
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView personalProfileLinkConfirmationComposeView;

    private ProfileLinkingConfirmationLayoutBinding(@NonNull FrameLayout rootView, @NonNull ComposeView personalProfileLinkConfirmationComposeView) {
        this.rootView = rootView;
        this.personalProfileLinkConfirmationComposeView = personalProfileLinkConfirmationComposeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLinkingConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams. addView does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.profile_linking_confirmation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLinkingConfirmationLayoutBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException naming rootView before either cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The explicit ComposeView cast makes a view of another type under this id fail with
        // ClassCastException.
        return new ProfileLinkingConfirmationLayoutBinding((FrameLayout) rootView,
                (ComposeView) rootView.findViewById(R.id.personal_profile_link_confirmation_compose_view));
    }
}
