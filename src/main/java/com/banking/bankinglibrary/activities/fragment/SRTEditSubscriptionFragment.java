/*
 * Fills the edit form from the ScheduledTransferViewModel in the activity's intent: an accounts
 * line, the amount reduced to digits and dots, and the memo. save builds one SubscriptionAction
 * from the form and the recipient and runs UpdateScheduledTransferCommand with this fragment as
 * its listener. On success the first returned subscription goes back as the activity result; on
 * error the message appears in the form. onRecipientSelected replaces the recipient used by the
 * next save.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.FragmentHost;
import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionAction;
import com.banking.bankinglibrary.utils.AppConstants;
import com.banking.bankinglibrary.viewmodel.ScheduledTransferViewModel;
import com.banking.core.commands.UpdateScheduledTransferCommand;
import com.banking.core.models.request.ScheduleTransferRequestBody;
import com.banking.core.models.response.ErrorResponse;
import com.banking.core.models.response.SubscriptionsModel;
import events.RecipientSelectedEvent;

import java.util.Collections;

/**
 * The form of a scheduled transfer being created or edited (SRTEditSubscriptionActivity); it
 * takes the recipient the user chose or added. Editing changes the amount and memo of the
 * transfer the details screen passed (EDIT_SUBSCRIPTION_KEY); the saved transfer goes back to
 * the details screen (result 105, UPDATED).
 */
public class SRTEditSubscriptionFragment extends FragmentHost implements UpdateScheduledTransferCommand.Listener {
    /**
     * Set only by onRecipientSelected. While null, save uses the transfer's own recipient id.
     */
    private String recipientId;
    private ScheduledTransferViewModel transfer;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.srt_edit_subscription_fragment_layout, container, false);
        // Null when the intent lacks the extra. The form then stays empty and the save button gets
        // no listener.
        transfer = requireActivity().getIntent().getParcelableExtra("EDIT_SUBSCRIPTION_KEY");
        // The amount keeps only digits and dots, so "$1,250.00" shows as "1250.00".
        if (transfer != null) {
            ((TextView) rootView.findViewById(R.id.srt_edit_accounts)).setText(
                    transfer.getFromAccount() + " > " + transfer.getToAccount());
            ((EditText) rootView.findViewById(R.id.srt_edit_amount)).setText(transfer.getAmount().replaceAll("[^0-9.]", ""));
            ((EditText) rootView.findViewById(R.id.srt_edit_memo)).setText(transfer.getMemoText());
            // Attached only when a transfer exists, because save reads it throughout.
            rootView.findViewById(R.id.srt_edit_save).setOnClickListener(v -> save());
        }
        return rootView;
    }

    /** Sends the transfer with the form's amount and memo (and the chosen recipient). */
    private void save() {
        SubscriptionAction action = new SubscriptionAction();
        action.setAttribute("FROMACCT", transfer.getFromAccountId());
        // The recipient chosen on this screen wins over the transfer's. With neither, the
        // destination is sent as a TOACCT account id instead of RECIPIENTID.
        String recipient = recipientId != null ? recipientId : transfer.getRecipientId();
        if (recipient != null) {
            action.setAttribute("RECIPIENTID", recipient);
        } else {
            action.setAttribute("TOACCT", transfer.getToAccountId());
        }
        // Amount and memo are read as trimmed text when save runs, not when the form is filled.
        action.setAttribute("TXNAMOUNT", ((EditText) rootView.findViewById(R.id.srt_edit_amount)).getText().toString().trim());
        action.setAttribute("MEMO", ((EditText) rootView.findViewById(R.id.srt_edit_memo)).getText().toString().trim());
        // The command reports to this fragment through the Listener methods below.
        new UpdateScheduledTransferCommand(requireContext(),
                new ScheduleTransferRequestBody(transfer.getId(), Collections.singletonList(action)), this).execute();
    }

    @Override
    public void onScheduledTransferUpdated(SubscriptionsModel subscriptions) {
        Intent result = new Intent();
        result.putExtra("EDIT_SUBSCRIPTION_MODE_KEY", AppConstants.SRTScreenMode.UPDATED.name());
        // Only the first subscription of the reply is wrapped and returned.
        result.putExtra("EDIT_SUBSCRIPTION_KEY", new ScheduledTransferViewModel(subscriptions.getSubscriptions().get(0)));
        // The result carries the mode extra and the wrapped transfer under the same key the
        // details screen passed in; the activity then closes.
        requireActivity().setResult(105, result);
        requireActivity().finish();
    }

    @Override
    public void onScheduledTransferError(ErrorResponse error) {
        TextView message = rootView.findViewById(R.id.srt_edit_error);
        // Uses the localized message when present, otherwise the plain one.
        message.setText(error.getLocalizedMessage() != null ? error.getLocalizedMessage() : error.getMessage());
        message.setVisibility(View.VISIBLE);
    }

    /** The recipient of the transfer becomes the one of the event. */
    public void onRecipientSelected(RecipientSelectedEvent event) {
        // Overwrites any earlier choice; the form's text fields are not changed.
        recipientId = event.getRecipientId();
    }

    /** The id of the chosen recipient, or null when none was chosen. */
    public String getRecipientId() {
        return recipientId;
    }
}
