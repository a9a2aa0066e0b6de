/*
 * Shows a list of Tip objects in a RecyclerView, one tip_item_row per tip with a title and a body
 * text. The constructor keeps the list it is given, getItemCount reports its size, and
 * onBindViewHolder fills each recycled holder from the tip at its position.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.Tip;

import java.util.ArrayList;
import java.util.List;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipViewHolder> {

    private List<Tip> tips = new ArrayList<>();

    /**
     * Looks up the title and text views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class TipViewHolder extends RecyclerView.ViewHolder {
        TextView titleView,textView;
        public TipViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.txt_tips_title);
            textView = v.findViewById(R.id.txt_tips_text);
        }
    }

    public TipsAdapter(List<Tip> tips) {
        this.tips = tips;

    }
    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TipViewHolder vh;
        try {

            Context context = parent.getContext();
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the row's layout params resolve against it.
            View view = LayoutInflater.from(context).inflate(R.layout.tip_item_row, parent, false);
            vh = new TipViewHolder(view);

        }catch(ArrayIndexOutOfBoundsException e){
            vh = null;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(TipViewHolder holder, int position) {

        // The title shows only when it is non-null and non-empty. The else branch sets GONE, which
        // also hides a title left visible when a recycled holder bound an earlier tip.
        if (tips != null && tips.get(position).getTitle() != null && tips.get(position).getTitle().length() > 0) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(tips.get(position).getTitle());
            Tip tip = tips.get(position);
            // A title that matches the tell-me-more string ignoring case is replaced by the
            // resource text, so a lowercase title is shown with the resource's casing.
            if (tip.getTitle().equalsIgnoreCase(holder.titleView.getResources().getString(R.string.cfc_tell_me_more_title))) {
                holder.titleView.setText(R.string.cfc_tell_me_more_title);
            }
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        // The body text is set whether or not the title was shown.
        if (tips != null) {
            holder.textView.setText(tips.get(position).getText());
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {

            count = tips.size();

        }catch(ArrayIndexOutOfBoundsException e){

        }
        return count;
    }
}
