/*
 * Runs a paged setup flow in which each page is a setting item with toggle controls, and the user
 * steps through the pages once for each card. Card rows come in from a cursor loader into
 * mCardList. refreshPage then loads the current card's fields and capability bitmaps, rebuilds
 * aowSettingItem and notifies SettingsPagerAdapter, which inflates one view per item and writes
 * toggle changes back into the OnboardingControl objects. The step handlers read those controls to
 * decide whether to ask for location permission, show GPS prompts, scroll to the next page, send
 * settings through the controller, or move on to the next card or the landing page. Server replies
 * arrive in onData, whose status code picks the next action. The counters currentCardIndex,
 * currentSettingIndex, currentDevice, deviceCount and helpShowCount are shared by all these
 * callbacks and steer the branching.
 */
package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.LocationServiceHelpClickListener;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OnboardingCards;
import com.beltera.mcs.model.OnboardingSettingItem;
import com.beltera.mcs.sdk.internal.utils.AOWUtility;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.CardsSharedUserProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OnboardingControl;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Activity that also listens for clicks on its own buttons; onClick routes by view id to the Next
 * and Cancel handlers.
 */
public class OnboardingSetupScreeen extends BaseActivity implements
        View.OnClickListener {

    /**
     * Used unchanged as the column projection of the card CursorLoader built in onCreateLoader, so
     * its order is the column order of the loaded cursor.
     */
    static final String[] decodedStrings;

    // Table of strings decoded once when the class is loaded
    static {
        // Seventeen entries, each produced by StringDecoder from its own argument pair; changing
        // the count or order changes the projection the card loader asks for.
        String[] strings = new String[17];
        strings[0] = StringDecoder.regionMatches("", 3);
        strings[1] = StringDecoder.regionMatches("", 148);
        strings[2] = StringDecoder.regionMatches("", 4);
        strings[3] = StringDecoder.regionMatches("", 77);
        strings[4] = StringDecoder.regionMatches("", 7);
        strings[5] = StringDecoder.regionMatches("", 29);
        strings[6] = StringDecoder.regionMatches("", 5);
        strings[7] = StringDecoder.regionMatches("", 4);
        strings[8] = StringDecoder.regionMatches("", 106);
        strings[9] = StringDecoder.regionMatches("", 1763);
        strings[10] = StringDecoder.regionMatches("", 98);
        strings[11] = StringDecoder.regionMatches("", 6);
        strings[12] = StringDecoder.regionMatches("", -80);
        strings[13] = StringDecoder.regionMatches("", -65);
        strings[14] = StringDecoder.regionMatches("", 273);
        strings[15] = StringDecoder.regionMatches("", 437);
        strings[16] = StringDecoder.regionMatches("", 5);
        decodedStrings = strings;
    }

    public static final String EXTRA_SHOULD_REFRESH = "";

    /**
     * Holds the card reference id of the current card, set by loadCard and sent as a request value
     * in submitSettings.
     */
    private String accountNumber;
    /**
     * After loadCard this holds the masked form of the card number, not the raw digits;
     * getSessionToken hands it to the pager text formatting.
     */
    private String cardNumber;

    /**
     * Card type label resolved through AssetsSingleton from the card's type and group id, shown in
     * the location page body text.
     */
    private String cardTypeName;
    /**
     * Auth read capability bitmap of the current card, checked against the configured read bitmap
     * in checkAuthCapabilities.
     */
    private int authReadCapability;
    /**
     * Despite its name, loadCard stores the card's auth write capability bitmap here, and
     * checkAuthCapabilities passes it to both write checks.
     */
    private int retryCount;
    /**
     * Auth enabled bitmap of the current card; submitSettings tests flag 3 of it when no step-1
     * control is enabled.
     */
    private int authEnabledBitmap;
    /**
     * Starting value for the transaction capability bitmap that submitSettings switches bits on
     * and off in.
     */
    private int authTransactionTypeBitmap;
    /**
     * List of HashMap entries filled by loadAssetLists and searched by findSettingByKey for the
     * online and ATM transaction settings.
     */
    private List<Object> assetsForCategory;

    private ViewPager viewPager;
    /**
     * Adapter built over the same list object as aowSettingItem, so changes to that list show up
     * after notifyDataSetChanged.
     */
    private OnboardingSetupScreeen.SettingsPagerAdapter pagerAdapter;
    private ImageView cardImageView;
    /**
     * Hidden or shown bar holding the buttons; refreshPage makes it visible again whenever a card
     * page is rebuilt.
     */
    private LinearLayout buttonBar;

    /**
     * Enabled and made clickable by addDeviceLocationItem when the device location page is added.
     */
    private Button nextButton;
    /**
     * Set in buildUserInterface; markCredentialsSaved and saveOnboardingCompletedFlag read it, so
     * they must not run before the UI is built.
     */
    SharedPreferences preferences;

    /**
     * Set by the first check in checkAuthCapabilities and read through the isReady accessor; gates
     * whether addLocationItem adds the location page.
     */
    private boolean isReady = false;
    /**
     * Set by the second check in checkAuthCapabilities; gates addTransactionItems through
     * isInitialized.
     */
    private boolean initialized2 = false;
    /**
     * Asset list passed to isCapability by both capability checks; filled by loadAssetLists.
     */
    private List<Object> pendingItems;
    /**
     * Set from outside through setAwaitingResult; onReceiveActivityResult consumes it for request
     * code 1 and clears it before acting.
     */
    private boolean awaitingResult;

    /**
     * Index of the visible page; the page change listener updates it, and advanceToNextStep reads
     * it to find the current setting item.
     */
    private int currentSettingIndex = 0;
    /**
     * Index into mCardList of the card being set up; showNextCard advances it one card at a time.
     */
    private int currentCardIndex = 0;

    /**
     * Request code passed to requestPermissionAccess for the location permission request.
     */
    private int permissionRequestCode = 1021;

    /**
     * Raised on every showLocationHelp call; once it reaches 1, handleStep stops prompting and
     * just disables the step and moves on.
     */
    private int helpShowCount = 0;
    /**
     * Cards read from the loader cursor; refilled in place on each load so indexes stay aligned
     * with currentCardIndex.
     */
    protected ArrayList<OnboardingCards> mCardList = new ArrayList<OnboardingCards>();
    /**
     * The setting items shown as pager pages, shared by reference with the adapter; order here is
     * page order.
     */
    protected ArrayList<OnboardingSettingItem> aowSettingItem = new ArrayList<OnboardingSettingItem>();

    /**
     * Set by checkPrimaryDevice or by a successful settings reply with the step-0 control on; it
     * is never reset here. It chooses between finishCardSetup and finishSettingsSetup, and between
     * submitSettings and submitOnboardingSettings.
     */
    boolean allStepsComplete = false;

    /**
     * Taken from the user info reply; once true, flows go to the landing page and
     * addDeviceLocationItem adds nothing.
     */
    private boolean landingRequested = false;

    /**
     * Rows read by getSharedUserData; cleared at the start of each call so results never
     * accumulate.
     */
    private ArrayList<OnboardingItem> cardGroups = new ArrayList<OnboardingItem>();
    /**
     * When true, onLoadFinished ignores new card data; navigateToLandingPage sets it before
     * finishing so a late load cannot rebuild pages.
     */
    private boolean cardListLocked = false;

    /**
     * Set from a boolean intent extra in onCreate; it is only ever switched on.
     */
    boolean gpsPromptShown = false;

    boolean redirectToLanding = false;

    /**
     * Created on the first showLocationHelp call and reused afterwards, so its listeners are wired
     * once.
     */
    LocationServiceSettingHelp locationHelpDialog;
    /**
     * Bound to advanceIfReady in the constructor and given to the help dialog's not-now button.
     */
    private LocationServiceHelpClickListener callNotNowListener;
    /**
     * Bound to advanceUnlessSkipped in the constructor and given to the help dialog's location
     * toggle.
     */
    private MyLocationToggleListener locationToggleListener;

    /**
     * Switched on by disableControlsForStep whenever any step-2 item exists; advanceToNextStep and
     * submitOnboardingSettings branch on it.
     */
    boolean hasExtraSetting = false;

    /**
     * Resets the location prompt counters each time a page is selected, then stores the new page
     * index.
     */
    ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Permission outcome code read by handleStep: 0 asks for the permission, 2 shows the
     * permission help, and any other value moves on. onRequestPermissionsResult sets it to 1 or 2.
     * It is unboxed in comparisons, so it must not be null.
     */
    private Integer deviceCount = 0;
    /**
     * Position in handleStep's GPS sequence: 0 shows the GPS alert, 1 shows the blocking prompt,
     * and any higher value resets to 0 and disables the step.
     */
    private int currentDevice = 0;

    DialogClickListener dialogClickListener;

    /**
     * Copies the card at currentPage into the per-card fields; an index at or past the list size
     * leaves every field unchanged. refreshPage only calls this with a non-negative index, since
     * get(-1) would throw.
     */
    private void loadCard(int currentPage) {

        if (mCardList != null && mCardList.size() > currentPage) {
            OnboardingCards onboardingCards = mCardList.get(currentPage);

            // Reference  ID
            this.accountNumber = onboardingCards.getCardRefId();

            //Card Number
            this.cardNumber = onboardingCards.getCardNumber();

            //Card Type
            this.cardTypeName = AssetsSingleton.getCardType(
                    getApplicationContext(), onboardingCards.getCardType(), onboardingCards.getCardGroupId());

            // Spaces are stripped before counting digits, so grouped and ungrouped numbers mask
            // the same way.
            if (cardNumber != null) {
                String accountNumber = cardNumber.replace(" ", "");

                // Keep only the last four digits of longer card numbers
                if (accountNumber.length() > 5) {
                    // For example "1234 5678 9012 3456" becomes "1234567890123456", 16 characters,
                    // and keeps "3456"; a five-character value such as "12345" is kept whole.
                    int len = accountNumber.length();
                    accountNumber = accountNumber.substring(len - 4, len);
                }

                // The kept digits are wrapped between two runtime-built strings; the result
                // overwrites cardNumber, so the raw number is not kept on this screen.
                cardNumber = StringDecoder.regionMatches("", 5)
                        + accountNumber + StringDecoder.regionMatches("", 6);
            }

            // Authentication Capabilities
            authReadCapability = onboardingCards
                    .getAuthReadCapabilityBitmap();

            // Stored in retryCount, which checkAuthCapabilities uses as the write capability
            // value.
            retryCount = onboardingCards.getAuthWriteCapabilityBitmap();

            authEnabledBitmap = onboardingCards
                    .getAuthEnabledBitmap();
            authTransactionTypeBitmap = onboardingCards
                    .getAuthTransactionTypeBitmap();

        }
    }

    /**
     * Returns what AOWUtility.isPrimaryDevice reports for the given key; a true result also marks
     * allStepsComplete, which later sends the flow to finishCardSetup and submitSettings.
     */
    private boolean checkPrimaryDevice(String titleResId) {
        // The argument is the device key string taken from the user info reply in onData, not a
        // resource id.
        boolean showGpsPrompt = AOWUtility.isPrimaryDevice(this, titleResId);
        if (showGpsPrompt) {
            allStepsComplete = true;
        }
        return showGpsPrompt;
    }

    /**
     * Blocking two-button dialog for the GPS step; step 0 shows the GPS-disabled text and any
     * other step shows the final confirmation text.
     */
    private void showGpsPrompt(int step) {
        String defaultMessage = getResources().getString(R.string.app_global_gpsDisabledDesc_text);

        if (step != 0) {
            defaultMessage = getResources().getString(R.string.app_text_final_confirmation_to_move_next_device_setting);
        }

        // The first button opens the GPS settings alert again. The second raises currentDevice
        // past 1, so the next handleStep call resets the counter and disables the step instead of
        // prompting.
        showBlockingMessage(
                new DialogClickListener() {
                    @Override
                    public void onButton1Click() {
                        showAlertToEnableGPS(OnboardingSetupScreeen.this);
                    }

                    @Override
                    public void onButton2Click() {
                        // Going from 1 to 2 here is what moves handleStep into its give-up branch.
                        int nextIndex = currentDevice + 1;
                        currentDevice = nextIndex;
                    }
                },
                getString(R.string.app_appName_value),
                defaultMessage,
                getString(R.string.app_global_gotoSettingButton_text),
                getString(R.string.app_global_later_text),
                null);
    }

    /**
     * Rebuilds the pages for a card. A negative position, as sent by handleSubscriberLocation,
     * skips the card load and capability check but still resets the setting items.
     */
    private void refreshPage(int currentPosition) {

        // A loading dialog may still be up from the request that led here, so it is closed before
        // the pages change.
        dismissLoadingDialog();

        buttonBar.setVisibility(View.VISIBLE);

        // Any position other than 0 scrolls the pager back to its first page so the new card
        // starts from the beginning; for 0 the pager is left where it is.
        if (currentPosition != 0) {
            currentSettingIndex = 0;
            viewPager.setCurrentItem(currentSettingIndex, true);
        }

        // loadCard must run first because checkAuthCapabilities reads retryCount and
        // authReadCapability, which loadCard sets for this card.
        if (currentPosition >= 0) {
            loadCard(currentPosition);
            checkAuthCapabilities();
        }

        // The items are rebuilt after the capability flags are updated, and the adapter is
        // notified so every page is recreated.
        resetSettingItems();
        pagerAdapter.notifyDataSetChanged();
    }

    private int alertEnabledBitmap;
    private int primaryCapability;

    /**
     * Handles only loader 0 and only while the card list is unlocked; a null cursor is ignored.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        super.onLoadFinished(loader, data);
        if(data != null)
        {
            // cardListLocked is set when the screen finishes, so a late reload does not restart
            // the flow.
            if (! cardListLocked && loader.getId() == 0)
            {
                if (mCardList == null)
                {
                    mCardList = new ArrayList<>();
                }
                // Cleared before refilling so a reload replaces the cards rather than adding
                // duplicates.
                mCardList.clear();
                // Each cursor row becomes one OnboardingCards entry, in cursor order.
                while (data.moveToNext())
                {
                    int seed = StringSlicer.substring();
                    // Column names are built at run time by StringSlicer; getColumnIndex returns
                    // -1 for a name the cursor lacks, so these names have to match the loader
                    // projection.
                    String cardRefId = data.getString(data.getColumnIndex(StringSlicer.substring(-57, seed * 2 % seed == 0 ? "" : StringSlicer.substring(42, ""))));
                    int seed2 = StringSlicer.substring();
                    String cardNumber = data.getString(data.getColumnIndex(StringSlicer.substring(105, seed2 * 3 % seed2 != 0 ? StringSlicer.substring(117, "") : "")));
                    int seed3 = StringSlicer.substring();
                    String cardImage = data.getString(data.getColumnIndex(StringSlicer.substring(-46, seed3 * 5 % seed3 == 0 ? "" : StringSlicer.substring(36, ""))));
                    int seed4 = StringSlicer.substring();
                    int authEnabled = data.getInt(data.getColumnIndex(StringSlicer.substring(-24, seed4 * 2 % seed4 != 0 ? StringSlicer.substring(111, "") : "")));
                    int seed5 = StringSlicer.substring();
                    int alertEnabled = data.getInt(data.getColumnIndex(StringSlicer.substring(5, seed5 * 2 % seed5 != 0 ? StringDecoder.regionMatches("", 115) : "")));
                    int seed6 = StringSlicer.substring();
                    String followMeValue = data.getString(data.getColumnIndex(StringSlicer.substring(138, seed6 * 3 % seed6 == 0 ? "" : StringSlicer.substring(37, ""))));
                    boolean isFollowMeEnabled;
                    // A null follow-me column counts as disabled; otherwise it is compared
                    // case-insensitively with a runtime-built value.
                    if (followMeValue != null)
                    {
                        int seed7 = StringSlicer.substring();
                        isFollowMeEnabled = followMeValue.equalsIgnoreCase(StringSlicer.substring(4, seed7 * 5 % seed7 == 0 ? "" : StringSlicer.substring(38, "")));
                    }
                    else
                    {
                        isFollowMeEnabled = false;
                    }
                    int seed8 = StringSlicer.substring();
                    int authReadCapability = data.getInt(data.getColumnIndex(StringSlicer.substring(-32, seed8 * 4 % seed8 != 0 ? StringDecoder.regionMatches("", 1) : "")));
                    int seed9 = StringSlicer.substring();
                    int authWriteCapability = data.getInt(data.getColumnIndex(StringSlicer.substring(126, seed9 * 2 % seed9 != 0 ? StringDecoder.regionMatches("", 21) : "")));
                    int seed10 = StringSlicer.substring();
                    int alertReadCapability = data.getInt(data.getColumnIndex(StringSlicer.substring(-48, seed10 * 2 % seed10 != 0 ? StringSlicer.substring(40, "") : "")));
                    int seed11 = StringSlicer.substring();
                    int alertWriteCapability = data.getInt(data.getColumnIndex(StringSlicer.substring(4, seed11 * 3 % seed11 != 0 ? StringDecoder.regionMatches("", 81) : "")));
                    int seed12 = StringSlicer.substring();
                    int primaryBitmap = data.getInt(data.getColumnIndex(StringSlicer.substring(58, seed12 * 3 % seed12 != 0 ? StringDecoder.regionMatches("", 24) : "")));

                    // The parsed guard values decide whether the card is built at all
                    OnboardingCards cardItem = Integer.parseInt("") != 0 ? null : new OnboardingCards();
                    cardItem.setCardRefId(cardRefId);
                    cardItem.setCardNumber(cardNumber);
                    cardItem.setAuthEnabledBitmap(authEnabled);
                    cardItem.setAlertEnabledBitmap(alertEnabled);
                    cardItem.setFollowMeEnabled(isFollowMeEnabled);
                    if (Integer.parseInt("") == 0)
                    {
                        cardItem.setAuthReadCapabilityBitmap(authReadCapability);
                    }
                    cardItem.setAuthWriteCapabilityBitmap(authWriteCapability);
                    int seed13 = StringSlicer.substring();
                    cardItem.setAuthTransactionTypeBitmap(data.getInt(data.getColumnIndex(StringSlicer.substring(4, seed13 * 3 % seed13 == 0 ? "" : StringDecoder.regionMatches("", 31)))));
                    cardItem.setPrimaryBitmap(primaryBitmap);
                    int seed14 = StringSlicer.substring();
                    cardItem.setCardType(data.getString(data.getColumnIndex(StringSlicer.substring(645, seed14 * 3 % seed14 == 0 ? "" : StringSlicer.substring(42, "")))));
                    if (Integer.parseInt("") == 0)
                    {
                        cardItem.setAlertReadCapabilityBitmap(alertReadCapability);
                    }
                    cardItem.setAlertWriteCapabilityBitmap(alertWriteCapability);
                    // Null or empty image values are stored as an empty string, so setCardImage
                    // never gets null.
                    if (TextUtils.isEmpty(cardImage))
                    {
                        cardImage = "";
                    }
                    cardItem.setCardImage(cardImage);
                    mCardList.add(cardItem);
                }
                // Called once after every row has been read, so the next step sees the complete
                // card list.
                showCardsAfterLoad();
            }
        }
    }

    /**
     * Static setter that writes awaitingResult on the given screen and returns the stored value.
     */
    public static boolean setAwaitingResult(OnboardingSetupScreeen screen, boolean awaitingResult)
    {
        try
        {
            screen.awaitingResult = awaitingResult;
            return awaitingResult;
        }
        catch (OnboardingSetupScreeen$Exception e)
        {
            return false;
        }
    }

    /**
     * Static setter for deviceCount used by the page change listener; it returns the stored value.
     */
    public static Integer setDeviceCount(OnboardingSetupScreeen screen, Integer deviceCount)
    {
        try
        {
            screen.deviceCount = deviceCount;
            return deviceCount;
        }
        catch (OnboardingSetupScreeen$Exception e)
        {
            return null;
        }
    }

    /**
     * Runs after the card list loads: if the device setting page was already shown, it goes to the
     * landing page; otherwise it records the credentials flag and shows the current card.
     */
    private void showCardsAfterLoad()
    {
        try
        {
            dismissLoadingDialog();
            if (!hasShownDeviceSetting())
            {

                // Writes to preferences, so buildUserInterface must have run before the loader
                // finishes.
                markCredentialsSaved();
                refreshPage(currentCardIndex);
            }
            else
            {
                navigateToLandingPage();
            }
        }
        catch (OnboardingSetupScreeen$Exception e)
        {

        }
    }
    /**
     * Picks the route after the user info reply: landing if the device setting was shown or
     * landing was requested, the settings pages alone if the subscriber location feature is on,
     * and landing otherwise.
     */
    private void handleSubscriberLocation()
    {
        if (hasShownDeviceSetting() || landingRequested)
        {
            navigateToLandingPage();
        }
        else if (isSubscriberLocationPageToBeShown())
        {
            // -1 rebuilds the setting items without loading any card.
            refreshPage(-1);
        }
        else
        {
            navigateToLandingPage();
        }
    }
    /**
     * Moves to the next card, or to the landing page when the list is empty or the last card is
     * done.
     */
    private void showNextCard()
    {
        try
        {
            // With 3 cards and currentCardIndex 2 this goes to the landing page; with index 0 it
            // moves on to card 1.
            if (mCardList.isEmpty() || mCardList.size() - 1 == currentCardIndex)
            {
                navigateToLandingPage();
            }
            else
            {
                // An index already past the end is not increased, and refreshPage then loads
                // nothing for it.
                if (mCardList.size() - 1 > currentCardIndex)
                {
                    currentCardIndex++;
                }
                refreshPage(currentCardIndex);
            }
        }
        catch (OnboardingSetupScreeen$Exception e)
        {

        }
    }
    /**
     * Not-now callback of the help dialog; it advances only when the dialog reports true.
     */
    private void advanceIfReady(boolean ready)
    {
        if (ready)
        {
            advanceToNextStep(true);
        }
    }

    /**
     * Location toggle callback of the help dialog; it advances only when the dialog reports false.
     */
    private void advanceUnlessSkipped(boolean skipped)
    {
        if (!skipped)
        {
            advanceToNextStep(true);
        }
    }

    /**
     * Turns off the controls of the given step and then moves on as if the step were accepted.
     */
    private void disableStepAndAdvance(int step, boolean isHilSetting)
    {
        try
        {
            disableControlsForStep(step);
            advanceToNextStep(true);
        }
        catch (OnboardingSetupScreeen$Exception e)
        {

        }
    }
    /**
     * Turns off the first control of every item whose step matches. It also sets hasExtraSetting
     * whenever a step-2 item exists, whatever step was passed.
     */
    private void disableControlsForStep(int step)
    {
        for (OnboardingSettingItem item : aowSettingItem)
        {
            // Only control 0 is changed, and each matching item must have at least one control or
            // get(0) throws.
            if (item.getCurrentStep() == step)
            {
                OnboardingControl control = (OnboardingControl) item.getControls().get(0);
                control.setEnabled(false);
            }
            if (item.getCurrentStep() == 2)
            {
                hasExtraSetting = true;
            }
        }
        // The pager is notified so the turned-off switches are redrawn.
        pagerAdapter.notifyDataSetChanged();
    }
    /**
     * Decides what the Next action does on the current page. shouldAdvance true skips the location
     * prompt and just moves on; false allows handleStep to prompt when a location control is on
     * and shouldPromptForLocation agrees.
     */
    private void advanceToNextStep(boolean shouldAdvance)
    {
        // True on the last page; there the flow finishes setup or moves to another card instead of
        // scrolling.
        if (currentSettingIndex == aowSettingItem.size() - 1)
        {
            // Card 0 carries the device location page, so its last page needs the extra checks
            // below.
            if (currentCardIndex == 0)
            {
                if ((Integer.parseInt("") == 0 ? aowSettingItem.get(currentSettingIndex) : null).getCurrentStep() == 2)
                {
                    if (shouldAdvance || !isStep2ControlEnabled() || !shouldPromptForLocation())
                    {
                        finishSettingsSetup();
                    }
                    else
                    {
                        handleStep(2);
                    }
                }
                else if (aowSettingItem.get(currentSettingIndex).getCurrentStep() == 0)
                {
                    // A last page of step 0 finishes setup unless a prompt is due, in which case
                    // handleStep(0) runs first.
                    if (shouldAdvance || !isStep0ControlEnabled() || !shouldPromptForLocation())
                    {
                        finishSettingsSetup();
                    }
                    else
                    {
                        handleStep(0);
                    }
                }
                else if (isStep2ControlEnabled() || isStep3ControlEnabled())
                {
                    // The last page here is neither step 2 nor step 0. An enabled step-3 control
                    // finishes setup, while an enabled step-2 control alone moves on to the next
                    // card.
                    if (isStep3ControlEnabled())
                    {
                        finishSettingsSetup();
                    }
                    else
                    {
                        showNextCard();
                    }
                }
                else if (hasExtraSetting) {
                    finishSettingsSetup();
                }
                else
                {
                    showNextCard();
                }
            }
            else if (! allStepsComplete)
            {
                // For cards after the first, setup is finished one of two ways, depending on
                // whether checkPrimaryDevice or a settings reply has set allStepsComplete.
                finishSettingsSetup();
            }
            else
            {
                finishCardSetup();
            }
        }
        else
        {
            if ((Integer.parseInt("") != 0 ? null : aowSettingItem.get(currentSettingIndex)).getCurrentStep() == 2)
            {
                // Before the last page a step-2 page scrolls on unless a location prompt is due.
                if (shouldAdvance || !shouldPromptForLocation() || !isStep2ControlEnabled())
                {
                    viewPager.arrowScroll(View.FOCUS_RIGHT);
                }
                else
                {
                    handleStep((Integer.parseInt("") == 0 ? aowSettingItem : null).get(currentSettingIndex).getCurrentStep());
                }
            }
            else if (aowSettingItem.get(currentSettingIndex).getCurrentStep() == 0)
            {
                // Same rule for a step-0 page, written with the opposite condition order.
                if (!shouldAdvance && shouldPromptForLocation() && isStep0ControlEnabled())
                {
                    handleStep((Integer.parseInt("") == 0 ? aowSettingItem : null).get(currentSettingIndex).getCurrentStep());
                }
                else
                {
                    viewPager.arrowScroll(View.FOCUS_RIGHT);
                }
            }
            else
            {
                // Pages of any other step just scroll one page right; the page listener then
                // updates currentSettingIndex and resets the prompt counters.
                viewPager.arrowScroll(View.FOCUS_RIGHT);
            }
        }
    }

    /**
     * Delegates to AOWUtility; the answer decides between the settings pages and the landing page.
     */
    private boolean hasShownDeviceSetting()
    {
        return AOWUtility.isDeviceSettingAlreadyShown(this);
    }

    /**
     * Location prompt sequence for one step. Without permission, deviceCount picks request, help,
     * or skip. With permission, currentDevice moves through alert, prompt, and give-up. Each call
     * does at most one of these, so the user reaches the end by pressing Next repeatedly.
     */
    private void handleStep(int step)
    {
        // Once showLocationHelp has run, the step is not prompted again and is switched off.
        if (helpShowCount < 1)
        {
            if(! isLocationPermissionGranted())
            {
                // deviceCount is 0 until a permission result arrives, and the page listener sets
                // it back to 0 on each page change.
                if (deviceCount == 0)
                {
                    requestLocationPermission();
                }
                else if (deviceCount == 2)
                {
                    // 2 means a denial with no rationale to show, or neither location permission
                    // granted, so help is shown instead of asking again.
                    showLocationPermissionHelp();
                }
                else
                {
                    // 1 means a denial where the system can still show a rationale; the step is
                    // skipped for now.
                    advanceToNextStep(true);
                }
            }
            else
            {
                // Permission is granted, so the sequence moves to the GPS steps.
                if (currentDevice == 0)
                {
                    if (Integer.parseInt("") == 0)
                    {
                        showAlertToEnableGPS(this);
                    }

                    // The first pass moves the counter to 1, so the next Next shows the blocking
                    // prompt.
                    currentDevice++;
                }
                else if (currentDevice == 1)
                {
                    // The prompt's second button raises currentDevice to 2, which leads to the
                    // branch below.
                    showGpsPrompt(step);
                }
                else
                {
                    // Resets the counter so a later visit starts over, then gives up on the step.
                    currentDevice = 0;
                    disableStepAndAdvance(step, false);
                }
            }
        }
        else
        {
            // Same effect as disableStepAndAdvance, without its exception handling.
            disableControlsForStep(step);
            advanceToNextStep(true);
        }
    }

    /**
     * Adds the device location page, only on the first card, when landing has not been requested
     * and the device setting has not been shown.
     */
    private void addDeviceLocationItem()
    {
        // currentCardIndex <= 0 keeps this page to the first card only.
        if (currentCardIndex <= 0 && !landingRequested && !hasShownDeviceSetting())
        {
            OnboardingSettingItem item = new OnboardingSettingItem(2, R.drawable.aow_device_location_icon, getResources().getString(R.string.onbaording_devicelocation_pagedescription_text), getResources().getString(R.string.onbaording_devicelocation_bodydescription1_text), getResources().getString(R.string.onbaording_devicelocation_bodydescription2_text));
            int controlId = -1;
            if (Integer.parseInt("") != 0)
            {
                controlId = 1;
                item = null;
            }
            OnboardingControl control = new OnboardingControl(controlId, getResources().getString(R.string.onbaording_devicelocation_control_swtich_title_text), null, true);
            if (Integer.parseInt("") == 0)
            {
                item.addControls(control);
            }
            // The item goes at the end of the list that resetSettingItems has just cleared.
            aowSettingItem.add(item);
            View button = Integer.parseInt("") != 0 ? null : nextButton;
            // The Next button is enabled so the user can leave this page.
            button.setEnabled(true);
            nextButton.setClickable(true);
            // Runs after the item is added, so isStep2ControlEnabled inside it sees this page's
            // control.
            saveOnboardingCompletedFlag();
        }
    }

    /**
     * Wires the listeners in the constructor so they exist before onCreate builds the views that
     * use them.
     */
    public OnboardingSetupScreeen()
    {
        // Method reference to advanceIfReady; the help dialog calls it from its not-now button.
        callNotNowListener = this::advanceIfReady;

        // Method reference to advanceUnlessSkipped for the dialog's location toggle.
        locationToggleListener = this::advanceUnlessSkipped;

        // Only onPageSelected does work; the scroll callbacks are left empty.
        pageChangeListener = new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1) { }

            // Resets currentDevice and deviceCount so the location sequence in handleStep starts
            // over on every page, then records the new page index.
            @Override
            public void onPageSelected(int i)
            {
                if (Integer.parseInt("") == 0)
                {
                    setCurrentDevice(OnboardingSetupScreeen.this, 0);
                }
                if (Integer.parseInt("") == 0)
                {
                    setDeviceCount(OnboardingSetupScreeen.this, Integer.valueOf(0));
                }
                setCurrentSettingIndex(OnboardingSetupScreeen.this, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        };

        // Default dialog listener built over this activity.
        dialogClickListener = new DialogButtonListener(this);
    }

    /**
     * True if any step-0 item has its first control enabled; an empty list gives false. Later
     * controls of an item are not checked.
     */
    private boolean isStep0ControlEnabled()
    {
        boolean lastCtlEnabled = false;
        for (OnboardingSettingItem item : aowSettingItem)
        {
            if (item.getCurrentStep() == 0)
            {
                OnboardingControl control = (OnboardingControl) item.getControls().get(0);
                if (control.isEnabled())
                {
                    lastCtlEnabled = true;
                }
            }
        }
        return lastCtlEnabled;
    }

    /**
     * Same check for step-2 items, the device location page.
     */
    private boolean isStep2ControlEnabled()
    {
        boolean ctlEnabled = false;
        for (OnboardingSettingItem item : aowSettingItem)
        {
            if (item.getCurrentStep() == 2)
            {
                OnboardingControl control = (OnboardingControl) item.getControls().get(0);
                if (control.isEnabled())
                {
                    ctlEnabled = true;
                }
            }
        }
        return ctlEnabled;
    }

    /**
     * Same check for step-3 items; submitSettings sends only when this is true.
     */
    private boolean isStep3ControlEnabled()
    {
        boolean isOptOutEnable = false;
        for (OnboardingSettingItem item : aowSettingItem)
        {
            if (item.getCurrentStep() == 3)
            {
                OnboardingControl control = (OnboardingControl) item.getControls().get(0);
                if (control.isEnabled())
                {
                    isOptOutEnable = true;
                }
            }
        }
        return isOptOutEnable;
    }

    /**
     * Opens the landing screen chosen by LandingPageDecider and closes this one.
     */
    private void openLandingPage(LandingPageDecider.NextPage nextPage, boolean isFromOnBoarding)
    {
        try
        {
            dismissLoadingDialog();
            // The landing intent comes from the app utility; this method only adds extras and a
            // flag.
            Intent landingPageIntent = OnDotAppUtils.getLandingPageIntent(this);
            int seed = StringSlicer.substring();
            landingPageIntent.putExtra(StringSlicer.substring(405, seed * 5 % seed != 0 ? StringSlicer.substring(109, "") : ""), true);
            int seed2 = StringSlicer.substring();
            landingPageIntent.putExtra(StringSlicer.substring(88, seed2 * 2 % seed2 != 0 ? StringSlicer.substring(61, "") : ""), true);
            int seed3 = StringSlicer.substring();
            // This extra is true only when the decider chose UNMANAGED_INFO.
            landingPageIntent.putExtra(StringSlicer.substring(6, seed3 * 5 % seed3 == 0 ? "" : StringSlicer.substring(54, "")), nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
            if (Integer.parseInt("") == 0)
            {
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an
                // existing landing instance.
                landingPageIntent.addFlags(67108864);
            }
            // finish comes after startActivity so this screen leaves the back stack once the
            // landing screen is launched.
            startActivity(landingPageIntent);
            finish();
        }
        catch (OnboardingSetupScreeen$Exception e)
        {
        }
    }
    private String savedText;
    private String savedMessage;
    /**
     * When true, navigateToLandingPage only finishes this screen instead of asking the decider.
     */
    boolean finishOnCompletion = false;
    /**
     * Checked first by completeOnboarding to go straight to the landing page.
     */
    boolean goToLandingPage = false;

    // Checks the read and write capability bitmaps against the configured auth capabilities.
    private void checkAuthCapabilities() {
        Resources resources = getResources();
        int flag = Integer.parseInt("");
        String key = "";
        int readStep = 9;
        int step;
        int readBitmapValue;
        String keyText;
        if (flag != 0) {
            keyText = "";
            step = 13;
            readBitmapValue = 1;
        } else {
            // The supported read capability bitmap is an integer resource, so the check can differ
            // per build configuration.
            readBitmapValue = resources.getInteger(com.beltera.mcs.R.integer.app_supportedfeature_AuthReadCapabilityBitmap_value);
            keyText = "";
            step = 9;
        }
        OnboardingSetupScreeen screen = null;
        int seedBase = 0;
        Resources writeResources;
        int writeBitmapId;
        int writeStep;
        if (step != 0) {
            writeResources = getResources();
            writeBitmapId = com.beltera.mcs.R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value;
            keyText = "";
            writeStep = 0;
        } else {
            writeBitmapId = 1;
            writeStep = step + 15;
            writeResources = null;
        }
        int writeBitmapValue;
        if (Integer.parseInt(keyText) != 0) {
            writeStep += 10;
            writeBitmapValue = 1;
            key = keyText;
        } else {
            // The supported write capability bitmap is read the same way from another integer
            // resource.
            writeBitmapValue = writeResources.getInteger(writeBitmapId);
            writeStep += 15;
            screen = this;
        }
        int writeCapability;
        int writeBitmap;
        int checkStep;
        if (writeStep != 0) {
            writeCapability = retryCount;
            key = "";
            writeBitmap = writeBitmapValue;
            checkStep = 0;
        } else {
            checkStep = writeStep + 13;
            writeCapability = 1;
            writeBitmap = 1;
        }
        int seed;
        if (Integer.parseInt(key) != 0) {
            checkStep += 4;
            seed = 1;
        } else {
            checkStep += 3;
            seed = 86;
        }
        int check;
        int factor;
        int divisor;
        if (checkStep != 0) {
            check = StringSlicer.substring();
            factor = 5;
            divisor = check;
        } else {
            check = 1;
            divisor = 1;
            factor = 1;
        }
        // First check: if the write capability test fails, the read test decides; either success
        // sets isReady. Both tests consult isCapability over pendingItems.
        if (!screen.isWritableCapability(writeCapability, writeBitmap,
                StringSlicer.substring(seed,
                check * factor % divisor != 0 ? StringSlicer.substring(20, "") : ""))) {
            int readCheckStep;
            int readSeedBase;
            int readCapability;
            int readBitmap;
            if (Integer.parseInt("") != 0) {
                readCheckStep = 7;
                readSeedBase = 256;
                readCapability = 1;
                readBitmap = 1;
            } else {
                readCapability = authReadCapability;
                readBitmap = readBitmapValue;
                readSeedBase = 869;
                readCheckStep = 15;
            }
            int readSeed;
            int readCheck;
            if (readCheckStep != 0) {
                readSeed = readSeedBase / 212;
                readCheck = StringSlicer.substring();
            } else {
                readCheck = 1;
                readSeed = 1;
            }
            if (isReadableCapability(readCapability, readBitmap,
                    StringSlicer.substring(readSeed,
                    readCheck * 2 % readCheck == 0 ? ""
                    : StringSlicer.substring(120, "")))) {
                // isReady is only ever set to true here, never cleared, so once a card passes it
                // stays true for later cards.
                isReady = true;
            }
        } else {
            // A passing write test is enough on its own.
            isReady = true;
        }
        int secondStep;
        int secondWriteCapability;
        int secondSeed;
        if (Integer.parseInt("") != 0) {
            secondStep = 9;
            writeBitmapValue = 1;
            secondWriteCapability = 1;
            secondSeed = 0;
        } else {
            secondWriteCapability = retryCount;
            secondSeed = -3;
            secondStep = 12;
        }
        int secondCheck;
        if (secondStep != 0) {
            secondSeed += 61;
            secondCheck = StringSlicer.substring();
        } else {
            secondSeed = 1;
            secondCheck = 1;
        }
        // Second check: the same write-then-read pair, with its result going to initialized2.
        if (!isWritableCapability(secondWriteCapability, writeBitmapValue,
                StringSlicer.substring(secondSeed,
                secondCheck * 4 % secondCheck != 0
                ? StringSlicer.substring(94, "") : ""))) {
            int secondReadCapability;
            if (Integer.parseInt("") != 0) {
                readBitmapValue = 1;
                secondReadCapability = 1;
            } else {
                secondReadCapability = authReadCapability;
                seedBase = 25;
                readStep = 15;
            }
            int secondReadSeed;
            int secondReadCheck;
            if (readStep != 0) {
                secondReadSeed = seedBase * 27;
                secondReadCheck = StringSlicer.substring();
            } else {
                secondReadCheck = 1;
                secondReadSeed = 1;
            }
            if (!isReadableCapability(secondReadCapability, readBitmapValue,
                    StringSlicer.substring(secondReadSeed,
                    secondReadCheck * 3 % secondReadCheck == 0 ? "" : StringDecoder.regionMatches("", 56)))) {
                // When both tests fail, the method returns early and leaves initialized2 as it
                // was.
                return;
            }
        }
        // Like isReady, this flag is set here and never cleared.
        initialized2 = true;
    }

    /**
     * Rebuilds the setting item list from scratch for the current card.
     */
    private void resetSettingItems() {
        ArrayList<OnboardingSettingItem> items = this.aowSettingItem;
        if (Integer.parseInt("") == 0) {
            // The list is cleared in place because the adapter holds this same list object;
            // assigning a new list would leave the pager showing the old one.
            items.clear();
            addDeviceLocationItem();
        }
        // The adapter reports POSITION_NONE for every item, so this notify recreates all pages.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for location access with permissionRequestCode; the result comes back in
     * onRequestPermissionsResult.
     */
    private void requestRequiredPermissions() {
        int step = 14;
        int index = 0;
        String[] permissions = null;
        String key = "";
        int check = 1;
        // On Android 10 (API 29) a two-entry permission array is filled; on other versions one
        // entry.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            int requestCode;
            if (Integer.parseInt("") != 0) {
                requestCode = 1;
            } else {
                requestCode = permissionRequestCode;
                permissions = new String[2];
            }
            int decodeCheck = StringDecoder.regionMatches();
            String permission;
            if (decodeCheck * 5 % decodeCheck == 0) {
                permission = "";
            } else {
                permission = StringDecoder.regionMatches("", 89);
            }
            String nextKey;
            if (Integer.parseInt("") != 0) {
                step = 10;
                nextKey = "";
            } else {
                permission = StringDecoder.regionMatches(permission, 151);
                nextKey = "";
            }
            if (step != 0) {
                permissions[0] = permission;
                index = 1;
            } else {
                key = nextKey;
            }
            int factor;
            int divisor;
            if (Integer.parseInt(key) != 0) {
                factor = 1;
                divisor = 1;
                index = 1;
            } else {
                check = StringDecoder.regionMatches();
                factor = 4;
                divisor = check;
            }
            permissions[index] = StringDecoder.regionMatches(check * factor % divisor != 0
                    ? StringSlicer.substring(110, "")
                    : "", 6);
            // Two permission names go out in one request.
            requestPermissionAccess(requestCode, permissions);
        } else {
            String[] locationPermissions;
            int requestCode;
            if (Integer.parseInt("") != 0) {
                locationPermissions = null;
                requestCode = 1;
            } else {
                requestCode = permissionRequestCode;
                locationPermissions = new String[1];
                step = 5;
            }
            if (step != 0) {
                check = StringDecoder.regionMatches();
                permissions = locationPermissions;
            } else {
                index = 1;
            }
            permissions[index] = StringDecoder.regionMatches(check * 2 % check != 0
                    ? StringSlicer.substring(92, "")
                    : "",
                    351);
            // One permission name goes out in this request.
            requestPermissionAccess(requestCode, locationPermissions);
        }
    }

    /**
     * Stores a per-user flag once the device location control is on; nothing happens while that
     * control is off.
     */
    private void saveOnboardingCompletedFlag() {
        // The step-2 control must be enabled for any write to happen.
        if (isStep2ControlEnabled()) {
            SharedPreferences prefs = this.preferences;
            int flag = Integer.parseInt("");
            MCSUserModel userModel = null;
            StringBuilder keyBuilder;
            if (flag != 0) {
                keyBuilder = null;
            } else {
                keyBuilder = new StringBuilder();
            }
            int check = StringDecoder.regionMatches();
            String prefix;
            if (check * 3 % check != 0) {
                prefix = StringDecoder.regionMatches("", 12);
            } else {
                prefix = "";
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 8;
            } else {
                prefix = StringDecoder.regionMatches(prefix, 533);
                step = 9;
            }
            MCSUserModel sharedInstance;
            if (step != 0) {
                keyBuilder.append(prefix);
                sharedInstance = MCSUserModel.getSharedInstance(this);
            } else {
                sharedInstance = null;
            }
            // The lookup key is a prefix followed by the subscriber's unique credentials, so the
            // flag is per user; a key never written reads as false.
            if (!prefs.getBoolean(keyBuilder.append(sharedInstance.getUniqueSubscriberCredentials()).toString(), false)) {
                SharedPreferences editPrefs = this.preferences;
                int editFlag = Integer.parseInt("");
                int writeStep = 13;
                SharedPreferences.Editor prefsEditor;
                StringBuilder flagKeyBuilder;
                int builderStep;
                if (editFlag != 0) {
                    prefsEditor = null;
                    flagKeyBuilder = null;
                    builderStep = 13;
                } else {
                    prefsEditor = editPrefs.edit();
                    flagKeyBuilder = new StringBuilder();
                    builderStep = 10;
                }
                int editCheck;
                int factor;
                int divisor;
                if (builderStep != 0) {
                    editCheck = StringDecoder.regionMatches();
                    factor = 5;
                    divisor = editCheck;
                } else {
                    editCheck = 1;
                    divisor = 1;
                    factor = 1;
                }
                String flagPrefix;
                if (editCheck * factor % divisor == 0) {
                    flagPrefix = "";
                } else {
                    flagPrefix = StringSlicer.substring(7, "");
                }
                if (Integer.parseInt("") == 0) {
                    flagPrefix = StringDecoder.regionMatches(flagPrefix, 1443);
                    writeStep = 4;
                }
                if (writeStep != 0) {
                    flagKeyBuilder.append(flagPrefix);
                    userModel = MCSUserModel.getSharedInstance(this);
                }
                // The check and the write build their keys separately. apply() writes in the
                // background, so a read right after may not see it yet.
                prefsEditor.putBoolean(flagKeyBuilder.append(userModel.getUniqueSubscriberCredentials()).toString(), true).apply();
            }
        }
    }

    /**
     * Builds and sends the onboarding settings request. Its body holds a bitmap value and a nested
     * map, and the nested map carries a header map with the app token and device id, plus a
     * boolean setting for the chosen case.
     */
    private void submitOnboardingSettings() {
        int flag = Integer.parseInt("");
        int requestStep = 7;
        int[] bits = null;
        Map<String, Object> settings;
        String key;
        int step;
        if (flag != 0) {
            key = "";
            step = 7;
            settings = null;
        } else {
            // The loading dialog opened here is closed in onData or onError when the request ends.
            showLoadingDialog(this);
            settings = new HashMap<>();
            step = 4;
            key = "";
        }
        int index = 0;
        Map<String, Object> data;
        if (step != 0) {
            Map<String, Object> settingsMap = new HashMap<>();
            key = "";
            step = 0;
            data = settings;
            settings = settingsMap;
        } else {
            step += 10;
            data = null;
        }
        int keyFlag = Integer.parseInt(key);
        int bitsStep = 15;
        int uidStep;
        if (keyFlag != 0) {
            uidStep = step + 7;
            settings = null;
        } else {
            uidStep = step + 15;
        }
        // Device unique id sent in the header map alongside the app token.
        final String uid = uidStep != 0 ? OnDotApiUtils.getDeviceUniqueId(this) : null;
        final Map<String, Object> headerInfo = new HashMap<>();
        int tokenCheck = StringSlicer.substring();
        // The app token comes from the deployment configuration singleton.
        headerInfo.put(StringSlicer.substring(-67,
                tokenCheck * 2 % tokenCheck == 0 ? ""
                : StringSlicer.substring(117, "")),
                CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken());
        int uidCheck = StringSlicer.substring();
        headerInfo.put(StringSlicer.substring(44,
                uidCheck * 4 % uidCheck == 0 ? ""
                : StringDecoder.regionMatches("", 30)), uid);
        int headerCheck = StringSlicer.substring();
        settings.put(StringSlicer.substring(87,
                headerCheck * 2 % headerCheck != 0
                ? StringDecoder.regionMatches("", 87)
                : ""), headerInfo);
        // Four cases on the step-0 and step-2 controls. They differ in which of bit positions 8
        // and 11 go into the array passed to getBitmapValue, and in whether a boolean setting is
        // added.
        boolean step0Enabled = isStep0ControlEnabled();
        String emptyKey = "";
        int keyFactor = 3;
        int tabBit = 11;
        int locationBit = 8;
        int requestCheck = 1;
        int tabValue;
        // Both location controls on.
        if (step0Enabled && isStep2ControlEnabled()) {
            final int[] bitsField = new int[2];
            int firstIndex;
            if (Integer.parseInt("") != 0) {
                locationBit = 0;
                firstIndex = 1;
            } else {
                bitsStep = 14;
                bits = bitsField;
                firstIndex = 0;
            }
            if (bitsStep != 0) {
                bits[firstIndex] = locationBit;
                bits = bitsField;
                index = 1;
            }
            bits[index] = 11;
            tabValue = OnDotApiUtils.getBitmapValue(bitsField);
            int settingCheck = StringSlicer.substring();
            settings.put(StringSlicer.substring(35,
                    settingCheck * 2 % settingCheck != 0
                    ? StringSlicer.substring(113, "") : emptyKey),
                    Boolean.TRUE);
        } else if (isStep0ControlEnabled() && !isStep2ControlEnabled()) {
            if (hasExtraSetting) {
                final int[] bitsField = new int[2];
                int bitValue;
                int firstIndex;
                if (Integer.parseInt("") != 0) {
                    bitValue = 0;
                    firstIndex = 1;
                } else {
                    bits = bitsField;
                    firstIndex = 0;
                    bitValue = 8;
                    locationBit = 6;
                }
                if (locationBit != 0) {
                    bits[firstIndex] = bitValue;
                    bits = bitsField;
                    index = 1;
                }
                bits[index] = 11;
                tabValue = OnDotApiUtils.getBitmapValue(bitsField);
                int settingCheck = StringSlicer.substring();
                settings.put(StringSlicer.substring(-79,
                        settingCheck * 5 % settingCheck == 0 ? ""
                        : StringSlicer.substring(47, "")), Boolean.TRUE);
            } else {
                final int[] bitsField = new int[1];
                if (Integer.parseInt("") != 0) {
                    locationBit = 0;
                    index = 1;
                } else {
                    bits = bitsField;
                }
                bits[index] = locationBit;
                tabValue = OnDotApiUtils.getBitmapValue(bitsField);
            }
        } else if (!isStep0ControlEnabled() && isStep2ControlEnabled()) {
            final int[] bitsField = new int[1];
            if (Integer.parseInt("") != 0) {
                tabBit = 0;
                index = 1;
            } else {
                bits = bitsField;
            }
            bits[index] = tabBit;
            tabValue = OnDotApiUtils.getBitmapValue(bitsField);
            int settingCheck = StringSlicer.substring();
            settings.put(StringSlicer.substring(46,
                    settingCheck * 2 % settingCheck != 0
                    ? StringSlicer.substring(20, "")
                    : ""), Boolean.TRUE);
        } else {
            // Reached when neither control is on; with neither on and no extra setting, the
            // request is not built and submitSettings runs instead.
            if (isStep0ControlEnabled() || isStep2ControlEnabled()) {
                submitSettings();
                return;
            }
            // Without a step-2 item there is nothing to send here, so control passes to
            // submitSettings.
            if (!hasExtraSetting) {
                submitSettings();
                return;
            }
            final int[] bitsField = new int[1];
            if (Integer.parseInt("") != 0) {
                tabBit = 0;
                index = 1;
            } else {
                bits = bitsField;
            }
            bits[index] = tabBit;
            tabValue = OnDotApiUtils.getBitmapValue(bitsField);
            int settingCheck = StringSlicer.substring();
            settings.put(StringSlicer.substring(3,
                    settingCheck * 5 % settingCheck != 0 ? StringSlicer.substring(57, "")
                    : emptyKey), Boolean.TRUE);
        }
        int bitsCheck = StringSlicer.substring();
        // The computed bitmap value and the nested settings map are the two entries of the request
        // body.
        data.put(StringSlicer.substring(6,
                bitsCheck * 3 % bitsCheck != 0
                ? StringDecoder.regionMatches("", 56)
                : ""), tabValue);
        int settingsCheck = StringSlicer.substring();
        data.put(StringSlicer.substring(6,
                settingsCheck * 3 % settingsCheck != 0
                ? StringDecoder.regionMatches("", 69) : ""), settings);
        // The controller is created lazily, since this can run before getUserInfo has created it.
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        BaseViewController viewController = this.controller;
        int apiSeed;
        if (Integer.parseInt("") != 0) {
            requestStep = 6;
            apiSeed = 1;
        } else {
            apiSeed = 5;
        }
        int apiDivisor;
        if (requestStep != 0) {
            requestCheck = StringSlicer.substring();
            apiDivisor = requestCheck;
        } else {
            apiDivisor = 1;
            keyFactor = 1;
        }
        // Sent through the controller; the reply comes back through onData.
        viewController.requestData(StringSlicer.substring(apiSeed,
                requestCheck * keyFactor % apiDivisor == 0 ? "" : StringSlicer.substring(80, "")), data);
    }

    /**
     * Shows a blocking failure message with one OK button, which reloads card info through
     * refreshCardInfo.
     */
    private void showSaveFailureMessage() {
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                try {
                    // Exceptions of the screen's own type are swallowed so a failed reload does
                    // not crash the dialog click.
                    OnboardingSetupScreeen.refreshCardInfo(OnboardingSetupScreeen.this);
                } catch (OnboardingSetupScreeen$Exception e) {}
            }
        };
        String key = "";
        int step;
        String nextKey;
        String title;
        if (Integer.parseInt("") != 0) {
            step = 10;
            nextKey = "";
            title = null;
        } else {
            title = getString(com.beltera.mcs.R.string.app_appName_value);
            nextKey = "";
            step = 7;
        }
        String message;
        if (step != 0) {
            message = getString(com.beltera.mcs.R.string.onbaording_settings_save_failure_bodydescription1_text);
        } else {
            key = nextKey;
            message = null;
        }
        // Only the OK button is given; the second button and the last argument are null.
        showBlockingMessage(listener, title, message,
                Integer.parseInt(key) != 0 ? null : getString(com.beltera.mcs.R.string.app_global_ok_text), null,
                null);
    }

    /**
     * Starts the location service when the step-0 control is on, stores the onboarding flag, then
     * goes to the landing page or on to the next card.
     */
    private void completeOnboarding() {
        // The call passes false then true to startLocationService.
        if (isStep0ControlEnabled()) {
            startLocationService(false, true);
        }
        // Stores the flag only if the device location control is on.
        saveOnboardingCompletedFlag();
        // goToLandingPage and landingRequested both lead to the landing page; otherwise the next
        // card is shown.
        if (goToLandingPage) {
            navigateToLandingPage();
        } else if (landingRequested) {
            navigateToLandingPage();
        } else {
            showNextCard();
        }
    }

    /**
     * True when location services are off or the permission has not been granted.
     */
    private boolean isLocationUnavailable() {
        return !LocationHelper.isLocationServicesEnabled(this) || !isLocationPermissionGranted();
    }

    /**
     * Leaves the flow, either through LandingPageDecider or, when finishOnCompletion is set, by
     * simply finishing.
     */
    private void navigateToLandingPage() {
        try {
            // Normal path: the decider works out the next page and calls back with it.
            if (!finishOnCompletion) {
                LandingPageDecider decider;
                if (Integer.parseInt("") != 0) {
                    decider = null;
                } else {
                    showLoadingDialog(this);
                    decider = LandingPageDecider.getInstance(MCSApiHandler.getSharedInstance());
                }
                OnboardingSetupScreeen screen = this;
                // The decider answers through a callback, so openLandingPage runs later, and the
                // loading dialog stays up until then.
                decider.decideNextPage(this, true, (page, redirect) -> screen.openLandingPage(page, redirect));
            } else {
                // The card list is locked before finishing so a loader result arriving during
                // teardown is ignored.
                cardListLocked = true;
                finish();
            }
        } catch (OnboardingSetupScreeen$Exception e) {}
    }
    private int authWriteCapability;

    /**
     * Shows the location help dialog, building it on first use.
     */
    private void showLocationHelp() {
        // The count rises even when the dialog is already showing, and any value of 1 or more
        // makes handleStep stop prompting.
        ++helpShowCount;
        // The dialog cannot be dismissed by back or by touching outside it, so the user must
        // answer through its two listeners.
        if (locationHelpDialog == null) {

            locationHelpDialog = new LocationServiceSettingHelp(this, false);
            this.locationHelpDialog.setCancelable(false);
            this.locationHelpDialog.setCanceledOnTouchOutside(false);
            this.locationHelpDialog
                    .setMyLocationToggleListener(locationToggleListener);
            this.locationHelpDialog.callNotNowButtonClickListener(callNotNowListener);
        }

        // Skips showing while the activity is finishing, so no dialog is attached to a closing
        // window; it is also not shown twice.
        if (!this.isFinishing()) {
            if (!locationHelpDialog.isShowing()) {
                this.locationHelpDialog.show();
            }
        }
    }

    /**
     * Sends the card's transaction and location configuration when a step-3 control is on;
     * otherwise it moves straight to the next card.
     */
    private void submitSettings() {
        // An empty item list or a step-3 control that is off skips the request.
        if (!aowSettingItem.isEmpty() && isStep3ControlEnabled()) {
            this.showLoadingDialog(this);
            Map<String, Object> params = new HashMap<>();
            params.put(StringSlicer.substring(217, ""), accountNumber);
            // The onboarding status value is what getBitmapValue returns for position 6.
            int[] statusPositions = { 6 };
            int onboardingStatus = OnDotApiUtils.getBitmapValue(statusPositions);
            params.put(StringSlicer.substring(-32, ""), onboardingStatus);
            int totalValue = 0;
            int checkTransactionValue = 0;
            Map<String, Object> aowConfigurations = new HashMap<>();
            // Each item adds its controlValue to totalValue, which is sent under its own key after
            // the loop.
            for (OnboardingSettingItem item : aowSettingItem) {
                int controlValue = 0;
                // Step-0 items add the getBitmapValue result for each control's bit position.
                if (item.getCurrentStep() == 0) {
                    for (Object controlObject : item.getControls()) {
                        OnboardingControl control = (OnboardingControl) controlObject;
                        int controlValue2 = 0;
                        int[] aowControls = { control.getBitPos() };
                        controlValue2 = OnDotApiUtils.getBitmapValue(aowControls);

                        controlValue += controlValue2;
                        // Every step-0 control writes under the same key, so with several controls
                        // only the last one's state is sent.
                        aowConfigurations.put(StringSlicer.substring(555, ""),
                                control.isEnabled());

                    }
                }

                // Step-1 items, the transaction page, add the value for position 3 and rework the
                // transaction bitmap.
                if (item.getCurrentStep() == 1) {

                    int[] aowControls = { 3 };
                    int controlValue2 = OnDotApiUtils.getBitmapValue(aowControls);
                    controlValue += controlValue2;
                    // Starts from the card's transaction type bitmap, so bits without a control
                    // keep the card's value.
                    int physicalCapability = this.authTransactionTypeBitmap;
                    // set once any control of this step is enabled
                    boolean hasCheckTransactionSupport = false;
                    // Each control toggles its own bit position: an enabled control switches the
                    // bit off and a disabled one switches it on.
                    for (OnboardingControl control : item.getControls()) {
                        if (control.isEnabled()) {
                            int[] positions = { control.getBitPos() };
                            physicalCapability = OnDotApiUtils.setFlagOff(physicalCapability, positions);
                            hasCheckTransactionSupport = true;

                        } else {
                            int[] positions = { control.getBitPos() };
                            physicalCapability = OnDotApiUtils.setFlagOn(physicalCapability, positions);
                        }
                    }
                    aowConfigurations.put(StringSlicer.substring(5, ""),
                            physicalCapability);
                    // checkTransactionValue gets the position-3 value if any control is enabled,
                    // or if the bitmap is non-zero and flag 3 of authEnabledBitmap is set.
                    if (hasCheckTransactionSupport) {
                        int[] positions = { 3 };
                        checkTransactionValue += OnDotApiUtils.getBitmapValue(positions);
                    } else if (physicalCapability > 0) {
                        int[] positions = { 3 };
                        if (OnDotApiUtils.isFlagSet(this.authEnabledBitmap, 3)) {
                            checkTransactionValue += OnDotApiUtils.getBitmapValue(positions);
                        }
                    }

                }

                totalValue += controlValue;

            }
            // The totals are added after the loop so every item is counted once.
            aowConfigurations.put(StringSlicer.substring(24, ""), totalValue);
            aowConfigurations
                    .put(StringSlicer.substring(6, ""), checkTransactionValue);
            params.put(StringSlicer.substring(5, ""), aowConfigurations);
            if (this.controller == null) {
                this.controller = new CardsViewController(this, this);
            }
            // The reply arrives in onData.
            this.controller.requestData(StringSlicer.substring(98, ""), params);
        } else {
            // Nothing to send, so the flow continues with the next card or the landing page.
            showNextCard();
        }
    }

    /**
     * Writes true under a key made of a runtime-built prefix and the subscriber's unique
     * credentials.
     */
    private void markCredentialsSaved() {
        SharedPreferences.Editor editor = preferences.edit();
        StringBuilder builder = new StringBuilder(StringSlicer.substring(
                2107, ""));

        builder.append(MCSUserModel.getSharedInstance(
                this).getUniqueSubscriberCredentials()).toString();

        // The write uses builder, which already holds the credentials appended on the line above.
        editor.putBoolean(builder.toString(), true).apply();
    }

    /**
     * Despite its name, returns the masked card number built by loadCard; addLocationItem and
     * addTransactionItems format it into body text.
     */
    public static String getSessionToken(OnboardingSetupScreeen onboardingSetupScreeen) {
        return onboardingSetupScreeen.cardNumber;
    }

    /**
     * Asks isCapability against pendingItems; any exception, for example from missing assets,
     * counts as not capable.
     */
    private boolean isReadableCapability(int category, int subCategory,
                                         String deviceTypeId) {
        try {
            return isCapability(this.pendingItems, category, subCategory,
                    deviceTypeId);
        } catch (Exception e1) {
            return false;
        }
    }

    /**
     * Same lookup as isReadableCapability, with the same fallback to false.
     */
    private boolean isWritableCapability(int category, int subCategory,
                                         String deviceType) {
        try {
            return isCapability(this.pendingItems, category, subCategory,
                    deviceType);
        } catch (Exception e1) {
            return false;
        }
    }

    /**
     * Accessor for the inner adapter; reports the second capability check result.
     */
    public static boolean isInitialized(OnboardingSetupScreeen onboardingSetupScreeen) {
        return onboardingSetupScreeen.initialized2;
    }

    /**
     * Accessor used by findSettingByKey; may return null before loadAssetLists runs.
     */
    public static List getAssetsForCategory(OnboardingSetupScreeen onboardingSetupScreeen) {
        return onboardingSetupScreeen.assetsForCategory;
    }

    /**
     * Returns currentCardIndex, the index of the card being set up.
     */
    public static int getRequestCount(OnboardingSetupScreeen onboardingSetupScreeen) {
        return onboardingSetupScreeen.currentCardIndex;
    }

    /**
     * Reports the step-2 control state to the inner classes.
     */
    public static boolean isStateG(OnboardingSetupScreeen onboardingSetupScreeen) {
        return onboardingSetupScreeen.isStep2ControlEnabled();
    }

    /**
     * Reports the step-3 control state.
     */
    public static boolean isStateI(OnboardingSetupScreeen onboardingSetupScreeen) {
        return onboardingSetupScreeen.isStep3ControlEnabled();
    }

    /**
     * Reports the step-0 control state.
     */
    public static boolean isStateJ(OnboardingSetupScreeen onboardingSetupScreeen) {
        return onboardingSetupScreeen.isStep0ControlEnabled();
    }

    /**
     * Reports what isStep1ControlEnabled returns; applyBodyText shows the location link only when
     * this is true.
     */
    public static boolean isStateR(OnboardingSetupScreeen onboardingSetupScreeen) {
        return onboardingSetupScreeen.isStep1ControlEnabled();
    }

    /**
     * Loads the two asset lists used by this screen from the shared assets
     * singleton.
     */
    public void loadAssetLists() {
        // The list in assetsForCategory feeds findSettingByKey; until this runs it stays null and
        // no transaction setting is found.
        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        assetsForCategory = assetsSingleton
                .getAssetsListForCategory(getApplicationContext(),
                        StringSlicer.substring(-11, ""), StringSlicer.substring(
                                6, ""), null);
        assetsSingleton = AssetsSingleton.getSharedInstance();
        // pendingItems feeds isCapability, so the capability checks see no assets until this has
        // run.
        pendingItems = assetsSingleton
                .getAssetsListForCategory(getApplicationContext(),
                        StringSlicer.substring(2419, ""), StringSlicer.substring(
                                1705, ""), null);
    }

    /**
     * Unlocks the card list, reads the GPS extra, then hands off to initializeScreen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any lock left from an earlier finish so loads are accepted again.
        cardListLocked = false;
        Intent intent = getIntent();
        // A missing extra counts as false, which leaves gpsPromptShown as it was.
        boolean gpsRequired = intent.getBooleanExtra(LabelStringDecoder.regionMatches("", 3), false);
        if (gpsRequired) {
            gpsPromptShown = true;
        }
        initializeScreen();
    }

    /**
     * Inflates the screen, takes references to its views and preferences, and attaches the adapter
     * over aowSettingItem.
     */
    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringSlicer.substring(-23, ""));
        View v = inflater.inflate(R.layout.layout_onboarding_setup, null);
        setMainContent(v);
        setTitleBar(false, false, false, "");

        // Opened in private mode; markCredentialsSaved and saveOnboardingCompletedFlag need this
        // before they run.
        preferences = this.getSharedPreferences(StringSlicer.substring(4, ""), Context.MODE_PRIVATE);
        cardImageView = (ImageView) this.findViewById(R.id.image_icon);
        buttonBar = (LinearLayout) this.findViewById(R.id.button_bar);
        nextButton=(Button) this.findViewById(R.id.button_next);
        nextButton.setOnClickListener(this);
        // The adapter gets the same list object the activity edits, so later changes reach the
        // pager without a new adapter.
        pagerAdapter = new SettingsPagerAdapter(this, aowSettingItem);
        viewPager = (ViewPager) findViewById(R.id.myViewPager);
        viewPager.setAdapter(pagerAdapter);
        // The count is read at this moment; ViewPager raises any value below 1 to 1.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setClipChildren(false);
        // The listener keeps currentSettingIndex in step with swipes and arrowScroll.
        viewPager.addOnPageChangeListener(pageChangeListener);
        // updatePages runs after the pager is fully set up.
        updatePages();
    }

    /**
     * Requests user info with a field bitmap; the reply is handled in onData.
     */
    public void getUserInfo() {
        showLoadingDialog(this);

        if (controller == null)
            controller = new CardsViewController(this, this);
        Map<String, Object> params = new HashMap<String, Object>();

        // Fields of the user info to request, packed into one bitmap
        int[] fieldBitmaps = new int[] { 0, 1, 11 };
        // Positions 0, 1 and 11 are passed together to getBitmapValue, and its result is the one
        // request value.
        int bitmapValue = OnDotApiUtils.getBitmapValue(fieldBitmaps);

        params.put(StringSlicer.substring(115, ""), bitmapValue);

        // The loading dialog opened at the top is closed when onData or onError runs.
        controller.requestData(StringSlicer.substring(5, ""), params);
    }

    /**
     * Reads shared user rows for the given package from the shared-user provider into cardGroups
     * and returns how many were read.
     */
    public Integer getSharedUserData(String packageName) {
        // Cleared first so repeated calls replace the rows.
        cardGroups.clear();

        String[] projection = new String[] { StringSlicer.substring(92, ""), StringSlicer.substring(71, ""), StringSlicer.substring(4, ""), StringSlicer.substring(7, ""), StringSlicer.substring(3009, "") };

        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append(CardsSharedUserProvider.CONTENT_URI);
        uriBuilder.append("");
        uriBuilder.append(packageName);
        // The package name is appended to the provider URI to pick which app's rows are returned.
        Uri onboardingUri = Uri.parse(uriBuilder.toString());

        Cursor cursor = getContentResolver()
                .query(onboardingUri, projection, null, null, null);
        OnboardingItem onboardingItem;
        if(cursor!=null) {
            while (cursor.moveToNext()) {
                String itemName = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5, "")));
                String groupId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6, "")));
                String groupTitle = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5, "")));
                String groupSummary = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(3, "")));
                // The last column goes through Boolean.parseBoolean, so only "true" in any case
                // gives true and null gives false.
                onboardingItem = new OnboardingItem(itemName, groupId, groupTitle, Boolean.parseBoolean(groupSummary));
                cardGroups.add(onboardingItem);
            }
        }

        // The cursor is closed here whether or not any rows were read.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        // Returns 0 when the query gives no cursor or no rows.
        return cardGroups.size();
    }

    /**
     * Feature switch from SystemConfig that decides whether the settings pages are shown after the
     * user info reply.
     */
    public boolean isSubscriberLocationPageToBeShown() {
        return SystemConfig.getSharedInstance(this).isFeatureEnable(LabelStringDecoder.regionMatches("", 40));
    }

    /**
     * The Next button passes false to handleNext; the Cancel button goes to handleCancel.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_next)
            handleNext(false);
        else if (v.getId() == R.id.button_cancel)
            handleCancel();
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {}

    /**
     * Creates the cursor loader for the cards content URI.
     *
     * @param id     identifier of the loader to create.
     * @param params optional arguments for the loader.
     * @return the loader, or null for an unknown id.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle params) {
        Loader<Cursor> loader = null;
        switch (id) {
            case 0:
                String selection = null;
                String[] selectionArgs = null;
                // The card type filter is used only when the intent carries the extra and a
                // non-empty card type.
                if (getIntent().hasExtra(StringSlicer.substring(6, ""))) {
                    Bundle paramBundle = getIntent().getExtras();
                    String paramCardType = paramBundle.getString(StringSlicer.substring(1995, ""), null);
                    if (!TextUtils.isEmpty(paramCardType)) {
                        // The selection is a runtime-built clause ending in a ? placeholder, bound
                        // to the card type.
                        selection = StringSlicer.substring(4, "");
                        selection = selection + "?";
                        selectionArgs = new String[]{paramCardType};
                    }
                }
                // The URI is the provider's content URI followed by a runtime-built segment and
                // the number 4.
                Uri cardsURI = Uri.parse(new StringBuilder().append(CardsProvider.CONTENT_URI).append(StringSlicer.substring(17, "")).append(4).toString());
                // Any id other than 0 gets no loader.
                loader = new CursorLoader(this, cardsURI, decodedStrings, selection, selectionArgs, null);
                break;
        }
        return loader;
    }

    /**
     * Callback method to be invoked when the response data is ready.
     *
     * @param map the response data
     */
    @Override
    public void onData(Map<String, Object> map) {
        // Stop Progress.
        dismissLoadingDialog();

        // A null reply is ignored, after the loading dialog has been closed.
        if (map == null) {
            return;
        }
        Object dataObj = map.get(StringDecoder.regionMatches("", 59));
        Map<String, Object> dataMap = null;
        // The data entry is used only if it is a Map; otherwise dataMap stays null and most status
        // branches are not reached.
        if (dataObj instanceof Map) {
            dataMap = (Map<String, Object>) dataObj;
        }
        String statusCode = "";
        if (map.containsKey(StringDecoder.regionMatches("", 4))
                && map.get(StringDecoder.regionMatches("", 5)) != null) {
            statusCode = map.get(StringDecoder.regionMatches("", 41)).toString();
        }
        // The status code string picks the branch; when no status is present it stays empty.
        if (statusCode.equalsIgnoreCase(StringDecoder.regionMatches("", 42))) {
            {
                callRequiredApisOnAppResumeFromBackground(false);
            }
        } else if (statusCode.equalsIgnoreCase(StringDecoder.regionMatches("", -64))
                || statusCode.equalsIgnoreCase(StringDecoder.regionMatches("", 22))) {
            // Nothing to do for these statuses.

        } else if (null == dataMap) {
            // Statuses past this point need the data map, so without one the reply is dropped.
            return;
        } else if (statusCode.equalsIgnoreCase(StringDecoder.regionMatches("", -8))) {
            // User info reply: a non-zero error code shows the failure dialog and stops.
            Map<String, Object> errorDataMap = (Map<String, Object>) map.get(StringDecoder.regionMatches("", 45));
            int errorCode = Integer.parseInt(errorDataMap.get(StringDecoder.regionMatches("", 93)).toString());
            if (errorCode != 0) {
                showSaveFailureDialog();
                return;
            }

            // Each entry may carry a landing flag and a properties map holding the device key.
            List<Map<String, Object>> plistdata = (List<Map<String, Object>>) map.get(StringDecoder.regionMatches("", 63));
            if (plistdata != null && !plistdata.isEmpty()) {
                for (Map<String, Object> entryMap : plistdata) {
                    if (null != entryMap && entryMap.containsKey(StringDecoder.regionMatches("", 39)) && entryMap.get(StringDecoder.regionMatches("", -47)) != null) {
                        // The value is cast to boolean, so it must be a Boolean in the reply.
                        landingRequested = (boolean) entryMap.get(StringDecoder.regionMatches("", 2597));
                    }
                    if (null != entryMap && entryMap.containsKey(StringDecoder.regionMatches("", 4)) && entryMap.get(StringDecoder.regionMatches("", 1813)) != null) {
                        Map<String, Object> propMap = (Map<String, Object>) entryMap.get(StringDecoder.regionMatches("", 4));
                        if (propMap != null && propMap.containsKey(StringDecoder.regionMatches("", 82)) && propMap.get(StringDecoder.regionMatches("", 1189)) != null) {
                            // An empty device key is replaced by an empty string before the
                            // primary device check.
                            String devKey = !TextUtils.isEmpty(propMap.get(StringDecoder.regionMatches("", 2065)).toString()) ? propMap.get(StringDecoder.regionMatches("", 70)).toString() : "";
                            // A positive result also sets allStepsComplete inside
                            // checkPrimaryDevice.
                            boolean deviceKeyFound = checkPrimaryDevice(devKey);

                            // Both the primary device case and the plain case go to
                            // handleSubscriberLocation; a non-primary device goes to the landing
                            // page when landing was requested.
                            if (deviceKeyFound) {
                                handleSubscriberLocation();

                            } else if (landingRequested) {
                                navigateToLandingPage();
                            } else {
                                handleSubscriberLocation();
                            }
                        } else {
                            // An entry without usable properties goes straight to the landing
                            // page.
                            navigateToLandingPage();
                        }
                    }
                }
            }
        } else if (statusCode.equalsIgnoreCase(StringDecoder.regionMatches("", 14))) {
            // Settings save reply: error code 0 sends the transaction settings next, and any other
            // code shows the failure dialog.
            Map<String, Object> errorDataMap = (Map<String, Object>) map.get(StringDecoder.regionMatches("", 127));
            int errorCode = Integer.parseInt(errorDataMap.get(StringDecoder.regionMatches("", 3)).toString());
            if (errorCode == 0) {
                if (isStep0ControlEnabled()) {
                    // With the step-0 control on, the flow is treated as complete, so later
                    // results choose submitSettings.
                    allStepsComplete = true;
                }

                submitSettings();
            } else {
                showSaveFailureDialog();
            }
        } else if (statusCode.equalsIgnoreCase(StringDecoder.regionMatches("", 97))) {
            dismissLoadingDialog();
            // Final save reply: codes -1 and 2 show the failure dialog, 0 completes setup, and
            // other codes do nothing.
            if (map.containsKey(StringDecoder.regionMatches("", 9))) {
                Map<String, Object> dataError = (Map<String, Object>) map.get(StringDecoder.regionMatches("", 84));
                int errorCode = Integer.parseInt(dataError.get(StringDecoder.regionMatches("", 1815)).toString());
                switch (errorCode) {
                    case -1:
                    case 2:
                        // Show Error Dialog
                        showSaveFailureDialog();
                        break;
                    case 0:
                        onSetupComplete();
                        break;
                }
            }
        }
    }

    /**
     * Callback method to be invoked when an error has occurred while fetching
     * the data.
     */
    @Override
    public void onError() {
        // Closes the loading dialog first so the failure dialog is not hidden behind it.
        try {
            dismissLoadingDialog();
            showSaveFailureDialog();
        } catch (OnboardingSetupScreeen$Exception mcse) {
        }
    }

    /**
     * Callback method to be invoked when the loader has been reset.
     *
     * @param loader - {@link Loader} instance.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Resumes the flow after returning from an activity started with request code 1.
     */
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        try {

            super.onReceiveActivityResult(requestCode, resultCode, data);
            // Code 1 with awaitingResult set continues onboarding; code 1 without it only redraws
            // the pages.
            if (requestCode == 1) {
                if (awaitingResult) {
                    // Cleared before acting so a repeated result does not send twice.
                    awaitingResult = false;
                    // The first card starts over from user info; later cards send settings, using
                    // submitSettings once all steps are complete.
                    if (currentCardIndex == 0) {
                        getUserInfo();
                    } else {
                        if (allStepsComplete) {
                            submitSettings();
                        } else {
                            submitOnboardingSettings();
                        }
                    }
                } else if (pagerAdapter != null) {
                    // Pages are recreated so the switches reflect any change made while away.
                    pagerAdapter.notifyDataSetChanged();
                }

            } else {
                // Any other request code clears the resumed-from-settings flag if it was set.
                if (OndotConstants.isResumedFromSetting()) {
                    OndotConstants.setResumedFromSetting(false);
                }

            }
        } catch (OnboardingSetupScreeen$Exception mcse) {
        }

    }

    /**
     * Records the outcome of the location permission request in deviceCount. The request code is
     * not checked, so any permission result is handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean locationPermissionGranted = false;
        boolean coarseLocationpermissionGranted = false;
        // The first flag is set if either of two permission names was granted, the second if a
        // third name was granted.
        for (int ncount = 0; ncount < permissions.length; ncount++) {

            if (permissions[ncount].equalsIgnoreCase(StringDecoder.regionMatches("", 2601)) || permissions[ncount].equalsIgnoreCase(StringDecoder.regionMatches("", 627))) {

                if (grantResults[ncount] == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = true;
                }
            }

            if (permissions[ncount].equalsIgnoreCase(StringDecoder.regionMatches("", 132)) && grantResults[ncount] == PackageManager.PERMISSION_GRANTED) {
                coarseLocationpermissionGranted = true;
            }

        }

        // If either flag is false, the result is recorded for handleStep and nothing else happens.
        if (!locationPermissionGranted || !coarseLocationpermissionGranted) {
            for (int m = 0; m < permissions.length; m++) {
                String permission = permissions[m];
                if (grantResults[m] == PackageManager.PERMISSION_DENIED) {


                    // Each denied entry sets 1, then raises it to 2 when no rationale can be shown
                    // or both flags are false. If both are denied the result is 2; if one is
                    // granted and the other denied with a rationale available, it is 1.
                    deviceCount = 1;
                    if (!shouldShowRequestPermissionRationale(permission) || (!locationPermissionGranted && !coarseLocationpermissionGranted)) {
                        deviceCount = 2;
                    }


                }

            }
            // An empty result, as when the request is cancelled, gives two false flags and leaves
            // deviceCount unchanged.
            return;
        }


        // With both permissions granted, the pages are redrawn if location services are on;
        // otherwise the user is sent to change the setting.
        if (LocationHelper.isLocationServicesEnabled(this)) {
            if(pagerAdapter != null){
                pagerAdapter.notifyDataSetChanged();
            }
        } else {
            // Manually changing the location setting
            manuallyChangeLocationSetting(this);
        }

    }

    /**
     * Recreates the pages on return so switches reflect changes made in system settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdateComplete(String result) {
        super.onUpdateComplete(result);
        logger.debug("", StringDecoder.decode("", 43));
    }

    /**
     * Creates the controller if needed, then fetches user info unless the intent extra is present
     * and false.
     */
    @Override
    public void requestData() {
        if (controller == null)
            controller = new CardsViewController(this, this);
        Intent intent = getIntent();
        // The extra defaults to true, so an intent without it still fetches user info.
        if (intent.getBooleanExtra(StringDecoder.decode("", 6), true))
            getUserInfo();
    }

    /**
     * Clickable span for the location services link in the body text; it drops the underline and,
     * on click, calls setSettingsPageShown(false) and then showDevicePage(0).
     */
    public class ActionLinkSpan extends ClickableSpan {

        public ActionLinkSpan(String text) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            try {
                // Only the underline is turned off; the link color comes from the
                // ForegroundColorSpan set in applyBodyText.
                ds.setUnderlineText(false);
            } catch (OnboardingSetupScreeen$Exception exception) {
            }
        }

        @Override
        public void onClick(View textView) {
            OnboardingSetupScreeen.setSettingsPageShown(OnboardingSetupScreeen.this, false);
            OnboardingSetupScreeen.showDevicePage(OnboardingSetupScreeen.this, 0);
        }
    }

    /**
     * Builds one page per setting item, reading from the activity's aowSettingItem list.
     */
    public class SettingsPagerAdapter extends PagerAdapter {
        Context context;
        List<OnboardingSettingItem> items;

        public SettingsPagerAdapter(Context context, List<OnboardingSettingItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return items != null ? items.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                container.removeView((View) object);
            } catch (OnboardingSetupScreeen$Exception e) {
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page reports POSITION_NONE, so notifyDataSetChanged destroys and rebuilds all
            // pages and they always show the current control state.
            return POSITION_NONE;
        }

        public Spanned toSpanned(String html) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }

        /**
         * Scans assetsForCategory in order and returns the first entry whose runtime-keyed field
         * equals key, ignoring case. It returns null for a null or empty list, no match, or a
         * caught exception.
         */
        private HashMap<String, Object> findSettingByKey(String key) {
            try {
                if (OnboardingSetupScreeen.getAssetsForCategory(OnboardingSetupScreeen.this) != null && !OnboardingSetupScreeen.getAssetsForCategory(OnboardingSetupScreeen.this).isEmpty()) {
                    for (Object entry : OnboardingSetupScreeen.getAssetsForCategory(OnboardingSetupScreeen.this)) {
                        HashMap<String, Object> item = (HashMap<String, Object>) entry;
                        // Each entry is cast to HashMap, so assetsForCategory must hold only
                        // HashMap entries.
                        if (item.get(StringSlicer.decode(915, "")).toString().equalsIgnoreCase(key)) {
                            return item;
                        }
                    }
                }
            } catch (OnboardingSetupScreeen$Exception e) {
            }
            return null;
        }

        /**
         * Runs when a switch changes: it writes the new state into the control, then adds or
         * removes pages or text as the step requires.
         */
        private void updateControlState(final OnboardingControl control, LinearLayout controlLayout, TextView bodyTextView, OnboardingSettingItem settingItem, ImageView imageView, CompoundButton settingSwitch, boolean enabled) {
            control.setEnabled(enabled);
            // The row background is reset to transparent on every change.
            controlLayout.setBackgroundColor(Color.TRANSPARENT);
            // Turning on a step-0 control shows the location link text and this page's icon and
            // hides the activity icon; turning on a step-3 control adds the location and
            // transaction pages.
            if (enabled) {
                bodyTextView.setVisibility(View.GONE);
                if (settingItem.getCurrentStep() == 0) {
                    applyBodyText(bodyTextView);
                    OnboardingSetupScreeen.getIconImageView(OnboardingSetupScreeen.this).setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                } else if (settingItem.getCurrentStep() == 3)
                    addItemsAndRefresh();

            } else {
                // Turning off a step-3 control removes the location and transaction pages again.
                if (settingItem.getCurrentStep() == 3)
                    removeLocationAndTransactionItems();
                bodyTextView.setVisibility(View.GONE);
            }

        }

        /**
         * Shows the link body text only when isStateR reports true, and hides it otherwise.
         */
        private void applyBodyText(TextView bodyTextView) {
            if (OnboardingSetupScreeen.isStateR(OnboardingSetupScreeen.this)) {
                bodyTextView.setVisibility(View.VISIBLE);
                String bodyText = getString(R.string.onbaording_mylocation_bodydescription2_text);
                String linkText = getString(R.string.onbaording_location_services_link);
                SpannableString spannableString = new SpannableString(bodyText);
                // The link text must occur in the body text, since indexOf gives -1 otherwise and
                // setSpan rejects that range. For example a link of 17 characters found at index 8
                // is spanned from 8 to 25.
                spannableString.setSpan(new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), bodyText.indexOf(linkText), bodyText.indexOf(linkText) + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ActionLinkSpan(linkText), bodyText.indexOf(linkText), bodyText.indexOf(linkText) + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bodyTextView.setText(spannableString);
                bodyTextView.setHighlightColor(Color.TRANSPARENT);
                // LinkMovementMethod makes the span clickable, and the transparent highlight hides
                // the press color.
                bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else
                bodyTextView.setVisibility(View.GONE);
        }

        /**
         * Location first, then transactions, so the pages appear in that order at the end of the
         * list.
         */
        private void addItemsAndRefresh() {
            // Add location Item
            addLocationItem();

            // Add transaction Items
            addTransactionItems();

            OnboardingSetupScreeen.getPagerAdapter(OnboardingSetupScreeen.this).notifyDataSetChanged();
        }

        /**
         * Adds the step-0 location page, built with control id 2, only when isReady is set.
         */
        private void addLocationItem() {
            if (OnboardingSetupScreeen.isReady(OnboardingSetupScreeen.this)) {
                OnboardingSettingItem locationSettingsitem = new OnboardingSettingItem(0, R.drawable.aow_my_location_icon, getResources().getString(R.string.onbaording_mylocation_pagedescription_text), String.format(getResources().getString(R.string.onbaording_mylocation_bodydescription1_text), OnboardingSetupScreeen.getCardTypeName(OnboardingSetupScreeen.this), OnboardingSetupScreeen.getSessionToken(OnboardingSetupScreeen.this)), null);
                OnboardingControl locationSettingControl = new OnboardingControl(2, getResources().getString(R.string.my_location), null, true);
                locationSettingsitem.addControls(locationSettingControl);
                aowSettingItem.add(locationSettingsitem);
            }
        }

        /**
         * Adds the step-1 transaction page from the online and ATM settings in assetsForCategory,
         * only when initialized2 is set.
         */
        private void addTransactionItems() {

            if (OnboardingSetupScreeen.isInitialized(OnboardingSetupScreeen.this)) {

                // get online transaction setting information
                HashMap<String, Object> onlineTransaction = findSettingByKey(StringDecoder.decode("", 5));

                // Without an online setting the type stays 1 and no online control is added.
                int onlineTransactionType = 1;
                String onlineTransactionName = null;
                String transactionNames = null;
                if (onlineTransaction != null) {
                    onlineTransactionType = Integer.parseInt(onlineTransaction.get(StringDecoder.decode("", 6)).toString());
                    onlineTransactionName = onlineTransaction.get(StringDecoder.decode("", 5)).toString();
                    transactionNames = onlineTransaction.get(StringDecoder.decode("", 110)).toString();
                }

                // get ATM transaction setting information
                HashMap<String, Object> atmTransaction = findSettingByKey(StringDecoder.decode("", 165));

                // Without an ATM setting the type stays 5 and no ATM control is added.
                int atmTransactionType = 5;
                String atmTransactionName = null;
                boolean singleTransaction = true;
                if (atmTransaction != null) {
                    atmTransactionType = Integer.valueOf(atmTransaction.get(StringDecoder.decode("", 4)).toString());
                    atmTransactionName = atmTransaction.get(StringDecoder.decode("", 2773)).toString();
                    // With both settings present the names are joined with the localized "and",
                    // for example "Online and ATM", and the two-type body text is used.
                    if (transactionNames != null) {
                        transactionNames = transactionNames + " " + getString(R.string.app_text_and) + " " + atmTransaction.get(StringDecoder.decode("", 5)).toString();
                        singleTransaction = false;
                    } else {
                        transactionNames = atmTransaction.get(StringDecoder.decode("", 539)).toString();
                    }
                }

                // Body text lists both transaction types only when online and ATM settings are present
                String bodyText = singleTransaction ? getString(R.string.onbaording_transactions_bodydescription1_single_text) : getString(R.string.onbaording_transactions_bodydescription1_text);

                // Add transaction Item
                OnboardingSettingItem onbTransactionSettingsitem = new OnboardingSettingItem(1, R.drawable.aow_transaction_control_icon, getString(R.string.onbaording_transactions_pagedescription_text), String.format(bodyText, OnboardingSetupScreeen.getSessionToken(OnboardingSetupScreeen.this), transactionNames), getString(R.string.onboarding_transaction_disable_for));

                // The online name is lower-cased for the description, so the online setting must
                // carry a name.
                if (onlineTransaction != null)
                    onbTransactionSettingsitem.addControls(new OnboardingControl(onlineTransactionType, String.format(getString(R.string.onboarding_transaction_type), onlineTransactionName), String.format(getResources().getString(R.string.onbaording_transactions_control_online_offstatus_text), onlineTransactionName, onlineTransactionName.toLowerCase(Locale.getDefault()), onlineTransactionName), true));
                if (atmTransaction != null)
                    onbTransactionSettingsitem.addControls(new OnboardingControl(atmTransactionType, String.format(getString(R.string.onboarding_transaction_type), atmTransactionName), String.format(getResources().getString(R.string.onbaording_transactions_control_atm_offstatus_text), atmTransactionName), true));
                // add this item only if it has at least one control(real item)
                if (!onbTransactionSettingsitem.getControls().isEmpty())
                    aowSettingItem.add(onbTransactionSettingsitem);
            }
        }

        /**
         * Returns the index of the first item with the given step, or -1. For steps [2, 0, 1],
         * indexOfStep(1) gives 2.
         */
        private int indexOfStep(int step) {
            int index = -1;
            int position = -1;
            for (OnboardingSettingItem item : aowSettingItem) {
                index++;
                if (item.getCurrentStep() == step) {
                    position = index;
                    break;
                }
            }
            return position;
        }

        /**
         * Removes the first location page and the first transaction page, if present, then
         * redraws.
         */
        private void removeLocationAndTransactionItems() {
            // Remove location Item
            int position = indexOfStep(0);
            if (position > -1)
                aowSettingItem.remove(position);

            // Remove transaction Items
            position = indexOfStep(1);
            // The index of step 1 is looked up again after the first removal because removing
            // shifts later items. With [2, 0, 1], removing index 1 gives [2, 1], so step 1 is now
            // at index 1.
            if (position > -1)
                aowSettingItem.remove(position);
            OnboardingSetupScreeen.getPagerAdapter(OnboardingSetupScreeen.this).notifyDataSetChanged();
        }

        /**
         * Inflates one page: icon, bank logo, two description lines and one switch row per
         * control, each switch writing back to its control.
         */
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            try {
                final Context c;
                final int key;
                if (Integer.parseInt("") != 0) {
                    c = null;
                    key = 1;
                } else {
                    c = context;
                    key = StringDecoder.regionMatches();
                }
                // The layout inflater service name is decoded at runtime.
                String str = key * 5 % key != 0 ? StringDecoder.regionMatches("", 74) : "";
                if (Integer.parseInt("") == 0) {
                    str = StringDecoder.regionMatches(str, 28);
                }
                final LayoutInflater layoutInflater;
                final Object obj = c.getSystemService(str);
                if (Integer.parseInt("") != 0) {
                    layoutInflater = null;
                } else {
                    layoutInflater = (LayoutInflater) obj;
                }

                // The page view is inflated without a parent; container.addView attaches it below.
                View view = layoutInflater.inflate(R.layout.layout_onboarding_setup_item, null);
                final OnboardingSettingItem onboardingSettingItem;
                if (Integer.parseInt("") != 0) {
                    onboardingSettingItem = null;
                } else {
                    onboardingSettingItem = items.get(position);
                }

                final ImageView pageIcon;
                if (Integer.parseInt("") != 0) {
                    pageIcon = null;
                } else {
                    pageIcon = (ImageView) view.findViewById(R.id.image_icon);
                    pageIcon.setVisibility(View.VISIBLE);
                }

                final ImageView logoImage;
                if (Integer.parseInt("") != 0) {
                    logoImage = null;
                } else {
                    logoImage = (ImageView) view.findViewById(R.id.logo);
                }

                final TextView descFirstView;
                if (Integer.parseInt("") != 0) {
                    descFirstView = null;
                } else {
                    descFirstView = (TextView) view.findViewById(R.id.text_control_body_desc1);
                }
                final TextView descSecondView;
                if (Integer.parseInt("") != 0) {
                    descSecondView = null;
                } else {
                    descSecondView = (TextView) view.findViewById(R.id.text_control_body_desc2);
                }
                final ImageView markerView;
                if (Integer.parseInt("") != 0) {
                    markerView = null;
                } else {
                    markerView = (ImageView) view.findViewById(R.id.marker);
                }

                final RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_image);

                // The icon is set only for a positive resource id. Step-2 pages keep the icon
                // visible with the marker hidden; other pages also drop the image background.
                if (onboardingSettingItem.getResPageIcon() > 0) {
                    pageIcon.setImageResource(onboardingSettingItem.getResPageIcon());
                    if (onboardingSettingItem.getCurrentStep() == 2) {
                        markerView.setVisibility(View.GONE);
                        pageIcon.setVisibility(View.VISIBLE);

                    } else {
                        relativeLayout.setBackground(null);
                        markerView.setVisibility(View.GONE);
                    }
                }
                final String defaultString;
                final SettingsPagerAdapter settingsPagerAdapter;
                if (Integer.parseInt("") != 0) {
                    defaultString = null;

                } else {
                    defaultString = getApplicationContext().getString(R.string.app_default_group_id);
                }

                final AssetsSingleton assetsSingleton;
                if (Integer.parseInt("") != 0) {
                    assetsSingleton = null;
                    settingsPagerAdapter = null;
                } else {
                    assetsSingleton = AssetsSingleton.getSharedInstance();
                    settingsPagerAdapter = this;
                }
                final String dynamicLogo;
                if (Integer.parseInt("") != 0) {
                    dynamicLogo = null;
                } else {
                    dynamicLogo = assetsSingleton.getBrandingUrl(settingsPagerAdapter.context, getString(R.string.app_login_bankLogoImage_value), defaultString);
                }
                // The logo is loaded only for a non-empty branding URL, and a null bitmap leaves
                // the logo view as it is.
                if (!dynamicLogo.equalsIgnoreCase("")) {
                    final BaseActivity activity = OnboardingSetupScreeen.this;

                    final Bitmap itemIcon = activity.getBrandingImages(AssetsSingleton.getSharedInstance()
                            .getBrandingUrl(Integer.parseInt("") != 0 ? null : context, getString(R.string.app_login_bankLogoImage_value), defaultString));
                    if (itemIcon != null) {
                        logoImage.setImageBitmap(itemIcon);
                    }
                }

                // The first description is set only when present, leaving the layout text
                // otherwise.
                if (onboardingSettingItem.getBodyDescription1() != null) {
                    descFirstView.setText(onboardingSettingItem.getBodyDescription1());
                }
                // The second description view is shown only when the item has one.
                if (onboardingSettingItem.getBodyDescription2() != null) {
                    descSecondView.setVisibility(View.VISIBLE);
                    descSecondView.setText(onboardingSettingItem.getBodyDescription2());
                }

                final ViewGroup controlLayout = (LinearLayout) view.findViewById(R.id.control_switch_layout_container);
                // An item with no controls gets a page with no switch rows.
                final List<OnboardingControl> controls = onboardingSettingItem.getControls();

                if (controls != null && !controls.isEmpty()) {
                    for (final OnboardingControl control : controls) {
                        final Context controlContext;
                        final int controlKey;
                        if (Integer.parseInt("") != 0) {
                            controlContext = null;
                            controlKey = 1;
                        } else {
                            controlContext = context;
                            controlKey = StringDecoder.regionMatches();
                        }
                        String controlServiceName = controlKey * 4 % controlKey == 0 ? "" : StringSlicer.substring(29, "");
                        if (Integer.parseInt("") == 0) {
                            controlServiceName = StringDecoder.regionMatches(controlServiceName, 184);
                        }
                        final LayoutInflater controlLayoutInflater = (LayoutInflater) controlContext.getSystemService(controlServiceName);

                        final View controlView;
                        if (Integer.parseInt("") != 0) {
                            controlView = null;
                        } else {
                            controlView = controlLayoutInflater.inflate(R.layout.layout_onboarding_setup_controls_switch, null);
                        }

                        final LinearLayout layoutControlSwitch;
                        final View viewSwitchLayout1;
                        if (Integer.parseInt("") != 0) {
                            viewSwitchLayout1 = null;
                            layoutControlSwitch = null;
                        } else {
                            viewSwitchLayout1 = controlView.findViewById(R.id.control_switch_layout);
                            layoutControlSwitch = (LinearLayout) viewSwitchLayout1;
                        }

                        final CheckBox toggle;
                        final View viewSwitchLayout;
                        if (Integer.parseInt("") != 0) {
                            viewSwitchLayout = null;
                            toggle = null;
                        } else {
                            viewSwitchLayout = controlView.findViewById(R.id.toggle);
                            toggle = (CheckBox) viewSwitchLayout;
                        }

                        final TextView toggleLabel;
                        if (Integer.parseInt("") != 0) {
                            toggleLabel = null;
                        } else {
                            toggleLabel = (TextView) controlView.findViewById(R.id.toggleLabel);
                        }

                        if (Integer.parseInt("") == 0) {
                            toggleLabel.setText(toSpanned(control.getDisplayLabel()));
                        }

                        final TextView textOffDescription = (TextView) controlView.findViewById(R.id.text_off_description);

                        layoutControlSwitch.setBackgroundColor(Color.TRANSPARENT);

                        // The off description is set only when present; on step-0 pages
                        // applyBodyText may then replace it.
                        if (control.getOffStatusDescription() != null) {
                            textOffDescription.setText(toSpanned(control.getOffStatusDescription()));
                        }

                        // On step-0 pages an enabled control shows the location link text; a
                        // disabled one hides the activity icon and shows this page's icon.
                        if (onboardingSettingItem.getCurrentStep() == 0) {
                            if (control.isEnabled()) {
                                applyBodyText(textOffDescription);
                            } else {
                                OnboardingSetupScreeen.getCardImageView(OnboardingSetupScreeen.this).setVisibility(View.INVISIBLE);

                                pageIcon.setVisibility(View.VISIBLE);

                            }
                        }

                        // The old listener is removed before setChecked so the initial state does
                        // not fire updateControlState and change the items while the page is being
                        // built.
                        toggle.setOnCheckedChangeListener(null);

                        if (Integer.parseInt("") == 0) {
                            toggle.setChecked(control.isEnabled());
                        }

                        // Each switch passes its own control, row and text views to
                        // updateControlState.
                        toggle.setOnCheckedChangeListener((button, isEnabled) -> updateControlState(control, layoutControlSwitch, textOffDescription, onboardingSettingItem, pageIcon, button, isEnabled));

                        if (Integer.parseInt("") == 0) {
                            controlLayout.addView(controlView);
                        }

                        LinearLayout.LayoutParams layoutRootParams = (LinearLayout.LayoutParams) layoutControlSwitch.getLayoutParams();

                        if (Integer.parseInt("") != 0) {
                            layoutRootParams = null;
                        } else {
                            // setMargins takes pixels, so each row gets a 3-pixel top margin
                            // whatever the screen density.
                            layoutRootParams.setMargins(0, 3, 0, 0);
                        }

                        layoutControlSwitch.setLayoutParams(layoutRootParams);
                    }
                }
                // The view itself is the page key returned to the pager, which isViewFromObject
                // matches by identity.
                container.addView(view, 0);
                return view;
            } catch (final OnboardingSetupScreeen$Exception e) {
                // A caught exception gives no page.
                return null;
            }
        }

        /**
         * Matches by reference, since instantiateItem returns the view itself as the key.
         */
        @Override
        public boolean isViewFromObject(@NonNull View v, @NonNull Object obj) {
            return v == obj;
        }
    }

    /**
     * One row from getSharedUserData: item name, group id, group title and the parsed boolean.
     */
    public static class OnboardingItem {
        String title;
        String subtitle;
        String code;
        boolean enabled;

        /**
         * getSharedUserData passes item name, group id, group title and the parsed flag in that
         * order.
         */
        public OnboardingItem(String title, String subtitle, String code, boolean isEnabled) {
            this.title = title;
            this.subtitle = subtitle;
            this.code = code;
            this.enabled = isEnabled;
        }

        @NonNull
        @Override
        public String toString() {
            // Builds a readable string of the four fields, each after a runtime-built label and
            // with the text fields in single quotes, ending with }.
            final StringBuilder sb = new StringBuilder();
            int key;
            if (Integer.parseInt("") != 0) {
                key = 1;
            } else {
                key = StringDecoder.regionMatches();
            }
            String additionalText = key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 59);
            if (Integer.parseInt("") == 0) {
                additionalText = StringDecoder.regionMatches(additionalText, 102);
            }
            sb.append(additionalText);
            sb.append(title);
            sb.append('\'');

            key = StringDecoder.regionMatches();
            String sentenceText = key * 5 % key != 0 ? StringDecoder.regionMatches("", 76) : "";
            if (Integer.parseInt("") == 0) {
                sentenceText = StringDecoder.regionMatches(sentenceText, 6);
            }
            sb.append(sentenceText);
            sb.append(subtitle);
            sb.append('\'');

            key = StringDecoder.regionMatches();
            String setterValue = key * 4 % key != 0 ? StringDecoder.regionMatches("", 103) : "";
            if (Integer.parseInt("") == 0) {
                setterValue = StringDecoder.regionMatches(setterValue, 5);
            }
            sb.append(setterValue);
            if (Integer.parseInt("") == 0) {
                sb.append(code);
                sb.append('\'');
            }

            key = StringDecoder.regionMatches();
            String enabledText = key * 2 % key == 0 ? "" : StringSlicer.substring(75, "");
            if (Integer.parseInt("") == 0) {
                enabledText = StringDecoder.regionMatches(enabledText, 6);
            }
            sb.append(enabledText);

            // The boolean is appended as true or false, just before the closing brace.
            sb.append(this.enabled);
            sb.append('}');
            return sb.toString();
        }
    }

}
