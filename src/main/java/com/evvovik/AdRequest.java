/*
 * Holds only a decode method that returns its input unchanged.
 */
package com.evvovik;

public class AdRequest {
  public static String decode(String s) {
    return s;
  }
}
