/*
 * Each part of the page is redrawn from LiveData: the home-page and accounts state managers are
 * observed on the view's lifecycle, and each new value rebuilds its own container (toolbar, own
 * account cards, other-institution cards, messages, utilities, widgets). Taps go out through
 * navigator.navigateTo, accountsInteractor.toggleFavorite, a fragment transaction for account
 * details, or the parent HomeFragment for logout. The own account cards are also kept in two
 * lists, so a favourite-icon index from the accounts state can find its card again. Widget web
 * views are registered in the shared BaseScreenFragment.webViews list and removed from it whenever
 * the widgets are rebuilt or the view is destroyed.
 */
package com.banking.home.controllers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.home.HomeFragment
import com.banking.R
import com.banking.accounts.controllers.AccountsStateBinder
import com.banking.accounts.controllers.AccountsStateManager
import com.banking.accounts.models.AccountCardModel
import com.banking.accounts.models.AccountsViewModel
import com.banking.accounts.models.ActionUtilityModel
import com.banking.accounts.models.IconTitleIconModel
import com.banking.accounts.ui.AccountCard
import com.banking.bankinglibrary.activities.MessagesActivity
import com.banking.bankinglibrary.activities.fragment.AdditionalAccountDetailsFragment
import com.banking.bankinglibrary.utils.AccountLookup
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.Utils
import com.banking.core.models.response.AccountsResponseModel
import com.banking.core.models.response.ActionModel
import com.banking.core.models.response.AspectsResponseModel
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.HomePageResponseModel
import com.banking.bankinglibrary.aspects.AspectWebView
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.home.models.HomepageHeaderModel
import com.banking.home.ui.HomePageToolbar
import routers.AccountsRouter
import logging.Logger2
import screens.AccountsScreen

/**
 * The home page: its toolbar (the header the server configures), the user's own accounts (the
 * favourites first when grouped), the bank's message and disclosure about them, the utility cards
 * and the accounts at other institutions. The home page's state and the accounts state keep what
 * it shows across recreation; it asks them for the page and the accounts when first created.
 */
class HomePageController : Fragment() {
    /**
     * Set from outside through the setters below and may stay null; every call on these three
     * fields is a safe call, so while one is unset its loads and navigations are skipped.
     */
    private var navigator: e8.HomePageNavigator? = null
    private var aspectInteractor: v4.AspectsPresenter? = null
    private var accountsInteractor: AccountsScreen? = null

    private lateinit var toolbar: HomePageToolbar
    private lateinit var loadingView: View
    private lateinit var messageView: TextView
    private lateinit var internalAccountsView: LinearLayout
    private lateinit var regDDView: TextView
    private lateinit var widgetUtilitiesView: LinearLayout
    private lateinit var externalMessageView: TextView
    private lateinit var externalAccountsView: LinearLayout
    private lateinit var widgetsView: LinearLayout
    /**
     * The header's widgets, kept until the aspects arrive: showAspects needs them to know which
     * aspects to show and in what order.
     */
    private var widgets: List<HomePageResponseModel.WidgetModel> = emptyList()

