/*
 * Takes the result of a multi-step login response, which VideoViewFragment.onData passes to
 * LoginMultiStepHelper, and turns it into NavigationState changes on the fragment. Every callback
 * marks provisioning done. Proceeding to a next step stores a navigation intent and shows status.
 * Completion starts the click-to-call fetch or the provisioning check, plus the API key request.
 * Failure either routes to the account-disabled screen or passes the data map back to the base
 * fragment.
 */
package com.beltera.mcs.views.videoview;

import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.login.LoginMultiStepNavHelper;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.account.AccountDisabledActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

class LoginFlowListener implements LoginMultiStepHelper.LoginMultiStepListener {
    final VideoViewFragment videoViewFragment;
    /**
     * The response data map this listener was created with; on failure it is forwarded unchanged
     * to the base fragment's onData.
     */
    final Map map;

    public LoginFlowListener(VideoViewFragment videoViewFragment, Map map) {
        this.videoViewFragment = videoViewFragment;
        this.map = map;
    }

    @Override
    public void onLoginMultiProceedToNext(State nextState, McsResponseStatus responseStatus) {
        VideoViewFragment.getLogger(videoViewFragment).debug("", StringSlicer.substring(-65, ""));
        // Marking provisioning done and showing status meets two of the shouldNavigate conditions,
        // so once the intent below is stored the UI refresh can show the connected status or
        // navigate.
        VideoViewFragment.NavigationState.setProvisioningDone(VideoViewFragment.getNavState(videoViewFragment), true);
        VideoViewFragment.NavigationState.setShowStatus(VideoViewFragment.getNavState(videoViewFragment), true);
        VideoViewFragment.NavigationState.setIntent(VideoViewFragment.getNavState(videoViewFragment), LoginMultiStepNavHelper.getNavigationIntent(videoViewFragment.getActivity(), nextState, null));
        VideoViewFragment.updateUiForStateSafely(videoViewFragment, VideoViewFragment.getNavState(videoViewFragment));
    }

    @Override
    public void onLoginMultiStepCompleted() {
        VideoViewFragment.getLogger(videoViewFragment).debug("", StringSlicer.substring(2655, ""));
        VideoViewFragment.NavigationState.setProvisioningDone(VideoViewFragment.getNavState(videoViewFragment), true);
        // With showStatus cleared, shouldNavigate needs autoLaunch instead, which only the
        // provisioning path sets. Only the else branch below starts that provisioning check here;
        // the API key request runs in both cases.
        VideoViewFragment.NavigationState.setShowStatus(VideoViewFragment.getNavState(videoViewFragment), false);

        //Request for ClickToCall
        if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(videoViewFragment.getActivity())) {
            videoViewFragment.getClickToCallNumbers();
        } else {
            VideoViewFragment.checkProvisioningSafely(videoViewFragment);
        }

        //Request for ApiKey
        videoViewFragment.getApiKeyDetails();
    }

    @Override
    public void onLoginMultiStepFailed(McsResponseStatus responseStatus) {
        VideoViewFragment.getLogger(videoViewFragment).debug("", StringDecoder.regionMatches("", 85));
        VideoViewFragment.NavigationState.setProvisioningDone(VideoViewFragment.getNavState(videoViewFragment), true);

        // All three conditions must hold for the account-disabled route: SDK mode, SDK navigation
        // support, and a message code equal, ignoring case, to the StringDecoder value.
        if (OnDotAppUtils.isSDKMode()
                && CardAppSDK.isNavigationSupported()
                && StringDecoder.regionMatches("", 301).equalsIgnoreCase(responseStatus.getMessageCode())) {
            videoViewFragment.startActivity(AccountDisabledActivity.getLaunchIntent(videoViewFragment.getContext()));
            LandingPageDecider.handleParentFragment();
            // Playback is stopped and the prepared listener cleared so a later prepare no longer
            // calls onVideoPrepared and starts login again; the early return skips the base-class
            // handling.
            if (VideoViewFragment.getVideoView(videoViewFragment) != null && VideoViewFragment.getVideoView(videoViewFragment).isPlaying()) {
                VideoViewFragment.getVideoView(videoViewFragment).stopPlayback();
                VideoViewFragment.getVideoView(videoViewFragment).setOnPreparedListener(null);
            }
            return;
        }
        VideoViewFragment.callSuperOnDataSafely(videoViewFragment, map);
        videoViewFragment.pauseVideoView();
    }
}
