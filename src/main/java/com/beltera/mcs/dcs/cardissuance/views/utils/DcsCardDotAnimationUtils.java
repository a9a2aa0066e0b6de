/*
 * Plays a repeating sequence over a list of sixteen views: each view fades in in turn, and when
 * the last one finishes, all are hidden and the sequence starts over from the first.
 * startAnimation builds sixteen Animation objects from one resource and links them through end
 * listeners. Only the first start is made directly; every later start comes from the previous
 * view's end callback. The fields hold the current set of animations, which stopAnimation detaches
 * to break the chain, so stopAnimation needs a prior startAnimation call.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.beltera.mcs.R;

import java.util.List;

public class DcsCardDotAnimationUtils {
    /**
     * Views in display order, and indices 0 to 15 are read, so the list needs at least sixteen
     * entries. Only index 0 is read when the sequence starts; higher indices are read from end
     * callbacks. With ten views, startAnimation returns normally, and the failure comes when view
     * 9's animation ends and asks for index 10.
     */
    List<View> dots;
    Context context;
    /**
     * There is one animation per view, so each can carry its own listener naming the next view.
     * All sixteen are null until startAnimation first runs and are replaced with fresh instances
     * on every cycle.
     */
    Animation dotAnimation0, dotAnimation1, dotAnimation2, dotAnimation3;
    Animation dotAnimation4, dotAnimation5, dotAnimation6, dotAnimation7;
    Animation dotAnimation8, dotAnimation9, dotAnimation10, dotAnimation11;
    Animation dotAnimation12, dotAnimation13, dotAnimation14, dotAnimation15;

    /**
     * The list and context are kept as given; the context is used only to load the animation
     * resource.
     */
    public DcsCardDotAnimationUtils(List<View> dots, Context context) {
        this.dots = dots;
        this.context = context;
    }

    /**
     * Applies the same visibility to every view; startAnimation's last step passes View.INVISIBLE
     * here before the next cycle. Nothing in startAnimation hides the views before the first
     * cycle, so their initial state comes from the caller.
     */
    public void resetVisibility(int visibility) {
        try {
            for (View v : this.dots) {
                v.setVisibility(visibility);
            }
        } catch (DcsCardDotAnimationUtils$Exception e) {
        }
    }

    public void startAnimation() {
        // Each load returns a separate Animation instance, so every view gets its own object and
        // its own listener instead of all sharing one.
        this.dotAnimation0 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation1 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation2 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation3 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation4 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation5 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation6 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation7 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation8 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation9 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation10 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation11 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation12 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation13 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation14 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);
        this.dotAnimation15 = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_card_dot);

        // Only view 0 is started here. The listener set just below fires later, when that
        // animation ends, and begins the hand-off along the list.
        this.dots.get(0).startAnimation(this.dotAnimation0);
        this.dotAnimation0.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the fade ends, the view is made visible and its animation cleared, so it
                // stays shown through its own visibility rather than through the finished
                // animation's state; then the next view starts.
                dots.get(0).setVisibility(View.VISIBLE);
                dots.get(0).clearAnimation();
                // Starting view 1 from here means it begins only once view 0 has ended, so the
                // views appear one after another rather than together.
                dots.get(1).startAnimation(dotAnimation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(1).setVisibility(View.VISIBLE);
                dots.get(1).clearAnimation();
                dots.get(2).startAnimation(dotAnimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(2).setVisibility(View.VISIBLE);
                dots.get(2).clearAnimation();
                dots.get(3).startAnimation(dotAnimation3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(3).setVisibility(View.VISIBLE);
                dots.get(3).clearAnimation();
                dots.get(4).startAnimation(dotAnimation4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        // Each listener repeats the same three steps with its index shifted by one: this one shows
        // view 4 and starts view 5.
        dotAnimation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(4).setVisibility(View.VISIBLE);
                dots.get(4).clearAnimation();
                dots.get(5).startAnimation(dotAnimation5);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(5).setVisibility(View.VISIBLE);
                dots.get(5).clearAnimation();
                dots.get(6).startAnimation(dotAnimation6);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation6.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(6).setVisibility(View.VISIBLE);
                dots.get(6).clearAnimation();
                dots.get(7).startAnimation(dotAnimation7);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation7.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(7).setVisibility(View.VISIBLE);
                dots.get(7).clearAnimation();
                dots.get(8).startAnimation(dotAnimation8);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation8.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(8).setVisibility(View.VISIBLE);
                dots.get(8).clearAnimation();
                dots.get(9).startAnimation(dotAnimation9);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation9.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(9).setVisibility(View.VISIBLE);
                dots.get(9).clearAnimation();
                dots.get(10).startAnimation(dotAnimation10);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation10.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(10).setVisibility(View.VISIBLE);
                dots.get(10).clearAnimation();
                dots.get(11).startAnimation(dotAnimation11);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation11.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(11).setVisibility(View.VISIBLE);
                dots.get(11).clearAnimation();
                dots.get(12).startAnimation(dotAnimation12);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation12.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(12).setVisibility(View.VISIBLE);
                dots.get(12).clearAnimation();
                dots.get(13).startAnimation(dotAnimation13);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation13.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(13).setVisibility(View.VISIBLE);
                dots.get(13).clearAnimation();
                dots.get(14).startAnimation(dotAnimation14);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        dotAnimation14.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    dots.get(14).setVisibility(View.VISIBLE);
                    dots.get(14).clearAnimation();
                    // View 15 is the last one started by a hand-off; its own listener, below,
                    // closes the cycle.
                    dots.get(15).startAnimation(dotAnimation15);
                } catch (DcsCardDotAnimationUtils$Exception e) {
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        this.dotAnimation15.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The last view is shown like the others, but instead of starting another view,
                // its end restarts the whole cycle.
                dots.get(15).setVisibility(View.VISIBLE);
                dots.get(15).clearAnimation();

                // hide all dots and run the sequence again
                resetVisibility(View.INVISIBLE);
                // The call reloads all sixteen animations into the fields, starts view 0, then
                // returns. The next steps come from later end callbacks, so repeating cycles do
                // not deepen the call stack. Because the fields now point at the new set, a later
                // stopAnimation detaches this newest chain.
                startAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
    }

    /**
     * Ends the cycle at whatever view is running. Views already shown keep their visibility, since
     * only animations are cleared. Needs startAnimation to have run once, as the fields are null
     * before that.
     */
    public void stopAnimation() {
        // Listeners are removed before any animation is cleared, so no end callback arriving for
        // the running view can start the next one or restart the cycle.
        this.dotAnimation0.setAnimationListener(null);
        this.dotAnimation1.setAnimationListener(null);
        this.dotAnimation2.setAnimationListener(null);
        this.dotAnimation3.setAnimationListener(null);
        this.dotAnimation4.setAnimationListener(null);
        this.dotAnimation5.setAnimationListener(null);
        this.dotAnimation6.setAnimationListener(null);
        this.dotAnimation7.setAnimationListener(null);
        this.dotAnimation8.setAnimationListener(null);
        this.dotAnimation9.setAnimationListener(null);
        this.dotAnimation10.setAnimationListener(null);
        this.dotAnimation11.setAnimationListener(null);
        this.dotAnimation12.setAnimationListener(null);
        this.dotAnimation13.setAnimationListener(null);
        this.dotAnimation14.setAnimationListener(null);
        this.dotAnimation15.setAnimationListener(null);

        // Every view is cleared instead of finding the running one. Views whose animation already
        // ended were cleared by their own listener, so for them the call has no animation left to
        // remove.
        for (View v : dots) {
            v.clearAnimation();
        }
    }
}
