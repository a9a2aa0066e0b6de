package com.banking.bankinglibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.banking.bankinglibrary.activities.LandingPageActivity;
import com.banking.bankinglibrary.activities.fragment.RDCCheckDepositFragment;
import com.banking.bankinglibrary.business.Dependencies;
import com.banking.bankinglibrary.components.EditTextMasking;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.model.request.GatewayServiceRequest;
import com.banking.bankinglibrary.model.request.ReceiptsBaseRequest;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.utils.PreferenceStore;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import app.config.ConfigLookup;
import stubs.bankserver.BankServer;

/**
 * Starts the app the way a device does, inside Robolectric: the Application named in the
 * manifest (Robolectric has created it and run its onCreate), then the activity that answers the
 * launcher intent (MAIN/LAUNCHER), then every activity the running screens start, while the main
 * looper's clock is advanced. Each screen is printed with the texts of its visible views. First
 * the bank's server stand-in (stubs.bankserver.BankServer) starts on a free port of this machine
 * and the app's service address settings are pointed at it.
 */
public final class AppStart {
    /** How far the main looper clock is moved per step, and the most steps per screen. */
    private static final Duration STEP = Duration.ofMillis(500);
    private static final int MAX_STEPS = 40;
    private static final int MAX_SCREENS = 5;
    /**
     * Real time given per step to background threads (WorkManager's workers) and to screens that
     * time themselves on the wall clock, which Robolectric does not move (the splash stays at
     * least 3 s by System.currentTimeMillis): MAX_STEPS steps give a screen 4 s of it.
     */
    private static final long BACKGROUND_PAUSE_MS = 100;

    /** The action of the system's permission request (PackageManager's, hidden from apps). */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    /** The lifecycle of each screen opened here (see open). */
    private static final Map<Activity, ActivityController<? extends Activity>> LIFECYCLES = new WeakHashMap<>();

    private final PrintStream out;
    /** The screens started so far, in order. */
    public final List<Activity> screens = new ArrayList<>();
    /** The bank's server stand-in the app talks to, once started. */
    public BankServer server;

    public AppStart(PrintStream out) {
        this.out = out;
    }

