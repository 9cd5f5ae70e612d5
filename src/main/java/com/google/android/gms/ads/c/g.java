package com.google.android.gms.ads.c;

/**
 * Marker interface with no members; implementers are grouped by type alone.
 */
public interface g {

}
