/*
 * Wraps the hyperlink item layout, whose root is itself a TextView with no child views to look up,
 * so bind only checks and casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

/** View binding of layout/hyperlink_item.xml (written by hand, as the build generates no bindings). */
public final class HyperlinkItemBinding implements ViewBinding {
    /**
     * This is both the root and the only view callers use. A layout whose root is not a TextView
     * fails the cast in bind.
     */
    @NonNull
    private final TextView rootView;

    private HyperlinkItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HyperlinkItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the TextView gets no LayoutParams from inflation and comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HyperlinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hyperlink_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HyperlinkItemBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException naming rootView before the cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HyperlinkItemBinding((TextView) rootView);
    }
}
