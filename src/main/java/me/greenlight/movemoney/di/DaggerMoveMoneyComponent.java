/*
 * Builds the money-movement dependency graph from eight caller-supplied values and hands it out
 * through member injection and a view-model registry. A caller gets a builder from builder(), sets
 * every input in any order, and calls build(). build() validates the inputs and constructs
 * MoveMoneyComponentImpl, whose constructor runs initialize(). initialize() wires providers in a
 * chain: base URLs into Retrofit instances, then APIs, then repositories, then view models and
 * assisted factories. After that, the inject overloads copy the analytics, toaster and toolbar
 * controller into fragments and the injection view model, and viewModelRegistry() packs the
 * view-model providers into maps keyed by class.
 */
package me.greenlight.movemoney.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import me.greenlight.dagger.compose.AssistedViewModelFactory;
import me.greenlight.dagger.compose.DaggerViewModelRegistry;
import me.greenlight.dagger.compose.MultibindingDaggerViewModelRegistry;
import me.greenlight.movemoney.data.MoveMoneyApi;
import me.greenlight.movemoney.ui.amount.AmountHolder;
import me.greenlight.movemoney.ui.enteramount.EnterAmountViewModel;
import me.greenlight.movemoney.ui.enteramount.EnterAmountViewModel_Factory;
import me.greenlight.movemoney.ui.enteramount.EnterAmountViewModel_Factory_Impl;
import me.greenlight.movemoney.ui.picture.AddPictureViewModel;
import me.greenlight.movemoney.ui.picture.AddPictureViewModel_Factory;
import me.greenlight.movemoney.ui.picture.AddPictureViewModel_Factory_Impl;
import me.greenlight.movemoney.v2.addmoney.AddMoneyFragment;
import me.greenlight.movemoney.v2.addmoney.AddMoneyFragment_MembersInjector;
import me.greenlight.movemoney.v2.addmoney.AddMoneyRepository;
import me.greenlight.movemoney.v2.addmoney.AddMoneyViewModel;
import me.greenlight.movemoney.v2.addmoney.AddMoneyViewModel_Factory;
import me.greenlight.movemoney.v2.movemoney.MoveMoneyFragment;
import me.greenlight.movemoney.v2.movemoney.MoveMoneyFragment_MembersInjector;
import me.greenlight.movemoney.v2.movemoney.MoveMoneyRepository;
import me.greenlight.movemoney.v2.movemoney.MoveMoneyViewModel;
import me.greenlight.movemoney.v2.movemoney.MoveMoneyViewModel_Factory;
import me.greenlight.movemoney.v2.movemoney.MoveMoneyViewModel_Factory_Impl;
import me.greenlight.movemoney.v2.selectaccount.SelectAccountViewModel;
import me.greenlight.movemoney.v2.selectaccount.SelectAccountViewModel_Factory;
import me.greenlight.movemoney.v2.selectaccount.SelectAccountViewModel_Factory_Impl;
import me.greenlight.movemoney.v2.sendmoney.SendMoneyFragment;
import me.greenlight.movemoney.v2.sendmoney.SendMoneyFragment_MembersInjector;
import me.greenlight.movemoney.v2.sendmoney.SendMoneyRepository;
import me.greenlight.movemoney.v2.sendmoney.SendMoneyViewModel;
import me.greenlight.movemoney.v2.sendmoney.SendMoneyViewModel_Factory;
import me.greenlight.movemoney.v2.sendmoney.SendMoneyViewModel_Factory_Impl;
import me.greenlight.movemoney.v2.withdraw.WithdrawFragment;
import me.greenlight.movemoney.v2.withdraw.WithdrawFragment_MembersInjector;
import me.greenlight.movemoney.v2.withdraw.WithdrawRepository;
import me.greenlight.movemoney.v2.withdraw.WithdrawViewModel;
import me.greenlight.movemoney.v2.withdraw.WithdrawViewModel_Factory;
import me.greenlight.movemoney.v2.withdraw.data.WithdrawApi;
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyFragment;
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyFragment_MembersInjector;
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyRepository;
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyViewModel;
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyViewModel_Factory;
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyViewModel_Factory_Impl;
import me.greenlight.movemoney.v3.requestreview.RequestReviewFragment;
import me.greenlight.movemoney.v3.requestreview.RequestReviewFragment_MembersInjector;
import me.greenlight.movemoney.v3.requestreview.RequestReviewRepository;
import me.greenlight.movemoney.v3.requestreview.RequestReviewViewModel;
import me.greenlight.movemoney.v3.requestreview.RequestReviewViewModel_Factory;
import me.greenlight.movemoney.v3.requestreview.RequestReviewViewModel_Factory_Impl;
import me.greenlight.movemoney.v3.scanqr.ScanQRCodeRepository;
import me.greenlight.movemoney.v3.scanqr.ScanQRCodeViewModel;
import me.greenlight.movemoney.v3.scanqr.ScanQRCodeViewModel_Factory;
import me.greenlight.movemoney.v3.scanqr.ScanQRCodeViewModel_Factory_Impl;
import me.greenlight.movemoney.v3.transfer.TransferMoneyFragment;
import me.greenlight.movemoney.v3.transfer.TransferMoneyFragment_MembersInjector;
import me.greenlight.movemoney.v3.transfer.TransferMoneyRepository;
import me.greenlight.movemoney.v3.transfer.TransferMoneyViewModel;
import me.greenlight.movemoney.v3.transfer.TransferMoneyViewModel_Factory;
import me.greenlight.movemoney.v3.transfer.TransferMoneyViewModel_Factory_Impl;
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountViewModel;
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountViewModel_Factory;
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountViewModel_Factory_Impl;
import me.greenlight.platform.core.data.plaid.PlaidApi;
import me.greenlight.platform.core.data.rules.RulesApi;
import me.greenlight.platform.foundation.Analytics;
import me.greenlight.platform.foundation.Networking;
import me.greenlight.platform.foundation.Toaster;
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider;
import me.greenlight.platform.foundation.toolbar.ToolbarController;

