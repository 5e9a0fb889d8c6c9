/*
 * Integer ids of data-binding variables; InnerBrLookup maps them back to names.
 */
package com.renbera.aiwanji;

public class BR {
  public static final int _all = 0;

  public static final int m = 1;
}
