package com.privetec.android.speakerswire;

/** Build settings, as the Android build would generate them. */
public final class BuildConfig {
  /** The server environment this build talks to. */
  public static final String env = "prod";
  /** The build flavour; "qa" turns on web-view console logging. */
  public static final String BUILD_TYPE = "release";
}