import retrofit2.Retrofit;

/**
 * Holds no state of its own; all the work lives in the nested builder and component classes, and
 * the private constructor keeps this outer class from being instantiated.
 */
public final class DaggerMoveMoneyComponent {
    private DaggerMoveMoneyComponent() {
    }

    /**
     * Passes null as the marker argument, which only delegates to the no-argument constructor, so
     * every builder field starts out null until its setter runs.
     */
    public static MoveMoneyComponent.Builder builder() {
        return new MoveMoneyComponentBuilder(null);
    }

    /**
     * Collects inputs in mutable fields. Each setter returns this, so calls can be chained in any
     * order, and calling a setter twice keeps the last value. The builder is not reset by build(),
     * so calling build() again produces a second, fully independent graph from the same inputs.
     */
    public static final class MoveMoneyComponentBuilder implements MoveMoneyComponent.Builder {
        /**
         * One networking instance feeds both Retrofit providers, the one for baseUrl and the one
         * for legacyBaseUrl.
         */
        public Networking networking;
        public Analytics analytics;
        public FeatureToggleProvider featureToggle;
        /**
         * Base URL for the primary Retrofit instance. legacyBaseUrl below feeds a second Retrofit
         * that the Plaid and rules APIs are built on.
         */
        public String baseUrl;
        public String legacyBaseUrl;
        public Toaster toaster;
        public ToolbarController toolbarController;
        public Application application;

        public MoveMoneyComponentBuilder() {
        }

        // Marker-argument constructor used by builder().
        public MoveMoneyComponentBuilder(MoveMoneyBuilderPlaceholder placeholder) {
            this();
        }

