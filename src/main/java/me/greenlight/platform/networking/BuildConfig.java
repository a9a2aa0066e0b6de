/**
 * Build constants of the networking module, as the Android build would generate them for a
 * release build.
 */
package me.greenlight.platform.networking;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
