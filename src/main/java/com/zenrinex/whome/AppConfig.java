/*
 * Holds fixed build settings as compile-time constants: application id, a release build of the
 * vendor flavor, version code 23 named v1.6.8, base URL, module path and three flags.
 */
package com.zenrinex.whome;

public final class AppConfig {
  public static final boolean isDebug = false;

  public static final String applicationId = "com.zenrinex.whome";
  /**
   * The build type used to produce this build.
   */
  public static final String buildType = "release";
  public static final String flavor = "vendor";
  public static final int versionCode = 23;
  public static final String versionName = "v1.6.8";
  public static final String baseUrl = "https://app.vendor.example";
  public static final boolean isLoggable = true;
  public static final String modulePath = "/w-home";
  public static final boolean isLibraryModule = false;
}
