/*
 * Holds one int constant, merchantStyle; the private constructor blocks instantiation.
 */
package com.calleria.core.merchant;

public final class MerchantStyleIds {
  public static final int merchantStyle = 2132083267;

  private MerchantStyleIds() {
  }
}
