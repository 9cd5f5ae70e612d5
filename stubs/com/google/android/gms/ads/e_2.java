package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner sizes (the SDK is not rebuilt here).
 */
public final class e_2 {

  /** A banner as wide as the screen. */
  public static final e_2 g = new e_2();

}
