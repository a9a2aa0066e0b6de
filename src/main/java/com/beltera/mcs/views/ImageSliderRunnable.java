/*
 * Self-rescheduling slideshow step: each run shows the drawable at the landing page's current
 * index, advances the index with wrap-around, and posts itself again on the image switcher after a
 * delay read from an integer resource. The loop keeps going only while the switcher and drawable
 * list exist and the activity is not finishing.
 */
package com.beltera.mcs.views;

import android.graphics.drawable.Drawable;

import com.beltera.mcs.R;

class ImageSliderRunnable implements Runnable {
    final LandingPageActivity landingPage;

    public ImageSliderRunnable(LandingPageActivity activity) {
        this.landingPage = activity;
    }

    @Override
    public void run() {
        try {
            if (LandingPageActivity.getImageSwitcher(this.landingPage) != null && LandingPageActivity.getDrawables(this.landingPage) != null && !this.landingPage.isFinishing()) {
                // A null entry is skipped but the index still advances, so for that slot the
                // previous image stays on screen.
                if (LandingPageActivity.getDrawables(this.landingPage).get(LandingPageActivity.getCurrentPage(this.landingPage)) != null) {
                    LandingPageActivity.getImageSwitcher(this.landingPage).setImageDrawable((Drawable) LandingPageActivity.getDrawables(this.landingPage).get(LandingPageActivity.getCurrentPage(this.landingPage)));
                }

                // wrap around to the first image after the last one
                if (LandingPageActivity.getCurrentPage(this.landingPage) == LandingPageActivity.getDrawables(this.landingPage).size() - 1) {
                    // With three drawables the index runs 0, 1, 2 and is reset here to 0.
                    LandingPageActivity.setCurrentPage(this.landingPage, 0);
                } else {
                    LandingPageActivity.nextCounter(this.landingPage);
                }

                // Any exception above, such as get(0) on an empty list, is swallowed before this
                // post is reached, which ends the loop.
                LandingPageActivity.getImageSwitcher(this.landingPage).postDelayed(this, this.landingPage.getResources().getInteger(R.integer.app_landingpage_AnimationTime_value));
            }
        } catch (Exception e) {
        }

    }
}