        @Override
        public MoveMoneyComponentBuilder analytics(Analytics analytics) {
            // Rejects null at the call site, so a null field seen later by build() can only mean
            // this setter was never called.
            this.analytics = Preconditions.checkNotNull(analytics);
            return this;
        }

        @Override
        public MoveMoneyComponentBuilder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public MoveMoneyComponentBuilder baseUrl(String baseUrl) {
            // Only nullness is checked here; an empty or malformed URL is accepted, and nothing in
            // this class looks at its format.
            this.baseUrl = Preconditions.checkNotNull(baseUrl);
            return this;
        }

        @Override
        public MoveMoneyComponentBuilder featureToggle(FeatureToggleProvider featureToggle) {
            this.featureToggle = Preconditions.checkNotNull(featureToggle);
            return this;
        }

        @Override
        public MoveMoneyComponentBuilder legacyBaseUrl(String legacyBaseUrl) {
            this.legacyBaseUrl = Preconditions.checkNotNull(legacyBaseUrl);
            return this;
        }

        @Override
        public MoveMoneyComponentBuilder networking(Networking networking) {
            this.networking = Preconditions.checkNotNull(networking);
            return this;
        }

        @Override
        public MoveMoneyComponentBuilder toaster(Toaster toaster) {
            this.toaster = Preconditions.checkNotNull(toaster);
            return this;
        }

        @Override
        public MoveMoneyComponentBuilder toolbarController(ToolbarController toolbarController) {
            this.toolbarController = Preconditions.checkNotNull(toolbarController);
            return this;
        }

        @Override
        public MoveMoneyComponent build() {
            // Checks all eight inputs before constructing anything, so a missing value fails here
            // rather than as a null deep inside initialize(). The first unset field in this order
            // is the one reported, because each check throws on its own.
            Preconditions.checkBuilderRequirement(this.networking, Networking.class);
            Preconditions.checkBuilderRequirement(this.analytics, Analytics.class);
            Preconditions.checkBuilderRequirement(this.featureToggle, FeatureToggleProvider.class);
            Preconditions.checkBuilderRequirement(this.baseUrl, String.class);
            Preconditions.checkBuilderRequirement(this.legacyBaseUrl, String.class);
            Preconditions.checkBuilderRequirement(this.toaster, Toaster.class);
            Preconditions.checkBuilderRequirement(this.toolbarController, ToolbarController.class);
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            // The trailing null fills the marker parameter, which selects the nine-argument
            // constructor; that constructor simply forwards to the eight-argument one.
            return new MoveMoneyComponentImpl(
                this.networking,
                this.analytics,
                this.featureToggle,
                this.baseUrl,
                this.legacyBaseUrl,
                this.toaster,
                this.toolbarController,
                this.application,
                null
            );
        }
    }

