/*
 * Holds two literal int constants, which the compiler inlines wherever they are read.
 */
package app.resources;

public final class StringResIds {

  public static final int titleRes = 2132083192;

  public static final int messageRes = 2132083268;

  private StringResIds() {
    //no instance
  }
}
