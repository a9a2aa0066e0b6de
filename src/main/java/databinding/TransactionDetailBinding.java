/*
 * Binds the transaction detail screen: its root, a nested toolbar binding, a loading indicator,
 * containers, an IconMessageView alert, title and disclosure text, two branded buttons and a
 * nested binding of the detail content. inflate produces the root, and bind resolves each view by
 * id in declaration order, throwing a NullPointerException that names the first id it cannot find.
 * The two nested bindings are built by their own bind methods on the views with ids toolbar_layout
 * and content, so their children are found only inside those subtrees.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.banking.bankinglibrary.components.BrandedButton;
import com.banking.core.ui.widgets.IconMessageView;
import com.banking.nydig.R;

/** View binding of layout/transaction_detail.xml (written by hand, as the build generates no bindings). */
public final class TransactionDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * Kept as a plain View, so bind accepts any view type under details_container; the same holds
     * for confirmationSection.
     */
    @NonNull
    public final View detailsContainer;

    @NonNull
    public final IconMessageView alertView;

    @NonNull
    public final View confirmationSection;

    @NonNull
    public final TextView title;

    /**
     * Bound from the view with id content. That view must be a LinearLayout, because
     * TransactionDetailContentBinding.bind casts its root to one.
     */
    @NonNull
    public final TransactionDetailContentBinding content;

    @NonNull
    public final TextView tvDisclosure;

    @NonNull
    public final BrandedButton tradeMoreButton;

    @NonNull
    public final BrandedButton goToAccountsButton;

    private TransactionDetailBinding(@NonNull View rootView, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull ProgressBar loadingIndicator, @NonNull View detailsContainer, @NonNull IconMessageView alertView, @NonNull View confirmationSection, @NonNull TextView title, @NonNull TransactionDetailContentBinding content, @NonNull TextView tvDisclosure, @NonNull BrandedButton tradeMoreButton, @NonNull BrandedButton goToAccountsButton) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.loadingIndicator = loadingIndicator;
        this.detailsContainer = detailsContainer;
        this.alertView = alertView;
        this.confirmationSection = confirmationSection;
        this.title = title;
        this.content = content;
        this.tvDisclosure = tvDisclosure;
        this.tradeMoreButton = tradeMoreButton;
        this.goToAccountsButton = goToAccountsButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root is returned and bound. addView attaches it
        // afterwards only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionDetailBinding bind(@NonNull View rootView) {
        // A NullPointerException from the nested ToolbarLayoutBinding.bind propagates out of this
        // method, so a bad toolbar stops binding before loading_indicator is checked.
        View toolbarLayoutView = rootView.findViewById(R.id.toolbar_layout);
        if (toolbarLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: toolbar_layout");
        }
        ToolbarLayoutBinding toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayoutView);
        ProgressBar loadingIndicator = rootView.findViewById(R.id.loading_indicator);
        if (loadingIndicator == null) {
            throw new NullPointerException("Missing required view with ID: loading_indicator");
        }
        View detailsContainer = rootView.findViewById(R.id.details_container);
        if (detailsContainer == null) {
            throw new NullPointerException("Missing required view with ID: details_container");
        }
        IconMessageView alertView = rootView.findViewById(R.id.alert_view);
        if (alertView == null) {
            throw new NullPointerException("Missing required view with ID: alert_view");
        }
        View confirmationSection = rootView.findViewById(R.id.confirmation_section);
        if (confirmationSection == null) {
            throw new NullPointerException("Missing required view with ID: confirmation_section");
        }
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: title");
        }
        // The content view must hold all fourteen ids of its own binding. A missing one there,
        // such as receipt_id, fails from within the nested bind with that id in the message.
        View contentView = rootView.findViewById(R.id.content);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: content");
        }
        TransactionDetailContentBinding content = TransactionDetailContentBinding.bind(contentView);
        // This and the later lookups search the whole tree from rootView, including the content
        // subtree bound just above.
        TextView tvDisclosure = rootView.findViewById(R.id.tv_disclosure);
        if (tvDisclosure == null) {
            throw new NullPointerException("Missing required view with ID: tv_disclosure");
        }
        BrandedButton tradeMoreButton = rootView.findViewById(R.id.trade_more_button);
        if (tradeMoreButton == null) {
            throw new NullPointerException("Missing required view with ID: trade_more_button");
        }
        BrandedButton goToAccountsButton = rootView.findViewById(R.id.go_to_accounts_button);
        if (goToAccountsButton == null) {
            throw new NullPointerException("Missing required view with ID: go_to_accounts_button");
        }
        // Reached only once every view and both nested bindings exist.
        return new TransactionDetailBinding(rootView, toolbarLayout, loadingIndicator, detailsContainer, alertView, confirmationSection, title, content, tvDisclosure, tradeMoreButton, goToAccountsButton);
    }
}
