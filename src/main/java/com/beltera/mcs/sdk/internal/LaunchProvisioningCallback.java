/*
 * Feeds provisioning status results back into the CardAppLauncher launch sequence. Each callback
 * gets the logger from the outer step's launcher and the shared log tag, logs a debug message, and
 * then calls LaunchStep.continueLaunch with the outer step and the held step. Because of this, a
 * failed provisioning call does not stop the launch. It only shows up in the debug log.
 */
package com.beltera.mcs.sdk.internal;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.internal.helper.ProvisioningStatusHelper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

class LaunchProvisioningCallback implements ProvisioningStatusHelper.ProvisioningStatusCallback {

    /**
     * Outer step whose launcher field supplies the logger; it is passed as the first argument to
     * continueLaunch.
     */
    final CardAppLauncher.LaunchStep launchStep;
    /**
     * Passed unchanged as the second argument to continueLaunch.
     */
    final CardAppLauncher.LaunchStep step;

    public LaunchProvisioningCallback(CardAppLauncher.LaunchStep launchStep, CardAppLauncher.LaunchStep step) {
        this.launchStep = launchStep;
        this.step = step;
    }

    @Override
    public void onProvisioningAPIFailed(CardAppError cardAppError) {
        try {
            CardAppLauncher.LaunchStep outerStep = this.launchStep;
            int parsed = Integer.parseInt("");
            CardAppLauncher.LaunchStep stepToContinue = null;
            MCSLogger logger;
            String tag;
            if (parsed != 0) {
                logger = null;
                tag = null;
            } else {
                // The logger is looked up from the outer step's launcher on each call and is not
                // cached.
                logger = CardAppLauncher.getLogger(outerStep.launcher);
                tag = CardAppLauncher.getLogTag();
            }
            // Log message is decoded from an obfuscated string
            int key;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                key = 1;
                factor = 1;
                divisor = 1;
            } else {
                key = StringSlicer.substring();
                factor = 4;
                divisor = key;
            }
            // Because divisor equals key, key * factor % divisor is zero for any nonzero key. For
            // example, key 7 gives 28 % 7 = 0, which selects the empty suffix.
            String message = StringSlicer.substring(867, key * factor % divisor == 0 ? "" : StringDecoder.regionMatches("", 19));
            if (Integer.parseInt("") == 0) {
                logger.debug(tag, message);
                stepToContinue = this.launchStep;
            }
            // The launch resumes the same way as after success.
            CardAppLauncher.LaunchStep.continueLaunch(stepToContinue, this.step);
        } catch (CardAppLauncher$ApiCompletionHandler$NullPointerException e) {
        }
    }

    @Override
    public void onProvisioningCompletedOrFailed() {
        CardAppLauncher.LaunchStep outerStep = this.launchStep;
        int parsed = Integer.parseInt("");
        int logState = 7;
        LaunchProvisioningCallback callback = null;
        int lookupState;
        MCSLogger logger;
        String tag;
        if (parsed != 0) {
            lookupState = 7;
            logger = null;
            tag = null;
        } else {
            logger = CardAppLauncher.getLogger(outerStep.launcher);
            tag = CardAppLauncher.getLogTag();
            lookupState = 11;
        }
        // Log message is decoded from an obfuscated string
        int key;
        int factor;
        int divisor;
        if (lookupState != 0) {
            key = StringDecoder.regionMatches();
            factor = 5;
            divisor = key;
        } else {
            key = 1;
            divisor = 1;
            factor = 1;
        }
        String message;
        // This is the same test with factor 5. For example, key 3 gives 15 % 3 = 0, which selects
        // "".
        if (key * factor % divisor != 0) {
            message = StringDecoder.regionMatches("", 33);
        } else {
            message = "";
        }
        if (Integer.parseInt("") == 0) {
            // The logged text is a second StringDecoder.regionMatches call, with argument 98,
            // applied to the value chosen above.
            message = StringDecoder.regionMatches(message, 98);
            logState = 10;
        }
        if (logState != 0) {
            logger.debug(tag, message);
            callback = this;
        }
        // callback is this object once the logging branch has run, so both arguments come from
        // this callback's own fields.
        CardAppLauncher.LaunchStep.continueLaunch(callback.launchStep, this.step);
    }
}
