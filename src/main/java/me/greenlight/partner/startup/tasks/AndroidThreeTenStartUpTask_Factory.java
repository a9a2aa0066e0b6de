/*
 * Creates AndroidThreeTenStartUpTask objects, which take no dependencies, through one shared
 * factory object held in InstanceHolder.
 */
package me.greenlight.partner.startup.tasks;

import dagger.internal.Factory;

public final class AndroidThreeTenStartUpTask_Factory implements Factory<AndroidThreeTenStartUpTask> {
  @Override
  public AndroidThreeTenStartUpTask get() {
    return newInstance();
  }

  public static AndroidThreeTenStartUpTask_Factory create() {
    // Every create call returns the same factory, though get() still returns a new task each time.
    return InstanceHolder.INSTANCE;
  }

  public static AndroidThreeTenStartUpTask newInstance() {
    return new AndroidThreeTenStartUpTask();
  }

  public static final class InstanceHolder {
    public static final AndroidThreeTenStartUpTask_Factory INSTANCE = new AndroidThreeTenStartUpTask_Factory();
  }
}
