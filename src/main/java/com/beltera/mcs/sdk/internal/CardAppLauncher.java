package com.beltera.mcs.sdk.internal;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.CardAppNotificationData;
import com.beltera.mcs.views.LandingPageActivity;

/**
 * Opens the card app for the host: remembers how it was launched (by the user or for a
 * notification), runs the launch steps one after the other and starts the card app's first
 * screen, {@link LandingPageActivity}, which signs the user in with the user configuration.
 */
public class CardAppLauncher {

    /** How the host launched the card app. */
    public enum LauncherType {
        NORMAL_LAUNCH,
        LAUNCH_BY_NOTIFICATION
    }

    /** Whether the hybrid home is loaded while the card app launches or when it is opened. */
    public enum LaunchExecutionType {
        LOAD_AT_LAUNCH,
        LAUNCH_ON_DEMAND
    }

    private static CardAppLauncher instance;

    private final MCSLogger logger = new MCSLogger();
    private LauncherType launcherType = LauncherType.NORMAL_LAUNCH;
    private CardAppNotificationData notificationData;
    private boolean loading;

    private CardAppLauncher() {
    }

    public static synchronized CardAppLauncher getInstance() {
        if (instance == null) {
            instance = new CardAppLauncher();
        }
        return instance;
    }

    public static MCSLogger getLogger(CardAppLauncher launcher) {
        return launcher.logger;
    }

    public static String getLogTag() {
        return CardAppLauncher.class.getSimpleName();
    }

    public LauncherType getLauncherType() {
        return launcherType;
    }

    public CardAppNotificationData getNotificationData() {
        return notificationData;
    }

    /**
     * Launches the card app: the first step opens its first screen.
     */
    public void launch(Context context, LauncherType type, CardAppNotificationData data) {
        launcherType = type;
        notificationData = data;
        LaunchStep.continueLaunch(new LaunchStep(this) {
            @Override
            void run() {
                Intent intent = new Intent(context, LandingPageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }, null);
    }

    /** The hybrid home shows or hides the loading indicator of the launch. */
    public void loadingIndicator(boolean show) {
        loading = show;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * One step of the launch; a step that is done continues with the next one.
     */
    abstract static class LaunchStep {

        final CardAppLauncher launcher;

        LaunchStep(CardAppLauncher launcher) {
            this.launcher = launcher;
        }

        abstract void run();

        /** Runs the given step, or the next one when there is none left at this point. */
        static void continueLaunch(LaunchStep step, LaunchStep next) {
            if (step != null) {
                step.run();
            } else if (next != null) {
                next.run();
            }
        }
    }
}
