/*
 * Shows the screen for a user whose cards are all hidden or who has no cards to manage.
 * buildUserInterface inflates the layout and binds the views, then picks a cards-hidden or a
 * no-cards state from CardDataHelper's count; SystemConfig feature flags decide whether the
 * add-card tile and the show/hide menu appear. A refresh click and handleAddCardFlowCompletion
 * send requests through the inherited controller. onData reacts to two operation ids: after the
 * first it chains a card-list fetch, and for the list response it moves to the landing page once a
 * card entry matches. A local broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, closes the screen when navigation settles on any other page.
 */
package com.beltera.mcs.views.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.AccountManagement;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomMenuItemView;

import java.util.List;
import java.util.Map;

/**
 * Relies on members inherited from BaseActivity (controller, mIconRight, the loading-dialog
 * helpers and the response accessors), so every method here runs inside that base lifecycle.
 */
public class UnmanagedCardsInfoActivity extends BaseActivity {

    /**
     * Shown only in the no-cards state; showCards and showNoCards keep exactly one of this and
     * hiddenImageLayout visible.
     */
    private RelativeLayout crossLayout;
    private ConstraintLayout hiddenImageLayout;
    private TextView manageStatusText;
    private RelativeLayout addCardLayout;
    private TextView controlInfoText;
    private CustomMenuItemView showHideMenu;
    /**
     * Kept in a field so onDestroy can unregister the same instance; it stays null if building it
     * throws the caught type.
     */
    private BroadcastReceiver navigationReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before the controller exists, so a navigation broadcast
        // arriving early can still finish the screen.
        super.onCreate(savedInstanceState);
        // Finish this screen once navigation moves on to another page
        registerNavigationReceiver();

        // The controller is created only when the base class has not already set it;
        // requestCardData repeats this check so a later request never runs with a null controller.
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    public void buildUserInterface() {
        int inflaterKey = StringDecoder.regionMatches();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches(
                inflaterKey * 4 % inflaterKey != 0 ? StringDecoder.regionMatches("", 123) : "", 147));
        // Inflating with a null parent means the root view's layout params are not resolved
        // against a parent here; setMainContent then places the view in the base screen.
        View mainView = inflater.inflate(R.layout.layout_no_preloading, null);
        setMainContent(mainView);
        // Must run before setupAddCardButton, showCards, showNoCards and adjustFoldableLayout,
        // because they all dereference the fields it assigns.
        bindViews();
        setTitleBar(true, true, true, getString(R.string.unmanaged_title));

        setupAddCardButton();

        // For example, a count of 2 shows the hidden-cards image with the all-cards-hidden text,
        // while a count of 0 shows the cross layout with the no-card text and hides the menu.
        if (CardDataHelper.getCardsCount(this) > 0) {
            showCards();
        } else {
            showNoCards();
        }

