/*
 * Shows a list of user-name strings as radio buttons and reports the tapped row to an
 * OnUserSelected callback. Each view holder sends its radio button's click to selectUser.
 * selectUser stores the adapter position in the shared selectedPosition field, calls the listener,
 * then redraws every row. On redraw, onBindViewHolder checks only the row whose position matches
 * selectedPosition.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.List;

public class UserIdentificationListAdapter extends RecyclerView.Adapter<UserIdentificationListAdapter.UserIdentificationViewHolder> {
    private OnUserSelected listener;
    /**
     * A value of -1 means no row is chosen yet, so onBindViewHolder leaves every button unchecked
     * until the first tap.
     */
    private int selectedPosition = -1;
    private List<String> users;

    public UserIdentificationListAdapter(List<String> users, OnUserSelected listener) {
        this.users = users;
        this.listener = listener;
    }

    @NonNull
    @Override
    public UserIdentificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_user_identification_list, parent, false);
        return new UserIdentificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull UserIdentificationViewHolder holder, int position) {
        if (users != null) {
            String userName = users.get(position);
            holder.radioButton.setChecked(selectedPosition == position);
            holder.radioButton.setText(userName);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class UserIdentificationViewHolder extends RecyclerView.ViewHolder {
        AppCompatRadioButton radioButton;

        public UserIdentificationViewHolder(@NonNull View v) {
            super(v);
            radioButton = v.findViewById(R.id.select_user_name);
            // Index 2 of getCompoundDrawables is the end-side (right) drawable, which is tinted
            // with the app icon colour.
            radioButton.getCompoundDrawables()[2]
                    .setTint(ContextCompat.getColor(radioButton.getContext(), R.color.color_app_icon_image));

            OnDotAppUtils.setRadioButtonColor(radioButton);
            radioButton.setOnClickListener(this::onRadioClicked);
        }

        private void onRadioClicked(View v) {
            selectUser();
        }

        private void selectUser() {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a layout is pending;
            // the listener then receives -1 and no row is checked.
            selectedPosition = getAdapterPosition();
            listener.onUserSelected(selectedPosition);
            // A full refresh is needed so the previously checked row is rebound and unchecked.
            // Rebinding only the tapped row would leave two rows checked.
            notifyDataSetChanged();
        }
    }
    public interface OnUserSelected{
        void onUserSelected(int position);
    }
}
