/*
 * Holds two view resource ids as compile-time int constants.
 */
package com.calleria.forefront;

public final class ForefrontViewIds {
  public static final int firstViewId = 2131296273;

  public static final int secondViewId = 2131296274;

  private ForefrontViewIds() {
  }
}
