package com.tordeto.create.dev;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ikohs.home";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 2045780;
  public static final String VERSION_NAME = "4.14.5";
  public static final String SERVER_URL = "https://app.vendor.example/service/api/";
  public static final int API_VERSION = 2;
  public static final int LEGAL_DOCS_VERSION = 2;
}
