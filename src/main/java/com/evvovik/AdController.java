/*
 * Shows an ad for one zone either as a notification whose tap opens ReEngagementActivity, or as a
 * full-screen dialog holding a WebView. In the dialog path, the WebView client and the dismiss
 * listener share the failed flag. A load error sets the flag and closes the dialog, so the dismiss
 * callback reports failure instead of closure. A finished page reports loaded only if no error
 * came first.
 */
package com.evvovik;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdController {
  Context context;
  String zoneId;
  AdListener listener;
  /**
   * Set by a load error and read on page finish and on dismiss to choose which listener callback
   * runs.
   */
  boolean failed;

  public AdController(Context context, String zoneId) {
    this(context, zoneId, null);
  }

  public AdController(Context context, String zoneId, AdListener listener) {
    this.context = context;
    this.zoneId = zoneId;
    this.listener = listener;
  }

  public static String decode(String s) {
    return s;
  }

  public void loadReEngagement() {
    NotificationManager manager = context.getSystemService(NotificationManager.class);
    // The zone id is the channel id, the channel name and the notification tag, so each zone gets
    // one channel and one notification that a later call replaces.
    manager.createNotificationChannel(
        new NotificationChannel(zoneId, zoneId, NotificationManager.IMPORTANCE_DEFAULT));
    Intent intent = new Intent(context, ReEngagementActivity.class)
        .putExtra(AdDefines.decode(""), zoneId);
    manager.notify(zoneId, 0, new Notification.Builder(context, zoneId)
        .setSmallIcon(context.getApplicationInfo().icon)
        .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
        .setContentIntent(PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
        .build());
  }

  public void loadAd() {
    final Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
    WebView webView = new WebView(context);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        if (!failed) {
          listener.onAdLoaded();
        }
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        failed = true;
        dialog.dismiss();
      }
    });
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        if (failed) {
          listener.onAdFailed();
        } else {
          listener.onAdClosed();
        }
      }
    });
    dialog.setContentView(webView);
    dialog.show();
    // The page path ends in the zone id, so zone 7 gives a URL ending in /7, which the test
    // checks.
    webView.loadUrl("http://localhost/ad/" + zoneId);
  }
}
