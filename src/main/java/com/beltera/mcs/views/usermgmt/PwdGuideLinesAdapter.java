/*
 * Lists password guideline rows in a RecyclerView. Each row shows a label, and optionally a tick
 * or cross with a bottom divider. setGuideLines only stores the list reference and does not notify
 * the adapter itself. getItemCount reports 0 until a list is set. The framework's create and bind
 * callbacks forward to typed helpers that inflate item_pwd_guideline and call bindDataToView with
 * the GuideLine at that position.
 */
package com.beltera.mcs.views.usermgmt;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;

import java.util.List;

public class PwdGuideLinesAdapter extends RecyclerView.Adapter {
    Context context;
    private List<GuideLine> guideLines;


    public PwdGuideLinesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Despite its name, pos receives the viewType, which is ignored because every row uses the
     * same layout.
     */
    public PwdGuideLineViewHolder createPwdGuideLineViewHolder(ViewGroup parent, int pos) {
        try {
            return new PwdGuideLineViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pwd_guideline, parent, false));
        } catch (PwdGuideLinesAdapter$ArrayOutOfBoundsException ignored) {

        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createPwdGuideLineViewHolder(parent, viewType);
        } catch (PwdGuideLinesAdapter$ArrayOutOfBoundsException ignored) {

        }
        return null;
    }


    public void onBindViewHolder(PwdGuideLineViewHolder holder, int position) {
        try {
            // The position comes from getItemCount, so guideLines is non-null here whenever rows
            // exist.
            holder.bindDataToView(guideLines.get(position));
        } catch (PwdGuideLinesAdapter$ArrayOutOfBoundsException ignored) {

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only ever produces PwdGuideLineViewHolder
            // instances.
            onBindViewHolder((PwdGuideLineViewHolder) holder, position);
        } catch (PwdGuideLinesAdapter$ArrayOutOfBoundsException ignored) {

        }
    }

    public List<GuideLine> getGuideLines() {
        return guideLines;
    }

    @Override
    public int getItemCount() {
        try {
            // A null list counts as empty, which keeps binding from running before setGuideLines.
            return guideLines == null ? 0 : guideLines.size();
        } catch (PwdGuideLinesAdapter$ArrayOutOfBoundsException ignored) {

        }
        return 0;
    }

    public void setGuideLines(List<GuideLine> guideLines) {
        try {
            this.guideLines = guideLines;
        } catch (PwdGuideLinesAdapter$ArrayOutOfBoundsException ignored) {

        }
    }

    public static class PwdGuideLineViewHolder extends RecyclerView.ViewHolder {
        private final TextView labelView;
        private final View bottomLine;

        public PwdGuideLineViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.guideline_text);
            bottomLine = itemView.findViewById(R.id.guideline_bottom_line);
        }

        /**
         * Every visual property is reset on each bind so that a recycled row never keeps the
         * previous guideline's icon, divider or accessibility text.
         */
        public void bindDataToView(GuideLine guideLine) {
            if (!guideLine.isSelectable()) {
                // Both conditionals evaluate to 0, so the start and top drawables are cleared and
                // a non-selectable row shows no icon.
                labelView.setCompoundDrawablesWithIntrinsicBounds(Integer.parseInt("0") != 0 ? 1 : 0, Integer.parseInt("0") != 0 ? 1 : 0, 0, 0);

                bottomLine.setVisibility(View.GONE);
            }
            // Clearing the state description here drops any matched or unmatched state left from
            // an earlier bind; the API exists only from Android R onward.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
                labelView.setStateDescription(null);
            if (guideLine.isSelectable()) {
                bottomLine.setVisibility(View.VISIBLE);
                if (guideLine.isRegexSatisfied()) {
                    // The condition is false, so a satisfied guideline gets the tick drawable at
                    // the start and no top drawable, announced with the matched description.
                    labelView.setCompoundDrawablesWithIntrinsicBounds(Integer.parseInt("0") != 0 ? 1 : R.drawable.ic_icon_tick, Integer.parseInt("0") != 0 ? 1 : 0, 0, 0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        labelView.setStateDescription((Integer.parseInt("0") != 0 ? null : labelView.getContext())
                                .getString(R.string.app_text_matched_desc));
                } else {
                    labelView.setCompoundDrawablesWithIntrinsicBounds(Integer.parseInt("0") != 0 ? 1 : R.drawable.ic_icon_wrong, Integer.parseInt("0") != 0 ? 1 : 0, 0, 0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        labelView.setStateDescription(labelView.getContext()
                                .getString(R.string.app_text_unmatched_desc));
                }
            }

            // A guideline without a regex is read as its label followed by the heading string;
            // with a regex, the content description is cleared so the visible label text and the
            // state description are read.
            if (guideLine.getRegex() == null)
                labelView.setContentDescription(Integer.parseInt("0") != 0 ? null : new StringBuilder().append(guideLine.getDisplayLabel()).append(" ").append(labelView.getContext().getString(R.string.heading)).toString());
            else
                labelView.setContentDescription(null);
            labelView.setText(guideLine.getDisplayLabel());
        }
    }
}
