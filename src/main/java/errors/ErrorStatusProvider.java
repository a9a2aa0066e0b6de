/*
 * Builds the error statuses from the default container of the shared ErrorStatusFactory. The
 * service error passes that container on unchanged, with whatever action the caller gives. Every
 * video-call error instead goes through one helper that writes the configured text over the
 * container's message and fixes the action to DISMISS.
 */
package errors;

import com.banking.bankinglibrary.components.errorhandler.ErrorStatus;
import com.banking.bankinglibrary.components.errorhandler.ErrorStatusContainer;
import com.banking.bankinglibrary.components.errorhandler.ErrorStatusFactory;
import com.banking.bankinglibrary.model.JSON.userConfiguration.PopIOConfiguration;

import app.config.ConfigLookup;

/**
 * The error dialogs' statuses of the video-call feature: a failed service with the backend error,
 * and the call's own failures with the texts the feature's configuration gives (dismissed).
 */
public class ErrorStatusProvider {

    public ErrorStatus serviceError(ErrorStatus.Action action) {
        return new ErrorStatus(action, ErrorStatusFactory.getInstance().createDefaultContainer());
    }

    public ErrorStatus webSocketUnavailableError() {
        return videoError(configuration().getWebSocketsDisconnectedMessage());
    }

    public ErrorStatus termsRejectedError() {
        return videoError(configuration().getTermsDeclinedMessage());
    }

    public ErrorStatus videoNotSupportedError() {
        return videoError(configuration().getVideoNoSupportMessage());
    }

    public ErrorStatus videoConnectionError() {
        return videoError(configuration().getVideoConnectionFailureMessage());
    }

    /**
     * Looked up again on each call rather than kept in a field, so every error reads the
     * configuration as it stands at that moment.
     */
    private PopIOConfiguration configuration() {
        return ConfigLookup.getConfiguration(PopIOConfiguration.class);
    }

    private ErrorStatus videoError(String message) {
        ErrorStatusContainer container = ErrorStatusFactory.getInstance().createDefaultContainer();
        container.setErrorMessage(message);
        return new ErrorStatus(ErrorStatus.Action.DISMISS, container);
    }
}
