/*
 * A RecyclerView adapter that draws one radio button per language entry, using the entry's value
 * as the label. When a row is checked, the adapter stores its position as selectedIndex and passes
 * the entry's key to the listener. The listener posts a refresh, and the rebind then shows only
 * selectedIndex as checked. The generic RecyclerView callbacks forward to typed versions that work
 * with LanguageViewHolder.
 */
package com.beltera.mcs.multilingual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;

import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.List;
import java.util.Map;

public class LanguagePreferencesAdapter extends RecyclerView.Adapter {
    /**
     * Each entry's key is what the listener receives, and the value's toString() is the text shown
     * on the row.
     */
    List<Map.Entry<String, Object>> languages;

    private LanguageRadioButtonClickListener listener;

    /**
     * Position drawn as checked; it starts from the constructor argument and is updated in
     * onItemChecked.
     */
    private int selectedIndex;

    public LanguagePreferencesAdapter(List<Map.Entry<String, Object>> languages,
                                      LanguageRadioButtonClickListener listener, int selectedIndex) {
        this.languages = languages;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
     */
    public LanguageViewHolder createLanguageViewHolder(final ViewGroup viewGroup, int i) {
        final Context context = viewGroup.getContext();

        View view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(context).inflate(R.layout.item_language_list, viewGroup, false);
        return new LanguageViewHolder(view);
    }

    /**
     * Sets the row's label and checked state, then replaces the check listener so that it reports
     * this binding's position.
     */
    public void onBindViewHolder(LanguageViewHolder holder, final int i) {


        holder.radioButton.setText(Integer.parseInt("0") != 0 ? null : languages.get(i).getValue().toString());
        holder.radioButton.setChecked(i == selectedIndex);
        OnDotAppUtils.setRadioButtonColor((AppCompatRadioButton) holder.radioButton);
        holder.radioButton.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            onItemChecked(holder, i, buttonView, isChecked);
        });
    }

    /**
     * Only acts on a check; the uncheck of the other row is ignored. Example: tapping row 2 sets
     * selectedIndex to 2 and sends languages.get(2).getKey() to the listener.
     */
    private void onItemChecked(LanguageViewHolder holder, final int i, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            int index = holder.getAdapterPosition();
            selectedIndex = index;
            listener.onClick(languages.get(i).getKey());
        }
    }

    @Override
    public int getItemCount() {
        try {
            return languages.size();
        }
        catch (LanguagePreferencesAdapter$NullPointerException e) {
            //ignore
        }
        // Returned when the count cannot be read.
        return 0;
    }

    /**
     * The cast holds because onCreateViewHolder only creates LanguageViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            onBindViewHolder((LanguageViewHolder) holder, position);
        }
        catch (LanguagePreferencesAdapter$NullPointerException e) {
            //ignore
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createLanguageViewHolder(parent, viewType);
        }
        catch (LanguagePreferencesAdapter$NullPointerException e) {
            //ignore
        }
        return null;
    }

    /**
     * Finds the row's radio button once, so binding does not look it up again.
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio_button);
        }
    }


}
