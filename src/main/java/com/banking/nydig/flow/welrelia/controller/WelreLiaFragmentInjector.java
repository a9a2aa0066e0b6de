/*
 * Declares the Hilt entry point on the fragment component, not the activity component;
 * HiltWelreLiaFragmentController.inject casts its component to this type to inject
 * CryptoWelreLiaFragmentController.
 */
package com.banking.nydig.flow.welrelia.controller;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = CryptoWelreLiaFragmentController.class
)
@GeneratedEntryPoint
public interface WelreLiaFragmentInjector {

    void inject(CryptoWelreLiaFragmentController cryptoWelreLiaFragmentController);
}
