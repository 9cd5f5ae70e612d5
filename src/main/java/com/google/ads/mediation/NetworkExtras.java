/*
 * Deprecated marker extending the newer NetworkExtras, so AdMobExtras still counts as network
 * extras.
 */
package com.google.ads.mediation;

@Deprecated
public interface NetworkExtras extends com.google.android.gms.ads.mediation.NetworkExtras {

}
