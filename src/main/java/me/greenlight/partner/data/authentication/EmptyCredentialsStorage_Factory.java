/*
 * Supplies EmptyCredentialsStorage objects, which take no dependencies. create() hands back one
 * shared factory held in InstanceHolder, while get() and newInstance() construct a new storage
 * object on every call.
 */
package me.greenlight.partner.data.authentication;

import dagger.internal.Factory;

public final class EmptyCredentialsStorage_Factory implements Factory<EmptyCredentialsStorage> {
  @Override
  public EmptyCredentialsStorage get() {
    return newInstance();
  }

  public static EmptyCredentialsStorage_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static EmptyCredentialsStorage newInstance() {
    return new EmptyCredentialsStorage();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, which the JVM does once, on
   * the first getInstance() call.
   */
  public static final class InstanceHolder {
    private static final EmptyCredentialsStorage_Factory INSTANCE = new EmptyCredentialsStorage_Factory();

    private InstanceHolder() {}

    public static EmptyCredentialsStorage_Factory getInstance() {
      return INSTANCE;
    }
  }
}
