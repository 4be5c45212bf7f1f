/*
 * Holds one int constant assigned in a static initializer, in a class that cannot be instantiated.
 */
package app.ids.primary;

public final class SecondaryIds {
  public static final int secondaryId;

  private SecondaryIds() {
  }

  static {
    secondaryId = 2132084289;
  }
}
