/*
 * Binds the RDC TIN selection layout, exposing one RecyclerView under a root of any type. inflate
 * inflates against the parent and passes the tree to bind.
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

/** View binding of layout/rdc_tin_selection.xml (written by hand, as the build generates no bindings). */
public final class RdcTinSelectionBinding implements ViewBinding {
    /**
     * Held as a plain View; bind never casts it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView tinRecyclerView;

    private RdcTinSelectionBinding(@NonNull View rootView, @NonNull RecyclerView tinRecyclerView) {
        this.rootView = rootView;
        this.tinRecyclerView = tinRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RdcTinSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. addView does the attaching and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rdc_tin_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RdcTinSelectionBinding bind(@NonNull View rootView) {
        // If tin_recycler_view is absent, binding fails with a NullPointerException naming that
        // id. A non-RecyclerView there throws ClassCastException at this assignment.
        RecyclerView tinRecyclerView = rootView.findViewById(R.id.tin_recycler_view);
        if (tinRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: tin_recycler_view");
        }
        return new RdcTinSelectionBinding(rootView, tinRecyclerView);
    }
}
