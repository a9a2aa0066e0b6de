/*
 * Shows a list of reasons as single-choice radio rows in a RecyclerView, with an optional header
 * row at position 0 ahead of the reasons. getItemViewType tags that row -1 and every other row 0;
 * onCreateViewHolder and getLayout use the tag to build a header holder or a RadioListItem row.
 * onBindViewHolder maps adapter positions back to list indexes through toDataIndex. A row click
 * clears every reason's selection, selects the clicked one, tells the registered listener and
 * rebinds all rows, so at most one reason stays selected after any click.
 */
package com.beltera.mcs.views.reportloststolen.reportlostreason;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.RadioListItem;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class ReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public interface ReasonSelectedListener {
        void radioItemSelected(Reason reason);
    }
    public static final String HEADING_NONE = "None";
    /**
     * Used in binding to load the radio drawables and the accessibility strings.
     */
    private Context context;

    private List<Reason> reasonList;
    /**
     * When true, the header text is drawn bold. Neither this nor headerText triggers a rebind when
     * set, so a change shows only after the header is bound again.
     */
    private boolean headerTheme = false;
    private String headerText;

    private ReasonAdapter.ReasonSelectedListener reasonSelectedListener;

    public ReasonAdapter(Context context, List<Reason> reasonList) {
        this.context = context;
        this.reasonList = reasonList;
    }

    // Position 0 is the header, so list items are shifted by one.
    private int toDataIndex(int position) {
        return position - 1;
    }

    /**
     * Returns -1 for the header row and 0 for reason rows; getLayout and onCreateViewHolder switch
     * on these same values, so they must stay in step.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return -1;
        else
            return 0;
    }

    public View getLayout(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case -1:
                return LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.radio_button_list_header, viewGroup, false);
            default:
                return new RadioListItem(viewGroup.getContext());
        }
    }

    public List<Reason> getReasonList() {
        return this.reasonList;
    }

    /**
     * Takes an adapter position, not a list index: position 1 reads reasonList index 0. Calling it
     * with position 0 would ask for index -1.
     */
    private Reason getReason(int position) {
        return reasonList.get(toDataIndex(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case -1:
                return new ReportLostHeaderViewHolder(getLayout(viewGroup, viewType));
            default:
                return new ReportLostViewHolder(getLayout(viewGroup, viewType));
        }
    }

    /**
     * The header holder only refreshes its text. Reason rows get name, optional subtitle and radio
     * icon, each with a content description for screen readers.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ReportLostHeaderViewHolder)
            ((ReportLostHeaderViewHolder) viewHolder).updateHeader();

        else {
            ReportLostViewHolder holder = (ReportLostViewHolder) viewHolder;
            holder.getReasonName().setText(getReason(position).getReasonName());
            holder.getReasonName().setContentDescription(getReason(position).getReasonName());


            // The constructor hides label2, which is the subtitle view, so it is shown again here
            // only when the reason has a subtitle.
            if (!TextUtils.isEmpty(getReason(position).getReasonSubTitle())) {
                holder.getTextSubTitle().setVisibility(View.VISIBLE);
                holder.getTextSubTitle().setText(getReason(position).getReasonSubTitle());
                holder.getTextSubTitle().setContentDescription(getReason(position).getReasonName());
            } else {
                holder.getTextSubTitle().setVisibility(View.GONE);
            }

            if (getReason(position).isReasonSelected()) {
                holder.getIsReasonSelected().setImageDrawable(
                        context.getDrawable(R.drawable.ic_radio_on));
                // The separator comes from StringDecoder.decode on a value picked by the seed
                // expression, and it sits between the checked-state text and the row number.
                int seed = StringDecoder.seed();
                String separator = StringDecoder.decode(
                        seed * 5 % seed == 0 ? "" : StringSlicer.decode(10, "^8Falx-,"), 155);
                // The row number is the adapter position, which is already 1-based for reasons,
                // and getItemCount() - 1 is the reason count. With 3 reasons the second one reads
                // its state, the separator, then "2", the of-text and "3".
                holder.getIsReasonSelected().setContentDescription(new StringBuilder()
                        .append(context.getString(R.string.app_reason_checked_ada_text))
                        .append(separator)
                        .append(position)
                        .append(" ")
                        .append(context.getString(R.string.of_for_page_indicator))
                        .append(" ")
                        .append(getItemCount() - 1)
                        .append(context.getString(R.string.items_in_list_desc))
                        .toString());
            } else {
                holder.getIsReasonSelected().setImageDrawable(
                        context.getDrawable(R.drawable.ic_radio_off));
                int seed = StringDecoder.seed();
                String separator = StringDecoder.decode(
                        seed * 2 % seed == 0 ? "" : StringSlicer.decode(91, ""), -39);
                holder.getIsReasonSelected().setContentDescription(new StringBuilder()
                        .append(context.getString(R.string.app_reason_unchecked_ada_text))
                        .append(separator)
                        .append(position)
                        .append(" ")
                        .append(context.getString(R.string.of_for_page_indicator))
                        .append(" ")
                        .append(getItemCount() - 1)
                        .append(context.getString(R.string.items_in_list_desc))
                        .toString());
            }
        }
    }

    /**
     * An empty list gives 0 rows, so no header is shown either; otherwise the header adds one row,
     * e.g. 3 reasons give 4 rows.
     */
    @Override
    public int getItemCount() {
        return reasonList.isEmpty() ? 0 : reasonList.size() + 1;
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void notifyItemSelected(Reason reason) {
        if (reasonSelectedListener != null) {
            reasonSelectedListener.radioItemSelected(reason);
        }
    }

    /**
     * Replaces the list and rebinds every row, header included.
     */
    public void setReasonList(List<Reason> reasonList) {
        this.reasonList = reasonList;
        notifyDataSetChanged();
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setHeaderTheme(boolean headerTheme) {
        this.headerTheme = headerTheme;
    }

    public void setReasonSelectedListener(ReasonSelectedListener reasonSelectedListener) {
        this.reasonSelectedListener = reasonSelectedListener;
    }

    public class ReportLostHeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView headerView;

        /**
         * Shows headerText only when it is non-empty and does not match, ignoring case, the value
         * StringSlicer.decode returns here; in every other case the header view is set to GONE.
         */
        private void updateHeader() {
            if (!TextUtils.isEmpty(headerText)) {
                int seed = StringSlicer.seed();
                if (!headerText.equalsIgnoreCase(StringSlicer.decode(-57 - -45,
                        seed * 3 % seed != 0 ? StringDecoder.decode("", 4) : ""))) {
                    headerView.setText(headerText);
                    headerView.setContentDescription(headerText);

                    if (headerTheme) {
                        headerView.setTypeface(getHeader().getTypeface(), Typeface.BOLD);
                    }
                    return;
                }
            }
            headerView.setVisibility(View.GONE);
        }

        public ReportLostHeaderViewHolder(View itemView) {
            super(itemView);

            headerView = itemView.findViewById(R.id.textViewHeader);
        }

        public TextView getHeader() {
            return headerView;
        }
    }

    public class ReportLostViewHolder extends RecyclerView.ViewHolder {

        private TextView reasonNameView;
        private TextView subTitleView;

        private ImageView selectionIcon;


        /**
         * Clicking a reason that is already selected changes nothing and calls no listener.
         * Otherwise all reasons are cleared first so that one stays selected, then the listener
         * hears of the new choice before notifyDataSetChanged redraws every radio icon.
         */
        private void onItemClick(View view) {
            // getAdapterPosition counts the header, and getReason takes off that one row.
            Reason item = getReason(getAdapterPosition());
            if (!item.isReasonSelected()) {

                for (int i = 0; i < getReasonList().size(); i++) {
                    reasonList.get(i).setReasonSelected(false);
                }
                item.setReasonSelected(true);
                notifyItemSelected(item);
                notifyDataSetChanged();
            }
        }

        /**
         * Hides the RadioListItem parts this adapter does not use, the second and third labels and
         * the edit-text layout.
         */
        private void setLabelsVisibility(View itemView, int visibility) {
            itemView.findViewById(R.id.label2).setVisibility(visibility);
            itemView.findViewById(R.id.label3).setVisibility(visibility);
            itemView.findViewById(R.id.layout_edit_text).setVisibility(visibility);
        }
        /**
         * Binds the child views once per holder, keeps the name label visible and sets the click
         * handler, so binding only has to set text, icons and visibility.
         */
        public ReportLostViewHolder(View itemView) {
            super(itemView);

            reasonNameView = itemView.findViewById(R.id.label1);
            subTitleView = itemView.findViewById(R.id.label2);
            selectionIcon = itemView.findViewById(R.id.item_selection);

            reasonNameView.setVisibility(View.VISIBLE);

            setLabelsVisibility(itemView, View.GONE);
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        public ImageView getIsReasonSelected() {
            return selectionIcon;
        }

        public TextView getReasonName() {
            return reasonNameView;
        }

        public TextView getTextSubTitle() {
            return subTitleView;
        }
    }
}