    /**
     * Owns every provider in the graph. Each one is assigned once in initialize() and then read by
     * the inject methods and by the registry maps. Nothing in this class wraps a provider in a
     * caching layer, so each get() call goes back to its factory.
     */
    public static final class MoveMoneyComponentImpl implements MoveMoneyComponent {
        public final MoveMoneyComponentImpl selfReference;
        public Provider<String> baseUrlProvider;
        public Provider<Networking> networkingProvider;
        public Provider<Retrofit> retrofitProvider;
        public Provider<MoveMoneyApi> moveMoneyApiProvider;
        /**
         * The raw factory is kept alongside the provider field below. The provider is the _Impl
         * wrapper that exposes this factory through the view model's Factory interface, and only
         * the wrapper goes into the assisted map.
         */
        public AddPictureViewModel_Factory addPictureViewModelFactory;
        public Provider<AddPictureViewModel.Factory> addPictureViewModelFactoryProvider;
        public EnterAmountViewModel_Factory enterAmountViewModelFactory;
        public Provider<EnterAmountViewModel.Factory> enterAmountViewModelFactoryProvider;
        public SelectAccountViewModel_Factory selectAccountViewModelFactory;
        public Provider<SelectAccountViewModel.Factory> selectAccountViewModelFactoryProvider;
        /**
         * Second URL and Retrofit pair. The Plaid and rules APIs are built on this pair rather
         * than on retrofitProvider.
         */
        public Provider<String> legacyBaseUrlProvider;
        public Provider<Retrofit> legacyRetrofitProvider;
        public Provider<PlaidApi> plaidApiProvider;
        public Provider<AddMoneyRepository> addMoneyRepositoryProvider;
        public Provider<Analytics> analyticsProvider;
        public Provider<FeatureToggleProvider> featureToggleProvider;
        public Provider<AddMoneyViewModel> addMoneyViewModelProvider;
        public Provider<WithdrawApi> withdrawApiProvider;
        public Provider<WithdrawRepository> withdrawRepositoryProvider;
        public Provider<WithdrawViewModel> withdrawViewModelProvider;
        public Provider<RulesApi> rulesApiProvider;
        public Provider<SendMoneyRepository> sendMoneyRepositoryProvider;
        public SendMoneyViewModel_Factory sendMoneyViewModelFactory;
        public Provider<SendMoneyViewModel.Factory> sendMoneyViewModelFactoryProvider;
        public Provider<MoveMoneyRepository> moveMoneyRepositoryProvider;
        public MoveMoneyViewModel_Factory moveMoneyViewModelFactory;
        public Provider<MoveMoneyViewModel.Factory> moveMoneyViewModelFactoryProvider;
        public Provider<RequestMoneyRepository> requestMoneyRepositoryProvider;
        public RequestMoneyViewModel_Factory requestMoneyViewModelFactory;
        public Provider<RequestMoneyViewModel.Factory> requestMoneyViewModelFactoryProvider;
        public Provider<RequestReviewRepository> requestReviewRepositoryProvider;
        public RequestReviewViewModel_Factory requestReviewViewModelFactory;
        public Provider<RequestReviewViewModel.Factory> requestReviewViewModelFactoryProvider;
        public Provider<ScanQRCodeRepository> scanQRCodeRepositoryProvider;
        public ScanQRCodeViewModel_Factory scanQRCodeViewModelFactory;
        public Provider<ScanQRCodeViewModel.Factory> scanQRCodeViewModelFactoryProvider;
        /**
         * Built from the amount formatter factory; within this class it is consumed only by the
         * WithdrawViewModel provider.
         */
        public Provider<AmountHolder> amountHolderProvider;
        public Provider<TransferMoneyRepository> transferMoneyRepositoryProvider;
        public TransferMoneyViewModel_Factory transferMoneyViewModelFactory;
        public Provider<TransferMoneyViewModel.Factory> transferMoneyViewModelFactoryProvider;
        public SelectTransferAccountViewModel_Factory selectTransferAccountViewModelFactory;
        public Provider<SelectTransferAccountViewModel.Factory> selectTransferAccountViewModelFactoryProvider;
        /**
         * Kept as plain fields, and not only as providers, because the inject helpers hand these
         * three objects to targets directly.
         */
        public final Analytics analytics;
        public final Toaster toaster;
        public final ToolbarController toolbarController;

        /**
         * Stores the three objects that member injection needs before initialize() runs.
         * Networking, the feature toggle and both URLs reach the graph only through the providers
         * built in initialize().
         */
        public MoveMoneyComponentImpl(Networking networking, Analytics analytics,
            FeatureToggleProvider featureToggle, String baseUrl, String legacyBaseUrl,
            Toaster toaster, ToolbarController toolbarController, Application application) {
            this.selfReference = this;
            this.analytics = analytics;
            this.toaster = toaster;
            this.toolbarController = toolbarController;
            initialize(networking, analytics, featureToggle, baseUrl, legacyBaseUrl, toaster, toolbarController,
                application);
        }

