package app.greenlight;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.greenlight.partner.events.GreenlightSDKEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The session's inactivity timeout while the family SDK is shown: each tap inside the SDK starts
 * the ten minutes again, so only ten minutes without one end the session.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenlightSessionTimerTest {
    @Test
    public void aTapInsideTheSdkStartsTheInactivityPeriodAgain() {
        AtomicBoolean expired = new AtomicBoolean();
        GreenlightManager.INSTANCE.setSessionExpireListener(new SessionExpireListener() {
            @Override
            public void onSessionExpired() {
                expired.set(true);
            }
        });
        GreenlightManager.INSTANCE.startSessionTimer();

        ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES);
        new GreenlightManager.GreenlightEventListener().onEvent(GreenlightSDKEvent.UserInteraction.INSTANCE);
        ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES);
        assertFalse("the session ended although the user was active", expired.get());

        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertTrue(expired.get());
    }
}
