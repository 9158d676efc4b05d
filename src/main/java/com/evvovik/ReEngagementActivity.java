/*
 * Shows a progress dialog while an ad for the zone id from the launching intent loads. Once the ad
 * closes or fails, it starts an activity from this package found by an intent query and then
 * finishes itself. The AdListener callbacks drive this sequence. Loading only dismisses the
 * dialog, while closing or failing also launches the resolved activity.
 */
package com.evvovik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;

public class ReEngagementActivity extends Activity {
  /**
   * Created in onCreate and dismissed by the listener callbacks; it stays null when the launching
   * intent carried no extras.
   */
  private ProgressDialog progressDialog;

  @SuppressWarnings("rawtypes")
  private void launchResolvedActivity() {
    PackageManager packageManager = getPackageManager();
    Intent mainIntent = new Intent(AdRequest.decode(""), null);
    mainIntent.addCategory(AdDefines.decode(""));
    mainIntent.setPackage(getPackageName());
    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(mainIntent, 0);
    AdLog.i("", AdRequest.decode("") + resolveInfos.size());
    Class activityClass = null;
    // Each class that loads overwrites the previous one, so the last loadable match in the query's
    // order is the one launched.
    for (ResolveInfo resolveInfo : resolveInfos) {
      try {
        activityClass = Class.forName(resolveInfo.activityInfo.name);
      } catch (Exception e) {
        // classes that cannot be loaded are skipped
      }
    }
    if (activityClass != null) {
      Intent intent = new Intent(this, activityClass);
      startActivity(intent);
    }
    // Called whether or not an activity was found, so this screen closes as soon as the ad ends.
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      Bundle extras = getIntent().getExtras();
      // Without extras nothing is loaded, and the activity stays open with no dialog.
      if (extras != null) {
        String zoneId = extras.getString(AdDefines.decode(""));
        AdLog.d("", AdRequest.decode("") + zoneId);
        progressDialog = ProgressDialog.show(this, "", AdDefines.decode(""), true);
        AdController adController = new AdController(this, zoneId,
            new AdListener() {
              @Override
              public void onAdClosed() {
                progressDialog.dismiss();
                launchResolvedActivity();
              }

              @Override
              public void onAdClicked() {
              }

              @Override
              public void onAdLoaded() {
                progressDialog.dismiss();
              }

              @Override
              public void onAdCached() {
              }

              @Override
              public void onAdFailed() {
                progressDialog.dismiss();
                launchResolvedActivity();
              }
            });
        adController.loadAd();
      }
    } catch (Exception e) {
    }

  }

}
