/*
 * Lists statements as rows that show each StatementList title and report taps to an optional
 * OnItemClickListener. The list comes from the constructor and can be swapped with setStatements,
 * which redraws every row. The listener is set separately and is read at tap time, so it can be
 * attached before or after rows are bound.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.data.model.StatementList;
import com.beltera.mcs.views.statements.StatementListActivity;

import java.util.List;

public class StatementListAdapter extends RecyclerView.Adapter<StatementListAdapter.StatementListHolder> {

    private List<StatementList> statements;
    private StatementListActivity.OnItemClickListener onItemClickListener;
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    Context context;

    @NonNull
    @Override
    public StatementListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return new StatementListHolder(LayoutInflater.from(context).inflate(R.layout.row_statement_list, parent, false));
        } catch (StatementListAdapter$NullPointerException ex) {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull StatementListAdapter.StatementListHolder holder, int position) {
        try {
            holder.bindData(position);
        } catch (StatementListAdapter$NullPointerException ex) {

        }

    }

    public  class StatementListHolder extends RecyclerView.ViewHolder {

        private final TextView statementDate;

        public StatementListHolder(View itemView) {
            super(itemView);
            statementDate = itemView.findViewById(R.id.statement_date);
            // Set once per holder, because the handler looks up the item by position at tap time
            // instead of capturing a bound item.
            itemView.setOnClickListener(v -> {
                this.onRowClicked(v);
            });
        }

        /**
         * getAdapterPosition gives the holder's position at the moment of the tap, so it follows
         * items moved since binding; with no listener set, a tap does nothing.
         */
        private void onRowClicked(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(statements.get(this.getAdapterPosition()));
            }
        }

        public void bindData(int position) {
            statementDate.setText(statements.get(position).getStatementTitle());
        }
    }

    public StatementListAdapter(Context context, List<StatementList> statements) {
        this.context = context;
        this.statements = statements;
    }
    @Override
    public int getItemCount() {
        try {
            return statements.size();
        } catch (StatementListAdapter$NullPointerException ex) {
            return 0;
        }
    }

    /**
     * Passing null turns click reporting off, because onRowClicked checks the field on each tap.
     */
    public void setOnItemClick(StatementListActivity.OnItemClickListener onItemClickListener) {
        try {
            this.onItemClickListener = onItemClickListener;
        } catch (StatementListAdapter$NullPointerException ex) {

        }

    }

    public void setStatements(List<StatementList> statements) {
        try {
            this.statements = statements;
            // Tells the RecyclerView to rebind all rows, since no item-level changes are computed.
            notifyDataSetChanged();
        } catch (StatementListAdapter$NullPointerException ex) {

        }

    }
}
