package com.banking.bankinglibrary.activities.fragment;

import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.interfaces.NetworkEventListener;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;

/** The Zelle screen; its activity hears of its network errors and Zelle events. */
public class ZelleFragment extends BaseScreenFragment {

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

    /** Ends the payment under way in the Zelle SDK (its screen closes). */
    public void cancelPayment() {
        zellesdk.ZelleSdk.cancel();
    }
}
