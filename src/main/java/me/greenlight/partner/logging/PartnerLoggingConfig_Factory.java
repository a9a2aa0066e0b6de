/*
 * Creates PartnerLoggingConfig objects, which need no dependencies, through a single shared
 * factory object.
 */
package me.greenlight.partner.logging;

import dagger.internal.Factory;

public final class PartnerLoggingConfig_Factory implements Factory<PartnerLoggingConfig> {
  @Override
  public PartnerLoggingConfig get() {
    return newInstance();
  }

  public static PartnerLoggingConfig_Factory create() {
    // create always returns the one InstanceHolder factory, yet each get() still builds a new
    // config.
    return InstanceHolder.INSTANCE;
  }

  public static PartnerLoggingConfig newInstance() {
    return new PartnerLoggingConfig();
  }

  public static final class InstanceHolder {
    public static final PartnerLoggingConfig_Factory INSTANCE = new PartnerLoggingConfig_Factory();
  }
}
