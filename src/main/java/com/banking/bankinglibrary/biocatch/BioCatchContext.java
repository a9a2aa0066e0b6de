package com.banking.bankinglibrary.biocatch;

/** The screen contexts reported to BioCatch, each under its context name. */
public enum BioCatchContext {
    LOGIN("login"),
    ZELLE("zelle"),
    LANDING("landing");

    private final String contextName;

    BioCatchContext(String contextName) {
        this.contextName = contextName;
    }

    public String getContextName() {
        return contextName;
    }
}
