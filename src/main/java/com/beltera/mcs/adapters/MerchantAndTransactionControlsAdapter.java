/*
 * Backs a list of checkable merchant and transaction controls, binding each
 * MerchantAndTransactionControlModel to a recycled row whose checkbox writes its state back into
 * the same model. Rows with a description get a toggle that switches the description between one
 * line and full text. Toggling a row resets every other model to single line and then redraws the
 * whole list. The itemEnabled flag dims the rows, blocks row-click toggling and gates
 * areAllItemsEnabled.
 */
package com.beltera.mcs.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class MerchantAndTransactionControlsAdapter extends BaseAdapter {

    private Activity activity;
    private List<MerchantAndTransactionControlModel> controls;
    /**
     * Read at bind time by getView and the click handlers, so changes apply to rows drawn after
     * the change.
     */
    private boolean itemEnabled;

    public MerchantAndTransactionControlsAdapter(Activity activity, boolean itemEnabled, List<MerchantAndTransactionControlModel> controls) {
        this.activity = activity;
        this.itemEnabled = itemEnabled;
        this.controls = controls;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return itemEnabled && super.areAllItemsEnabled();
    }

    @Override
    public int getCount() {
        // The list handed to the constructor must be non-null, or this throws.
        return this.controls.size();
    }

    @Override
    public Object getItem(int position) {
        // Models are not reachable through getItem; getView stores each model as the checkbox tag
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RowViewHolder holder;
        View row = convertView;
        // A new row is inflated only when there is no recycled view, and its holder is kept in the
        // row tag so recycled rows skip the findViewById calls.
        if (convertView == null) {
            holder = new RowViewHolder();
            row = activity.getLayoutInflater().inflate(R.layout.row_merchant_transaction_preference, null);
            holder.checkBox = (ToggleButton) row.findViewById(R.id.checkbox);
            holder.descriptionToggle = (ToggleButton) row.findViewById(R.id.toggle_show_merchant_description);
            holder.labelView = (TextView) row.findViewById(R.id.label);
            holder.descriptionView = (TextView) row.findViewById(R.id.label2);
            row.setTag(holder);
        } else {
            holder = (RowViewHolder) convertView.getTag();
        }

        holder.descriptionView.setSingleLine(this.controls.get(position).getSingleLine());

        // Hide or Show widgets when there is no description
        if (TextUtils.isEmpty(this.controls.get(position).getDisplayDesc())) {
            // The listener is cleared before hiding so a recycled toggle cannot fire for the
            // position it was last bound to.
            holder.descriptionToggle.setOnCheckedChangeListener(null);
            holder.descriptionToggle.setVisibility(View.GONE);
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            bindToggle(holder, position);
            bindDescription(holder, position);
        }
        holder.labelView.setText(this.controls.get(position).getDisplayLabel());
        holder.checkBox.setTag(this.controls.get(position));
        // The listener is removed before setChecked, so loading the model's state does not call
        // setControlChecked with a stale position.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(this.controls.get(position).isChecked());
        holder.checkBox.setContentDescription(this.controls.get(position).getDisplayLabel());
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> setControlChecked(position, buttonView, isChecked));
        holder.checkBox.setEnabled(this.controls.get(position).isEnabled());
        // Taps on the toggle itself are disabled; toggleOnRowClick flips it with toggle() when the
        // row container is clicked.
        holder.descriptionToggle.setEnabled(false);

        View relativeLayout = row.findViewById(R.id.relativeLayout1);
        relativeLayout.setOnClickListener(view -> toggleOnRowClick(holder, relativeLayout, view));

        // The toggle state picks which suffix is appended to the label's content description, and
        // whether the description view is announced automatically or always.
        if (holder.descriptionToggle.isChecked()) {
            StringBuilder description = new StringBuilder().append(this.controls.get(position).getDisplayLabel());
            // The key decides which string constant is passed to StringSlicer.substring with the
            // given offset.
            int key = StringSlicer.substring();
            holder.labelView.setContentDescription(description.append(StringSlicer.substring(151, key * 5 % key != 0 ? StringDecoder.regionMatches("fokthlskm.040", 119) : "98zuwp|nlee,#@jsedl*\u007fm}.{\u007f1wkdtxs8os~k3")).toString());
            holder.descriptionView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        } else {
            StringBuilder description = new StringBuilder().append(this.controls.get(position).getDisplayLabel());
            int key = StringSlicer.substring();
            holder.labelView.setContentDescription(description.append(StringSlicer.substring(73, key * 4 % key == 0 ? "gj.4=/!446}t\u00119\":5?{(<.\u007f4.b +)*&8:/k:$+8~" : StringDecoder.regionMatches("50cgmhi8if?<nq{uz\"q|!x-sqyuxyjidacoffki", 83))).toString());
            holder.descriptionView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        // Disabled lists draw every row at 40% opacity.
        row.setAlpha(itemEnabled ? 1.0f : 0.4f);
        return row;
    }

    private void setControlChecked(int position, CompoundButton buttonView, boolean isChecked) {
        controls.get(position).setChecked(isChecked);
    }

    private void bindDescription(RowViewHolder holder, int position) {
        if (!TextUtils.isEmpty(controls.get(position).getDisplayDesc())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionToggle.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(this.controls.get(position).getDisplayDesc());
        }
        // Text shorter than the number_of_caracters resource is kept single line in both the view
        // and the model. The toggle is hidden because there is nothing to expand. With a limit of
        // 40, a 25-character description gets no toggle.
        if (holder.descriptionView.getText().length() < activity.getResources().getInteger(R.integer.number_of_caracters)) {
            holder.descriptionView.setSingleLine(true);
            this.controls.get(position).setSingleLine(true);
            holder.descriptionToggle.setVisibility(View.GONE);
        }
    }

    private void toggleOnRowClick(RowViewHolder holder, View mRowContainer, View view) {
        if (itemEnabled) {
            holder.descriptionToggle.toggle();
            OnDotAppUtils.sendAccessibilityEvent(mRowContainer, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    private void bindToggle(RowViewHolder holder, final int position) {
        holder.descriptionToggle.setOnCheckedChangeListener(null);
        // The toggle shows the model's singleLine value. Its listener is cleared first so this
        // setChecked does not trigger onToggleChanged.
        holder.descriptionToggle.setChecked(this.controls.get(position).getSingleLine());
        holder.descriptionToggle.setOnCheckedChangeListener((buttonView, isChecked) -> onToggleChanged(holder, position, buttonView, isChecked));
    }

    private void onToggleChanged(RowViewHolder holder, int position, CompoundButton buttonView, boolean isChecked) {
        if (!itemEnabled) {
            return;
        }
        holder.descriptionView.setSingleLine(isChecked);
        // Every model is reset to single line before the chosen one takes isChecked, so at most
        // one row is expanded. For example, unchecking row 1 of three leaves rows 0 and 2 single
        // line and row 1 multi-line. notifyDataSetChanged then rebinds all rows from the models.
        for (MerchantAndTransactionControlModel control : this.controls) {
            control.setSingleLine(true);
        }
        this.controls.get(position).setSingleLine(isChecked);
        notifyDataSetChanged();
    }

    public boolean isItemEnabled() {
        return itemEnabled;
    }

    /**
     * No redraw is requested here; the new value shows on the next getView.
     */
    public void setItemEnabled(boolean itemEnabled) {
        this.itemEnabled = itemEnabled;
    }

    /**
     * The fields are filled once when a row is inflated, and are reused while the row is recycled.
     */
    public static class RowViewHolder {
        protected TextView labelView, descriptionView;
        protected ToggleButton checkBox, descriptionToggle;
    }
}
