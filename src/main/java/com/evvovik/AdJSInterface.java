/*
 * Holds only a decode method that returns its argument unchanged.
 */
package com.evvovik;

public class AdJSInterface {
  public static String decode(String s) {
    return s;
  }
}
