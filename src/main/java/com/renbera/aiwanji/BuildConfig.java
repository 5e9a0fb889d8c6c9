package com.renbera.aiwanji;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.renbera.aiwanji";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "channel";

  public static final int VERSION_CODE = 202;

  public static final String VERSION_NAME = "2.0.2";
}
