package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial (the SDK is not rebuilt here): every load reports a
 * loaded ad to its listener; showing does nothing.
 */
public final class g {

  private a_2 adListener;

  public g(Context context) {
  }

  /** Sets the ad unit id. */
  public void a(String adUnitId) {
  }

  public void a(a_2 adListener) {
    this.adListener = adListener;
  }

  /** Loads an ad for the request. */
  public void a(b_2 request) {
    adListener.a();
  }

  /** Shows the loaded ad. */
  public void a() {
  }

}
