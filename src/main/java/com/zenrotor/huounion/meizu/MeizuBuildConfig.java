/*
 * Compile-time constants describing this library module's release build: package name, build type,
 * empty flavor, and version code and name.
 */
package com.zenrotor.huounion.meizu;

public final class MeizuBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenrotor.huounion.meizu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1008;
  public static final String VERSION_NAME = "1.0.8";
}
