package com.beltera.mcs.spendinsights.view;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletListAdapter;
import com.beltera.mcs.spendinsights.adapter.SummaryListAdaptor;
import com.beltera.mcs.spendinsights.adapter.TransactionListAdapter;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.carousel.CarouselManager;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.CreditWellnessViewController;
import java.util.ArrayList;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener, MySpendDatabaseCallback, LandingScreenDatabaseCallback, AdapterView.OnItemClickListener, TrendGraphValueSelectionCallback, ClusterListener, CategoryGraphValueSelectionCallback, CreditWellnessUserInterfaceDelegate, WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {

    private final CarouselManager carouselManager = CarouselManager.getInstance();
    CreditWellnessViewController creditWellnessController;
    private TextView firstLabel,  cardNoDataLabel, digitalWalletNoDataLabel,  accountSectionTitle, transactionViewAllLabel;
    ArrayList<SummaryListAdaptor.ListItem> cardItems, secondSummaryItems;
    ArrayList<OndotCard> cards;
    private ArrayList<OndotTransaction> transactions;
    private TransactionListAdapter transactionAdapter;
    ListAdapter cardListAdapter, accountListAdapter;
    private ListView transactionListView, firstListView, secondListView, digitalWalletListView;
    private DigitalWalletListAdapter digitalWalletAdapter;
    private CardView digitalWalletCardView, cardSection, accountSection, creditWellnessCard;
    private ShimmerFrameLayout shimmerLayout;
    private PushProvisioningHelper pushProvisioningHelper;


    private void initViews() {
        cardSection = findViewById(R.id.landing_card_list_section);
        // The sections reuse the same child ids, such as landing_screen_common_list_view and
        // no_data_lb, so each lookup is scoped to its section CardView. An activity-wide
        // findViewById would return only the first match.
        firstListView = cardSection.findViewById(R.id.landing_screen_common_list_view);

        ((TextView) cardSection.findViewById(R.id.landing_screen_section_title)).setText(R.string.app_global_cardsTitle_text);

        cardNoDataLabel = cardSection.findViewById(R.id.no_data_lb);
        cardItems = new ArrayList<>();
        cardListAdapter = new SummaryListAdaptor(this.cardItems);
        firstListView.setAdapter(cardListAdapter);
        // This activity is the item click listener for all four list views, so onItemClick must
        // tell them apart by the parent it receives.
        firstListView.setOnItemClickListener(this);

        // Hide the list view itself from accessibility services
        firstListView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        accountSection = findViewById(R.id.landing_account_list_section);
        secondListView = accountSection.findViewById(R.id.landing_screen_common_list_view);

        accountSectionTitle = accountSection.findViewById(R.id.landing_screen_section_title);

        accountSectionTitle.setText(R.string.app_global_accountsTitle_text);

        this.accountSection.setVisibility(View.VISIBLE);
        secondSummaryItems = new ArrayList<>();
        accountListAdapter = new SummaryListAdaptor(this.secondSummaryItems);
        secondListView.setAdapter(accountListAdapter);
        secondListView.setOnItemClickListener(this);
        // Hide the list view itself from accessibility services
        secondListView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);


        CardView transactionSection = findViewById(R.id.landing_transaction_section);
        transactionListView = transactionSection.findViewById(R.id.landing_screen_common_list_view);
        ((TextView) transactionSection.findViewById(R.id.landing_screen_section_title)).setText(R.string.latest_transactions);

        transactionViewAllLabel = transactionSection.findViewById(R.id.transaction_list_view_all_lb);
        // firstLabel is the transaction section's empty-state label, not the card section's.
        firstLabel = transactionSection.findViewById(R.id.no_data_lb);

       transactionViewAllLabel.setOnClickListener(v -> this.onReloadTap(v));


        transactions = new ArrayList<>();
        transactionAdapter = new TransactionListAdapter(this, this.transactions);
        transactionListView.setAdapter(transactionAdapter);
        transactionListView.setOnItemClickListener(this);
        // transactions is still empty here, so the list starts in its empty state until data
        // arrives.
        this.refreshListWithEmptyMessage(this.transactionListView, firstLabel);

        //CreditWellnessCard
        creditWellnessCard = (CardView)  findViewById(R.id.landing_fico_score_section);

        // An existing controller is kept, so running initViews again does not replace it.
        if(this.creditWellnessController == null)
            creditWellnessController = new CreditWellnessViewController(this,this);

        creditWellnessCard.setOnClickListener(v -> onCreditScoreTap(v));

        // Called only after the controller above is set.
        updateCreditWellnessCard();

        digitalWalletCardView = findViewById(R.id.landing_digital_wallet_section);
        digitalWalletNoDataLabel = digitalWalletCardView.findViewById(R.id.no_data_lb);
        digitalWalletNoDataLabel.setText(getString(R.string.landing_page_digital_wallet_no_cards_to_add));
        digitalWalletListView = digitalWalletCardView.findViewById(R.id.landing_screen_common_list_view);
        pushProvisioningHelper = new PushProvisioningHelper(this);
        digitalWalletAdapter = new DigitalWalletListAdapter(this);
        digitalWalletListView.setAdapter(digitalWalletAdapter);
        digitalWalletListView.setOnItemClickListener(this);
        // The digital wallet section starts hidden, while the account section above is shown from
        // the start.
        digitalWalletCardView.setVisibility(View.GONE);
        ((TextView) digitalWalletCardView.findViewById(R.id.landing_screen_section_title)).setText(R.string.landing_page_digital_wallet_title);
        ((TextView) digitalWalletCardView.findViewById(R.id.landing_screen_section_sub_title)).setVisibility(View.VISIBLE);

        // CarouselManager is a shared instance, so it gets the application context rather than
        // this activity, which keeps it from holding a reference to the activity past its
        // lifetime.
        carouselManager.initCarousel(false, getApplicationContext(), findViewById(R.id.id_carousel_view));
        this.carouselManager.setOnClickListener(
                (view, carouselTiles, position) -> {
                    this.handleCarouselTile(view, carouselTiles, position);
                }
        );
        // The selected card is passed in before the items are supplied.
        carouselManager.updateSelectedCard(getEarliestDueCard());

        carouselManager.updateItems(getApplicationContext(), this.cards);

        LinearLayout linkView = findViewById(R.id.dynamic_link_section);

    }





}
