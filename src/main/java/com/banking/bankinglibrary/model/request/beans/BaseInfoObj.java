package com.banking.bankinglibrary.model.request.beans;

/**
 * The data of one legacy request that a screen queues for the network service: its id (the
 * screen listens under it), its type (which result the screen expects) and the loading message
 * shown while it runs. Each request kind extends it with its own fields.
 */
public class BaseInfoObj {
    private static long nextRequestId = 1;

    private final long requestId;
    private int requestType;
    private int loadingStatusMessageId;

    public BaseInfoObj() {
        synchronized (BaseInfoObj.class) {
            requestId = nextRequestId++;
        }
    }

    public long getRequestId() {
        return requestId;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getLoadingStatusMessageId() {
        return loadingStatusMessageId;
    }

    public void setLoadingStatusMessageId(int loadingStatusMessageId) {
        this.loadingStatusMessageId = loadingStatusMessageId;
    }
}