        // Marker-argument constructor used by the builder.
        public MoveMoneyComponentImpl(Networking networking, Analytics analytics,
            FeatureToggleProvider featureToggle, String baseUrl, String legacyBaseUrl,
            Toaster toaster, ToolbarController toolbarController, Application application,
            MoveMoneyPlaceholder placeholder) {
            this(networking, analytics, featureToggle, baseUrl, legacyBaseUrl, toaster, toolbarController,
                application);
        }

        /**
         * Each inject overload forwards to a typed helper that sets the target's fields and
         * returns the target.
         */
        @Override
        public void inject(MoveMoneyInjectionViewModel moveMoneyInjectionViewModel) {
            injectMoveMoneyInjectionViewModel(moveMoneyInjectionViewModel);
        }

        @Override
        public void inject(MoveMoneyFragment moveMoneyFragment) {
            injectMoveMoneyFragment(moveMoneyFragment);
        }

        @Override
        public void inject(AddMoneyFragment addMoneyFragment) {
            injectAddMoneyFragment(addMoneyFragment);
        }

        @Override
        public void inject(SendMoneyFragment sendMoneyFragment) {
            injectSendMoneyFragment(sendMoneyFragment);
        }

        @Override
        public void inject(WithdrawFragment withdrawFragment) {
            injectWithdrawFragment(withdrawFragment);
        }

        @Override
        public void inject(RequestMoneyFragment requestMoneyFragment) {
            injectRequestMoneyFragment(requestMoneyFragment);
        }

        @Override
        public void inject(RequestReviewFragment requestReviewFragment) {
            injectRequestReviewFragment(requestReviewFragment);
        }

        @Override
        public void inject(TransferMoneyFragment transferMoneyFragment) {
            injectTransferMoneyFragment(transferMoneyFragment);
        }

        /**
         * Holds the plain view models that need no runtime arguments, keyed by class. The map is
         * rebuilt on every call and sized for its two entries. The raw Provider casts are needed
         * because under Java generics a Provider<AddMoneyViewModel> is not a Provider<ViewModel>.
         */
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(AddMoneyViewModel.class, (Provider) this.addMoneyViewModelProvider).put(WithdrawViewModel.class, (Provider) this.withdrawViewModelProvider).build();
        }

        /**
         * Maps each assisted factory interface to its provider. There are ten entries, matching
         * the presized capacity. A new assisted view model needs both a provider assigned in
         * initialize() and an entry here; without the entry it is simply absent from this map.
         */
        public final Map<Class<? extends AssistedViewModelFactory>, Provider<AssistedViewModelFactory>> assistedViewModelFactories() {
            return MapBuilder.<Class<? extends AssistedViewModelFactory>, Provider<AssistedViewModelFactory>>newMapBuilder(10).put(SendMoneyViewModel.Factory.class, (Provider) this.sendMoneyViewModelFactoryProvider).put(MoveMoneyViewModel.Factory.class, (Provider) this.moveMoneyViewModelFactoryProvider).put(RequestMoneyViewModel.Factory.class, (Provider) this.requestMoneyViewModelFactoryProvider).put(RequestReviewViewModel.Factory.class, (Provider) this.requestReviewViewModelFactoryProvider).put(ScanQRCodeViewModel.Factory.class, (Provider) this.scanQRCodeViewModelFactoryProvider).put(AddPictureViewModel.Factory.class, (Provider) this.addPictureViewModelFactoryProvider).put(EnterAmountViewModel.Factory.class, (Provider) this.enterAmountViewModelFactoryProvider).put(SelectAccountViewModel.Factory.class, (Provider) this.selectAccountViewModelFactoryProvider).put(TransferMoneyViewModel.Factory.class, (Provider) this.transferMoneyViewModelFactoryProvider).put(SelectTransferAccountViewModel.Factory.class, (Provider) this.selectTransferAccountViewModelFactoryProvider).build();
        }

