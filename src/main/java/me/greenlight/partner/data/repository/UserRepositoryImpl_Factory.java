/*
 * Creates UserRepositoryImpl objects around the platform UserApi. get() resolves the API from the
 * stored provider and passes it to newInstance, which builds a new repository on each call.
 */
package me.greenlight.partner.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.platform.core.data.user.UserApi;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserApi> userApiProvider;

  public UserRepositoryImpl_Factory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance(userApiProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<UserApi> userApiProvider) {
    return new UserRepositoryImpl_Factory(userApiProvider);
  }

  /**
   * Static path for callers that already hold a UserApi and need no provider.
   */
  public static UserRepositoryImpl newInstance(UserApi userApi) {
    return new UserRepositoryImpl(userApi);
  }
}
