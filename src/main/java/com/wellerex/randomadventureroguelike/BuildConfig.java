package com.wellerex.randomadventureroguelike;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wellerex.randomadventureroguelikepro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 94;
  public static final String VERSION_NAME = "0.90b";
  public static final Boolean SHOW_ADS = false;
}
