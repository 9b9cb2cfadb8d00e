package com.brivivia.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.youyogame.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "YOUYO";
  public static final int VERSION_CODE = 4010;
  public static final String VERSION_NAME = "4.0.10";

  public static final int APP_ID = 10;
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";
  public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
  public static final String UM_AUTH_KEY = "YOUR_UM_AUTH_KEY";
}
