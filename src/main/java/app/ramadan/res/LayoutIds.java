/*
 * Holds one layout resource id as a fixed integer literal; not instantiable.
 */
package app.ramadan.res;

import androidx.annotation.LayoutRes;

public final class LayoutIds {
  private LayoutIds() {
  }

  public static final @LayoutRes int contentLayoutId = 2131558651;
}