        /**
         * Returns a new registry wrapping freshly built maps on every call. Each injected
         * MoveMoneyInjectionViewModel therefore gets its own registry object, while the providers
         * inside the maps are the same shared fields.
         */
        public final MultibindingDaggerViewModelRegistry viewModelRegistry() {
            return new MultibindingDaggerViewModelRegistry(viewModels(), assistedViewModelFactories());
        }

        @Override
        public DaggerViewModelRegistry viewModelFactoryRegistry() {
            return viewModelRegistry();
        }

        /**
         * Wires providers in dependency order: every create() call receives providers that earlier
         * lines assigned. Moving a line above the line that assigns one of its inputs would pass a
         * still-null field into that factory.
         */
        public final void initialize(final Networking networking, final Analytics analytics,
            final FeatureToggleProvider featureToggle, final String baseUrl, final String legacyBaseUrl,
            final Toaster toaster, final ToolbarController toolbarController,
            final Application application) {
            // InstanceFactory wraps each supplied value as a Provider, so plain inputs can feed
            // factories that expect providers; every get() returns that same object.
            this.baseUrlProvider = InstanceFactory.create(baseUrl);
            this.networkingProvider = InstanceFactory.create(networking);
            // Primary Retrofit, built from baseUrl and the shared networking provider. Both
            // moveMoneyApiProvider and withdrawApiProvider derive from it.
            this.retrofitProvider = MoveMoneyModule_ProvideRetrofitFactory.create(baseUrlProvider, networkingProvider);
            this.moveMoneyApiProvider = MoveMoneyV2Module_ProvideFundsInApiFactory.create(this.retrofitProvider);
            this.legacyBaseUrlProvider = InstanceFactory.create(legacyBaseUrl);
            // Legacy Retrofit uses the same networking provider but legacyBaseUrl. The Plaid API
            // here and the rules API further down both come from it.
            this.legacyRetrofitProvider = MoveMoneyModule_ProvideLegacyRetrofitFactory.create(legacyBaseUrlProvider, networkingProvider);
            this.plaidApiProvider = MoveMoneyModule_ProvidePlaidApiFactory.create(legacyRetrofitProvider);
            // The AddMoney repository is the only repository here built from two APIs: the primary
            // money-movement API and the Plaid API on the legacy base URL.
            this.addMoneyRepositoryProvider = MoveMoneyV2Module_ProvideAddMoneyRepositoryFactory.create(this.moveMoneyApiProvider, plaidApiProvider);
            this.analyticsProvider = InstanceFactory.create(analytics);
            this.featureToggleProvider = InstanceFactory.create(featureToggle);
            this.addMoneyViewModelProvider = AddMoneyViewModel_Factory.create(this.addMoneyRepositoryProvider, analyticsProvider, featureToggleProvider);
            this.withdrawApiProvider = MoveMoneyModule_ProvideWithdrawApiFactory.create(retrofitProvider);
            // The dispatcher factory's create() returns a shared singleton, so this call and the
            // AddPicture wiring below get the same factory object.
            this.withdrawRepositoryProvider = MoveMoneyModule_ProvideWithdrawRepositoryFactory.create(withdrawApiProvider, MoveMoneyModule_Dispatchers_ProvideDispatcherFactory.create());
            this.amountHolderProvider = MoveMoneyModule_ProvideAmountHolderFactory.create(MoveMoneyModule_ProvideAmountFormatterFactory.create());
            this.withdrawViewModelProvider = WithdrawViewModel_Factory.create(amountHolderProvider, withdrawRepositoryProvider);
            this.sendMoneyRepositoryProvider = MoveMoneyV2Module_ProvideSendMoneyRepositoryFactory.create(this.moveMoneyApiProvider);
            // The _Factory holds the injected dependencies, and _Factory_Impl.create wraps it as a
            // provider of SendMoneyViewModel.Factory, which is what the assisted map stores. The
            // same two-step pattern repeats for every assisted view model below.
            this.sendMoneyViewModelFactory = SendMoneyViewModel_Factory.create(this.sendMoneyRepositoryProvider, analyticsProvider, featureToggleProvider);
            this.sendMoneyViewModelFactoryProvider = SendMoneyViewModel_Factory_Impl.create(this.sendMoneyViewModelFactory);
            this.moveMoneyRepositoryProvider = MoveMoneyV2Module_ProvideMoveMoneyRepositoryFactory.create(this.moveMoneyApiProvider);
            this.moveMoneyViewModelFactory = MoveMoneyViewModel_Factory.create(this.moveMoneyRepositoryProvider, analyticsProvider, featureToggleProvider);
            this.moveMoneyViewModelFactoryProvider = MoveMoneyViewModel_Factory_Impl.create(this.moveMoneyViewModelFactory);
            this.requestMoneyRepositoryProvider = MoveMoneyV2Module_ProvideRequestMoneyRepositoryFactory.create(this.moveMoneyApiProvider);
            this.requestMoneyViewModelFactory = RequestMoneyViewModel_Factory.create(this.requestMoneyRepositoryProvider);
            this.requestMoneyViewModelFactoryProvider = RequestMoneyViewModel_Factory_Impl.create(this.requestMoneyViewModelFactory);
            this.requestReviewRepositoryProvider = MoveMoneyV2Module_ProvideRequestReviewRepositoryFactory.create(this.moveMoneyApiProvider);
            this.requestReviewViewModelFactory = RequestReviewViewModel_Factory.create(this.requestReviewRepositoryProvider);
            this.requestReviewViewModelFactoryProvider = RequestReviewViewModel_Factory_Impl.create(this.requestReviewViewModelFactory);
            this.scanQRCodeRepositoryProvider = MoveMoneyV2Module_ProvideScanQRCodeRepositoryFactory.create(this.moveMoneyApiProvider);
            this.scanQRCodeViewModelFactory = ScanQRCodeViewModel_Factory.create(this.scanQRCodeRepositoryProvider);
            this.scanQRCodeViewModelFactoryProvider = ScanQRCodeViewModel_Factory_Impl.create(this.scanQRCodeViewModelFactory);
            // The rules API is built on the legacy Retrofit, so AddPicture's dependency chain runs
            // through legacyBaseUrl, not baseUrl.
            this.rulesApiProvider = MoveMoneyModule_ProvideRulesApiFactory.create(this.legacyRetrofitProvider);
            this.addPictureViewModelFactory = AddPictureViewModel_Factory.create(this.rulesApiProvider, MoveMoneyModule_ProvideImageUploaderFactory.create(), MoveMoneyModule_Dispatchers_ProvideDispatcherFactory.create());
            this.addPictureViewModelFactoryProvider = AddPictureViewModel_Factory_Impl.create(this.addPictureViewModelFactory);
            // The EnterAmount, SelectAccount and SelectTransferAccount factories are created with
            // no injected dependencies at all.
            this.enterAmountViewModelFactory = EnterAmountViewModel_Factory.create();
            this.enterAmountViewModelFactoryProvider = EnterAmountViewModel_Factory_Impl.create(this.enterAmountViewModelFactory);
            this.selectAccountViewModelFactory = SelectAccountViewModel_Factory.create();
            this.selectAccountViewModelFactoryProvider = SelectAccountViewModel_Factory_Impl.create(this.selectAccountViewModelFactory);
            this.transferMoneyRepositoryProvider = MoveMoneyV2Module_ProvideTransferMoneyRepositoryFactory.create(this.moveMoneyApiProvider);
            // TransferMoney takes the analytics provider but, unlike SendMoney and MoveMoney, no
            // feature toggle.
            this.transferMoneyViewModelFactory = TransferMoneyViewModel_Factory.create(this.transferMoneyRepositoryProvider, analyticsProvider);
            this.transferMoneyViewModelFactoryProvider = TransferMoneyViewModel_Factory_Impl.create(this.transferMoneyViewModelFactory);
            this.selectTransferAccountViewModelFactory = SelectTransferAccountViewModel_Factory.create();
            this.selectTransferAccountViewModelFactoryProvider = SelectTransferAccountViewModel_Factory_Impl.create(this.selectTransferAccountViewModelFactory);
        }

