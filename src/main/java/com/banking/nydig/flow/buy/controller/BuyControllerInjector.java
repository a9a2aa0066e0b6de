/*
 * Declares the entry point that Hilt installs on the activity component;
 * Hilt_CryptoBuyController.inject casts that component to it to inject a CryptoBuyController.
 */
package com.banking.nydig.flow.buy.controller;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
        topLevelClass = CryptoBuyController.class
)
@GeneratedEntryPoint
public interface BuyControllerInjector {


    void inject(CryptoBuyController cryptoBuyController);
}
