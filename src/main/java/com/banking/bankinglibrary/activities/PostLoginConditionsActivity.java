/*
 * Walks the user through a list of post-login conditions one at a time, showing a screen for each,
 * and opens the account detail screen once every condition is HANDLED. onCreate loads the list
 * with every status reset to NOT_HANDLED. handleNextCondition then picks the first entry not yet
 * HANDLED, and handleCondition maps its type to a fragment attached in profile_status_layout_root.
 * The updateConditionStatus listener callback records a status, and a HANDLED status starts the
 * next step. The `conditions` list is therefore the shared state that drives the whole sequence.
 * When no unhandled entry is left, account navigation starts and this activity finishes.
 */
package com.banking.bankinglibrary.activities;

import static com.banking.bankinglibrary.model.beans.PostLoginCondition.PostLoginConditionStatus.HANDLED;
import static com.banking.bankinglibrary.model.beans.PostLoginCondition.PostLoginConditionStatus.NOT_HANDLED;
import static com.banking.bankinglibrary.model.beans.PostLoginCondition.PostLoginConditionType.PERMISSION_PRIMING;
import static com.banking.bankinglibrary.model.beans.PostLoginCondition.PostLoginConditionType.PIN;
import static com.banking.bankinglibrary.model.beans.PostLoginCondition.PostLoginConditionType.TOTP_PROMPT;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.DisclosureFragment;
import com.banking.bankinglibrary.activities.fragment.PinConditionFragment;
import com.banking.bankinglibrary.activities.fragment.ProfileVerificationFragment;
import com.banking.bankinglibrary.activities.fragment.TotpPromptFragment;
import com.banking.bankinglibrary.controller.FragmentHost;
import com.banking.bankinglibrary.model.beans.PostLoginCondition;
import com.banking.bankinglibrary.model.beans.PostLoginCondition.PostLoginConditionStatus;
import com.banking.bankinglibrary.model.beans.PostLoginCondition.PostLoginConditionType;
import com.banking.bankinglibrary.utils.AccountNavigation;
import com.banking.bankinglibrary.utils.PostLoginConditionsHelper;
import com.banking.bankinglibrary.utils.Utils;
import config.PushPermissionConfig;
import app.permissions.PushPermissionPrimingFragment;
import pushsettings.PushPreferences;
import presenter.ControllerPresenter;
import session.SessionManager;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import callbacks.PostLoginConditionListener;

@AndroidEntryPoint
public class PostLoginConditionsActivity extends BasePostLoginConditionsActivity implements PostLoginConditionListener {

    /**
     * Injected presenter handed to AccountNavigation when the last condition is handled.
     */
    @Inject
    public ControllerPresenter loginHelper;

    /**
     * List order sets the order in which condition screens appear; onCreate replaces this empty
     * list with the loaded one.
     */
    public List<PostLoginCondition> conditions = new ArrayList<PostLoginCondition>();

    @Override
    public boolean onActionBarItemClicked(final int itemId) {
        // The keyboard is hidden for the home/up item before the base class handles the click; any
        // other item goes straight to the base class.
        if (android.R.id.home == itemId) {
            hideKeyboard();
        }
        return super.onActionBarItemClicked(itemId);
    }


