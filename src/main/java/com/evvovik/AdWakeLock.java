/*
 * Holds one partial CPU wake lock in a static field between acquire and release.
 */
package com.evvovik;

import android.content.Context;
import android.os.PowerManager;

public class AdWakeLock {
  private static PowerManager.WakeLock wakeLock;

  public static String decode(String s) {
    return s;
  }

  public static void acquire(Context context) {
    wakeLock = context.getSystemService(PowerManager.class)
        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.evvovik:AdWakeLock");
    wakeLock.acquire();
  }

  public static void release() {
    // The null and held checks let release run before acquire, or twice, without throwing.
    if (wakeLock != null && wakeLock.isHeld()) {
      wakeLock.release();
    }
  }
}
