package com.beltera.mcs.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class FundingAccountsAdapter extends RecyclerView.Adapter {
    Context context;
    RowClickListener rowClickListener;
    private List<FundingAccountModel> accounts;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AccountViewHolder holder = (AccountViewHolder) viewHolder;
        onBindViewHolder(holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AccountViewHolder holder = createAccountViewHolder(viewGroup, i);
        return holder;
    }

    public FundingAccountsAdapter(Context context, RowClickListener rowClickListener) {
        this.context = context;
        this.rowClickListener = rowClickListener;
    }

    @Override
    public int getItemCount() {
        return (accounts == null) ? 0 : accounts.size();
    }

    public void setAccountData(List<FundingAccountModel> accounts) {
        this.accounts = accounts;
    }

    private final View.OnClickListener itemClickListener = view -> onRowClicked(view);

    private void onRowClicked(View view) {
        rowClickListener.onItemClicked(view, view.getTag());
    }

    public void onBindViewHolder(AccountViewHolder holder, int position) {
        FundingAccountModel accountData = accounts.get(position);
        holder.bindDataToView(accountData);
    }

    public AccountViewHolder createAccountViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_account_summary, viewGroup, false);
        AccountViewHolder holder = new AccountViewHolder(view);
        return holder;
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        private final TextView accountStateText;
        private final TextView accountTypeNumberText;
        private final TextView actBalanceText;
        private final ImageView accountIcon;
        private final ImageView cardLockUnlockIcon;

        private AccountViewHolder(View itemView) {
            super(itemView);
            accountStateText = (TextView) itemView.findViewById(R.id.txtAccountState);
            accountTypeNumberText = (TextView) itemView.findViewById(R.id.txtAccountTypeNumber);
            actBalanceText = (TextView) itemView.findViewById(R.id.txtActBalance);
            accountIcon = (ImageView) itemView.findViewById(R.id.account_icon);
            cardLockUnlockIcon = (ImageView) itemView.findViewById(R.id.imgCardLockUnlock);
        }

        public void bindDataToView(FundingAccountModel account) {
            if (account == null) {
                return;
            }
            cardLockUnlockIcon.setVisibility(View.VISIBLE);
            accountStateText.setText(account.getAccountNickName());
            if (!TextUtils.isEmpty(account.getAccountFIName())) {
                accountTypeNumberText.setText(account.getAccountFIName());
                accountTypeNumberText.setVisibility(View.VISIBLE);
            } else {
                accountTypeNumberText.setVisibility(View.GONE);
            }
            actBalanceText.setVisibility(View.GONE);
            if (account.getFundingAccountType() != null) {
                String fundingAccountType = account.getFundingAccountType();
                int key = StringSlicer.substring();
                if (fundingAccountType.equalsIgnoreCase(StringSlicer.substring(101, key * 3 % key != 0 ? StringDecoder.regionMatches("//.t|}id\u007fba7azlmc:qeln%lu%'vp#p|r{.u", 74) : "\u0006.\"+\"#%+")))
                    accountIcon.setImageResource(R.drawable.account_type_checking_icon);
                else
                    accountIcon.setImageResource(R.drawable.account_type_saving_icon);
            } else {
                accountIcon.setImageResource(R.drawable.account_type_saving_icon);
            }
            itemView.setTag(account);
            itemView.setOnClickListener(itemClickListener);
        }
    }
}
