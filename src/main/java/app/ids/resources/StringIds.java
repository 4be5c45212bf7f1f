/*
 * Holds two int constants assigned in a static initializer; the private constructor blocks
 * instances.
 */
package app.ids.resources;

public final class StringIds {
  public static final int thirdId;

  public static final int fourthId;

  private StringIds() {
  }

  static {
    thirdId = 2132017207;
    fourthId = 2132017902;
  }
}
