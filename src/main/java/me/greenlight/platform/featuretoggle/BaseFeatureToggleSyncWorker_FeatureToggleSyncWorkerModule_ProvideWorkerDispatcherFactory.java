/*
 * Exposes the dispatcher from FeatureToggleSyncWorkerModule as a Factory. get delegates to the
 * static provideWorkerDispatcher, which calls the module singleton's method and rejects a null
 * result. create hands out one shared factory instance held in InstanceHolder.
 */
package me.greenlight.platform.featuretoggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A {@link Factory} implementation for {@link BaseFeatureToggleSyncWorker.FeatureToggleSyncWorkerModule#provideWorkerDispatcher()}.
 */
public final class BaseFeatureToggleSyncWorker_FeatureToggleSyncWorkerModule_ProvideWorkerDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        // Nothing is cached here. Every get() asks the module again, through Preconditions.checkNotNullFromProvides.
        return provideWorkerDispatcher();
    }

    public static BaseFeatureToggleSyncWorker_FeatureToggleSyncWorkerModule_ProvideWorkerDispatcherFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CoroutineDispatcher provideWorkerDispatcher() {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null dispatcher.
        return Preconditions.checkNotNullFromProvides(BaseFeatureToggleSyncWorker.FeatureToggleSyncWorkerModule.INSTANCE.provideWorkerDispatcher());
    }

    public static final class InstanceHolder {
        /**
         * The JVM initializes the holder class on first access, so INSTANCE is built once, lazily,
         * without explicit locking.
         */
        public static final BaseFeatureToggleSyncWorker_FeatureToggleSyncWorkerModule_ProvideWorkerDispatcherFactory INSTANCE = new BaseFeatureToggleSyncWorker_FeatureToggleSyncWorkerModule_ProvideWorkerDispatcherFactory();

        public static BaseFeatureToggleSyncWorker_FeatureToggleSyncWorkerModule_ProvideWorkerDispatcherFactory getInstance() {
            return INSTANCE;
        }
    }
}
