/*
 * Picasso load callback for the transaction details image. It works on its owning
 * TransactionDetailsFragment through that fragment's static accessors. When an image fails to
 * load, it stops the main shimmer, clears the shimmer settings, records that the image is not
 * loaded, and sets a background colour on the image container. When an image loads, it stops and
 * clears the shimmer only if the shimmer is still running.
 */
package com.beltera.mcs.views.transaction;

import android.graphics.Color;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.squareup.picasso.Callback;

class ImageLoadCallback implements Callback {
    /**
     * The fragment whose shimmer, loaded flag and image container this callback updates. It is
     * fixed at construction and shared by both callbacks.
     */
    final TransactionDetailsFragment owner;

    public ImageLoadCallback(final TransactionDetailsFragment o) {
        owner = o;
    }

    // Image load failed
    @Override
    public void onError(final Exception e) {
        TransactionDetailsFragment fragment = owner;
        String digits = "";
        int flag = Integer.parseInt("");
        String pendingDigits = "";
        View container = null;
        String nextDigits;
        ImageLoadCallback callback;
        int step;
        if (flag != 0) {
            step = 6;
            nextDigits = "";
            callback = null;
        }
        else {
            // Stops the running animation before the shimmer is removed further down, so the
            // layout is not left mid-animation.
            TransactionDetailsFragment.getShimmerMain(fragment).stopShimmer();
            step = 8;
            callback = this;
            nextDigits = "";
        }
        int nextStep = 0;
        ShimmerFrameLayout shimmerMain;
        if (step != 0) {
            shimmerMain = TransactionDetailsFragment.getShimmerMain(callback.owner);
            nextDigits = "";
            step = 0;
        }
        else {
            step += 14;
            shimmerMain = null;
        }
        ImageLoadCallback nextCallback;
        if (Integer.parseInt(nextDigits) != 0) {
            step += 15;
            nextCallback = null;
        }
        else {
            // Calling setShimmer(null) after stopShimmer leaves the main layout with no shimmer
            // configured once loading has ended.
            shimmerMain.setShimmer(null);
            step += 14;
            nextCallback = this;
            nextDigits = "";
        }
        if (step != 0) {
            // Records the failed load in the fragment's loaded flag, so later fragment code sees
            // that no image is shown.
            TransactionDetailsFragment.setImageLoaded(nextCallback.owner, false);
            nextDigits = "";
        }
        else {
            nextStep = step + 13;
        }
        if (Integer.parseInt(nextDigits) != 0) {
            nextStep += 10;
            pendingDigits = nextDigits;
        }
        else {
            container = TransactionDetailsFragment.getImageContainer(owner);
            nextStep += 15;
        }
        int key = 1;
        int offset;
        if (nextStep != 0) {
            offset = 29;
        }
        else {
            offset = 1;
            digits = pendingDigits;
        }
        int factor;
        int divisor;
        if (Integer.parseInt(digits) != 0) {
            factor = 1;
            divisor = 1;
        }
        else {
            key = StringSlicer.seed();
            factor = 4;
            divisor = key;
        }
        // Color.parseColor throws IllegalArgumentException for a colour string it does not
        // recognise, so the string built here must be a valid colour format.
        container.setBackgroundColor(Color.parseColor(StringSlicer.decode(offset, key * factor % divisor == 0 ? ">./012345" : StringSlicer.decode(49, ""))));
    }

    // Image loaded
    @Override
    public void onSuccess() {
        ImageLoadCallback callback = this;
        // Acts only while the shimmer is still running, so a success that arrives after the
        // shimmer has already stopped changes nothing.
        if (TransactionDetailsFragment.getShimmerMain(owner).isShimmerStarted()) {
            TransactionDetailsFragment fragment = owner;
            if (Integer.parseInt("") != 0) {
                callback = null;
            }
            else {
                TransactionDetailsFragment.getShimmerMain(fragment).stopShimmer();
            }
            TransactionDetailsFragment.getShimmerMain(callback.owner).setShimmer(null);
        }
    }
}
