/*
 * Builds a WithdrawRepository from a withdraw API and a coroutine dispatcher by delegating to
 * MoveMoneyModule. The component passes in the API provider derived from the primary Retrofit and
 * the singleton dispatcher factory.
 */
package me.greenlight.movemoney.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import me.greenlight.movemoney.v2.withdraw.WithdrawRepository;
import me.greenlight.movemoney.v2.withdraw.data.WithdrawApi;

public final class MoveMoneyModule_ProvideWithdrawRepositoryFactory implements Factory<WithdrawRepository> {
    private final Provider<WithdrawApi> apiProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public MoveMoneyModule_ProvideWithdrawRepositoryFactory(Provider<WithdrawApi> apiProvider,
        Provider<CoroutineDispatcher> dispatcherProvider) {
        this.apiProvider = apiProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public WithdrawRepository get() {
        // Resolves both providers and calls the module on every get(). Nothing is cached here, so
        // whether instances are reused depends on the module and on the inner providers.
        return provideWithdrawRepository(apiProvider.get(), dispatcherProvider.get());
    }

    public static MoveMoneyModule_ProvideWithdrawRepositoryFactory create(Provider<WithdrawApi> apiProvider,
        Provider<CoroutineDispatcher> dispatcherProvider) {
        return new MoveMoneyModule_ProvideWithdrawRepositoryFactory(apiProvider, dispatcherProvider);
    }

    public static WithdrawRepository provideWithdrawRepository(WithdrawApi api,
        CoroutineDispatcher dispatcher) {
        // Throws if the module returns null, rather than letting null enter the graph.
        return Preconditions.checkNotNullFromProvides(MoveMoneyModule.INSTANCE.provideWithdrawRepository(api, dispatcher));
    }
}
