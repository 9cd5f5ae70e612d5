package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

import com.google.ads.mediation.NetworkExtras;

/**
 * Holds a copy of a {@code Bundle} to be passed as extras with an ad request.
 */
@Deprecated
public final class AdMobExtras implements NetworkExtras {

  /**
   * Holds a defensive copy, so later changes to the caller's bundle are not seen; null when built
   * with null.
   */
  private final Bundle extras;

  /**
   * A null argument is kept as null rather than turned into an empty bundle.
   */
  public AdMobExtras(Bundle extras) {
    // The bundle is copied here, so later changes to the caller's bundle do not reach these
    // extras.
    this.extras = (extras != null) ? new Bundle(extras) : null;
  }

  /**
   * Returns the held copy itself, not a new one, so edits made through it change these extras.
   */
  public Bundle getExtras() {
    return extras;
  }

}
