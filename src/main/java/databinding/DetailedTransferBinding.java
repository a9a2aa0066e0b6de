/*
 * Binds the detailed transfer layout, keeping its root as a plain View and exposing ten children:
 * six TextViews, two LinearLayouts, a remove TextView and a remove FrameLayout. Only the
 * three-argument inflate exists; it inflates against the given parent and then calls bind. bind
 * checks every child id in a fixed order before constructing the binding, so a finished instance
 * never holds a null child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

/** View binding of layout/detailed_transfer.xml (written by hand, as the build generates no bindings). */
public final class DetailedTransferBinding implements ViewBinding {
    /**
     * bind never casts this view, so the layout's root may be any View subclass.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView transferDate;

    @NonNull
    public final TextView accountFrom;

    @NonNull
    public final TextView accountTo;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView memoText;

    @NonNull
    public final TextView frequency;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final LinearLayout shadowLayout;

    @NonNull
    public final TextView removeText;

    @NonNull
    public final FrameLayout removeButton;

    /**
     * Only bind calls this private constructor, and only after all ten children have passed their
     * null checks.
     */
    private DetailedTransferBinding(@NonNull View rootView, @NonNull TextView transferDate, @NonNull TextView accountFrom, @NonNull TextView accountTo, @NonNull TextView amount, @NonNull TextView memoText, @NonNull TextView frequency, @NonNull LinearLayout itemLayout, @NonNull LinearLayout shadowLayout, @NonNull TextView removeText, @NonNull FrameLayout removeButton) {
        this.rootView = rootView;
        this.transferDate = transferDate;
        this.accountFrom = accountFrom;
        this.accountTo = accountTo;
        this.amount = amount;
        this.memoText = memoText;
        this.frequency = frequency;
        this.itemLayout = itemLayout;
        this.shadowLayout = shadowLayout;
        this.removeText = removeText;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailedTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; addView below does the attaching, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.detailed_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailedTransferBinding bind(@NonNull View rootView) {
        // Checks run one id at a time in this order, and the first missing id throws. For example,
        // with both memo_text and frequency absent, the message names memo_text. Messages use the
        // XML id, not the Java field name.
        TextView transferDate = rootView.findViewById(R.id.transfer_date);
        if (transferDate == null) {
            throw new NullPointerException("Missing required view with ID: transfer_date");
        }
        TextView accountFrom = rootView.findViewById(R.id.account_from);
        if (accountFrom == null) {
            throw new NullPointerException("Missing required view with ID: account_from");
        }
        TextView accountTo = rootView.findViewById(R.id.account_to);
        if (accountTo == null) {
            throw new NullPointerException("Missing required view with ID: account_to");
        }
        TextView amount = rootView.findViewById(R.id.amount);
        if (amount == null) {
            throw new NullPointerException("Missing required view with ID: amount");
        }
        TextView memoText = rootView.findViewById(R.id.memo_text);
        if (memoText == null) {
            throw new NullPointerException("Missing required view with ID: memo_text");
        }
        TextView frequency = rootView.findViewById(R.id.frequency);
        if (frequency == null) {
            throw new NullPointerException("Missing required view with ID: frequency");
        }
        // findViewById takes its return type from the declared type of the local, so a view with
        // this id that is not a LinearLayout throws ClassCastException here rather than failing
        // the null check.
        LinearLayout itemLayout = rootView.findViewById(R.id.item_layout);
        if (itemLayout == null) {
            throw new NullPointerException("Missing required view with ID: item_layout");
        }
        LinearLayout shadowLayout = rootView.findViewById(R.id.shadow_layout);
        if (shadowLayout == null) {
            throw new NullPointerException("Missing required view with ID: shadow_layout");
        }
        TextView removeText = rootView.findViewById(R.id.remove_text);
        if (removeText == null) {
            throw new NullPointerException("Missing required view with ID: remove_text");
        }
        // This is the last of the ten checks, and remove_button must be a FrameLayout for the same
        // typed-lookup reason.
        FrameLayout removeButton = rootView.findViewById(R.id.remove_button);
        if (removeButton == null) {
            throw new NullPointerException("Missing required view with ID: remove_button");
        }
        // Reached only when all ten lookups succeeded. The arguments follow the constructor's
        // parameter order, where swapping two TextViews would still compile but would bind the
        // wrong views.
        return new DetailedTransferBinding(rootView, transferDate, accountFrom, accountTo, amount, memoText, frequency, itemLayout, shadowLayout, removeText, removeButton);
    }
}
