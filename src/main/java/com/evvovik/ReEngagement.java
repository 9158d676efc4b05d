/*
 * Receives a broadcast, takes a wake lock, reads a zone id from the broadcast's extras and starts
 * ReEngagementService with that id.
 */
package com.evvovik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ReEngagement extends BroadcastReceiver
{
  @Override
  public void onReceive(Context ctxt, final Intent intentReceived) {
    // The lock is released in ReEngagementService.handleIntent, keeping the device awake until the
    // service has run.
    AdWakeLock.acquire(ctxt);
    AdLog.i("", AdJSInterface.decode(""));
    Bundle extras = intentReceived.getExtras();
    String zoneId = extras.getString(AdDefines.decode(""));
    final Intent reEngagementIntent = new Intent(ctxt, ReEngagementService.class);
    reEngagementIntent.putExtra(AdJSInterface.decode(""), zoneId);
    ctxt.startService(reEngagementIntent);
  }
}
