/*
 * Shows a swipeable set of card products, lets the user pick one and moves the issuance journey
 * on. buildUserInterface binds the views, reads the requested card ids from the launching intent
 * and asks CardSelectionViewController for them. The controller answers through
 * onProductListSuccess, which stores the cards in the CardBase64Image singleton and builds the
 * pager; PageChangeListener and the accessibility delegates later read that singleton and reach
 * the private views through the static accessors at the end. The apply button sends the card last
 * shown through selectCard, and the journey manager is told to advance once that succeeds. The
 * shared card list is cleared in onDestroy.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.cardselection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.controller.CardSelectionViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CardBase64Image;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SelectedCard;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.adapter.CardChoiceAdapter;
import com.beltera.mcs.dcs.cardissuance.views.adapter.CardChoiceDescriptionAdapter;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.CardSelectionViewListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.AutoResizeTextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as the view listener for its own controller and as the callback for the journey manager, so
 * both network results arrive as calls on this instance.
 */
public class CardSelectionActivity extends DcsBaseActivity implements CardSelectionViewListener, View.OnClickListener, NextJourneyCallBack {

    private AutoResizeTextView headingText;
    private ViewPager viewPager;
    private TabLayout circleIndicator;
    private ImageView leftArrow, rightArrow, leftArrowImage, rightArrowImage;
    private ImageView logoImage;
    private Button applyButton;
    private View indicatorBar;
    private ListView descriptionListView;
    private CardChoiceDescriptionAdapter descriptionAdapter;
    /**
     * Card of the page last shown, replaced by every showCardData call and read by the apply
     * button, so it stays null until the first card list arrives.
     */
    private SelectedCard selectedCard;
    /**
     * Card ids from the launching intent; when null or empty, no request is made and an error
     * dialog is shown instead.
     */
    private ArrayList<Integer> selectedCardIds;
    /**
     * Non-null only while registered; the null check in registerLogoReceiver and the reset in
     * onDestroy stop it being registered twice or unregistered when it was never registered.
     */
    private BroadcastReceiver logoReceiver;
    private CardSelectionViewController cardSelectionController;

    @Override
    public void buildUserInterface() {
        // The controller must exist before requestCards runs, because the request goes through it.
        cardSelectionController = new CardSelectionViewController(this, this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(104, ""));
        setMainContent(inflater != null ? inflater.inflate(R.layout.card_issuance_type_content, null) : null);
        setTitleBarWithCloseMenu(getString(R.string.dcs_product_type_screen_title), DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);

        setEnableDcsScreenExitPopup(true);

        // Views are bound before the request so the pager, arrows and indicator exist when the
        // product list comes back.
        bindViews();
        // Ids must be loaded before requestCards, which decides from them whether to call the
        // server at all.
        loadCardIdsFromIntent();
        requestCards();

    }

