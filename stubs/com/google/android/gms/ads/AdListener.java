package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener (the SDK is not rebuilt here): told when an ad has loaded or
 * failed.
 */
public class AdListener {

  /** The ad has loaded. */
  public void onAdLoaded() {
  }

  /** The ad failed to load, with the SDK's error code. */
  public void onAdFailedToLoad(int errorCode) {
  }

}
