package com.google.a.a;

/**
 * Kept only so existing callers of this type still compile; it adds nothing to the parent
 * interface.
 */
@Deprecated
public interface j extends com.google.android.gms.ads.c.g {

}
