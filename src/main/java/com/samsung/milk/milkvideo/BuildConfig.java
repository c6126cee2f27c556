package com.samsung.milk.milkvideo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
}
