/*
 * Supplies the coroutine dispatcher from MoveMoneyModule.Dispatchers through a single stateless
 * factory object that is shared by every caller.
 */
package me.greenlight.movemoney.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MoveMoneyModule_Dispatchers_ProvideDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideDispatcher();
    }

    public static MoveMoneyModule_Dispatchers_ProvideDispatcherFactory create() {
        // Returns the one instance held by InstanceHolder; the JVM creates it when the holder is
        // first accessed, so every create() call yields the same object.
        return InstanceHolder.instance();
    }

    public static CoroutineDispatcher provideDispatcher() {
        // Asks the module on every call and throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(MoveMoneyModule.Dispatchers.INSTANCE.provideDispatcher());
    }

    public static final class InstanceHolder {
        public static final MoveMoneyModule_Dispatchers_ProvideDispatcherFactory INSTANCE = new MoveMoneyModule_Dispatchers_ProvideDispatcherFactory();

        public static MoveMoneyModule_Dispatchers_ProvideDispatcherFactory instance() {
            return INSTANCE;
        }
    }
}
