package com.evvovik;

public class AdDefines {
  // the strings are hidden: decode returns s
  public static String decode(String s) {
    return s;
  }
}
