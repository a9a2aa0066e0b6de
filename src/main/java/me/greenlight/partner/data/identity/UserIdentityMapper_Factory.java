/*
 * Supplies UserIdentityMapper objects, which need no dependencies. create() returns a single
 * shared factory from InstanceHolder, and every get() builds a new mapper through newInstance.
 */
package me.greenlight.partner.data.identity;

import dagger.internal.Factory;

public final class UserIdentityMapper_Factory implements Factory<UserIdentityMapper> {
  @Override
  public UserIdentityMapper get() {
    return newInstance();
  }

  public static UserIdentityMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static UserIdentityMapper newInstance() {
    return new UserIdentityMapper();
  }

  public static final class InstanceHolder {
    /**
     * Assigned once, when InstanceHolder is first initialized, and returned unchanged on every
     * later call.
     */
    private static final UserIdentityMapper_Factory INSTANCE = new UserIdentityMapper_Factory();

    private InstanceHolder() {}

    public static UserIdentityMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
