package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view (the SDK is not rebuilt here): every load reports a loaded
 * ad to its listener; pause, resume and destroy do nothing.
 */
public class AdView extends View {

  private String adUnitId;
  private AdSize adSize;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  /** A banner is as wide as its parent and 50 dp high. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
        (int) (50 * getResources().getDisplayMetrics().density));
  }

  public void loadAd(AdRequest request) {
    // Reports at once, inside loadAd, where the ad SDK reports later, asynchronously.
    adListener.onAdLoaded();
  }

  public void pause() {
  }

  public void resume() {
  }

  public void destroy() {
  }

}
