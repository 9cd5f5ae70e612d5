package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request (the SDK is not rebuilt here): holds the extras it was built
 * with.
 */
public final class b_2 {

  /** Names the emulator as a test device. */
  public static final String a = "emulator";

  public final com.google.android.gms.ads.c.g extras;

  b_2(com.google.android.gms.ads.c.g extras) {
    this.extras = extras;
  }

}
