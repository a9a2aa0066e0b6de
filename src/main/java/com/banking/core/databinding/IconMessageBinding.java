/*
 * Binds the icon message layout (a card holding an icon, a divider and a text) to typed fields.
 * inflate creates the views and hands the root to bind, which looks up each child by id and fails
 * at once when one is missing. The private constructor fills the fields once, and they never
 * change.
 */
package com.banking.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.banking.bankinglibrary.R;

/** View binding of layout/icon_message.xml (written by hand, as the build generates no bindings). */
public final class IconMessageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout iconMessageLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView messageText;

    private IconMessageBinding(@NonNull CardView rootView, @NonNull ConstraintLayout iconMessageLayout, @NonNull View divider, @NonNull ImageView iconView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.iconMessageLayout = iconMessageLayout;
        this.divider = divider;
        this.iconView = iconView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IconMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, not the parent. The
        // view is then added to the parent by hand when asked, and bind receives the card itself.
        View root = inflater.inflate(R.layout.icon_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the CardView at the top of icon_message; any other view type fails on the
     * cast below.
     */
    @NonNull
    public static IconMessageBinding bind(@NonNull View rootView) {
        // The children are checked one by one. The first one missing throws a NullPointerException
        // naming its id, so a renamed or removed view shows up here, not later as a null field.
        ConstraintLayout iconMessageLayout = rootView.findViewById(R.id.icon_message_layout);
        if (iconMessageLayout == null) {
            throw new NullPointerException("Missing required view with ID: icon_message_layout");
        }
        View divider = rootView.findViewById(R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: divider");
        }
        ImageView iconView = rootView.findViewById(R.id.icon_view);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: icon_view");
        }
        TextView messageText = rootView.findViewById(R.id.message_text);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: message_text");
        }
        return new IconMessageBinding((CardView) rootView, iconMessageLayout, divider, iconView, messageText);
    }
}
