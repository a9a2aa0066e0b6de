package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;

import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.interfaces.NetworkEventListener;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;

import session.SessionManager;

/**
 * The Zelle screen; its activity hears of its network errors and Zelle events. Once shown, it hands
 * the signed-in user's token to its activity, which starts its Zelle SDK with it.
 */
public class ZelleFragment extends BaseScreenFragment {
    /** Whether the token was handed on (a recreated screen's SDK is already under way). */
    public boolean started;

    /** What the Zelle screens tell their activity. */
    public interface ZelleFragmentListener {
        void onNetworkError(NetworkEventListener.Status status, int errorCode);

        default void onError(ErrorDataContainer dataContainer) {
        }

        default void showErrorContainer(ErrorDataContainer errorContainer) {
        }

        default void onZelleLink(String link) {
        }

        default void onStartZelle(String token) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        started = savedInstanceState != null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            ZelleFragmentListener listener = (ZelleFragmentListener) getActivity();
            String token = SessionManager.getInstance().getSessionToken();
            listener.onStartZelle(token);
            listener.onZelleLink(token);
        }
    }

    /** Ends the payment under way in the Zelle SDK (its screen closes). */
    public void cancelPayment() {
        zellesdk.ZelleSdk.cancel();
    }
}
