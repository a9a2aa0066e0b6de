/*
 * RecyclerView adapter for the nested dynamic attribute list inside an alert category row.
 * submitList replaces the backing items. Each row is inflated from
 * item_alert_type_dynamic_attribute and bound to one AlertType, and every view holder receives the
 * same NumberSelectionListener given to the constructor.
 */
package com.beltera.mcs.views.additionalalerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.AlertType;

import java.util.ArrayList;
import java.util.List;

public class DynamicAttributeAdapter extends RecyclerView.Adapter<DynamicAttributeViewHolder> {

    private final NumberSelectionListener selectionListener;

    /**
     * Callback for a number picked in an attribute row. AlertCategoryViewHolder supplies one that
     * adds the category position.
     */
    public interface NumberSelectionListener {
        void onNumberSelection(int number);
    }

    /**
     * The adapter's own list; getItem and getItemCount read it.
     */
    List<AlertType> items = new ArrayList<>();

    List<String> labels = new ArrayList<>();

    public DynamicAttributeAdapter(NumberSelectionListener listener) {
        this.selectionListener = listener;
    }

    private AlertType getItem(int position) {
        try {
            return items.get(position);
        } catch (AttributeParseException e) {
            // ignore
        }
        return null;
    }

    @Override
    public DynamicAttributeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated against the parent with attachToRoot false, so RecyclerView attaches the
            // view itself.
            View view = inflater.inflate(R.layout.item_alert_type_dynamic_attribute, parent, false);
            return new DynamicAttributeViewHolder(view, selectionListener);
        } catch (AttributeParseException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(DynamicAttributeViewHolder holder, int position) {
        try {
            holder.bind(getItem(position));
        } catch (AttributeParseException e) {
            // ignore
        }
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (AttributeParseException e) {
            // ignore
        }
        return 0;
    }

    /**
     * Elements are copied into the adapter's own list, so later changes to the caller's list do
     * not reach it. A null argument throws NullPointerException in addAll after both lists have
     * been cleared.
     */
    public void submitList(List<AlertType> items) {
        this.items.clear();
        this.labels.clear();
        this.items.addAll(items);
    }
}
