/*
 * Keeps references to the header text and the space view of the active header layout. inflate
 * inflates the layout detached, adds the root to the parent when asked, and then calls bind. bind
 * looks up each view in turn and throws a NullPointerException naming the first missing id. The
 * root is kept as a plain View, so any root type is accepted.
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

/** View binding of layout/active_header.xml (written by hand, as the build generates no bindings). */
public final class ActiveHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView activeHeaderText;

    @NonNull
    public final View space;

    private ActiveHeaderBinding(@NonNull View rootView, @NonNull TextView activeHeaderText, @NonNull View space) {
        this.rootView = rootView;
        this.activeHeaderText = activeHeaderText;
        this.space = space;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the view afterwards keeps the inflated view, not the
        // parent, as the binding's root.
        View root = inflater.inflate(R.layout.active_header, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveHeaderBinding bind(@NonNull View rootView) {
        TextView activeHeaderText = rootView.findViewById(R.id.active_header_text);
        if (activeHeaderText == null) {
            throw new NullPointerException("Missing required view with ID: active_header_text");
        }
        // This check runs after the text view's check, so a layout missing both views reports
        // active_header_text.
        View space = rootView.findViewById(R.id.space);
        if (space == null) {
            throw new NullPointerException("Missing required view with ID: space");
        }
        return new ActiveHeaderBinding(rootView, activeHeaderText, space);
    }
}
