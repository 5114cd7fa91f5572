package com.solrebex.amazing.alarm.ringtones;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solrebex.amazing.alarm.ringtones";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "14.1";
  public static final int VERSION_CODE = 14;
}
