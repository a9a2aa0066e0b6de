/*
 * Inflates or wraps the crypto transactions layout and exposes its LinearLayout root, an
 * empty-state container with its title, two disclaimer TextViews and the transactions
 * RecyclerView. Both inflate overloads end in bind, and bind can also be called directly on a tree
 * that is already inflated. bind resolves each child by id once, and the fields are final, so they
 * never change afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;

/** View binding of layout/crypto_transactions.xml (written by hand, as the build generates no bindings). */
public final class CryptoTransactionsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so a layout with any other
     * root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final TextView emptyStateTitle;

    @NonNull
    public final TextView balanceDisclaimer;

    @NonNull
    public final TextView fiDisclaimer;

    @NonNull
    public final RecyclerView transactionsList;

    /**
     * Private, so instances come only from bind, which passes the root and the five children in
     * this parameter order.
     */
    private CryptoTransactionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyState,
            @NonNull TextView emptyStateTitle, @NonNull TextView balanceDisclaimer, @NonNull TextView fiDisclaimer,
            @NonNull RecyclerView transactionsList) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.emptyStateTitle = emptyStateTitle;
        this.balanceDisclaimer = balanceDisclaimer;
        this.fiDisclaimer = fiDisclaimer;
        this.transactionsList = transactionsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CryptoTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until
        // the caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CryptoTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams. Attaching
        // happens in the next step through addView, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.crypto_transactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CryptoTransactionsBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException naming rootView before the cast and the five lookups run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CryptoTransactionsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.empty_state), rootView.findViewById(R.id.empty_state_title),
                rootView.findViewById(R.id.balance_disclaimer), rootView.findViewById(R.id.fi_disclaimer),
                rootView.findViewById(R.id.transactions_list));
    }
}
