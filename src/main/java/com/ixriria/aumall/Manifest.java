/*
 * Exposes the app's two custom permission names as string constants for use in code.
 */
package com.ixriria.aumall;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ixriria.aumall.permission.C2D_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.ixriria.aumall.permission.MIPUSH_RECEIVE";
  }
}
