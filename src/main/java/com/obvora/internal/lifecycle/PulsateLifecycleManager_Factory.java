package com.obvora.internal.lifecycle;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateLifecycleManager from its inputs on each get().
 */
public final class PulsateLifecycleManager_Factory implements Factory<PulsateLifecycleManager> {
  public PulsateLifecycleManager_Factory() {
  }

  @Override
  public PulsateLifecycleManager get() {
    return newInstance();
  }

  public static PulsateLifecycleManager_Factory create() {
    return new PulsateLifecycleManager_Factory();
  }

  public static PulsateLifecycleManager newInstance() {
    return new PulsateLifecycleManager();
  }
}
