/*
 * Takes the subscriber-location decision made after the landing page is chosen and stores the next
 * screen's Intent in the fragment's NavigationState. Both screen choices mark the state connected
 * and refresh the fragment UI, which then either shows the connected status or navigates. Errors
 * are passed back into the fragment's onData.
 */
package com.beltera.mcs.views.videoview;

import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.utils.subscriberlocation.SubscriberLocationHelper;
import com.beltera.mcs.views.LocationOnBoardingFragmentActivity;
import com.beltera.mcs.views.LoginFingerprint;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

class SubscriberLocationListener implements SubscriberLocationHelper.SubscriberLocationDecisionCallback {
    final VideoViewFragment videoViewFragment;
    /**
     * The landing page and login flag reported by LandingPageDecider; used only when the fragment
     * was not launched from an intent.
     */
    final LandingPageDecider.NextPage page;
    final boolean flag;

    public SubscriberLocationListener(VideoViewFragment videoViewFragment, LandingPageDecider.NextPage page, boolean flag) {
        this.videoViewFragment = videoViewFragment;
        this.page = page;
        this.flag = flag;
    }

    @Override
    public void onError(Map<String, Object> data) {
        // Error data re-enters onData, so it goes through the same handling as a login API reply;
        // any exception thrown there is dropped.
        try{
            videoViewFragment.onData(data);
        } catch (Exception e) {

        }
    }

    @Override
    public void proceedToNextScreen() {
        // A fragment launched from an intent goes to LoginFingerprint with two boolean extras set
        // and ignores the captured page; otherwise the landing intent is stored, and it is null if
        // building it threw.
        if (VideoViewFragment.isLaunchedFromIntent(videoViewFragment)) {
            Intent locationStartIntent = new Intent(videoViewFragment.getActivity(), LoginFingerprint.class);
            locationStartIntent.putExtra(StringSlicer.substring(28, ""), true);
            locationStartIntent.putExtra(StringSlicer.substring(96, ""), true);
            VideoViewFragment.NavigationState.setIntent(VideoViewFragment.getNavState(videoViewFragment), locationStartIntent);
        } else {
            VideoViewFragment.NavigationState.setIntent(VideoViewFragment.getNavState(videoViewFragment), VideoViewFragment.
                    buildLandingPageIntentSafely(videoViewFragment, page, flag));
        }

        VideoViewFragment.NavigationState.setConnected(VideoViewFragment.getNavState(videoViewFragment), true);
        VideoViewFragment.updateUiForStateSafely(videoViewFragment, VideoViewFragment.getNavState(videoViewFragment));

    }

    @Override
    public void showSubscriberLocationScreen() {
        Intent onboardingLocationIntent = new Intent(videoViewFragment.getActivity(), LocationOnBoardingFragmentActivity.class);
        onboardingLocationIntent.putExtra(StringDecoder.regionMatches("", 191),
                false);
        VideoViewFragment.NavigationState.setIntent(VideoViewFragment.getNavState(videoViewFragment), onboardingLocationIntent);
        // Setting connected before the refresh makes updateUiForState show the connected text and
        // the skip link.
        VideoViewFragment.NavigationState.setConnected(VideoViewFragment.getNavState(videoViewFragment), true);
        VideoViewFragment.updateUiForStateSafely(videoViewFragment, VideoViewFragment.getNavState(videoViewFragment));
    }
}
