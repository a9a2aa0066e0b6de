/*
 * Declares the Hilt entry point on the activity component;
 * Hilt_CryptoTransactionDetailController.inject casts its component to this type and calls inject
 * with the concrete controller.
 */
package com.banking.nydig.flow.transactiondetail.controller;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
        topLevelClass = CryptoTransactionDetailController.class
)
@GeneratedEntryPoint
public interface TransactionDetailControllerInjector {

    void inject(CryptoTransactionDetailController cryptoTransactionDetailController);
}
