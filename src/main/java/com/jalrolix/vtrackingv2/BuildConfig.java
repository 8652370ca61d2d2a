package com.jalrolix.vtrackingv2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalrolix.vtrackingv2";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 127;
  public static final String VERSION_NAME = "6.8.17";
}
