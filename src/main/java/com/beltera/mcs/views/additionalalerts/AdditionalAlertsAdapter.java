package com.beltera.mcs.views.additionalalerts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.AlertType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the additional alert types of a card, one row each, and tells the listener when a row is
 * tapped, its toggle changed or a number picked for one of its attributes.
 */
public class AdditionalAlertsAdapter extends RecyclerView.Adapter<AlertCategoryViewHolder> {

    public interface ItemListener {
        void onItemClicked(int index);

        void onChanged(int index);

        void onNumberSelection(int index, int valueType);
    }

    private final ItemListener listener;

    private final List<AlertType> items = new ArrayList<>();

    public AdditionalAlertsAdapter(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public AlertCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_additional_alert_category, parent, false);
        return new AlertCategoryViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(AlertCategoryViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shows the given alert types in place of the current ones.
     */
    public void submitList(List<AlertType> alertTypes) {
        items.clear();
        items.addAll(alertTypes);
        notifyDataSetChanged();
    }
}
