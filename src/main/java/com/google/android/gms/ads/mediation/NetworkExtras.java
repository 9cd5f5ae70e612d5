/*
 * Empty marker type that AdRequest.Builder.addNetworkExtras accepts for per-network ad options.
 */
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {

}
