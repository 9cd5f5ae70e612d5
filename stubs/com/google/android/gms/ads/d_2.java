package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request builder (the SDK is not rebuilt here).
 */
public final class d_2 {

  private com.google.android.gms.ads.c.g extras;

  /** Adds a test device; the stand-in serves no ads, so it keeps none. */
  public d_2 b(String testDevice) {
    return this;
  }

  public d_2 a(com.google.android.gms.ads.c.g extras) {
    this.extras = extras;
    return this;
  }

  public b_2 a() {
    return new b_2(extras);
  }

}
