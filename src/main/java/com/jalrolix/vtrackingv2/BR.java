/*
 * Integer ids for data binding variables, resolved to names by the binding mapper.
 */
package com.jalrolix.vtrackingv2;

public class BR {
  public static final int _all = 0;

  public static final int playerControllerViewModel = 1;
}
