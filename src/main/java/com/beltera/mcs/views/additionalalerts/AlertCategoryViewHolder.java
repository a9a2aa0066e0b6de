/*
 * Row view holder for one alert category in the additional alerts list. The constructor finds the
 * views and gives the nested attribute list a vertical layout manager. It also routes clicks on
 * the category toggle, the arrow and the whole row to the AdditionalAlertsAdapter.ItemListener,
 * together with the position stored by bind. Number picks from the nested DynamicAttributeAdapter
 * are forwarded to onNumberSelection with the same position. bind sets the label, description,
 * nested list, toggle states and line mode from an AlertType.
 */
package com.beltera.mcs.views.additionalalerts;

import android.text.TextUtils;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.AlertType;

import java.util.ArrayList;
import java.util.List;

public class AlertCategoryViewHolder extends RecyclerView.ViewHolder {

    private final ToggleButton arrowToggle;

    private final TextView categoryText;
    private final TextView typesText;

    private final ToggleButton categoryToggle;

    private final RecyclerView attributesList;

    /**
     * Set by bind and read by every click handler when the click happens, so a click before any
     * bind reports 0.
     */
    private int position;

    /**
     * One nested adapter per holder, reused across binds. Its callback forwards the picked number
     * along with this row's position.
     */
    private final DynamicAttributeAdapter attributeAdapter;

    /**
     * Arrow clicks and row clicks both end in onItemClicked with the same position.
     */
    private void onArrowClicked(AdditionalAlertsAdapter.ItemListener listener, View v) {
        try {
            listener.onItemClicked(position);
        } catch (ItemParseException e) {
            // ignore
        }
    }

    private void onRowClicked(AdditionalAlertsAdapter.ItemListener listener, View v) {
        try {
            listener.onItemClicked(position);
        } catch (ItemParseException e) {
            // ignore
        }
    }

    private void notifyChanged(AdditionalAlertsAdapter.ItemListener listener, View v) {
        try {
            listener.onChanged(position);
        } catch (ItemParseException e) {
            // ignore
        }
    }

    private void notifyNumberSelected(AdditionalAlertsAdapter.ItemListener listener, int number) {
        try {
            listener.onNumberSelection(position, number);
        } catch (ItemParseException e) {
            // ignore
        }
    }

    public AlertCategoryViewHolder(View itemView, AdditionalAlertsAdapter.ItemListener listener) {
        super(itemView);

        this.arrowToggle = itemView.findViewById(R.id.toggleArrow);
        this.categoryText = itemView.findViewById(R.id.textViewAlertCategory);
        this.typesText = itemView.findViewById(R.id.textViewAlertTypes);
        this.categoryToggle = itemView.findViewById(R.id.alertCategoryToggleButton);
        this.attributesList = itemView.findViewById(R.id.recyclerViewDynamicAttributes);

        attributesList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));

        this.categoryToggle.setOnClickListener(view -> notifyChanged(listener, view));
        this.arrowToggle.setOnClickListener(view -> onArrowClicked(listener, view));
        itemView.setOnClickListener(view -> onRowClicked(listener, view));

        this.attributeAdapter = new DynamicAttributeAdapter(number -> notifyNumberSelected(listener, number));
    }

    /**
     * The nested list shows the alert type only when it has a dynamic attribute and is both
     * enabled and expanded, and then it holds exactly that one item. For example, an enabled type
     * that is collapsed hides the list with GONE. The description view is also GONE when the
     * description is null or empty.
     */
    private void updateTypeDetails(TextView typesText, RecyclerView recyclerView, AlertType alertType) {
        List<AlertType> alertTypes = new ArrayList<>();
        boolean addAlertType = false;
        String description = null;

        if(alertType != null) {
            description = alertType.getDescription();
             if(alertType.getDynamicAttribute() != null && alertType.isEnabled() && alertType.isExpanded()) {
                 addAlertType = true;
                 // Position 0 because the type is the only item in the nested list.
                 alertType.setListPosition(0);
                 alertTypes.add(alertType);
             }
        }

        if(!TextUtils.isEmpty(description)) {
            typesText.setVisibility(View.VISIBLE);
            typesText.setText(description);
        } else {
            typesText.setVisibility(View.GONE);
        }

        if(addAlertType) {
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter is attached every time the list is shown, and submitList replaces its
            // contents.
            recyclerView.setAdapter(attributeAdapter);
            attributeAdapter.submitList(alertTypes);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Single-line mode shows one line with an end ellipsis, while the other mode clears the
     * ellipsis and removes the line limit. The transformation method changes only when
     * updateTransformation is true, and bind always passes true.
     */
    private void setSingleLineTypes(boolean singleLine, boolean updateTransformation) {
        if(singleLine) {
            typesText.setLines(1);
            if(updateTransformation) {
                typesText.setEllipsize(TextUtils.TruncateAt.END);
                typesText.setTransformationMethod(SingleLineTransformationMethod.getInstance());
            }
        } else {
            typesText.setEllipsize(null);
            typesText.setMaxLines(Integer.MAX_VALUE);
            if(updateTransformation) {
                typesText.setTransformationMethod(null);
            }
        }
    }

    /**
     * Negative positions such as -1 return early, so the row keeps its previous content. alertType
     * must be non-null because getDisplayLabel is called on it before updateTypeDetails checks for
     * null.
     */
    public void bind(AlertType alertType, int position) {
        if(position < 0) {
            return;
        }

        this.position = position;

        // The label and content description are set from the label, and cleared when it is empty.
        if(!TextUtils.isEmpty(alertType.getDisplayLabel())) {
            categoryText.setText(alertType.getDisplayLabel());
            categoryToggle.setContentDescription(alertType.getDisplayLabel());
        } else {
            categoryText.setText("");
            categoryToggle.setContentDescription(null);
        }

        updateTypeDetails(typesText, attributesList, alertType);

        categoryToggle.setChecked(alertType.isEnabled());
        // The arrow is checked while the type is collapsed. In that state the description is also
        // limited to one line below.
        arrowToggle.setChecked(!alertType.isExpanded());

        setSingleLineTypes(!alertType.isExpanded(), true);
    }

}
