package x5;

import android.os.Bundle;

import com.banking.bankinglibrary.p2p.P2PDataManager;

/**
 * The P2P screen: the state of the user's P2P data and the results of its requests.
 */
public interface P2PDataListener {
    void onDataStatus(P2PDataManager.P2PDataStatus status);

    void onRequestSuccess(int requestType, Bundle data);

    void onRequestFailure(int requestType, Bundle data, int errorValue);
}
