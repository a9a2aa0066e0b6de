/*
 * Shows a row of year chip buttons and reports which year the user taps. The adapter holds the
 * context, the year strings, the selected year and a click listener. bindData styles each button
 * as selected when its year equals selectedYear, and a tap on a row passes that row's year to the
 * listener. The setters do not call any notify method, so a caller that changes the list or the
 * selection must refresh the adapter itself.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.UIInterfaceUtil;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedButton;
import com.beltera.mcs.views.statements.StatementListActivity;

import java.util.List;

public class YearListAdapter extends RecyclerView.Adapter<YearListAdapter.YearListAdapterHolder> {

    @Override
    public YearListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.row_year_list, parent, false);
        return new YearListAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(YearListAdapterHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return yearList.size();
    }

    public class YearListAdapterHolder extends RecyclerView.ViewHolder{
        private Button button;

        public YearListAdapterHolder(View view) {
            super(view);
            button = view.findViewById(R.id.button_year);
            // The listener is set once per holder, and the year is read at click time from
            // getAdapterPosition, so a recycled holder reports the row it currently shows.
            view.setOnClickListener(view1 -> onItemClicked(view1));
        }

        public void bindData(int position) {
            // Selection is a string equals check: with selectedYear "2023", only the "2023" button
            // gets selected styling, and a null selectedYear selects none. The cast needs
            // button_year in row_year_list to be an OndotBrandedButton.
            UIInterfaceUtil.setBrandingForChipButton(context, yearList.get(position).equals(selectedYear), (OndotBrandedButton) button);
            button.setText(yearList.get(position));
        }

        private void onItemClicked(View view) {
            // A tap with no listener set is ignored.
            if(onYearClickListener!=null){
                onYearClickListener.onYearClicked(yearList.get(getAdapterPosition()));
            }
        }
    }

    private Context context;
    private String selectedYear;
    private List<String> yearList;
    private StatementListActivity.OnYearClickListener onYearClickListener;

    public YearListAdapter(Context context, List<String> yearList) {
        this.context = context;
        this.yearList = yearList;
    }

    public void setOnItemClick(StatementListActivity.OnYearClickListener onYearClickListener){
        try {
            this.onYearClickListener = onYearClickListener;
        }catch(NullPointerException e){

        }
    }

    public void setSelectedYear(String selectedYear) {
        try {
            this.selectedYear = selectedYear;
        }catch(NullPointerException e){

        }
    }

    /**
     * Replaces the list reference only; getItemCount returns the new size the next time the
     * RecyclerView asks.
     */
    public void setYearList(List<String> yearList) {
        try {
            this.yearList = yearList;
        }catch(NullPointerException e){

        }
    }
}
