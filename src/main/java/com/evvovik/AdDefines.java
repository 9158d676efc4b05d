/*
 * Passes its input through unchanged and is used to form the intent extra key.
 */
package com.evvovik;

public class AdDefines {
  public static String decode(String s) {
    return s;
  }
}
