/*
 * Handles each start command by setting a boolean flag in private shared preferences and asking
 * AdController to load a re-engagement ad for the zone id in the intent. It then stops the service
 * for that start id.
 */
package com.evvovik;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;

public class ReEngagementService extends Service {

  private void handleIntent(Intent intent) {
    if (intent != null) {
      try {
        Bundle extras = intent.getExtras();
        String zoneId = extras.getString(AdWakeLock.decode(""));
        AdLog.d("", AdController.decode("") + zoneId);
        SharedPreferences prefs = getApplicationContext()
            .getSharedPreferences(AdWakeLock.decode(""), MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(AdController.decode(""), true);
        AdUtils.apply(edit);
        AdController ac = new AdController(getApplicationContext(), zoneId);
        ac.loadReEngagement();
      } catch (Exception e) {
        // failures are ignored; the wake lock is still released below
      } finally {
        AdWakeLock.release();
      }
    } else {
      // A null intent, as Android delivers when it restarts a sticky service, still releases the
      // lock.
      AdWakeLock.release();
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(final Intent intent, int flags, int startId) {
    handleIntent(intent);
    // stopSelf(startId) stops the service only if no newer start request has arrived, so
    // overlapping broadcasts are each handled.
    stopSelf(startId);
    return START_STICKY;
  }

}
