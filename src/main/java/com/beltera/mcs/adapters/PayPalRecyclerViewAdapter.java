/*
 * Shows a list of accounts as rows, each with an email line, a chevron and a hidden remove row.
 * Each account's selected flag decides whether its row is expanded, and binding reads that flag.
 * Tapping a row clears every flag and sets the tapped one, or only clears it if the row was
 * already open, so at most one row is expanded. Tapping remove passes the row position to the
 * listener given through setClickListener.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.PayPalListener;
import com.beltera.mcs.model.PayPalAccount;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class PayPalRecyclerViewAdapter extends RecyclerView.Adapter<PayPalRecyclerViewAdapter.PayPalViewHolder> {

    private LayoutInflater inflater;
    /**
     * Kept by reference, so selected flags written here also show in the caller's list.
     */
    private List<PayPalAccount> accounts;
    /**
     * Null until setClickListener runs, so remove taps before then do nothing.
     */
    private PayPalListener clickListener;
    private Context context;

    public PayPalRecyclerViewAdapter(Context context, List<PayPalAccount> data){
        this.context=context;
        this.inflater = LayoutInflater.from(context);
        this.accounts = data;
    }

    public PayPalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.paypal_registered_email_list_item, parent, false);
        PayPalViewHolder holder = new PayPalViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PayPalViewHolder holder, final int position) {

        PayPalAccount account    = accounts.get(position);
        final TextView emailText = holder.emailText;
        emailText.setText(account.getEmail());


        String email = accounts.get(position).getEmail();
        // Text before the first @ gives an uppercased initial and the piece after it gives the
        // rest. With more than one @, words[1] stops at the second @. An address with no @, or one
        // starting with @, leaves the row's description unchanged.
        if (email != null && !TextUtils.isEmpty(email)) {
            String[] words = email.split("@");

            if (words != null && words.length > 1 && !words[0].isEmpty()) {
                String firstWord = email.split("@")[0].substring(0, 1);
                if (firstWord != null) {
                    if (words[1] != null) {
                        // Screen readers get only the first initial and the domain of the address
                        holder.emailRow.setContentDescription(new StringBuilder()
                                .append(context.getString(R.string.accessibility_read_email_prefix))
                                .append(firstWord.toUpperCase()).append(StringSlicer.substring(-87, ")J+")).append(words[1]).toString());
                    }
                }
            }
        }

        // Both branches set the chevron and visibility because holders are recycled and may still
        // show another row's state.
        if (accounts.get(position).isSelected())
        {
            holder.chevronIcon.setImageResource(R.drawable.ic_chevron_up);
            holder.removeRow.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.chevronIcon.setImageResource(R.drawable.ic_chevron_down);
            holder.removeRow.setVisibility(View.GONE);
        }
        // Each bind replaces the listener, so a recycled holder reports the position it was last
        // bound to.
        holder.removeButtonText.setOnClickListener(e->onRemoveClicked(position,e));

    }

    private void onRemoveClicked(int position, View view) {
        try{

            notifyRemove(position);

        }catch (NullPointerException ignored){

        }
    }


    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        try {
            return accounts.size();
        }catch (NullPointerException e){
            return 0;
        }
    }

    public class PayPalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout emailRow,removeRow;
        TextView emailText,removeButtonText;
        ImageView chevronIcon;


        public PayPalViewHolder(View itemView) {
            super(itemView);
            emailRow   = itemView.findViewById(R.id.paypal_email_row);
            emailText  = itemView.findViewById(R.id.paypal_email_text);
            removeRow  = itemView.findViewById(R.id.paypal_remove_row);
            removeButtonText = itemView.findViewById(R.id.paypal_remove_button_text);
            chevronIcon=itemView.findViewById(R.id.chevron_icon_for_paypal_email);
            emailRow.setOnClickListener(v->toggleSelection(v));
        }

        @Override
        public void onClick(View v) {

        }

        private void toggleSelection(View view){
            // Taps while the holder has no adapter position, such as during a pending layout, are
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Remove-row visibility stands in for the current flag, since binding keeps the two
            // matched.
            if(removeRow.getVisibility()==View.VISIBLE)
            {
                accounts.get(getAdapterPosition()).setSelected(false);
            }
            else
            {
                // Clearing every flag first keeps one row open: with row 2 open, tapping row 0
                // clears row 2 and sets row 0.
                for (PayPalAccount account:accounts)
                {
                    account.setSelected(false);
                }
                accounts.get(getAdapterPosition()).setSelected(true);
            }
            // Refreshes every row so the row that was closed also gets its chevron and remove row
            // updated.
            notifyDataSetChanged();
            // With accessibility on, the tapped row gets focus and stays focusable so a screen
            // reader stays on it.
            if(OnDotAppUtils.isAccessibilityOn(context)) {
                OnDotAppUtils.sendAccessibilityEvent(emailRow, AccessibilityEvent.TYPE_VIEW_FOCUSED);
                emailRow.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                emailRow.setFocusable(true);
                emailRow.setFocusableInTouchMode(true);
            }
        }
    }

    public void addItems(List<PayPalAccount> accounts) {
        try{
            // Takes the new list as given, including any selected flags it already carries.
            this.accounts = accounts;
            notifyDataSetChanged();
        }catch (NullPointerException ignored){

        }
    }

    public void setClickListener(PayPalListener clickListener) {
        try {
            this.clickListener = clickListener;
        }catch (NullPointerException ignored){

        }
    }
    /**
     * Only reports the position; the adapter's own list is not changed here.
     */
    private void notifyRemove(int position) {
        try {
            clickListener.onRemoveClick(position);
        }catch (NullPointerException ignored){

        }
    }

}
