package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener (the SDK is not rebuilt here): told when an ad has loaded or
 * failed.
 */
public class a_2 {

  /** The ad has loaded. */
  public void a() {
  }

  /** The ad failed to load, with the SDK's error code. */
  public void a(int errorCode) {
  }

}
