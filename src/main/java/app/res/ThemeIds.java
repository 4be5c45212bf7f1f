/*
 * Holds two theme resource ids, set once in a static initializer.
 */
package app.res;

public final class ThemeIds {
  public static final int themeOneId;

  public static final int themeTwoId;

  static {
    themeOneId = 2131820589;
    themeTwoId = 2131820590;
  }

  private ThemeIds() {
  }
}
