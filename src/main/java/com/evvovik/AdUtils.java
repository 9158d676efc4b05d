/*
 * Saves a SharedPreferences edit with apply, which writes asynchronously instead of blocking.
 */
package com.evvovik;

import android.content.SharedPreferences;

public class AdUtils {
  public static void apply(SharedPreferences.Editor editor) {
    editor.apply();
  }
}
