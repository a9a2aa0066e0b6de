/*
 * Supplies a spinner's entries from a string list kept in its own field instead of ArrayAdapter's
 * storage. getCount and getDropDownView read that list, while getView returns a text view from the
 * closed-spinner title layout.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltera.mcs.R;

import java.util.List;

public class PreferencesSpinnerAdapter extends ArrayAdapter<String> {

    private List<String> items;
    private LayoutInflater inflater;

    /**
     * The list goes to the field, not to super, so ArrayAdapter's own list stays empty and
     * getCount has to be overridden.
     */
    public PreferencesSpinnerAdapter(@NonNull Context context, LayoutInflater inflater, int resource, List<String> array) {
        super(context, resource);

        this.items = array;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        try {
            return items.size();
        } catch(PreferencesSpinnerAdapter$NullPointerException ex) {
            return 0;
        }
    }


    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated on every call, and convertView is never reused.
        View view = inflater.inflate(R.layout.app_dropdown_text, parent, false);
        TextView t = view.findViewById(R.id.text1);
        t.setText(items.get(position));
        return view;
    }

    @Nullable
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        try {
            View spinnerView = inflater.inflate(R.layout.spinner_title_prefs, parent, false);
            // Only the spinner_text_value child of the freshly inflated title layout is returned,
            // and no item text is set on it.
            return spinnerView.findViewById(R.id.spinner_text_value);
        } catch(PreferencesSpinnerAdapter$NullPointerException ex) {
            return null;
        }
    }
}
