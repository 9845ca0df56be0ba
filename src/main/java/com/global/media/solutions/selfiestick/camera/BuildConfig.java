package com.global.media.solutions.selfiestick.camera;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
