/*
 * Supplies RequestReviewRepository: create stores the MoveMoneyApi provider, and get() resolves it
 * and hands the API to MoveMoneyV2Module.INSTANCE via the static provideRequestReviewRepository.
 * Callers with an API in hand can use that static method without a provider.
 */
package me.greenlight.movemoney.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.movemoney.data.MoveMoneyApi;
import me.greenlight.movemoney.v3.requestreview.RequestReviewRepository;

public final class MoveMoneyV2Module_ProvideRequestReviewRepositoryFactory implements Factory<RequestReviewRepository> {
    private final Provider<MoveMoneyApi> fundsInApiProvider;

    public MoveMoneyV2Module_ProvideRequestReviewRepositoryFactory(Provider<MoveMoneyApi> fundsInApiProvider) {
        this.fundsInApiProvider = fundsInApiProvider;
    }

    @Override
    public RequestReviewRepository get() {
        // No instance is held here; each call resolves the provider and asks the module again.
        return provideRequestReviewRepository(fundsInApiProvider.get());
    }

    public static MoveMoneyV2Module_ProvideRequestReviewRepositoryFactory create(Provider<MoveMoneyApi> fundsInApiProvider) {
        return new MoveMoneyV2Module_ProvideRequestReviewRepositoryFactory(fundsInApiProvider);
    }

    public static RequestReviewRepository provideRequestReviewRepository(MoveMoneyApi fundsInApi) {
        // Fails with NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(MoveMoneyV2Module.INSTANCE.provideRequestReviewRepository(fundsInApi));
    }
}
