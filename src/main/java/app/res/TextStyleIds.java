/*
 * Holds two text style resource ids, set in a static initializer.
 */
package app.res;

public final class TextStyleIds {
  public static final int textOneId;

  public static final int textTwoId;

  static {
    textOneId = 2131886080;
    textTwoId = 2131886083;
  }

  private TextStyleIds() {
  }
}
