package com.banking.bankinglibrary.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactsDataContainer;

import contacts.ContactUtils;

/**
 * Base of the P2P screens, which the P2P activity shows in its tab host: the results of the P2P
 * service's requests come to the screen on show through {@link #onPostNotification} and
 * {@link #onErrorNotification}, and the back key through {@link #onBackPressed}.
 */
public abstract class BaseFragment2 extends BaseScreenFragment {
    /** The activity the screen is attached to. */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** The inflater of the screen's layout, with the app's view factory when it is on. */
    public LayoutInflater getThemedInflater(LayoutInflater inflater) {
        return wrapLayoutInflater(inflater);
    }

    /** A request of the screen succeeded; data holds the request's bundle. */
    public void onPostNotification(int whatMessage, Bundle data, boolean linkedAction) {
    }

    /** A request of the screen failed with the status. */
    public void onErrorNotification(int whatMessage, Bundle data, int status) {
    }

    /** The screen is left for good: it keeps no state for when it comes back. */
    public void setDiscardState(boolean discard) {
    }

    /** True when the screen handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }

    /** The user's contacts at the P2P service, or null before they are loaded. */
    public P2PContactsDataContainer getContactsDataContainer() {
        return ContactUtils.getContacts();
    }
}
