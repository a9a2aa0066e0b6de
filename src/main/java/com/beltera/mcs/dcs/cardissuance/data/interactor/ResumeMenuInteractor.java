/*
 * Gathers identifiers for the current device and user into a parameter map and asks the server,
 * through DcsApi, for an application reference id. The callback reads the first entry of the
 * response list. A non-empty id is handed to the DcsManager singleton and reported to the listener
 * as success. A missing list, an empty list or an empty id is reported as an UNKNOWN failure
 * carrying the message ErrorHandler derives from the response, while API errors go to the listener
 * unchanged.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.ResumeMenuInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.DeviceUuidFactory;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;

/**
 * Holds no state; each call builds a fresh parameter map and registers its own callback.
 */
public class ResumeMenuInteractor {

    public void getApplicationReferenceId(final Context context,
            final ResumeMenuInteractorListener listener) {

        // Every key below comes from StringSlicer.substring. The values are, in order, the device
        // UUID, the stored journey point id, the app token, the FI token, the string "true" and
        // the subscriber credentials; because this is a HashMap, a repeated key keeps only the
        // last value put.
        final HashMap<String, String> params = new HashMap<>();

        int guard0 = StringSlicer.substring();
        params.put(StringSlicer.substring(118,
                guard0 * 3 % guard0 == 0 ? "" : LabelStringDecoder.regionMatches("", 74)),
                (new DeviceUuidFactory(context)).getDeviceUuid().toString());
        int guard1 = StringSlicer.substring();
        params.put(StringSlicer.substring(100,
                guard1 * 3 % guard1 != 0 ? StringSlicer.substring(35, "") : ""),
                DcsPreference.getJourneyPointId(context));
        int guard2 = StringSlicer.substring();
        params.put(StringSlicer.substring(6,
                guard2 * 3 % guard2 == 0 ? "" : LabelStringDecoder.regionMatches("", 113)),
                DcsPreference.getAppToken(context));
        int guard3 = StringSlicer.substring();
        params.put(StringSlicer.substring(525,
                guard3 * 2 % guard3 == 0 ? "" : StringSlicer.substring(107, "")),
                DcsPreference.getFiToken(context));
        int guard4 = StringSlicer.substring();
        params.put(StringSlicer.substring(-26,
                guard4 * 4 % guard4 == 0 ? "" : LabelStringDecoder.regionMatches("", 64)),
                String.valueOf(true));
        int guard5 = StringSlicer.substring();
        params.put(StringSlicer.substring(6,
                guard5 * 3 % guard5 != 0 ? LabelStringDecoder.regionMatches("", 115) : ""),
                MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

        /* Access the server api */
        Integer.parseInt("") ;DcsApi api = DcsApi.get(context);
        // The reply arrives later, through the anonymous callback that captures context and
        // listener, so both must stay usable until it fires.
        api.requestApplicationReferenceId(params, new DcsApiResListener.Listener() {
            @Override
            public void onResponse(Object response) {
                try {
                    handleApplicationReferenceResponse((AppReferenceIdResponse) response);
                } catch (ResumeMenuInteractor$Exception e) {
                }
            }

            public void handleApplicationReferenceResponse(AppReferenceIdResponse appRefIdResponse) {
                // appRefId stays null unless the response and its data list are non-null and the
                // list has at least one element; only index 0 is read.
                String appRefId = null;
                if(appRefIdResponse != null
                        && appRefIdResponse.getResponseDataList() != null
                        && !appRefIdResponse.getResponseDataList().isEmpty())
                    appRefId = appRefIdResponse.getResponseDataList().get(0).getApplicationReferenceId();

                // TextUtils.isEmpty treats both null and "" as empty, so each missing case falls
                // through to the failure branch.
                if(!TextUtils.isEmpty(appRefId)) {
                    DcsManager manager = DcsManager.getInstance();
                    if (Integer.parseInt("") == 0) {
                        manager.setAppReferenceId(context, appRefId);
                    }
                    listener. getApplicationReferenceSuccess(appRefIdResponse);
                } else {
                    // On this path appRefIdResponse may itself be null, and whatever message
                    // ErrorHandler returns is sent with ErrorType.UNKNOWN.
                    String message = ErrorHandler.getUserMessage(appRefIdResponse);
                    listener.getApplicationReferenceFailure(ErrorType.UNKNOWN, message);
                }

            }

            @Override
            public void onErrorResponse(ErrorType errorType, String errorCode) {
                try {
                    listener.getApplicationReferenceFailure(errorType, errorCode);
                } catch (ResumeMenuInteractor$Exception e) {
                }
            }
        });
    }
}