    /** The launcher intent of the installed app, from its manifest. */
    public static Intent launcherIntent(Application app) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent != null) {
            return intent;
        }
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(query, 0);
        if (found.isEmpty()) {
            return null;
        }
        return query.setComponent(new ComponentName(found.get(0).activityInfo.packageName,
                found.get(0).activityInfo.name));
    }

    /**
     * The device is online: Robolectric's default network lacks the validated capability, which
     * WorkManager's network constraint (the pre-login config worker's) waits for.
     */
    public static void goOnline(Application app) {
        ConnectivityManager connectivity =
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * WorkManager of this Application, as the app makes it on first use from its configuration
     * (WorkManager keeps one instance per process, which an earlier test's Application would
     * otherwise still hold).
     */
    public static void freshWorkManager(Application app) {
        if (app instanceof Configuration.Provider) {
            Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
            WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, configuration,
                    new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        }
    }

    /** Starts the bank's server stand-in and points the app's service addresses at it. */
    public BankServer startBankServer() throws IOException {
        server = BankServer.start(0);
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url());
        PreferenceStore.putString(ReceiptsBaseRequest.KEY_SENSIBILL_BASE_URL, server.url());
        PreferenceStore.putString(RDCCheckDepositFragment.KEY_RDC_BASE_URL, server.url() + "rdc/");
        PreferenceStore.putString(Dependencies.KEY_MOBILE_CASH_BASE_URL, server.url() + "mobilecash/");
        out.println("Bank server stand-in: " + server.url());
        return server;
    }

    /**
     * After a test: the stand-in stops, and what the app keeps in static state for the process (the
     * server's menu, the configuration, the bottom bar's selection) goes, as with a new process.
     */
    public void stop() {
        if (server != null) {
            server.stop();
        }
        NavigationManager.INSTANCE.reset();
        ConfigLookup.clear();
        IFSActivityController.selectedBottomNavId = 0;
    }

    /**
     * Runs the start; returns the last screen reached, or null. A second run (the app started
     * again from the launcher) talks to the same stand-in, as does a run after startBankServer.
     */
    public Activity run() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        if (server == null) {
            startBankServer();
        }
        goOnline(app);
        freshWorkManager(app);
        out.println("Application: " + app.getClass().getName());
        Intent intent = launcherIntent(app);
        if (intent == null) {
            out.println("The manifest names no launcher activity.");
            return null;
        }
        out.println("Launcher: " + intent.getComponent().getClassName());
        Activity last = null;
        int before = screens.size();
        while (intent != null && screens.size() - before < MAX_SCREENS) {
            Activity activity = start(intent, last);
            if (activity == null) {
                break;
            }
            last = activity;
            intent = waitForNextScreen(app, activity);
        }
        return last;
    }

    private Activity start(Intent intent, Activity below) {
        String name = intent.getComponent().getClassName();
        try {
            Class.forName(name);
        } catch (ClassNotFoundException e) {
            out.println("Screen " + name + " is not in the build.");
            return null;
        }
        Activity activity = open(intent, below);
        screens.add(activity);
        printScreen(activity);
        return activity;
    }

    /**
     * Opens the screen the intent names over the screen below (null for the first), in a device's
     * order: the screen below pauses, the new one is created, started and resumed, then the one below
     * stops (and, when it has finished, is destroyed). An intent that names no screen (a link) opens
     * the one the package manager resolves it to.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent, Activity below) {
        ActivityController<? extends Activity> under = LIFECYCLES.get(below);
        if (under != null) {
            under.pause();
        }
        ComponentName screen = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(
                    Class.forName(screen.getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        controller.setup();
        LIFECYCLES.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        if (under != null && !controller.get().isFinishing()) {
            under.stop();
            if (below.isFinishing()) {
                under.destroy();
            }
        }
        return (T) controller.get();
    }

    /** The screen on top has finished: the one below restarts and resumes, then the top one stops. */
    public static void back(Activity top, Activity below) {
        back(top, below, null);
    }

    /**
     * As back, for a screen that the one below started for a result with the request intent: the top
     * one's result reaches the one below after it restarts and before it resumes, as on a device.
     */
    public static void back(Activity top, Activity below, Intent request) {
        ActivityController<? extends Activity> closing = LIFECYCLES.get(top);
        closing.pause();
        ActivityController<? extends Activity> shown = LIFECYCLES.get(below).restart();
        if (request != null) {
            shadowOf(below).receiveResult(request, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        }
        shown.resume();
        closing.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves the app on this screen for the given time, then comes back to it. */
    public static void background(Activity screen, Duration away) {
        LIFECYCLES.get(screen).pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(away);
        LIFECYCLES.get(screen).restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the main looper clock until a screen starts another activity. */
    private Intent waitForNextScreen(Application app, Activity activity) {
        for (int step = 0; step < MAX_STEPS; step++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                out.println("-> " + activity.getClass().getSimpleName() + " starts "
                        + next.getComponent().getClassName());
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            pauseForBackgroundWork();
        }
        out.println("(" + activity.getClass().getSimpleName() + " stays on screen)");
        printScreen(activity);
        return null;
    }

    /** Lets real time pass between steps of the main looper's clock (see BACKGROUND_PAUSE_MS). */
    private static void pauseForBackgroundWork() {
        try {
            Thread.sleep(BACKGROUND_PAUSE_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Runs the start, types the user's name and password into the login form it reached and
     * submits it; returns the screen the login starts next (the home page, or a second step).
     */
    public Intent signIn(String user, String password) throws IOException {
        Activity login = run();
        ((EditTextMasking) login.findViewById(R.id.Edt_UserId)).setUnmaskedText(user);
        ((EditText) login.findViewById(R.id.Edt_Password)).setText(password);
        login.findViewById(R.id.Btn_Login).performClick();
        return nextScreen(login);
    }

    /** Signs in (see signIn) and opens the home page over the login; waits for its bottom bar's More. */
    public Activity home(String user, String password) throws IOException {
        Activity home = open(signIn(user, password), screens.get(screens.size() - 1));
        idleUntil(() -> visibleTexts(home).stream().anyMatch(text -> text.endsWith(": More")));
        return home;
    }

    /**
     * Waits (runs the app, see idleUntil) until the screen starts another; returns its intent. The
     * system's permission request that a screen makes (the home page's, for notifications) is not
     * one of the app's screens: it is left unanswered and the wait goes on.
     */
    public static Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        if (!idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && !REQUEST_PERMISSIONS.equals(next[0].getAction()))) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return next[0];
    }

    /**
     * Runs the main looper, and each service the app starts (the login's, the gateway requests'),
     * as a device does, until the condition holds; false after 10 s of real time.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (started != null) {
                try {
                    Class<? extends Service> type =
                            Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                    Robolectric.buildService(type, started).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            pauseForBackgroundWork();
        }
        return false;
    }

    /** The dialogs showing over the screen. */
    public static List<Dialog> dialogsOn(Activity screen) {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == screen) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /**
     * From the home page: the bottom bar's last group (More), then its entry with this text; the
     * More page and the entry's screen open in a device's order. The bottom bar is set up again
     * when the user's configuration arrives, so More is tapped until its page opens.
     */
    public static Activity openFromMore(Activity home, String entry) {
        Intent[] next = new Intent[1];
        for (int tap = 0; tap < 3; tap++) {
            BottomNavigationView bottom = home.findViewById(R.id.bottom_nav_include);
            idleUntil(() -> bottom.getMenu().size() > 0);
            bottom.setSelectedItemId(bottom.getMenu().getItem(bottom.getMenu().size() - 1).getItemId());
            if (idleUntil(() -> {
                Intent started = shadowOf(home).getNextStartedActivity();
                next[0] = started != null ? started : next[0];
                return next[0] != null && next[0].getComponent() != null
                        && LandingPageActivity.class.getName().equals(next[0].getComponent().getClassName());
            })) {
                break;
            }
        }
        Activity more = open(next[0], home);
        idleUntil(() -> textView(more.getWindow().getDecorView(), entry) != null);
        clickText(more, entry);
        return open(nextScreen(more), more);
    }

    /** Taps the shown text view with exactly this text, or the clickable view that holds it. */
    public static void clickText(Activity activity, String text) {
        View row = textView(activity.getWindow().getDecorView(), text);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The shown text view with exactly this text under the view, or null. */
    public static View textView(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views under the view, in order. */
    public static List<String> texts(View view) {
        List<String> shown = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            shown.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return shown;
    }

    /** Prints the texts of the visible views of the screen. */
    public void printScreen(Activity activity) {
        out.println("== Screen " + activity.getClass().getName());
        for (String line : visibleTexts(activity)) {
            out.println("   " + line);
        }
    }

    /** One line per visible text view: its kind, its id name and its text or hint. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines);
        return lines;
    }

    private static void collect(View view, List<String> lines) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(hint) " + text.getHint() : "";
            lines.add(view.getClass().getSimpleName() + idName(view) + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
