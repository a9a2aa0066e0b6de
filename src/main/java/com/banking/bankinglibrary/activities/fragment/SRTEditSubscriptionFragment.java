package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.FragmentHost;

import events.RecipientSelectedEvent;

/**
 * The form of a scheduled transfer being created or edited (SRTEditSubscriptionActivity); it
 * takes the recipient the user chose or added.
 */
public class SRTEditSubscriptionFragment extends FragmentHost {
    private String recipientId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.srt_edit_subscription_fragment_layout, container, false);
    }

    /** The recipient of the transfer becomes the one of the event. */
    public void onRecipientSelected(RecipientSelectedEvent event) {
        recipientId = event.getRecipientId();
    }

    /** The id of the chosen recipient, or null when none was chosen. */
    public String getRecipientId() {
        return recipientId;
    }
}
