/*
 * Watches the application's lifecycle through androidx lifecycle annotations and reacts to four
 * events. On create, it does work only in SDK mode: it makes a series of StringSlicer and
 * StringDecoder calls and discards their results, then starts CardAppConfigHandler with the cached
 * configuration of the MCSApplicationInstance singleton. On start and stop it records the
 * foreground or background state in MCSApplicationInstance, which is the only state these methods
 * share. On resume it changes no state. Each string call takes an integer key and an argument
 * chosen by a remainder test.
 */
package com.beltera.mcs;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.CardAppConfigHandler;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * The annotated methods run when the Lifecycle this observer is added to emits the matching event.
 */
public class CardAppLifeCycleOwner implements LifecycleObserver {
    public static final String TAG = "";

    /**
     * Runs once per ON_CREATE; when OnDotAppUtils.isSDKMode() is false, the method returns without
     * doing anything.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onApplicationCreated() {
        if (OnDotAppUtils.isSDKMode()) {
            // the decoded strings are not used further
            int lastState = 7;
            // lastSeed and lastState keep these starting values until the final block reassigns
            // them.
            int lastSeed = 1;
            int firstSeed;
            int firstDivisor;
            int firstKey;
            if (Integer.parseInt("") != 0) {
                firstSeed = 1;
                firstDivisor = 1;
                firstKey = 1;
            } else {
                firstSeed = StringSlicer.substring();
                firstDivisor = firstSeed;
                firstKey = 7;
            }
            // The argument is chosen by a remainder test. Because firstDivisor equals firstSeed,
            // firstSeed * 2 is a multiple of it, so the remainder is zero and the first branch is
            // taken. For example, with seed 5: 5 * 2 % 5 = 0.
            StringSlicer.substring(firstKey,
                    firstSeed * 2 % firstDivisor == 0 ? ""
                    : StringDecoder.regionMatches("", 75));
            int secondState;
            int secondKey;
            if (Integer.parseInt("") != 0) {
                secondState = 8;
                secondKey = 1;
            } else {
                secondKey = 88;
                secondState = 7;
            }
            int lastFactor = 3;
            int secondSeed;
            int secondDivisor;
            int secondFactor;
            // secondState was just set to 7 in the else branch, so this condition is true there
            // and the seed comes from StringSlicer.
            if (secondState != 0) {
                secondSeed = StringSlicer.substring();
                secondDivisor = secondSeed;
                secondFactor = 3;
            } else {
                secondSeed = 1;
                secondDivisor = 1;
                secondFactor = 1;
            }
            StringSlicer.substring(secondKey,
                    secondSeed * secondFactor % secondDivisor == 0 ? ""
                    : StringDecoder.regionMatches("", 93));
            int thirdState;
            int thirdKey;
            if (Integer.parseInt("") != 0) {
                thirdState = 11;
                thirdKey = 1;
            } else {
                thirdKey = 5;
                thirdState = 6;
            }
            int thirdSeed;
            if (thirdState != 0) {
                thirdKey *= 55;
                thirdSeed = StringSlicer.substring();
            } else {
                thirdSeed = 1;
            }
            // This test has the opposite sense. A zero remainder selects the trailing empty-string
            // branch rather than the StringSlicer(41, ...) call.
            StringSlicer.substring(thirdKey,
                    thirdSeed * 4 % thirdSeed != 0 ? StringSlicer.substring(41, "")
                    : "");
            int lastKey;
            if (Integer.parseInt("") != 0) {
                lastState = 9;
                lastKey = 1;
            } else {
                lastKey = 32;
            }
            int lastDivisor;
            if (lastState != 0) {
                lastSeed = StringSlicer.substring();
                lastDivisor = lastSeed;
            } else {
                lastDivisor = 1;
                lastFactor = 1;
            }
            StringSlicer.substring(lastKey,
                    lastSeed * lastFactor % lastDivisor == 0 ? ""
                    : StringSlicer.substring(2, ""));
            // Runs last and only in SDK mode, after every string call in this method has returned.
            CardAppConfigHandler.initializeWithCachedConfiguration(MCSApplicationInstance.getInstance());
        }
    }

    /**
     * Marks the app as foregrounded, but only after both string calls have returned.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        // the decoded strings are not used further
        int secondSeed = 1;
        int firstSeed;
        int firstDivisor;
        int firstKey;
        if (Integer.parseInt("") != 0) {
            firstSeed = 1;
            firstDivisor = 1;
            firstKey = 1;
        } else {
            firstSeed = StringSlicer.substring();
            firstKey = 3;
            firstDivisor = firstSeed;
        }
        int secondFactor = 4;
        StringSlicer.substring(firstKey,
                firstSeed * 4 % firstDivisor != 0 ? StringSlicer.substring(27, "")
                : "");
        int secondState;
        int secondKey;
        if (Integer.parseInt("") != 0) {
            secondState = 8;
            secondKey = 1;
        } else {
            secondKey = 5;
            secondState = 11;
        }
        int secondDivisor;
        // secondState was set to 11 or 8 above, so it is nonzero and the seed and divisor come
        // from StringSlicer.
        if (secondState != 0) {
            secondSeed = StringSlicer.substring();
            secondDivisor = secondSeed;
        } else {
            secondDivisor = 1;
            secondFactor = 1;
        }
        StringSlicer.substring(secondKey,
                secondSeed * secondFactor % secondDivisor == 0 ? ""
                : StringDecoder.regionMatches("", 54));
        // The foreground state is recorded last in this method.
        MCSApplicationInstance.setAppState(MCSApplicationInstance.AppState.APP_IN_FOREGROUND);
    }

    /**
     * Makes only discarded string calls; unlike the start and stop handlers, it leaves the app
     * state untouched.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppResume() {
        // the decoded strings are not used further
        int secondSeed = 1;
        int firstSeed;
        int firstKey;
        if (Integer.parseInt("") != 0) {
            firstSeed = 1;
            firstKey = 1;
        } else {
            firstSeed = StringSlicer.substring();
            firstKey = 62;
        }
        StringSlicer.substring(firstKey,
                firstSeed * 2 % firstSeed != 0
                ? StringSlicer.substring(59, "")
                : "");
        int secondState;
        int secondKey;
        if (Integer.parseInt("") != 0) {
            secondState = 7;
            secondKey = 1;
        } else {
            secondKey = 3;
            secondState = 9;
        }
        int secondFactor;
        int secondDivisor;
        if (secondState != 0) {
            secondSeed = StringSlicer.substring();
            secondFactor = 2;
            secondDivisor = secondSeed;
        } else {
            secondFactor = 1;
            secondDivisor = 1;
        }
        StringSlicer.substring(secondKey,
                secondSeed * secondFactor % secondDivisor == 0 ? ""
                : StringSlicer.substring(105, ""));
    }

    /**
     * Records the background state first, so it is already set while the string calls below run.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        MCSApplicationInstance.setAppState(MCSApplicationInstance.AppState.APP_IN_BACKGROUND);
        // the decoded strings are not used further
        int secondSeed = 1;
        int firstState;
        int firstKey;
        if (Integer.parseInt("") != 0) {
            firstState = 15;
            firstKey = 1;
        } else {
            firstKey = 1155;
            firstState = 9;
        }
        int firstSeed;
        int firstFactor;
        int firstDivisor;
        if (firstState != 0) {
            firstSeed = StringSlicer.substring();
            firstFactor = 3;
            firstDivisor = firstSeed;
        } else {
            firstSeed = 1;
            firstDivisor = 1;
            firstFactor = 1;
        }
        // A zero remainder takes the empty-string branch, because firstDivisor equals firstSeed
        // and 3 * seed is a multiple of it.
        StringSlicer.substring(firstKey,
                firstSeed * firstFactor % firstDivisor != 0 ? StringDecoder.regionMatches("", 78)
                : "");
        int secondState;
        int secondKey;
        if (Integer.parseInt("") != 0) {
            secondState = 14;
            secondKey = 1;
        } else {
            secondKey = 1121;
            secondState = 12;
        }
        int secondFactor;
        int secondDivisor;
        if (secondState != 0) {
            secondSeed = StringSlicer.substring();
            // Factor 5 is used only when secondState is nonzero; otherwise the factor and divisor
            // both fall back to 1.
            secondFactor = 5;
            secondDivisor = secondSeed;
        } else {
            secondFactor = 1;
            secondDivisor = 1;
        }
        StringSlicer.substring(secondKey,
                secondSeed * secondFactor % secondDivisor == 0 ? ""
                : StringDecoder.regionMatches("", 19));
    }
}
