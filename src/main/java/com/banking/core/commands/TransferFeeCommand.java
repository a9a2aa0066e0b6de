/*
 * Asks the server for a transfer's fee before the transfer is made. onExecute posts the body, and
 * either the reply or the error reaches the listener; the reply's actionId is what
 * TransferMoneyCommand later sends.
 */
package com.banking.core.commands;

import android.content.Context;

import com.banking.core.models.request.TransferMoneyRequestBody;
import com.banking.core.models.response.ErrorResponse;
import com.banking.core.models.response.TransferResponseModel;

import app.commands.ApiCommand;

/**
 * Asks the fee of a transfer between the user's accounts ({@code POST /v1/epoxy/transfers/fee}).
 */
public class TransferFeeCommand extends ApiCommand<TransferResponseModel> {

    /**
     * Its error method has the same signature as the one in TransferMoneyCommand.Listener, so one
     * class implementing both listeners handles errors of the preview and of the transfer in a
     * single method.
     */
    public interface Listener extends Command.CommandListener {
        void onTransferFee(TransferResponseModel fee);

        void onTransferError(ErrorResponse errorResponse);
    }

    private final TransferMoneyRequestBody body;
    private final Listener listener;

    public TransferFeeCommand(Context context, TransferMoneyRequestBody body, Listener listener) {
        super(listener, context);
        this.body = body;
        this.listener = listener;
    }

    @Override
    public void onExecute() {
        getApi().getTransferFee("false", body).enqueue(this);
    }

    @Override
    public void onSuccess(TransferResponseModel responseData) {
        listener.onTransferFee(responseData);
    }

    @Override
    public void onFailure(ErrorResponse errorResponse) {
        listener.onTransferError(errorResponse);
    }
}
