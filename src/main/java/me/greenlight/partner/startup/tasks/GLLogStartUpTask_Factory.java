/*
 * Builds a GLLogStartUpTask for Dagger by resolving a Logger provider and handing that Logger to
 * the task's constructor.
 */
package me.greenlight.partner.startup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.platform.foundation.log.Logger;

public final class GLLogStartUpTask_Factory implements Factory<GLLogStartUpTask> {
  private final Provider<Logger> loggerProvider;

  public GLLogStartUpTask_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GLLogStartUpTask get() {
    // The Logger is resolved once per get() call, at the moment the task is built.
    return newInstance(loggerProvider.get());
  }

  public static GLLogStartUpTask_Factory create(Provider<Logger> loggerProvider) {
    return new GLLogStartUpTask_Factory(loggerProvider);
  }

  public static GLLogStartUpTask newInstance(Logger logger) {
    return new GLLogStartUpTask(logger);
  }
}
