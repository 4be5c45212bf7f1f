/*
 * Holds two int constants, one apart, in a class that cannot be instantiated.
 */
package com.skydoves.balloon;

public final class E_2 {
  public static final int a = 2131558448;

  public static final int b = 2131558449;

  private E_2() {
  }
}
