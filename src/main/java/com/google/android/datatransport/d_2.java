/*
 * Abstract event with four accessors. The static factories always set code to null and use DEFAULT
 * priority for e and f and HIGHEST for g; only f takes product data.
 */
package com.google.android.datatransport;

public abstract class d_2<T> {
  public abstract Integer a();

  public abstract T b();

  public abstract Priority c();

  public abstract e_2 d();

  public static <T> d_2<T> e(T payload) {
    return new a_2<>(null, payload, Priority.DEFAULT, null);
  }

  public static <T> d_2<T> f(T payload, e_2 productData) {
    return new a_2<>(null, payload, Priority.DEFAULT, productData);
  }

  public static <T> d_2<T> g(T payload) {
    return new a_2<>(null, payload, Priority.HIGHEST, null);
  }
}
