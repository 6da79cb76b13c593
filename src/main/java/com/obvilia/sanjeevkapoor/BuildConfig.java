package com.obvilia.sanjeevkapoor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
