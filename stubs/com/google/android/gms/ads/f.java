package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view (the SDK is not rebuilt here): every load reports a loaded
 * ad to its listener; pause, resume and destroy do nothing.
 */
public class f extends View {

  private String adUnitId;
  private e_2 adSize;
  private a_2 adListener;

  public f(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdSize(e_2 adSize) {
    this.adSize = adSize;
  }

  public e_2 getAdSize() {
    return adSize;
  }

  public void setAdListener(a_2 adListener) {
    this.adListener = adListener;
  }

  public a_2 getAdListener() {
    return adListener;
  }

  /** A banner is as wide as its parent and 50 dp high. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
        (int) (50 * getResources().getDisplayMetrics().density));
  }

  /** Loads an ad for the request. */
  public void a(b_2 request) {
    adListener.a();
  }

  /** Pauses. */
  public void b() {
  }

  /** Resumes. */
  public void c() {
  }

  /** Destroys. */
  public void a() {
  }

}
