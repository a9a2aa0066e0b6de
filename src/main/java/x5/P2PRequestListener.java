package x5;

import android.os.Message;

/**
 * What the P2P service (and the delay of a retry) reports to the screen's data manager, on the
 * main thread.
 */
public interface P2PRequestListener {
    /** All requests of the service call with the id are done (0 for the data manager's own). */
    void onRequestProcessingComplete(long requestID);

    /** The request types still waiting in the service. */
    void onRequestsUpdated(int[] requests);

    /**
     * One request's result: arg1 2001 (success) or 2002 (failure), arg2 the request type; the data
     * holds "p2p_key_request_type" and, on failure, "p2p_key_request_error" (the HTTP status).
     */
    void onServiceMessage(Message message);

    /** A {@link p6.DelayTask} has waited its delay. */
    void onWaitComplete();
}
