/*
 * Feeds the message centre's RecyclerView from a list of messages. Each row uses the same
 * message_list_item layout and MessageArrayAdapter.bind as the plain list, so both layouts look
 * alike. Taps go to the listener with the row's current adapter position.
 */
package com.banking.bankinglibrary.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.common.BaseMessage;

import java.util.List;

/** Rows of the message centre in the redesigned (card) layout; a tap goes to the listener. */
public class MessageRecyclerAdapter extends RecyclerView.Adapter<MessageRecyclerAdapter.MessageViewHolder> {

    /** Told which row was tapped. */
    public interface OnMessageClickListener {
        void onMessageClick(View view, int position);
    }

    /**
     * Held by reference, not copied: changes made to this list, including through getItems, show
     * once the adapter is notified.
     */
    private final List<BaseMessage> items;
    private final OnMessageClickListener listener;

    public MessageRecyclerAdapter(List<BaseMessage> items, OnMessageClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /** The messages the adapter shows. */
    public List<BaseMessage> getItems() {
        return items;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list_item, parent, false);
        return new MessageViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        MessageArrayAdapter.bind(holder.itemView, items.get(position));
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the row is tapped, not captured at bind time, since rows
            // can move after binding. NO_POSITION means the row is being removed; such taps are
            // dropped, as are taps when there is no listener.
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onMessageClick(view, at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class MessageViewHolder extends RecyclerView.ViewHolder {
        MessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
