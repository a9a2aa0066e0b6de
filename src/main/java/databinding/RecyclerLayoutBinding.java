/*
 * Binds the recycler layout, exposing a card view and a RecyclerView under a root of any type.
 * inflate inflates against the parent, and bind checks both children together before constructing
 * the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

/** View binding of layout/recycler_layout.xml (written by hand, as the build generates no bindings). */
public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Typed as a plain View, so card_view may be any view type without a cast failure.
     */
    @NonNull
    public final View cardView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerLayoutBinding(@NonNull View rootView, @NonNull View cardView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; addView attaches, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.recycler_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View rootView) {
        View cardView = rootView.findViewById(R.id.card_view);
        // Both lookups run before a single combined null check.
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // The message names card_view whenever that view is missing, even if recycler_view is
        // missing too. recycler_view is named only when card_view was found.
        if (cardView == null || recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + (cardView == null ? "card_view" : "recycler_view"));
        }
        return new RecyclerLayoutBinding(rootView, cardView, recyclerView);
    }
}
