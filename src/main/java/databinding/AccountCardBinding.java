/*
 * Holds typed references to the views of the account card layout, so callers skip repeated
 * lookups. inflate creates the layout detached from the parent, adds it to the parent when asked,
 * and hands the root to bind. bind looks up five child views by id and throws if any of them is
 * absent. bind casts the root, so the root must be a MaterialCardView, and getRoot returns that
 * same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.banking.bankinglibrary.R;
import com.banking.core.ui.widgets.ActionUtilityView;
import com.banking.core.ui.widgets.IconMessageView;
import com.banking.core.ui.widgets.IconTitleIconView;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/account_card.xml (written by hand, as the build generates no bindings). */
public final class AccountCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final IconTitleIconView iconLabelIconView;

    @NonNull
    public final TextView accountMetaDataView;

    @NonNull
    public final RecyclerView accountAttributesList;

    @NonNull
    public final IconMessageView warningMessageView;

    @NonNull
    public final ActionUtilityView actionUtilityView;

    private AccountCardBinding(@NonNull MaterialCardView rootView, @NonNull IconTitleIconView iconLabelIconView,
                               @NonNull TextView accountMetaDataView, @NonNull RecyclerView accountAttributesList,
                               @NonNull IconMessageView warningMessageView, @NonNull ActionUtilityView actionUtilityView) {
        this.rootView = rootView;
        this.iconLabelIconView = iconLabelIconView;
        this.accountMetaDataView = accountMetaDataView;
        this.accountAttributesList = accountAttributesList;
        this.warningMessageView = warningMessageView;
        this.actionUtilityView = actionUtilityView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand, so the returned view is the card
        // itself. Attaching through inflate would return the parent instead.
        View root = inflater.inflate(R.layout.account_card, parent, false);
        // Passing attachToParent as true needs a non-null parent, because the parent is
        // dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountCardBinding bind(@NonNull View rootView) {
        IconTitleIconView iconLabelIconView = rootView.findViewById(R.id.icon_label_icon_view);
        TextView accountMetaDataView = rootView.findViewById(R.id.account_meta_data_view);
        RecyclerView accountAttributesList = rootView.findViewById(R.id.account_attributes_list);
        IconMessageView warningMessageView = rootView.findViewById(R.id.warning_message_view);
        ActionUtilityView actionUtilityView = rootView.findViewById(R.id.action_utility_view);
        // All five lookups run before one combined check. The message therefore does not say which
        // id was missing.
        if (iconLabelIconView == null || accountMetaDataView == null || accountAttributesList == null
                || warningMessageView == null || actionUtilityView == null) {
            throw new NullPointerException("Missing required view in account_card");
        }
        // The cast throws ClassCastException when the root is not a MaterialCardView, for example
        // a view from another layout.
        return new AccountCardBinding((MaterialCardView) rootView, iconLabelIconView, accountMetaDataView,
                accountAttributesList, warningMessageView, actionUtilityView);
    }
}
