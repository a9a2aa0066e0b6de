/*
 * Makes the transfer once its fee has been previewed. The caller passes the same body and the
 * actionId from TransferFeeCommand's reply, onExecute posts them, and the confirmation or the
 * error goes to the listener.
 */
package com.banking.core.commands;

import android.content.Context;

import com.banking.core.models.request.TransferMoneyRequestBody;
import com.banking.core.models.response.ErrorResponse;
import com.banking.core.models.response.TransferResponseModel;

import app.commands.ApiCommand;

/**
 * Makes a transfer between the user's accounts ({@code POST /v1/epoxy/transfers}), confirming the
 * action of its fee preview.
 */
public class TransferMoneyCommand extends ApiCommand<TransferResponseModel> {

    public interface Listener extends Command.CommandListener {
        void onTransferDone(TransferResponseModel transfer);

        void onTransferError(ErrorResponse errorResponse);
    }

    private final TransferMoneyRequestBody body;
    /**
     * Taken from the fee preview's reply; it may be null.
     */
    private final String actionId;
    private final Listener listener;

    public TransferMoneyCommand(Context context, TransferMoneyRequestBody body, String actionId, Listener listener) {
        super(listener, context);
        this.body = body;
        this.actionId = actionId;
        this.listener = listener;
    }

    @Override
    public void onExecute() {
        // A null actionId is replaced by an empty string, so the call always receives a non-null
        // action id.
        getApi().transferMoney("false", actionId == null ? "" : actionId, body).enqueue(this);
    }

    @Override
    public void onSuccess(TransferResponseModel responseData) {
        listener.onTransferDone(responseData);
    }

    @Override
    public void onFailure(ErrorResponse errorResponse) {
        listener.onTransferError(errorResponse);
    }
}
