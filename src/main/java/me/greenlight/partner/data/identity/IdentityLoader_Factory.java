/*
 * Produces IdentityLoader objects wired to a user repository, a UserIdentityMapper and an
 * SDKLogger. The three providers are kept as final fields from construction. Each get() asks every
 * provider for a value and passes the three to newInstance in the constructor's order: repository,
 * mapper, logger.
 */
package me.greenlight.partner.data.identity;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.partner.data.repository.UserRepository;
import me.greenlight.partner.logging.SDKLogger;

public final class IdentityLoader_Factory implements Factory<IdentityLoader> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserIdentityMapper> userIdentityMapperProvider;

  private final Provider<SDKLogger> sdkLoggerProvider;

  public IdentityLoader_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserIdentityMapper> userIdentityMapperProvider,
      Provider<SDKLogger> sdkLoggerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userIdentityMapperProvider = userIdentityMapperProvider;
    this.sdkLoggerProvider = sdkLoggerProvider;
  }

  @Override
  public IdentityLoader get() {
    // Nothing is cached here. Whether repeated calls share one repository or logger depends only
    // on how those providers are bound.
    return newInstance(
        userRepositoryProvider.get(), userIdentityMapperProvider.get(), sdkLoggerProvider.get());
  }

  public static IdentityLoader_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserIdentityMapper> userIdentityMapperProvider,
      Provider<SDKLogger> sdkLoggerProvider) {
    return new IdentityLoader_Factory(
        userRepositoryProvider, userIdentityMapperProvider, sdkLoggerProvider);
  }

  /**
   * Builds a new IdentityLoader directly from values the caller already holds, with no providers
   * involved.
   */
  public static IdentityLoader newInstance(
      UserRepository userRepository, UserIdentityMapper userIdentityMapper, SDKLogger sdkLogger) {
    return new IdentityLoader(userRepository, userIdentityMapper, sdkLogger);
  }
}
