package com.banking.bankinglibrary.utils;

import session.SessionManager;

/**
 * Keeps track of the legacy requests that screens queue for the network service: the one running
 * and those waiting. Cancelling a request detaches its listener, so its result reaches no screen.
 */
public final class RequestManager {
    /** Listener id of the screen-independent requests. */
    public static final long DEFAULT_LISTENER = -1L;

    private static RequestManager instance;

    private long activeRequestId = -1L;

    private RequestManager() {
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /** The network service started the request with the id. */
    public synchronized void setActive(long requestId) {
        activeRequestId = requestId;
    }

    /** The request with the id is done. */
    public synchronized void finish(long requestId) {
        if (activeRequestId == requestId) {
            activeRequestId = -1L;
        }
    }

    public void removeListener(long listenerId) {
        SessionManager.getInstance().removeListener(listenerId);
    }

    /** Drops the running request: its result will not be delivered. */
    public synchronized void cancelActive() {
        if (activeRequestId != -1L) {
            SessionManager.getInstance().removeListener(activeRequestId);
            activeRequestId = -1L;
        }
    }

    /** Takes the waiting requests off the session's queue unsent. */
    public void cancelPending() {
        SessionManager.getInstance().clearRequests();
    }

    /** Fails the waiting requests: they are not sent and their screens stop listening. */
    public void failQueued() {
        SessionManager sessionManager = SessionManager.getInstance();
        for (long requestId : sessionManager.getQueuedRequestIds()) {
            sessionManager.removeRequest(requestId);
            sessionManager.removeListener(requestId);
        }
    }

    /** Empties the queue of waiting requests. */
    public void clearQueue() {
        SessionManager.getInstance().clearRequests();
    }

    /** Cancels the running and the waiting requests. */
    public void cancelRequests() {
        cancelActive();
        cancelPending();
        clearQueue();
    }

    /** Forgets every request, as after a change of user context. */
    public void reset() {
        cancelRequests();
    }
}