    /**
     * Pairs of card and the model it was bound with. The index in each list equals the position
     * the card was bound at, which is the index that updateFavAccountsFavIcon and
     * updateOtherAccountsFavIcon receive.
     */
    private val favoriteCards = mutableListOf<Pair<AccountCard, AccountCardModel>>()
    private val otherCards = mutableListOf<Pair<AccountCard, AccountCardModel>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home_page_controller, container, false)

    /**
     * Every lateinit view is assigned before the state managers are attached, so no observer can
     * reach a view that is not yet set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.home_page_toolbar)
        loadingView = view.findViewById(R.id.home_page_accounts_loading)
        messageView = view.findViewById(R.id.home_page_accounts_message)
        internalAccountsView = view.findViewById(R.id.home_page_internal_accounts)
        regDDView = view.findViewById(R.id.home_page_regdd_text)
        widgetUtilitiesView = view.findViewById(R.id.home_page_widget_utilities)
        externalMessageView = view.findViewById(R.id.home_page_external_accounts_message)
        externalAccountsView = view.findViewById(R.id.home_page_external_accounts)
        widgetsView = view.findViewById(R.id.home_page_widgets)

        HomePageStateInitializer.initialize(this)
        AccountsStateBinder.attach(this)
        // After recreation the retained states hand the page and the accounts back.
        if (savedInstanceState == null) {
            navigator?.loadHomePage()
            accountsInteractor?.loadInternalAccounts(false)
            accountsInteractor?.loadExternalAccounts()
        }
    }

    /**
     * A refresh asked for while the page was away ([Utils.refreshAccounts]) loads the own accounts
     * again, past any cached copy when the account details ask for no cache.
     */
    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reload, so one refresh request loads the accounts once; a
        // later resume with no new request loads nothing.
        if (PreferenceStore.getBoolean("refreshAccounts")) {
            PreferenceStore.putBoolean("refreshAccounts", false)
            accountsInteractor?.loadInternalAccounts(AccountLookup.getAccountDetailsContainer().isNoCacheEnabled())
        }
    }

    override fun onDestroyView() {
        // webViews is shared through BaseScreenFragment, so without this step the list would keep
        // web views whose container belongs to a destroyed layout.
        BaseScreenFragment.webViews.removeAll { it.container == widgetsView }
        super.onDestroyView()
    }

    fun setInteractor(navigator: e8.HomePageNavigator) {
        this.navigator = navigator
    }

    fun setAspectInteractor(aspectInteractor: v4.AspectsPresenter) {
        this.aspectInteractor = aspectInteractor
    }

    fun setAccountsInteractor(accountsInteractor: AccountsScreen) {
        this.accountsInteractor = accountsInteractor
    }

    /**
     * Observing on viewLifecycleOwner stops delivery when the view is destroyed. Because it reads
     * viewLifecycleOwner, the observe methods below can only be called while the fragment has a
     * view.
     */
    private fun <T> LiveData<T>.observeWith(function: (T) -> Any?) {
        observe(viewLifecycleOwner) { function(it) }
    }

    fun observeStateManager(stateManager: HomePageStateManager) {
        // A null header is ignored. Any value on errorLiveData, whatever it holds, switches the
        // toolbar to its fallback items.
        stateManager.headerLiveData.observeWith { header -> header?.let { showHeader(it) } }
        stateManager.errorLiveData.observeWith { showHeaderError() }
        stateManager.aspectsLiveData.observeWith { aspects -> aspects?.let { showAspects(it) } }
    }

    fun observeAccountStateManager(stateManager: AccountsStateManager) {
        stateManager.currentLoadingState.observeWith(HomePageControllerSetAccountStateManager1(this))
        stateManager.resetInternalAccountsView.observeWith { resetInternalAccountsView() }
        stateManager.resetExternalAccountsView.observeWith(HomePageControllerSetAccountStateManager3(this))
        stateManager.currentAccountsViewModel.observeWith(HomePageControllerSetAccountStateManager4(this))
        stateManager.currentAccountsMessageModel.observeWith(HomePageControllerSetAccountStateManager5(this))
        stateManager.currentAccountsErrorResponseModel.observeWith(HomePageControllerSetAccountStateManager6(this))
        stateManager.externalAccountsLiveData.observeWith(HomePageControllerSetAccountStateManager7(this))
        stateManager.externalAccountsMessageLiveData.observeWith(HomePageControllerSetAccountStateManager8(this))
        stateManager.externalAccountsErrorResponseModel.observeWith(HomePageControllerSetAccountStateManager9(this))
        stateManager.currentAccountsRegDDTextModel.observeWith(HomePageControllerSetAccountStateManager10(this))
        stateManager.currentAccountsWidgetUtilityModel.observeWith(HomePageControllerSetAccountStateManager11(this))
        stateManager.favAccountsErrorMsgLiveData.observeWith(HomePageControllerSetAccountStateManager12(this))
        stateManager.favAccountsFavIconIndex.observeWith(HomePageControllerSetAccountStateManager13(this))
        stateManager.otherAccountsFavIconIndex.observeWith(HomePageControllerSetAccountStateManager14(this))
        stateManager.updateInternalAccountsViewLiveData.observeWith(HomePageControllerSetAccountStateManager15(this))
    }

    private fun showHeader(header: HomepageHeaderModel) {
        toolbar.bind(header.title, header.actions, HomePageControllerToolbarObserver(this))
        widgets = header.widgets
        // Aspects are requested only when the header names at least one widget; with none, the
        // widgets area stays as it is.
        if (widgets.isNotEmpty()) {
            aspectInteractor?.loadAspects()
        }
    }

    /**
     * Each widget of the page shows the aspect it names: the aspect's page in a web view, kept
     * with the session's aspect web views (which the aspect's messages reach by its id).
     */
    private fun showAspects(aspectsModel: AspectsResponseModel) {
        // Clearing the views and the shared registrations first means a second delivery of the
        // aspects replaces the widgets rather than adding a copy.
        widgetsView.removeAllViews()
        BaseScreenFragment.webViews.removeAll { it.container == widgetsView }
        // Widgets without a matching aspect are skipped, and the order follows the header. For
        // example, widgets [A, C] with aspects [A, B] give one web view, for A.
        widgets.forEach { widget ->
            val aspect = aspectsModel.aspects.firstOrNull { it.mobileAspectId == widget.mobileAspectId } ?: return@forEach
            val webView = AspectWebView(requireContext())
            webView.mobileAspectId = aspect.mobileAspectId
            webView.container = widgetsView
            BaseScreenFragment.webViews.add(webView)
            widgetsView.addView(webView)
            webView.loadUrl(aspect.url ?: "")
        }
    }

    /** Without the page's header the toolbar offers the app's own items. */
    private fun showHeaderError() {
        toolbar.bindError(HomePageControllerErrorToolbarObserver(this))
    }

    fun updateInternalAccountsLoading(loading: Boolean?) {
        // A null loading state counts as not loading.
        loadingView.visibility = if (loading == true) View.VISIBLE else View.GONE
    }

    private fun resetInternalAccountsView() {
        internalAccountsView.removeAllViews()
        favoriteCards.clear()
        otherCards.clear()
        // A null message hides the text view. This is why a message for the own accounts must
        // arrive after the cards are reset.
        showMessage(messageView, null)
    }

    fun resetExternalAccountsView(externalAccountsLoading: Boolean) {
        externalAccountsView.removeAllViews()
        showMessage(externalMessageView, null)
    }

    fun showInternalAccounts(accountViewModel: AccountsViewModel?) {
        accountViewModel ?: return
        // A null model leaves the current cards in place. Otherwise all cards are rebuilt from
        // scratch, with favourites added before the other accounts in the same container, so
        // favourites appear first.
        resetInternalAccountsView()
        // The position is the list's size before the add: the first favourite is bound at 0, the
        // second at 1, and the other accounts count again from 0.
        accountViewModel.favoriteAccounts.forEach { account ->
            favoriteCards.add(addInternalCard(AccountCardModel(account, accountViewModel.isGroupingEnabled, true), favoriteCards.size))
        }
        accountViewModel.otherAccounts.forEach { account ->
            otherCards.add(addInternalCard(AccountCardModel(account, accountViewModel.isGroupingEnabled, false), otherCards.size))
        }
        (parentFragment as? HomeFragment)?.executeOnAccountsLoadedTasks()
    }

    private fun addInternalCard(model: AccountCardModel, position: Int): Pair<AccountCard, AccountCardModel> {
        // All own-account cards share the same three tap handlers; only the model and position
        // differ.
        val card = addCard(
            internalAccountsView, model, position, HomePageControllerShowInternalAccounts2(this),
            HomePageControllerShowInternalAccounts3(this), HomePageControllerShowInternalAccounts4(this)
        )
        return Pair(card, model)
    }

    /** Binds an account card to [model] with its click targets and adds it to [container]. */
    private fun addCard(
        container: ViewGroup,
        model: AccountCardModel,
        position: Int,
        onCard: (AccountCardModel?) -> Any?,
        onActionLink: (ActionUtilityModel) -> Any?,
        onFavoriteIcon: (IconTitleIconModel) -> Any?
    ): AccountCard {
        val card = AccountCard(requireContext())
        card.bind(model, position)
        card.setOnClickListener { onCard(model) }
        card.setActionLinkOnClickListener(model) { onActionLink(it) }
        card.setFavoriteIconOnClickListener(model) { onFavoriteIcon(it) }
        container.addView(card)
        // The card is returned so own-account callers can keep it. External cards are not kept, so
        // favourite-icon updates never reach them.
        return card
    }

    fun showInternalAccountsMessage(internalAccounts: AccountsViewModel) {
        showMessage(messageView, internalAccounts.message)
    }

    fun showInternalAccountsError(errorResponse: ErrorResponse?) {
        // A null error leaves the current message. The localized text is preferred, and message is
        // the fallback.
        errorResponse ?: return
        showMessage(messageView, errorResponse.localizedMessage ?: errorResponse.message)
    }

    fun showExternalAccounts(externalAccounts: AccountsResponseModel) {
        externalAccountsView.removeAllViews()
        // External cards are bound at their index in the response and always as non-favourites.
        externalAccounts.accounts.forEachIndexed { position, account ->
            addCard(
                externalAccountsView, AccountCardModel(account, externalAccounts.groupingEnabled, false), position,
                HomePageControllerShowExternalAccounts1(this), HomePageControllerShowExternalAccounts2(this),
                HomePageControllerShowExternalAccounts3(this)
            )
        }
    }

    fun showExternalAccountsMessage(externalAccounts: AccountsViewModel) {
        showMessage(externalMessageView, externalAccounts.message)
    }

    fun showExternalAccountsError(externalAccountReason: ErrorResponse?) {
        externalAccountReason ?: return
        showMessage(externalMessageView, externalAccountReason.localizedMessage ?: externalAccountReason.message)
    }

    fun showRegdd(accountsViewModel: AccountsViewModel?) {
        showMessage(regDDView, accountsViewModel?.regDDText)
    }

    fun showAccountsWidgetUtility(accountsViewModel: AccountsViewModel?) {
        widgetUtilitiesView.removeAllViews()
        // A null model, or one without utilities, leaves the utilities area empty.
        accountsViewModel?.widgetUtilities?.forEach { action ->
            val card = TextView(requireContext())
            card.text = action.label
            card.setOnClickListener { HomePageControllerShowAccountsWidgetUtility(this).invoke(action) }
            widgetUtilitiesView.addView(card)
        }
    }

    fun showFavAccountsErrorMsg(accountsResponseModel: AccountsResponseModel) {
        // The message is chosen for the locale that Utils.getSupportedLocale returns, and it
        // replaces the own-accounts message in the same view.
        showMessage(messageView, accountsResponseModel.message?.getStringForLocale(com.banking.bankinglibrary.utils.Utils.getSupportedLocale()))
    }

    fun updateFavAccountsFavIcon(int: Int) {
        // The stored model is bound again at the same index, so the card shows that model's
        // current favourite state. An index outside the list, such as 3 with two favourites, does
        // nothing.
        favoriteCards.getOrNull(int)?.let { (card, model) -> card.bind(model, int) }
    }

    fun updateOtherAccountsFavIcon(int: Int) {
        otherCards.getOrNull(int)?.let { (card, model) -> card.bind(model, int) }
    }

    fun updateInternalAccountsView(visible: Boolean) {
        internalAccountsView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * An account card opens the account's details over the home page (back returns): one of the
     * user's own accounts as the session holds it, an account at another institution as its card
     * shows it.
     */
    fun onAccountCardSelected(accountCardModel: AccountCardModel?) {
        Logger2.debug("HomePageController", "Account selected: " + accountCardModel?.accountFeatureCardModel?.id)
        // A card model with no feature card is only logged; nothing opens.
        val card = accountCardModel?.accountFeatureCardModel ?: return
        val account = AccountLookup.findAccount(card.id) ?: AccountsRouter.toAccount(card)
        val details = AdditionalAccountDetailsFragment()
        details.arguments = Bundle().apply { putParcelable("ACCOUNT_KEY", account) }
        // The home page stays the screen's registered host, which the session timeout reaches.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.account_detail_content, details).addToBackStack(null).commit()
    }

    /** The card's action (or utility) link: the user picks one of its actions, which then opens. */
    fun onActionLinkSelected(actionUtilityModel: ActionUtilityModel) {
        val actions = actionUtilityModel.actions
        // The items are built in the order of actions, so which indexes straight back into
        // actions. A null label shows as an empty row.
        AlertDialog.Builder(requireContext())
            .setItems(actions.map { it.label ?: "" }.toTypedArray()) { _, which ->
                navigator?.navigateTo(actions[which].id)
            }
            .show()
    }

    fun onFavoriteIconSelected(iconTitleIconModel: IconTitleIconModel) {
        Logger2.debug("HomePageController", "Favourite selected: " + iconTitleIconModel.preferenceId)
        accountsInteractor?.toggleFavorite(iconTitleIconModel)
    }

    fun onAccountWidgetUtilityCardSelected(actionModel: ActionModel) {
        navigator?.navigateTo(actionModel.id)
    }

    fun onToolbarItemSelected(toolbarItem: ActionModel) {
        navigator?.navigateTo(toolbarItem.id)
    }

    fun onToolbarItemSelected(item: HomePageToolbar.ToolbarItem) {
        // The `when` covers both enum values. Messages opens an activity, and logout is handed to
        // the parent HomeFragment; when the parent is something else, nothing happens.
        when (item) {
            HomePageToolbar.ToolbarItem.MESSAGES -> startActivity(Intent(requireContext(), MessagesActivity::class.java))
            HomePageToolbar.ToolbarItem.LOGOUT -> (parentFragment as? HomeFragment)?.logout()
        }
    }

    private fun showMessage(view: TextView, message: String?) {
        view.text = message ?: ""
        // Both null and empty messages hide the view, so an empty text never leaves a blank gap in
        // the page.
        view.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
