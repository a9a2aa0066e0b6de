/*
 * View extensions for animations. One loads a Lottie animation from a remote JSON URL and falls
 * back to a bundled resource. The other chains two view animations so that the second starts as
 * soon as the first ends.
 */
package me.greenlight.learn.ui.extensions

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.loadFromUrl(url: String?, localFileResId: Int, onLoad: () -> Unit = {}) {
    // Only URLs ending in .json are fetched. Null, empty or other URLs go straight to the local
    // resource, and onLoad is not called on that path.
    if (!url.isNullOrEmpty() && url.isJSON()) {
        setAnimationFromUrl(url)
        setFailureListener { setAnimation(localFileResId) }
        addLottieOnCompositionLoadedListener { onLoad() }
    } else {
        setAnimation(localFileResId)
    }
}

fun View.setAnimationsSequence(
    firstAnimationRes: Int,
    secondAnimationRes: Int,
    onStart: () -> Unit = {},
    afterFirstAnimationEnd: () -> Unit = {}
) {
    val firstAnimation = AnimationUtils.loadAnimation(context, firstAnimationRes)
    val secondAnimation = AnimationUtils.loadAnimation(context, secondAnimationRes)

    firstAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // Setting visibility on start lets a hidden view appear only as the animation begins.
            visibility = View.VISIBLE
            onStart()
        }

        override fun onAnimationEnd(animation: Animation?) {
            startAnimation(secondAnimation)
            afterFirstAnimationEnd()
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })

    startAnimation(firstAnimation)
}
