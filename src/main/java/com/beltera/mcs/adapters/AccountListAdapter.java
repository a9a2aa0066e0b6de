/*
 * Shows OndotAccount rows in a RecyclerView and opens AccountDetailActivity when a row is tapped.
 * The list arrives through setAccountData after construction, and getItemCount reports zero until
 * then. Each bind fills the row's type, masked number, balance and icon, stores the account as the
 * row's tag and attaches one shared click listener. That listener reads the tag back to find the
 * tapped account and also gathers the reference ids of every listed account for the details
 * screen.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.AccountDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {

    /**
     * Used to inflate rows and to format balance amounts.
     */
    Context context;
    private List<OndotAccount> accountList;

    /**
     * A single listener instance is shared by every row; it tells rows apart only by the tag each
     * bind sets.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        // opens the account details with the tapped account and the ids of all listed accounts
        @Override
        public void onClick(View v) {
            // The tapped account is read back from the view tag that bindDataToView stores, so the
            // cast depends on that tag always being an OndotAccount.
            Intent accountIntent = new Intent(v.getContext(), AccountDetailActivity.class);
            int substring = StringSlicer.substring();
            accountIntent.putExtra(StringSlicer.substring(2301, substring * 3 % substring != 0 ? StringDecoder.regionMatches(">)#<\"\"-8\"/7-/", 47) : "<=<otlwV``bzldhiDj"), ((OndotAccount) v.getTag()).getAccountReferenceId());
            int substring1 = StringSlicer.substring();
            accountIntent.putExtra(StringSlicer.substring(9, substring1 * 5 % substring1 != 0 ? StringSlicer.substring(50, "A{q5so{|vh<x\u007f|(a/,61'+h=\"\"\"*") : "Hihcx`{BttZpf"), collectReferenceIds());
            v.getContext().startActivity(accountIntent);
        }

        // Ids come out in the same order as the rows, one per account, and duplicates are kept.
        private ArrayList<String> collectReferenceIds() {
            try {
                ArrayList<String> accountRefIdList = new ArrayList<>();
                for (OndotAccount account : accountList) {
                    accountRefIdList.add(account.getAccountReferenceId());
                }
                return accountRefIdList;
            } catch (AccountListAdapter$IOException e) {
                return null;
            }
        }

    };


    /**
     * The account list stays unset here, so the adapter shows no rows until setAccountData is
     * called.
     */
    public AccountListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        try {
            // The row is inflated against the parent for its layout params but not attached,
            // because RecyclerView attaches it itself.
            return new AccountViewHolder(LayoutInflater.from(context).inflate(R.layout.row_account_summary, parent, false));
        } catch (AccountListAdapter$IOException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final AccountViewHolder holder, final int position) {

        try {
            holder.bindDataToView(accountList.get(position));
        } catch (AccountListAdapter$IOException e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            // if the list isn't set the adapter has nothing to show
            return accountList == null ? 0 : accountList.size();
        } catch (AccountListAdapter$IOException e) {
            return 0;
        }
    }


    /**
     * Stores the caller's list reference rather than a copy and triggers no refresh itself.
     */
    public void setAccountData(List<OndotAccount> accountList) {

        try {
            this.accountList = accountList;
        } catch (AccountListAdapter$IOException e) {
        }

    }




    /**
     * An inner class, so it can reach the adapter's context and shared click listener.
     */
    public class AccountViewHolder extends RecyclerView.ViewHolder {

        private final TextView accountTypeView;
        private final TextView accountNumberView;
        private final TextView balanceView;
        private final ImageView accountIconView;
        private final ImageView lockIconView;

        private AccountViewHolder(View itemView) {
            super(itemView);
            this.accountTypeView = itemView.findViewById(R.id.txtAccountState);
            this.accountNumberView = itemView.findViewById(R.id.txtAccountTypeNumber);
            this.balanceView = itemView.findViewById(R.id.txtActBalance);
            this.accountIconView = itemView.findViewById(R.id.account_icon);
            this.lockIconView = itemView.findViewById(R.id.imgCardLockUnlock);
        }

        public void bindDataToView(OndotAccount account) {
            if (account == null) {
                return;
            }
            // Rows are recycled, so the lock icon is made visible again on every bind.
            lockIconView.setVisibility(View.VISIBLE);
            if (account.getactType() != null) {
                this.accountTypeView.setText(account.getactType());
            }
            if (account.getactNumber() != null) {
                // every occurrence of the leading character is masked and spaces are dropped
                String maskedAcctId = account.getactNumber().replace(account.getactNumber().charAt(0), (char) 42);
                // Example: "1231 5678" has each '1' masked to give "*23* 5678", then loses its
                // space to give "*23*5678".
                String displayNumber = maskedAcctId.replace(" ", "");

                this.accountNumberView.setText(displayNumber);
                StringBuilder description = new StringBuilder().append(accountNumberView.getContext().getString(R.string.account_number_masked_accessibility));
                // The spoken description skips the masked characters, so "*23*5678" is read as
                // "235678" after the localized prefix.
                String replace = displayNumber.replace("*", "");
                description.append(replace);
                int regionMatches = StringDecoder.regionMatches();
                accountNumberView.setContentDescription(description.append(StringDecoder.regionMatches(regionMatches * 3 % regionMatches != 0 ? StringSlicer.substring(12, "\\xg|adw3~p6aw`:\u007fyn3u\u00c3\u00a1\"p\u00e6\u20a9\u2124bf)oejak}0|s3vprvqw\u007f7") : "zu", -12)).toString());
            }
            // The balance string is parsed with Double.valueOf, which throws NumberFormatException
            // if the text is not numeric.
            if (account.getactBalance() != null && account.getcurrencySymbol() != null) {
                this.balanceView.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(context, Double.valueOf(account.getactBalance()), account.getcurrencySymbol())));
                // Clearing the description lets accessibility services read the formatted balance
                // text itself.
                this.balanceView.setContentDescription(null);
            } else {
                // Without a balance or a currency symbol, placeholder text is shown together with
                // its own spoken description.
                this.balanceView.setText(balanceView.getContext().getString(R.string.app_noAmountAvailable_value));
                this.balanceView.setContentDescription(balanceView.getContext().getString(R.string.app_noAmountAvailable_value_desc));
            }
            int regionMatches = StringDecoder.regionMatches();
            String checkingType = regionMatches * 5 % regionMatches == 0 ? "gmcdc`dl" : StringDecoder.regionMatches("%%8#.7+.%3-)", 52);
            // The match ignores case; any other type, including null, gets the saving icon because
            // equalsIgnoreCase returns false for null.
            if (StringDecoder.regionMatches(checkingType, 4).equalsIgnoreCase(account.getactType())) {
                accountIconView.setImageResource(R.drawable.account_type_checking_icon);
            } else {
                accountIconView.setImageResource(R.drawable.account_type_saving_icon);
            }
            // The tag and listener set here are what the click handler relies on to identify the
            // account.
            this.itemView.setTag(account);
            this.itemView.setOnClickListener(itemClickListener);

        }
    }
}
