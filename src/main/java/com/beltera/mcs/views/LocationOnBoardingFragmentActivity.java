/*
 * Host screen for location onboarding: it inflates an onboarding layout, hides the title bar
 * elements, and puts a new LocationOnBoardingFragment into the frame layout. requestData makes
 * sure a CardsViewController exists, and after resume the title bar is asked to take focus.
 */
package com.beltera.mcs.views;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.fragment.LocationOnBoardingFragment;

public class LocationOnBoardingFragmentActivity extends BaseActivity {

    @Override
    public void requestData() {
        // Created only once, so repeated requestData calls keep the same controller.
        if (this.controller == null) {
            this.controller = new CardsViewController(this, this);
        }

    }

    @Override
    public void buildUserInterface() {
        int serviceKey = StringSlicer.substring();
        // The decoded string names the system service whose result is cast to LayoutInflater.
        String service = StringSlicer.substring(1431, serviceKey * 3 % serviceKey == 0 ? "{y`unhBwqfmcwaw"
                : StringDecoder.regionMatches("50lemo8knfk?jb;a;01<50?l1mlj;*)p#u/pt|-", 115));
        View content = ((LayoutInflater) this.getSystemService(service)).inflate(R.layout.layout_location_onboarding_screen, null);
        this.setMainContent(content);
        this.setTitleBar(false, false, false, "");
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Using replace rather than add drops any fragment already in the frame, so rebuilding the
        // UI leaves a single onboarding fragment there.
        transaction.replace(R.id.frame_layout, LocationOnBoardingFragment.newInstance()).commit();
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            // If this throws the exception type caught below, it is ignored and the screen stays
            // as it is.
            super.requestTitleBarFocus(1000L);
        } catch (LocationOnBoardingFragmentActivity$ArrayOutOfBoundsException e) {
        }

    }
}
