/*
 * Shows the member's cards in a pager, keeps the on/off switch and status text in step with the
 * card in view, and updates the shared carousel. requestData reads the cards from the content
 * provider into the cards list, which the adapter, the switch logic and the pager helpers all
 * share. The selected card is always the entry at the pager's current item. A switch change asks
 * for confirmation. The confirm path sets the new state locally, sends it through
 * CardsViewController and remembers the old state, so resetCardStatusOnError can put it back.
 * Switch changes made from code set skipToggleListener first, so they do not open the dialog
 * again.
 */
package com.beltera.mcs.views.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.adapters.CardDetailPageAdapter;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.ManageCardActivity;
import com.beltera.mcs.views.carousel.CarouselManager;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.tiles.TileManager;
import com.beltera.mcs.widgets.MCSCustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The card page: the member's cards in a pager, the card on/off switch of the card shown, the
 * carousel of tiles under it, and the prime spots (Google Pay, rewards). Turning a card on or off
 * asks the member first, then sends the card's new state to the server; a failed call puts the
 * switch back.
 */
public class CardDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The failure the card page's listeners catch around their steps.
     */
    public static class Exception extends RuntimeException {
    }

    /**
     * Static, so it outlives this fragment and is shared by every instance. requestData clamps it
     * into the list: 5 with three cards opens card 2, and -1 opens card 0.
     */
    private static int currentSelectedPosition;

    public boolean userScrolled;
    public boolean fromLandingPageAsRedirect;

    /**
     * Reached only through getScrollStates; the methods shown here never read it themselves.
     */
    private final List<Integer> scrollStates = new ArrayList<>();
    private final List<OndotCard> cards = new ArrayList<>();
    /**
     * Holds -1 until requestData shows a card, so at first it matches no real page.
     */
    private int previousPosition = -1;
    private boolean pageScrollFlag;
    /**
     * Set just before a setChecked made from code, so onCardToggled swallows that one change and
     * clears the flag.
     */
    private boolean skipToggleListener;
    private String currentSelectedCardId;

    private View rootView;
    private ScrollView scrollView;
    private ViewPager cardPager;
    private CardDetailPageAdapter cardPageAdapter;
    private CompoundButton cardToggle;
    private View toggleView;
    private TextView cardStatusText;

    /**
     * The card whose state request is pending. It is null when none is pending, which makes
     * resetCardStatusOnError do nothing.
     */
    private OndotCard cardInProgress;
    /**
     * Holds "1" or "0", the opposite of the state just requested, in the same string form the card
     * model stores.
     */
    private String cardStateBeforeRequest;

    public static CardDetailFragment newInstance(Bundle arguments) {
        CardDetailFragment fragment = new CardDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The card page with the extras of the activity that hosts it. */
    public static CardDetailFragment newInstance(Map<String, Object> extras) {
        // Null values are dropped, and the rest are stored as their toString text, so numbers or
        // booleans arrive in the arguments as Strings. A null map throws.
        Bundle arguments = new Bundle();
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            if (entry.getValue() != null) {
                arguments.putString(entry.getKey(), entry.getValue().toString());
            }
        }
        return newInstance(arguments);
    }

    /**
     * The card page for a host that attaches the card app's screens itself.
     */
    public static CardDetailFragment getInstance(CardAppScreenParams screenParams) {
        Bundle arguments = new Bundle();
        // Null params, or params with no intent params, give an empty Bundle rather than a
        // failure.
        if (screenParams != null && screenParams.getIntentParams() != null) {
            for (Map.Entry<String, Object> entry : screenParams.getIntentParams().entrySet()) {
                if (entry.getValue() != null) {
                    arguments.putString(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        return newInstance(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching. buildUserInterface finds its views through rootView, so it
        // only works after this has run.
        rootView = inflater.inflate(R.layout.fragment_card_detail, container, false);
        return rootView;
    }

    @Override
    public void buildUserInterface() {
        scrollView = rootView.findViewById(R.id.card_detail_scroll);
        cardPager = rootView.findViewById(R.id.card_pager);
        cardToggle = rootView.findViewById(R.id.card_on_off_toggle);
        toggleView = rootView.findViewById(R.id.card_on_off_layout);
        cardStatusText = rootView.findViewById(R.id.card_status_text);

        // Built over the cards field, which starts empty. The pager shows no cards until
        // requestData fills the list.
        cardPageAdapter = new CardDetailPageAdapter(getActivity(), cards);
        cardPager.setAdapter(cardPageAdapter);
        cardPager.addOnPageChangeListener(new CardPageChangeListener(this));
        // Every check change, whether from a tap or from code, goes through onCardToggled.
        cardToggle.setOnCheckedChangeListener((button, checked) -> onCardToggled(button, checked));

        CarouselManager.getInstance().initCarousel(false, getActivity(), rootView);
    }

    /** Shows the loading dialog while the card page refreshes. */
    public void showBlockingProgress() {
        showLoadingDialog(getActivity());
    }

    /** Reads the subscriber's cards again and shows them. */
    public void requestRefershSubscriber() {
        requestData();
    }

    @Override
    public void requestData() {
        // A null cursor returns early, leaving the cards, pager and switch as they were.
        Cursor cursor = getActivity().getContentResolver().query(CardsProvider.CONTENT_URI, null, null, null, null);
        if (cursor == null) {
            return;
        }
        List<OndotCard> cardList;
        // The finally block closes the cursor even when building the list throws.
        try {
            cardList = CardDataHelper.getCardList(cursor, getActivity(), getString(R.string.app_default_group_id));
        } finally {
            cursor.close();
        }
        // Clearing first makes a refresh replace the cards instead of appending duplicates. A null
        // list leaves the page with no cards.
        cards.clear();
        if (cardList != null) {
            cards.addAll(cardList);
        }
        cardPageAdapter.setData(cards);
        if (!cards.isEmpty()) {
            // Clamps the remembered position into the list. With four cards, a stored 7 becomes 3.
            // With an empty list this block is skipped, so cards.size() - 1 is never -1 here.
            int position = Math.min(Math.max(currentSelectedPosition, 0), cards.size() - 1);
            cardPager.setCurrentItem(position, false);
            setCurrentSelectedCardId(position);
            previousPosition = position;
            showCard(this, cards.get(position));
            CarouselManager.getInstance().loadTiles(getActivity(), cards);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Card on/off
    // ------------------------------------------------------------------------------------------

    private void onCardToggled(CompoundButton button, boolean checked) {
        // This change came from showCard, not from the member: clear the flag and do nothing else.
        if (skipToggleListener) {
            skipToggleListener = false;
            return;
        }
        OndotCard card = getSelectedCard();
        if (card == null) {
            return;
        }
        // Turning the card on confirms with OK. Turning it off offers the until-I-turn-off option
        // instead. Each listener gets the button, the wanted state and the card.
        if (checked) {
            showBlockingMessage(new CardOnOffConfirmListener(this, button, true, card),
                    getString(R.string.app_appName_value), getString(R.string.app_cards_turn_on_confirm_text),
                    getString(R.string.app_global_ok_text), getString(R.string.app_global_cancel_text), null);
        } else {
            showBlockingMessage(new CardOnOffUntilOffListener(this, button, false, card),
                    getString(R.string.app_appName_value), getString(R.string.app_cards_turn_off_confirm_text),
                    getString(R.string.app_cards_optionUntilITurnOff_text), getString(R.string.app_global_cancel_text), null);
        }
    }

    /**
     * The confirm button of the card state dialog: the card takes the new state and the request
     * goes to the server.
     */
    static void onCardStateDialogClick(CardDetailFragment fragment, MCSCustomDialog dialog, CompoundButton button,
                                       boolean checked, OndotCard card, View view) {
        // Dismisses only a dialog that is still showing, so a null or already closed dialog is
        // fine.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The card changes locally before the server answers, so the switch shows the new state at
        // once. resetCardStatusOnError undoes this if the call fails.
        card.setIsCardOn(checked ? "1" : "0");
        updateCardState(fragment, card);
        // This path always passes the until-I-turn-off text as the duration.
        fragment.sendCarOnOffRequest(card, checked, fragment.getString(R.string.app_cards_optionUntilITurnOff_text));
    }

    /**
     * Sends the card's new state (on or off) to the server.
     *
     * @param durationLabel what the member chose for how long the state holds
     */
    public void sendCarOnOffRequest(OndotCard card, boolean cardOn, String durationLabel) {
        cardInProgress = card;
        // The old state is the opposite of the requested one: turning on (true) records "0".
        cardStateBeforeRequest = cardOn ? "0" : "1";
        apiCalledForCardStatus = true;
        // Created once and reused by later requests.
        if (controller == null) {
            controller = new CardsViewController(getActivity(), this);
        }
        Map<String, Object> requestParams = new HashMap<>();
        Map<String, Object> cardStateParams = new HashMap<>();
        // Keys and the operation name come from StringDecoder. The card id sits at the top level,
        // and the state parameters are nested under their own key.
        requestParams.put("" + StringDecoder.regionMatches("", 54), card.getcardId());
        requestParams.put("" + StringDecoder.regionMatches("", 3), OnDotApiUtils.getBitmapValue(6));
        cardStateParams.put("" + StringDecoder.regionMatches("", 2365), OnDotApiUtils.getBitmapValue(1));
        // The state goes to the server as 1 for on and 2 for off, unlike the "1" and "0" the card
        // model stores.
        cardStateParams.put("" + StringDecoder.regionMatches("", 3339), cardOn ? 1 : 2);
        requestParams.put("" + StringDecoder.regionMatches("", 125), cardStateParams);
        controller.requestData("" + StringDecoder.regionMatches("", 56), requestParams);
        // The loading dialog opens after the request has been handed to the controller.
        showLoadingDialog(getActivity());
    }

    /**
     * The card state call failed: the card and its switch go back to the state they had.
     */
    public void resetCardStatusOnError() {
        if (cardInProgress == null) {
            return;
        }
        // Restores the string saved by sendCarOnOffRequest, then redraws the switch through
        // updateCardState.
        cardInProgress.setIsCardOn(cardStateBeforeRequest);
        updateCardState(this, cardInProgress);
        // Cleared so that a second error report cannot reset the card again.
        cardInProgress = null;
    }

    static void updateCardState(CardDetailFragment fragment, OndotCard card) {
        // Matches by card id, not by object, so every entry with the same id is replaced. An entry
        // with a null id never matches.
        for (int i = 0; i < fragment.cards.size(); i++) {
            OndotCard existing = fragment.cards.get(i);
            if (existing.getcardId() != null && existing.getcardId().equals(card.getcardId())) {
                fragment.cards.set(i, card);
            }
        }
        fragment.cardPageAdapter.setData(fragment.cards);
        // A reference comparison. After the loop, a matching card in view is this very object, so
        // only then do the switch and status text redraw.
        if (card == fragment.getSelectedCard()) {
            showCard(fragment, card);
        }
    }

    static void showCard(CardDetailFragment fragment, OndotCard card) {
        if (card == null || fragment.cardToggle == null) {
            return;
        }
        // Only the string "1" counts as on; null or any other value shows the card as off.
        boolean cardOn = "1".equals(card.getisCardOn());
        // The flag is set only when the state actually changes. setChecked with the same value
        // fires no listener, so a flag set then would swallow the member's next tap.
        if (fragment.cardToggle.isChecked() != cardOn) {
            fragment.skipToggleListener = true;
            fragment.cardToggle.setChecked(cardOn);
        }
        int description = cardOn ? R.string.toggle_button_checked : R.string.toggle_button_unchecked;
        fragment.cardToggle.setContentDescription(fragment.getString(description));
        fragment.toggleView.setContentDescription(fragment.getString(description));
        fragment.cardStatusText.setText(cardOn ? R.string.app_cards_card_on_text : R.string.app_cards_card_off_text);
    }

    // ------------------------------------------------------------------------------------------
    // Card activation
    // ------------------------------------------------------------------------------------------

    /**
     * @return whether the card page offers to activate a card
     */
    public boolean showActiveCardOption(OndotCard card) {
        // A null card, or the card-supported feature switched off, means no offer. Otherwise the
        // system config decides.
        if (card == null || !CardSupportedConfig.getSharedInstance(getActivity()).isFeatureEnable(StringDecoder.regionMatches("", 46))) {
            return false;
        }
        return SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches("", -2));
    }

    public boolean isClickToCallActivateCardFeatureEnabled(OndotCard card) {
        ClickToCallManager manager = ClickToCallManager.getInstance();
        // Both the feature and this particular card must allow click-to-call.
        return manager.isClickToCallEnabledForFeature(getActivity(), ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD)
                && manager.isClickToCallEnabledAtCardLevel(getActivity(), card, ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD);
    }

    /**
     * Activates the card: by phone where the issuer activates cards by phone, else on the manage
     * card screen.
     */
    public void onClickActivateCard(OndotCard card) {
        if (isClickToCallActivateCardFeatureEnabled(card)) {
            ClickToCallManager.getInstance().initPhoneCall(getActivity(), ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD,
                    "1".equals(card.getisCardOn()), null, null);
        } else {
            Intent intent = new Intent(getActivity(), ManageCardActivity.class);
            // The manage card screen gets the card id under a key produced by StringSlicer.
            intent.putExtra(StringSlicer.substring(3, ""), card.getcardId());
            startActivity(intent);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Pager
    // ------------------------------------------------------------------------------------------

    public void setCurrentSelectedCardId(int position) {
        // A position outside the list leaves the last selected id unchanged.
        if (position >= 0 && position < cards.size()) {
            currentSelectedCardId = cards.get(position).getcardId();
        }
    }

    static void setCurrentSelectedPosition(int position) {
        currentSelectedPosition = position;
    }

    static List<Integer> getScrollStates(CardDetailFragment fragment) {
        return fragment.scrollStates;
    }

    static List<OndotCard> getCards(CardDetailFragment fragment) {
        return fragment.cards;
    }

    /**
     * The carousel is updated only when there are cards and the fragment is still attached to an
     * activity.
     */
    static boolean shouldUpdateItems(CardDetailFragment fragment) {
        return !fragment.cards.isEmpty() && fragment.getActivity() != null;
    }

    static CarouselManager getItemsUpdater(CardDetailFragment fragment) {
        return CarouselManager.getInstance();
    }

    /**
     * Returns the shared CarouselManager, the same object as getItemsUpdater, whatever fragment is
     * passed.
     */
    static CarouselManager getCardAdapter(CardDetailFragment fragment) {
        return CarouselManager.getInstance();
    }

    static int getPreviousPosition(CardDetailFragment fragment) {
        return fragment.previousPosition;
    }

    static void setPreviousPosition(CardDetailFragment fragment, int position) {
        fragment.previousPosition = position;
    }

    static void setPageScrollFlag(CardDetailFragment fragment, boolean flag) {
        fragment.pageScrollFlag = flag;
    }

    static void setSkipToggleListener(CardDetailFragment fragment, boolean skip) {
        fragment.skipToggleListener = skip;
    }

    static View getToggleView(CardDetailFragment fragment) {
        return fragment.toggleView;
    }

    /**
     * A new card was swiped in: the page goes back to its top.
     */
    static void handlePageScroll(CardDetailFragment fragment) {
        // pageScrollFlag makes this a single scroll. Once set, it stays set until
        // setPageScrollFlag clears it.
        if (!fragment.pageScrollFlag && fragment.scrollView != null) {
            fragment.scrollView.smoothScrollTo(0, 0);
            fragment.pageScrollFlag = true;
        }
    }

    /**
     * Shows the card's views again; the carousel follows the card when the page changed.
     */
    static void refreshCardViews(CardDetailFragment fragment, boolean userAction, boolean positionChanged) {
        // Only positionChanged decides whether the carousel hears of the card. A null card still
        // reaches showCard, which returns at once.
        OndotCard card = fragment.getSelectedCard();
        showCard(fragment, card);
        if (positionChanged && card != null) {
            CarouselManager.getInstance().updateSelectedCard(card);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Prime spots
    // ------------------------------------------------------------------------------------------

    static void openRewards(CardDetailFragment fragment) {
        // Without a rewards link, nothing opens.
        DynamicLink rewards = TileManager.getInstance().getRewardsDynamicLink();
        if (rewards != null) {
            fragment.handleDynamicLinkClick(rewards, null);
        }
    }

    /**
     * Google Pay answered: the carousel shows whether the cards are in the wallet now.
     */
    static void handleTapAndPayResponse(CardDetailFragment fragment) {
        // Refreshes the carousel items first, then the switch and status for the card in view,
        // without moving the carousel's selection.
        CarouselManager.getInstance().updateItems(fragment.getActivity(), fragment.cards);
        refreshCardViews(fragment, false, false);
    }

    // ------------------------------------------------------------------------------------------
    // Messages
    // ------------------------------------------------------------------------------------------

    /**
     * Shows the message of the primary device, once the system messages have been read.
     */
    public void checkAndShowPrimaryDeviceAlert(String message) {
        // A null or empty message shows nothing.
        if (message != null && !message.isEmpty()) {
            showBlockingMessage(null, getString(R.string.app_appName_value), message,
                    getString(R.string.app_global_ok_text), null, null);
        }
    }

    /**
     * The refresh icon of the screen's title bar reads the cards again.
     */
    @Override
    public void onClick(View v) {
        // Every view that uses this fragment as its click listener triggers a full reload.
        requestData();
    }

    private OndotCard getSelectedCard() {
        if (cardPager == null || cards.isEmpty()) {
            return null;
        }
        int position = cardPager.getCurrentItem();
        // A pager index outside the list gives null instead of throwing.
        return position >= 0 && position < cards.size() ? cards.get(position) : null;
    }
}
