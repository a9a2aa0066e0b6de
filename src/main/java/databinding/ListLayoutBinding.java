/*
 * Binds the list layout, exposing a ListView under a root of any type. inflate inflates against
 * the parent, and bind requires the list_view child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

/** View binding of layout/list_layout.xml (written by hand, as the build generates no bindings). */
public final class ListLayoutBinding implements ViewBinding {
    /**
     * Kept as a plain View, because bind never casts it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ListView listView;

    private ListLayoutBinding(@NonNull View rootView, @NonNull ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; addView attaches, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutBinding bind(@NonNull View rootView) {
        // If list_view is absent, binding fails with a NullPointerException naming that id. A view
        // there that is not a ListView throws ClassCastException at this assignment.
        ListView listView = rootView.findViewById(R.id.list_view);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: list_view");
        }
        return new ListLayoutBinding(rootView, listView);
    }
}
