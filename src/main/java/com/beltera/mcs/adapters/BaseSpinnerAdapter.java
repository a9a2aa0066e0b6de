/*
 * Base class for spinners whose closed view and dropdown rows each show one line of text from the
 * app_dropdown_text layout. Subclasses supply the text through getTitle and the row count through
 * getItemsCount, so the ArrayAdapter's own item list is never used.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltera.mcs.R;

/**
 * This is custom spinner adapter class
 */

public abstract class BaseSpinnerAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;

    public BaseSpinnerAdapter(Context context, LayoutInflater layoutInflater, int resource) {
        super(context, resource);
        inflater = layoutInflater;
    }


    /**
     * Supplies the text for both the closed spinner view and each dropdown row at that position.
     */
    public abstract String getTitle(int position);




    /**
     * A fresh layout is inflated on every call and convertView is ignored; only the inner text
     * view is returned.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            TextView textView = (TextView) inflater.inflate(R.layout.app_dropdown_text, parent, false).findViewById(R.id.text1);
            textView.setText(getTitle(position));
            return textView;
        } catch (BaseSpinnerAdapter$IOException e) {
            return null;
        }
    }





    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View view = null;
        TextView textView = null;

        // Unlike getView, the whole inflated layout is returned, not just its text view.
        view = inflater.inflate(R.layout.app_dropdown_text, parent, false);
        textView = ((TextView) view.findViewById(R.id.text1));
        textView.setText(getTitle(position));

        return view;
    }



    /**
     * Delegating the count keeps ArrayAdapter's empty internal list from reporting zero items.
     */
    @Override
    public int getCount() {
        return getItemsCount();
    }

    public abstract int getItemsCount();



}
