/*
 * Binds the link-personal-profile layout, a FrameLayout root hosting one ComposeView. inflate
 * builds the tree against a parent and hands it to bind, which casts the root and looks up the
 * ComposeView by id.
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

/** View binding of layout/link_personal_profile_layout.xml (written by hand, as the build generates no bindings). */
public final class LinkPersonalProfileLayoutBinding implements ViewBinding {
    /**
     * Obtained by a cast in bind, so the layout's root must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView linkPersonalProfileComposeView;

    private LinkPersonalProfileLayoutBinding(@NonNull FrameLayout rootView, @NonNull ComposeView linkPersonalProfileComposeView) {
        this.rootView = rootView;
        this.linkPersonalProfileComposeView = linkPersonalProfileComposeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkPersonalProfileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams. addView does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.link_personal_profile_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkPersonalProfileLayoutBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException naming rootView before either cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The explicit ComposeView cast turns a view of another type under this id into a
        // ClassCastException.
        return new LinkPersonalProfileLayoutBinding((FrameLayout) rootView,
                (ComposeView) rootView.findViewById(R.id.link_personal_profile_compose_view));
    }
}
