/*
 * RecyclerView adapter that shows each TenureChannel as a radio button with at most one checked.
 * The index of the checked row is kept in selectedPosition. Both a row click and
 * setDefaultSelection set it, pass that channel to the OnChannelSelected listener and rebind every
 * row, so only the matching row stays checked. Each row's accessibility description is built from
 * the channel text by maskEmail or maskPhoneNumber, while the visible label shows the text
 * unchanged.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.List;

public class TenureChannelListAdapter extends RecyclerView.Adapter {

    private List<TenureChannel> channels;
    /**
     * -1 means no row is checked; setDefaultSelection moves it to 0.
     */
    private int selectedPosition = -1;
    private OnChannelSelected listener;

    public interface OnChannelSelected {
        void onChannelSelected(TenureChannel tenureChannel);
    }


    /**
     * The caller's list reference is kept, so positions here line up with that list.
     */
    public TenureChannelListAdapter(List<TenureChannel> listOfContacts, OnChannelSelected listener) {
        this.channels = listOfContacts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createChannelViewHolder(parent, viewType);
        } catch (TenureChannelListAdapter$ArrayOutOfBoundsException e) {
            // do not handle index out of bound exception
            return null;
        }
    }

    public ChannelViewHolder createChannelViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching to RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.item_tenure_channel_list, parent, false);
        return new ChannelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only ever creates ChannelViewHolder.
            onBindViewHolder((ChannelViewHolder) holder, position);
        } catch (TenureChannelListAdapter$ArrayOutOfBoundsException e) {
            // do not handle index out of bound exception
        }
    }

    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        // A null list binds nothing.
        if (channels == null)
            return;

        TenureChannel tenureChannel = channels.get(position);
        String contentDescription = tenureChannel.getChannel().contains("") ?
                maskEmail(holder.radioButton.getContext(), tenureChannel.getChannel()) : maskPhoneNumber(holder.radioButton.getContext(), tenureChannel.getChannel());
        holder.radioButton.setText(tenureChannel.getChannel());
        holder.radioButton.setContentDescription(contentDescription);
        // Because each pick rebinds every row, this check clears all rows except the selected one.
        holder.radioButton.setChecked(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        try {
            return channels.size();
        } catch (TenureChannelListAdapter$ArrayOutOfBoundsException e) {
            // do not handle index out of bound exception
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, which stay stable only while the list order does not change.
        return position;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setDefaultSelection() {
        // For a null or empty list nothing is selected and the listener is not called.
        if (channels == null || channels.isEmpty())
            return;
        selectedPosition = 0;
        // The listener is told before the redraw, so the activity has its channel as soon as this
        // call returns.
        listener.onChannelSelected(channels.get(selectedPosition));
        notifyDataSetChanged();
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        AppCompatRadioButton radioButton;

        public ChannelViewHolder(@NonNull final View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.option_selection);
            // Index 2 of getCompoundDrawables is the right-hand drawable, so the row layout must
            // set one or this line throws NullPointerException.
            radioButton.getCompoundDrawables()[2].setTint(ContextCompat.getColor(radioButton.getContext(), R.color.color_app_icon_image));
            OnDotAppUtils.setRadioButtonColor(radioButton);
            // The listener sits on the radio button itself, so the tap has to land on that view.
            radioButton.setOnClickListener(view -> onRowClicked(view));
        }

        private void onRowClicked(View view) {
            this.selectChannel();
        }

        private void selectChannel() {
            // getAdapterPosition gives the row's current index in the adapter, which is also its
            // index in channels.
            selectedPosition = getAdapterPosition();
            listener.onChannelSelected(channels.get(selectedPosition));
            notifyDataSetChanged();
        }
    }

    private String maskEmail(Context context, String source) {
        int at = source.indexOf('@');
        StringBuilder builder = new StringBuilder();
        String beginDesc = "";
        String endDesc = "";
        String atDesc = "";
        beginDesc = context.getString(R.string.email_id_begin_desc);
        builder.append(beginDesc);
        builder.append(" ");
        beginDesc = source.substring(0, 1);
        builder.append(beginDesc.toUpperCase());
        builder.append(StringDecoder.regionMatches("", 69));
        endDesc = context.getString(R.string.email_id_end_desc);
        builder.append(endDesc);
        builder.append(" ");
        // This is the single character just before '@'.
        atDesc = source.substring(at - 1, at);
        builder.append(atDesc.toUpperCase());
        builder.append(StringDecoder.regionMatches("", 175));
        // substring(at) keeps the '@' and everything after it.
        builder.append(source.substring(at));
        return builder.toString();
    }

    private String maskPhoneNumber(Context context, String source) {
        StringBuilder builder = new StringBuilder();
        String endDesc = context.getString(R.string.phone_number_masked_accessibility);
        builder.append(endDesc);
        // Only the last four characters are read aloud; for "5551234567" this appends "4567". A
        // source shorter than four characters makes substring throw.
        return builder.append(" ").append(source.substring(source.length() - 4)).toString();
    }

}
