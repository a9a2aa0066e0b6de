/*
 * Supplies an AccessTokenInterceptor by passing a GreenlightAuthenticator and a
 * FeatureToggleProvider to AuthenticationModule.provideGreenlightAccessTokenInterceptor. On each
 * get() the authenticator is resolved first and the toggle provider second; construction only
 * stores the two providers.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.platform.authentication.v2.AccessTokenInterceptor;
import me.greenlight.platform.authentication.v2.GreenlightAuthenticator;
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider;

public final class AuthenticationModule_ProvideGreenlightAccessTokenInterceptorFactory implements Factory<AccessTokenInterceptor> {
  private final AuthenticationModule module;

  private final Provider<GreenlightAuthenticator> authenticatorProvider;

  /**
   * Despite its name, this field is a Provider of FeatureToggleProvider; get() unwraps it to the
   * toggle source itself.
   */
  private final Provider<FeatureToggleProvider> featureToggleProvider;

  public AuthenticationModule_ProvideGreenlightAccessTokenInterceptorFactory(
      AuthenticationModule module, Provider<GreenlightAuthenticator> authenticatorProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public AccessTokenInterceptor get() {
    // Both providers are read on every call, in the same order as the module method's parameters.
    return provideGreenlightAccessTokenInterceptor(module, authenticatorProvider.get(), featureToggleProvider.get());
  }

  public static AuthenticationModule_ProvideGreenlightAccessTokenInterceptorFactory create(
      AuthenticationModule module,
      Provider<GreenlightAuthenticator> authenticatorProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new AuthenticationModule_ProvideGreenlightAccessTokenInterceptorFactory(module, authenticatorProvider, featureToggleProvider);
  }

  public static AccessTokenInterceptor provideGreenlightAccessTokenInterceptor(
      AuthenticationModule instance, GreenlightAuthenticator authenticator,
      FeatureToggleProvider featureToggleProvider) {
    // A null interceptor from the module raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGreenlightAccessTokenInterceptor(authenticator, featureToggleProvider));
  }
}
