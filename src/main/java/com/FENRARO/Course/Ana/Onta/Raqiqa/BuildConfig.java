package com.FENRARO.Course.Ana.Onta.Raqiqa;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.FENRARO.Course.Ana.Onta.Raqiqa";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "22.0.0";
}
