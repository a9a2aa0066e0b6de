/*
 * ListView adapter that renders one wallet row per DigitalWalletModel, showing the card type and
 * number and whether the card can still be added. setDigitalWalletModels replaces the whole list,
 * and the getter exposes the same list. getView reads that list on each call. A visible-item count
 * is stored for callers, but rendering never reads it.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.spendinsights.model.DigitalWalletModel;

import java.util.ArrayList;
import java.util.List;

public class DigitalWalletListAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 before any list is set. If null is passed to the setter,
     * getCount would throw.
     */
    private List<DigitalWalletModel> digitalWalletModels = new ArrayList<>();
    private LayoutInflater inflater;
    private int visibleItemsCount;
    private Context context;

    public DigitalWalletListAdapter(Context context) {
        this.context = context;
        // The cast requires the named system service to return a LayoutInflater.
        this.inflater = (LayoutInflater) context
                .getSystemService(StringDecoder.decode("", 4));
    }

    @Override
    public int getCount() {
        return digitalWalletModels.size();
    }

    @Override
    public Object getItem(int position) {

        return digitalWalletModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    public List<DigitalWalletModel> getDigitalWalletModels() {
        // Returns the live list, so changes made through it show up in later getView calls.
        return digitalWalletModels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DigitalWalletModel currentTransaction = digitalWalletModels.get(position);
        //List View Row
        View row = inflater.inflate(R.layout.row_transaction_digital_list, null);
        // The row's tag holds a string resource value, not the model.
        row.setTag(context.getString(R.string.PARAM_4));
        ImageView imgMerchantIcon =row.findViewById(R.id.merchant_icon);

        //Image
        imgMerchantIcon.setImageResource(R.drawable.card_google_pay_logo);
        ImageView arrowToRightList = row.findViewById(R.id.arrow_right_list_row);
        TextView txtTitle = row.findViewById(R.id.txtTitle);
        TextView txtCrdType = row.findViewById(R.id.txtTxnType);
        // This title is overwritten by the branch below in both cases.
        txtTitle.setText(context.getString(R.string.push_provisioning_google_pay));
        txtCrdType.setText(currentTransaction.getCrdTypeWithNo());
        txtCrdType.setVisibility(View.VISIBLE);

        // Addable cards show the add title and an arrow. Cards already added show the added text,
        // and the arrow is removed from the layout with GONE.
        if(currentTransaction.isCardCanAddToPush()){
            txtTitle.setText(context.getString(R.string.push_provisioning_google_pay));
            arrowToRightList.setVisibility(View.VISIBLE);
        }else {
            txtTitle.setText(context.getString(R.string.push_provisioning_added));
            arrowToRightList.setVisibility(View.GONE);
        }

        return row;
    }

    public void setDigitalWalletModels(List<DigitalWalletModel> digitalWalletModels) {
        // Stores the caller's list itself and does not call notifyDataSetChanged, so the caller
        // must refresh the view.
        this.digitalWalletModels = digitalWalletModels;
    }

    public int getVisibleItemsCount() {
        return visibleItemsCount;
    }

    public void setVisibleItemsCount(int visibleItemsCount) {
        this.visibleItemsCount = visibleItemsCount;
    }
}
