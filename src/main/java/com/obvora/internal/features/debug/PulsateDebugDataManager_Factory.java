package com.obvora.internal.features.debug;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateDebugDataManager from its inputs on each get().
 */
public final class PulsateDebugDataManager_Factory implements Factory<PulsateDebugDataManager> {
  public PulsateDebugDataManager_Factory() {
  }

  @Override
  public PulsateDebugDataManager get() {
    return newInstance();
  }

  public static PulsateDebugDataManager_Factory create() {
    return new PulsateDebugDataManager_Factory();
  }

  public static PulsateDebugDataManager newInstance() {
    return new PulsateDebugDataManager();
  }
}
