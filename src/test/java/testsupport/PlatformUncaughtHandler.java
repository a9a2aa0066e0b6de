package testsupport;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Gives the test JVM a default uncaught-exception handler, as an Android process always has one.
 * App Center's crash handler, installed when a test starts the Application, hands an uncaught
 * exception to that default handler and ends the process only when there is none.
 */
public class PlatformUncaughtHandler extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("Uncaught in " + thread.getName());
            error.printStackTrace();
        });
    }
}
