package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial (the SDK is not rebuilt here): every load reports a
 * loaded ad to its listener; showing does nothing.
 */
public final class InterstitialAd {

  private AdListener adListener;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    // Reports synchronously, unlike the ad SDK.
    adListener.onAdLoaded();
  }

  public void show() {
  }

}
