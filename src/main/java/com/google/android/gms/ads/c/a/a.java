package com.google.android.gms.ads.c.a;

import android.os.Bundle;

import com.google.a.a.j;

/**
 * Holds a copy of a {@code Bundle} to be passed as extras with an ad request.
 */
@Deprecated
public final class a implements j {

  /**
   * Holds a defensive copy, so later changes to the caller's bundle are not seen; null when built
   * with null.
   */
  private final Bundle a;

  /**
   * A null argument is kept as null rather than turned into an empty bundle.
   */
  public a(Bundle extras) {
    this.a = (extras != null) ? new Bundle(extras) : null;
  }

  public Bundle a() {
    return a;
  }

}
