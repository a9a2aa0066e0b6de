/*
 * Spinner adapter for picking the account in a fund transfer. It keeps the caller's OndotAccount
 * list and reads rows from it directly, not from ArrayAdapter's own items. Each dropdown row shows
 * the account type, a fixed separator and the account number, while the closed view is an unfilled
 * text view from the same layout.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

/**
 * This is the custom adapter listing the accounts for a fund transfer
 */

public class FundTransferAdapter extends ArrayAdapter<String> {

    /**
     * The caller's list itself; its size decides the spinner's item count.
     */
    private List<OndotAccount> accounts;
    private LayoutInflater inflater;

    public FundTransferAdapter(Context context, LayoutInflater layoutInflater, int resource, List<OndotAccount> accountList) {
        super(context, resource);
        this.accounts = accountList;
        this.inflater = layoutInflater;
    }

    /**
     * The returned text view is never given any text, and convertView is not reused.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return (Integer.parseInt("0") != 0 ? null : inflater.inflate(R.layout.app_dropdown_text, parent, false)).findViewById(R.id.text1);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = null;
        TextView textView = null;

        view = inflater.inflate(R.layout.app_dropdown_text, parent, false);
        textView = ((TextView) view.findViewById(R.id.text1));
        StringBuilder stringBuilder = new StringBuilder();
        OndotAccount ondotAccount = null;
        // Text is built as type, then separator, then number; for a type "Checking" and number
        // "1234" the row reads the type, the separator and "1234" joined in that order.
        stringBuilder.append((Integer.parseInt("0") != 0 ? null : accounts.get((Integer.parseInt("0") != 0 ? null : position))).getactType());
        int subString = StringSlicer.substring();
        stringBuilder.append(StringSlicer.substring(605, subString * 5 % subString == 0 ? "}~" : StringSlicer.substring(19, "ups.-*{\u007f(&$/yf;d722<?i1k19>>6*(sv'/!q.)")));
        ondotAccount = accounts.get(position);
        textView.setText(stringBuilder.append(ondotAccount.getactNumber()).toString());
        return view;
    }

    /**
     * The count comes from the account list, not from the ArrayAdapter, which was built without
     * items.
     */
    @Override
    public int getCount() {
        try {
            return accounts.size();
        } catch (FundTransferAdapter$Exception e) {
            return 0;
        }
    }


}
