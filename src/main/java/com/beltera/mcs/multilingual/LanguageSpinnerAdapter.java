/*
 * A Spinner adapter for language entries that shows each entry's value text. The closed spinner
 * uses custom_language_spinner. Dropdown rows use the platform single-choice layout, restyled with
 * the app's background colour, text style and check-mark tint.
 */
package com.beltera.mcs.multilingual;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.beltera.mcs.R;


import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

public class LanguageSpinnerAdapter extends ArrayAdapter<Map.Entry<String, Object>> {

    /**
     * resource goes to ArrayAdapter, but both build methods inflate their own layouts instead.
     */
    public LanguageSpinnerAdapter(Context context, int resource,
                                  List<Map.Entry<String, Object>> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            return buildView(position, convertView, parent);
        }
        catch (LanguageSpinnerAdapter$ArrayOutOfBoundsException e) {
            //ignore
        }
        return null;
    }

    /**
     * Reuses convertView when one is given, so a row is inflated only the first time. A null item
     * leaves the recycled text as it was.
     */
    private View buildView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_language_spinner,
                    parent, false);
        }
        TextView textView = Integer.parseInt("0") != 0 ? null : convertView.findViewById(R.id.language_text_View);
        Map.Entry<String, Object> item = Integer.parseInt("0") != 0 ? null : getItem(position);
        if (item != null) {
            textView.setText(item.getValue().toString());
        }
        return convertView;
    }

    /**
     * Wraps buildDropDownView and returns null if building the row fails.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        try {
            return buildDropDownView(position, convertView, parent);
        }
        catch (LanguageSpinnerAdapter$ArrayOutOfBoundsException e) {
            //ignore
        }
        return null;
    }

    /**
     * The background, text appearance and check-mark tint are set on each call, so recycled rows
     * get them too. The text comes from the entry's value, as in buildView.
     */
    private View buildDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.select_dialog_singlechoice, parent, false);
        }
        convertView.setBackgroundColor(getContext().getColor(R.color.spinner_color));
        CheckedTextView check = Integer.parseInt("0") != 0 ? null : convertView.findViewById(android.R.id.text1);
        check.setText(getItem(position).getValue().toString());
        TextViewCompat.setTextAppearance(check, R.style.text_list_title);
        Drawable drawable = Integer.parseInt("0") != 0 ? null : check.getCheckMarkDrawable();
        drawable.setTint(ContextCompat.getColor(check.getContext(), R.color.color_app_icon_image));
        return convertView;
    }
}
