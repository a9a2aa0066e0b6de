/*
 * Binds the trade confirmation layout: the root, a nested toolbar binding, the quote's text
 * fields, a progress bar and two branded buttons. inflate builds the view tree and hands its root
 * to bind. bind looks every view up by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a binding that exists has all of its fields set. The
 * nested toolbar is bound from its own subtree through ToolbarLayoutBinding.bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.banking.bankinglibrary.components.BrandedButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

/** View binding of layout/trade_confirm.xml (written by hand, as the build generates no bindings). */
public final class TradeConfirmBinding implements ViewBinding {
    /**
     * The view bind was called with; getRoot returns this same reference.
     */
    @NonNull
    private final View rootView;

    /**
     * Bound from the view whose id is toolbar_layout, so its title_text and toolbar are looked up
     * only inside that view's subtree.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView accountText;

    @NonNull
    public final TextView priceHeading;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView totalBeforeFeeText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final TextView totalAfterFeeText;

    @NonNull
    public final TextView balanceErrorText;

    @NonNull
    public final TextView quoteValidityText;

    @NonNull
    public final ProgressBar quoteProgressBar;

    @NonNull
    public final TextView disclosure;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final BrandedButton confirmButton;

    @NonNull
    public final BrandedButton refreshButton;

    /**
     * Only bind calls this, after every lookup has returned a view, so each final field is
     * assigned a non-null reference.
     */
    private TradeConfirmBinding(@NonNull View rootView, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull TextView amountLabel, @NonNull TextView quantityText, @NonNull TextView accountText, @NonNull TextView priceHeading, @NonNull TextView priceText, @NonNull TextView totalBeforeFeeText, @NonNull TextView feeText, @NonNull TextView totalLabel, @NonNull TextView totalAfterFeeText, @NonNull TextView balanceErrorText, @NonNull TextView quoteValidityText, @NonNull ProgressBar quoteProgressBar, @NonNull TextView disclosure, @NonNull TextView errorView, @NonNull BrandedButton confirmButton, @NonNull BrandedButton refreshButton) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.amountLabel = amountLabel;
        this.quantityText = quantityText;
        this.accountText = accountText;
        this.priceHeading = priceHeading;
        this.priceText = priceText;
        this.totalBeforeFeeText = totalBeforeFeeText;
        this.feeText = feeText;
        this.totalLabel = totalLabel;
        this.totalAfterFeeText = totalAfterFeeText;
        this.balanceErrorText = balanceErrorText;
        this.quoteValidityText = quoteValidityText;
        this.quoteProgressBar = quoteProgressBar;
        this.disclosure = disclosure;
        this.errorView = errorView;
        this.confirmButton = confirmButton;
        this.refreshButton = refreshButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * parent; the caller places it afterwards through getRoot().
     */
    @NonNull
    public static TradeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since the root is added to it with addView.
     * Example: inflate(inflater, container, true) inflates against container for its layout
     * params, adds the root as container's last child, and returns the binding of that root.
     */
    @NonNull
    public static TradeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root rather than the parent; addView
        // then attaches it only when asked.
        View root = inflater.inflate(R.layout.trade_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all the ids below, and findViewById also checks
     * rootView itself. The lookups run in declaration order and stop at the first missing id, so a
     * layout lacking both fee_text and refresh_button reports fee_text.
     */
    @NonNull
    public static TradeConfirmBinding bind(@NonNull View rootView) {
        // The toolbar container is found first, and its two children are checked by
        // ToolbarLayoutBinding.bind. That method's NullPointerException for title_text or toolbar
        // propagates before any other view of this layout is looked up.
        View toolbarLayoutView = rootView.findViewById(R.id.toolbar_layout);
        if (toolbarLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: toolbar_layout");
        }
        ToolbarLayoutBinding toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayoutView);
        TextView amountLabel = rootView.findViewById(R.id.amount_label);
        if (amountLabel == null) {
            throw new NullPointerException("Missing required view with ID: amount_label");
        }
        TextView quantityText = rootView.findViewById(R.id.quantity_text);
        if (quantityText == null) {
            throw new NullPointerException("Missing required view with ID: quantity_text");
        }
        TextView accountText = rootView.findViewById(R.id.account_text);
        if (accountText == null) {
            throw new NullPointerException("Missing required view with ID: account_text");
        }
        TextView priceHeading = rootView.findViewById(R.id.price_heading);
        if (priceHeading == null) {
            throw new NullPointerException("Missing required view with ID: price_heading");
        }
        TextView priceText = rootView.findViewById(R.id.price_text);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: price_text");
        }
        TextView totalBeforeFeeText = rootView.findViewById(R.id.total_before_fee_text);
        if (totalBeforeFeeText == null) {
            throw new NullPointerException("Missing required view with ID: total_before_fee_text");
        }
        TextView feeText = rootView.findViewById(R.id.fee_text);
        if (feeText == null) {
            throw new NullPointerException("Missing required view with ID: fee_text");
        }
        TextView totalLabel = rootView.findViewById(R.id.total_label);
        if (totalLabel == null) {
            throw new NullPointerException("Missing required view with ID: total_label");
        }
        TextView totalAfterFeeText = rootView.findViewById(R.id.total_after_fee_text);
        if (totalAfterFeeText == null) {
            throw new NullPointerException("Missing required view with ID: total_after_fee_text");
        }
        TextView balanceErrorText = rootView.findViewById(R.id.balance_error_text);
        if (balanceErrorText == null) {
            throw new NullPointerException("Missing required view with ID: balance_error_text");
        }
        TextView quoteValidityText = rootView.findViewById(R.id.quote_validity_text);
        if (quoteValidityText == null) {
            throw new NullPointerException("Missing required view with ID: quote_validity_text");
        }
        ProgressBar quoteProgressBar = rootView.findViewById(R.id.quote_progress_bar);
        if (quoteProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: quote_progress_bar");
        }
        TextView disclosure = rootView.findViewById(R.id.disclosure);
        if (disclosure == null) {
            throw new NullPointerException("Missing required view with ID: disclosure");
        }
        TextView errorView = rootView.findViewById(R.id.error_view);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: error_view");
        }
        // The assignment casts the found view to BrandedButton, so a view with this id of another
        // type throws ClassCastException here instead of the NullPointerException below.
        BrandedButton confirmButton = rootView.findViewById(R.id.confirm_button);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: confirm_button");
        }
        BrandedButton refreshButton = rootView.findViewById(R.id.refresh_button);
        if (refreshButton == null) {
            throw new NullPointerException("Missing required view with ID: refresh_button");
        }
        // Reached only when every lookup succeeded; rootView is stored as the plain View it was
        // given.
        return new TradeConfirmBinding(rootView, toolbarLayout, amountLabel, quantityText, accountText, priceHeading, priceText, totalBeforeFeeText, feeText, totalLabel, totalAfterFeeText, balanceErrorText, quoteValidityText, quoteProgressBar, disclosure, errorView, confirmButton, refreshButton);
    }
}