    /**
     * Only fragments that implement FragmentHost are attached; any other fragment passed here is
     * ignored and nothing is shown.
     */
    public final void showConditionFragment(final Fragment conditionFragment) {
        if (conditionFragment instanceof FragmentHost) {
            attachFragmentOptional((FragmentHost) conditionFragment, R.id.profile_status_layout_root, false);
        }
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * The extra asks the account screen to show a loading dialog; for example, in secondary mode
     * with [TOTP_PROMPT, PIN] the extra is removed, while in primary mode it stays whatever the
     * first condition is.
     */
    public final Intent createAccountDetailIntent() {
        final Intent accountDetailIntent = new Intent(this, AccountDetailActivity.class);
        // Indicates that the loading dialog is to be shown
        accountDetailIntent.putExtra("SHOW_LOADING_DIALOG", true);
        // No loading dialog in secondary mode when the first condition is the TOTP prompt
        if (SessionManager.getInstance().isSecondaryMode() && conditions.get(0).getType() == TOTP_PROMPT) {
            accountDetailIntent.removeExtra("SHOW_LOADING_DIALOG");
        }
        return accountDetailIntent;
    }

    /**
     * Resets the status on each condition returned by the helper, so a new flow starts from the
     * first entry whatever status it held before.
     */
    public List<PostLoginCondition> loadPostLoginConditions() {
        final List<PostLoginCondition> conditions = new ArrayList<PostLoginCondition>();
        for (PostLoginCondition condition : PostLoginConditionsHelper.getPostLoginConditions()) {
            condition.setStatus(NOT_HANDLED);
            conditions.add(condition);
        }
        return conditions;
    }

    /**
     * Each show* method passes the condition type to its fragment under POST_LOGIN_CONDITION_TYPE,
     * then attaches it through showConditionFragment.
     */
    public final void showDisclosureFragment(final PostLoginConditionType conditionType) {
        final Fragment fragment = new DisclosureFragment();
        final Bundle arguments = new Bundle();
        arguments.putSerializable("POST_LOGIN_CONDITION_TYPE", conditionType);
        fragment.setArguments(arguments);
        showConditionFragment(fragment);
    }


    public final void showVerificationFragment(final PostLoginConditionType conditionType) {
        final Fragment fragment = new ProfileVerificationFragment();
        final Bundle arguments = new Bundle();
        arguments.putSerializable("POST_LOGIN_CONDITION_TYPE", conditionType);
        fragment.setArguments(arguments);
        showConditionFragment(fragment);
    }

    public final void showPermissionPrimingFragment() {
        final Fragment fragment = new PushPermissionPrimingFragment();
        final Bundle arguments = new Bundle();
        arguments.putSerializable("POST_LOGIN_CONDITION_TYPE", PERMISSION_PRIMING);
        fragment.setArguments(arguments);
        showConditionFragment(fragment);
    }

    public final void showPinFragment() {
        final Fragment fragment = new PinConditionFragment();
        final Bundle arguments = new Bundle();
        arguments.putSerializable("POST_LOGIN_CONDITION_TYPE", PIN);
        fragment.setArguments(arguments);
        showConditionFragment(fragment);
    }

    public final void showTotpPromptFragment() {
        final Fragment fragment = new TotpPromptFragment();
        final Bundle arguments = new Bundle();
        arguments.putSerializable("POST_LOGIN_CONDITION_TYPE", TOTP_PROMPT);
        fragment.setArguments(arguments);
        showConditionFragment(fragment);
    }

    /**
     * Any status other than HANDLED counts as unhandled; an empty list returns false.
     */
    public boolean hasUnhandledConditions() {
        for (final PostLoginCondition condition : conditions) {
            if (condition.getStatus() != HANDLED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every entry with a matching type gets the new status, and each HANDLED match calls
     * handleNextCondition; a status other than HANDLED is only recorded and the current screen
     * stays.
     */
    @Override
    public void updateConditionStatus(
            final PostLoginConditionType conditionType, final PostLoginConditionStatus conditionStatus) {
        for (final PostLoginCondition condition : conditions) {
            if (condition.getType() == conditionType) {
                condition.setStatus(conditionStatus);

                if (conditionStatus == HANDLED) {
                    handleNextCondition();
                }
            }
        }
    }

    /**
     * Example: with [EMAIL HANDLED, PIN NOT_HANDLED] the PIN screen is shown; with both HANDLED
     * the account screen starts and finish() removes this activity from the back stack.
     */
    public final void handleNextCondition() {
        if (hasUnhandledConditions()) {
            handleCondition(getNextUnhandledCondition());
        } else {
            AccountNavigation.startAccountActivity(loginHelper, this, createAccountDetailIntent(),
                    false, false, false, true);
            finish();
        }
    }

    /**
     * A null condition does nothing.
     */
    public void handleCondition(final PostLoginCondition condition) {
        if (condition == null) {
            return;
        }

        switch (condition.getType()) {
            case EMAIL:
            case TCPA:
            case LOGINID:
                showVerificationFragment(condition.getType());
                break;
            case E_SIGN:
            case SECONDARY_DISCLOSURE:
                showDisclosureFragment(condition.getType());
                break;
            case PERMISSION_PRIMING:
                // Priming is shown when the config requires it or a priming request is pending.
                // Otherwise the condition is marked HANDLED directly, which re-enters
                // handleNextCondition and moves on without showing a screen.
                if (PushPermissionConfig.getInstance().isPrimingRequired() || PushPreferences.isPrimingPending()) {
                    showPermissionPrimingFragment();
                } else {
                    updateConditionStatus(PERMISSION_PRIMING, HANDLED);
                }
                break;
            case PIN:
                showPinFragment();
                break;
            case TOTP_PROMPT:
                showTotpPromptFragment();
                break;
            // Types not listed above show no screen and change no status.
            default:
                break;
        }
    }

    /**
     * Uses the same rule as hasUnhandledConditions and returns the earliest match in list order,
     * or null when every entry is HANDLED.
     */
    public PostLoginCondition getNextUnhandledCondition() {
        for (final PostLoginCondition condition : conditions) {
            if (condition.getStatus() != HANDLED) {
                return condition;
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.post_login_conditions_activity_layout, null);

        // show logout button in action bar
        updateLogoutVisibility(View.VISIBLE);
        // The list must be loaded before handleNextCondition, because that method reads it.
        conditions = loadPostLoginConditions();
        handleNextCondition();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        final MenuItem logoutItem =  menu.findItem(R.id.app_header_logout);
        // The logout item is retitled with the start-over string; findItem expects the base menu
        // to contain app_header_logout.
        logoutItem.setTitle(getString(R.string.mfa_start_over));
        Utils.styleMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches whatever condition fragment is in the container after the base teardown.
        detachFragmentById(R.id.profile_status_layout_root);
    }
}
