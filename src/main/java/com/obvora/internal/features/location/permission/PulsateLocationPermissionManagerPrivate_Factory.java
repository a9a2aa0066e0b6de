/*
 * Creates PulsateLocationPermissionManagerPrivate instances. The class needs no dependencies, so
 * this factory holds no providers and every get() returns a fresh object.
 */
package com.obvora.internal.features.location.permission;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateLocationPermissionManagerPrivate from its inputs on each get().
 */
public final class PulsateLocationPermissionManagerPrivate_Factory implements Factory<PulsateLocationPermissionManagerPrivate> {
  public PulsateLocationPermissionManagerPrivate_Factory() {
  }

  @Override
  public PulsateLocationPermissionManagerPrivate get() {
    return newInstance();
  }

  public static PulsateLocationPermissionManagerPrivate_Factory create() {
    return new PulsateLocationPermissionManagerPrivate_Factory();
  }

  /**
   * The no-argument constructor is all this needs; get() calls this method as well.
   */
  public static PulsateLocationPermissionManagerPrivate newInstance() {
    return new PulsateLocationPermissionManagerPrivate();
  }
}