    private void loadCardIdsFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the list null, which requestCards then treats the same as an
            // empty list.
            selectedCardIds = (ArrayList<Integer>) getIntent().getSerializableExtra(StringDecoder.regionMatches("", -3));
        }
    }

    private void bindViews() {
        logoImage = findViewById(R.id.logo);
        headingText = findViewById(R.id.heading);
        viewPager = findViewById(R.id.viewPager);
        circleIndicator = findViewById(R.id.view_pager_circle_indicator);
        applyButton = findViewById(R.id.applyButton);
        applyButton.setOnClickListener(this);
        leftArrow = findViewById(R.id.leftArrowButton);
        leftArrow.setOnClickListener(this);
        // Starts hidden because the pager opens on the first card; PageChangeListener shows it
        // once a later page is selected.
        leftArrow.setVisibility(View.INVISIBLE);
        rightArrow = findViewById(R.id.rightArrowButton);
        rightArrow.setOnClickListener(this);
        leftArrowImage = findViewById(R.id.leftArrowButtonImage);
        leftArrowImage.setVisibility(View.GONE);
        rightArrowImage=findViewById(R.id.rightArrowButtonImage);
        findViewById(R.id.txtBack).setOnClickListener(this);
        ImageView imgBackButton = findViewById(R.id.imageBack);
        imgBackButton.setOnClickListener(this);
        // The back image shares its click action with the back text, so only one of the two is
        // exposed to screen readers.
        imgBackButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        indicatorBar = findViewById(R.id.view_card_choice_indicator_bar);
        descriptionListView = findViewById(R.id.listview_card_selection_description);

        updateLogo();

        // Linked before any adapter exists; the tabs follow the adapter once initViewPager sets
        // it.
        circleIndicator.setupWithViewPager(viewPager);

        hideTitleBarRightItems();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leftArrowButton) {
            // ViewPager clamps the index, so pressing past either end does nothing; the arrows and
            // text for the new page are updated by PageChangeListener.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else if (v.getId() == R.id.rightArrowButton) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else if (v.getId() == R.id.applyButton) {
            // The card is saved to DcsManager even when its id is empty, but the server call runs
            // only for a non-empty id.
            if (selectedCard != null) {
                DcsManager.getInstance().setSelectedCard(selectedCard);
                String cardId = selectedCard.getCardId();
                if (!TextUtils.isEmpty(cardId)) {
                    applyCardSelection(cardId);
                }
            }
        } else if (v.getId() == R.id.txtBack ||
                v.getId() == R.id.imageBack) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run without onResume ever having registered the receiver.
        if (logoReceiver != null) {
            unregisterReceiver(logoReceiver);
            logoReceiver = null;
        }
        // Clears the card list shared with initViewPager and PageChangeListener so a later screen
        // does not start with this screen's cards.
        CardBase64Image.getInstance().clearData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Safe to repeat on every resume: the null check keeps a single registration, which lasts
        // until onDestroy.
        registerLogoReceiver();
    }

    private void registerLogoReceiver() {
        if (logoReceiver == null) {
            logoReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateLogo();
                }
            };
            IntentFilter logoFilter = new IntentFilter(StringDecoder.regionMatches("", 50));

            // Not exported, and only senders holding a permission named from the package name plus
            // a StringDecoder suffix get their broadcasts delivered.
            registerReceiver(logoReceiver, logoFilter, new StringBuilder().append(getPackageName()).append(StringDecoder.regionMatches("", 6)).toString(), null, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    private void requestCards() {
        if (selectedCardIds != null && !selectedCardIds.isEmpty()) {
            // The loading view stays up until onProductListSuccess dismisses it.
            showDcsLoadingView(this);
            cardSelectionController.requestCardList(selectedCardIds);
        } else {
            String message = getString(R.string.dcs_error_dialog_title);
            String description = getString(R.string.dcs_content_list_is_empty);
            OnDotDialogUtils.showMessageDialog(this, message, description);
        }
    }

    @Override
    public void onProductListSuccess(ProductListResponse productListResponse) {
        dismissLoadingDialog();
        // A success status with a null or empty card list is handled as an error, so the code
        // below can count on at least one card.
        boolean isResponseValid = ResponseStatusHandler.isSuccess(productListResponse) &&
                productListResponse.getCards() != null &&
                !productListResponse.getCards().isEmpty();
        if (isResponseValid) {
            ArrayList<ProductListResponse.Card> cards = productListResponse.getCards();
            if (cards != null && !cards.isEmpty()) {
                // Stored before initViewPager because initViewPager and PageChangeListener read
                // the cards from this singleton, not from the response.
                CardBase64Image.getInstance().setCard(cards);
                // A single card shows no dots; two cards show two.
                if(cards.size()>1){
                    circleIndicator.setVisibility(View.VISIBLE);
                }
                CardChoiceAdapter adapter = new CardChoiceAdapter(getSupportFragmentManager(), cards);
                initViewPager(adapter);
                // The dot strip is hidden from screen readers and loses any focus it held, so
                // reading moves across the arrows and card text instead.
                circleIndicator.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                circleIndicator.setFocusable(false);
                OnDotAppUtils.sendAccessibilityEvent(circleIndicator, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                circleIndicator.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
                // Each tab view is cleared too, because marking the container not important does
                // not hide its child views.
                for (int i = 0; i < circleIndicator.getTabCount(); i++) {
                    if (circleIndicator.getTabAt(i).view != null) {
                        circleIndicator.getTabAt(i).view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        circleIndicator.getTabAt(i).view.setFocusable(false);
                    }
                }
            }

        } else {
            String errorMessage = ErrorHandler.getUserMessage(productListResponse);
            showDcsError(this, ErrorType.HTTP, errorMessage, false);
        }
    }

    public void initViewPager(CardChoiceAdapter adapter) {

        if (adapter != null) {
            viewPager.setAdapter(adapter);
            // Margin and side padding are in pixels; with clipToPadding off, the 100 px padding
            // lets the neighbouring cards show at each edge.
            viewPager.setPageMargin(100);
            viewPager.setClipToPadding(false);
            viewPager.setPadding(100, 0, 100, 0);

            // The first dot is coloured here because the listener added next reacts only to later
            // page changes.
            updateTabIndicators(0);

            viewPager.addOnPageChangeListener(new PageChangeListener(this));
        }

        ArrayList<String> descriptionItems = new ArrayList<>();
        // Starts empty; showCardData fills it with the chosen card's description lines.
        descriptionAdapter = new CardChoiceDescriptionAdapter(this, R.layout.row_card_choice_description_list, descriptionItems);
        descriptionListView.setAdapter(descriptionAdapter);
        descriptionListView.setOnItemClickListener(null);
        descriptionListView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // Reads back the list stored by onProductListSuccess, which only calls this with a
        // non-empty list, so get(0) is the first page.
        ArrayList<ProductListResponse.Card> cards = (ArrayList<ProductListResponse.Card>) CardBase64Image.getInstance().getCard();
        if (cards != null && cards.get(0) != null) {
            indicatorBar.setVisibility(View.VISIBLE);
            // The right arrow appears only when a second page exists; one card leaves both arrows
            // hidden.
            if(cards.size()>1){
                rightArrow.setVisibility(View.VISIBLE);
                rightArrowImage.setVisibility(View.VISIBLE);
            }
            showCardData(cards.get(0));
        }

    }

    public void showCardData(ProductListResponse.Card card) {
        if (card != null) {
            String name = card.getName();
            String description = card.getDescription();

            // An empty name keeps the previous heading, and an empty description keeps the
            // previous rows.
            if (!TextUtils.isEmpty(name)) {
                headingText.setText(name);
                headingText.setContentDescription(name);
            }

            if (!TextUtils.isEmpty(description)) {
                // Each line becomes one list row; for example "Fee: 0\nCashback" gives the two
                // rows "Fee: 0" and "Cashback".
                String[] items = description.split("\n");
                if (items.length > 0) {
                    ArrayList<String> itemList = new ArrayList<>(Arrays.asList(items));
                    if (descriptionAdapter != null) {
                        descriptionAdapter.setItems(itemList);
                    }
                }
            }

            String cardImage = card.getEncodedImage();

            // Rebuilt whenever a card is shown, so the apply button sends the card last shown.
            selectedCard = new SelectedCard(card.getId(), cardImage, card.getName());
        }
    }

    private void updateTabIndicators(int position) {
        // Needs an adapter on the pager; every dot is reset to the selector drawable and only the
        // one at position gets the app icon colour, e.g. three cards at position 1 tint dot 1 and
        // give dots 0 and 2 the not-selected colour.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            circleIndicator.getTabAt(i).setIcon(getDrawable(R.drawable.dcs_page_indicator_selector));
            if (i == position) {
                circleIndicator.getTabAt(i).getIcon().setColorFilter(new PorterDuffColorFilter(getColor(R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN));
            } else {
                circleIndicator.getTabAt(i).getIcon().setColorFilter(new PorterDuffColorFilter(getColor(R.color.dcs_circle_indicator_not_selected), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    private void applyCardSelection(String cardId) {
        // The loading view stays up through selectCard and the next journey step, and is dismissed
        // in onNextJourneySuccess.
        showDcsLoadingView(this);
        cardSelectionController.selectCard(cardId);
    }

    @Override
    public void onSelectCardSuccess(BaseDcsResponse response) {
        // Passes this as the callback, so onNextJourneySuccess runs when the journey manager
        // reports success.
        DcsJourneyFlowManager.get().moveToNextJourney(this, this);
    }

    @Override
    public void onNextJourneySuccess() {
        dismissDcsLoadingView();
    }

    public void updateLogo() {
        String groupId = getApplicationContext().getString(R.string.app_default_group_id);
        AssetsSingleton sharedInstance = AssetsSingleton.getSharedInstance();
        // Nothing changes when the branding URL is empty or no bitmap is built, so the logo
        // already in the layout stays.
        if (!sharedInstance.getBrandingUrl(this, getString(R.string.app_login_bankLogoImage_value), groupId).equalsIgnoreCase("")) {
            AssetsSingleton sharedInstance1 = AssetsSingleton.getSharedInstance();
            Bitmap loginHeaderBitmap = getBrandingImages(sharedInstance1.getBrandingUrl(this, getString(R.string.app_login_bankLogoImage_value), groupId));
            if (loginHeaderBitmap != null) {
                logoImage.setImageBitmap(loginHeaderBitmap);
            }
        }
    }

    private void hideTitleBarRightItems() {
        try {
            // These title bar views come from the base activity; any exception is logged at debug
            // level so the screen still builds.
            mSettingIcon.setVisibility(View.GONE);
            mTitleBarRightLink.setVisibility(View.GONE);
            mSettingIcon.setOnClickListener(null);
            mTitleBarRightLink.setOnClickListener(null);
        } catch (Exception e) {
            getLogger(this).debug(
                    StringSlicer.substring(113, "")
                    , new StringBuilder().append(StringSlicer.substring(5, "")).append(e.getMessage()).toString()
            );
        }
    }

    /**
     * These static accessors let PageChangeListener and the accessibility delegates in this
     * package reach the private views; the four title accessors all return the same title bar text
     * view.
     */
    public static ImageView getRightArrow(CardSelectionActivity cardSelectionActivity) {
        return cardSelectionActivity.rightArrow;
    }

    public static TextView getTitleView(CardSelectionActivity cardSelectionActivity) {
        return cardSelectionActivity.mTitlebarText;
    }

    public static TextView getAccessibilityTitleView(CardSelectionActivity cardSelectionActivity) {
        return cardSelectionActivity.mTitlebarText;
    }

    public static ListView getDescriptionListView(CardSelectionActivity cardSelectionActivity) {
        return cardSelectionActivity.descriptionListView;
    }

    public static ViewPager getViewPager(CardSelectionActivity cardSelectionActivity) {
        return cardSelectionActivity.viewPager;
    }

    public static ImageView getLeftArrow(CardSelectionActivity cardSelectionActivity) {
        return cardSelectionActivity.leftArrow;
    }

    public static Button getApplyButton(CardSelectionActivity cardSelectionActivity) {
        return cardSelectionActivity.applyButton;
    }

    public static void refreshTabIndicators(CardSelectionActivity cardSelectionActivity, int position) {
        cardSelectionActivity.updateTabIndicators(position);
    }

    public static ImageView getLeftArrowImage(CardSelectionActivity cardSelectionActivity) {
        return cardSelectionActivity.leftArrowImage;
    }
    public static ImageView getRightArrowImage(CardSelectionActivity cardSelectionActivity) {
        return cardSelectionActivity.rightArrowImage;
    }

    public static MCSLogger getLogger(CardSelectionActivity cardSelectionActivity) {
        return cardSelectionActivity.logger;
    }

    public static TextView getHeaderTitleView(CardSelectionActivity cardSelectionActivity) {
        return cardSelectionActivity.mTitlebarText;
    }

    public static TextView getTitleText(CardSelectionActivity cardSelectionActivity) {
        return cardSelectionActivity.mTitlebarText;
    }
}
