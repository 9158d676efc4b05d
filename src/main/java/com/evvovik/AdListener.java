/*
 * Ad lifecycle callbacks; AdController calls the loaded, failed and closed ones.
 */
package com.evvovik;

public interface AdListener {
  void onAdClosed();
  void onAdClicked();
  void onAdLoaded();
  void onAdCached();
  void onAdFailed();
}
