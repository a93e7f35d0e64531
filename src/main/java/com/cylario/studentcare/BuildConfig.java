package com.cylario.studentcare;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.cylario.studentcare";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1104010;
  public static final String VERSION_NAME = "11.4.10";
}
