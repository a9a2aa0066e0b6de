/*
 * Runs the status poll on a Handler bound to the main looper. onResume queues the poll Runnable
 * after POLL_INTERVAL_MS. The Runnable sends one LoginStepRequest for the intent's trnxid_key, and
 * its callback feeds onStatus. onStatus either queues the Runnable again, completes the login or
 * closes the screen. The polling flag is set in onResume and cleared in onPause and on acceptance;
 * it is the state these paths share, so a reply that reaches onStatus while it is false is
 * dropped.
 */
package com.banking.bankinglibrary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.BaseAuthFragment;
import com.banking.bankinglibrary.epoxylogin.BiometricUtils;
import com.banking.bankinglibrary.model.request.LoginStepRequest;
import com.banking.bankinglibrary.utils.AccountNavigation;
import com.banking.bankinglibrary.utils.PostLoginConditionsHelper;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.cardhub.LandaRoConfigurator;

import app.di.SingletonEntryPoint;
import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.EntryPointAccessors;
import kotlin.Unit;
import session.SessionManager;
import startup.AppInitializer;

/**
 * Waits for the user to approve the login on the verification channel: asks for the check's
 * status every few seconds while shown (MFAConfirmIdActivity started it). ACCEPTED finishes the
 * login (the post-login conditions first, else the accounts), PENDING keeps waiting, anything else
 * ends the step; cancelling goes back to the login page.
 */
@AndroidEntryPoint
public class MFAPollStatusActivity extends MFAPollStatusActivityBase {
    /**
     * 3000 ms between asks; the first ask after each onResume also waits this long.
     */
    public static final long POLL_INTERVAL_MS = 3000L;

    /**
     * Bound to the main looper so each run of poll starts on the UI thread, and removeCallbacks
     * can take back a queued run.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean polling;

    /**
     * The URL is built on each run from the trnxid_key extra. A failed request passes null to
     * onStatus, which falls into the error branch and closes the screen.
     */
    private final Runnable poll = () -> new LoginStepRequest(
            Utils.getFormattedString(R.string.mfa_oob_status_url, getIntent().getStringExtra("trnxid_key")), null)
            .sendAsync((ok, reply) -> {
                onStatus(ok ? reply.optString("status") : null);
                return Unit.INSTANCE;
            });

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleId(R.string.mfa_poll_status_title);
        actionBar.enableActionBarUp(true);
        actionBar.setLogoutButtonVisibility(View.GONE);
        addContentLayout(R.layout.p2p_oob_polling_activity, null);
        ((TextView) findViewById(R.id.oob_polling_message)).setText(
                Utils.getFormattedString(R.string.oob_polling_message, getIntent().getStringExtra("oob_phone_number_key")));
        findViewById(R.id.oob_polling_cancel).setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before posting, so the first reply after a resume is accepted by onStatus.
        polling = true;
        handler.postDelayed(poll, POLL_INTERVAL_MS);
    }

    @Override
    public void onPause() {
        polling = false;
        // Drops any queued run so a paused screen sends no further status requests from the queue.
        handler.removeCallbacks(poll);
        super.onPause();
    }

    public void onStatus(String status) {
        if (!polling) {
            return;
        }
        if ("ACCEPTED".equalsIgnoreCase(status)) {
            // Cleared first so any later reply returns early and cannot run onLoginAccepted a
            // second time.
            polling = false;
            handler.removeCallbacks(poll);
            onLoginAccepted();
        } else if ("PENDING".equalsIgnoreCase(status)) {
            // Removing before posting leaves exactly one queued run right after this.
            handler.removeCallbacks(poll);
            handler.postDelayed(poll, POLL_INTERVAL_MS);
        } else {
            // Any other value, including null from a failed request, counts as a failed check: the
            // error snackbar is shown and the screen closes.
            showSnackbar(getString(R.string.AlertMessage_BackendServerError));
            finish();
        }
    }

    /** The user approved: logged in, the post-login conditions come first, else the accounts. */
    private void onLoginAccepted() {
        // The session is marked authenticated and logged in before the next screen is started.
        BaseAuthFragment.setAuthenticationPending(false);
        SessionManager.getInstance().setAuthenticated(true);
        SessionManager.getInstance().setLoggedIn(true);
        LandaRoConfigurator.INSTANCE.setupCardApp(getApplication());
        AppInitializer.startMarketingSession(getApplication(), BiometricUtils.getCurrentUserName());
        if (PostLoginConditionsHelper.hasPendingConditions()) {
            startActivity(new Intent(this, PostLoginConditionsActivity.class));
        } else {
            // The accounts intent carries SHOW_LOADING_DIALOG and goes to
            // AccountNavigation.launchAccounts with the provider from the application's
            // SingletonEntryPoint.
            Intent accounts = new Intent(this, AccountDetailActivity.class);
            accounts.putExtra("SHOW_LOADING_DIALOG", true);
            AccountNavigation.launchAccounts(EntryPointAccessors.fromApplication(getApplicationContext(),
                    SingletonEntryPoint.class).getProvider(), this, accounts, true, true);
        }
        // Runs in both branches, so Back from the next screen does not return to this polling
        // page.
        finish();
    }
}
