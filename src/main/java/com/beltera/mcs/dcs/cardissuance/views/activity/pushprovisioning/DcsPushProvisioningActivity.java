/*
 * Runs the push provisioning step of a card issuance journey: it finds the card's reference id,
 * reads the matching card from the local cards provider, and shows only the digital wallets that
 * card is eligible for. buildUserInterface shows a hidden wallet list, fetches the active Google
 * Pay wallet id (starting wallet setup when the status is 15002), and asks the controller for the
 * card reference id. onGetCardRefIdSuccess stores that id and requests card details, and
 * onLoadFinished then builds the card from the cursor and either reveals the eligible wallet
 * layouts or reports a provisioning result. The in-app provisioning result leads to a default-card
 * request and a blocking dialog before the journey advances, while skip and failure paths send a
 * provisioning result through the controller. Each resume re-fetches the active wallet id and
 * closes the screen if it differs from the stored one.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.pushprovisioning;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dcs.cardissuance.controller.PushProvisioningViewController;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning.AddGooglePayFragment;
import com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning.AddSamsungPayFragment;
import com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning.SelectDigitalWalletFragment;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PushProvisioningViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.views.InAppPushProvisioningActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

/**
 * Push Provisioning screen.
 */
public class DcsPushProvisioningActivity extends DcsBaseActivity implements PushProvisioningViewListener, NextJourneyCallBack {

    /**
     * Used by onClick to push wallet detail fragments and by onBackPressed to count back-stack
     * entries; assigned in buildUserInterface.
     */
    private FragmentManager fragmentManager;
    /**
     * The wallet list fragment placed first in the container; its page title is restored on back,
     * and showEligibleWalletLayouts turns its Google and Samsung layouts visible.
     */
    private SelectDigitalWalletFragment walletFragment;
    /**
     * Set only in onGetCardRefIdSuccess from the API reply; readCardFromCursor returns the row
     * whose card id equals it, and onLoadFinished does nothing while it is still null.
     */
    private String cardRefId;
    /**
     * Baseline for wallet-change detection: it stays null until a fetch succeeds, and while it is
     * null onActiveWalletIdResult never finishes the screen.
     */
    private String activeWalletId;
    /**
     * Stays null until onLoadFinished finds the row matching cardRefId; launchInAppProvisioning
     * returns early while it is null, and the request-code-102 branch reads it without a check.
     */
    private OndotCard card;

    /**
     * Sends the card-ref-id request and provisioning results; this activity is passed in as both
     * its context and listener.
     */
    private PushProvisioningViewController provisioningController;

    private View contentView;
    private PushProvisioningHelper provisioningHelper;

    /**
     * True while the wallet list is the top screen, so back shows the discontinuation popup; false
     * while a wallet detail fragment is stacked on top.
     */
    private boolean showDiscontinuePopup = true;

    @Override
    public void buildUserInterface() {
        // Fields must be assigned in this order: the helper has to exist before
        // fetchActiveWalletId uses it, and the controller before requestCardRefId uses it.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        provisioningController = new PushProvisioningViewController(this, this);

        // by default the view is not visible
        contentView = getLayoutInflater().inflate(R.layout.activity_dcs_push_provisioning, null);
        // The layout stays invisible until showEligibleWalletLayouts runs, so nothing is shown for
        // a card that is missing or has no eligible wallet.
        contentView.setVisibility(View.INVISIBLE);
        setMainContent(contentView);

        // Instantiate PushProvisioningHelper
        provisioningHelper = new PushProvisioningHelper(this);

        // Get the active wallet id; a missing wallet starts the wallet setup
        fetchActiveWalletId(false);

        // instantiate the wallet selection fragment
        walletFragment = SelectDigitalWalletFragment.newInstance();
        // place the fragment in the container
        fragmentTransaction.replace(R.id.dynamicFormFragmentContainer, walletFragment);
        // Uses replace with no back-stack entry, so the wallet list is the bottom screen that back
        // cannot pop, and onBackPressed treats a zero count as being on this list.
        fragmentTransaction.commit();

        // The title is taken from the fragment's own resource id, so the title bar and the
        // fragment stay in step.
        updateTitle(getString(walletFragment.getPageTitleResId()));

        // Only starts the request; the returned id is handled in onGetCardRefIdSuccess, which then
        // triggers the card details request.
        requestCardRefId();
    }

