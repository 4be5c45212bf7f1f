/*
 * Holds one drawable resource id as a compile-time int constant.
 */
package com.calleria.forefront;

public final class ForefrontDrawableIds {
  public static final int drawableId = 2131689473;

  private ForefrontDrawableIds() {
  }
}
