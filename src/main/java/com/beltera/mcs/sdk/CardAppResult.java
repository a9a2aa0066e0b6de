package com.beltera.mcs.sdk;

/**
 * The outcome of a card app call that the host app waits for.
 */
public class CardAppResult {

    private final boolean success;
    private final CardAppError error;

    private CardAppResult(boolean success, CardAppError error) {
        this.success = success;
        this.error = error;
    }

    public static CardAppResult create(boolean success, CardAppError error) {
        return new CardAppResult(success, error);
    }

    public boolean isSuccess() {
        return success;
    }

    public CardAppError getError() {
        return error;
    }
}