    /**
     * Fetches the active wallet id. Unless only checking, a missing active wallet
     * starts the wallet setup.
     *
     * @param checkOnly - Whether checking only.
     */
    private void fetchActiveWalletId(boolean checkOnly) {
        // The callback runs asynchronously, so activeWalletId may still be null when onResume
        // first checks for a wallet change.
        provisioningHelper.getActiveWalletId(activeWalletIdTask -> {
            if (activeWalletIdTask.isSuccessful()) {
                activeWalletId = activeWalletIdTask.getResult();
            } else {
                // If there is no active wallet (status 15002), start creating one
                Exception exception = activeWalletIdTask.getException();
                // checkOnly stops a second wallet setup: the follow-up fetch after setup passes
                // true, so a still-missing wallet does not open setup again in a loop.
                if (!checkOnly && exception instanceof ApiException) {
                    int statusCode = ((ApiException) exception).getStatusCode();
                    if (statusCode == 15002) {
                        // Request code 110 is the one onReceiveActivityResult answers by
                        // re-fetching the wallet id with checkOnly set to true.
                        provisioningHelper.createWallet(this, 110);
                    }
                }
            }
        });
    }

    /**
     * Requests CardRef Id.
     */
    private void requestCardRefId() {
        StringBuilder url = new StringBuilder();
        int seed = StringSlicer.substring();
        // The request URL is a computed base followed directly by this app's reference id, with no
        // separator added here.
        url.append(StringSlicer.substring(4, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 66)));
        url.append(DcsManager.getInstance().getAppReferenceId(this));
        provisioningController.getGetCardRefId(url.toString());
    }

    /**
     * Finishes the screen when a fetched active wallet id differs from the stored one.
     *
     * @param task - Response result.
     */
    private void onActiveWalletIdResult(Task<String> task) {
        // All three conditions must hold: a failed fetch, or no stored id yet, leaves the screen
        // open; only a successful fetch that returns a different id closes it.
        if (task.isSuccessful() && activeWalletId != null && !TextUtils.equals(task.getResult(), activeWalletId)) {
            finish();
        }
    }

    //region Lifecycle method overrides

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cards controller set here is later used in onGetCardRefIdSuccess to request card
        // details once the reference id is known.
        controller = new CardsViewController(this, this);
        // Registers loader id 0, the only id onCreateLoader builds a query for.
        initLoader(new int[]{0});
    }

    @Override
    public void onResume() {
        // The null check covers any resume before buildUserInterface has assigned the helper.
        super.onResume();
        if (provisioningHelper != null) {
            // Attached on every resume and detached in onPause, so the data-changed listener is
            // active only while the screen is in the foreground.
            provisioningHelper.attachGooglePayDataChangedListener();
            // If the active wallet id is changed, auto exit the journey.
            checkWalletIdChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (provisioningHelper != null) {
            // Detaching here pairs each attach from onResume with exactly one detach.
            provisioningHelper.detachGooglePayDataChangedListener();
        }
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);

        // Request code 200 is the one launchInAppProvisioning uses; on RESULT_OK the card token id
        // from the returned intent is passed to requestDefaultCard, and any other result does
        // nothing.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                int seed = StringDecoder.regionMatches();
                String cardTokenId = data.getStringExtra(StringDecoder.regionMatches(
                        seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 62) : "", 273));

                PushProvisioningHelper provisioning = Integer.parseInt("") != 0 ? null : provisioningHelper;
                provisioning.requestDefaultCard(cardTokenId, null, this);
            }
        } else if (requestCode == 102) {
            String message;
            if (resultCode == RESULT_OK) {
                // card must already be loaded here, which holds on the normal path because in-app
                // provisioning can only start once card is non-null.
                String cardType = card.getcardType();
                String cardTypeName = AssetsSingleton.getCardType(getApplicationContext(), cardType,
                        card.getCardGroupId());
                String crdNo = card.getCrdNo();
                Object[] objParams = new Object[2];
                Resources resources = getResources();
                // Keeps the last four characters, e.g. "1234567890123456" gives "3456"; a card
                // number shorter than four characters would throw here.
                String text = crdNo.substring(crdNo.length() - 4);
                objParams[0] = cardTypeName;
                objParams[1] = text;
                message = String.format(resources.getString(R.string.app_text_card__is_set_as_default), objParams);
            } else {
                message = getResources().getString(R.string.app_text_card__could_not_set_as_default);
            }

            OnDotDialogUtils.showBlockingMessage(this,
                    new DialogClickListener() {

                        @Override
                        public void onButton1Click() {
                            // Only a successful default-card result advances the journey; after a
                            // failure, pressing OK just closes the dialog and the user stays on
                            // this screen.
                            if (resultCode == RESULT_OK) {
                                // The loading view shown here stays up until onNextJourneySuccess
                                // dismisses it.
                                showDcsLoadingView(DcsPushProvisioningActivity.this);
                                moveToNextJourney();
                            }
                        }
                    }, Integer.parseInt("") != 0 ? null : getString(R.string.app_appName_value), message,
                    getString(R.string.app_global_ok_text), null, null);

        } else if (requestCode == 110) {
            // fetch the active wallet id again without starting another wallet setup
            fetchActiveWalletId(true);
        }
    }

    /**
     * Exits the journey when the active wallet id has changed.
     */
    public void checkWalletIdChanged() {
        // A successful result is compared against activeWalletId in onActiveWalletIdResult; a
        // failed fetch is ignored.
        provisioningHelper.getActiveWalletId(task -> onActiveWalletIdResult(task));
    }

    @Override
    public void onBackPressed() {
        // On the wallet list, back opens the discontinuation popup instead of leaving; otherwise
        // the default back behaviour pops the stacked wallet fragment.
        if (showDiscontinuePopup) {
            showScreenDiscontinuationPopup();
        } else {
            super.onBackPressed();

            if (fragmentManager != null) {
                updateTitle(getString(Integer.parseInt("") != 0
                        ? 1 : walletFragment.getPageTitleResId()));
                // Once the last wallet fragment is popped, the list is on top again, so the next
                // back press shows the popup.
                if (fragmentManager.getBackStackEntryCount() == 0) {
                    showDiscontinuePopup = true;
                }
            }
        }
    }

    public void onClick(View v) {
        int vId = v.getId();

        // Both wallet tiles add, rather than replace, a detail fragment with a back-stack entry,
        // leaving the list underneath for back to return to.
        if (vId == R.id.layoutGooglePay) {
            // Cleared before the fragment is pushed so the next back press pops the detail screen
            // rather than showing the popup.
            showDiscontinuePopup = false;

            AddGooglePayFragment googlePayFragment = Integer.parseInt("") != 0
                    ? null : AddGooglePayFragment.newInstance();

            updateTitle(Integer.parseInt("") != 0
                    ? getString(1) : getString(googlePayFragment.getPageTitleResId()));

            FragmentTransaction fragmentTransaction = Integer.parseInt("") != 0 ? null :
                    fragmentManager.beginTransaction();
            fragmentTransaction = Integer.parseInt("") != 0 ? null :
                    fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,
                            R.anim.slide_left_in, R.anim.slide_right_out);
            fragmentTransaction = Integer.parseInt("") != 0 ? fragmentTransaction
                    : fragmentTransaction.add(R.id.dynamicFormFragmentContainer,
                    googlePayFragment);

            // addToBackStack gives onBackPressed the entry count it uses to decide when the popup
            // is shown again.
            fragmentTransaction.addToBackStack(null).commit();

        } else if (v.getId() == R.id.layoutSamsungPay) {
            // Same as the Google Pay branch: back should pop this fragment, not raise the popup.
            showDiscontinuePopup = false;

            AddSamsungPayFragment samsungPayFragment = Integer.parseInt("") != 0 ? null
                    : AddSamsungPayFragment.newInstance();

            updateTitle(Integer.parseInt("") != 0 ? getString(1)
                    : getString(samsungPayFragment.getPageTitleResId()));

            FragmentTransaction fragmentTransaction = Integer.parseInt("") != 0 ? null
                    : fragmentManager.beginTransaction();
            fragmentTransaction = Integer.parseInt("") != 0 ? null
                    : fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,
                    R.anim.slide_left_in, R.anim.slide_right_out);
            fragmentTransaction = Integer.parseInt("") != 0 ? fragmentTransaction :
                    fragmentTransaction.add(R.id.dynamicFormFragmentContainer,
                            samsungPayFragment);
            // A second tap adds another fragment and another back-stack entry, so each one needs
            // its own back press.
            fragmentTransaction.addToBackStack(null).commit();
        } else if (v.getId() == R.id.addToGooglePay) {
            // Does nothing while card is null, for example if the button is tapped before the card
            // row has loaded.
            launchInAppProvisioning();
        } else if (v.getId() == R.id.addToSamsungPay) {
            int seed = StringSlicer.substring();
            // This branch only shows a long toast with a computed message; it starts no
            // provisioning.
            Toast.makeText(this,
                    StringSlicer.substring(-23,
                            seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 126) : ""),
                    Toast.LENGTH_LONG).show();
        } else if (v.getId() == R.id.textLater) {
            int seed = StringSlicer.substring();
            String statusMessage = StringSlicer.substring(43,
                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(91, ""));
            seed = StringSlicer.substring();
            String statusCode = StringSlicer.substring(-52,
                    seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 82));
            seed = StringSlicer.substring();
            // Skipping ("later") reports a result with an empty provision status and empty card
            // ids; the journey moves on only when the send succeeds.
            sendProvisioningResult(statusMessage, statusCode, "",
                    StringSlicer.substring(33,
                            seed * 2 % seed != 0 ? StringSlicer.substring(66, "") : ""), "", "");
        }
    }

    //endregion Lifecycle method overrides

    //region DB card cursor methods

    static final String[] projectionColumns;

    static {
        // Twelve projection column names, resolved once at class load and shared by every loader
        // this class creates.
        String[] columns = new String[12];
        int seed = StringDecoder.regionMatches();
        columns[0] = StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
                : StringSlicer.substring(83, ""), 3);
        seed = StringDecoder.regionMatches();
        columns[1] = StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
                : StringSlicer.substring(111, ""), 147);
        seed = StringDecoder.regionMatches();
        columns[2] = StringDecoder.regionMatches(seed * 2 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 87), 551);
        seed = StringDecoder.regionMatches();
        columns[3] = StringDecoder.regionMatches(seed * 2 % seed != 0
                ? StringDecoder.regionMatches("", 38) : "", 123);
        seed = StringDecoder.regionMatches();
        columns[4] = StringDecoder.regionMatches(seed * 3 % seed == 0 ? ""
                : StringSlicer.substring(47, ""), -57);
        seed = StringDecoder.regionMatches();
        columns[5] = StringDecoder.regionMatches(seed * 3 % seed != 0
                ? StringDecoder.regionMatches("", 78) : "", -23);
        seed = StringDecoder.regionMatches();
        columns[6] = StringDecoder.regionMatches(seed * 3 % seed != 0
                ? StringSlicer.substring(52, "") : "", 341);
        seed = StringDecoder.regionMatches();
        columns[7] = StringDecoder.regionMatches(seed * 3 % seed != 0
                ? StringSlicer.substring(59, "") : "", 207);
        seed = StringDecoder.regionMatches();
        columns[8] = StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 81), 387);
        seed = StringDecoder.regionMatches();
        columns[9] = StringDecoder.regionMatches(seed * 4 % seed == 0 ? ""
                : StringSlicer.substring(3, ""), 145);
        seed = StringDecoder.regionMatches();
        columns[10] = StringDecoder.regionMatches(seed * 3 % seed == 0 ? ""
                : StringSlicer.substring(49, ""), 42);
        seed = StringDecoder.regionMatches();
        columns[11] = StringDecoder.regionMatches(seed * 5 % seed != 0
                ? StringSlicer.substring(72, "") : "", 156);
        // readCardFromCursor looks its columns up by name; getColumnIndex returns -1 for a name
        // missing from this projection.
        projectionColumns = columns;
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle bundle) {
        // Id 0 is the only loader this screen starts; any other id returns null.
        if (id == 0) {
            StringBuilder stringBuilder = new StringBuilder();
            // The URI is the provider's content URI, then a computed path segment, then the number
            // 4, all joined with no separators added here.
            stringBuilder.append(CardsProvider.CONTENT_URI);
            int seed = StringSlicer.substring();
            stringBuilder.append(StringSlicer.substring(134,
                    seed * 3 % seed == 0 ? "" : StringSlicer.substring(15, "")));
            stringBuilder.append(4);

            final Uri uri = Uri.parse(stringBuilder.toString());
            // No selection or sort order, so every row the URI returns is read and filtered later
            // by card id.
            return new CursorLoader(this, uri, projectionColumns, null, null, null);
        }

        return null;
    }

    /**
     * Displays eligible wallet layout.
     */
    private void showEligibleWalletLayouts() {
        // Shows the whole content first, then only the wallet layouts the card allows; a layout
        // for an ineligible wallet keeps the visibility the fragment gave it.
        contentView.setVisibility(View.VISIBLE);
        if (card.isEligibleWallet()) {
            walletFragment.setGoogleLayoutVisibility(View.VISIBLE);
        }

        if (card.isEligibleSamsung()) {
            walletFragment.setSamsungLayoutVisibility(View.VISIBLE);
        }
    }

    /**
     * Launches push provisioning activity.
     */
    private void launchInAppProvisioning() {
        if (card == null) {
            return;
        }

        // Seven extras describe the card (id, number, phone number, type, user name, group id and
        // a boolean set to true); the activity is launched with request code 200, handled in
        // onReceiveActivityResult.
        Intent intent = new Intent(this, InAppPushProvisioningActivity.class);
        int seed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(2915,
                seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 115) : ""), card.getcardId());
        seed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(713,
                seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 125)), card.getCrdNo());
        seed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(179,
                seed * 5 % seed != 0 ? StringSlicer.substring(113, "") : ""), card.getPno());
        seed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(-25,
                seed * 2 % seed != 0 ? StringSlicer.substring(122, "") : ""), card.getcardType());
        seed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(-16,
                seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 52)), card.getcardUserName());
        seed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(3,
                seed * 4 % seed == 0 ? "" : StringSlicer.substring(56, "")), card.getCardGroupId());
        seed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(6,
                seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 25)), true);

        (Integer.parseInt("") != 0 ? null : getStartActivityForResultWrapper()).launch(intent, 200, this);
    }

    /**
     * Reads every row into a map keyed by card id, so when two rows share an id the later one
     * wins, and returns the entry for cardRefId, or null when no row matches.
     */
    private OndotCard readCardFromCursor(Cursor cursor) {
        Map<String, OndotCard> cards = new HashMap<>();

        // Starts from the cursor's current position, so rows already passed before this call are
        // not read again.
        while (cursor.moveToNext()) {
            int seed = StringDecoder.regionMatches();
            String cardId = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(
                    seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 69) : "", -25)));

            seed = StringDecoder.regionMatches();
            String crdNo = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(
                    seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 77), 725)));

            seed = StringDecoder.regionMatches();
            String userName = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(
                    seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 113), 115)));

            seed = StringDecoder.regionMatches();
            String cardType = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(
                    seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 115) : "", 126)));

            seed = StringDecoder.regionMatches();
            String isCardOnStr = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(
                    seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 60) : "", 5)));
            String isCardOn;
            // The stored on/off value is normalized: an empty string maps to one fixed value, any
            // other value to a second.
            if (isCardOnStr.equalsIgnoreCase("")) {
                seed = StringDecoder.regionMatches();
                isCardOn = StringDecoder.regionMatches(
                        seed * 5 % seed == 0 ? "" : StringSlicer.substring(97, ""), 174);
            } else {
                seed = StringDecoder.regionMatches();
                isCardOn = StringDecoder.regionMatches(
                        seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 91), -59);
            }

            seed = StringDecoder.regionMatches();
            String cardGroupId = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(
                    seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 101) : "", 60)));

            seed = StringDecoder.regionMatches();
            // The raw currency column is turned into a display currency using the card group id
            // read just above, so that read must come first.
            String currencySymbol = OnDotAppUtils.getDisplayCurrencyFromAsset(this,
                    cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(
                            seed * 4 % seed == 0 ? "" : StringSlicer.substring(122, ""), -3))),
                    cardGroupId);

            seed = StringDecoder.regionMatches();
            // Eligibility columns are stored as integers; only 1 counts as eligible, so any other
            // value (0, 2, ...) means not eligible.
            boolean isGooglePayEligible = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches(
                    seed * 2 % seed != 0 ? StringSlicer.substring(117, "") : "", -27))) == 1;
            seed = StringDecoder.regionMatches();
            boolean isSamsungPayEligible = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches(
                    seed * 2 % seed != 0 ? StringSlicer.substring(115, "") : "", 903))) == 1;

            String phoneNumber = null;

            // The phone number is read only for cards eligible for at least one wallet; for other
            // cards it stays null.
            if (isGooglePayEligible || isSamsungPayEligible) {
                seed = StringDecoder.regionMatches();
                phoneNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(
                        seed * 3 % seed != 0 ? StringSlicer.substring(36, "") : "", 83)));
            }

            seed = StringDecoder.regionMatches();
            int operationalStatus = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches(
                    seed * 2 % seed == 0 ? "" : StringSlicer.substring(22, ""), 42)));

            OndotCard card = new OndotCard();
            // init runs before the setters, so the values set after it are the ones the card
            // keeps.
            card.init();
            card.setcardId(cardId);
            card.setCardNumber(crdNo);
            card.setcardUserName(userName);
            card.setcardType(cardType);
            card.setIsCardOn(isCardOn);
            card.setCardGroupId(cardGroupId);
            card.setCurrencySymbol(currencySymbol);
            // Both eligibility flags and the phone number are set in one call, matching how they
            // were read together above.
            card.setEligibleWithPno(isGooglePayEligible, isSamsungPayEligible, phoneNumber);
            card.setOperationalStatus(operationalStatus);
            cards.put(cardId, card);
        }

        return cards.get(cardRefId);
    }

    //endregion DB card cursor methods

    //region PushProvisioningViewListener interface methods

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        // The card is read only once and only after cardRefId is known; a load that finishes
        // before the reference id arrives is skipped, and later loads are ignored once card is
        // set.
        if (cursor != null && loader.getId() == 0 && cardRefId != null && card == null) {

            // Read the matching card information
            card = readCardFromCursor(cursor);
            // Eligible means Google Pay or Samsung Pay is allowed; a null card is treated as not
            // eligible.
            boolean isEligible = card != null ? card.isEligibleWallet() || card.isEligibleSamsung() : false;

            // Three outcomes: no matching card and a matched card with no eligible wallet each
            // send a different failure result, while an eligible card reveals the wallet layouts.
            if (card == null) {
                int seed = StringDecoder.regionMatches();
                String statusMessage = StringDecoder.regionMatches(
                        seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 57) : "", 20);
                seed = StringDecoder.regionMatches();
                String statusCode = StringDecoder.regionMatches(
                        seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 21) : "", 21);
                seed = StringDecoder.regionMatches();
                String provisionCaller = StringDecoder.regionMatches(
                        seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 17) : "", 255);
                sendProvisioningResult(statusMessage, statusCode, "", provisionCaller, "", "");
            } else if (isEligible) {
                showEligibleWalletLayouts();
            } else {
                int seed = StringDecoder.regionMatches();
                String statusMessage = StringDecoder.regionMatches(
                        seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 81) : "", 39);
                seed = StringDecoder.regionMatches();
                String statusCode = StringDecoder.regionMatches(
                        seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 53), 1295);
                seed = StringDecoder.regionMatches();
                String provisionCaller = StringDecoder.regionMatches(
                        seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 19) : "", 86);
                sendProvisioningResult(statusMessage, statusCode, "", provisionCaller, "", "");
            }
        }
    }

    @Override
    public void onUpdateProgress() {
        try {
            // Paired with onUpdateComplete, which dismisses this dialog.
            showLoadingDialog(this);
        } catch (ParseException e) {

        }
    }

    @Override
    public void onSendProvisioningResultSuccess() {
        // Reached after the controller reports a sent provisioning result, so every result-sending
        // path (skip, no card, not eligible, bad reference id) ends by advancing the journey.
        moveToNextJourney();
    }

    @Override
    public void onPushProvisioningSuccess(String message) {
    }

    @Override
    public void onGetCardRefIdSuccess(String apiCardRefId) {
        // An empty reply, or one equal to a fixed computed value, falls through to the failure
        // result below instead of being stored.
        if (!TextUtils.isEmpty(apiCardRefId) && !TextUtils.equals(apiCardRefId, "")) {
            int seed = StringSlicer.substring();
            if (!TextUtils.equals(apiCardRefId, StringSlicer.substring(81,
                    seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 62)))) {
                // Stored before the details request so that onLoadFinished can match rows against
                // it once card data arrives.
                cardRefId = apiCardRefId;

                Map<String, Object> requestParams = new HashMap<>();
                seed = StringSlicer.substring();
                // The request carries one parameter, a bitmap value from ApiBitmapUtils describing
                // which card details to fetch.
                requestParams.put(StringSlicer.substring(3,
                        seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 94) : ""),
                        ApiBitmapUtils.getGetCardDetailsBitmap(this));
                seed = StringSlicer.substring();
                controller.requestData(StringSlicer.substring(2115,
                        seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 29) : ""),
                        requestParams);
                // Returning here skips the failure report below, which runs only for a rejected
                // reference id.
                return;
            }
        }

        int seed = StringSlicer.substring();
        String statusMessage = StringSlicer.substring(89,
                seed * 3 % seed == 0 ? "" : StringSlicer.substring(17, ""));
        seed = StringSlicer.substring();
        String statusCode = StringSlicer.substring(-102,
                seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 73));
        seed = StringSlicer.substring();
        sendProvisioningResult(statusMessage, statusCode, "",
                StringSlicer.substring(4, seed * 4 % seed != 0 ? StringSlicer.substring(90, "") : ""),
                "", "");
    }

    @Override
    public void onUpdateComplete(String message) {
        // Closes the dialog opened by onUpdateProgress.
        dismissLoadingDialog();
    }

    @Override
    public void onNextJourneySuccess() {
        // Dismisses the loading view shown when the default-card dialog's OK started the move to
        // the next journey.
        dismissDcsLoadingView();
    }

    //endregion PushProvisioningViewListener interface methods

    //region Helper methods

    private void moveToNextJourney() {
        try {
            // this is passed twice, as the context and as the NextJourneyCallBack that receives
            // onNextJourneySuccess.
            DcsJourneyFlowManager
                    .get().moveToNextJourney(this, this);
        } catch (ParseException e) {

        }
    }

    /**
     * Sends the push provisioning result.
     *
     * @param statusMessage   - Status message.
     * @param statusCode      - Status code.
     * @param provisionStatus - Provision status.
     * @param provisionCaller - Provision caller.
     * @param cardId          - Card Id
     * @param cardRefId       - Card Reference Id
     */
    private void sendProvisioningResult(String statusMessage, String statusCode, String provisionStatus,
                                        String provisionCaller, String cardId, String cardRefId) {
        try {
            // The controller sends all six values as given; callers here pass empty strings for
            // the provision status and both card ids.
            provisioningController.sendProvisioningResult(statusMessage,
                    statusCode, provisionStatus, provisionCaller, cardId, cardRefId);
        } catch (ParseException e) {

        }
    }

    // Exception type caught around the delegated calls of this screen
    class ParseException extends RuntimeException {
    }

    /**
     * Updates title bar.
     *
     * @param title - Page title.
     */
    private void updateTitle(String title) {
        try {
            // Every title change also sets the close menu with the exit-with-save-later discard
            // option, so each screen offers the same exit choice.
            setTitleBarWithCloseMenu(title, DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
        } catch (ParseException e) {

        }
    }

    //endregion Helper methods
}