        /**
         * Sets all three fields from values this component already holds, skipping the injector's
         * provider-based path, and builds a fresh view-model registry for this particular target.
         */
        public final MoveMoneyInjectionViewModel injectMoveMoneyInjectionViewModel(
            MoveMoneyInjectionViewModel moveMoneyInjectionViewModel) {
            MoveMoneyInjectionViewModel_MembersInjector.injectAnalytics(moveMoneyInjectionViewModel, this.analytics);
            MoveMoneyInjectionViewModel_MembersInjector.injectToaster(moveMoneyInjectionViewModel, this.toaster);
            MoveMoneyInjectionViewModel_MembersInjector.injectViewModelRegistry(moveMoneyInjectionViewModel,
                viewModelRegistry());
            return moveMoneyInjectionViewModel;
        }

        /**
         * Fragments receive only the toaster and toolbar controller held as fields; no provider is
         * consulted during fragment injection.
         */
        public final MoveMoneyFragment injectMoveMoneyFragment(MoveMoneyFragment moveMoneyFragment) {
            MoveMoneyFragment_MembersInjector.injectToaster(moveMoneyFragment, this.toaster);
            MoveMoneyFragment_MembersInjector.injectToolbarController(moveMoneyFragment, this.toolbarController);
            return moveMoneyFragment;
        }

