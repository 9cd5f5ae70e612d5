package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.NetworkExtras;

/**
 * Stand-in for the ad SDK's request (the SDK is not rebuilt here): holds the extras it was built
 * with.
 */
public final class AdRequest {

  /** Names the emulator as a test device. */
  public static final String DEVICE_ID_EMULATOR = "emulator";

  /** The request was fine, but no ad was there to serve. */
  public static final int ERROR_CODE_NO_FILL = 3;

  public final NetworkExtras extras;

  AdRequest(NetworkExtras extras) {
    this.extras = extras;
  }

  /**
   * Stand-in for the ad SDK's request builder.
   */
  public static final class Builder {

    private NetworkExtras extras;

    /** Adds a test device; the stand-in serves no ads, so it keeps none. */
    public Builder addTestDevice(String testDevice) {
      return this;
    }

    public Builder addNetworkExtras(NetworkExtras extras) {
      // Only the last extras are kept; the ad SDK keeps one per class.
      this.extras = extras;
      return this;
    }

    public AdRequest build() {
      return new AdRequest(extras);
    }

  }

}
