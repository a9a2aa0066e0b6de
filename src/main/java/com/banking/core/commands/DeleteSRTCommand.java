package com.banking.core.commands;

import android.content.Context;

import com.banking.core.models.response.ErrorResponse;

import app.commands.ApiCommand;
import kotlin.Unit;

/**
 * Deletes a scheduled transfer ({@code DELETE v1/epoxy/transfers/scheduledTransfers?subscriptionId=…});
 * the listener hears whether it was deleted.
 */
public class DeleteSRTCommand extends ApiCommand<Unit> {

    public interface Listener extends Command.CommandListener {
        void onCommandSuccess();

        void onCommandError(ErrorResponse errorResponse);
    }

    private final String subscriptionId;
    private final Listener listener;

    /** showLoading: the screen shows its loading dialog while the command runs. */
    public DeleteSRTCommand(Context context, boolean showLoading, String subscriptionId, Listener listener) {
        super(listener, context);
        this.subscriptionId = subscriptionId;
        this.listener = listener;
    }

    @Override
    public void onExecute() {
        getApi().cancelScheduledTransfer(subscriptionId).enqueue(this);
    }

    @Override
    public void onSuccess(Unit responseData) {
        listener.onCommandSuccess();
    }

    @Override
    public void onFailure(ErrorResponse errorResponse) {
        listener.onCommandError(errorResponse);
    }
}