        public final AddMoneyFragment injectAddMoneyFragment(AddMoneyFragment addMoneyFragment) {
            AddMoneyFragment_MembersInjector.injectToolbarController(addMoneyFragment, this.toolbarController);
            AddMoneyFragment_MembersInjector.injectToaster(addMoneyFragment, this.toaster);
            return addMoneyFragment;
        }

        public final SendMoneyFragment injectSendMoneyFragment(SendMoneyFragment sendMoneyFragment) {
            SendMoneyFragment_MembersInjector.injectToaster(sendMoneyFragment, this.toaster);
            SendMoneyFragment_MembersInjector.injectToolbarController(sendMoneyFragment, this.toolbarController);
            return sendMoneyFragment;
        }

        /**
         * WithdrawFragment gets only the toolbar controller; unlike the other fragments it
         * receives no toaster.
         */
        public final WithdrawFragment injectWithdrawFragment(WithdrawFragment withdrawFragment) {
            WithdrawFragment_MembersInjector.injectToolbarController(withdrawFragment, this.toolbarController);
            return withdrawFragment;
        }

        public final RequestMoneyFragment injectRequestMoneyFragment(RequestMoneyFragment requestMoneyFragment) {
            RequestMoneyFragment_MembersInjector.injectToaster(requestMoneyFragment, this.toaster);
            RequestMoneyFragment_MembersInjector.injectToolbarController(requestMoneyFragment, this.toolbarController);
            return requestMoneyFragment;
        }

        public final RequestReviewFragment injectRequestReviewFragment(RequestReviewFragment requestReviewFragment) {
            RequestReviewFragment_MembersInjector.injectToaster(requestReviewFragment, this.toaster);
            RequestReviewFragment_MembersInjector.injectToolbarController(requestReviewFragment, this.toolbarController);
            return requestReviewFragment;
        }

        public final TransferMoneyFragment injectTransferMoneyFragment(TransferMoneyFragment transferMoneyFragment) {
            TransferMoneyFragment_MembersInjector.injectToaster(transferMoneyFragment, this.toaster);
            TransferMoneyFragment_MembersInjector.injectToolbarController(transferMoneyFragment, this.toolbarController);
            return transferMoneyFragment;
        }
    }
}