        setupRefreshClick();
        // Runs after setupAddCardButton, so on a foldable device the add-card tile is resized even
        // when it has been set to GONE.
        adjustFoldableLayout();
    }

    private void bindViews() {
        hiddenImageLayout = findViewById(R.id.cards_hidden_image_layout);
        crossLayout = findViewById(R.id.cards_cross_layout);
        manageStatusText = findViewById(R.id.textViewCardManageStatus);
        addCardLayout = findViewById(R.id.layoutAddCard);
        controlInfoText = findViewById(R.id.txt_card_control_info);

        String controlText = getString(R.string.txt_card_control);
        // The control text is a format string whose placeholder receives the app name.
        controlInfoText.setText(String.format(controlText, getString(R.string.app_appName_value)));

        showHideMenu = findViewById(R.id.menuShowHideCards);
        showHideMenu.setOnClickListener(this::onManageAccountClick);
    }

    private void setupAddCardButton() {
        // When the feature is off, both the tile and its info text are hidden and no click
        // listener is attached, so the add-card flow cannot be started from this screen.
        if (!isCardsFeatureEnabled()) {
            addCardLayout.setVisibility(View.GONE);
            controlInfoText.setVisibility(View.GONE);
            return;
        }
        addCardLayout.setVisibility(View.VISIBLE);
        controlInfoText.setVisibility(View.VISIBLE);
        ImageView btnAddCard = findViewById(R.id.btn_add_card);
        // The tile's icon is filled by CardImageUtils with a card-front image.
        CardImageUtils.setCardFrontImage(this, btnAddCard);
        addCardLayout.setOnClickListener(this::onAddCardClick);
    }

    private void setupRefreshClick() {
        int refreshKey = StringDecoder.regionMatches();
        setProgressBarVisibility(0, 4, R.drawable.refresh_icon, StringDecoder.regionMatches(
                refreshKey * 4 % refreshKey != 0 ? StringSlicer.substring(110, "") : "", 111));
        // mIconRight is the inherited title-bar icon that setProgressBarVisibility has just
        // configured with the refresh drawable.
        mIconRight.setOnClickListener(v -> onRefreshClick(v));
    }

    /**
     * Returns true only when both checks pass: the first flag must be available and then the
     * second flag enabled; a failed availability check returns false without reading the second
     * flag.
     */
    private boolean isCardsFeatureEnabled() {
        SystemConfig systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        int availableKey = StringSlicer.substring();
        if (!systemConfig.isFeatureAvailable(StringSlicer.substring(57,
                availableKey * 3 % availableKey == 0 ? "" : StringDecoder.regionMatches("", 57)))) {
            return false;
        }
        SystemConfig enableConfig = SystemConfig.getSharedInstance(getApplicationContext());
        int enableKey = StringSlicer.substring();
        return enableConfig.isFeatureEnable(StringSlicer.substring(429,
                enableKey * 5 % enableKey != 0 ? StringDecoder.regionMatches("", 57) : ""));
    }

    /**
     * The show/hide menu appears only while cards exist and its separate flag is enabled.
     */
    private void showCards() {
        crossLayout.setVisibility(View.GONE);
        hiddenImageLayout.setVisibility(View.VISIBLE);
        manageStatusText.setText(getString(R.string.unmanaged_all_cards_hidden));

        SystemConfig systemConfig = SystemConfig.getSharedInstance(getApplicationContext());

        int menuKey = StringSlicer.substring();
        if (systemConfig.isFeatureEnable(StringSlicer.substring(6,
                menuKey * 5 % menuKey != 0 ? StringDecoder.regionMatches("", 40) : ""))) {
            showHideMenu.setVisibility(View.VISIBLE);
        } else {
            showHideMenu.setVisibility(View.GONE);
        }
    }

    private void showNoCards() {
        hiddenImageLayout.setVisibility(View.GONE);
        crossLayout.setVisibility(View.VISIBLE);
        manageStatusText.setText(getString(R.string.txt_no_card_to_manage));

        // With no cards there is nothing to show or hide, so the menu is hidden without consulting
        // any flag.
        showHideMenu.setVisibility(View.GONE);
    }

    @Override
    public void onData(Map<String, Object> response) {
        if (response == null) {
            dismissLoadingDialog();
            return;
        }

        Map<String, Object> disPayReq = getResponseData(response);
        if (disPayReq == null) {
            dismissLoadingDialog();
            return;
        }

        String opIdLocal = getOpId(response);

        int lookupKey = StringDecoder.regionMatches();
        // On a status of 0 for the first operation the card list is fetched and the loading dialog
        // is kept open, so it closes only when the list response arrives; any other status falls
        // through to the second comparison.
        if (StringDecoder.regionMatches(lookupKey * 2 % lookupKey != 0 ? StringSlicer.substring(46, "") : "", 6)
                .equalsIgnoreCase(opIdLocal) && getStatusCode(disPayReq) == 0) {
            fetchCardList();
            return;
        }

        int listOpKey = StringDecoder.regionMatches();
        if (StringDecoder.regionMatches(listOpKey * 3 % listOpKey == 0 ? "" : StringDecoder.regionMatches("", 82), -67)
                .equalsIgnoreCase(opIdLocal)) {
            // The dialog is dismissed for the list response whatever its status, but cards are
            // examined only when the status is 0.
            dismissLoadingDialog();
            if (getStatusCode(disPayReq) == 0) {
                boolean allCardHidden = false;
                int listKey = StringDecoder.regionMatches();
                List cardList = (List) disPayReq.get(StringDecoder.regionMatches(
                        listKey * 2 % listKey != 0 ? StringDecoder.regionMatches("", 89) : "", 100));
                // Navigate away as soon as one card entry matches
                if (!cardList.isEmpty()) {
                    // Null entries are skipped, and each remaining entry is read as a map of
                    // string keys.
                    for (Object objCard : cardList) {
                        if (objCard != null) {
                            Map<String, Object> cardData = (Map<String, Object>) objCard;
                            int entryKey = StringDecoder.regionMatches();
                            if (cardData.get(StringDecoder.regionMatches(
                                    entryKey * 5 % entryKey == 0 ? "" : StringDecoder.regionMatches("", 121), 13)) != null) {
                                int statusKey = StringDecoder.regionMatches();
                                Map<String, Object> cardStatus = (Map<String, Object>) cardData.get(StringDecoder.regionMatches(
                                        statusKey * 4 % statusKey != 0 ? StringDecoder.regionMatches("", 89) : "", 3));
                                // An entry without a nested status map is skipped, so later
                                // entries are still examined.
                                if (cardStatus == null) {
                                    continue;
                                }
                                int containsKey = StringDecoder.regionMatches();
                                if (cardStatus.containsKey(StringDecoder.regionMatches(
                                        containsKey * 3 % containsKey != 0 ? StringSlicer.substring(118, "") : "", 289))) {
                                    int valueKey = StringDecoder.regionMatches();
                                    if (cardStatus.get(StringDecoder.regionMatches(
                                            valueKey * 3 % valueKey != 0 ? StringDecoder.regionMatches("", 30) : "", 2145)) != null) {
                                        int expectedKey = StringDecoder.regionMatches();
                                        String expected = StringDecoder.regionMatches(
                                                expectedKey * 4 % expectedKey == 0 ? "" : StringSlicer.substring(6, ""), 5);
                                        int fieldKey = StringDecoder.regionMatches();
                                        // equalsIgnoreCase returns false for a null argument, so
                                        // an entry lacking this field never matches. With three
                                        // entries where only the second passes every check, the
                                        // loop stops after the second and navigation runs once.
                                        if (expected.equalsIgnoreCase((String) cardData.get(StringDecoder.regionMatches(
                                                fieldKey * 2 % fieldKey != 0 ? StringDecoder.regionMatches("", 83) : "", 6)))) {
                                            allCardHidden = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // When no entry matches, the screen stays open with the loading dialog already
                // dismissed.
                if (allCardHidden) {
                    navigateToLandingPage();
                }
            }
        }
    }

    private void registerNavigationReceiver() {
        try {
            navigationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int extraKey = StringDecoder.regionMatches();
                    // A missing extra yields null, which is not UNMANAGED_INFO, so an intent
                    // without the extra also finishes this screen.
                    LandingPageDecider.NextPage nextPage = (LandingPageDecider.NextPage) intent
                            .getSerializableExtra(StringDecoder.regionMatches(
                                    extraKey * 5 % extraKey != 0 ? StringDecoder.regionMatches("", 53) : "", 62));
                    if (nextPage != LandingPageDecider.NextPage.UNMANAGED_INFO) {
                        finish();
                    }
                }
            };

            int actionKey = StringSlicer.substring();
            // Registered with LocalBroadcastManager, so only in-process broadcasts carrying the
            // filter's action reach this receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    navigationReceiver,
                    new IntentFilter(StringSlicer.substring(-19,
                            actionKey * 5 % actionKey != 0 ? StringDecoder.regionMatches("", 115) : "")));
        } catch (UnmanagedCardsInfoActivity$Exception ignored) {
        }
    }

    private void requestCardData() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        int requestKey = StringDecoder.regionMatches();
        // Passes null as the second argument; the operation string is the only input to the
        // request.
        controller.requestData(StringDecoder.regionMatches(
                requestKey * 5 % requestKey != 0 ? StringSlicer.substring(104, "") : "", 4), null);
    }

    private void navigateToLandingPage() {
        try {
            // The next page is chosen by LandingPageDecider and handed to openLandingPage through
            // the callback, so this method itself neither navigates nor finishes the screen.
            LandingPageDecider.getInstance(MCSApiHandler.getSharedInstance())
                    .decideNextPage(MCSApplicationInstance.getInstance(), false,
                            (nextPage, flowData) -> openLandingPage(nextPage, flowData));
        } catch (UnmanagedCardsInfoActivity$Exception ignored) {
        }
    }

    private void openLandingPage(LandingPageDecider.NextPage nextPage, boolean flowData) {
        try {
            // Fragment navigation through the SDK is used only when the card-detail landing screen
            // is active and the SDK supports navigation; otherwise a landing activity is started.
            if (OnDotAppUtils.isCardDetailLandingScreen(MCSApplicationInstance.getInstance())
                    && CardAppSDK.isNavigationSupported()) {
                CardAppScreenParams screenParams = new CardAppScreenParams(1);
                int firstKey = StringSlicer.substring();
                screenParams.addParams(StringSlicer.substring(4,
                        firstKey * 4 % firstKey == 0 ? "" : StringSlicer.substring(61, "")), true);
                int secondKey = StringSlicer.substring();
                screenParams.addParams(StringSlicer.substring(589,
                        secondKey * 5 % secondKey != 0 ? StringSlicer.substring(13, "") : ""), true);
                int thirdKey = StringSlicer.substring();
                // This third parameter is true only when the decided page is UNMANAGED_INFO; the
                // two before it are always true.
                screenParams.addParams(StringSlicer.substring(1575,
                        thirdKey * 4 % thirdKey != 0 ? StringDecoder.regionMatches("", 88) : ""),
                        nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
                LandingPageDecider.handleNextFragment(screenParams);
            } else {
                Intent intent = OnDotAppUtils.getLandingPageIntent(MCSApplicationInstance.getInstance());
                int firstKey = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(2499,
                        firstKey * 4 % firstKey == 0 ? "" : StringDecoder.regionMatches("", 102)), true);
                int secondKey = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(11,
                        secondKey * 2 % secondKey == 0 ? "" : StringSlicer.substring(89, "")), true);
                int thirdKey = StringSlicer.substring();
                // Mirrors the fragment branch: two extras are always true and this one reflects
                // whether the next page is UNMANAGED_INFO.
                intent.putExtra(StringSlicer.substring(2109,
                        thirdKey * 2 % thirdKey != 0 ? StringSlicer.substring(53, "") : ""),
                        nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
                // The activity is started from the application context rather than an Activity,
                // which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MCSApplicationInstance.getInstance().startActivity(intent);
            }
            // Both branches finish this screen after handing off navigation.
            finish();
        } catch (UnmanagedCardsInfoActivity$Exception ignored) {
        }
    }

    /**
     * Builds an explicit intent for this screen; it returns null only if construction throws the
     * caught type.
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = null;
        try {
            intent = new Intent(context, UnmanagedCardsInfoActivity.class);
        } catch (UnmanagedCardsInfoActivity$Exception e) {
        }
        return intent;
    }

    private void onRefreshClick(View view) {
        requestCardData();
    }

    private void onManageAccountClick(View view) {
        openAccountManagement();
    }

    private void onAddCardClick(View view) {
        launchAddCard();
    }

    /**
     * Shows the loading dialog before requesting data; onData dismisses it once the list response
     * arrives.
     */
    public void handleAddCardFlowCompletion() {
        showLoadingDialog(this);

        // Click-to-call numbers are fetched only when ClickToCallManager reports they are needed;
        // the card list is fetched in either case.
        if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(this)) {
            getClickToCallNumbers();
        }

        fetchCardList();
    }

    private void openAccountManagement() {
        try {
            startActivity(new Intent(this, AccountManagement.class));
        } catch (UnmanagedCardsInfoActivity$Exception ignored) {
        }
    }

    private void launchAddCard() {
        try {
            // Launches through the base class's result wrapper with request code 0 and this
            // activity as the receiver of the result.
            getStartActivityForResultWrapper().launch(
                    UserRegistrationActivity.getAddCardLaunchIntent(this), 0, this);
        } catch (UnmanagedCardsInfoActivity$Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first; in SDK mode validateHomeButtonClicked runs afterward.
        super.onBackPressed();
        if (OnDotAppUtils.isSDKMode()) {
            validateHomeButtonClicked();
        }
    }

    private void adjustFoldableLayout() {
        // Only foldable devices get a fixed tile size, read from R.dimen.dim_480dp and
        // R.dimen.dim_270dp; setLayoutParams is needed so the changed values are applied.
        if (OnDotAppUtils.isFoldable(this)) {
            ViewGroup.LayoutParams layoutParams = addCardLayout.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dim_480dp);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim_270dp);
            addCardLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where registerNavigationReceiver threw before assigning
        // the receiver; unregistering before super stops broadcasts during teardown.
        if (navigationReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(navigationReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onUpdateComplete(String opId) {
        try {
            // Delegates to the base handler, swallowing only the caught exception type.
            super.onUpdateComplete(opId);
        } catch (UnmanagedCardsInfoActivity$Exception e) {
        }
    }
}
