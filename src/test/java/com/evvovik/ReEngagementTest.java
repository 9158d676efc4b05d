/*
 * Robolectric tests of the re-engagement path from start to end. A broadcast starts the service
 * under a wake lock. The service sets a preference flag, releases the lock and posts one
 * notification. The notification's intent opens an activity whose ad dialog, once closed, finishes
 * the activity. A second test checks that a load error alone also finishes it.
 */
package com.evvovik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ReEngagementTest {
  private Application app = RuntimeEnvironment.getApplication();
  private Activity activity;

  private WebView openAd(Intent intent) {
    activity = Robolectric.buildActivity(ReEngagementActivity.class, intent).setup().get();
    // Takes the ad WebView as the first child of the latest dialog's content frame, which matches
    // AdController.loadAd setting the WebView as the dialog's only content view.
    return (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
  }

  @Test
  public void receiverServiceNotificationAndAdEndInFinish() {
    new ReEngagement().onReceive(app, new Intent().putExtra(AdDefines.decode(""), "7"));
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(ReEngagementService.class.getName(), started.getComponent().getClassName());
    // Zone id 7 arrives under the same key that AdDefines.decode passes through.
    assertEquals("7", started.getStringExtra(""));
    assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    Robolectric.buildService(ReEngagementService.class, started).create().startCommand(0, 1);
    assertTrue(app.getSharedPreferences("", Application.MODE_PRIVATE).getBoolean("", false));
    assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
    assertEquals(1, notifications.size());
    Intent adIntent = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
    assertEquals(ReEngagementActivity.class.getName(), adIntent.getComponent().getClassName());
    WebView web = openAd(adIntent);
    String url = shadowOf(web).getLastLoadedUrl();
    assertTrue(url.endsWith("/7"));
    // Calling onPageFinished directly stands for a successful load, and the first shown dialog is
    // then expected to be closed.
    shadowOf(web).getWebViewClient().onPageFinished(web, url);
    assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
    ShadowDialog.getLatestDialog().dismiss();
    // Idling the main looper delivers the posted dismiss callback so the activity can finish.
    ShadowLooper.idleMainLooper();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void failedAdEndsInFinish() {
    WebView web = openAd(new Intent().putExtra("", "7"));
    // A host lookup error must lead to finishing by itself, with no manual dismiss.
    shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "", "");
    ShadowLooper.idleMainLooper();
    assertTrue(activity.isFinishing());
  }
}
