package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner sizes (the SDK is not rebuilt here).
 */
public final class AdSize {

  /** A banner as wide as the screen. */
  public static final AdSize SMART_BANNER = new AdSize();

}
