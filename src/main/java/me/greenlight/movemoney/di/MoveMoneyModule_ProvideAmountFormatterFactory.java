/*
 * Supplies the AmountFormatter that MoveMoneyModule.provideAmountFormatter returns and rejects a
 * null result. The factory needs no inputs, so create() hands back a single shared instance held
 * in InstanceHolder.
 */
package me.greenlight.movemoney.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.greenlight.movemoney.ui.amount.AmountFormatter;

public final class MoveMoneyModule_ProvideAmountFormatterFactory implements Factory<AmountFormatter> {
    @Override
    public AmountFormatter get() {
        return provideAmountFormatter();
    }

    public static MoveMoneyModule_ProvideAmountFormatterFactory create() {
        return InstanceHolder.instance();
    }

    public static AmountFormatter provideAmountFormatter() {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(MoveMoneyModule.INSTANCE.provideAmountFormatter());
    }

    /**
     * The JVM initializes this holder once, on first use, so INSTANCE is built lazily and every
     * create() returns it.
     */
    public static final class InstanceHolder {
        public static final MoveMoneyModule_ProvideAmountFormatterFactory INSTANCE = new MoveMoneyModule_ProvideAmountFormatterFactory();

        public static MoveMoneyModule_ProvideAmountFormatterFactory instance() {
            return INSTANCE;
        }
    }
}
