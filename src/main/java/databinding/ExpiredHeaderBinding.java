/*
 * Binds the expired header layout, whose only exposed child is one TextView; inflate inflates
 * against the parent and passes the result to bind.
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

/** View binding of layout/expired_header.xml (written by hand, as the build generates no bindings). */
public final class ExpiredHeaderBinding implements ViewBinding {
    /**
     * Held as a plain View and never cast, so any root type is accepted.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView expiredHeaderText;

    private ExpiredHeaderBinding(@NonNull View rootView, @NonNull TextView expiredHeaderText) {
        this.rootView = rootView;
        this.expiredHeaderText = expiredHeaderText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpiredHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. The addView call does the attaching, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.expired_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpiredHeaderBinding bind(@NonNull View rootView) {
        // This is the one required child. If expired_header_text is absent, binding fails with a
        // NullPointerException naming that id.
        TextView expiredHeaderText = rootView.findViewById(R.id.expired_header_text);
        if (expiredHeaderText == null) {
            throw new NullPointerException("Missing required view with ID: expired_header_text");
        }
        return new ExpiredHeaderBinding(rootView, expiredHeaderText);
    }
}
