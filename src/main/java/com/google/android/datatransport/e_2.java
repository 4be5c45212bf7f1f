/*
 * Abstract product data holder; b wraps the given id in a b_2.
 */
package com.google.android.datatransport;

public abstract class e_2 {
  public abstract Integer a();

  public static e_2 b(Integer productId) {
    return new b_2(productId);
  }
}
