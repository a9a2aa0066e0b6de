/*
 * Supplies CertificatePinnerConfigurator objects, which take no constructor arguments. create()
 * gives out the one factory kept in InstanceHolder, and get() delegates to newInstance for a new
 * configurator on every call.
 */
package me.greenlight.partner.data.networking.config;

import dagger.internal.Factory;

public final class CertificatePinnerConfigurator_Factory implements Factory<CertificatePinnerConfigurator> {
  @Override
  public CertificatePinnerConfigurator get() {
    return newInstance();
  }

  public static CertificatePinnerConfigurator_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CertificatePinnerConfigurator newInstance() {
    return new CertificatePinnerConfigurator();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized, so every create() call returns this
     * same object.
     */
    private static final CertificatePinnerConfigurator_Factory INSTANCE = new CertificatePinnerConfigurator_Factory();

    private InstanceHolder() {}

    public static CertificatePinnerConfigurator_Factory getInstance() {
      return INSTANCE;
    }
  }
}
