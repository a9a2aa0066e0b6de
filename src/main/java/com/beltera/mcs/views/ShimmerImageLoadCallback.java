/*
 * A Picasso image-load callback that ends a shimmer placeholder. On success it makes the image
 * view visible, stops the shimmer animation and clears its shimmer. On error it stops and clears
 * the shimmer but leaves the image view's visibility as it was.
 */
package com.beltera.mcs.views;

import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Callback;

class ShimmerImageLoadCallback implements Callback {
    final MessagesActivity.MessageListAdapter messageListAdapter;
    final ImageView imageView;
    final ShimmerFrameLayout shimmerLayout;

    public ShimmerImageLoadCallback(MessagesActivity.MessageListAdapter messageListAdapter,
                                    ImageView imageView, ShimmerFrameLayout shimmerLayout) {
        this.messageListAdapter = messageListAdapter;
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onSuccess() {
        ShimmerImageLoadCallback shimmerImageLoadCallback;
        // Integer.parseInt("0") is zero, so the else branch always runs and the image is shown
        // before the shimmer stops.
        if (Integer.parseInt("0") != 0) {
            shimmerImageLoadCallback = null;
        } else {
            imageView.setVisibility(View.VISIBLE);
            shimmerImageLoadCallback = this;
        }
        shimmerImageLoadCallback.shimmerLayout.stopShimmer();
        // After stopping, the shimmer is cleared so the placeholder effect is removed from the
        // layout.
        shimmerLayout.setShimmer(null);
    }

    @Override
    public void onError(Exception e) {
        ShimmerFrameLayout shimmerFrameLayout = shimmerLayout;
        // Integer.parseInt("0") is zero, so this block always runs, and the shimmer is stopped
        // before it is cleared.
        if (Integer.parseInt("0") == 0) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout = shimmerLayout;
        }
        shimmerFrameLayout.setShimmer(null);
    }
}
