/*
 * Routes the Retrofit reply of a bill pay call either to the screen's Receiver or to an error
 * dialog raised on the screen's activity. Replies that arrive once screen.isAdded() is false are
 * dropped, so neither path touches the screen. api gives the Hilt-provided ApiService that these
 * calls go through.
 */
package com.banking.bankinglibrary.billpay;

import android.content.Context;

import com.banking.bankinglibrary.components.errorhandler.ErrorStatusFactory;
import com.banking.bankinglibrary.controller.FragmentHost;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.network.ApiService;
import dagger.hilt.android.EntryPointAccessors;
import di.EntryPoints;
import locator.ServiceLocator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply of a bill pay request for a bill pay screen: the reply's body goes to the screen while
 * it is shown; a refusal ({"code", "message"}) or a failed call shows the error dialog.
 */
public class BillPayCallback<T> implements Callback<T> {

    public interface Receiver<T> {
        void onReply(T reply);
    }

    private final FragmentHost screen;
    private final Receiver<T> receiver;

    public BillPayCallback(FragmentHost screen, Receiver<T> receiver) {
        this.screen = screen;
        this.receiver = receiver;
    }

    public static ApiService api(Context context) {
        // Goes through the application context, so any context of the app can be passed.
        return EntryPointAccessors.fromApplication(context.getApplicationContext(), EntryPoints.ApiEntryPoint.class).getBankingApi();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!screen.isAdded()) {
            return;
        }
        if (response.isSuccessful() && response.body() != null) {
            receiver.onReply(response.body());
            return;
        }
        // Reached on an error status, and also on a successful reply with no body, whose status
        // code is then kept.
        ErrorDataContainer error = new ErrorDataContainer();
        error.setHttpStatusCode(response.code());
        try {
            // A missing error body, text that is not a JSON object, or an absent field throws and
            // is swallowed below. With "code" present but "message" absent, the code stays set and
            // the message does not.
            JsonObject body = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
            error.setErrorCode(body.get("code").getAsString());
            error.setErrorMessage(body.get("message").getAsString());
        } catch (Exception e) {
            // No readable refusal: the generic message.
        }
        showError(error);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (screen.isAdded()) {
            showError(new ErrorDataContainer());
        }
    }

    /**
     * Precondition: the screen's activity must implement IFSActivityController, or the cast
     * throws.
     */
    private void showError(ErrorDataContainer error) {
        ((IFSActivityController) screen.requireActivity())
                .showErrorDialog(ServiceLocator.get(ErrorStatusFactory.class).createGenericError(error));
    }
}
