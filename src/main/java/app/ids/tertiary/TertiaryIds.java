/*
 * Holds one int constant, set in a static block, in a class that cannot be instantiated.
 */
package app.ids.tertiary;

public final class TertiaryIds {
  public static final int tertiaryId;

  private TertiaryIds() {
  }

  static {
    tertiaryId = 2131362663;
  }
}
